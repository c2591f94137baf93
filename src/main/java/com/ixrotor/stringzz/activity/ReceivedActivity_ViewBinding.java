/*
 * Looks up every view ReceivedActivity uses and gives each of the three tab views a
 * ReceivedSubmitClickListener that carries the activity and a number. The listeners are in place
 * as soon as the constructor returns, which the activity's performClick on a tab in onCreate
 * relies on. No other views get listeners.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/**
 * The three tab views take clicks through ReceivedSubmitClickListener (0 gift cards, 1 presents,
 * 2 packages).
 */
public class ReceivedActivity_ViewBinding implements Unbinder {
    public ReceivedActivity_ViewBinding(ReceivedActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each tab's field is set before its listener, because the listener is attached through
        // that same field.
        target.tvGiftcards = Utils.findRequiredViewAsType(source, R.id.tvGiftcards, "field 'tvGiftcards' and method 'submit'", TextView.class);
        // ReceivedActivity.submit, as shown, chooses the tab from the view id, not from these
        // numbers. Its ReceivedListCallback uses another numbering: 0 for gift cards, 1 for
        // packages and 2 for presents.
        target.tvGiftcards.setOnClickListener(new ReceivedSubmitClickListener(target, 0));
        target.tvPresents = Utils.findRequiredViewAsType(source, R.id.tvPresents, "field 'tvPresents' and method 'submit'", TextView.class);
        target.tvPresents.setOnClickListener(new ReceivedSubmitClickListener(target, 1));
        target.tvPackages = Utils.findRequiredViewAsType(source, R.id.tvPackages, "field 'tvPackages' and method 'submit'", TextView.class);
        target.tvPackages.setOnClickListener(new ReceivedSubmitClickListener(target, 2));
        // The badge views are only stored here; ReceivedActivity sets their visibility and text.
        target.tvUnreadGiftCount = Utils.findRequiredViewAsType(source, R.id.tvUnreadGiftCount, "field 'tvUnreadGiftCount'", AppCompatTextView.class);
        target.tvUnreadPresentCount = Utils.findRequiredViewAsType(source, R.id.tvUnreadPresentCount, "field 'tvUnreadPresentCount'", AppCompatTextView.class);
        target.tvUnreadPackagesCount = Utils.findRequiredViewAsType(source, R.id.tvUnreadPackagesCount, "field 'tvUnreadPackagesCount'", AppCompatTextView.class);
        target.llGiftCards = Utils.findRequiredViewAsType(source, R.id.llGiftCards, "field 'llGiftCards'", LinearLayout.class);
        target.llPresents = Utils.findRequiredViewAsType(source, R.id.llPresents, "field 'llPresents'", LinearLayout.class);
        target.llPackages = Utils.findRequiredViewAsType(source, R.id.llPackages, "field 'llPackages'", LinearLayout.class);
        target.rvGiftcards = Utils.findRequiredViewAsType(source, R.id.rvGiftcards, "field 'rvGiftcards'", RecyclerView.class);
        target.rvPresents = Utils.findRequiredViewAsType(source, R.id.rvPresents, "field 'rvPresents'", RecyclerView.class);
        target.rvPackages = Utils.findRequiredViewAsType(source, R.id.rvPackages, "field 'rvPackages'", RecyclerView.class);
        // The empty-list labels are bound here, and ReceivedActivity.onCreate sets their text.
        target.tvNoGiftCards = Utils.findRequiredViewAsType(source, R.id.tvNoGiftCards, "field 'tvNoGiftCards'", TextView.class);
        target.tvNoPresents = Utils.findRequiredViewAsType(source, R.id.tvNoPresents, "field 'tvNoPresents'", TextView.class);
        target.tvNoPackages = Utils.findRequiredViewAsType(source, R.id.tvNoPackages, "field 'tvNoPackages'", TextView.class);
    }

    /**
     * unbind leaves the tab listeners and all fields in place.
     */
    @Override
    public void unbind() {
    }
}
