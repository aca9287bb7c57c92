/*
 * Loads the category data with one parameterless call on the Api service and returns the server's
 * ClassResult unchanged after the shared RxSchedulers.io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.ClassContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ClassResult;

public class ClassModel implements ClassContract.Model {

    /**
     * 网络请求
     */

    @Override
    public Observable<ClassResult> ClassResult() {
        // No arguments go with this request, so every call asks for the same data; the map step
        // hands each result on as received.
        return Api.getInstance().service.getClassData()
                .map(new Func1<ClassResult, ClassResult>() {
                    @Override
                    public ClassResult call(ClassResult classResult) {
                        return classResult;
                    }
                })
                .compose(RxSchedulers.<ClassResult>io_main());
    }
}
