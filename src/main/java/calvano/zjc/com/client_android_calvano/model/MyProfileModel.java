/*
 * Implements the MyProfileContract model. setUserInfoRequest sends one field update as a
 * name/value pair, setInfoRequest fetches info with an empty map, and setFriendNickName sends a
 * nickname for one friend id. These three call a service method on ApiNew's singleton and return
 * the Observable after an identity map step and the RxSchedulers.io_main() transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.MyProfileContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.MyInfoResult;
import calvano.zjc.com.client_android_calvano.response.MyProfileResult;

public class MyProfileModel implements MyProfileContract.Model {

    @Override
    public Observable<DeleteCercleResult> searchFriendRequest(String user_number) {
        return null;
    }

    @Override
    public Observable<MyProfileResult> setUserInfoRequest(String field_name, String field_value){

        Map<String, String> keyMap = new HashMap<>();
        // Each call carries exactly one field_name and field_value pair, so updating two fields
        // takes two calls and gives two separate emissions.
        keyMap.put("field_name", field_name);
        keyMap.put("field_value", field_value);
        return ApiNew.getInstance().service.setUserInfo(keyMap)
                .map(new Func1<MyProfileResult, MyProfileResult>() {
                    @Override
                    public MyProfileResult call(MyProfileResult response){
                        return response;
                    }
                }).compose(RxSchedulers.<MyProfileResult>io_main());

    }

    @Override
    public Observable<MyInfoResult> setInfoRequest() {
        // The map stays empty because mySetInfo takes a map, but this request sends no parameters.
        Map<String, String> keyMap = new HashMap<>();
        return ApiNew.getInstance().service.mySetInfo(keyMap)
                .map(new Func1<MyInfoResult, MyInfoResult>() {
                    @Override
                    public MyInfoResult call(MyInfoResult response){
                        return response;
                    }
                }).compose(RxSchedulers.<MyInfoResult>io_main());
    }

    @Override
    public Observable<DeleteCercleResult> setFriendNickName(String friend_nickname, String friend_id) {

        Map<String, String> keyMap = new HashMap<>();
        // The nickname and the id go together in one map. The service method's name starts with a
        // capital F, FriendNickName, and must be spelled that way.
        keyMap.put("friend_nickname", friend_nickname);
        keyMap.put("friend_id", friend_id);
        return ApiNew.getInstance().service.FriendNickName(keyMap)
                .map(new Func1<DeleteCercleResult, DeleteCercleResult>() {
                    @Override
                    public DeleteCercleResult call(DeleteCercleResult response){
                        return response;
                    }
                }).compose(RxSchedulers.<DeleteCercleResult>io_main());
    }
}
