/*
 * Lists installed packages as radio-button rows and lets the user pick one of them. The choice
 * lives in a static field, so every AppsAdapter instance shares it. addAll replaces the list and
 * redraws it. Each call to getItemCount runs checkCurrentHideSetting, which resets the choice to
 * the first package when the chosen one has left the list. A click on a row sets or clears the
 * choice and then rebinds every row, so at most one button shows as checked.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;

import java.util.ArrayList;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<PackageInfo> listPackages;
    /**
     * Static, so it stays set across adapter instances while the process lives; null means no app
     * is chosen.
     */
    public static String selectedPackageName = null;

    public AppsAdapter(Context context) {
        listPackages = new ArrayList<>();
        this.context = context;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not shown until addAll runs again.
     */
    public void addAll(List<PackageInfo> listAllPackages) {
        listPackages.clear();
        listPackages.addAll(listAllPackages);
        notifyDataSetChanged();
    }

    public void setSelectedApp(String packageName) {
        selectedPackageName = packageName;
    }

    public String getSelectedApp() {
        return selectedPackageName;
    }

    // Falls back to the first listed app when the selected package is no longer in the list.
    public final void checkCurrentHideSetting() {
        // The match ignores case, so "Com.Example" counts as "com.example"; with no selection
        // there is nothing to reconcile.
        if (selectedPackageName != null) {
            boolean isInList = false;
            for (int i = 0; i < listPackages.size(); i++) {
                if (listPackages.get(i).packageName.equalsIgnoreCase(selectedPackageName)) {
                    isInList = true;
                    break;
                }
            }

            if (!isInList) {
                // Needs a non-empty list, which getItemCount guarantees by calling this only when
                // size > 0.
                selectedPackageName = listPackages.get(0).packageName;
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_app, null, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            AppViewHolder appViewHolder = (AppViewHolder) holder;

            final PackageInfo appInfo = listPackages.get(position);
            // The label is loaded through PackageManager on every bind rather than cached.
            String appName = appInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            // The tag carries this row's PackageInfo, so the click handler reads the package from
            // the clicked view instead of from a position.
            appViewHolder.chkApp.setTag(appInfo);
            appViewHolder.chkApp.setText("" + appName);

            // The checked state is set on every bind, because a recycled view keeps whatever state
            // it showed last.
            if (selectedPackageName != null && appInfo.packageName.equalsIgnoreCase(selectedPackageName)) {
                appViewHolder.chkApp.setChecked(true);
            } else {
                appViewHolder.chkApp.setChecked(false);
            }

            appViewHolder.chkApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppCompatRadioButton rb = (AppCompatRadioButton) v;

                    // This reads the button's state after the click has applied, so a checked
                    // button selects its package.
                    if (rb.isChecked()) {
                        PackageInfo app = (PackageInfo) rb.getTag();
                        selectedPackageName = app.packageName;
                    } else {
                        selectedPackageName = null;
                    }

                    // Rebinds all rows so that the button of the previously chosen app is redrawn
                    // unchecked.
                    AppsAdapter.this.notifyDataSetChanged();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while binding leaves a blank row with no click listener, rather than
            // data left over from a recycled view.
            if (holder instanceof AppViewHolder) {
                AppCompatRadioButton chkApp = ((AppViewHolder) holder).chkApp;
                chkApp.setOnClickListener(null);
                chkApp.setTag(null);
                chkApp.setText("");
                chkApp.setChecked(false);
            }
        }


    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so the selection is reconciled each time; the size check
        // keeps the get(0) fallback from running on an empty list.
        if (listPackages.size() > 0) {
            checkCurrentHideSetting();
        }
        return listPackages.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chk_app)
        public AppCompatRadioButton chkApp;

        public AppViewHolder(View itemView) {
            super(itemView);
            // Fills chkApp from itemView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
