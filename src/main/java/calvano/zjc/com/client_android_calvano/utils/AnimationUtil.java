package calvano.zjc.com.client_android_calvano.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

/**
 * Animations for the drop-down filter popups.
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    /**
     * Slides a view down into place from fromYDelta pixels above it while fading it in.
     */
    public static Animation createInAnimation(Context context, int fromYDelta) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, fromYDelta, 0));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        set.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator));
        return set;
    }
}
