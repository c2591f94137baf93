package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import app.api.ApiCallback;
import com.ixrotor.stringzz.model.ListResponse;

/**
 * Fills the request list from a ListResponse. Position 1 replaces the list and later positions
 * append to it.
 */
public final class OperateDevicesCallback implements ApiCallback {
    public final OperateDevicesActivity activity;
    public final int position;

    public OperateDevicesCallback(OperateDevicesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResponse(int responseCode, Object response) {
        OperateDevicesActivity activity = this.activity;

        // Responses of any other type leave isLoading unchanged. The visibility update below still
        // runs.
        if (response instanceof ListResponse) {
            activity.isLoading = false;
            activity.listResponse = (ListResponse) response;
            // A non-200 code shows no toast and leaves the list as it is.
            if (responseCode == 200) {
                if (activity.listResponse.getStatus() == 1) {
                    // the first page replaces the current list
                    if (this.position == 1) {
                        activity.requestAdapter.items.clear();
                    }
                    RequestAdapter adapter = activity.requestAdapter;
                    List list = activity.listResponse.getData().getItems();
                    // If addAll throws, the exception is only logged and the adapter is still
                    // refreshed with whatever items it holds.
                    try {
                        adapter
                                .items
                                .addAll(list);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    adapter
                            .notifyDataSetChanged();
                } else {
                    if (activity.listResponse.getMessage() != null) {
                        Toast.makeText(activity, "" + activity.listResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        // This runs for every response, not only successful ones, so the empty-state text always
        // matches the adapter's contents.
        if (activity.requestAdapter.items.size() == 0) {
            activity.rvNewRequests.setVisibility(View.GONE);
            activity.tvNoRequests.setVisibility(View.VISIBLE);
        } else {
            activity.rvNewRequests.setVisibility(View.VISIBLE);
            activity.tvNoRequests.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onFailure(Throwable t) {
        // Clearing isLoading here lets the next page be requested after a failure.
        OperateDevicesActivity activity = this.activity;
        activity.isLoading = false;
        t.printStackTrace();
        if (activity.requestAdapter.items.size() == 0) {
            activity.rvNewRequests.setVisibility(View.GONE);
            activity.tvNoRequests.setVisibility(View.VISIBLE);
        } else {
            activity.rvNewRequests.setVisibility(View.VISIBLE);
            activity.tvNoRequests.setVisibility(View.GONE);
        }
    }
}
