/*
 * Handles dialog buttons for LocationPermissionActivity, with the action picked by the kind code
 * set at construction. Codes 0 and 2 open this app's details page in system settings. Codes 1, 3
 * and any other value call disableLocation. onResume pairs 0 and 1 in the background-location
 * rationale dialog, and 2 and 3 in the fine-location one.
 */
package location;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LocationPermissionActivity owner;

    public LocationDialogClickListener(LocationPermissionActivity locationPermissionActivity, int i) {
        this.kind = i;
        this.owner = locationPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            // Starts settings through the owner's context field and only logs a failure, while
            // code 2 calls startActivity directly with no catch.
            case 0:
                LocationPermissionActivity locationPermissionActivity = this.owner;
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts("package", name, null) builds a package: URI naming this app,
                    // which the details-settings action uses to choose the page.
                    intent.setData(Uri.fromParts("package", locationPermissionActivity.getPackageName(), (String) null));
                    locationPermissionActivity.context.startActivity(intent);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                LocationPermissionActivity.disableLocation((LocationPermissionActivity) this.owner);
                return;
            case 2:
                LocationPermissionActivity locationPermissionActivity2 = this.owner;
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", locationPermissionActivity2.getPackageName(), (String) null));
                locationPermissionActivity2.startActivity(intent2);
                return;
            default:
                LocationPermissionActivity.disableLocation((LocationPermissionActivity) this.owner);
                return;
        }
    }
}
