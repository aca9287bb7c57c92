/*
 * LinearLayout that inflates view_main into itself in each of its three constructors and then
 * calls init, whose body is empty.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import calvano.zjc.com.client_android_calvano.R;

public class MainView extends LinearLayout {

    private Context context;

    public MainView(Context context) {

        super(context);
        inflate(context, R.layout.view_main, this);
        this.context = context;
        init();
    }

    public MainView(Context context, AttributeSet attrs) {

        super(context, attrs);
        inflate(context, R.layout.view_main, this);
        this.context = context;
        init();
    }

    /**
     * This form passes only the context to super, so attrs and defStyle do not reach LinearLayout.
     * The inflate and init steps match the other constructors.
     */
    public MainView(Context context, AttributeSet attrs, int defStyle) {

        super(context);
        inflate(context, R.layout.view_main, this);
        this.context = context;
        init();
    }

    private void init() {
    }

}
