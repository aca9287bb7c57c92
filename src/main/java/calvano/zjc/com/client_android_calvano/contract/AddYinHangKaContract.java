/*
 * Defines the add-bank-card contract: the Model fetches a bank list and submits a card, each as an
 * Observable, and the View gets the matching result type. The Presenter's addBankCardRequest takes
 * the same six strings as the Model's setBankCardRequest.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.BankListResult;
import calvano.zjc.com.client_android_calvano.response.DefaultBankCardResult;

public interface AddYinHangKaContract {

    interface Model extends BaseModel
    {
        Observable<BankListResult> addBankListRequest();
        /**
         * All six card details are plain Strings, so this contract imposes no format on card
         * number, phone or identity number.
         */
        Observable<DefaultBankCardResult> setBankCardRequest(String cardNo, String name, String cardType, String phone, String identityCard, String bankCard);
    }

    interface View extends BaseView
    {

        void showBankListResult(BankListResult bankListResult);

        void showBankCardResult(DefaultBankCardResult bankCardResult);

    }

    abstract class Presenter extends BasePresenter<AddYinHangKaContract.View,AddYinHangKaContract.Model>
    {


        public abstract void addBankListRequest();
        public abstract void addBankCardRequest(String cardNo, String name, String cardType, String phone, String identityCard, String bankCard);

    }
}
