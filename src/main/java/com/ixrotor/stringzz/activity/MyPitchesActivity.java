/*
 * Lists the pitches the user sent, fetched once in onCreate into a one-column MultiTypeAdapter
 * list. A reply goes through showPitches, which the dominant's pitch screen also uses. A failed
 * request shows the throwable's message in a toast. In every case, either the list or the
 * empty-state text is visible, never both, depending on whether the adapter holds items.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.MyPatchesListResponseInfo;

import java.util.ArrayList;

/** The pitches the submissive sent, newest first. */
public class MyPitchesActivity extends BaseActivity {
    public MultiTypeAdapter adapter;
    public RecyclerView rvPitches;
    public AppCompatTextView tvNoPitches;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pitches);
        Toolbar toolbar = findViewById(R.id.toolbar);
        rvPitches = findViewById(R.id.rv_pitches);
        tvNoPitches = findViewById(R.id.tv_no_pitches);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(2131952101));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(28, this));

        // The constructor argument 6 is passed to MultiTypeAdapter as is; the dominant's screen
        // passes 7.
        adapter = new MultiTypeAdapter(6);
        adapter.activity = this;
        adapter.listener = new ActionDispatcher(0, this);
        // Starts empty, so the empty-state checks work before any reply arrives.
        adapter.items = new ArrayList();
        rvPitches.setLayoutManager(new GridLayoutManager(this, 1));
        rvPitches.setAdapter(adapter);
        apiManager.getMyPitchesList(new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                showPitches(MyPitchesActivity.this, (MyPatchesListResponseInfo) body, adapter, rvPitches, tvNoPitches);
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                // Concatenating with "" turns a null message into the text "null" rather than
                // failing.
                Toast.makeText(MyPitchesActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                // Failure changes no items, so a failure before anything loaded shows the empty
                // text.
                rvPitches.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
                tvNoPitches.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Puts a page of pitches into adapter, or the server's message in a toast. */
    public static void showPitches(BaseActivity activity, MyPatchesListResponseInfo response, MultiTypeAdapter adapter, RecyclerView list, View empty) {
        // Status 1 is success, and only then are the items replaced. On any other status the old
        // items stay, and the server message is shown if it is not null.
        if (response.getStatus() == 1) {
            adapter.setItems(response.getPitchesDataInfo().getListPitches());
        } else if (response.getMsg() != null) {
            Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
        }
        // Visibility follows the adapter, not the response, so a failed status still shows
        // whatever rows were already there.
        list.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
        empty.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
