package com.ixrotor.stringzz.activity;

import app.api.ApiService2;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.ActionListener;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

/**
 * Acts only on the exit-registration choice and ignores other text. It sends a reference-sources
 * request whose result goes to a ResponseHandler of kind 22.
 */
public final class ProfileUpdateHandler implements ActionListener {
    public final StartUpdateProfileActivity activity;

    public ProfileUpdateHandler(StartUpdateProfileActivity startUpdateProfileActivity) {
        this.activity = startUpdateProfileActivity;
    }

    @Override
    public void onSelected(String value) {
        StartUpdateProfileActivity startUpdateProfileActivity = activity;
        if (value.equalsIgnoreCase(startUpdateProfileActivity.getString(R.string.exit_registration))) {
            int mode = StartUpdateProfileActivity.MODE_DEFAULT;
            ApiService2 apiSvc = startUpdateProfileActivity.apiService;
            ResponseHandler cb = new ResponseHandler(startUpdateProfileActivity, 22);
            // Both paths report to the same cb. An exception while starting the request is logged,
            // and nothing else happens.
            try {
                if (!AppUtils.isNetworkAvailable(MyApplication.instance)) {
                    apiSvc.callApi("getReferenceSources", new Object[]{cb});
                    return;
                }
                MyApplication.apiManager.getApiClient().g(new app.net.ApiTask(29, cb));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }
}
