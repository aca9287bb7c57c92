/*
 * Application subclass that starts the RongIM chat kit on launch and gives static access to the
 * signed-in user's details. onCreate stores the instance right after super.onCreate, and every
 * static getter reads the private "userinfo" preferences through it. Each getter returns a default
 * (empty string, false or 0) when its key was never written. clearUserInfo empties that file,
 * after which every getter returns its default. Two helpers look up the current process name and
 * the app's version code.
 */
package calvano.zjc.com.client_android_calvano.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

import calvano.zjc.com.client_android_calvano.core.base.BaseApplication;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomLiveMessage;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomShareMessage;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomShuiGuoJingCaiMessage;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomizeHongBaoMessage;
import calvano.zjc.com.client_android_calvano.ui.provider.HongBaoMessageProvider;
import calvano.zjc.com.client_android_calvano.ui.provider.HongBaoModule;
import calvano.zjc.com.client_android_calvano.ui.provider.ShareMessageProvider;
import calvano.zjc.com.client_android_calvano.ui.provider.ShareShuiGuoJingCaiProvider;

/**
 * The application. The signed-in user's details are read from the "userinfo" preferences that
 * the login screens write. It starts the IM kit with the app's message types, their bubbles and
 * the chat panel's red-packet module.
 */
public class App extends BaseApplication {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // RongIM is initialised first, and the message types and their bubble templates are
        // registered on it afterwards.
        RongIM.init(this);
        RongIM.registerMessageType(CustomizeHongBaoMessage.class);
        RongIM.registerMessageType(CustomShareMessage.class);
        RongIM.registerMessageType(CustomShuiGuoJingCaiMessage.class);
        RongIM.registerMessageType(CustomLiveMessage.class);
        RongIM.registerMessageTemplate(new HongBaoMessageProvider(this));
        RongIM.registerMessageTemplate(new ShareMessageProvider(this));
        RongIM.registerMessageTemplate(new ShareShuiGuoJingCaiProvider(this));
        RongExtensionManager.getInstance().registerExtensionModule(new HongBaoModule());
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app; calling this before onCreate has set
     * instance throws NullPointerException.
     */
    private static SharedPreferences userinfo() {
        return instance.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // The token is read from the preferences on every call, so Api's interceptor picks up a
        // new token without the clients being rebuilt.
        return userinfo().getString("token", "");
    }

    public static String getRongToken() {
        return userinfo().getString("rongToken", "");
    }

    public static String getUid() {
        return userinfo().getString("uid", "");
    }

    /**
     * The backend's user id, as the login result gives it (getUid() is the IM user id).
     */
    public static String getUserId_2() {
        return userinfo().getString("userId", "");
    }

    public static String getName() {
        return userinfo().getString("nickname", "");
    }

    public static String getAvatar() {
        return userinfo().getString("avatar", "");
    }

    public static String getPhone() {
        return userinfo().getString("phone", "");
    }

    public static boolean getHasSetSecret() {
        return userinfo().getBoolean("hasSetSecret", false);
    }

    public static int getCircleState() {
        return userinfo().getInt("circleState", 0);
    }

    public static void clearUserInfo() {
        // commit writes synchronously, so the cleared values are already on disk when this
        // returns.
        userinfo().edit().clear().commit();
    }

    /**
     * Compares this process's pid with each running app process; returns null if none matches, so
     * callers must handle null.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static int getVersionCode(Context context) {
        try {
            // Returns 0 when the package is not found, which is not expected for the app's own
            // package name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
