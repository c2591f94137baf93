/*
 * Pages one of SentActivity's sent lists as the user scrolls. When the last item is in view and no
 * request is out, it checks the stored last response for its kind and asks the activity to load
 * the next page. Nothing is requested before a first response is stored, nor once the current page
 * has reached the last one.
 */
package com.ixrotor.stringzz.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks SentActivity for the next page of one list when its end comes into view: kind 0 presents,
 * 1 packages, any other value gift cards.
 */
public final class SentListScrollListener extends RecyclerView.OnScrollListener {
    public final SentActivity activity;
    public final GridLayoutManager layoutManager;
    public final int kind;

    public SentListScrollListener(SentActivity activity, GridLayoutManager layoutManager, int kind) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The end counts as reached when visible children plus the first visible position cover
        // the item count: 4 visible from position 6 of 10 gives 10, so it goes on; from position
        // 5, 9 < 10 returns.
        if (activity.loading || layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() < layoutManager.getItemCount()) {
            return;
        }
        if (kind == 0) {
            if (activity.lastPresent != null && activity.lastPresent.getData().getCurrentPage() < activity.lastPresent.getData().getLastPage()) {
                activity.loadSentPresents();
            }
        } else if (kind == 1) {
            if (activity.lastPackage != null && activity.lastPackage.getData().getCurrentPage() < activity.lastPackage.getData().getLastPage()) {
                activity.loadSentPackages();
            }
        } else if (activity.lastGiftCard != null
                && activity.lastGiftCard.getReceivedSentGiftCardsInfo().getCurrentPage() < activity.lastGiftCard.getReceivedSentGiftCardsInfo().getLastPage()) {
            activity.loadSentGiftCards();
        }
    }
}
