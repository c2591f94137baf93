/*
 * Lists pitches in a RecyclerView, showing for each one the sender's nickname and avatar, the
 * title, an optional picture and a relative creation time. It has the same shape as
 * MyPitchesAdapter and reuses the list_item_my_pitch layout. The differences are that the user
 * comes from getFromuser and that the click callback also receives the tapped pitch. Callers
 * append through addAll, which triggers a full refresh, and RecyclerView then binds each row from
 * the item at its position. Failures during binding are printed and swallowed, leaving that row
 * partly filled.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.PitchesInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyPitchesBySubmissivesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list shared with callers through getListPitches; direct edits there do not notify
     * the adapter.
     */
    public List<PitchesInfo> listMatches = new ArrayList<>();
    public Context context;
    public OnPitchClickListener onPitchClickListener;


    /**
     * Both arguments are kept as given. The listener is called on every row tap, so passing null
     * would make taps throw.
     */
    public MyPitchesBySubmissivesAdapter(Context context, OnPitchClickListener onPitchClickListener) {
        this.context = context;
        this.onPitchClickListener = onPitchClickListener;
    }


    public List<PitchesInfo> getListPitches() {
        return listMatches;
    }

    public void addAll(List<PitchesInfo> listMatches) {
        // A null argument throws inside ArrayList.addAll and is swallowed, and
        // notifyDataSetChanged still runs.
        try {
            this.listMatches.addAll(listMatches);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Inflated against the parent without attaching, so the root's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_my_pitch, parent, false);

        return new MyPitchViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        try {
            final MyPitchViewHolder matchesViewHolder = (MyPitchViewHolder) holder;
            final PitchesInfo pitchesInfo = listMatches.get(position);
            // The sender of the pitch, which may be null.
            UserInfo userInfo = pitchesInfo.getFromuser();


            matchesViewHolder.tvPitchDescription.setText("" + pitchesInfo.getTitle());
            // A null user gives "", but a user with a null nickname shows the text "null" through
            // concatenation.
            matchesViewHolder.tvName.setText("" + (userInfo != null ? userInfo.getNickName() : ""));


            // With a null model Glide clears any image left by a recycled row and shows the
            // placeholder.
            Glide.with(this.context).load(userInfo != null ? userInfo.getAvatar() : null)
                    .placeholder(R.drawable.img_user_profile)
                    .into(matchesViewHolder.ivProfile);

            // null and "" both hide the picture block. Any other string is loaded as the picture's
            // source.
            if (pitchesInfo.getPitchMedia() != null && pitchesInfo.getPitchMedia().length() > 0) {
                matchesViewHolder.llPitchPicture.setVisibility(View.VISIBLE);
                Glide.with(this.context).load(pitchesInfo.getPitchMedia())
                        .placeholder(R.drawable.img_user_profile)
                        .into(matchesViewHolder.ivPitchPicture);

            } else {
                matchesViewHolder.llPitchPicture.setVisibility(View.GONE);
            }

            // The creation time is converted in two steps, to a local date string and then to
            // relative text. Errors fall through to the catch below.
            String localDateSeenTime = AppUtils.formatLocalDate(pitchesInfo.getCreatedAt());
            matchesViewHolder.tvPitchTime.setText("" + Utils.covertTimeToText(localDateSeenTime));

            matchesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The pitch is captured at bind time, so the callback gets the item shown even
                    // if positions shift later.
                    onPitchClickListener.onClickPitch("details", pitchesInfo);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the backing list.
        return listMatches.size();
    }


    /**
     * Row holder filled by ButterKnife.bind; its field set matches the MyPitchesAdapter holder id
     * for id.
     */
    public static class MyPitchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pitch_user_profile)
        public CircleImageView ivProfile;

        @BindView(R.id.tv_pitch_user_name)
        public TextView tvName;

        @BindView(R.id.tv_pitch_new_badge)
        public TextView tvNewBadge;

        @BindView(R.id.tv_pitch_time)
        public TextView tvPitchTime;

        @BindView(R.id.tv_pitch_description)
        public TextView tvPitchDescription;

        @BindView(R.id.ll_pitch_picture)
        public LinearLayout llPitchPicture;

        @BindView(R.id.iv_pitch_picture)
        public AppCompatImageView ivPitchPicture;

        /**
         * Binding happens here, during onCreateViewHolder, before any bind call reads the fields.
         */
        public MyPitchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPitchClickListener {

        /**
         * Receives an action type, "details" from this adapter, together with the tapped pitch.
         */
        void onClickPitch(String type, PitchesInfo pitchesInfo);
    }
}
