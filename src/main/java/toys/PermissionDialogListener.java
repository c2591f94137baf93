package toys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixrotor.stringzz.activity.lovense.AddLovenseDeviceActivity;

/**
 * The Bluetooth permission dialog of the scan screen: kinds 0 and 2 open this app's settings page,
 * 1 and 3 close the dialog.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final AddLovenseDeviceActivity activity;
    public final int kind;

    public PermissionDialogListener(AddLovenseDeviceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0 || kind == 2) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
