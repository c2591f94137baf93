/*
 * Handles a tap on a page-number item by storing its adapter position, not the number shown, as
 * selectedNumber, then posting a ScrollToPageTask to llCl so that the position is measured later
 * on the UI thread.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {

    public final MyBDMSProfileAdapter$MyBDMSProfileViewHolder holder;
    public final int pageNumber;
    public final PageNumberAdapter pageAdapter;

    public PageClickListener(int pageNumber, MyBDMSProfileAdapter$MyBDMSProfileViewHolder holder, PageNumberAdapter pageNumberAdapter) {
        this.pageAdapter = pageNumberAdapter;
        this.pageNumber = pageNumber;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        pageAdapter.selectedNumber = pageNumber;
        holder.llCl.post(new ScrollToPageTask(pageNumber, holder, pageAdapter));
    }
}
