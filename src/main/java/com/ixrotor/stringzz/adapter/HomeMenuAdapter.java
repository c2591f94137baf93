/*
 * Renders the home menu grid from parallel arrays of titles and icons, sharing its row layout and
 * MyViewHolder with DominasMenuAdapter. Each bind matches the title against string resources to
 * choose which of three counters, if any, goes in the badge, then enables or dims the row by
 * whether the title is in a fixed set. Taps go to a ClickHandler with code 19 and the title. All
 * fields are public and set by the creator; minWidth and minHeight are read when rows are created
 * and the counts at each bind, so a changed count shows only after a rebind.
 */
package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.common.ColorScheme;

import app.dispatch.ClickHandler;

public final class HomeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String[] menuTitles;

    public Integer[] menuIcons;

    public FragmentActivity activity;

    public int minWidth;
    public int minHeight;

    /**
     * Each count shows only when above 0: unreadCount 3 puts "3" on its entry, 0 hides the badge.
     */
    public int pendingCount;
    public int proposalCount;
    public int unreadCount;

    public ColorScheme colorScheme;

    @Override
    public final int getItemCount() {
        return menuTitles.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        String str = menuTitles[i];
        AppCompatImageView ivMenu = myViewHolder.ivMenu;
        View itemView = myViewHolder.itemView;
        ivMenu.setImageResource(menuIcons[i]);
        myViewHolder.ivMenu.setScaleType(ImageView.ScaleType.CENTER);
        myViewHolder.tvMenu.setText(str);
        FragmentActivity hostActivity = activity;
        // Titles are compared, ignoring case, with strings from the current resources, so a title
        // must come from those same resources to get its badge or enabled state.
        if (str.equalsIgnoreCase(hostActivity.getString(2131952286))) {
            if (unreadCount > 0) {
                myViewHolder.tvProposalCount.setVisibility(0);
                myViewHolder.tvProposalCount.setText("" + unreadCount);
            } else {
                myViewHolder.tvProposalCount.setVisibility(8);
            }
        } else if (str.equalsIgnoreCase(hostActivity.getString(2131952155))) {
            if (pendingCount > 0) {
                myViewHolder.tvProposalCount.setVisibility(0);
                myViewHolder.tvProposalCount.setText("" + pendingCount);
            } else {
                myViewHolder.tvProposalCount.setVisibility(8);
            }
        } else if (!str.equalsIgnoreCase(hostActivity.getString(2131952376)) || proposalCount <= 0) {
            myViewHolder.tvProposalCount.setVisibility(8);
        } else {
            myViewHolder.tvProposalCount.setVisibility(0);
            myViewHolder.tvProposalCount.setText("" + proposalCount);
        }
        // Drawable alpha runs 0 to 255, so 99 leaves the title background partly transparent.
        myViewHolder.tvMenu.getBackground().setAlpha(99);
        // Only the listed menu entries are enabled; the rest are dimmed.
        if (!str.equalsIgnoreCase(hostActivity.getString(2131952155)) && !str.equalsIgnoreCase(hostActivity.getString(2131952270))
                && !str.equalsIgnoreCase(hostActivity.getString(2131952123)) && !str.equalsIgnoreCase(hostActivity.getString(2131952269))
                && !str.equalsIgnoreCase(hostActivity.getString(2131952286)) && !str.equalsIgnoreCase(hostActivity.getString(2131952270))
                && !str.equalsIgnoreCase(hostActivity.getString(2131951879)) && !str.equalsIgnoreCase(hostActivity.getString(2131951832))
                && !str.equalsIgnoreCase(hostActivity.getString(2131952273)) && !str.equalsIgnoreCase(hostActivity.getString(2131952397))
                && !str.equalsIgnoreCase(hostActivity.getString(2131952276)) && !str.equalsIgnoreCase(hostActivity.getString(2131952376))
                && !str.equalsIgnoreCase(hostActivity.getString(2131951759)) && !str.equalsIgnoreCase(hostActivity.getString(2131952486))
                && !str.equalsIgnoreCase(hostActivity.getString(2131952339)) && !str.equalsIgnoreCase(hostActivity.getString(2131952337))
                && !str.equalsIgnoreCase(hostActivity.getString(2131951791))) {
            // The click listener below is still set on disabled rows; setEnabled(false) is what
            // keeps the tap from reaching it.
            itemView.setEnabled(false);
            myViewHolder.llMain.setAlpha(0.5f);
        } else {
            itemView.setEnabled(true);
            myViewHolder.llMain.setAlpha(1.0f);
        }
        itemView.setOnClickListener(new ClickHandler(this, 19, str));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558564, viewGroup, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) inflate.getLayoutParams();
        // Three menu rows fill the list height.
        layoutParams.height = viewGroup.getMeasuredHeight() / 3;
        inflate.setLayoutParams(layoutParams);
        // Unlike DominasMenuAdapter, the minimum size comes from fields, so they must be set
        // before the first row is created; 0 means no minimum.
        inflate.setMinimumWidth(minWidth);
        inflate.setMinimumHeight(minHeight);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        ButterKnife.bind(myViewHolder, inflate);
        return myViewHolder;
    }

    /**
     * Also used by DominasMenuAdapter; its four views stay null until ButterKnife.bind fills them
     * in onCreateViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView ivMenu;
        public TextView tvMenu;
        public TextView tvProposalCount;
        public LinearLayout llMain;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
