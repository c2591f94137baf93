/*
 * Spinner adapter whose mode decides how each row is labelled and what the untyped host holds.
 * Mode 0 serves UpdateProfileActivity with FeelInfo rows, and its getView also records the shown
 * feel as selectedFeel. Modes 1 and above show PunishmentInfo titles in white. For those modes,
 * the closed view reads its title from the host activity's punishmentList rather than from the
 * adapter's own items.
 */
package com.ixrotor.stringzz.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrotor.stringzz.activity.punish.AddPunishmentsActivity;
import com.ixrotor.stringzz.activity.punish.AddPunishmentsCallback;
import com.ixrotor.stringzz.activity.punish.PunishmentsCallback;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.FeelInfo;
import com.ixrotor.stringzz.model.PunishmentInfo;
import com.ixrotor.stringzz.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

// Mode 0 lists feels for UpdateProfileActivity, the other modes list punishments.
public final class DropDownArrayAdapter extends ArrayAdapter {
    public final int mode;
    /**
     * The host type depends on mode: UpdateProfileActivity for 0, PunishmentsCallback for 1 and
     * AddPunishmentsCallback for any other value. A mismatch throws ClassCastException when a row
     * is drawn.
     */
    public final Object host;


    /**
     * Uses android's simple_spinner_item, whose root is a TextView, so the TextView casts on the
     * views from super hold.
     */
    public DropDownArrayAdapter(final APIResponseCallBack host, final Context context, final ArrayList list, final int mode) {
        super(context, android.R.layout.simple_spinner_item, list);
        this.mode = mode;
        this.host = host;
    }

    /**
     * Fixed to mode 0, so the list items must be FeelInfo objects.
     */
    public DropDownArrayAdapter(final UpdateProfileActivity host, final UpdateProfileActivity context, final List list) {
        super(context, android.R.layout.simple_list_item_1, list);
        mode = 0;
        this.host = host;
    }


    @Override
    public View getDropDownView(final int position, final View cnvtView, final ViewGroup prnt) {
        switch (mode) {
            case 0:
                TextView tv0 = (TextView) super.getDropDownView(position, cnvtView, prnt);
                tv0.setTextColor(Color.BLACK);
                FeelInfo feels = (FeelInfo) getItem(position);
                // Only a case-insensitive match with en shows getName; every other app language
                // shows getNameNl.
                if (AppUtils.getAppLanguage((UpdateProfileActivity) host).equalsIgnoreCase("en"))
                    tv0.setText(feels.getName());
                else
                    tv0.setText(feels.getNameNl());
                return tv0;
            case 1:
                TextView tv1 = (TextView) super.getDropDownView(position, cnvtView, prnt);
                tv1.setTextColor(Color.WHITE);
                tv1.setText("" + ((PunishmentInfo) getItem(position)).getTitle());
                return tv1;
            default:
                TextView tv2 = (TextView) super.getDropDownView(position, cnvtView, prnt);
                tv2.setTextColor(Color.WHITE);
                tv2.setText("" + ((PunishmentInfo) getItem(position)).getTitle());
                return tv2;
        }
    }

    @Override
    public View getView(final int position, final View cnvtView, final ViewGroup prnt) {
        switch (mode) {
            case 0:
                TextView tv0 = (TextView) super.getView(position, cnvtView, prnt);
                tv0.setTextColor(Color.WHITE);
                UpdateProfileActivity a = (UpdateProfileActivity) host;
                // Each time the closed spinner view is bound, selectedFeel is updated, so it
                // follows the position the spinner shows. This reads feelsList, which must hold
                // the same items in the same order as the adapter's list.
                a.selectedFeel = (FeelInfo) a.feelsList.get(position);
                if (AppUtils.getAppLanguage(a).equalsIgnoreCase("en"))
                    tv0.setText(a.selectedFeel.getName());
                else
                    tv0.setText(a.selectedFeel.getNameNl());
                return tv0;
            case 1:
                TextView tv1 = (TextView) super.getView(position, cnvtView, prnt);
                tv1.setTextColor(Color.WHITE);
                // The title comes from the activity's punishmentList at the same position, not
                // from getItem, so that list and the adapter's list must stay aligned.
                tv1.setText("" + ((PunishmentInfo) ((AddPunishmentsActivity) ((PunishmentsCallback) host).host).punishmentList.get(position)).getTitle());
                return tv1;
            default:
                TextView tv2 = (TextView) super.getView(position, cnvtView, prnt);
                tv2.setTextColor(Color.WHITE);
                tv2.setText("" + ((PunishmentInfo) ((AddPunishmentsCallback) host).activity.punishmentList.get(position)).getTitle());
                return tv2;
        }
    }
}
