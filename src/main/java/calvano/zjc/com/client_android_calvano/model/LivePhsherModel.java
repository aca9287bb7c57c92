/*
 * Wraps the ApiNew calls a live broadcast screen uses: a shop's product list, the live URL, ending
 * a live, changing its status and listing chat room members. Each method fills a fresh map with
 * its parameters, calls one ApiNew endpoint, passes the reply through a map step that returns it
 * unchanged and then applies the io_main transformer. getEndLiveBean and getChangeLiveStatusBean
 * both yield EndLiveResult from different endpoints. The class holds no state, so any call order
 * is allowed by this code.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.LivePusherContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.response.EndLiveResult;
import calvano.zjc.com.client_android_calvano.response.GetLiveUrlResult;
import calvano.zjc.com.client_android_calvano.response.ProductListResult;

public class LivePhsherModel implements LivePusherContract.Model {
    /**
     * Sends shop_id and page to getProductListBean; a page is chosen by the caller's string, with
     * no page size sent.
     */
    @Override
    public Observable<ProductListResult> getProductlistResult(String shop_id,String page) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("shop_id", shop_id);
        parmas.put("page", page);
        return ApiNew.getInstance().service.getProductListBean(parmas)
                .map(new Func1<ProductListResult, ProductListResult>() {
                    @Override
                    public ProductListResult call(ProductListResult productListResult) {
                        return productListResult;

                    }
                }).compose(RxSchedulers.<ProductListResult>io_main());

    }

    /**
     * Takes no arguments, so getLiveUrlBean is called with no parameter map at all.
     */
    @Override
    public Observable<GetLiveUrlResult> getLiveUrlBean() {

        return ApiNew.getInstance().service.getLiveUrlBean()
                .map(new Func1<GetLiveUrlResult, GetLiveUrlResult>() {
                    @Override
                    public GetLiveUrlResult call(GetLiveUrlResult getLiveUrlResult) {
                        return getLiveUrlResult;

                    }
                }).compose(RxSchedulers.<GetLiveUrlResult>io_main());

    }

    /**
     * Needs both the chat room id and the live id; they go to getEndLiveResult and the reply is an
     * EndLiveResult.
     */
    @Override
    public Observable<EndLiveResult> getEndLiveBean(String chat_room_id, String live_id) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("chat_room_id", chat_room_id);
        parmas.put("live_id", live_id);
        return ApiNew.getInstance().service.getEndLiveResult(parmas)
                .map(new Func1<EndLiveResult, EndLiveResult>() {
                    @Override
                    public EndLiveResult call(EndLiveResult endLiveResult) {
                        return endLiveResult;

                    }
                }).compose(RxSchedulers.<EndLiveResult>io_main());
    }

    /**
     * Reuses EndLiveResult as its reply type, though it calls a different endpoint,
     * getchangeLiveStatusResult.
     */
    @Override
    public Observable<EndLiveResult> getChangeLiveStatusBean(String id, String status) {
        Map<String, String> parmas = new HashMap<>();
        // The id argument is sent under the key live_id, the same key getEndLiveBean uses for its
        // live id.
        parmas.put("live_id", id);
        parmas.put("status", status);
        return ApiNew.getInstance().service.getchangeLiveStatusResult(parmas)
                .map(new Func1<EndLiveResult, EndLiveResult>() {
                    @Override
                    public EndLiveResult call(EndLiveResult endLiveResult) {
                        return endLiveResult;

                    }
                }).compose(RxSchedulers.<EndLiveResult>io_main());
    }

    /**
     * Sends chat_room_id, live_id and count to getChatRoomMemberListResult; count is passed as a
     * string, so its range is left to the server.
     */
    @Override
    public Observable<ChatRoomMemberListResult> getChatRoomMemberListResult(String chat_room_id, String live_id, String count) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("chat_room_id", chat_room_id);
        parmas.put("live_id", live_id);
        parmas.put("count", count);
        return ApiNew.getInstance().service.getChatRoomMemberListResult(parmas)
                .map(new Func1<ChatRoomMemberListResult, ChatRoomMemberListResult>() {
                    @Override
                    public ChatRoomMemberListResult call(ChatRoomMemberListResult chatRoomMemberListResult) {
                        return chatRoomMemberListResult;

                    }
                }).compose(RxSchedulers.<ChatRoomMemberListResult>io_main());
    }
}
