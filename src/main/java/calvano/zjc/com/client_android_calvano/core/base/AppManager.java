/*
 * Keeps a static stack of activities, which BaseActivity adds in onCreate and removes in
 * onDestroy, so that every open activity, or every instance of one class, can be finished at once.
 */
package calvano.zjc.com.client_android_calvano.core.base;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities, so a logout or a group change can close them.
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy because removing from activityStack while iterating it would throw
        // ConcurrentModificationException; equals matches the exact class, not subclasses.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
