/*
 * Shows proposed matches in a one-column list, loading pages from getProposedMatches and appending
 * them to a SubmissiveMatchesAdapter. Each successful page triggers lastSentPitchDetails, handled
 * by ResponseHandler 25. The same call runs again when a screen opened from a row returns
 * RESULT_OK. loadNextPage reads the stored paging response, loading marks a request in flight, and
 * row actions come back through onClickPropose.
 */
package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.SubmissiveMatchesAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.MatchesListResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * The dominas that match the submissive best, paged on scrolling, each with the time left until
 * the user may pitch to her again.
 */
public class TopMatchDominasActivity extends BaseActivity implements SubmissiveMatchesAdapter.OnMatchOptionsClickListener {
    public SubmissiveMatchesAdapter adapter;
    /**
     * The last answer; loadNextPage reads its current page, so one response must be stored first.
     */
    public MatchesListResponseInfo paging;
    /**
     * True while a page request is out; both callbacks clear it.
     */
    public boolean loading;
    public RecyclerView rvDominas;
    public AppCompatTextView tvNoDominas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_match_dominas);
        Toolbar toolbar = findViewById(R.id.toolbar);
        rvDominas = findViewById(R.id.rv_dominas);
        tvNoDominas = findViewById(R.id.tv_no_dominas);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(2131952642));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(24, this));

        adapter = new SubmissiveMatchesAdapter(this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvDominas.setLayoutManager(layoutManager);
        rvDominas.setAdapter(adapter);
        rvDominas.addOnScrollListener(new PaginationScrollListener2(this, 6, layoutManager));
        // The first page; the adapter is not cleared here, so page 1 loads into the empty list.
        load(1);
    }

    public void loadNextPage() {
        // Asks for the page after the stored one: current page 2 loads page 3.
        load(paging.getProposedList().getCurrentPage() + 1);
    }

    private void load(int page) {
        loading = true;
        apiManager.getProposedMatches("", "match", page, new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                loading = false;
                // Stored before the status check, so an error answer also becomes the page
                // reference for loadNextPage.
                paging = (MatchesListResponseInfo) body;
                if (paging.getStatus() == 1) {
                    // New rows are appended after the ones already shown.
                    adapter.addAll(paging.getProposedList().getListMatches());
                    // The last pitch sets the time each domina can be pitched to again.
                    apiManager.lastSentPitchDetails(1, new ResponseHandler(TopMatchDominasActivity.this, 25));
                } else if (paging.getMsg() != null) {
                    Toast.makeText(TopMatchDominasActivity.this, "" + paging.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // The list and empty text are switched after every answer, whatever its status.
                rvDominas.setVisibility(adapter.listMatches.isEmpty() ? View.GONE : View.VISIBLE);
                tvNoDominas.setVisibility(adapter.listMatches.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable throwable) {
                loading = false;
                throwable.printStackTrace();
                // Errors show the exception's localized message; the rows already shown stay.
                Toast.makeText(TopMatchDominasActivity.this, "" + throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                rvDominas.setVisibility(adapter.listMatches.isEmpty() ? View.GONE : View.VISIBLE);
                tvNoDominas.setVisibility(adapter.listMatches.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClickPropose(String option, UserInfo userInfo) {
        Intent intent = null;
        if (option.equalsIgnoreCase("pitch")) {
            intent = new Intent(this, PitchYourselfActivity.class);
        } else if (option.equalsIgnoreCase("profile")) {
            intent = new Intent(this, UserProfileActivity.class);
        } else if (option.equalsIgnoreCase("match")) {
            intent = new Intent(this, MatchingDetailsActivity.class);
        } else if (option.equalsIgnoreCase("chat")) {
            intent = new Intent(this, ChatActivity.class);
        } else if (option.equalsIgnoreCase("notes")) {
            intent = new Intent(this, AddNotesActivity.class);
        } else if (option.equalsIgnoreCase("block")) {
            AppUtils.showAlertDialog(this, 0, String.format(getString(R.string.block_user_title), userInfo.getNickName()),
                    getString(R.string.block_user_message), getString(R.string.proceed), getString(R.string.cancel),
                    new StringActionHandler(this, userInfo, -1));
        } else if (option.equalsIgnoreCase("unblock")) {
            apiManager.unblockUser(userInfo.getId(), new TopMatchDominasCallback(this, userInfo, 1));
        }
        if (intent != null) {
            intent.putExtra("userinfo", userInfo);
            startActivityForResult(intent, 364);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from a row's screen with RESULT_OK, the last pitch details are fetched again, as
        // after each page, to refresh the times shown.
        if (requestCode == 364 && resultCode == Activity.RESULT_OK) {
            apiManager.lastSentPitchDetails(1, new ResponseHandler(this, 25));
        }
    }
}
