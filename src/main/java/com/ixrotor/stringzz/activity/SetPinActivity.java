/*
 * A five-digit PIN screen that works in four modes, chosen by the "pin_type" extra: set a new PIN,
 * confirm it, log in, or check the current PIN before changing it. Keypad taps fill five boxes
 * from left to right, and the done button joins the boxes into one string and acts on it by mode.
 * Changing a PIN chains instances of this same activity through startActivityForResult: current,
 * then new, then repeat. The PIN travels in the "PIN" extra and "from" is passed along unchanged.
 * When a child returns RESULT_OK, each waiting parent also sets RESULT_OK and finishes, so the
 * whole chain closes.
 */
package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.location.LocationActivity;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

public class SetPinActivity extends BaseActivity  {

    /**
     * In repeat mode pinValue holds the first entry, read from the "PIN" extra. In the other modes
     * it holds the latest joined entry. The pinDigit fields copy the five boxes when done is
     * pressed, and clearPin sets them back to "".
     */
    public String pinValue,pinDigit1,pinDigit2,pinDigit3,pinDigit4,pinDigit5;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_forgot_PIN)
    TextView tvForgotPIN;

    @BindView(R.id.tvCode1)
    TextView tvCode1;
    @BindView(R.id.tvCode2)
    TextView tvCode2;
    @BindView(R.id.tvCode3)
    TextView tvCode3;
    @BindView(R.id.tvCode4)
    TextView tvCode4;
    @BindView(R.id.tvCode5)
    TextView tvCode5;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.iv_backspace)
    ImageView ivBackspace;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * The "from" extra, passed unchanged to each next PIN screen this one starts.
     */
    public String source;
    /**
     * One of the four mode strings. It stays null when the extra is absent, and then done only
     * validates the entry and does nothing else.
     */
    public String pinType;
    /**
     * These two codes tell onActivityResult which child screen returned. Both are handled the same
     * way.
     */
    private static  final int REQUEST_CODE_NEW_PIN=6574;
    private static  final int REQUEST_CODE_REPEAT_NEW_PIN=8675;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pin);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(new BackPressClickListener(18, SetPinActivity.this));
        if(getIntent()!=null){
            // Only login mode shows forgot-PIN, and both login and current modes hide the note.
            // Any other pin_type value leaves the layout as inflated.
            if(getIntent().hasExtra("pin_type")){
                pinType=getIntent().getStringExtra("pin_type");
                if(pinType.equals("new_passcode")){
                    tvForgotPIN.setVisibility(View.GONE);
                    tvtitle.setText(""+getString(R.string.set_new_pin));
                }else if(pinType.equals("repeat_new_passcode")){
                    tvForgotPIN.setVisibility(View.GONE);
                    tvtitle.setText(""+getString(R.string.confirm_pin));
                    // Repeat mode needs the first entry to compare against, and that entry only
                    // arrives through this extra.
                    if(getIntent().hasExtra("PIN"))
                        pinValue=getIntent().getStringExtra("PIN");
                }else if(pinType.equals("login_passcode")){
                    tvForgotPIN.setVisibility(View.VISIBLE);
                    tvtitle.setText(""+getString(R.string.enter_passcode));
                    tvNote.setVisibility(View.GONE);
                }else if(pinType.equals("current_passcode")){
                    tvForgotPIN.setVisibility(View.GONE);
                    tvtitle.setText(""+getString(R.string.enter_current_passcode));
                    tvNote.setVisibility(View.GONE);
                }

            }
            if(getIntent().hasExtra("from")){
                source=getIntent().getStringExtra("from");
            }
        }
    }

    /**
     * A single handler serves the digits, backspace, done and forgot-PIN. ButterKnife sends clicks
     * on the listed ids here, and the switch on the view id picks the action.
     */
    @OnClick({R.id.tv_forgot_PIN, R.id.tv_1,
            R.id.tv_2, R.id.tv_3,
            R.id.tv_4, R.id.tv_5,
            R.id.tv_6, R.id.tv_7,
            R.id.tv_8, R.id.tv_9,
            R.id.tv_0, R.id.iv_done,
            R.id.iv_backspace})
    public void submit(View view){
        String tag;
        switch (view.getId()) {
            case R.id.tv_forgot_PIN:

                // Asks the server for a PIN reset. The reply is handled by SetPinCallback, not
                // here.
                SetPinCallback forgotPinListener = new SetPinCallback(this, 0);
                apiManager.forgotPIN(forgotPinListener);

                break;

            case R.id.iv_done:

                // Hidden first, so an old error message goes away once the new entry passes.
                tvError.setVisibility(View.INVISIBLE);

                pinDigit1=tvCode1.getText().toString();
                pinDigit2=tvCode2.getText().toString();
                pinDigit3=tvCode3.getText().toString();
                pinDigit4=tvCode4.getText().toString();
                pinDigit5=tvCode5.getText().toString();

                boolean isValid=true;

                // All five boxes must be filled. For example, boxes "1","2","3","","" fail here,
                // and no mode action runs.
                if(pinDigit1.length()==0 || pinDigit2.length()==0 || pinDigit3.length()==0 ||pinDigit4.length()==0 ||pinDigit5.length()==0 ){

                    tvError.setText(getString(R.string.set_valid_pin));
                    isValid=false;
                }
                if(!isValid){
                    tvError.requestFocus();
                    tvError.setVisibility(View.VISIBLE);
                }
                if(isValid && pinType!=null){
                    if( pinType.equals("new_passcode")){


                        // For example, digits 1,2,3,4,5 give "12345", which the confirm screen
                        // receives as its "PIN" extra.
                        pinValue=(pinDigit1+pinDigit2+pinDigit3+pinDigit4+pinDigit5);

                        Intent obj = new Intent(this, SetPinActivity.class);
                        obj.putExtra("pin_type", "repeat_new_passcode");
                        obj.putExtra("PIN", pinValue);
                        obj.putExtra("from", source);
                        // Started for a result, so that when the confirm screen finishes with
                        // RESULT_OK, onActivityResult finishes this screen too.
                        startActivityForResult(obj, REQUEST_CODE_REPEAT_NEW_PIN);

                    }else if( pinType.equals("repeat_new_passcode")) {

                        String pin2=(pinDigit1+pinDigit2+pinDigit3+pinDigit4+pinDigit5);

                        // A mismatch such as "12345" against "12354" shows the error and empties
                        // the boxes, and the user types the confirmation again on the same screen.
                        if (!pinValue.equals(pin2)){


                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText(getText(R.string.pin_does_not_match));

                            clearPin();
                            return;
                        }

                        SetPinCallback storePinListener = new SetPinCallback(this, 1);
                        // The PIN is sent to the server only after both entries match. The outcome
                        // goes to SetPinCallback.
                        apiManager.storeUserPIN(pinValue, storePinListener);

                    }else if( pinType.equals("login_passcode")) {
                        pinValue=(pinDigit1+pinDigit2+pinDigit3+pinDigit4+pinDigit5);

                        // Compares the entry with the PIN stored through AppUtils. A wrong PIN
                        // clears the boxes and keeps the user here.
                        if(!pinValue.equals(AppUtils.getUserAttribute(this))){
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText(getText(R.string.pin_does_not_match));
                            clearPin();
                            return;
                        }

                        Intent nextActivityIntent;

                        // Routing after login: no profile type (feel) goes to profile setup, and a
                        // user whose questionnaire answers are all 0 goes to MyBDSMProfileActivity.
                        // Anyone else goes by the hide-button setting and the location permission.
                        UserInfo obj= AppUtils.getUserInfo(SetPinActivity.this);
                        if(obj.getFeel()==null||obj.getFeel().length()==0){
                            nextActivityIntent=new Intent(this,StartUpdateProfileActivity.class);
                        }else {
                            boolean isMaster=false;
                            // Any answered question marks the user as master. An empty answer list
                            // leaves isMaster false.
                            for (int i=0;i<obj.getListQuestionAnswers().size();i++){
                                if(obj.getListQuestionAnswers().get(i).getAnswer()!=0){
                                    isMaster=true;break;
                                }
                            }
                            if(!isMaster){
                                nextActivityIntent=new Intent(this, MyBDSMProfileActivity.class);
                            }else {

                                // The user info is read again here. A null hide value goes to
                                // hide-button setup. Otherwise a location-permission value of 0
                                // goes to the dashboard and any other value goes to the location
                                // screen.
                                if(AppUtils.getUserInfo(SetPinActivity.this).getHideVal()==null)
                                    nextActivityIntent=new Intent(this, ConfigureHideButtonActivity.class);
                                else if(AppUtils.getUserInfo(SetPinActivity.this).getHasLocationPermission()==0)
                                    nextActivityIntent=new Intent(this, DashboardActivity.class);
                                else
                                    nextActivityIntent=new Intent(this, LocationActivity.class);


                            }
                        }


                        startActivity(nextActivityIntent);
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so back cannot return to the PIN or splash screens.
                        finishAffinity();
                    }else if( pinType.equals("current_passcode")) {
                        pinValue=(pinDigit1+pinDigit2+pinDigit3+pinDigit4+pinDigit5);
                        if(!pinValue.equals(AppUtils.getUserAttribute(this))){
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText(getText(R.string.pin_does_not_match));
                            clearPin();
                            return;
                        }else {
                            // Once the current PIN is verified, the new-PIN screen opens for a
                            // result, and a successful change then closes this screen as well.
                            Intent obj = new Intent(this, SetPinActivity.class);
                            obj.putExtra("pin_type", "new_passcode");
                            obj.putExtra("PIN", pinValue);
                            obj.putExtra("from", source);
                            startActivityForResult(obj, REQUEST_CODE_NEW_PIN);
                        }

                    }
                }

                break;

            case R.id.tv_0:

            case R.id.tv_1:

            case R.id.tv_2:

            case R.id.tv_3:

            case R.id.tv_4:

            case R.id.tv_5:

            case R.id.tv_6:

            case R.id.tv_7:

            case R.id.tv_8:

            case R.id.tv_9:

                // The digit comes from the view's tag, not its text, so each digit view must carry
                // a String tag. It fills the first empty box, and once all five are full further
                // taps are ignored.
                tag = (String)view.getTag();
                if(tvCode1.getText().length()==0){
                    tvCode1.setText(tag);
                }
                else if(tvCode2.getText().length()==0){
                    tvCode2.setText(tag);
                }else if(tvCode3.getText().length()==0){
                    tvCode3.setText(tag);
                }else if(tvCode4.getText().length()==0){
                    tvCode4.setText(tag);
                }else if(tvCode5.getText().length()==0){
                    tvCode5.setText(tag);
                }

                break;

            case R.id.iv_backspace:
                // Clears the last filled box, working back from box 5. When all boxes are empty it
                // does nothing.
                if(tvCode5.getText().length() > 0 ){
                    tvCode5.setText("");
                }else if(tvCode4.getText().length() > 0 ){
                    tvCode4.setText("");
                }
                else if(tvCode3.getText().length() > 0 ){
                    tvCode3.setText("");
                }
                else if(tvCode2.getText().length() > 0 ){
                    tvCode2.setText("");
                }
                else if(tvCode1.getText().length() > 0 ){
                    tvCode1.setText("");
                }
                break;
        }
    }

    /**
     * A long press on backspace clears the whole entry at once.
     */
    @OnLongClick({R.id.iv_backspace})
    public void submitlongClick(View view){

        switch (view.getId()) {
            case R.id.iv_backspace:
                clearPin();
                break;
            default:
                break;
        }
    }

    /**
     * Empties both the boxes and the cached digit fields. It is used after a mismatch and on a
     * long press of backspace.
     */
    public final void clearPin() {
        tvCode1.setText("");
        tvCode2.setText("");
        tvCode3.setText("");
        tvCode4.setText("");
        tvCode5.setText("");

        pinDigit1=pinDigit2=pinDigit3=pinDigit4=pinDigit5="";
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK closes this screen. Any other result, such as the child being backed out,
        // leaves this screen open for another try.
        if(requestCode==REQUEST_CODE_NEW_PIN){

            if(resultCode==RESULT_OK){

                setResult(Activity.RESULT_OK);
                finish();
            }
        }else if(requestCode==REQUEST_CODE_REPEAT_NEW_PIN){

            if(resultCode==RESULT_OK){

                setResult(Activity.RESULT_OK);
                finish();
            }

        }


    }
}
