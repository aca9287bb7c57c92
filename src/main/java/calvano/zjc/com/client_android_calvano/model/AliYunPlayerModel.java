/*
 * Requests around the live player: a page of a shop's products, adding an item to the cart,
 * joining and leaving a chat room, and listing chat room members. Cart additions go through
 * ApiResponse's service; the other four go through ApiNew. Join and leave send the same
 * chat_room_id and live_id pair and both yield EndLiveResult. Each method builds a string map,
 * passes the response through unchanged and applies RxSchedulers.io_main.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.AliYunPlayerContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.EndLiveResult;
import calvano.zjc.com.client_android_calvano.response.ProductListResult;

public class AliYunPlayerModel implements AliYunPlayerContract.Model {

    @Override
    public Observable<ProductListResult> getProductlistResult(String shop_id,String page) {

        Map<String, String> parmas = new HashMap<>();
        parmas.put("shop_id", shop_id);
        // The page goes as a string, so callers convert a page number before calling.
        parmas.put("page", page);

        return ApiNew.getInstance().service.getProductListBean(parmas)
                .map(new Func1<ProductListResult, ProductListResult>() {
                    @Override
                    public ProductListResult call(ProductListResult productListResult) {
                        return productListResult;
                    }
                })
                .compose(RxSchedulers.<ProductListResult>io_main());
    }

    @Override
    public Observable<EditorShopCarResult> addShopCarModel(String counts, String repositoryId, String activityId) {
        Map<String, String> parmas = new HashMap<>();
        // These keys are camelCase, unlike the snake_case keys elsewhere in this class, and must
        // be spelled as the cart endpoint reads them.
        parmas.put("counts", counts);
        parmas.put("repositoryId", repositoryId);
        parmas.put("activityId", activityId);

        return ApiResponse.getInstance().service.AddShopCarData(parmas)
                .map(new Func1<EditorShopCarResult, EditorShopCarResult>() {
                    @Override
                    public EditorShopCarResult call(EditorShopCarResult editorShopCarResult) {
                        return editorShopCarResult;
                    }
                })
                .compose(RxSchedulers.<EditorShopCarResult>io_main());
    }

    @Override
    public Observable<EndLiveResult> addChatRoomModel(String chat_room_id, String live_id) {

        Map<String,String> parmas = new HashMap<>();
        parmas.put("chat_room_id" ,chat_room_id);
        parmas.put("live_id",live_id);

        // Joining and leaving share parameters and response type; only the endpoint called
        // differs.
        return ApiNew.getInstance().service.getAddChatRoomResult(parmas)
                .map(new Func1<EndLiveResult, EndLiveResult>() {
                    @Override
                    public EndLiveResult call(EndLiveResult endLiveResult) {
                        return endLiveResult;
                    }
                })
                .compose(RxSchedulers.<EndLiveResult>io_main());
    }

    @Override
    public Observable<EndLiveResult> DeleteRoomModel(String chat_room_id, String live_id) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("chat_room_id" ,chat_room_id);
        parmas.put("live_id",live_id);

        // Mirrors addChatRoomModel with the same two keys, sent to getDeleteChatRoomResult
        // instead.
        return ApiNew.getInstance().service.getDeleteChatRoomResult(parmas)
                .map(new Func1<EndLiveResult, EndLiveResult>() {
                    @Override
                    public EndLiveResult call(EndLiveResult endLiveResult) {
                        return endLiveResult;
                    }
                })
                .compose(RxSchedulers.<EndLiveResult>io_main());
    }

    @Override
    public Observable<ChatRoomMemberListResult> getChatRoomMemberListResult(String chat_room_id, String live_id, String count) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("chat_room_id" ,chat_room_id);
        parmas.put("live_id",live_id);
        // The count is a string like the other values, placed alongside the room and live ids.
        parmas.put("count",count);

        return ApiNew.getInstance().service.getChatRoomMemberListResult(parmas)
                .map(new Func1<ChatRoomMemberListResult, ChatRoomMemberListResult>() {
                    @Override
                    public ChatRoomMemberListResult call(ChatRoomMemberListResult chatRoomMemberListResult) {
                        return chatRoomMemberListResult;
                    }
                })
                .compose(RxSchedulers.<ChatRoomMemberListResult>io_main());
    }

}
