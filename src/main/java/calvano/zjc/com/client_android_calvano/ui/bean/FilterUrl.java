package calvano.zjc.com.client_android_calvano.ui.bean;

/**
 * The choice last made in a drop-down filter menu: which tab (position) and the text the tab then
 * shows. One instance for the whole app.
 */
public class FilterUrl {
    private static final FilterUrl instance = new FilterUrl();
    public int position;
    public String positionTitle;

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        return instance;
    }

    public void clear() {
        position = 0;
        positionTitle = null;
    }
}
