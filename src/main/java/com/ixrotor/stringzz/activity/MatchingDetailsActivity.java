/*
 * Shows how the signed-in user matches a user passed in the "userinfo" extra. onCreate loads the
 * current user through AppUtils, sets up a one-column keyword list, loads the matched user's
 * avatar, posts a refresh task and then asks apiManager for the match details with a
 * ResponseHandler given code 19. Taps on the four column headers flip a Boolean that is passed to
 * one of the adapter's sort methods. Two buttons switch between all keywords and only those rated
 * 6 or more, and each switch ends with a sort by average. The toolbar menu shows an
 * unread-notification badge, plus an item that appears only when hasTargetApp returns true.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import helpers.IoUtils;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MatchingKeywordsAdapter;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MatchingDetailsActivity extends BaseActivity {
    /**
     * Read from AppUtils in onCreate. Its gender picks the wording of the two score headers.
     */
    public UserInfo currentUser;
    /**
     * Assigned only when the intent carries "userinfo". loadProfile and filterResults both
     * dereference it, so they need that extra.
     */
    public UserInfo matchedUser;

    public MatchingKeywordsAdapter keywordAdapter;
    /**
     * Each toggle stays null until its header is first tapped. Zero goes with tv_average and
     * the average sort, One with tv_keyword, Two with tv_note, and Three with tv_feel.
     */
    public Boolean sortToggleZero, sortToggleOne, sortToggleTwo, sortToggleThree;
    /**
     * Assigned in onCreateOptionsMenu. It is null if the action view has no tv_noti_count child.
     */
    public AppCompatTextView notificationBadge;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_show_6_above)
    AppCompatTextView tvShow6AndAbove;
    @BindView(R.id.tv_show_all_results)
    AppCompatTextView tvShowAllResults;
    @BindView(R.id.rv_keywords)
    RecyclerView rvKeywords;
    @BindView(R.id.iv_profile)
    CircleImageView ivProfile;
    @BindView(R.id.iv_right_arrow)
    AppCompatImageView ivRightArrow;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_percentage_details)
    TextView tvPercentageDetails;
    @BindView(R.id.tv_feel)
    TextView tvFeel;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_note)
    TextView tvNote;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.matching_details));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(22, this));

        currentUser = AppUtils.getUserInfo(this);

        keywordAdapter = new MatchingKeywordsAdapter(this);
        // A staggered grid with a span count of 1 in the vertical direction lays the keywords out
        // as a single column.
        rvKeywords.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvKeywords.setAdapter(keywordAdapter);

        // Gender 1 gets your_partner and mine. Any other value, 0 included, gets her and mine_m.
        if (currentUser.getGender() == 1) {
            tvPartner.setText(getString(R.string.your_partner));
            tvMine.setText(getString(R.string.mine));
        } else {
            tvPartner.setText(getString(R.string.her));
            tvMine.setText(getString(R.string.mine_m));
        }
        ivRightArrow.setVisibility(View.GONE);

        // Without the extra, matchedUser stays null and no match request is sent.
        if (getIntent() != null && getIntent().hasExtra("userinfo")) {
            matchedUser = (UserInfo) getIntent().getSerializableExtra("userinfo");
            // The avatar and refresh task are started before the network request, with bySwipe
            // false.
            loadProfile(false);


            apiManager.getMatchDetails(matchedUser.getId(), new ResponseHandler(MatchingDetailsActivity.this, 19));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem itemShowTarget = menu.findItem(R.id.hide);
        if (hasTargetApp()) {
            itemShowTarget.setVisible(true);
        } else {
            itemShowTarget.setVisible(false);
        }

        MenuItem itemShowNotification = menu.findItem(R.id.notification);
        View menuItemView = itemShowNotification.getActionView();

        // The badge lives inside the notification item's custom action view, so it has to be
        // looked up through that view.
        notificationBadge = menuItemView.findViewById(R.id.tv_noti_count);
        if (notificationBadge != null) {
            // A count of 0 hides the badge. Any other count updates it through IoUtils.updateBadge
            // and makes it visible.
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
                if (notificationBadge.getVisibility() != View.GONE) {
                    notificationBadge.setVisibility(View.GONE);
                }
            } else {
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, notificationBadge);
                if (notificationBadge.getVisibility() != View.VISIBLE) {
                    notificationBadge.setVisibility(View.VISIBLE);
                }
            }
        }

        // A custom action view does not pass its clicks to onOptionsItemSelected, so a listener is
        // attached to the view itself.
        menuItemView.setOnClickListener(new MenuActionClickListener(this, itemShowNotification, 18));

        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.notification) {
            openNotifications();
            return true;
        } else if (id == R.id.hide) {
            openTargetApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ButterKnife routes clicks from all six listed views here.
     */
    @OnClick({R.id.tv_show_6_above, R.id.tv_show_all_results, R.id.tv_keyword, R.id.tv_average, R.id.tv_note, R.id.tv_feel})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.tv_show_6_above:
                // Each filter button hides itself and shows the other, so only the choice not in
                // effect can be tapped.
                filterResults(false);
                tvShowAllResults.setVisibility(View.VISIBLE);
                tvShow6AndAbove.setVisibility(View.GONE);
                break;
            case R.id.tv_show_all_results:
                filterResults(true);
                tvShowAllResults.setVisibility(View.GONE);
                tvShow6AndAbove.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_keyword:
                // A toggle that is null or false becomes true, and true becomes false. The first
                // tap therefore always passes true: null becomes true, then false, then true
                // again.
                if (sortToggleOne != null && sortToggleOne) {
                    sortToggleOne = false;
                } else {
                    sortToggleOne = true;
                }

                keywordAdapter.sortByKeywordName(sortToggleOne);
                break;
            case R.id.tv_average:
                // filterResults also sets this toggle to true. After a filter, the first tap here
                // passes false.
                if (sortToggleZero != null && sortToggleZero) {
                    sortToggleZero = false;
                } else {
                    sortToggleZero = true;
                }

                keywordAdapter.sortByAverageMatchingScore(sortToggleZero);
                break;
            case R.id.tv_note:
                if (sortToggleTwo != null && sortToggleTwo) {
                    sortToggleTwo = false;
                } else {
                    sortToggleTwo = true;
                }

                keywordAdapter.sortByPartnerMatchingScore(sortToggleTwo);
                break;
            case R.id.tv_feel:
                if (sortToggleThree != null && sortToggleThree) {
                    sortToggleThree = false;
                } else {
                    sortToggleThree = true;
                }

                keywordAdapter.sortByMyMatchingScore(sortToggleThree);
                break;
        }
    }

    /**
     * Glide loads the avatar with disk caching turned off. bySwipe is passed unchanged to the
     * refresh task.
     */
    public final void loadProfile(boolean bySwipe) {
        Glide.with(this).load(matchedUser.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivProfile);

        // runOnUiThread runs the task at once when called from the main thread, as it is from
        // onCreate.
        runOnUiThread(new MatchingDetailsRefreshTask(MatchingDetailsActivity.this, bySwipe));
    }

    /**
     * With showAll false, only keywords the matched user rated 6 or more are kept. Ratings 4, 6
     * and 9 keep 6 and 9. With showAll true, the matched user's full list is used.
     */
    public final void filterResults(boolean showAll) {
        List<KeywordInfo> lstKeywords = matchedUser.getListKeywords();
        if (!showAll) {
            // Filtering builds a new list, so the matched user's own list keeps every keyword.
            lstKeywords = new ArrayList<>();
            for (int i = 0; i < matchedUser.getListKeywords().size(); i++) {
                if (matchedUser.getListKeywords().get(i).getAnswer() >= 6) {
                    lstKeywords.add(matchedUser.getListKeywords().get(i));
                }
            }
        }

        // The adapter keeps its own list instance; it is cleared and refilled.
        keywordAdapter.addAll(lstKeywords);
        // Concatenating with "" passes a String. Passing an int to setText would be read as a
        // resource id.
        tvAverage.setText("" + matchedUser.getMatchPercent());

        // Every filter ends sorted by the average with true. The toggle is set to match, so the
        // next tap on tv_average sorts with false.
        sortToggleZero = true;
        keywordAdapter.sortByAverageMatchingScore(true);
    }
}
