/*
 * Shows the numbers 1 to 10 as a row of cells in a RecyclerView. Each bind gives a cell an
 * edge-specific border and a click handler. The handler records the position and tells the hosting
 * MyBDSMProfileActivity to move its selection marker to the cell's screen position. setSelection
 * stores the chosen number and rebinds every cell, and the matching cell clicks itself, so the
 * marker follows the selection. context must be that activity, because the click handler casts it.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.MyBDSMProfileActivity;
import com.ixrotor.stringzz.util.Utils;

public class MyBDMSProfileAdapter extends RecyclerView.Adapter<MyBDMSProfileAdapter.MyBDMSProfileViewHolder> {

    /**
     * Cell values, one per cell; the array length is the item count and decides which cell is the
     * last.
     */
    public int[] mList = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Set to the clicked position but not read in this adapter.
     */
    public int mPosition = 0;
    public Context context;
    /**
     * The bound cell whose value equals this number clicks itself; the default 1 selects the first
     * cell.
     */
    public int selectedAnswer = 1;

    public MyBDMSProfileAdapter(Context context) {
        this.context = context;
    }


    public static class MyBDMSProfileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewLine)
        public ImageView viewLine;
        @BindView(R.id.tvNumber)
        public TextView tvNumber;
        @BindView(R.id.llCl)
        public LinearLayout llCl;

        public MyBDMSProfileViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);


        }
    }


    @NonNull
    @Override
    public MyBDMSProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so the layout_ attributes of the cell's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.profile_layout,null,false);
        MyBDMSProfileViewHolder viewHolder = new MyBDMSProfileViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyBDMSProfileViewHolder holder, final int position) {

        // The cell is reset to 28dp square on every bind because recycled holders are reused.
        holder.tvNumber.setWidth(Utils.convertDpToPx(context,28));
        holder.tvNumber.setHeight(Utils.convertDpToPx(context,28));
        holder.tvNumber.invalidate();
        // Position 0 gets the left border, the last index (9 for ten values) gets the right
        // border, and all others get the center border. viewLine is hidden only on the last cell.
        if (position==0){
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvNumber.setBackgroundResource(R.drawable.bg_trans_stroke_yellow_left);
        }else if (position==mList.length-1){
            holder.viewLine.setVisibility(View.GONE);
            holder.tvNumber.setBackgroundResource(R.drawable.bg_trans_stroke_yellow_right);
        }else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvNumber.setBackgroundResource(R.drawable.bg_trans_stroke_yellow_center);
        }

        holder.tvNumber.setText(String.valueOf(mList[position]));

        holder.tvNumber.setOnClickListener(v -> {
            mPosition = position;
            // post defers the screen-position lookup until after binding, when the cell may not be
            // placed yet.
            holder.llCl.post(() -> {
                int[] loc = new int[2];
                holder.llCl.getLocationOnScreen(loc);
                // x is the cell's left screen edge shifted left by 25dp; for example, a 300px edge
                // with 25dp converting to 50px gives 250.
                float x = loc[0] - Utils.convertDpToPx(context,25);
                ((MyBDSMProfileActivity) context).moveSelectedNumber(String.valueOf(mList[position]), x);
            });

        });

        // The matching cell clicks itself during binding. Rebinding it therefore calls
        // moveSelectedNumber again.
        if (mList[position] == selectedAnswer) {
            holder.tvNumber.performClick();
        }
    }

    /**
     * Rebinding every cell makes the newly matching cell click itself and move the activity's
     * marker.
     */
    public void setSelection(int selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.length;
    }
}
