/*
 * Connects the icon, label and selection-mark views of one payment-type row to
 * PaymentTypeViewHolder's fields, and nulls them again on unbind(). Each lookup must match the
 * view's id and class, or the holder cannot be built.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class PaymentTypesListAdapter$PaymentTypeViewHolder_ViewBinding implements Unbinder {
  public PaymentTypesListAdapter.PaymentTypeViewHolder target;

  public PaymentTypesListAdapter$PaymentTypeViewHolder_ViewBinding(
      PaymentTypesListAdapter.PaymentTypeViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", AppCompatTextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PaymentTypesListAdapter.PaymentTypeViewHolder target = this.target;
    // Calling unbind() a second time throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvPaymentType = null;
    target.ivSelected = null;
  }
}
