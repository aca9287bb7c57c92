/*
 * Contract with three card requests: a no-argument load, a delete keyed by cardId, and a default
 * setting keyed by cardId. Each emitted type has one View callback. The delete reuses
 * ShiMingRenZhengResult, the same type the ShiMingRenZheng contract uses.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.DefaultBankCardResult;
import calvano.zjc.com.client_android_calvano.response.ShiMingRenZhengResult;
import calvano.zjc.com.client_android_calvano.response.YinHangKaResult;

public interface YinHangKaContract {

    interface View extends BaseView {

        void showYinHangKaResult(YinHangKaResult result);

        void showDeleteBankCardResult(ShiMingRenZhengResult result);

        void showDefaultBankCardResult(DefaultBankCardResult result);
    }

    interface Model extends BaseModel {

        Observable<YinHangKaResult> addYinHangKaRequest();

        /**
         * The result type is ShiMingRenZhengResult, so showDeleteBankCardResult takes that type as
         * well.
         */
        Observable<ShiMingRenZhengResult> deleteBankCardRequest(String cardId);

        Observable<DefaultBankCardResult> addDefaultBankCardRequest(String cardId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void addYinHangKaRequest();

        /**
         * It pairs with Model.deleteBankCardRequest through its single cardId argument; the names
         * differ by the add prefix.
         */
        public abstract void addDeleteBankCardRequest(String cardId);

        public abstract void addDefaultBankCardRequest(String cardId);
    }
}
