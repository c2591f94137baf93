/*
 * Looks up the gift cards list and the toolbar in the given layout and stores them in the
 * activity's fields. No listeners are set, so unbind has nothing to undo; a missing id or a wrong
 * view type makes binding throw.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class GiftCardsActivity_ViewBinding implements Unbinder {
    public GiftCardsActivity_ViewBinding(GiftCardsActivity target, View source) {
        target.rvGiftCards = Utils.findRequiredViewAsType(source, R.id.rvGiftCards, "field 'rvGiftCards'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
