/*
 * Applies the server's answer about a connection to MyConnectionsActivity's list. Cases 0 to 3
 * each need a CommonResponseInfo and HTTP 200. On status 1 they change a flag on the UserInfo
 * passed in and then refresh the matching row in adapter.filteredItems. On any other status they
 * toast the server message. The default case reads device-access counts instead. It either shows a
 * confirm dialog whose clicks go to DeviceDialogListener, or starts endConnection with its own
 * callback. Failures for every action are only printed.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.RelationshipDataResponse;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * Handles the result of one connection request from MyConnectionsActivity. Action 0 sets favorite,
 * 1 clears it, 2 blocks and 3 unblocks. Any other value expects the relationship of the two users
 * and may go on to end the connection.
 */
public final class ConnectionCallback implements APIResponseCallBack {
    public final MyConnectionsActivity activity;
    /**
     * The UserInfo object for this row. It is changed in place and also written back into the
     * adapter list, so every holder of the same reference sees the new flag.
     */
    public final UserInfo connection;
    public final int action;

    public ConnectionCallback(MyConnectionsActivity activity, UserInfo connection, int action) {
        this.activity = activity;
        this.connection = connection;
        this.action = action;
    }

    @Override public final void onSuccess(int code, Object response) {
        switch(this.action){
            case 0: {
                // A response of another type, or any code other than 200, is dropped and no
                // message is shown.
                if (response instanceof CommonResponseInfo) {
                    CommonResponseInfo connectionResponse = (CommonResponseInfo) response;
                    if (code == 200) {

                        if (connectionResponse.getStatus() == 1) {
                            // The flag is set before the row is put back, so the rebound row shows
                            // the new state.
                            connection.setIsFavorite(1);
                            for (int i = 0; i < activity.adapter.filteredItems.size(); i++) {
                                // Rows are matched by id, not by reference, so a row that holds
                                // another object for the same user is still found. Only the first
                                // match is replaced, and nothing is refreshed if the user is not
                                // in the filtered list.
                                if (((UserInfo) activity.adapter.filteredItems.get(i)).getId() == connection.getId()) {
                                    activity.adapter.filteredItems.set(i, connection);
                                    // notifyItemChanged(i) rebinds only that position, not the
                                    // whole list.
                                    activity.adapter.notifyItemChanged(i);
                                    break;
                                }
                            }

                        } else {
                            // If the status fails and the message is null, nothing is shown.
                            if (connectionResponse.getMsg() != null)
                                Toast.makeText(activity, "" + connectionResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 1: {
                if (response instanceof CommonResponseInfo) {
                    CommonResponseInfo connectionResponse = (CommonResponseInfo) response;
                    if (code == 200) {

                        if (connectionResponse.getStatus() == 1) {
                            connection.setIsFavorite(0);
                            for (int i = 0; i < activity.adapter.filteredItems.size(); i++) {
                                if (((UserInfo) activity.adapter.filteredItems.get(i)).getId() == connection.getId()) {
                                    activity.adapter.filteredItems.set(i, connection);
                                    activity.adapter.notifyItemChanged(i);
                                    break;
                                }
                            }

                        } else {
                            if (connectionResponse.getMsg() != null)
                                Toast.makeText(activity, "" + connectionResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            // Block and unblock (2 and 3) update isBlocked the same way the favorite cases update
            // isFavorite.
            case 2: {
                if (response instanceof CommonResponseInfo) {
                    CommonResponseInfo connectionResponse = (CommonResponseInfo) response;
                    if (code == 200) {

                        if (connectionResponse.getStatus() == 1) {
                            connection.setIsBlocked(1);
                            for (int i = 0; i < activity.adapter.filteredItems.size(); i++) {
                                if (((UserInfo) activity.adapter.filteredItems.get(i)).getId() == connection.getId()) {
                                    activity.adapter.filteredItems.set(i, connection);
                                    activity.adapter.notifyItemChanged(i);
                                    break;
                                }
                            }

                        } else {
                            if (connectionResponse.getMsg() != null)
                                Toast.makeText(activity, "" + connectionResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 3: {
                if (response instanceof CommonResponseInfo) {
                    CommonResponseInfo connectionResponse = (CommonResponseInfo) response;
                    if (code == 200) {

                        if (connectionResponse.getStatus() == 1) {
                            connection.setIsBlocked(0);
                            for (int i = 0; i < activity.adapter.filteredItems.size(); i++) {
                                if (((UserInfo) activity.adapter.filteredItems.get(i)).getId() == connection.getId()) {
                                    activity.adapter.filteredItems.set(i, connection);
                                    activity.adapter.notifyItemChanged(i);
                                    break;
                                }
                            }

                        } else {
                            if (connectionResponse.getMsg() != null)
                                Toast.makeText(activity, "" + connectionResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            default:{
                // This case expects a RelationshipDataResponse. A CommonResponseInfo or any other
                // type is ignored silently.
                if (response instanceof RelationshipDataResponse) {
                    RelationshipDataResponse connectionResponse = (RelationshipDataResponse) response;
                    if (code == 200) {

                        if (connectionResponse.getStatus() == 1) {
                            // Status 1 with null data does nothing.
                            if(connectionResponse.getData() != null){
                                if(connectionResponse.getData().getMyDeviceAccessByOther()>0){
                                    // Listener action 0 opens the device screen when add_devices
                                    // is chosen. The connection is not ended from this dialog.
                                    AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.confirm), activity.getString(R.string.end_lovense_device), activity.getString(R.string.add_devices), activity.getString(R.string.later), new DeviceDialogListener(this,0));
                                }
                                else if(connectionResponse.getData().getOtherDeviceAccessByMe()>0){
                                    // Listener action 1 opens OperateDevicesActivity when
                                    // operate_device is chosen. Here too no end request is made.
                                    AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.confirm), activity.getString(R.string.end_stringzz_device), activity.getString(R.string.operate_device), activity.getString(R.string.later), new DeviceDialogListener(this,1));
                                }
                                else{
                                    // The end request gets its own callback, so its result is
                                    // handled by MyConnectionsResultCallback and not by this class.
                                    activity.apiManager.endConnection(connection.getId(), new MyConnectionsResultCallback(activity, connection));
                                }
                            }
                        } else {
                            if (connectionResponse.getMsg() != null)
                                Toast.makeText(activity, "" + connectionResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Every action handles failure the same way: the stack trace is printed, no toast is shown and
     * the list is left unchanged.
     */
    @Override public final void onFailure(Throwable throwable) {
        switch(this.action){
            case 0: {
                throwable.printStackTrace();
                break;
            }
            case 1: {
                throwable.printStackTrace();
                break;
            }
            case 2: {
                throwable.printStackTrace();
                break;
            }
            case 3: {
                throwable.printStackTrace();
                break;
            }
            default: {
                throwable.printStackTrace();
                break;
            }
        }

    }
}
