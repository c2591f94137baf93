/*
 * Handles registration API replies for two screens, with the behaviour fixed by a mode chosen at
 * construction. On the email screen, a sent code reveals the code panel, and an accepted code
 * stores the token and user info and then opens SetPinActivity. On the OTP screen, a successful
 * LoginResponseInfo opens a congratulations dialog for user types 3 and 4 and moves on to email
 * verification for every other type. The handler acts only when the HTTP status is 200 and the
 * body's status is 1. When the status is not 1, a non-null message is shown in the screen's
 * tvError; wrong reply types and other HTTP statuses change nothing.
 */
package com.ixrotor.stringzz.activity.registration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.SetPinActivity;
import com.ixrotor.stringzz.activity.UnAuthBaseActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.LoginResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * Shared reply handler. Mode 0 is the email-code send and mode 1 is the email-code verify, both on
 * RegisterVerifyEmailActivity. Any other mode handles a LoginResponseInfo reply on
 * RegisterOTPVerificationActivity. The activity passed must match the mode or the cast throws.
 */
public final class RegisterResponseCallback implements APIResponseCallBack {

    /**
     * Fixed at construction; it selects both the activity cast and the reply type that onSuccess
     * expects.
     */
    public final int mode;
    /**
     * The screen whose views and fields the reply updates; its type must match mode.
     */
    public final UnAuthBaseActivity activity;

