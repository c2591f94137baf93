/*
 * Looks up the PIN screen's views in source, stores them in the SetPinActivity's fields, then
 * wires listeners. Each clickable view gets a PinSubmitClickListener holding its position in
 * clickViews, and backspace also gets a PinSubmitLongClickListener. unbind removes exactly these
 * listeners again. Every lookup is required, so the layout must contain all the ids.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/**
 * Binds the PIN screen: the title, the five code boxes and the keypad, whose keys all go to submit;
 * a long press on backspace goes to submitlongClick.
 */
public class SetPinActivity_ViewBinding implements Unbinder {
    /**
     * Ordered as the listeners' indices: 0 forgot PIN, 1 to 9 the digits 1 to 9, 10 the digit 0,
     * 11 done, 12 backspace; reordering it changes the index each view passes.
     */
    public final View[] clickViews;
    /**
     * Kept so unbind can remove the long-click listener, which clickViews does not track.
     */
    public final View backspaceView;

    public SetPinActivity_ViewBinding(SetPinActivity target, View source) {
        // Each lookup fails with an error naming the quoted field when the layout lacks the id or
        // the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
        target.tvForgotPIN = Utils.findRequiredViewAsType(source, R.id.tv_forgot_PIN, "field 'tvForgotPIN' and method 'submit'", TextView.class);
        target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tvCode1, "field 'tvCode1'", TextView.class);
        target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tvCode2, "field 'tvCode2'", TextView.class);
        target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tvCode3, "field 'tvCode3'", TextView.class);
        target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tvCode4, "field 'tvCode4'", TextView.class);
        target.tvCode5 = Utils.findRequiredViewAsType(source, R.id.tvCode5, "field 'tvCode5'", TextView.class);
        target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0' and method 'submit'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1' and method 'submit'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2' and method 'submit'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3' and method 'submit'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4' and method 'submit'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5' and method 'submit'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6' and method 'submit'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7' and method 'submit'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8' and method 'submit'", TextView.class);
        target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9' and method 'submit'", TextView.class);
        target.ivBackspace = Utils.findRequiredViewAsType(source, R.id.iv_backspace, "field 'ivBackspace', method 'submit', and method 'submitlongClick'", ImageView.class);
        target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone' and method 'submit'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        // Backspace is in this array too, so it carries both a click and a long-click listener.
        clickViews = new View[]{target.tvForgotPIN, target.tv1, target.tv2, target.tv3, target.tv4, target.tv5,
                target.tv6, target.tv7, target.tv8, target.tv9, target.tv0, target.ivDone, target.ivBackspace};
        for (int i = 0; i < clickViews.length; i++) {
            // A new listener per view, each bound to the same target with its own index.
            clickViews[i].setOnClickListener(new PinSubmitClickListener(target, i));
        }
        backspaceView = target.ivBackspace;
        backspaceView.setOnLongClickListener(new PinSubmitLongClickListener(target));
    }

    @Override
    public void unbind() {
        // Clears every click listener set in the constructor, then the long-click one.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        backspaceView.setOnLongClickListener(null);
    }
}
