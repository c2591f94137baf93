/*
 * Lists zones in a RecyclerView. Each row shows the zone's name, a green or red marker, its safe
 * or forbidden label, its radius, its action, and whether it triggers on entering, leaving or
 * both. Rows come from listZones: addAll appends to it and removeZone deletes from it by id, and
 * each is followed by a full redraw. Taps on a row, its edit icon and its delete icon go to the
 * OnZoneClickListener passed in at construction, which decides what happens.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.ZoneInfo;

import java.util.ArrayList;
import java.util.List;

public class ZonesAdapter extends RecyclerView.Adapter<ZonesAdapter.ZoneViewHolder> {
    public Context context;
    public List<ZoneInfo> listZones = new ArrayList<>();
    public OnZoneClickListener onZoneClickListener;

    public ZonesAdapter(Context context, OnZoneClickListener onZoneClickListener) {
        super();
        this.context = context;
        this.onZoneClickListener = onZoneClickListener;
    }

    /**
     * Returns the live list. Changes made through it appear only after the caller notifies the
     * adapter.
     */
    public List<ZoneInfo> getListZones() {
        return listZones;
    }

    /**
     * A null argument makes addAll throw NullPointerException, which is caught and printed. The
     * redraw still runs.
     */
    public void addAll(List<ZoneInfo> listMessages) {
        try {
            this.listZones.addAll(listMessages);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Deletes only the first row whose id matches. The break is needed because removing shifts
     * later rows down, so continuing the loop would skip the next index. If nothing matches, the
     * list is unchanged but every row is still redrawn. A null zoneInfo throws inside the try and
     * is printed.
     */
    public void removeZone(ZoneInfo zoneInfo){
        try {
            for (int i = 0; i < listZones.size(); i++) {
                if(zoneInfo.getId() == listZones.get(i).getId()){
                    listZones.remove(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout parameters from the
        // RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_zone, parent, false);
        return new ZoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder viewHolder, int position) {
        final ZoneInfo zoneInfo = listZones.get(position);
        String type;
        // Type 0 is a safe zone. Every other value, not only 1, is treated as forbidden.
        if (zoneInfo.getType() == 0) {
            type = context.getString(R.string.safe);
        } else {
            type = context.getString(R.string.forbidden);
        }

        viewHolder.tvZoneName.setText(zoneInfo.getTitle() + "");
        if (zoneInfo.getType() == 0)
            viewHolder.ivMarker.setImageResource(R.drawable.ic_location_marker_green);
        else
            viewHolder.ivMarker.setImageResource(R.drawable.ic_location_marker_red);

        // The colour follows the same split as the marker. It is chosen by comparing the label
        // with the safe string instead of checking the type number.
        if (type.equalsIgnoreCase(context.getString(R.string.safe))) {
            viewHolder.tvZoneType.setTextColor(ContextCompat.getColor(context, R.color.light_green));
        } else {
            viewHolder.tvZoneType.setTextColor(ContextCompat.getColor(context, R.color.light_red));
        }
        viewHolder.tvZoneType.setText(type+"");
        // Example: a distance of 5 shows the radius label, a space and "5 KM".
        viewHolder.tvRadius.setText(context.getString(R.string.radius) + " " + zoneInfo.getDistance() + " KM");

        String[] arrayActions = context.getResources().getStringArray(R.array.actions);
        // getActionType is used directly as an index into the actions string array. A value
        // outside the array throws ArrayIndexOutOfBoundsException, which this method does not
        // catch.
        String action = arrayActions[zoneInfo.getActionType()];
        viewHolder.tvActionType.setText(action + "");

        String when;
        // 0 means entering and 1 means leaving. Any other value shows both, joined by a slash.
        if (zoneInfo.getWhen() == 0) {
            when = context.getString(R.string.entering);
        } else if (zoneInfo.getWhen() == 1) {
            when = context.getString(R.string.leaving);
        } else {
            when = context.getString(R.string.entering) + "/" + context.getString(R.string.leaving);
        }
        viewHolder.tvWhen.setText(when + "");

        // Each bind replaces all three listeners, so they report the ZoneInfo this row was last
        // bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZoneClickListener.onClick(zoneInfo);
            }
        });

        viewHolder.ivDeleteZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZoneClickListener.onDelete(zoneInfo);
            }
        });

        viewHolder.ivEditZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZoneClickListener.onEdit(zoneInfo);
            }
        });


    }

    @Override
    public int getItemCount() {
        return listZones.size();
    }


    public static class ZoneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_marker)
        public AppCompatImageView ivMarker;

        @BindView(R.id.tv_zone_name)
        public AppCompatTextView tvZoneName;

        @BindView(R.id.tv_radius)
        public AppCompatTextView tvRadius;

        @BindView(R.id.tv_zone_type)
        public AppCompatTextView tvZoneType;

        @BindView(R.id.tv_action_type)
        public AppCompatTextView tvActionType;

        @BindView(R.id.tv_when)
        public AppCompatTextView tvWhen;

        @BindView(R.id.iv_edit_zone)
        public AppCompatImageView ivEditZone;

        @BindView(R.id.iv_delete_zone)
        public AppCompatImageView ivDeleteZone;

        public ZoneViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Callback for the three row actions. Each method receives the ZoneInfo of the tapped row.
     */
    public interface OnZoneClickListener{
        void onClick(ZoneInfo zoneInfo);
        void onEdit(ZoneInfo zoneInfo);
        void onDelete(ZoneInfo zoneInfo);
    }
}
