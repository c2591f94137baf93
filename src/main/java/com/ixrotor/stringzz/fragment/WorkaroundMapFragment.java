package com.ixrotor.stringzz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;
import com.ixrotor.stringzz.activity.location.ZoneRadiusResetter;

import app.ui2.MapTouchLayout;

/**
 * The map of a screen that scrolls: its view is covered by a MapTouchLayout, so each touch on the
 * map reaches zoneRadiusResetter before the map handles it.
 */
public class WorkaroundMapFragment extends SupportMapFragment {
    public ZoneRadiusResetter zoneRadiusResetter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        layout.addView(new MapTouchLayout(this, getActivity()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
