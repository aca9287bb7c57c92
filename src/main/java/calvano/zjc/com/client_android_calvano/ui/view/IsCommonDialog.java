/*
 * Two-button confirm dialog built on CommonDialog, with cancel on the left and confirm on the
 * right. Each tap closes the dialog and then calls No or Yes.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.graphics.Color;

/**
 * Asks the user to confirm the given question and reports the answer to its listener.
 */
public class IsCommonDialog extends CommonDialog {
    private ClickListenerInterface clickListenerInterface;

    public IsCommonDialog(Context context, String title) {
        super(context, title);
        addButton("取消", Color.parseColor("#646464"), new Runnable() {
            @Override
            public void run() {
                // The listener is read at tap time, so it can be set after construction. With none
                // set, a tap just closes the dialog.
                if (clickListenerInterface != null) {
                    clickListenerInterface.No();
                }
            }
        });
        addButton("确定", Color.parseColor("#D20A0A"), new Runnable() {
            @Override
            public void run() {
                if (clickListenerInterface != null) {
                    clickListenerInterface.Yes();
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void Yes();

        void No();
    }
}
