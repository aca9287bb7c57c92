// Stands in for chihane.jdaddressselector.BottomDialog (JD-style address selector library): a dialog along
// the bottom of the screen that shows a Selector.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void init(Context context, Selector selector) {
        setContentView(selector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
