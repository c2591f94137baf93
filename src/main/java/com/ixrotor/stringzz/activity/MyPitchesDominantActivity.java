/*
 * Lists the pitches submissives sent to the dominant, reusing the pitch layout and
 * MyPitchesActivity.showPitches for the reply. A single request is made in onCreate. On failure
 * the list is hidden and the empty text is shown, with no toast.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.MyPatchesListResponseInfo;

import java.util.ArrayList;

/** The pitches submissives sent to the dominant; a tap opens one. */
public class MyPitchesDominantActivity extends BaseActivity {
    public MultiTypeAdapter adapter;
    public RecyclerView rvPitches;
    public AppCompatTextView tvNoPitches;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as MyPitchesActivity, so the ids looked up below are that screen's.
        setContentView(R.layout.activity_my_pitches);
        Toolbar toolbar = findViewById(R.id.toolbar);
        rvPitches = findViewById(R.id.rv_pitches);
        tvNoPitches = findViewById(R.id.tv_no_pitches);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_pitches));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(29, this));

        // Constructor argument 7, where the submissive's screen passes 6.
        adapter = new MultiTypeAdapter(7);
        adapter.activity = this;
        adapter.listener = new ActionDispatcher(0, this);
        adapter.items = new ArrayList();
        rvPitches.setLayoutManager(new GridLayoutManager(this, 1));
        rvPitches.setAdapter(adapter);
        apiManager.getMyPitchesListBySubmissives(new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                MyPitchesActivity.showPitches(MyPitchesDominantActivity.this, (MyPatchesListResponseInfo) body, adapter, rvPitches, tvNoPitches);
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                // Unlike the submissive's screen, failure hides the list outright, whatever the
                // adapter holds.
                rvPitches.setVisibility(View.GONE);
                tvNoPitches.setVisibility(View.VISIBLE);
            }
        });
    }
}
