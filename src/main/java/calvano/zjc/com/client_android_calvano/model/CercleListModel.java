/*
 * Sends the circle feed requests: a paged list of posts, adding a comment, liking a post and
 * deleting one. All four go to the ApiNew service, each with a map of string keys built from its
 * arguments, and return the server's result object unchanged after RxSchedulers.io_main. The
 * paging values stay strings here; turning them into numbers and tracking which page comes next is
 * up to the caller.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.CercleListContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.CercleListResult;
import calvano.zjc.com.client_android_calvano.response.CommentResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.LikeResult;

public class CercleListModel implements CercleListContract.Model {

    @Override
    public Observable<CercleListResult> getCercleListRequest(String length, String page, String user_id) {
        Map<String, String> keyMap = new HashMap<>();
        // length and page are passed as given; for page 2 with length 10 the map holds page=2 and
        // length=10 with no conversion or bounds check.
        keyMap.put("length", length);
        keyMap.put("page", page);
        keyMap.put("user_id", user_id);
        return ApiNew.getInstance().service.getNewsList(keyMap).
                map(new Func1<CercleListResult, CercleListResult>() {
                    @Override
                    public CercleListResult call(CercleListResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<CercleListResult>io_main());
    }

    @Override
    public Observable<CommentResult> getCommentRequest(String news_id, String content, String to_user_id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("news_id", news_id);
        keyMap.put("content", content);
        // to_user_id is always put; a null argument becomes a key with a null value rather than a
        // missing key.
        keyMap.put("to_user_id", to_user_id);
        return ApiNew.getInstance().service.setNewsComment(keyMap).
                map(new Func1<CommentResult, CommentResult>() {
                    @Override
                    public CommentResult call(CommentResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<CommentResult>io_main());
    }

    @Override
    public Observable<LikeResult> getGoodsRequest(String news_id) {
        Map<String, String> keyMap = new HashMap<>();
        // Liking and deleting send the same single news_id key and differ only in the endpoint,
        // setNewsGoods against deleteNews.
        keyMap.put("news_id", news_id);
        return ApiNew.getInstance().service.setNewsGoods(keyMap).
                map(new Func1<LikeResult, LikeResult>() {
                    @Override
                    public LikeResult call(LikeResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<LikeResult>io_main());
    }

    @Override
    public Observable<DeleteCercleResult> getDeleteCercleRequest(String news_id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("news_id", news_id);
        // The DeleteCercleResult is passed on as received; checking whether the delete succeeded
        // is left to the subscriber.
        return ApiNew.getInstance().service.deleteNews(keyMap).
                map(new Func1<DeleteCercleResult, DeleteCercleResult>() {
                    @Override
                    public DeleteCercleResult call(DeleteCercleResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<DeleteCercleResult>io_main());
    }
}
