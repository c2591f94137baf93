/*
 * ButterKnife binding for NotificationActivity: the constructor looks up each required view in
 * source and stores it in the activity's fields. It keeps the three clickable views in its own
 * fields so their listeners can be removed later. unbind releases everything and may run only once
 * per binding.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/** Binds NotificationActivity's views and sends its tab and mark-all clicks to submit. */
public class NotificationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already released.
     */
    public NotificationActivity target;
    public View notificationsTab;
    public View zoneNotificationsTab;
    public View markAllRead;

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up first as a plain View, so the same reference can take the click listener now
        // and lose it in unbind. castView then checks that the view is a TextView.
        notificationsTab = Utils.findRequiredView(source, R.id.tvNotificationsTab, "field 'tvNotificationsTab' and method 'submit'");
        target.tvNotificationsTab = Utils.castView(notificationsTab, R.id.tvNotificationsTab, "field 'tvNotificationsTab'", TextView.class);
        notificationsTab.setOnClickListener(new NotificationClickListener(target, 0));
        zoneNotificationsTab = Utils.findRequiredView(source, R.id.tvZoneNotificationsTab, "field 'tvZoneNotificationsTab' and method 'submit'");
        target.tvZoneNotificationsTab = Utils.castView(zoneNotificationsTab, R.id.tvZoneNotificationsTab, "field 'tvZoneNotificationsTab'", TextView.class);
        zoneNotificationsTab.setOnClickListener(new NotificationClickListener(target, 1));
        markAllRead = Utils.findRequiredView(source, R.id.tvMarkAllRead, "field 'tvMarkAllRead' and method 'submit'");
        target.tvMarkAllRead = Utils.castView(markAllRead, R.id.tvMarkAllRead, "field 'tvMarkAllRead'", TextView.class);
        markAllRead.setOnClickListener(new NotificationClickListener(target, 2));
        // A missing or wrongly typed view throws at bind time, with the field name in the message,
        // instead of failing later.
        target.tvNoNotifications = Utils.findRequiredViewAsType(source, R.id.tvNoNotifications, "field 'tvNoNotifications'", TextView.class);
        target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rvNotifications, "field 'rvNotifications'", RecyclerView.class);
        target.rvZoneNotifications = Utils.findRequiredViewAsType(source, R.id.rvZoneNotifications, "field 'rvZoneNotifications'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.tvNotificationsTab = null;
        target.tvZoneNotificationsTab = null;
        target.tvMarkAllRead = null;
        target.tvNoNotifications = null;
        target.rvNotifications = null;
        target.rvZoneNotifications = null;
        // Listeners are removed through the kept View references, because the activity's fields
        // were just set to null.
        notificationsTab.setOnClickListener(null);
        zoneNotificationsTab.setOnClickListener(null);
        markAllRead.setOnClickListener(null);
    }
}
