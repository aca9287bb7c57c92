package calvano.zjc.com.client_android_calvano.core.base;

/**
 * What every screen shows around a request.
 */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
