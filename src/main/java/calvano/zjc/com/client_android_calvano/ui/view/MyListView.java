package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The expanded list of utils, under the name that some screens import.
 */
public class MyListView extends calvano.zjc.com.client_android_calvano.utils.MyListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
