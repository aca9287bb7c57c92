/*
 * Describes friend search, contacts lookup, adding and deleting between a Model that returns
 * Observables and a View that receives each result. The Presenter's void methods mirror the Model
 * calls, so a result can come back only through one of the View's show methods.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;
import calvano.zjc.com.client_android_calvano.response.ContactsResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;

/**
 * Because this is an interface, its nested Model, View and Presenter are implicitly public and
 * static without saying so.
 */
public interface AddFriendContract
{

    interface Model extends BaseModel
    {
        Observable<SearchFriendResult> searchFriendRequest(String keyword);
        Observable<ContactsResult> searchContactsFriendRequest();
        Observable<AddFriendResult> addFriendRequest(String phone);
        /**
         * Deleting a friend is keyed by phone number and answers with DeleteCercleResult, the same
         * type the View's delete callback takes.
         */
        Observable<DeleteCercleResult> deleteFriendRequest(String phone);
    }

    interface View extends BaseView
    {

        void showSearchFriendResult(SearchFriendResult searchFriendResult);

        void showContactsFriendResult(ContactsResult contactsResult);

        void showAddFriendResult(AddFriendResult addFriendResult);
        void showDeleteFriendRequest(DeleteCercleResult addFriendResult);

    }

    abstract class Presenter extends BasePresenter<AddFriendContract.View,AddFriendContract.Model>
    {
        public abstract void getFriendRequest(String keyword);
        public abstract void showContactsFriendRequest();
        public abstract void addFriendRequest(String phone);
        public abstract void showDeleteFriendRequest(String phone);

    }
}
