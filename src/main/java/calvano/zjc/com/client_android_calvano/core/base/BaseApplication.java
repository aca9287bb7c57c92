package calvano.zjc.com.client_android_calvano.core.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no Context of its own (Constants, toasts).
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
