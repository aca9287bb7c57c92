/*
 * Hosts a five-tab bottom bar and shows one fragment at a time in the ll_content frame, and
 * connects the app to RongIM chat. Tab taps, onNewIntent and onActivityResult each pick a tab
 * position, reuse or lazily create that tab's cached fragment, and commit a replace transaction.
 * Tabs 2 and 3 need a non-empty App token; without one the login screen is started with a request
 * code, and its result (66 or not) decides between that tab and Home. onResume connects with the
 * stored Rong token or asks the presenter for a new one, which showRongYunTokenResult saves and
 * connects with.
 */
package calvano.zjc.com.client_android_calvano;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.taobao.sophix.SophixManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.AgileContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AgileModel;
import calvano.zjc.com.client_android_calvano.presenter.AgilePresenter;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewcomerRegistrationGiftBagDialogActivityTwo;
import calvano.zjc.com.client_android_calvano.ui.fragment.HomeFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.MyFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.ScreenFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.ShoppingCartFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.SouQuanFragment;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class MainActivity extends BaseActivity<AgilePresenter, AgileModel> implements AgileContract.View,
        BottomNavigationBar.OnTabSelectedListener {

    /**
     * Assigned only in initBottomNavigationBar; onNewIntent and onActivityResult dereference it,
     * so they rely on that method having run first.
     */
    private BottomNavigationBar bottomNavigationBar;
    /**
     * Each tab's fragment is created on first need and then kept, so later replaces reattach the
     * same instance instead of building a new one.
     */
    private HomeFragment homeFragment;//首页
    private ScreenFragment screenFragment;//分类
    private SouQuanFragment souQuanFragment;
    private ShoppingCartFragment shoppingCartFragment;//购物车
    private MyFragment myFragment;//我的
    private BadgeItem badgeItem, badgeItem1;//消息的个数
    /**
     * Assigned in onResume; the RongIM success callbacks and showRongYunTokenResult write "uid"
     * and "rongToken" through it, so they depend on onResume having run before them.
     */
    SharedPreferences sp = null;
    @BindView(R.id.ll_content)
    FrameLayout llContent;

    /**
     * Request codes for the login screen started from tab 2 or tab 3; onActivityResult switches on
     * them to know which tab the user wanted.
     */
    private static final int INDEXSOUQUAN = 1003;
    private static final int INDEXGOUWUCHE = 1004;

    /**
     * True during the 2000 ms after a first back press; the delayed message to mHandler sets it
     * back to false.
     */
    boolean isExit;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to exit() instead of the default back handling; every other key goes to
        // the superclass.
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            ret = false;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Two-press exit: a press at t=0 shows the toast and schedules the reset; a second press at
     * t=1.5 s sends the user to the home screen and ends the process, while one at t=2.5 s only
     * shows the toast again.
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the hot-patch manager for a new patch on every resume, not just at launch.
        SophixManager.getInstance().queryAndLoadNewPatch();
        // Must be set before rongLinajie, whose callbacks write into these preferences.
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        rongLinajie();
        // The gift dialog opens only when the counter is exactly 1; incrementing it to 2 keeps
        // later resumes from opening it again.
        if (Constants.LoginCount==1){
            Intent intent = new Intent(MainActivity.this, NewcomerRegistrationGiftBagDialogActivityTwo.class);
            startActivity(intent);
            Constants.LoginCount++;
        }
    }

    @Override
    public void initOther() {
        initBottomNavigationBar();
        normalFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // "type" picks the target tab and "mode" is handed to the cart fragment; any other type,
        // including null, leaves the current screen unchanged.
        String type = intent.getStringExtra("type");
        String mode = intent.getStringExtra("mode");
        if (type != null && type.equals("购物车跳转")) {
            // Position 3 is the cart tab, from the order items are added in
            // initBottomNavigationBar.
            bottomNavigationBar.setFirstSelectedPosition(3).initialise();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (shoppingCartFragment == null) {
                shoppingCartFragment = ShoppingCartFragment.newInstance(mode);
            } else {
                // An existing cart fragment gets the new mode by having its arguments replaced
                // under the key "content" instead of being recreated.
                Bundle bundle = new Bundle();
                bundle.putString("content", mode);
                shoppingCartFragment.setArguments(bundle);
            }
            transaction.replace(R.id.ll_content, shoppingCartFragment);
            transaction.commit();
        } else if (type != null && type.equals("首页跳转")) {
            bottomNavigationBar.setFirstSelectedPosition(0).initialise();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (homeFragment == null) {
                homeFragment = HomeFragment.newInstance();
            }
            transaction.replace(R.id.ll_content, homeFragment);
            transaction.commit();
        }
    }

    /**
     * Connects only when the App token is non-empty; an empty stored Rong token goes straight to
     * the presenter for a new one, and a non-main process does nothing.
     */
    public void rongLinajie() {
        if (App.getToken() != null && !App.getToken().equals("")) {
            if (!App.getRongToken().equals("")){
                // Connects only in the app's main process, found by comparing the package name
                // with the current process name.
                if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
                    RongIM.connect(App.getRongToken(), new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            // Every failed connect, and a success with an empty userId, asks the
                            // presenter once for a new token instead of reusing the stored one.
                            mPresenter.getRongYunToken("");
                        }

                        @Override
                        public void onSuccess(String userId) {
                            // A non-empty userId is saved as "uid", and the user's name and avatar
                            // are pushed to RongIM only when an avatar string is present.
                            if (userId != null && !userId.equals("")) {
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("uid", userId);
                                editor.commit();
                                if (App.getAvatar() != null && !App.getAvatar().equals("")) {
                                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, App.getName(), Uri.parse(App.getAvatar())));
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, App.getName(), Uri.parse(App.getAvatar())));
                                }
                            } else {
                                mPresenter.getRongYunToken("");
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            mPresenter.getRongYunToken("");
                        }
                    });
                }
            }else {
                mPresenter.getRongYunToken("");
            }
        }
    }

    @Override
    public void initPresenter() {
        // Wires the presenter to this view and the model; presenter results come back through the
        // show* callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    //设置默认的界面
    private void normalFragment() {
        // Unlike onTabSelected, this replace runs without any pending-transaction or login check.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        transaction.replace(R.id.ll_content, homeFragment);
        transaction.commit();
    }

    //点击监听
    private void initBottomNavigationBar() {
        // The order of addItem calls fixes positions 0 to 4, which onTabSelected, onNewIntent and
        // onActivityResult all use.
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setTabSelectedListener(this);
        badgeItem = new BadgeItem()
                .setHideOnSelect(true)
                .setBackgroundColor(Color.RED)
                .setText("99");
        badgeItem1 = new BadgeItem()
                .setHideOnSelect(true)
                .setBackgroundColor(getResources().getColor(R.color.orange))
                .setText("15");
        bottomNavigationBar.setMode(1);
        bottomNavigationBar.setBackgroundStyle(1);
        bottomNavigationBar.setBarBackgroundColor(R.color.white);
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.main_one, "首页").setActiveColorResource(R.color.theme))
                .addItem(new BottomNavigationItem(R.drawable.main_two, "分类").setActiveColorResource(R.color.theme))
                .addItem(new BottomNavigationItem(R.drawable.main_three, "搜圈").setActiveColorResource(R.color.theme))
                .addItem(new BottomNavigationItem(R.drawable.main_four, "购物车").setActiveColorResource(R.color.theme))
                .addItem(new BottomNavigationItem(R.drawable.main_five, "我的").setActiveColorResource(R.color.theme))
                .setFirstSelectedPosition(0)
                .initialise();
    }

    @Override
    public void onTabSelected(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Flushes queued transactions and returns true if any ran; each case queues a replace only
        // when nothing was pending, so a tap arriving while an earlier switch was still queued
        // leaves the screen as it was.
        boolean executePendingTransactions = getSupportFragmentManager().executePendingTransactions();
        switch (position) {
            case 0:
                if (!HomeFragment.newInstance().isAdded() && executePendingTransactions == false) {
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.newInstance();
                    }
                    transaction.replace(R.id.ll_content, homeFragment);
                }
                break;
            case 1:
                if (!ScreenFragment.newInstance().isAdded() && executePendingTransactions == false) {
                    if (screenFragment == null) {
                        screenFragment = ScreenFragment.newInstance();
                    }
                    transaction.replace(R.id.ll_content, screenFragment);
                }
                break;
            case 2:
                // Without a token the login screen opens and the return skips the commit, so the
                // current fragment stays until onActivityResult picks the tab.
                if (App.getToken() == null || App.getToken().equals("")) {
                    Intent intent = new Intent(MainActivity.this, NewLoginActivity.class);
                    startActivityForResult(intent, INDEXSOUQUAN);
                    return;
                } else {
                    if (!SouQuanFragment.newInstance().isAdded() && executePendingTransactions == false) {
                        if (souQuanFragment == null) {
                            souQuanFragment = SouQuanFragment.newInstance();
                        }
                        transaction.replace(R.id.ll_content, souQuanFragment);
                    }
                }
                break;
            case 3:
                if (App.getToken() == null || App.getToken().equals("")) {
                    Intent intent = new Intent(MainActivity.this, NewLoginActivity.class);
                    startActivityForResult(intent, INDEXGOUWUCHE);
                    return;
                } else {
                    // The cart fragment built here gets an empty mode, unlike the one built from
                    // onNewIntent.
                    if (!ShoppingCartFragment.newInstance("").isAdded() && executePendingTransactions == false) {
                        if (shoppingCartFragment == null) {
                            shoppingCartFragment = ShoppingCartFragment.newInstance("");
                        }
                        transaction.replace(R.id.ll_content, shoppingCartFragment);
                    }
                }
                break;
            case 4:
                if (!MyFragment.newInstance().isAdded() && executePendingTransactions == false) {
                    if (myFragment == null) {
                        myFragment = MyFragment.newInstance();
                    }
                    transaction.replace(R.id.ll_content, myFragment);
                }
                break;
            // Any position outside 0 to 4 falls back to Home.
            default:
                if (!HomeFragment.newInstance().isAdded() && executePendingTransactions == false) {
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.newInstance();
                    }
                    transaction.replace(R.id.ll_content, homeFragment);
                }
                break;
        }
        // Committed even when no case queued a replace; an empty transaction changes nothing on
        // screen.
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (requestCode) {
            case INDEXSOUQUAN://搜圈
                if (resultCode == 66) {
                    bottomNavigationBar.setFirstSelectedPosition(2).initialise();
                    if (souQuanFragment == null) {
                        souQuanFragment = SouQuanFragment.newInstance();
                    }
                    transaction.replace(R.id.ll_content, souQuanFragment);
                    transaction.commit();
                } else {
                    bottomNavigationBar.setFirstSelectedPosition(0).initialise();
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.newInstance();
                    }
                    transaction.replace(R.id.ll_content, homeFragment);
                    transaction.commit();
                }
                break;
            case INDEXGOUWUCHE://购物车
                if (resultCode == 66) {
                    bottomNavigationBar.setFirstSelectedPosition(3).initialise();
                    if (shoppingCartFragment == null) {
                        shoppingCartFragment = ShoppingCartFragment.newInstance("");
                    }
                    transaction.replace(R.id.ll_content, shoppingCartFragment);
                    transaction.commit();
                } else {
                    bottomNavigationBar.setFirstSelectedPosition(0).initialise();
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.newInstance();
                    }
                    transaction.replace(R.id.ll_content, homeFragment);
                    transaction.commit();
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {
        // Tab changes away from a position are only logged.
        Log.i("选中 -> 未选中", "" + position);
    }

    @Override
    public void onTabReselected(int position) {
        // Tapping the already selected tab only logs; no fragment is replaced.
        Log.i("选中 -> 选中", "" + position);
    }

    /**
     * This screen gives no response to loading, errors, codes, login or token results; only the
     * Rong token result is acted on.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showCodeResult(RegisterResult result) {

    }

    @Override
    public void showLoginResult(LoginResult result) {

    }

    @Override
    public void showTokenResult(TokenResult result) {

    }

    @Override
    public void showRongYunTokenResult(RongYunTokenResult result) {
                if (result.getData() != null && !result.getData().equals("")) {
            String sd = result.getData();
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("rongToken", sd);
            editor.commit();
            if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
                RongIM.connect(sd, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                    }

                    @Override
                    public void onSuccess(String userId) {
                        // Success also sets the push alias to the chat userId, with 1 as the
                        // sequence number.
                        JPushInterface.setAlias(MainActivity.this, 1, userId);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("uid", userId);
                        editor.commit();
                        // Only null is checked here, so an empty avatar string is still parsed and
                        // sent to RongIM.
                        if (App.getAvatar() != null) {
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, App.getName(), Uri.parse(App.getAvatar())));
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, App.getName(), Uri.parse(App.getAvatar())));
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        }
        // The message is shown whether or not a token came back.
        ToastUitl.showShortDebug(result.msg);
    }
}
