/*
 * A small popup menu dialog near the top-right of the screen with three tappable entries. Each
 * entry calls its optional listener and then always dismisses the menu. The click handlers read
 * the listener fields at tap time, so listeners may be set after construction as long as this
 * happens before the tap. hide1 and show1 can run any time after construction, because the content
 * view is built in the constructor.
 */
package calvano.zjc.com.client_android_calvano.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import calvano.zjc.com.client_android_calvano.R;

public class MyMenuDialog extends Dialog {
    private View contentView = null;
    private View.OnClickListener listener1;
    private View.OnClickListener listener2;
    private View.OnClickListener listener3;
    public MyMenuDialog(Context context) {
        this(context, R.style.MyDialog);
    }
    public MyMenuDialog(Context context, int theme) {
        super(context, theme);
        // Inflated here rather than in onCreate, so hide1 and show1 can reach its views before the
        // dialog is first shown.
        contentView = getLayoutInflater().inflate(R.layout.activity_msg_dialog, null);
        //为删除全部消息添加点击事件
        contentView.findViewById(R.id.msg_dialog_Deleteall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener1 != null) {
                    listener1.onClick(v);
                }
                dismiss();

            }
        });
        contentView.findViewById(R.id.msg_dialog_allread).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener2 != null) {
                    listener2.onClick(v);
                }
                dismiss();

            }
        });
        contentView.findViewById(R.id.msg_dialog_allread1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener3 != null) {
                    listener3.onClick(v);
                }
                dismiss();

            }
        });


        super.setContentView(contentView);
    }
    /**
     * Leaves the delete entry and its divider visible, as show1 does; only the background image
     * differs.
     */
    public void hide1(){
        contentView.findViewById(R.id.msg_dialog_Deleteall).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.ll_bg).setBackgroundResource(R.mipmap.gd_02);
    }
    public void show1(){
        contentView.findViewById(R.id.msg_dialog_Deleteall).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.ll_bg).setBackgroundResource(R.mipmap.gd_03);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics); // 获取屏幕密度用

        // With TOP|RIGHT gravity, x is measured in pixels from the right edge and y from the top.
        // On a density-3 screen this puts the menu 30 px from the right and 240 px down.
        p.x = (int) (10 * outMetrics.density);
        p.y = (int) (80 * outMetrics.density);

        p.gravity = Gravity.TOP | Gravity.RIGHT;
        dialogWindow.setAttributes(p);
    }

    public void setOnClickListener1(View.OnClickListener listener1) {
        this.listener1 = listener1;
    }

    public void setOnClickListener2(View.OnClickListener listener2) {
        this.listener2 = listener2;
    }

    public void setOnClickListener3(View.OnClickListener listener3) {
        this.listener3 = listener3;
    }

}
