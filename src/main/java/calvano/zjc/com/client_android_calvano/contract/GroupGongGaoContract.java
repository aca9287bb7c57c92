/*
 * Editing a group notice: the Model sends a group id and notice text and returns an rx Observable
 * of GongGaoResult. The abstract Presenter takes the same two strings, and the View receives the
 * outcome through showEditGroupNoticeResult.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.GongGaoResult;

public interface GroupGongGaoContract {
    interface View extends BaseView {
        void showEditGroupNoticeResult(GongGaoResult gongGaoResult);
    }
    interface Model extends BaseModel {
        Observable<GongGaoResult> editGroupNotice(String groupId,String notice);
    }
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Differs from the View's showEditGroupNoticeResult only in the case of one letter, and
         * Java treats the two as distinct names.
         */
        public abstract void showeditGroupNoticeResult(String groupId,String notice);

    }
}
