package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import app.api.ApiCallHandler;
import app.api.ApiCallback;
import app.api.ApiRequestManager;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.ApiResponse4;
import com.ixrotor.stringzz.model.EndConnectionResponse;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.LoadingDialog;
import com.ixrotor.stringzz.util.MyApplication;

/**
 * Handles the result of one connection request from MyConnectionsActivity. Action 0 sets favorite,
 * 1 clears it, 2 pins and 3 unpins. Any other value expects an EndConnectionResponse and may go on
 * to end the connection.
 */
public final class ConnectionCallback implements ApiCallback {
    public final MyConnectionsActivity activity;
    public final UserInfo connection;
    public final int action;

    public ConnectionCallback(MyConnectionsActivity activity, UserInfo connection, int action) {
        this.activity = activity;
        this.connection = connection;
        this.action = action;
    }

    /**
     * Each branch acts only on HTTP 200 with the expected response type; any other code or type is
     * ignored without a message. A status other than 1 shows the server message only when one is
     * present.
     */
    @Override public final void onResponse(int code, Object response) {
        switch(this.action){
            case 0: {
                if (response instanceof ApiResponse4) {
                    ApiResponse4 connectionResponse = (ApiResponse4) response;
                    if (code == 200) {

                        if (connectionResponse.getStatus() == 1) {
                            // The local flag changes only after the server confirms. Only the
                            // first adapter item with the same id is replaced; nothing changes if
                            // the connection is no longer in the list.
                            connection.setFavorite(1);
                            for (int i = 0; i < activity.connectionsAdapter.items.size(); i++) {
                                if (((UserInfo) activity.connectionsAdapter.items.get(i)).getId() == connection.getId()) {
                                    activity.connectionsAdapter.items.set(i, connection);
                                    activity.connectionsAdapter.e(i);
                                    break;
                                }
                            }

                        } else {
                            if (connectionResponse.getMessage() != null)
                                Toast.makeText(activity, "" + connectionResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 1: {
                if (response instanceof ApiResponse4) {
                    ApiResponse4 connectionResponse = (ApiResponse4) response;
                    if (code == 200) {

                        if (connectionResponse.getStatus() == 1) {
                            connection.setFavorite(0);
                            for (int i = 0; i < activity.connectionsAdapter.items.size(); i++) {
                                if (((UserInfo) activity.connectionsAdapter.items.get(i)).getId() == connection.getId()) {
                                    activity.connectionsAdapter.items.set(i, connection);
                                    activity.connectionsAdapter.e(i);
                                    break;
                                }
                            }

                        } else {
                            if (connectionResponse.getMessage() != null)
                                Toast.makeText(activity, "" + connectionResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 2: {
                if (response instanceof ApiResponse4) {
                    ApiResponse4 connectionResponse = (ApiResponse4) response;
                    if (code == 200) {

                        if (connectionResponse.getStatus() == 1) {
                            connection.setPinned(1);
                            for (int i = 0; i < activity.connectionsAdapter.items.size(); i++) {
                                if (((UserInfo) activity.connectionsAdapter.items.get(i)).getId() == connection.getId()) {
                                    activity.connectionsAdapter.items.set(i, connection);
                                    activity.connectionsAdapter.e(i);
                                    break;
                                }
                            }

                        } else {
                            if (connectionResponse.getMessage() != null)
                                Toast.makeText(activity, "" + connectionResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 3: {
                if (response instanceof ApiResponse4) {
                    ApiResponse4 connectionResponse = (ApiResponse4) response;
                    if (code == 200) {

                        if (connectionResponse.getStatus() == 1) {
                            connection.setPinned(0);
                            for (int i = 0; i < activity.connectionsAdapter.items.size(); i++) {
                                if (((UserInfo) activity.connectionsAdapter.items.get(i)).getId() == connection.getId()) {
                                    activity.connectionsAdapter.items.set(i, connection);
                                    activity.connectionsAdapter.e(i);
                                    break;
                                }
                            }

                        } else {
                            if (connectionResponse.getMessage() != null)
                                Toast.makeText(activity, "" + connectionResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            default:{
                if (response instanceof EndConnectionResponse) {
                    EndConnectionResponse connectionResponse = (EndConnectionResponse) response;
                    if (code == 200) {

                        if (connectionResponse.getStatus() == 1) {
                            // With status 1 but null data nothing happens: no dialog and no end
                            // request.
                            if(connectionResponse.getData() != null){
                                // Lovense devices are checked first, so when both counts are
                                // positive only the add-devices prompt appears. Neither dialog
                                // ends the connection; the end request is sent only when both
                                // counts are zero or below.
                                if(connectionResponse.getData().getLovenseDeviceCount()>0){
                                    AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.confirm), activity.getString(R.string.end_lovense_device), activity.getString(R.string.add_devices), activity.getString(R.string.later), new DeviceDialogListener(this,0));
                                }
                                else if(connectionResponse.getData().getActiveDeviceCount()>0){
                                    AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.confirm), activity.getString(R.string.end_stringzz_device), activity.getString(R.string.operate_device), activity.getString(R.string.later), new DeviceDialogListener(this,1));
                                }
                                else{
                                    ApiRequestManager apiManager = activity.apiManager;
                                    int connectionId = connection.getId();
                                    // The end request gets its own callback, so its result is
                                    // handled by EndConnectionCallback and not by this class.
                                    EndConnectionCallback endCallback = new EndConnectionCallback(activity, connection);
                                    try {
                                        // Without a connection the call is queued to be retried later
                                        if (!AppUtils.isNetworkAvailable(MyApplication.instance)) {
                                            apiManager.queueRetry("endConnection", new Object[]{connectionId, endCallback});
                                        } else {
                                            LoadingDialog loadingDialog = apiManager.showLoading();
                                            String token = AppUtils.getAuthToken(MyApplication.instance);
                                            MyApplication.apiService.endConnection(token, connectionId).g(new ApiCallHandler(apiManager, loadingDialog, endCallback, 3));
                                        }
                                    } catch (Exception e) {
                                        // Any exception while queueing or sending is only logged,
                                        // so the user sees no message.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            if (connectionResponse.getMessage() != null)
                                Toast.makeText(activity, "" + connectionResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * For every action a failure is only logged; the list and the connection object stay
     * unchanged.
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
