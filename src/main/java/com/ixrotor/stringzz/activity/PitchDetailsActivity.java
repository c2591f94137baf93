/*
 * Shows one pitch by reading a PitchesInfo from the "pitch_info" extra. It fills in the sender's
 * name, feel, age, city and avatar, then the pitch's text, time and picture, and opens the
 * sender's profile when the user row is tapped. All of this happens in onCreate, and the pitch
 * field keeps the object for as long as the screen is open.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.PitchesInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

/** One pitch a submissive sent: its sender, text, picture and time; the sender's profile opens. */
public class PitchDetailsActivity extends BaseActivity {
    public PitchesInfo pitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitch_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_pitch));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(9, this));

        // The extra is required: with no "pitch_info" the cast gives null and the next line fails.
        pitch = (PitchesInfo) getIntent().getSerializableExtra("pitch_info");
        UserInfo sender = pitch.getFromuser();
        ((TextView) findViewById(R.id.tvName)).setText("" + sender.getNickName());
        ((TextView) findViewById(R.id.tvFeel)).setText("" + AppUtils.getFeelLabel(this, sender.getFeel()));
        ((TextView) findViewById(R.id.tvAge)).setText(getString(2131951662) + " " + sender.getAge());
        ((TextView) findViewById(R.id.tvCity)).setText("" + sender.getCity());
        // Glide loads the avatar asynchronously, and the placeholder shows until the image
        // arrives.
        Glide.with(this).load(sender.getAvatar()).placeholder(2131231437).into((CircleImageView) findViewById(R.id.ivProfile));
        ((TextView) findViewById(R.id.tvPitchDescription)).setText("" + pitch.getTitle());
        ((TextView) findViewById(R.id.tvPitchTime)).setText("" + AppUtils.timeAgo(AppUtils.formatLocalDate(pitch.getCreatedAt())));
        ImageView ivPitchPicture = findViewById(R.id.ivPitchPicture);
        // A null or empty media path hides the picture view entirely instead of leaving an empty
        // frame.
        if (pitch.getPitchMedia() == null || pitch.getPitchMedia().length() <= 0) {
            ivPitchPicture.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(pitch.getPitchMedia()).placeholder(2131231437).into(ivPitchPicture);
        }
        // The sender taken from the pitch goes into the intent under "userinfo", so the profile
        // shown is the one whose details fill this screen.
        findViewById(R.id.llUser).setOnClickListener(v -> {
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("userinfo", sender);
            startActivity(intent);
        });
    }
}
