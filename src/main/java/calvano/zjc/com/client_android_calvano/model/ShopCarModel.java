/*
 * Wraps three ApiResponse calls: getShopCar, getCarDeleteData and getEditorNumResult. Unlike most
 * models here, it builds no parameter map. The first call takes no arguments, and the other two
 * pass a single string straight to the service. Each Observable goes through an identity map and
 * RxSchedulers.io_main().
 */
package calvano.zjc.com.client_android_calvano.model;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.ShopCarContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.ShopCarResult;

public class ShopCarModel implements ShopCarContract.Model {
    @Override
    public Observable<ShopCarResult> ShopCarResult() {
        // No arguments are sent; which data comes back is decided by the ApiResponse client and
        // the service.
        return ApiResponse.getInstance()
                .service
                .getShopCar()
                .map(new Func1<ShopCarResult, ShopCarResult>() {
                    @Override
                    public ShopCarResult call(ShopCarResult shopCarResult) {
                        return shopCarResult;
                    }
                }).compose(RxSchedulers.<ShopCarResult>io_main());
    }

    @Override
    public Observable<EditorShopCarResult> DetletShopCarResult(String repositoryId) {
        // The repository id is passed as a bare string to getCarDeleteData, not in a map; delete
        // and edit share the EditorShopCarResult response type.
        return ApiResponse.getInstance()
                .service
                .getCarDeleteData(repositoryId)
                .map(new Func1<EditorShopCarResult, EditorShopCarResult>() {
                    @Override
                    public EditorShopCarResult call(EditorShopCarResult carResult) {
                        return carResult;
                    }
                }).compose(RxSchedulers.<EditorShopCarResult>io_main());
    }

    @Override
    public Observable<EditorShopCarResult> EditorNumResult(String repository) {
        // The argument named repository is forwarded as is to getEditorNumResult; the model builds
        // nothing around it, so formatting that string is left to the caller.
        return ApiResponse.getInstance()
                .service
                .getEditorNumResult(repository)
                .map(new Func1<EditorShopCarResult, EditorShopCarResult>() {
                    @Override
                    public EditorShopCarResult call(EditorShopCarResult editorShopCarResult) {
                        return editorShopCarResult;
                    }
                }).compose(RxSchedulers.<EditorShopCarResult>io_main());
    }
}
