package com.ixrotor.stringzz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.HomeCallback;
import app.common.ColorScheme;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.DashboardActivity;
import com.ixrotor.stringzz.activity.DominasActivity;
import com.ixrotor.stringzz.activity.MatchesActivity;
import com.ixrotor.stringzz.activity.MyCommandsActivity;
import com.ixrotor.stringzz.activity.MyConnectionsActivity;
import com.ixrotor.stringzz.activity.MyPitchesActivity;
import com.ixrotor.stringzz.activity.MyPitchesDominantActivity;
import com.ixrotor.stringzz.activity.NewMatchingProposalsActivity;
import com.ixrotor.stringzz.activity.PresentsActivity;
import com.ixrotor.stringzz.activity.SelectUserActivity;
import com.ixrotor.stringzz.activity.TopMatchDominasActivity;
import com.ixrotor.stringzz.activity.lovense.MyDevicesActivity;
import com.ixrotor.stringzz.adapter.HomeMenuAdapter;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * Home tab of the dashboard: a grid of menu entries that open the app's screens. Three entries
 * carry the counts that DashboardDataCallback writes into homeAdapter.
 */
public class HomeFragment extends BaseFragment {
    public RecyclerView rvHomeMenu;
    public HomeMenuAdapter homeAdapter;

    /** Entry titles; the adapter matches its badges and enabled rows against these strings. */
    public static final int[] MENU_TITLES = {
            2131952286, 2131952155, 2131952376, 2131952270, 2131952269, 2131952273, 2131951879,
            2131952123, 2131952397, 2131952276, 2131951759, 2131952486, 2131951832, 2131952339,
            2131952337, 2131951791};

    public static final Integer[] MENU_ICONS = {
            R.drawable.ic_menu_chat, R.drawable.ic_menu_presents, R.drawable.ic_menu_proposals,
            R.drawable.ic_menu_matches, R.drawable.ic_menu_connections, R.drawable.ic_menu_commands,
            R.drawable.ic_menu_dominas, R.drawable.ic_menu_zoning, R.drawable.ic_menu_punish,
            R.drawable.ic_menu_punish, R.drawable.ic_menu_presents, R.drawable.ic_menu_presents,
            R.drawable.ic_menu_devices, R.drawable.ic_menu_pitch, R.drawable.ic_menu_pitch,
            R.drawable.ic_menu_dominas};

    /**
     * The adapter lives as long as the fragment object, which the dashboard keeps, so the counts
     * written into it survive the tab being shown again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (homeAdapter != null) {
            return;
        }
        homeAdapter = new HomeMenuAdapter();
        homeAdapter.activity = getActivity();
        homeAdapter.colorScheme = new ColorScheme(this);
        homeAdapter.menuTitles = new String[MENU_TITLES.length];
        for (int i = 0; i < MENU_TITLES.length; i++) {
            homeAdapter.menuTitles[i] = getString(MENU_TITLES[i]);
        }
        homeAdapter.menuIcons = MENU_ICONS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        rvHomeMenu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvHomeMenu.setAdapter(homeAdapter);
        return view;
    }

    /**
     * The arrows page the grid, whose rows are each a third of its height, by one screen.
     */
    public void submit(View view) {
        if (view.getId() == R.id.ivMenuUp) {
            rvHomeMenu.smoothScrollBy(0, -rvHomeMenu.getHeight());
        } else if (view.getId() == R.id.ivMenuDown) {
            rvHomeMenu.smoothScrollBy(0, rvHomeMenu.getHeight());
        }
    }

    /**
     * Opens the screen of the menu entry with this title. The user-selection entries pass their
     * own title as the "for" extra, which SelectUserActivity routes on.
     */
    public void navigateTo(String screen) {
        Intent intent = null;
        if (screen.equalsIgnoreCase(getString(2131952286))) {
            ((DashboardActivity) getActivity()).bottomNavigation.setSelectedItemId(R.id.navigation_chat);
        } else if (screen.equalsIgnoreCase(getString(2131952155))) {
            intent = new Intent(getActivity(), PresentsActivity.class);
        } else if (screen.equalsIgnoreCase(getString(2131952376))) {
            intent = new Intent(getActivity(), NewMatchingProposalsActivity.class);
        } else if (screen.equalsIgnoreCase(getString(2131952270))) {
            intent = new Intent(getActivity(), MatchesActivity.class);
        } else if (screen.equalsIgnoreCase(getString(2131952269))) {
            intent = new Intent(getActivity(), MyConnectionsActivity.class);
        } else if (screen.equalsIgnoreCase(getString(2131952273))) {
            intent = new Intent(getActivity(), MyCommandsActivity.class);
        } else if (screen.equalsIgnoreCase(getString(2131951879))) {
            intent = new Intent(getActivity(), DominasActivity.class);
        } else if (screen.equalsIgnoreCase(getString(2131952123)) || screen.equalsIgnoreCase(getString(2131952397))
                || screen.equalsIgnoreCase(getString(2131952276)) || screen.equalsIgnoreCase(getString(2131951759))) {
            intent = new Intent(getActivity(), SelectUserActivity.class);
            intent.putExtra("for", screen);
        } else if (screen.equalsIgnoreCase(getString(2131952486))) {
            AppUtils.showAlertDialog(getActivity(), 0, screen, getString(R.string.msg_choose_user_to_block),
                    getString(2131952385), getString(2131951769), new HomeCallback(this));
        } else if (screen.equalsIgnoreCase(getString(2131951832))) {
            intent = new Intent(getActivity(), MyDevicesActivity.class);
        } else if (screen.equalsIgnoreCase(getString(2131952339))) {
            // The domina to pitch to is chosen from the top matches, which pass her to PitchYourselfActivity.
            intent = new Intent(getActivity(), TopMatchDominasActivity.class);
        } else if (screen.equalsIgnoreCase(getString(2131952337))) {
            // A dominant's pitches are the ones she received; a submissive's the ones he sent.
            intent = new Intent(getActivity(), userInfo.getUserType() == 2 ? MyPitchesActivity.class : MyPitchesDominantActivity.class);
        } else if (screen.equalsIgnoreCase(getString(2131951791))) {
            intent = new Intent(getActivity(), TopMatchDominasActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
