/*
 * Wires the home tab's views when constructed. It looks up the menu RecyclerView into the fragment
 * and hooks both arrow images with listeners carrying 0 and 1. unbind then undoes all three.
 */
package com.ixrotor.stringzz.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.HomeClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/** Binds the home tab's menu grid and sends its two arrows to HomeFragment.submit. */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until the first unbind; after that it is null, so a second unbind
     * throws.
     */
    public HomeFragment target;
    public View upView;
    public View downView;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.rvHomeMenu = Utils.findRequiredViewAsType(source, R.id.rvHomeMenu, "field 'rvHomeMenu'", RecyclerView.class);
        upView = Utils.findRequiredView(source, R.id.ivMenuUp, "method 'submit'");
        // The up arrow's listener gets 0 and the down arrow's gets 1, so swapping these numbers
        // swaps which arrow reports which value.
        upView.setOnClickListener(new HomeClickListener(target, 0));
        downView = Utils.findRequiredView(source, R.id.ivMenuDown, "method 'submit'");
        downView.setOnClickListener(new HomeClickListener(target, 1));
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rvHomeMenu = null;
        target = null;
        upView.setOnClickListener(null);
        downView.setOnClickListener(null);
    }
}
