/*
 * Builds a centred stack of ring views in the constructor from styled attributes and drives them
 * all with one AnimatorSet of endlessly repeating scale and fade animations. Each ring grows from
 * its base size to rb_scale times that size while its alpha drops from 1 to 0. The rings start at
 * evenly spaced delays across one duration, so they follow one another outward.
 * startRippleAnimation and stopRippleAnimation share the animationRunning flag, so a repeated call
 * to either one does nothing, and the rings are invisible whenever the set has not been started.
 */
package com.cn.galrivio.ehealth.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.cn.galrivio.ehealth.R;

import java.util.ArrayList;

/**
 * Layout that, while its animation runs, sends rings out from its centre behind its children:
 * each ring grows to rb_scale times its size and fades out, the rings starting one after another.
 */
public class RippleBackground extends RelativeLayout {
    /**
     * Holds the ring views so start and stop can switch their visibility together; it is filled
     * only in the constructor.
     */
    private final ArrayList<View> rippleViews = new ArrayList<View>();
    private final AnimatorSet animatorSet = new AnimatorSet();
    private boolean animationRunning;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
        int color = a.getColor(R.styleable.RippleBackground_rb_color, getResources().getColor(R.color.rippel_color));
        float strokeWidth = a.getDimension(R.styleable.RippleBackground_rb_strokeWidth, 2 * density);
        float radius = a.getDimension(R.styleable.RippleBackground_rb_radius, 32 * density);
        int duration = a.getInt(R.styleable.RippleBackground_rb_duration, 3000);
        int amount = a.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6);
        float scale = a.getFloat(R.styleable.RippleBackground_rb_scale, 6f);
        // type 0 fills the rings, type 1 only strokes them.
        boolean stroke = a.getInt(R.styleable.RippleBackground_rb_type, 0) == 1;
        a.recycle();

        // Edge-to-edge size of one ring, with room for a stroke on the oval's rim; with the
        // defaults at density 2, a radius of 64 px and a stroke of 4 px give 136 px.
        int size = (int) (2 * (radius + strokeWidth));
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_IN_PARENT, TRUE);
        ArrayList<Animator> animators = new ArrayList<Animator>();
        // With an amount of 0 or less the loop never runs, so no rings are made and the delay
        // division below is never reached.
        for (int i = 0; i < amount; i++) {
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setAntiAlias(true);
            circle.getPaint().setColor(color);
            circle.getPaint().setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
            circle.getPaint().setStrokeWidth(strokeWidth);
            View ripple = new View(context);
            ripple.setBackgroundDrawable(circle);
            ripple.setVisibility(INVISIBLE);
            // Added before the XML children, so the rings lie behind them.
            addView(ripple, lp);
            rippleViews.add(ripple);
            // Spreads the starts evenly over one duration: the defaults of 3000 ms and 6 rings
            // give delays of 0, 500, 1000, 1500, 2000 and 2500 ms. Casting before multiplying
            // keeps i times duration in long arithmetic.
            long delay = (long) i * duration / amount;
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, View.SCALE_X, 1f, scale), delay, duration));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, View.SCALE_Y, 1f, scale), delay, duration));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, View.ALPHA, 1f, 0f), delay, duration));
        }
        // An interpolator set on the AnimatorSet is passed on to every child animator, so each
        // ring eases in and out of its growth and fade.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long delay, int duration) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public void startRippleAnimation() {
        if (!animationRunning) {
            for (View ripple : rippleViews) {
                ripple.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animationRunning = true;
        }
    }

    public void stopRippleAnimation() {
        if (animationRunning) {
            animatorSet.end();
            for (View ripple : rippleViews) {
                ripple.setVisibility(INVISIBLE);
            }
            animationRunning = false;
        }
    }
}
