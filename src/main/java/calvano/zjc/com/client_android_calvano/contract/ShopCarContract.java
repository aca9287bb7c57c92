/*
 * Contract for a cart with three requests: loading the cart, deleting by cartId and editing by
 * cartId. Deletion and editing both emit EditorShopCarResult, so the View has two separate
 * callbacks for that one type.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.ShopCarResult;

public class ShopCarContract {
    public interface View extends BaseView {
        void showShopCarResult(ShopCarResult shopCarResult);
        void showDeletShopCarData(EditorShopCarResult editorShopCarResult);
        void showEditorNumData(EditorShopCarResult editorShopCarResult);

    }

    public interface Model extends BaseModel {
        /**
         * It takes no arguments and is named like its result type, which Java allows since method
         * and type names do not clash.
         */
        Observable<ShopCarResult> ShopCarResult();
        Observable<EditorShopCarResult> DetletShopCarResult(String cartId);
        /**
         * It takes only a cartId; this signature has no quantity parameter.
         */
        Observable<EditorShopCarResult> EditorNumResult( String cartId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void ShopCarResult();
        public abstract void DetletShopCarResult(String cartId);
        public abstract void EditorNumResult(String cartId);
    }
}
