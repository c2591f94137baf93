/*
 * Called by the SDK when a connect attempt ends, and the loader is dismissed first. A status other
 * than connected shows a failure toast. A connected toy is registered with the backend through
 * addLovenseDevice; only a confirmed reply stores a LovenseToyInfo in the local database. Every
 * path ends with notifyDataSetChanged, so the scan list redraws with the new state.
 */
package toys;

import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.lovense.AddLovenseDeviceActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.lovense.sdklibrary.Lovense;
import com.lovense.sdklibrary.LovenseToy;

/**
 * Ends a connect started from the scan list: a connected toy is saved with the backend and then in
 * the local device table, so the row shows it as saved.
 */
public final class ToyConnectCallback implements Lovense.OnConnectListener {
    public final AddLovenseDeviceActivity activity;
    public final ProgressHUD loadingDialog;
    public final LovenseToy device;

    public ToyConnectCallback(AddLovenseDeviceActivity activity, ProgressHUD loadingDialog, LovenseToy device) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.device = device;
    }

    @Override
    public void onConnect(String toyId, String status) {
        // Dismissed before any branch, so the loader also goes away on failure.
        activity.dismissPD(loadingDialog);
        // The status is compared case-insensitively; anything other than "connected", including
        // null, counts as a failure.
        if (!"connected".equalsIgnoreCase(status)) {
            Toast.makeText(activity, activity.getString(R.string.connect_device_failed), Toast.LENGTH_SHORT).show();
            activity.adapter.notifyDataSetChanged();
            return;
        }
        // toyId is sent both as it is and without colons; for example, "AA:BB:CC" also goes as
        // "AABBCC", the value stored below as the mac address. The toy type is passed twice.
        activity.apiManager.addLovenseDevice(device.getDeviceName(), device.getToyType(), toyId.replace(":", ""), toyId, device.getToyType(), new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object responseData) {
                BaseResponse response = (BaseResponse) responseData;
                // Requires both HTTP 200 and status 1; only then is the device written to the
                // local table.
                if (responseCode == 200 && response.getStatus() == 1) {
                    LovenseToyInfo info = new LovenseToyInfo();
                    info.setToyId(toyId);
                    info.setDeviceName(device.getDeviceName());
                    info.setToyType(device.getToyType());
                    info.setMacAddress(toyId.replace(":", ""));
                    info.setToyBattry(device.getBattery());
                    MyApplication.getAppInstance().getDatabaseHelper().addDeviceDetail(info);
                } else if (response.getMsg() != null) {
                    Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Runs after both success and a rejected reply, so the row is redrawn either way.
                activity.adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.connect_device_failed), Toast.LENGTH_SHORT).show();
                // A network failure also redraws the list, so the row leaves its connecting state.
                activity.adapter.notifyDataSetChanged();
            }
        });
    }
}
