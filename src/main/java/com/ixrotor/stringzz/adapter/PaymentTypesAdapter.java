/*
 * Lists payment types and marks one row as selected, through three overridden methods that create
 * a holder, fill a holder for a position and report the count. setPaymentTypes replaces the list
 * contents in place and then calls d(). selectedPosition starts at 0, so the first row is marked
 * until the field is changed.
 */
package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.model.PaymentType;

import f0.C_2;
import f0.b0_2;

import java.util.ArrayList;
import java.util.List;

public final class PaymentTypesAdapter extends C_2 {
    public int selectedPosition = 0;
    public final BaseActivity activity;
    /**
     * Created once and never replaced, only cleared and refilled, so the adapter always reads the
     * same list object.
     */
    public final ArrayList paymentTypes = new ArrayList<>();

    public PaymentTypesAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final b0_2 g(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(2131558603, null, false);
        PaymentTypesListAdapter$PaymentTypeViewHolder holder = new PaymentTypesListAdapter$PaymentTypeViewHolder(view);
        ButterKnife.a(view, holder);
        return holder;
    }

    @Override
    public final void f(b0_2 viewHolder, int position) {
        try {
            PaymentTypesListAdapter$PaymentTypeViewHolder holder = (PaymentTypesListAdapter$PaymentTypeViewHolder) viewHolder;
            PaymentType paymentType = (PaymentType) paymentTypes.get(position);
            holder.tvPaymentType.setText("" + paymentType.getName());
            // Case-insensitive substring test: a name such as "Credit Card" shows the subtitle,
            // while "Cash" hides it.
            boolean isCredit = paymentType.getName().toLowerCase().contains("credit");
            if (isCredit) {
                holder.tvPaymentTypeSubTitle.setVisibility(View.VISIBLE);
                holder.tvPaymentTypeSubTitle.setText("" + activity.getString(2131952154));
            } else {
                holder.tvPaymentTypeSubTitle.setVisibility(View.GONE);
            }
            // Only the row at selectedPosition gets the first image, and every other row gets the
            // second. Setting both cases keeps recycled rows correct.
            if (selectedPosition == position) {
                holder.ivSelected.setImageResource(2131231389);
            } else {
                holder.ivSelected.setImageResource(2131231390);
            }
            RequestManager requestManager = Glide.e(activity);
            String iconName = paymentType.getIcon();
            // Icon is stored as a drawable resource name
            int iconId = 0;
            // getIdentifier returns 0 when no drawable has that name, and the catch also leaves 0.
            // Either way, a missing icon reaches the image request as id 0.
            try {
                iconId = activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            ((RequestBuilder) requestManager.m(iconId).l(2131231437)).C(holder.ivIcon);
            // The listener captures this adapter, the position bound here and the constant 1.
            holder.a.setOnClickListener(new com.hbb20.e_2(this, position, 1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final int a() {
      return paymentTypes.size();
    }

    public final void setPaymentTypes(List paymentTypes) {
        try {
            // Clear followed by addAll keeps the same list object. If addAll throws, for example
            // on a null argument, the list stays empty and d() still runs.
            this.paymentTypes.clear();
            this.paymentTypes.addAll(paymentTypes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        d();
    }
}
