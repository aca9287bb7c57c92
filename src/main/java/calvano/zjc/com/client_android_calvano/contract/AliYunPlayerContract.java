/*
 * Serves the player screen: leaving and joining a chat room, paging the product list and the
 * room's member list, and adding an item to the cart. Each Model call yields an Observable whose
 * result type matches one View method. The Presenter's void methods take the same arguments as the
 * Model calls.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.EndLiveResult;
import calvano.zjc.com.client_android_calvano.response.ProductListResult;

public class AliYunPlayerContract {


    public interface Model extends BaseModel
    {
        /**
         * Leave and join take the same room id and user id pair and both answer with
         * EndLiveResult, so the View tells them apart only by callback.
         */
        Observable<EndLiveResult> DeleteRoomModel(String roodId, String userId);

        Observable<EndLiveResult> addChatRoomModel(String roodId, String userId);

        /**
         * Page and rows are Strings, so a caller converts its numbers first, for example
         * String.valueOf(1) and String.valueOf(20).
         */
        Observable<ProductListResult> getProductlistResult(String page, String rows);

        Observable<EditorShopCarResult> addShopCarModel(String productId, String skuId, String count);

        Observable<ChatRoomMemberListResult> getChatRoomMemberListResult( String roomId, String page, String rows);

    }

    public interface View extends BaseView
    {
        void showDeleteChatRoom(EndLiveResult result);

        void showAddChatRoom(EndLiveResult result);

        void showProductListResultData(ProductListResult result);

        void ShowAddShopCar(EditorShopCarResult result);

        void showChatRoomMemberListData(ChatRoomMemberListResult result);
    }

    public static abstract class Presenter extends BasePresenter<AliYunPlayerContract.View,AliYunPlayerContract.Model>
    {
        public abstract void DeleteRoomModel(String roodId, String userId);

        public abstract void addChatRoomModel(String roodId, String userId);

        public abstract void getProductlistResult(String page, String rows);

        public abstract void addShopCarModel(String productId, String skuId, String count);

        public abstract void getChatRoomMemberListResult(String roomId, String page, String rows);
    }
}
