/*
 * Looks up each id in IDS in the source view and gives it a MoreClickListener carrying its index.
 * It keeps the views so that unbind can remove the listeners again.
 */
package com.ixrotor.stringzz.fragment;

import android.view.View;

import app.ui2.MoreClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/** Sends the clicks of the More tab's ten entries to MoreFragment.submit. */
public class MoreFragment_ViewBinding implements Unbinder {
    /**
     * Each listener's number is its id's position here, so llSupport gets 8 and llLogout 9;
     * reordering the array changes the numbers of every moved entry.
     */
    public static final int[] IDS = {R.id.llMyAccount, R.id.llMyBDSMProfile, R.id.llPrivacySettings,
            R.id.llSubscriptions, R.id.llBlockedUsers, R.id.llFeedback, R.id.llMyPitches,
            R.id.llSuggestDesire, R.id.llSupport, R.id.llLogout};
    public final View[] views = new View[IDS.length];

    public MoreFragment_ViewBinding(MoreFragment target, View source) {
        for (int i = 0; i < IDS.length; i++) {
            // findRequiredView throws IllegalStateException, naming the description, when the
            // layout lacks the id.
            views[i] = Utils.findRequiredView(source, IDS[i], "method 'submit'");
            views[i].setOnClickListener(new MoreClickListener(target, i));
        }
    }

    @Override
    public void unbind() {
        for (View view : views) {
            view.setOnClickListener(null);
        }
    }
}
