/*
 * Sends the row's answer through the activity's API manager. On a confirmed reply it removes the
 * request from the adapter's items and redraws the list. Otherwise it toasts the server's message,
 * when there is one.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.ixrotor.stringzz.adapter.ConnectionAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.LovenseDeviceDetailsWithUserInfo;

/**
 * Accept (kind 0) or reject (kind 1) of a device control request row: the answer is sent as
 * request status 1 or 2, and an answered request leaves the list.
 */
public final class ConnectionActionListener implements View.OnClickListener {
    public final ConnectionAdapter adapter;
    public final LovenseDeviceDetailsWithUserInfo request;
    public final int kind;

    public ConnectionActionListener(ConnectionAdapter adapter, LovenseDeviceDetailsWithUserInfo request, int kind) {
        this.adapter = adapter;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 maps to status 1 and every other kind to status 2, so any kind but 0 counts as a
        // reject.
        adapter.activity.apiManager.acceptOrCancelLovenseDeviceRequest(request.getId(), kind == 0 ? 1 : 2, new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object responseData) {
                BaseResponse response = (BaseResponse) responseData;
                // Both HTTP 200 and response status 1 are needed; for example, code 200 with
                // status 0 keeps the row and shows the message instead.
                if (responseCode == 200 && response.getStatus() == 1) {
                    adapter.items.remove(request);
                    adapter.notifyDataSetChanged();
                } else if (response.getMsg() != null) {
                    Toast.makeText(adapter.activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed call is only logged: the row stays in the list and the user sees
                // nothing.
                throwable.printStackTrace();
            }
        });
    }
}
