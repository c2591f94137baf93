/*
 * Shows another user's profile and turns its buttons into actions: toggling favorite, opening
 * photos, proposing and starting a chat. onCreate takes the user id from a serialized user in the
 * intent, or from a bare id, and asks the API for the full profile. In the bare-id case
 * profileUser stays null until it is set elsewhere, and submit ignores every click while it is
 * null. findTopMatch is a standalone helper over keyword lists.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import java.util.List;

/**
 * Another user's profile, opened with that user in the "userinfo" extra or with the id in
 * "user_id". The profile is fetched (UserProfileCallback 0), shown (ScreenUpdateRunnable) and its
 * best keyword matches are fetched after it (UserProfileCallback 3).
 */
public class UserProfileActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivUserProfile)
    CircleImageView ivUserProfile;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvFeel)
    TextView tvFeel;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivSubscription)
    ImageView ivSubscription;
    @BindView(R.id.ivExclusive)
    ImageView ivExclusive;
    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;
    @BindView(R.id.tvPhotos)
    TextView tvPhotos;
    @BindView(R.id.tvMatchPercentage)
    TextView tvMatchPercentage;
    @BindView(R.id.tvConnections)
    TextView tvConnections;
    @BindView(R.id.tvAboutMe)
    TextView tvAboutMe;
    @BindView(R.id.llLocationFrequency)
    LinearLayout llLocationFrequency;
    @BindView(R.id.tvLocationFrequency)
    TextView tvLocationFrequency;
    @BindView(R.id.llMatch1)
    LinearLayout llMatch1;
    @BindView(R.id.keyword1)
    TextView keyword1;
    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.tvMatch1)
    TextView tvMatch1;
    @BindView(R.id.llMatch2)
    LinearLayout llMatch2;
    @BindView(R.id.keyword2)
    TextView keyword2;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.tvMatch2)
    TextView tvMatch2;
    @BindView(R.id.llMatch3)
    LinearLayout llMatch3;
    @BindView(R.id.keyword3)
    TextView keyword3;
    @BindView(R.id.progress3)
    ProgressBar progress3;
    @BindView(R.id.tvMatch3)
    TextView tvMatch3;
    @BindView(R.id.tvPropose)
    TextView tvPropose;
    @BindView(R.id.tvStartMessage)
    TextView tvStartMessage;

    public UserInfo loggedInUser;
    public UserInfo profileUser;
    public String dateFormat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.profile));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(29, this));

        // The logged-in user and the date-time pattern are read once here and held in public
        // fields.
        loggedInUser = AppUtils.getUserInfo(this);
        dateFormat = AppUtils.getDateTimePattern();
        // With neither extra present, userId stays 0 and the profile request is sent for id 0.
        int userId = 0;
        if (getIntent().hasExtra("userinfo")) {
            // A passed user makes profileUser non-null at once, so the buttons work before the
            // request below returns.
            profileUser = (UserInfo) getIntent().getSerializableExtra("userinfo");
            userId = profileUser.getId();
        } else {
            userId = getIntent().getIntExtra("user_id", 0);
        }
        // Callback mode 0 handles the profile response.
        apiManager.getOtherUserProfile(userId, new UserProfileCallback(this, 0));
    }

    /**
     * The keyword with the highest match, or null for an empty list.
     */
    public static KeywordInfo findTopMatch(List<KeywordInfo> keywords) {
        KeywordInfo top = null;
        // A null list throws NullPointerException here; an empty list skips the loop and returns
        // null.
        for (KeywordInfo keyword : keywords) {
            // The strict greater-than keeps the first of equal matches. For matches 40, 70, 70,
            // the first 70 wins.
            if (top == null || keyword.getMatch() > top.getMatch()) {
                top = keyword;
            }
        }
        return top;
    }

    @OnClick({R.id.ivFavorite, R.id.tvPhotos, R.id.tvPropose, R.id.tvStartMessage, R.id.ivUserProfile})
    public void submit(View view) {
        int id = view.getId();
        // Every action needs the profile, so clicks that arrive before it is known are ignored.
        if (profileUser == null) {
            return;
        }
        if (id == R.id.ivFavorite) {
            // isFavorite 1 means the user is already a favorite, so the tap removes it (callback
            // mode 2). Any other value adds it (mode 1).
            if (profileUser.getIsFavorite() == 1) {
                apiManager.removeFromFavorites(profileUser.getId(), new UserProfileCallback(this, 2));
            } else {
                apiManager.addToFavorites(profileUser.getId(), new UserProfileCallback(this, 1));
            }
        } else if (id == R.id.tvPhotos || id == R.id.ivUserProfile) {
            Intent intent = new Intent(this, UserPhotosActivity.class);
            intent.putExtra("userinfo", profileUser);
            startActivity(intent);
        } else if (id == R.id.tvPropose) {
            // A proposed profile only shows the proposal's state.
            if (profileUser.getIsProposed() == 1) {
                return;
            }
            Intent intent;
            // Users with canNegotiate 1 go to the proposal screen with proposal_type 0; all others
            // go straight to the chat.
            if (profileUser.getCanNegotiate() == 1) {
                intent = new Intent(this, ProposeDetailActivity.class);
                intent.putExtra("proposal_type", 0);
            } else {
                intent = new Intent(this, ChatActivity.class);
            }
            intent.putExtra("userinfo", profileUser);
            startActivity(intent);
        } else if (id == R.id.tvStartMessage) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userinfo", profileUser);
            startActivity(intent);
        }
    }
}
