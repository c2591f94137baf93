/*
 * Receives one page of devices the user controls and merges it into the activity's adapter, with
 * position acting as the page number. Page 1 replaces the list and later pages append. Success and
 * failure both end by choosing between the list and the empty-state text, based on how many items
 * the adapter holds. The activity's loading flag is cleared when a device-list response or a
 * failure arrives.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.LovenseDeviceListControlByMeResponseInfo;

public final class OperateDevicesCallback implements APIResponseCallBack {
    public final OperateDevicesActivity activity;
    public final int position;

    public OperateDevicesCallback(OperateDevicesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onSuccess(int responseCode, Object response) {
        OperateDevicesActivity activity = this.activity;

        if (response instanceof LovenseDeviceListControlByMeResponseInfo) {
            activity.loading = false;
            // The response is kept on the activity even when the code is not 200 or the status is
            // not 1.
            activity.devicesResponse = (LovenseDeviceListControlByMeResponseInfo) response;
            if (responseCode == 200) {
                if (activity.devicesResponse.getStatus() == 1) {
                    // the first page replaces the current list
                    if (this.position == 1) {
                        activity.adapter.items.clear();
                    }
                    OperateDevicesAdapter adapter = activity.adapter;
                    List list = activity.devicesResponse.getUserInfo();
                    try {
                        // ArrayList.addAll throws NullPointerException for a null list. The catch
                        // prints it and the adapter is still notified, so the screen shows
                        // whatever items remain.
                        adapter
                                .items
                                .addAll(list);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    adapter
                            .notifyDataSetChanged();
                } else {
                    if (activity.devicesResponse.getMsg() != null) {
                        Toast.makeText(activity, "" + activity.devicesResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        // Runs for every response, including ones of an unexpected type, so visibility follows the
        // current item count.
        if (activity.adapter.items.size() == 0) {
            activity.rvConnected.setVisibility(View.GONE);
            activity.tvNoUsers.setVisibility(View.VISIBLE);
        } else {
            activity.rvConnected.setVisibility(View.VISIBLE);
            activity.tvNoUsers.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onFailure(Throwable t) {
        OperateDevicesActivity activity = this.activity;
        activity.loading = false;
        t.printStackTrace();
        // After a failure, items already loaded from earlier pages stay visible.
        if (activity.adapter.items.size() == 0) {
            activity.rvConnected.setVisibility(View.GONE);
            activity.tvNoUsers.setVisibility(View.VISIBLE);
        } else {
            activity.rvConnected.setVisibility(View.VISIBLE);
            activity.tvNoUsers.setVisibility(View.GONE);
        }
    }
}
