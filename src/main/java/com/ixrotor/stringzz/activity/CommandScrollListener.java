/*
 * Asks a CommandActivity for the next page of a command grid once the user scrolls to the end of
 * it. Action 0 watches the primary list, checking isLoadingPrimary and calling loadCommands(0).
 * Any other action watches the secondary list, checking isLoadingSecondary and calling
 * loadCommands(1). The listener only reads the activity's loading flags and page info and never
 * sets them, so whatever guards repeat requests is in the activity's own loading code.
 */
package com.ixrotor.stringzz.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CommandScrollListener extends RecyclerView.OnScrollListener {
    public final CommandActivity activity;
    /**
     * Must be the layout manager of the watched RecyclerView, because the end-of-list test reads
     * its counts from this field and not from the recyclerView argument.
     */
    public final GridLayoutManager layoutManager;
    public final int action;

    public CommandScrollListener(CommandActivity activity, GridLayoutManager layoutManager, int action) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.action = action;
    }

    @Override public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch(this.action){
            case 0:{
                GridLayoutManager manager = this.layoutManager;
                int visibleCount = manager.getChildCount();
                int totalCount = manager.getItemCount();
                int firstVisible = manager.findFirstVisibleItemPosition();
                // While the activity marks this list as loading, scroll events ask for nothing.
                if (!activity.isLoadingPrimary) {
                    // A null command holder stops paging, and so does a current page equal to the
                    // last page.
                    if (activity.primaryCommands != null && activity.primaryCommands.getCommandDataInfo().getCurrentPage() != activity.primaryCommands.getCommandDataInfo().getLastPage()) {
                        // End-of-list test: for example, 10 children shown from position 40 out of
                        // 50 items gives 10 + 40 = 50 >= 50, so the next page is requested.
                        if ((visibleCount + firstVisible) >= totalCount) {
                            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                            // when nothing is laid out, and this check skips that case.
                            if (firstVisible >= 0) {
                                activity.loadCommands(0);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                GridLayoutManager manager = this.layoutManager;
                int visibleCount = manager.getChildCount();
                int totalCount = manager.getItemCount();
                int firstVisible = manager.findFirstVisibleItemPosition();
                if (!activity.isLoadingSecondary) {
                    if (activity.secondaryCommands != null && activity.secondaryCommands.getCommandDataInfo().getCurrentPage() != activity.secondaryCommands.getCommandDataInfo().getLastPage()) {
                        if ((visibleCount + firstVisible) >= totalCount) {
                            if (firstVisible >= 0) {
                                activity.loadCommands(1);
                            }
                        }
                    }
                }
                break;
            }
        }

    }
}
