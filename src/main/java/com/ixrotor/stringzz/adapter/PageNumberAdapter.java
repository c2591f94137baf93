/*
 * Shows a row of numbered page markers, one per entry in pageNumbers, each a fixed 28dp square
 * joined to the next by a line. f picks a background by position, labels the item with the array
 * value and attaches a PageClickListener. When that value equals currentNumber it calls
 * performClick, so the current page is selected and reported to the activity as soon as it is
 * bound.
 */
package com.ixrotor.stringzz.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.activity.MyBDSMProfileActivity;

import f0.C_2;
import f0.b0_2;

public final class PageNumberAdapter extends C_2 {
    /**
     * currentNumber is compared with displayed page values, while selectedNumber receives a
     * position from PageClickListener.
     */
    public int currentNumber;
    public MyBDSMProfileActivity activity;
    public int[] pageNumbers;
    public int selectedNumber;

    @Override
    public final int a() {
        return this.pageNumbers.length;
    }

    @Override
    public final b0_2 g(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.activity).inflate(2131558703, (ViewGroup) null, false);
        MyBDMSProfileAdapter$MyBDMSProfileViewHolder myBDMSProfileViewHolder = new MyBDMSProfileAdapter$MyBDMSProfileViewHolder(view);
        ButterKnife.a(view, myBDMSProfileViewHolder);
        return myBDMSProfileViewHolder;
    }

    @Override
    public final void f(b0_2 viewHolder, int i) {
        MyBDMSProfileAdapter$MyBDMSProfileViewHolder holder = (MyBDMSProfileAdapter$MyBDMSProfileViewHolder) viewHolder;
        int[] iArr = this.pageNumbers;
        // Unit 1 is dip, so 28 is converted for the screen density: at density 2.0 it becomes 56
        // pixels.
        holder.tvNumber.setWidth((int) TypedValue.applyDimension(1, 28.0F, this.activity.getResources().getDisplayMetrics()));
        holder.tvNumber.setHeight((int) TypedValue.applyDimension(1, 28.0F, this.activity.getResources().getDisplayMetrics()));
        holder.tvNumber.invalidate();
        // first, last and middle items use different backgrounds; the last one has no connecting line
        if (i == 0) {
            // With a single page this first branch wins, so the connecting line is hidden here.
            holder.viewLine.setVisibility(this.pageNumbers.length == 1 ? View.GONE : View.VISIBLE);
            holder.tvNumber.setBackgroundResource(2131230929);
        } else if (i == this.pageNumbers.length - 1) {
            holder.viewLine.setVisibility(View.GONE);
            holder.tvNumber.setBackgroundResource(2131230931);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvNumber.setBackgroundResource(2131230926);
        }
        holder.tvNumber.setText(String.valueOf(iArr[i]));
        holder.tvNumber.setOnClickListener(new PageClickListener(i, holder, this));
        // performClick runs the listener attached just above, so it must stay after
        // setOnClickListener.
        if (iArr[i] == this.currentNumber) {
            holder.tvNumber.performClick();
        }

    }
}
