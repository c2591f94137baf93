/*
 * Keeps the walkthrough screen in step with its ViewPager. When a page is selected, it swaps the
 * background image and makes the matching one of three indicators white. The other two indicators
 * take a shared color resource. Both scroll callbacks are empty, so nothing changes during a drag,
 * and updates happen only in onPageSelected.
 */
package com.ixrotor.stringzz.activity;

import androidx.core.content.ContextCompat;

import androidx.viewpager.widget.ViewPager;

public final class WalkThroughPageListener implements ViewPager.OnPageChangeListener {
    public final WalkThroughActivity activity;

    public WalkThroughPageListener(WalkThroughActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Only positions 0 to 2 are handled, and any other position leaves the image and
        // indicators as they were. For example, page 1 makes iv2 white, while iv1 and iv3 take the
        // shared color.
        if (position == 0) {
            this.activity.ivBG.setImageResource(2131230885);
            this.activity.iv1.setCircleBackgroundColor(ContextCompat.getColor(this.activity.context, android.R.color.white));
            this.activity.iv2.setCircleBackgroundColor(ContextCompat.getColor(this.activity.context, 2131100650));
            this.activity.iv3.setCircleBackgroundColor(ContextCompat.getColor(this.activity.context, 2131100650));
        } else if (position == 1) {
            this.activity.ivBG.setImageResource(2131230918);
            this.activity.iv1.setCircleBackgroundColor(ContextCompat.getColor(this.activity.context, 2131100650));
            this.activity.iv2.setCircleBackgroundColor(ContextCompat.getColor(this.activity.context, android.R.color.white));
            this.activity.iv3.setCircleBackgroundColor(ContextCompat.getColor(this.activity.context, 2131100650));
        } else if (position == 2) {
            this.activity.ivBG.setImageResource(2131230884);
            this.activity.iv1.setCircleBackgroundColor(ContextCompat.getColor(this.activity.context, 2131100650));
            this.activity.iv2.setCircleBackgroundColor(ContextCompat.getColor(this.activity.context, 2131100650));
            this.activity.iv3.setCircleBackgroundColor(ContextCompat.getColor(this.activity.context, android.R.color.white));
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
