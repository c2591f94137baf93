/*
 * Shows a single picture from a list of URLs, with the user it belongs to in the toolbar. All
 * extras are read in onCreate before the toolbar and image are set up, and the picture is loaded
 * straight into the image view with Glide.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.UserInfo;

import java.util.ArrayList;

/**
 * Shows one picture of a list (extras "media_list" and "position") with the user it came from
 * (extra "userinfo").
 */
public class ChatMediaActivity extends BaseActivity {
    public Toolbar toolbar;
    public CircleImageView ivProfile;
    public TextView tvName;
    public AppCompatImageView ivMedia;

    public UserInfo user;
    public ArrayList<String> mediaList;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_media);
        toolbar = findViewById(R.id.toolbar);
        ivProfile = findViewById(R.id.iv_profile);
        tvName = findViewById(R.id.tv_name);
        ivMedia = findViewById(R.id.iv_media);

        user = (UserInfo) getIntent().getSerializableExtra("userinfo");
        mediaList = getIntent().getStringArrayListExtra("media_list");
        // With no "position" extra the first item of the list is shown.
        position = getIntent().getIntExtra("position", 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        runOnUiThread(new ScreenUpdateRunnable(this, 2));
        // With no list, or a position at or past its size, the image view is left empty and
        // nothing is loaded; for a list of 3, position 3 is skipped.
        if (mediaList != null && position < mediaList.size()) {
            // The placeholder shows until Glide finishes loading the URL at that position.
            Glide.with(this).load(mediaList.get(position)).placeholder(R.drawable.image_placeholder).into(ivMedia);
        }
    }
}
