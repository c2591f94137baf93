/*
 * Shows payment methods as a single-choice list in a RecyclerView. addAll() replaces the data and
 * redraws the list. onBindViewHolder fills each row with its name, its icon and a checked or
 * unchecked radio mark. A tap moves selectedPosition and redraws every row.
 * getSelectedPaymentInfo() then returns the chosen entry.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.PaymentMethodInfo;
import com.ixrotor.stringzz.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PaymentMethodInfo> listPaymentMethods = new ArrayList<>();
    public Context context;
    /**
     * Starts at 0, so the first entry counts as selected before any tap. addAll() does not reset
     * it.
     */
    public int selectedPosition = 0;

    public PaymentTypesListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Throws IndexOutOfBoundsException if the list is empty or has become shorter than
     * selectedPosition.
     */
    public PaymentMethodInfo getSelectedPaymentInfo() {
        return listPaymentMethods.get(selectedPosition);
    }

    /**
     * A null argument fails inside the try after the clear, so the list is left empty and the
     * refresh below still runs.
     */
    public void addAll(List<PaymentMethodInfo> listPaymentMethods) {
        try {
            this.listPaymentMethods.clear();
            this.listPaymentMethods.addAll(listPaymentMethods);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_payment, null, false);
        PaymentTypeViewHolder viewHolder = new PaymentTypeViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            final PaymentTypeViewHolder viewHolder = (PaymentTypeViewHolder) holder;
            final PaymentMethodInfo paymentMethodInfo = listPaymentMethods.get(position);
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            viewHolder.tvPaymentType.setText("" + paymentMethodInfo.getName());
            if (selectedPosition == position) {
                viewHolder.ivSelected.setImageResource(R.drawable.ic_radio_button_checked);
            } else {
                viewHolder.ivSelected.setImageResource(R.drawable.ic_radio_button_unchecked);
            }
            // Glide shows the placeholder drawable until the icon loads into ivIcon.
            Glide.with(context).load(Utils.getImage(context, paymentMethodInfo.getId())).placeholder(R.drawable.img_user_profile).into(viewHolder.ivIcon);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound. Tapping the row that is
                    // already checked does nothing. Otherwise the whole list rebinds so the old
                    // row loses its mark. For example, with 0 selected, a tap on row 2 sets
                    // selectedPosition to 2, row 0 shows unchecked and row 2 shows checked.
                    if (selectedPosition != position) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }

                }
            });
        } catch (Exception e) {
            // Any failure while binding is only printed, so the row can be left partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listPaymentMethods.size();
    }

    public static class PaymentTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public AppCompatImageView ivIcon;
        @BindView(R.id.tv_payment_type)
        public AppCompatTextView tvPaymentType;
        @BindView(R.id.iv_selected)
        public AppCompatImageView ivSelected;

        public PaymentTypeViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through the generated PaymentTypeViewHolder
            // binding. This must run before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }


}
