/*
 * Runs after a page tap: it reads the tapped item's screen x, shifts it left by 25dp and passes
 * that x with the tapped page's displayed value to the activity's showSelectedNumber.
 */
package com.ixrotor.stringzz.adapter;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class ScrollToPageTask implements Runnable {
    public final PageNumberAdapter pageAdapter;
    public final MyBDMSProfileAdapter$MyBDMSProfileViewHolder holder;
    public final int pageIndex;

    public ScrollToPageTask(int pageNumber, MyBDMSProfileAdapter$MyBDMSProfileViewHolder holder, PageNumberAdapter pageNumberAdapter) {
        this.pageAdapter = pageNumberAdapter;
        this.holder = holder;
        this.pageIndex = pageNumber;
    }

    @Override
    public final void run() {
        int[] myLocation = new int[2];
        holder.llCl.getLocationOnScreen(myLocation);
        int xPos = myLocation[0];
        DisplayMetrics metrics = pageAdapter.activity.getResources().getDisplayMetrics();
        // screen x of the tapped item shifted left by 25dp
        float difference = (float) (xPos - ((int) TypedValue.applyDimension(1, 25, metrics)));
        // Example: at density 2.0 the shift is 50 pixels, so an item at x 300 passes 250;
        // pageNumbers[pageIndex] turns the stored position into the displayed value.
        pageAdapter.activity.showSelectedNumber(String.valueOf(pageAdapter.pageNumbers[pageIndex]), difference);
    }
}
