package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.model.Package;
import com.ixrotor.stringzz.util.AppUtils;

import listeners.PackageClickListener;

import recycler.ItemViewHolder;
import recycler.ProposalFilter;

import java.util.ArrayList;

/**
 * Lists Package.PackageEntry items in one layout. The list is final, so its contents change only
 * by mutation.
 */
public abstract class PackagesAdapter extends ProposalFilter {

    public final ArrayList items = new ArrayList();
    public final BaseActivity activity;
    public final boolean isSent;

    public PackagesAdapter(BaseActivity activity, boolean isSent) {
        this.activity = activity;
        this.isSent = isSent;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored. All rows share one layout, inflated with no parent.
        View v = LayoutInflater.from(activity).inflate(R.layout.received_sent_packages_item,
                null, false);
        ReceivedSentPackagesAdapter.PackageViewHolder viewHolder = new ReceivedSentPackagesAdapter.PackageViewHolder(v);
        ButterKnife.a(v, viewHolder);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {

        ReceivedSentPackagesAdapter.PackageViewHolder holder = (ReceivedSentPackagesAdapter.PackageViewHolder) itemViewHolder;
        final Package.PackageEntry packageEntry = (Package.PackageEntry) items.get(position);

        String date = AppUtils.formatDateWithPattern(packageEntry.getCreatedAt(), "dd MMM yyyy");

        // Sent entries show the receiver and received ones show the sender. The chosen person must
        // be non-null, because nothing here checks for it.
        if (isSent) {
            holder.tvName.setText(packageEntry.getReceiver().getName() + " - " + date);
            Glide.d(activity).n(packageEntry.getReceiver().getProfileImage())
                    .l(R.drawable.ic_user_default)
                    .C(holder.ivProfile);
        } else {
            holder.tvName.setText(packageEntry.getSender().getName() + " - " + date);
            Glide.d(activity).n(packageEntry.getSender().getProfileImage())
                    .l(R.drawable.ic_user_default)
                    .C(holder.ivProfile);
        }
        // A new listener is created per bind so it carries this row's entry.
        holder.itemView.setOnClickListener(new PackageClickListener(this, packageEntry));
    }

}
