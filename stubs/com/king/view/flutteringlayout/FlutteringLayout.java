// Stands in for com.king.view.flutteringlayout.FlutteringLayout (fluttering hearts library): each addHeart
// puts a heart of a random colour at the bottom centre, which floats up along a wavy line, fades out
// and is removed.
package com.king.view.flutteringlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

public class FlutteringLayout extends RelativeLayout {
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF9800, 0xFF8BC34A, 0xFF03A9F4, 0xFF9C27B0, 0xFFF44336};
    private static final long DURATION = 3000;
    private final Random random = new Random();

    public FlutteringLayout(Context context) {
        this(context, null);
    }

    public FlutteringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        final ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(new HeartDrawable(COLORS[random.nextInt(COLORS.length)]));
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        final float sway = (random.nextFloat() - 0.5f) * getWidth() * 0.6f;
        final float phase = random.nextFloat() * 6.28f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                heart.setTranslationY(-t * (getHeight() - heart.getHeight()));
                heart.setTranslationX(sway * t * (float) Math.sin(phase + t * 6.28f));
                heart.setAlpha(1f - t);
                float scale = Math.min(1f, 0.4f + t * 3);
                heart.setScaleX(scale);
                heart.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }

    private static class HeartDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            path.reset();
            path.moveTo(w / 2, h * 0.3f);
            path.cubicTo(w * 0.5f, 0, 0, 0, 0, h * 0.35f);
            path.cubicTo(0, h * 0.65f, w * 0.35f, h * 0.8f, w / 2, h);
            path.cubicTo(w * 0.65f, h * 0.8f, w, h * 0.65f, w, h * 0.35f);
            path.cubicTo(w, 0, w * 0.5f, 0, w / 2, h * 0.3f);
            path.close();
            path.offset(getBounds().left, getBounds().top);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
