/*
 * Shows a fixed menu of titled icons for PresentsActivity, with each row sized to a quarter of the
 * list's measured height and a count badge on two particular entries. Callers set activity, the
 * parallel title and icon arrays, and the two badge counts before binding. Rows are told apart by
 * title text, compared with strings fetched from activity, and each tap passes the title to a
 * shared click handler.
 */
package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.activity.PresentsActivity;

import handlers.ActionHandler;

import app.dispatch.ClickHandler;

public final class PresentsMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public PresentsActivity activity;
    public String[] menuTitles;
    public Integer[] menuIcons;
    public int firstBadgeCount;
    public int secondBadgeCount;
    public ActionHandler clickListener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View bindingView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558564, viewGroup, false);
        // Each menu item takes a quarter of the list height
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) bindingView.getLayoutParams();
        // Uses the parent's measured height at creation time, so a list 1200 pixels tall gives
        // rows 300 pixels tall.
        lp.height = viewGroup.getMeasuredHeight() / 4;
        bindingView.setLayoutParams(lp);
        bindingView.setMinimumWidth(viewGroup.getMeasuredWidth());
        bindingView.setMinimumHeight(0);
        // The holder class comes from HomeMenuAdapter, and ButterKnife binds its fields to this
        // layout's views.
        HomeMenuAdapter.MyViewHolder bindingViewHolder = new HomeMenuAdapter.MyViewHolder(bindingView);
        ButterKnife.bind(bindingViewHolder, bindingView);
        return bindingViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        HomeMenuAdapter.MyViewHolder bindingHolder =
                (HomeMenuAdapter.MyViewHolder) holder;
        final String title = menuTitles[pos];
        // menuIcons is indexed with the same position as menuTitles, so it must be at least as
        // long as menuTitles, which sets the item count.
        bindingHolder.ivMenu.setImageResource(menuIcons[pos]);
        bindingHolder.ivMenu.setScaleType(ImageView.ScaleType.CENTER);
        bindingHolder.tvMenu.setText(title);
        // The badge is hidden first so a recycled row never shows a stale count; the branches
        // below reveal it only for the two badge titles.
        bindingHolder.tvProposalCount.setVisibility(View.GONE);
        // One specific title gets a different background from all others, and the match ignores
        // case.
        if (title.equalsIgnoreCase(activity.getString(2131952644)))
            bindingHolder.tvMenu.setBackgroundResource(2131230893);
        else
            bindingHolder.tvMenu.setBackgroundResource(2131230898);

        // The first matching title uses firstBadgeCount and the second uses secondBadgeCount. A
        // count of 0 or less keeps the badge hidden, while 3 shows "3".
        if (title.equalsIgnoreCase(activity.getString(2131952415))) {
            if (firstBadgeCount > 0) {
                bindingHolder.tvProposalCount.setVisibility(View.VISIBLE);
                bindingHolder.tvProposalCount.setText(firstBadgeCount + "");
            } else
                bindingHolder.tvProposalCount.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase(activity.getString(2131952497))) {
            if (secondBadgeCount > 0) {
                bindingHolder.tvProposalCount.setVisibility(View.VISIBLE);
                bindingHolder.tvProposalCount.setText(secondBadgeCount + "");
            } else
                bindingHolder.tvProposalCount.setVisibility(View.GONE);
        } else {
            bindingHolder.tvProposalCount.setVisibility(View.GONE);
        }

        // The handler receives the title rather than the position, along with action code 26.
        bindingHolder.itemView.setOnClickListener(new ClickHandler(this, 26, title));
    }

    @Override
    public final int getItemCount() {
        return menuTitles.length;
    }
}
