/*
 * Reads the device and user from the intent, shows the device name, and turns each drag of the
 * seek bar into a vibration command that MyApplication sends to that toy's id. Giving up sends the
 * share id with 0 to the server, and ResponseHandler kind 13 handles the answer. The extras must
 * be present before the listeners are set, since both listeners read deviceDetails.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;

/**
 * Control of one device ("lovense_device_details") of one user ("userinfo"), opened from the list
 * of submissives with devices (ClickHandler tag 15): the seek bar sends the vibration level to the
 * toy, and giving up ends the control (ResponseHandler 13 hands the "giveup" event back).
 */
public class ControlDeviceActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView tvDeviceName;
    public SeekBar sbVibrate;
    public TextView tvGiveUp;
    public LovenseToyInfo deviceDetails;
    public UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_device);
        toolbar = findViewById(R.id.toolbar);
        tvDeviceName = findViewById(R.id.tvDeviceName);
        sbVibrate = findViewById(R.id.sbVibrate);
        tvGiveUp = findViewById(R.id.tvGiveUp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_control_device));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(9, this));
        deviceDetails = (LovenseToyInfo) getIntent().getSerializableExtra("lovense_device_details");
        userInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");
        // A missing "lovense_device_details" extra makes this line throw.
        tvDeviceName.setText("" + deviceDetails.getDeviceName());
        sbVibrate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags send; progress set from code does not reach the toy.
                if (fromUser) {
                    // The level goes as text, so progress 7 sends "Vibrate:7;". Each change the
                    // bar reports during a drag sends one command.
                    MyApplication.sendToDevice(deviceDetails.getToyId(), "Vibrate:" + progress + ";");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        tvGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the share id rather than the toy id, with 0 as the second argument.
                apiManager.acceptOrCancelLovenseDeviceRequest(deviceDetails.getShareLovenseDeviceID(), 0, new ResponseHandler(ControlDeviceActivity.this, 13));
            }
        });
    }
}
