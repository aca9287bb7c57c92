/*
 * Splash screen that first checks whether it was opened with a link URI and, for recognised link
 * values, forwards straight to a product detail screen or the reward-sharing screen and finishes
 * itself. When no link opened anything, date() reads a stored first-run flag. On first run it
 * sends the user to the guide screen. Otherwise it shows one of four remote images at random and
 * starts a four-second countdown. The countdown ends by opening MainActivity, and tapping the
 * countdown label does the same sooner; onDestroy cancels the timer so onFinish cannot fire after
 * the splash is gone.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.Random;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.start_skip_count_down)
    TextView mCountDownTextView;
    /**
     * Created only in date()'s non-first-run branch, so it stays null for link launches and first
     * runs; onDestroy checks for that.
     */
    private MyCountDownTimer mCountDownTimer;

    @BindView(R.id.background)
    ImageView background;

    /**
     * Reads query parameters from the launching intent's data URI. Any parameter may be null when
     * absent, and the values are passed on as extras without checks.
     */
    @Override
    public void initOther() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // uri is null for a plain launcher start, which skips all link handling and goes straight
        // to the isFinishing check before date().
        if (uri != null) {
            String product_id = uri.getQueryParameter("id");
            String activity_id = uri.getQueryParameter("activityId");
            String sales_mode_id = uri.getQueryParameter("sales_mode_id");
            String type = uri.getQueryParameter("type");
            String serial_number = uri.getQueryParameter("serial_number");
            String name = uri.getQueryParameter("name");
            String shareid= uri.getQueryParameter("shareId");
            // For type "1", sales_mode_id picks the detail screen. A missing or unlisted mode
            // opens nothing, and the splash goes on as without a link.
            if (type != null && type.equals("1")){
                    // Each branch calls finish() before startActivity(). finish() only marks the
                    // activity as finishing, so startActivity still runs, and isFinishing() below
                    // then reads true.
                    if (sales_mode_id != null && sales_mode_id.equals("1")) {
                        finish();
                        Intent intent1 = new Intent(this, CrowdorderDetailActivity.class);
                        intent1.putExtra("productId", product_id);
                        intent1.putExtra("activityId", activity_id);
                        // Type "1" links start the detail screen with FLAG_ACTIVITY_NEW_TASK; the
                        // type "2" path below does not set it.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    }else if (sales_mode_id != null && sales_mode_id.equals("2")){
                        finish();
                        Intent intent2 = new Intent(this, PresellDetailActivity.class);
                        intent2.putExtra("productId", product_id);
                        intent2.putExtra("activityId", activity_id);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                    }else if (sales_mode_id != null && sales_mode_id.equals("3")){
                        finish();
                        Intent intent3 = new Intent(this, BeanDetailActivity.class);
                        intent3.putExtra("productId", product_id);
                        intent3.putExtra("activityId", activity_id);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent3);
                    }else if (sales_mode_id != null && sales_mode_id.equals("5")){
                        finish();
                        // Modes 5, 6 and 7 all open DetailActivity and differ only in the "type"
                        // extra: 5 sends "2", 6 sends "1", 7 sends "3" plus shareId. Example:
                        // type=1&sales_mode_id=7&id=10&shareId=s opens DetailActivity with
                        // productId "10", type "3" and shareId "s".
                        Intent intent4 = new Intent(this, DetailActivity.class);
                        intent4.putExtra("productId", product_id);
                        intent4.putExtra("activityId", activity_id);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent4.putExtra("type","2");
                        startActivity(intent4);
                    }else if (sales_mode_id != null && sales_mode_id.equals("6")){
                        finish();
                        Intent intent4 = new Intent(this, DetailActivity.class);
                        intent4.putExtra("productId", product_id);
                        intent4.putExtra("activityId", activity_id);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent4.putExtra("type","1");
                        startActivity(intent4);
                    }else if (sales_mode_id != null && sales_mode_id.equals("7")){
                        finish();
                        Intent intent4 = new Intent(this, DetailActivity.class);
                        intent4.putExtra("productId", product_id);
                        intent4.putExtra("activityId", activity_id);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent4.putExtra("shareId",shareid);
                        intent4.putExtra("type","3");
                        startActivity(intent4);
                    }
                    // A type "1" link that opened a screen returns here, so neither the name
                    // check nor date() runs.
                    if (isFinishing()) {
                        return;
                    }
            }
            else if (type != null && type.equals("2")){
                // Type "2" opens CrowdorderDetailActivity with type_model true and the
                // serial_number. Unlike type "1" it does not return, so the name check below still
                // runs.
                Intent intent1 = new Intent(this, CrowdorderDetailActivity.class);
                intent1.putExtra("productId", product_id);
                intent1.putExtra("activityId", activity_id);
                intent1.putExtra("type_model", true);
                intent1.putExtra("serial_number", serial_number);
                startActivity(intent1);
                finish();
            }
            // Checked for any type, so a link with name=redpacketList opens ShareAwardActivity
            // even when type is absent.
            if (name != null && name.equals("redpacketList")){
                finish();
                startActivity(ShareAwardActivity.class);
            }
        }
        // A link that opened a screen has finished the splash, so no guide or countdown follows.
        if (!isFinishing()) {
            date();
        }
    }

    /**
     * The "isfer" key in the private "is" preferences defaults to true, so an install that never
     * stored it counts as a first run and goes to GuideActivity. This method only reads the flag.
     */
    private void date() {
        SharedPreferences is = getSharedPreferences("is", MODE_PRIVATE);
        boolean isfer = is.getBoolean("isfer", true);
        if (isfer) {
            Intent in = new Intent(this, GuideActivity.class);
            startActivity(in);
            finish();
        } else {
            String[] welcome = {
                    "http://api2.images.example/data/file/a/b/3/5b49a1c42cb24.png",
                    "http://api2.images.example/data/file/c/c/2/5b49a1c412def.png",
                    "http://api2.images.example/data/file/4/1/b/5b49a1c4451f4.png",
                    "http://api2.images.example/data/file/b/2/7/5b49a1c45ba54.png"

            };
            int len = welcome.length;

            Random random = new Random();
            // 随机选择一张欢迎图
            int arrIdx = random.nextInt(len);

            // With four URLs, nextInt(4) yields 0 to 3, so the index is always in range; adding or
            // removing URLs needs no other change because len follows the array.
            String welcom = welcome[arrIdx];

            // Glide loads the image asynchronously, so the countdown starts without waiting for
            // it.
            Glide.with(this).load(welcom).into(background);
            // The skip listener is attached only on this branch; the first-run branch finishes
            // without one.
            mCountDownTextView.setOnClickListener(this);
            // 4000 ms in total with a tick every 1000 ms, so the label counts down about four
            // times before onFinish.
            mCountDownTimer = new MyCountDownTimer(4 * 1000, 1000);
            mCountDownTimer.start();
        }
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitvity_welcome;
    }

    @Override
    public void onClick(View view) {
        // 跳过之后应该进入的下一个页面
        finish();
        // finish() is deferred, so MainActivity still starts; onDestroy then cancels the timer so
        // onFinish does not open MainActivity a second time.
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
    }


    /**
     * 自定义CountDownTimer
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            // Passes both values unchanged to CountDownTimer.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mCountDownTextView.setText("0s 跳过");
            // Same exit as a tap on the label: finish the splash and open MainActivity.
            finish();
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 3999 ms remaining shows "3s 跳过" and 999 ms shows "0s
            // 跳过".
            mCountDownTextView.setText(millisUntilFinished / 1000 + "s 跳过");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only when date() took the countdown branch.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
