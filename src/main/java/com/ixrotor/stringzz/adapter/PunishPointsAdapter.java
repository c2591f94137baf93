/*
 * Draws a point total as a row of images, one per group of five points, where every group is full
 * except possibly the last. setPoints must run before the list shows anything, because itemCount
 * starts at 0; it sets the count and remainder and then refreshes the whole list.
 */
package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public final class PunishPointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int remainder;
    public int itemCount = 0;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131558567, parent, false);
        PunishPointsViewHolder pointsHolder = new PunishPointsViewHolder(root);
        ButterKnife.bind(pointsHolder, root);
        return pointsHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PunishPointsViewHolder pointsHolder = ((PunishPointsViewHolder) holder);
        // Only the last item can be partially filled
        if (position == itemCount - 1) {
            // A remainder of 1 to 4 picks a partly filled image, and 0 means the last group is
            // complete, so it gets the full image. Any other remainder returns without setting an
            // image; only negative points produce one, since % keeps the dividend's sign.
            if (remainder == 1) pointsHolder.ivPoints.setImageResource(2131231514);
            else if (remainder == 2) pointsHolder.ivPoints.setImageResource(2131231515);
            else if (remainder == 3) pointsHolder.ivPoints.setImageResource(2131231516);
            else if (remainder == 4) pointsHolder.ivPoints.setImageResource(2131231517);
            else if (remainder == 0) pointsHolder.ivPoints.setImageResource(2131231518);
            else return;
        } else {
            // Every group before the last is complete.
            pointsHolder.ivPoints.setImageResource(2131231518);
        }
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    // Points are shown in groups of five, one item per group
    public final void setPoints(int points) {
        // 12 points give quotient 2 and remainder 2, so 3 items with the last showing 2. 10 points
        // give 2 full items, and 0 points give none.
        int quotient = points / 5;
        itemCount = quotient;
        remainder = points % 5;
        if (remainder != 0) {
            itemCount = quotient + 1;
        }
        notifyDataSetChanged();
    }

    public static class PunishPointsViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPoints;

        public PunishPointsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
