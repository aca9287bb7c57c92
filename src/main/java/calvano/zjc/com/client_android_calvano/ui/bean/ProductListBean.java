package calvano.zjc.com.client_android_calvano.ui.bean;

/**
 * A product in a home list; HomeNavigationView only declares a list of them.
 */
public class ProductListBean {
}
