package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.view.IdentifyingCodeView;

/**
 * What the tests share: the backend stand-in, started once and set as every API client's host,
 * and ways to wait for requests and to follow the screens an activity starts.
 */
public final class Harness {
    private static Backend backend;

    public static Backend backend() {
        if (backend == null) {
            try {
                backend = new Backend().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.host", "http://127.0.0.1:" + backend.port());
        }
        return backend;
    }

    /** Runs the main looper until the condition holds; requests answer on other threads. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks the view and runs the main looper: ButterKnife takes one click per frame. */
    public static void tap(View view) {
        idleUntil(() -> true);
        view.performClick();
        idleUntil(() -> true);
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /**
     * Creates, starts and resumes the activity the given one started first and not yet followed;
     * an implicit intent goes to the app's activity that takes it, and one that no activity here
     * takes (another app's, such as a settings page) is passed over.
     */
    public static Activity next(Activity from) {
        while (true) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                fail(from.getClass().getSimpleName() + " started nothing");
            }
            if (intent.getComponent() == null) {
                ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
                if (info == null) {
                    continue;
                }
                intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            }
            return start(intent);
        }
    }

    /** The first activity of the given type among those the given one started, set up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Activity next = next(from);
        while (!type.isInstance(next)) {
            next = next(from);
        }
        return type.cast(next);
    }

    /**
     * Creates, starts and resumes the activity the intent names. ButterKnife takes one click per
     * frame: a test that ended right after a click leaves its gate shut, so it is opened here.
     */
    public static Activity start(Intent intent) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs in through the screens as a person does: the login screen's phone entry, the phone
     * screen, then the SMS code the backend stand-in issued. Returns the SMS-code screen.
     */
    public static Activity login(String phone) {
        Activity agile = codeScreen(phone);
        IdentifyingCodeView icv = agile.findViewById(R.id.icv);
        ((EditText) icv.getChildAt(1)).setText(backend.store.code(phone));
        agile.findViewById(R.id.tv_next).performClick();
        idleUntil(() -> backend.store.userByToken(App.getToken()) != null
                && backend.store.userByToken(App.getToken()) == backend.store.userByPhone(phone));
        return agile;
    }

    /** The SMS-code screen for the phone, reached from the login screen, once its code is sent. */
    public static Activity codeScreen(String phone) {
        backend();
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), NewLoginActivity.class));
        login.findViewById(R.id.tv_phone_long).performClick();
        Activity phoneScreen = next(login);
        EditText etPhone = phoneScreen.findViewById(R.id.et_phone);
        for (char digit : phone.toCharArray()) {
            etPhone.append(String.valueOf(digit));
        }
        phoneScreen.findViewById(R.id.tv_next).performClick();
        Activity agile = next(phoneScreen);
        idleUntil(() -> backend.store.code(phone) != null);
        return agile;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
