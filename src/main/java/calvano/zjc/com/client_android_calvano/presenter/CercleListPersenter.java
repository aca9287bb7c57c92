/*
 * Relays four requests: a paged list via getCercleListRequest, a comment, a delete, and
 * getGoodsRequest, which is answered with a LikeResult. Each method subscribes to the model,
 * stores the subscription in mRxManage, and drives mView as showLoading, then the result or
 * showErrorTip, then stopLoading. Only the list callback can throw, with a checked SQLException,
 * which is why java.sql.SQLException is imported.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import java.sql.SQLException;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.CercleListContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.CercleListResult;
import calvano.zjc.com.client_android_calvano.response.CommentResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.LikeResult;

public class CercleListPersenter extends CercleListContract.Presenter {
    @Override
    public void showCercleListRequest(String length, String page, String user_id) {
        // length, page and user_id are passed to the model in that order. Paging state belongs to
        // the caller, since nothing is stored here.
        mRxManage.add(mModel.getCercleListRequest(length, page, user_id).subscribe(new RxSubscriber<CercleListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CercleListResult response) {
                // showCercleListResult declares SQLException, so the call has to be caught. On
                // failure the exception's message is shown as an error tip instead of the list.
                try {
                    mView.showCercleListResult(response);
                } catch (SQLException e) {
                    mView.showErrorTip(e.getMessage());
                }
                // stopLoading sits outside the try, so it runs whether the view stored the list or
                // threw. The loading state is not left on after a database failure.
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void showCommentRequest(String news_id, String content, String to_user_id) {
        // to_user_id is sent with the post id and the text. Empty content is not blocked here.
        mRxManage.add(mModel.getCommentRequest(news_id, content, to_user_id).subscribe(new RxSubscriber<CommentResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CommentResult response) {
                mView.showCommentResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void showDeleteCercleRequest(String news_id) {
        // Delete replies arrive only through showDeleteCercleResult. The list is not reloaded
        // here, so the caller refreshes it if needed.
        mRxManage.add(mModel.getDeleteCercleRequest(news_id).subscribe(new RxSubscriber<DeleteCercleResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DeleteCercleResult response) {
                mView.showDeleteCercleResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void showGoodsRequest(String news_id) {
        // The LikeResult from getGoodsRequest is shown through showGoodsResult. No liked state is
        // kept here, so repeated calls send repeated requests.
        mRxManage.add(mModel.getGoodsRequest(news_id).subscribe(new RxSubscriber<LikeResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LikeResult response) {
                mView.showGoodsResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