    public RegisterResponseCallback(UnAuthBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void _onError(Throwable e) {}

    private void _onFailure(Throwable e) {}

    @Override
    public final void onFailure(Throwable t) {
        switch (mode) {
            case 0:
            default: {
                return;
            }
            case 1: {
                t.printStackTrace();
                return;
            }
        }
    }

    @Override
    public final void onSuccess(int statusCode, Object response) {
        switch (mode) {
            case 0: {
                RegisterVerifyEmailActivity registerVerifyEmailActivity = ((RegisterVerifyEmailActivity) activity);
                if (response instanceof CommonResponseInfo) {
                    CommonResponseInfo apiResponse4 = (CommonResponseInfo) response;
                    if (statusCode == 200) {
                        if (apiResponse4.getStatus() == 1) {
                            Toast.makeText(registerVerifyEmailActivity, apiResponse4.getMsg(), Toast.LENGTH_SHORT).show();
                            // Leaves the email-entry panel for the code panel; this is the same
                            // visibility set that onCreate uses when an email is already known.
                            registerVerifyEmailActivity.tvError.setVisibility(View.GONE);
                            registerVerifyEmailActivity.llEnterEmail.setVisibility(View.GONE);
                            registerVerifyEmailActivity.llEmailButtons.setVisibility(View.GONE);
                            registerVerifyEmailActivity.tvVerify.setVisibility(View.VISIBLE);
                            registerVerifyEmailActivity.llVerifyEmail.setVisibility(View.VISIBLE);

                            // Fills the text with the activity's email field, which submit sets
                            // from etEmail before the request is sent.
                            registerVerifyEmailActivity.tvAnEmailSent.setText(String.format(
                                    registerVerifyEmailActivity.getString(R.string.an_email_sent_to_email),
                                    registerVerifyEmailActivity.email));
                        } else if (apiResponse4.getMsg() != null) {
                            registerVerifyEmailActivity.tvError.setVisibility(View.VISIBLE);
                            registerVerifyEmailActivity.tvError.setText(apiResponse4.getMsg());
                        }
                    }
                }
                break;
            }
            case 1: {
                RegisterVerifyEmailActivity registerVerifyEmailActivity = ((RegisterVerifyEmailActivity) activity);
                if (response instanceof CommonResponseInfo) {
                    CommonResponseInfo apiResponse4 = (CommonResponseInfo) response;
                    if (statusCode == 200) {
                        if (apiResponse4.getStatus() == 1) {
                            // Marks the email as verified in memory before saveUserInfo, so the
                            // stored user info carries the flag.
                            registerVerifyEmailActivity.loginInfo.getUserInfo().setVerifiedEmail(1);
                            // Stored in the same form, type then a space then token, that this
                            // screen sends as the user value with its requests.
                            String token = registerVerifyEmailActivity.loginInfo.getTokenType() + " " + registerVerifyEmailActivity.loginInfo.getToken();
                            SharedPreferences.Editor edit = AppUtils.getAppPreferences(registerVerifyEmailActivity).edit();
                            edit.putString("token", token);
                            edit.apply();
                            AppUtils.saveUserInfo(registerVerifyEmailActivity, registerVerifyEmailActivity.loginInfo.getUserInfo());

                            // Passes "new_passcode" as pin_type and names this screen as the
                            // origin in from.
                            Intent intent = new Intent(registerVerifyEmailActivity, SetPinActivity.class);
                            intent.putExtra("pin_type", "new_passcode");
                            intent.putExtra("from", "RegisterVerifyEmailActivity");
                            registerVerifyEmailActivity.startActivity(intent);
                            // Finishes this activity and the activities beneath it in the task, so
                            // pressing back on the PIN screen cannot return to registration.
                            registerVerifyEmailActivity.finishAffinity();
                        } else if (apiResponse4.getMsg() != null) {
                            registerVerifyEmailActivity.tvError.setVisibility(View.VISIBLE);
                            registerVerifyEmailActivity.tvError.setText(apiResponse4.getMsg());
                        }
                    }
                }
                break;
            }
            default: {
                // The reply type here is LoginResponseInfo, not CommonResponseInfo, so the other
                // modes' replies never match this branch.
                RegisterOTPVerificationActivity registerOTPVerificationActivity = ((RegisterOTPVerificationActivity) activity);
                if (response instanceof LoginResponseInfo) {
                    LoginResponseInfo loginInfo = (LoginResponseInfo) response;
                    if (statusCode == 200) {
                        if (loginInfo.getStatus() == 1) {
                            // User type 3 gets the first-partner dialog, which shows the couple
                            // code; type 4 gets the second-partner dialog; all other types go on
                            // to email verification.
                            if (registerOTPVerificationActivity.registerUserType == 3) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(registerOTPVerificationActivity);
                                // Back and outside taps cannot dismiss the dialog; it closes only
                                // through its own views.
                                builder.setCancelable(false);
                                // The content root is passed as the parent so that layout params
                                // resolve, with attach false because the AlertDialog takes
                                // ownership of the view.
                                ViewGroup viewGroup = (ViewGroup) registerOTPVerificationActivity
                                        .findViewById(android.R.id.content);
                                View view = LayoutInflater.from(registerOTPVerificationActivity)
                                        .inflate(R.layout.dialog_first_partner_couple, viewGroup, false);
                                builder.setView(view);

                                RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews dialogViews =
                                        registerOTPVerificationActivity.new CongratulationsFirstPartnerDialogViews(loginInfo);
                                // Fills the holder's fields from the inflated view; this must run
                                // before tvCoupleCode is used on the next line.
                                ButterKnife.bind(dialogViews, view);
                                // Concatenating "" makes the couple code a String whatever its
                                // type; for a number, this stops setText from treating it as a
                                // resource id.
                                dialogViews.tvCoupleCode.setText(loginInfo.getUserInfo().getCoupleCode() + "");

                                registerOTPVerificationActivity.firstPartnerDialog = builder.create();
                                registerOTPVerificationActivity.firstPartnerDialog.show();
                            } else if (registerOTPVerificationActivity.registerUserType == 4) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(registerOTPVerificationActivity);
                                builder.setCancelable(false);
                                ViewGroup viewGroup = (ViewGroup) registerOTPVerificationActivity
                                        .findViewById(android.R.id.content);
                                View view = LayoutInflater.from(registerOTPVerificationActivity)
                                        .inflate(R.layout.dialog_second_partner_couple, viewGroup, false);
                                builder.setView(view);

                                // Same build as the type 3 branch, but it uses the second-partner
                                // layout and sets no text.
                                RegisterOTPVerificationActivity.CongratulationsSecondPartnerDialogViews dialogViews =
                                        registerOTPVerificationActivity.new CongratulationsSecondPartnerDialogViews(loginInfo);
                                ButterKnife.bind(dialogViews, view);

                                registerOTPVerificationActivity.secondPartnerDialog = builder.create();
                                registerOTPVerificationActivity.secondPartnerDialog.show();
                            } else {
                                // Other user types continue to email verification with the new
                                // LoginResponseInfo. The "from" value makes back on that screen show the
                                // sign-in warning.
                                Intent intent = new Intent(registerOTPVerificationActivity, RegisterVerifyEmailActivity.class);
                                intent.putExtra("logininfo", loginInfo);
                                intent.putExtra("from", "RegisterOTPVerificationActivity");
                                // The request code 2908 lets the OTP activity recognise this
                                // return in onActivityResult.
                                registerOTPVerificationActivity.startActivityForResult(intent, 2908);
                            }
                        } else if (loginInfo.getMsg() != null) {
                            registerOTPVerificationActivity.tvError.setVisibility(View.VISIBLE);
                            registerOTPVerificationActivity.tvError.setText(loginInfo.getMsg());
                        }
                    }
                }
                break;
            }
        }
    }
}
