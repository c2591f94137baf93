/*
 * Gates the chat attach button: a plan whose messageMedia limit is 0 gets an upgrade dialog,
 * otherwise the click walks through camera permission, then storage access, then the activity's
 * image picker. Each click advances at most one step. Permission requests and the settings screen
 * answer asynchronously to the activity under request codes 488, 489 and 2296. The picker opens
 * only on a click made once both grants are already held. The only state read is the plan limit in
 * Constants and the ChatActivity passed in.
 */
package com.ixrotor.stringzz.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Constants;

public final class ChatAttachClickListener implements View.OnClickListener {

    /**
     * Host screen, used as the context for dialogs, permission checks and requests, and as the
     * owner of the image picker.
     */
    public final ChatActivity activity;

    public ChatAttachClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A messageMedia limit of 0 blocks attachments entirely, and any nonzero value goes on to
        // the permission checks. The dialog's listener is ChatOptionListener built with option 1.
        if (Constants.myPlanLimitResponse.getMyPlanLimit().getMessageMedia() == 0) {
            AppUtils.showAlertDialog(this.activity, 0,
                    this.activity.getString(R.string.this_feature_is_not_available_for_free_plan),
                    this.activity.getString(R.string.no), this.activity.getString(R.string.purchase_now),
                    this.activity.getString(R.string.upgrade_available), new ChatOptionListener(this.activity, 1));
            return;
        }

        ChatActivity activity = this.activity;

        String[] mPermissions = new String[]{Manifest.permission.CAMERA};
        // 0 is PackageManager.PERMISSION_GRANTED, so this tests whether camera access is already
        // held.
        boolean isGranted = ContextCompat.checkSelfPermission(activity, mPermissions[0]) == 0;

        if (!isGranted) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    mPermissions[0])) {
                // When a rationale is due, a toast is shown before the request is made again.
                Toast.makeText(activity, "Allow permission for camera access!", Toast.LENGTH_SHORT)
                        .show();
                ActivityCompat.requestPermissions(activity, mPermissions, 488);
            } else {
                ActivityCompat.requestPermissions(activity, mPermissions, 488);
            }
        } else {
            // check storage access
            isGranted = false;
            // From API 30, storage is judged by all-files access alone. Earlier versions need both
            // read and write granted, so one missing permission keeps isGranted false.
            if (Build.VERSION.SDK_INT >= 30) {
                isGranted = Environment.isExternalStorageManager();
            } else {
                int read = ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                int write = ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if ((read == PackageManager.PERMISSION_GRANTED) && (write == PackageManager.PERMISSION_GRANTED)) {
                    isGranted = true;
                }
            }

            if (!isGranted) {
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        // Opens this app's own all-files access settings page, addressed by a URI
                        // of the form package:<packageName>. The activity receives the outcome
                        // through onActivityResult with code 2296.
                        Intent intent = new Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse(
                                String.format("package:%s",
                                        new Object[]{activity.getApplicationContext().getPackageName()})));
                        activity.startActivityForResult(intent, 2296);
                    } catch (Exception e) {
                        // If the per-app screen cannot be started, the general all-files access
                        // screen is opened instead under the same request code.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        activity.startActivityForResult(intent, 2296);
                    }
                } else {
                    String[] mPermissions1 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};


                    // The rationale is checked only for the write permission, the first array
                    // entry. Both branches request read and write together.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            mPermissions1[0])) {
                        Toast.makeText(activity, "Allow permission for storage access!", Toast.LENGTH_SHORT)
                                .show();
                        ActivityCompat.requestPermissions(activity, mPermissions1, 489);
                    } else {
                        ActivityCompat.requestPermissions(activity, mPermissions1, 489);
                    }
                }

            } else {
                // Reached only when camera and storage access are both granted.
                activity.imagePicker.openChooser(activity);
            }
        }
    }
}
