/*
 * Binds the voucher payment screen's views into the fields of PaymentMethodsForVoucherActivity and
 * sends taps on the pay-now button to its submit method. The constructor does all of this in one
 * pass, so every field is set before any tap can reach submit.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class PaymentMethodsForVoucherActivity_ViewBinding implements Unbinder {
    public PaymentMethodsForVoucherActivity_ViewBinding(final PaymentMethodsForVoucherActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
        target.rvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rvPaymentMethods, "field 'rvPaymentMethods'", RecyclerView.class);
        target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tvVoucherPrice, "field 'tvVoucherPrice'", AppCompatTextView.class);
        target.tvServiceCost = Utils.findRequiredViewAsType(source, R.id.tvServiceCost, "field 'tvServiceCost'", AppCompatTextView.class);
        target.tvTotalPayable = Utils.findRequiredViewAsType(source, R.id.tvTotalPayable, "field 'tvTotalPayable'", AppCompatTextView.class);
        // The description names both the field and the method, so a missing view's error shows
        // what needs it. findRequiredViewAsType throws rather than returning null when the id is
        // absent.
        target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'submit'", TextView.class);
        // DebouncingOnClickListener ignores further taps until the main thread has handled the
        // first one, so a quick double tap runs submit once.
        target.tvPayNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submit(view);
            }
        });
    }

    /**
     * Nothing is cleared here: the fields and the pay-now listener stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
