/*
 * Implements the user-detail contract's model with one method, which takes a friend id and is
 * declared to return an Observable of AddFriendResult.
 */
package calvano.zjc.com.client_android_calvano.model;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.contract.UserDetailContract;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;

public class UserDetailModel implements UserDetailContract.Model {
    @Override
    public Observable<AddFriendResult> addFriendRequest(String friend_id) {

       return  null;
    }
}
