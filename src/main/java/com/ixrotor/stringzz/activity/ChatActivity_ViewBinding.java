/*
 * Binds the chat screen's views into ChatActivity fields by id and gives four of them a
 * ChatSubmitListener. The four clickable views are kept in one array, and each listener takes its
 * index in that array. unbind walks the same array to detach them, so the array is the single list
 * of what was wired.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/**
 * Binds ChatActivity's views by id. The send, upgrade, unblock and profile views call submit
 * through a ChatSubmitListener each.
 */
public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * The order fixes each listener's index: 0 send, 1 upgrade plan, 2 unblock, 3 profile.
     */
    public final View[] clickViews;

    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        // Each find throws at bind time if the id is missing or the view has another type; the
        // "and method 'submit'" text only appears in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rvMessages'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUnblockUser = Utils.findRequiredViewAsType(source, R.id.tv_unblock_user, "field 'tvUnblockUser' and method 'submit'", TextView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", AppCompatEditText.class);
        target.llFrozen = Utils.findRequiredViewAsType(source, R.id.ll_frozen, "field 'llFrozen'", LinearLayout.class);
        target.llUpgradePlan = Utils.findRequiredViewAsType(source, R.id.ll_upgrade_plan, "field 'llUpgradePlan'", LinearLayout.class);
        target.llBlocked = Utils.findRequiredViewAsType(source, R.id.ll_blocked, "field 'llBlocked'", LinearLayout.class);
        target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'llProfile' and method 'submit'", LinearLayout.class);
        target.tvFrozenMessage = Utils.findRequiredViewAsType(source, R.id.tv_frozen_message, "field 'tvFrozenMessage'", AppCompatTextView.class);
        target.tvBlockMessage = Utils.findRequiredViewAsType(source, R.id.tv_block_message, "field 'tvBlockMessage'", AppCompatTextView.class);
        target.tvSubscriptionUpgradeMessage = Utils.findRequiredViewAsType(source, R.id.tv_subscription_upgrade_message, "field 'tvSubscriptionUpgradeMessage'", AppCompatTextView.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
        target.tvUpgradePlan = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_plan, "field 'tvUpgradePlan' and method 'submit'", AppCompatTextView.class);
        target.ivPicker = Utils.findRequiredViewAsType(source, R.id.iv_picker, "field 'ivPicker'", AppCompatImageView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend' and method 'submit'", AppCompatImageView.class);
        // The array must be filled after the finds above, or it would hold nulls and
        // setOnClickListener would throw.
        clickViews = new View[]{target.ivSend, target.tvUpgradePlan, target.tvUnblockUser, target.llProfile};
        for (int i = 0; i < clickViews.length; i++) {
            // Reordering the array changes which index, and so which action, a view's
            // ChatSubmitListener receives.
            clickViews[i].setOnClickListener(new ChatSubmitListener(target, i));
        }
    }

    @Override
    public void unbind() {
        // Only the listeners are detached; the ChatActivity fields still point at their views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
