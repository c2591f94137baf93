/*
 * Each draw first fills a circle in the background paint, then clips the canvas to the same circle
 * and lets ImageView draw the image inside it, so nothing is drawn outside the circle. The colour
 * comes from the layout attribute or from setCircleBackgroundColor, and a colour of 0 is fully
 * transparent.
 */
package com.ixrotor.stringzz.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrotor.stringzz.R;

/**
 * An image cropped to the largest centred circle, drawn over a circle of the background colour
 * (civ_circle_background_color in layouts).
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint circleBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws and reset each time, so onDraw allocates no new path.
     */
    private final Path clip = new Path();

    /**
     * This constructor reads no attributes, so the paint keeps Paint's default black until
     * setCircleBackgroundColor is called.
     */
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        circleBackgroundPaint.setColor(a.getColor(R.styleable.CircleImageView_civ_circle_background_color, 0));
        a.recycle();
    }

    /**
     * invalidate makes the new colour show on the next frame instead of waiting for some other
     * redraw.
     */
    public void setCircleBackgroundColor(int color) {
        circleBackgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side: a 200x120 view gets radius 60 centred at (100, 60),
        // so the circle touches only the top and bottom edges.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circleBackgroundPaint);
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore keep the clip to this draw, so drawing that happens after this view is
        // not cut to the circle.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
