/*
 * Lists devices for the user passed in the "userinfo" extra. The list is fetched with
 * getLovenseDeviceUserListControlByMe in onCreate and again on every onResume, and each reply goes
 * to a ResponseHandler. Broadcasts received through BaseBroadcastActivity update each listed
 * device's online flag by device id. A "giveup" result from request 478 removes the returned
 * device from the list. The toolbar menu offers notifications with an unread badge, and a
 * favourites shortcut that appears only for gender 0.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.LovenseDeviceListControlByMeResponseInfo;
import com.ixrotor.stringzz.model.LovenseMessage;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.model.MessageInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import helpers.IoUtils;

import java.util.ArrayList;

public class SubmissiveWithDevicesToControlActivity extends BaseBroadcastActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_exclusive)
    AppCompatImageView ivExclusive;
    @BindView(R.id.iv_subscription)
    AppCompatImageView ivSubscription;
    @BindView(R.id.iv_favorite)
    AppCompatImageView ivFavorite;
    @BindView(R.id.iv_user_profile)
    CircleImageView ivUserProfile;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rv_devices_to_control)
    RecyclerView rvDevices;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;

    /**
     * Set only when the "userinfo" extra is present. onResume reads its id for the reload.
     */
    public UserInfo userInfo;
    public MultiTypeAdapter deviceAdapter;
    public AppCompatTextView notificationBadge;
    /**
     * Reset to null on every onResume.
     */
    public LovenseDeviceListControlByMeResponseInfo selectedDevice;

    public SubmissiveWithDevicesToControlActivity() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submissive_with_devices);
        ButterKnife.bind(this);
        AppUtils.getUserInfo(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.devices_to_control));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(20, SubmissiveWithDevicesToControlActivity.this));


        ActionDispatcher adapterListener = new ActionDispatcher(23,this);
        MultiTypeAdapter adapter = new MultiTypeAdapter(2);
        // The list starts empty. onActivityResult and onLovenseBroadcast cast every item to
        // LovenseToyInfo, so only items of that type may be put in it.
        adapter.items = new ArrayList<>();
        adapter.activity = SubmissiveWithDevicesToControlActivity.this;
        adapter.listener = adapterListener;
        deviceAdapter=adapter;
        // A grid with a span count of 1, so devices appear in a single column.
        rvDevices.setLayoutManager(new GridLayoutManager(this, 1));
        rvDevices.setAdapter(deviceAdapter);
        if(getIntent()!=null){
            if(getIntent().hasExtra("userinfo")){
                userInfo=(UserInfo)getIntent().getSerializableExtra("userinfo");
                // The avatar load is wrapped so that a failing image load does not stop the rest
                // of the setup.
                try {
                    Glide.with(this).load(userInfo.getAvatar()).into(ivUserProfile);
                }catch (Exception e){e.printStackTrace();}

                runOnUiThread(new ScreenUpdateRunnable(SubmissiveWithDevicesToControlActivity.this,11));
                // onResume sends the same request each time the screen becomes visible, including
                // right after this first creation.
                apiManager.getLovenseDeviceUserListControlByMe(userInfo.getId(), 1,
                        new ResponseHandler(SubmissiveWithDevicesToControlActivity.this,23));
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_and_notification_menu, menu);

        MenuItem searchItem=menu.findItem(R.id.action_search);
        if(canShowMenuItem()) {
            searchItem.setVisible(true);
        }else {
            searchItem.setVisible(false);
        }

        MenuItem notificationItem=menu.findItem(R.id.action_notification);
        View notificationActionView=notificationItem.getActionView();
        notificationBadge=(AppCompatTextView)notificationActionView.findViewById(R.id.badge);

        if (notificationBadge != null) {
            // With no unread notifications the badge is hidden. Otherwise IoUtils.updateBadge
            // fills in the count and the badge is shown. Visibility is changed only when it
            // differs from the current value.
            if(MyApplication.getAppInstance().getUnreadNotificationCount()==0){
                if(notificationBadge.getVisibility()!=View.GONE)
                    notificationBadge.setVisibility(View.GONE);
            }else{
                IoUtils.updateBadge(MyApplication.getAppInstance(),99,notificationBadge);
                if(notificationBadge.getVisibility()!=View.VISIBLE)
                    notificationBadge.setVisibility(View.VISIBLE);
            }
        }
        // The notification item uses a custom action view, which takes the click itself, so the
        // click needs its own listener.
        notificationActionView.setOnClickListener(new MenuActionClickListener(SubmissiveWithDevicesToControlActivity.this,
                notificationItem,8));


        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id){
            // The search item opens favourites, and canShowMenuItem decides whether it is visible
            // at all.
            case R.id.action_search:
                openFavorites();
                return true;
            case R.id.action_notification:
                openNotifications();
                return true;
                default:
                    return  super.onOptionsItemSelected(item);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        selectedDevice=null;
        apiManager.getLovenseDeviceUserListControlByMe(userInfo.getId(), 1,
                new ResponseHandler(SubmissiveWithDevicesToControlActivity.this,23));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 478 carrying an "event" and device details is handled
        // here. A case-insensitive "giveup" removes the first list item with the same id. The loop
        // breaks right after the removal, so no index past the removed item is used.
        if(requestCode == 478){
            if(resultCode==RESULT_OK && data!=null){
                if(data.hasExtra("event")){
                    String event = data.getStringExtra("event");
                    if(data.hasExtra("lovense_device_details")){
                        LovenseToyInfo item = (LovenseToyInfo) data.getSerializableExtra("lovense_device_details");
                        if(event.equalsIgnoreCase("giveup")){
                            for(int i=0; i<deviceAdapter.items.size(); i++){
                                if(item.getId()==((LovenseToyInfo)deviceAdapter.items.get(i)).getId()){
                                    deviceAdapter.items.remove(i);
                                    deviceAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onLovenseBroadcast(LovenseMessage event) {
        // Events with no status are ignored.
        if(event==null || event.getStatus()==null)
            return;
        // Every item whose id matches is updated, because the loop does not break. A status of
        // "online" in any case sets the flag to 1, and any other status, such as "offline", sets
        // it to 0. The list is redrawn once after the loop, whether or not any item matched.
        for(int i=0; i<deviceAdapter.items.size(); i++){
            if(((LovenseToyInfo)deviceAdapter.items.get(i)).getId()==event.getDeviceId()){
                if(event.getStatus().equalsIgnoreCase("online")){
                    ((LovenseToyInfo)deviceAdapter.items.get(i)).setIsActivated(1);
                }else{
                    ((LovenseToyInfo)deviceAdapter.items.get(i)).setIsActivated(0);
                }
            }
        }
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChatBroadcast(MessageInfo chatMessage) {
    }

    /** The favourites shortcut is offered to a dominant user (gender 0), whose favourites they are. */
    public final boolean canShowMenuItem() {
        return PreferenceUtils.getUserInfoFromPreferences(this).getGender() == 0;
    }

    public final void openFavorites() {
        startActivity(new Intent(this, MatchesActivity.class));
    }
}
