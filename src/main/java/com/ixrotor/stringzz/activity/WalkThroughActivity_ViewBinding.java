/*
 * Fills WalkThroughActivity's view fields from the given root, checking each lookup against the
 * expected class, and installs one click listener per clickable view. unbind detaches those
 * listeners again; the fields stay assigned.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

import app.ui.ClickDebounceListener;

/**
 * Binds the walkthrough's views; the three role choices and the login text go to submit.
 */
public class WalkThroughActivity_ViewBinding implements Unbinder {
    public final View[] clickViews;

    public WalkThroughActivity_ViewBinding(final WalkThroughActivity target, View source) {
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", CircleImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", CircleImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", CircleImageView.class);
        target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
        target.llDominantCouple = Utils.findRequiredViewAsType(source, R.id.ll_dominant_couple, "field 'llDominantCouple'", LinearLayout.class);
        target.llDominantFemale = Utils.findRequiredViewAsType(source, R.id.ll_dominant_female, "field 'llDominantFemale'", LinearLayout.class);
        target.llSubmissiveMale = Utils.findRequiredViewAsType(source, R.id.ll_submissive_male, "field 'llSubmissiveMale'", LinearLayout.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // This order differs from the binding order (female row first). submit receives the
        // clicked view, though, so only which views are in the array matters.
        clickViews = new View[]{target.llDominantFemale, target.llDominantCouple, target.llSubmissiveMale, target.tvLogin};
        for (View view : clickViews) {
            // Each click reaches submit through onDebouncedClick, the hook that
            // ClickDebounceListener calls.
            view.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // submit has to tell the four views apart by the view it receives.
                    target.submit(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
