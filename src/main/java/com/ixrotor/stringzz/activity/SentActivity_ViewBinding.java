/*
 * Wires a SentActivity to its inflated layout. The constructor finds each view by resource ID,
 * stores it in the activity's field and gives the three tab views click listeners. Each listener
 * is a SentSubmitClickListener holding the activity and an index: 0 for gift cards, 1 for
 * presents, 2 for packages. The lookup text names submit as the method they serve. Required
 * lookups throw with that text if an ID is missing, and castView throws if the view has another
 * type.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

public class SentActivity_ViewBinding implements Unbinder {
    /**
     * Keeps the clickable tab views on the binding after construction; unbind leaves them and
     * their listeners in place.
     */
    public final View tvGiftcardsView;
    public final View tvPresentsView;
    public final View tvPackagesView;

    public SentActivity_ViewBinding(final SentActivity target, View source) {
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, 2131362827, "field 'toolbar'", Toolbar.class);
        // The one view found here is both cast into the field and given the listener, so the field
        // and the click target are the same object.
        View view = Utils.findRequiredView(source, 2131362955, "field 'tvGiftcards' and method 'submit'");
        target.tvGiftcards = (TextView) Utils.castView(view, 2131362955, "field 'tvGiftcards'", TextView.class);
        this.tvGiftcardsView = view;
        this.tvGiftcardsView.setOnClickListener(new SentSubmitClickListener(target, 0));
        View view2 = Utils.findRequiredView(source, 2131363043, "field 'tvPresents' and method 'submit'");
        target.tvPresents = (TextView) Utils.castView(view2, 2131363043, "field 'tvPresents'", TextView.class);
        this.tvPresentsView = view2;
        this.tvPresentsView.setOnClickListener(new SentSubmitClickListener(target, 1));
        // The unread-count badges are bound between the tabs; onCreate fills or hides them.
        target.tvUnreadPresentCount = (AppCompatTextView) Utils.castView(Utils.findRequiredView(source, 2131363121, "field 'tvUnreadPresentCount'"), 2131363121, "field 'tvUnreadPresentCount'", AppCompatTextView.class);
        View view3 = Utils.findRequiredView(source, 2131363021, "field 'tvPackages' and method 'submit'");
        target.tvPackages = (TextView) Utils.castView(view3, 2131363021, "field 'tvPackages'", TextView.class);
        this.tvPackagesView = view3;
        this.tvPackagesView.setOnClickListener(new SentSubmitClickListener(target, 2));
        target.tvUnreadPackagesCount = (AppCompatTextView) Utils.castView(Utils.findRequiredView(source, 2131363120, "field 'tvUnreadPackagesCount'"), 2131363120, "field 'tvUnreadPackagesCount'", AppCompatTextView.class);
        // Each tab has a container, a list and an empty-list text; submit toggles the containers'
        // visibility.
        target.llGiftCards = (LinearLayout) Utils.castView(Utils.findRequiredView(source, 2131362348, "field 'llGiftCards'"), 2131362348, "field 'llGiftCards'", LinearLayout.class);
        target.rvGiftcards = (RecyclerView) Utils.castView(Utils.findRequiredView(source, 2131362667, "field 'rvGiftcards'"), 2131362667, "field 'rvGiftcards'", RecyclerView.class);
        target.tvNoGiftCards = (TextView) Utils.castView(Utils.findRequiredView(source, 2131362999, "field 'tvNoGiftCards'"), 2131362999, "field 'tvNoGiftCards'", TextView.class);
        target.llPresents = (LinearLayout) Utils.castView(Utils.findRequiredView(source, 2131362384, "field 'llPresents'"), 2131362384, "field 'llPresents'", LinearLayout.class);
        target.rvPresents = (RecyclerView) Utils.castView(Utils.findRequiredView(source, 2131362680, "field 'rvPresents'"), 2131362680, "field 'rvPresents'", RecyclerView.class);
        target.tvNoPresents = (TextView) Utils.castView(Utils.findRequiredView(source, 2131363006, "field 'tvNoPresents'"), 2131363006, "field 'tvNoPresents'", TextView.class);
        target.llPackages = (LinearLayout) Utils.castView(Utils.findRequiredView(source, 2131362375, "field 'llPackages'"), 2131362375, "field 'llPackages'", LinearLayout.class);
        target.rvPackages = (RecyclerView) Utils.castView(Utils.findRequiredView(source, 2131362676, "field 'rvPackages'"), 2131362676, "field 'rvPackages'", RecyclerView.class);
        target.tvNoPackages = (TextView) Utils.castView(Utils.findRequiredView(source, 2131363004, "field 'tvNoPackages'"), 2131363004, "field 'tvNoPackages'", TextView.class);
    }

    /**
     * Does nothing: fields stay assigned and click listeners stay attached after unbind.
     */
    public void unbind() {
    }
}
