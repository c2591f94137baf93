/*
 * A tap on a package row opens a message dialog. Its title is the send-package string and its body
 * is the entry's description. Its OK button's callback is empty, so the tap triggers no further
 * action.
 */
package listeners;

import android.view.View;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.adapter.PackagesAdapter;
import com.ixrotor.stringzz.model.Package;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * A sent or received package's row: shows what the package holds.
 */
public final class PackageClickListener implements View.OnClickListener {
    public final PackagesAdapter adapter;
    public final Package.PackageEntry packageEntry;

    public PackageClickListener(PackagesAdapter adapter, Package.PackageEntry packageEntry) {
        this.adapter = adapter;
        this.packageEntry = packageEntry;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = adapter.activity;
        // The dialog takes the activity from the adapter, so the adapter must still hold a live
        // activity when the row is tapped.
        AppUtils.showMessageDialog(activity, activity.getString(R.string.menu_send_package), packageEntry.getDescription(),
                activity.getString(R.string.okay), buttonText -> {
                });
    }
}
