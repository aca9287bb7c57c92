// Stands in for carraydraw.com.coutdowntimelibrary.countdown.CountDownView (countdown view library): shows
// the time left as hh:mm:ss, counting down each second from setTime, and calls the finshTime callback
// at zero. The count stops when the view leaves the window.
package carraydraw.com.coutdowntimelibrary.countdown;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CountDownView extends LinearLayout {
    private final TextView timeText;
    private CountDownTimer timer;
    private CountDownUtil.CallTimeFinshBack callback;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        timeText.setBackgroundColor(0xFF333333);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        timeText.setPadding(pad, pad / 2, pad, pad / 2);
        timeText.setText(CountDownUtil.format(0));
        addView(timeText);
    }

    public void setTime(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        timeText.setText(CountDownUtil.format(millis));
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText(CountDownUtil.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timer = null;
                timeText.setText(CountDownUtil.format(0));
                if (callback != null) {
                    callback.finshTime();
                }
            }
        }.start();
    }

    public void finshTime(CountDownUtil.CallTimeFinshBack callback) {
        this.callback = callback;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
