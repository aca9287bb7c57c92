/*
 * Handles pending friend requests: the Model loads the list and sends a status for one request,
 * and the View receives each result. apply and status are both Strings, so this contract does not
 * fix how a decision is encoded.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AgreeFriendResult;
import calvano.zjc.com.client_android_calvano.response.AgreeListResult;

public interface AgreeFriendContract
{

    interface Model extends BaseModel
    {
        Observable<AgreeFriendResult> agreeFriendRequest(String apply, String status);
        Observable<AgreeListResult> getAgreeFriendRequest();
    }

    interface  View extends BaseView
    {

        void showAgreeFriendResult(AgreeFriendResult agreeFriendResult);
        void showAgreeFriendListResult(AgreeListResult agreeListResult);

    }

    abstract class Presenter extends BasePresenter<AgreeFriendContract.View,AgreeFriendContract.Model>
    {
        public abstract void showAgreeFriendRequest(String apply, String status);

        public abstract void showAgreeFriendListRequest();
    }
}
