/*
 * The constructor builds four centred RippleCircle children of ripple_size. Each circle gets three
 * animators that repeat without end: X scale and Y scale go from 1 to 6 while alpha goes from 1 to
 * 0. All of them are grouped in animatorSet. Nothing here starts the set or sets
 * isAnimationRunning. Only the two-argument constructor exists, so the view must be built with
 * attributes, for example from a layout.
 */
package com.ixrotor.stringzz.customview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ixrotor.stringzz.R;

import java.util.ArrayList;

import ripple.RippleCircle;

/**
 * Rings that grow out of the centre and fade, one after the other. Its owner starts and stops the
 * animation (LocationActivity).
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_COUNT = 4;
    private static final long DURATION = 3000;

    /**
     * Set by the owner, not by this class, to record whether animatorSet is running.
     */
    public boolean isAnimationRunning;
    public final AnimatorSet animatorSet = new AnimatorSet();
    public final ArrayList<Animator> animatorList = new ArrayList<>();
    public final ArrayList<RippleCircle> rippleViewList = new ArrayList<>();

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.ripple_color));
        int size = getResources().getDimensionPixelSize(R.dimen.ripple_size);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT, TRUE);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleCircle circle = new RippleCircle(context, paint);
            addView(circle, params);
            rippleViewList.add(circle);
            // Delays spread the circles over one cycle: with 4 circles and 3000 ms they are 0,
            // 750, 1500 and 2250 ms. The product is computed in long because DURATION is long.
            long delay = i * DURATION / RIPPLE_COUNT;
            animatorList.add(ripple(circle, "scaleX", 1f, 6f, delay));
            animatorList.add(ripple(circle, "scaleY", 1f, 6f, delay));
            animatorList.add(ripple(circle, "alpha", 1f, 0f, delay));
        }
        // All twelve animators start together, and each then waits out its own delay.
        animatorSet.playTogether(animatorList);
    }

    private static ObjectAnimator ripple(RippleCircle circle, String property, float from, float to, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(circle, property, from, to);
        // RESTART jumps back to scale 1 and full alpha at each repeat, so every ring grows from
        // the centre again. The start delay applies only before the first run, so the stagger set
        // above holds from then on.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }
}
