/*
 * Links the toy-device row holder's three view fields to their views by id and clears them again
 * on unbind. The holder's ButterKnife.bind call reaches this constructor; a missing or mistyped
 * view throws there, and a second unbind throws because target is already null.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.SquareImageView;

public class LovenseToyDevicesAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
    public LovenseToyDevicesAdapter.DeviceViewHolder target;

    public LovenseToyDevicesAdapter$DeviceViewHolder_ViewBinding(LovenseToyDevicesAdapter.DeviceViewHolder target, View source) {
        this.target = target;

        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.ivLovenseDevice = Utils.findRequiredViewAsType(source, R.id.iv_lovense_device, "field 'ivLovenseDevice'", SquareImageView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    }

    @Override
    public void unbind() {
        LovenseToyDevicesAdapter.DeviceViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes any later unbind call throw.
        this.target = null;

        target.llMain = null;
        target.ivLovenseDevice = null;
        target.tvDeviceName = null;
    }
}
