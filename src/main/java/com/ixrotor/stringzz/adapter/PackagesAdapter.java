/*
 * Lists package entries, one row per entry, each showing the other party's nickname with the
 * creation date, their avatar, and a click listener. isSent chooses between the receiver and the
 * sender. The class changes its rows only through the public final items list, which must hold
 * Package.PackageEntry objects.
 */
package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.model.Package;
import com.ixrotor.stringzz.util.AppUtils;

import listeners.PackageClickListener;

import java.util.ArrayList;

public abstract class PackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list reference is final and never replaced, so changing rows means changing this list's
     * contents.
     */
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
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is null and no ButterKnife.bind call follows, unlike the gift-card and
        // present holders.
        View v = LayoutInflater.from(activity).inflate(R.layout.received_sent_packages_item,
                null, false);
        ReceivedSentPackagesAdapter.PackageViewHolder viewHolder = new ReceivedSentPackagesAdapter.PackageViewHolder(v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {

        ReceivedSentPackagesAdapter.PackageViewHolder holder = (ReceivedSentPackagesAdapter.PackageViewHolder) itemViewHolder;
        // Throws ClassCastException if the list holds anything other than Package.PackageEntry.
        final Package.PackageEntry packageEntry = (Package.PackageEntry) items.get(position);

        // Formatted as day, abbreviated month and four-digit year.
        String date = AppUtils.formatDateWithPattern(packageEntry.getCreatedAt(), "dd MMM yyyy");

        // Sent rows name the receiver and received rows name the sender. Both users are
        // dereferenced without a null check.
        if (isSent) {
            holder.tvName.setText(packageEntry.getReceiver().getNickName() + " - " + date);
            Glide.with(activity).load(packageEntry.getReceiver().getAvatar())
                    .placeholder(R.drawable.ic_user_default)
                    .into(holder.ivProfile);
        } else {
            holder.tvName.setText(packageEntry.getSender().getNickName() + " - " + date);
            Glide.with(activity).load(packageEntry.getSender().getAvatar())
                    .placeholder(R.drawable.ic_user_default)
                    .into(holder.ivProfile);
        }
        // The listener receives this adapter and the entry.
        holder.itemView.setOnClickListener(new PackageClickListener(this, packageEntry));
    }

}
