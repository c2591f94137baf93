/*
 * Loads the next page of notifications when the user scrolls to the end of the grid. Kind 0 pages
 * the general list and any other kind pages the "zone" list.
 */
package com.ixrotor.stringzz.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class NotificationScrollListener extends RecyclerView.OnScrollListener {

    public final int kind;

    public final NotificationActivity activity;

    /**
     * This must be the manager attached to the RecyclerView, since the positions are read from it
     * and not from the view passed in.
     */
    public final GridLayoutManager layoutManager;

    public NotificationScrollListener(NotificationActivity notificationActivity, GridLayoutManager gridLayoutManager, int kind) {
        super();
        this.kind = kind;
        this.activity = notificationActivity;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView v, int dx, int dy) {
        switch (this.kind) {
            case 0: {
                GridLayoutManager layoutManager = this.layoutManager;
                int childCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // loading is the only guard against requesting a page while one is in flight, and
                // every scroll event repeats this check.
                if (!this.activity.loading) {
                    NotificationActivity activity = this.activity;
                    // A page loads while the current page differs from the last page and the last
                    // visible child reaches the end. With 8 children shown from position 12 and 20
                    // items, 8 + 12 = 20 triggers a load. A first position of -1, as when no item
                    // is laid out, never triggers.
                    if (activity.notifications != null
                            && activity.notifications.getNotificationListInfo().getCurrentPage() != this.activity.notifications.getNotificationListInfo().getLastPage()
                            && childCount + firstVisibleItemPosition >= totalItemCount
                            && firstVisibleItemPosition >= 0) {
                        this.activity.loadNotifications("");
                    }
                }
                break;
            }
            default: {
                GridLayoutManager layoutManager = this.layoutManager;
                int childCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (!this.activity.loading) {
                    NotificationActivity activity = this.activity;
                    if (activity.zoneNotifications != null
                            && activity.zoneNotifications.getNotificationListInfo().getCurrentPage() != this.activity.zoneNotifications.getNotificationListInfo().getLastPage()
                            && childCount + firstVisibleItemPosition >= totalItemCount
                            && firstVisibleItemPosition >= 0) {
                        this.activity.loadNotifications("zone");
                    }
                }
                break;
            }
        }
    }
}
