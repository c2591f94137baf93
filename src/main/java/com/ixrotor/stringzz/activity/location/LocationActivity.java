/*
 * Screen built on LocationPermissionActivity that overrides its onLocationGranted hook to open the
 * dashboard. While it is shown, it drives the ripple background's animation directly through that
 * view's public fields. It stops the animation in onPause and restarts it in onResume, with
 * isAnimationRunning keeping either step from running twice.
 */
package com.ixrotor.stringzz.activity.location;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.DashboardActivity;
import com.ixrotor.stringzz.customview.RippleBackground;

import java.util.ArrayList;
import java.util.Iterator;

import location.LocationPermissionActivity;
import ripple.RippleCircle;

public class LocationActivity extends LocationPermissionActivity {
    @BindView(R.id.ripple_background)
    RippleBackground rippleBackground;

    @Override
    public final void onLocationGranted() {
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        // finish removes this screen, so Back from the dashboard does not return here.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Must follow setContentView, since binding looks up ripple_background in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        RippleBackground ripple = this.rippleBackground;
        if (ripple.isAnimationRunning) {
            // Besides ending the set, each ObjectAnimator's repeat count drops to 0 so none keeps
            // looping. onResume sets it back.
            ripple.animatorSet.end();
            ArrayList<Animator> arrayList = ripple.animatorList;
            if (arrayList != null) {
                for (Animator animator : arrayList) {
                    if (animator instanceof ObjectAnimator) {
                        ((ObjectAnimator) animator).setRepeatCount(0);
                    }
                }
            }
            ripple.isAnimationRunning = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        RippleBackground ripple = this.rippleBackground;
        if (!ripple.isAnimationRunning && !ripple.isAnimationRunning) {
            Iterator it2 = ripple.rippleViewList.iterator();
            while (it2.hasNext()) {
                ((RippleCircle) it2.next()).setVisibility(View.VISIBLE);
            }
            // A repeat count of -1 is ObjectAnimator.INFINITE, so each ripple loops until the next
            // onPause.
            ArrayList<Animator> arrayList = ripple.animatorList;
            if (arrayList != null) {
                for (Animator animator : arrayList) {
                    if (animator instanceof ObjectAnimator) {
                        ((ObjectAnimator) animator).setRepeatCount(-1);
                    }
                }
            }
            ripple.animatorSet.start();
            ripple.isAnimationRunning = true;
        }
    }
}
