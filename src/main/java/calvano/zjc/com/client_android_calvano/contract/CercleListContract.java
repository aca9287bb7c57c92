/*
 * Backs a paged feed of posts: the Model loads a page, posts a comment, deletes a post and sends a
 * like, each as an Observable. The View has one show method for each result. The Presenter's void
 * methods pass the same arguments through, so results return only through the View.
 */
package calvano.zjc.com.client_android_calvano.contract;

import java.sql.SQLException;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.CercleListResult;
import calvano.zjc.com.client_android_calvano.response.CommentResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.LikeResult;

public interface CercleListContract
{

    interface Model extends BaseModel
    {
        Observable<CercleListResult> getCercleListRequest(String page, String rows, String myToken);
        Observable<CommentResult> getCommentRequest(String cercleId, String comment, String myToken);
        Observable<DeleteCercleResult> getDeleteCercleRequest(String cercleId);
        Observable<LikeResult> getGoodsRequest(String cercleId);

    }

    interface View extends BaseView
    {

        /**
         * This callback declares the checked SQLException, so any caller that invokes it must
         * catch the exception or declare it in turn.
         */
        void showCercleListResult(CercleListResult cercleListResult) throws SQLException;

        void showCommentResult(CommentResult commentResult);

        void showDeleteCercleResult(DeleteCercleResult deleteCercleResult);

        void showGoodsResult(LikeResult likeResult);

    }

    abstract class Presenter extends BasePresenter<CercleListContract.View,CercleListContract.Model>
    {
        public abstract void showCercleListRequest(String page, String rows, String myToken);

        public abstract void showCommentRequest(String cercleId, String comment, String myToken);

        public abstract void showDeleteCercleRequest(String cercleId);

        public abstract void showGoodsRequest(String cercleId);
    }
}
