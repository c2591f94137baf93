package com.ixrotor.stringzz.activity.registration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.AppBaseActivity;
import com.ixrotor.stringzz.activity.SetPinActivity;
import com.ixrotor.stringzz.model.LoginInfo;
import com.ixrotor.stringzz.model.ApiResponse4;
import com.ixrotor.stringzz.util.AppUtils;

import f.h;

import app.api.ApiCallback;

/**
 * Shared reply handler. Mode 0 is the email-code send and mode 1 is the email-code verify, both on
 * RegisterVerifyEmailActivity. Any other mode handles a LoginInfo reply on
 * RegisterOTPVerificationActivity. The activity passed must match the mode or the cast throws.
 */
public final class RegisterResponseCallback implements ApiCallback {

    public final int mode;
    public final AppBaseActivity activity;

    public RegisterResponseCallback(AppBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void _onError(Throwable e) {}

    private void _onFailure(Throwable e) {}

    /**
     * Only mode 1 logs the error. The others drop it, so a failed send leaves the screen unchanged
     * with no message.
     */
    @Override
    public final void onError(Throwable t) {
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
    public final void onResult(int statusCode, Object response) {
        switch (mode) {
            case 0: {
                RegisterVerifyEmailActivity registerVerifyEmailActivity = ((RegisterVerifyEmailActivity) activity);
                if (response instanceof ApiResponse4) {
                    ApiResponse4 apiResponse4 = (ApiResponse4) response;
                    if (statusCode == 200) {
                        if (apiResponse4.getStatus() == 1) {
                            // On send success the code panel replaces the input panel, and the
                            // message shows the address the request was sent to.
                            Toast.makeText(registerVerifyEmailActivity.appContext, apiResponse4.getMessage(), Toast.LENGTH_SHORT).show();
                            registerVerifyEmailActivity.tvError.setVisibility(View.GONE);
                            registerVerifyEmailActivity.llEnterEmail.setVisibility(View.GONE);
                            registerVerifyEmailActivity.llEmailButtons.setVisibility(View.GONE);
                            registerVerifyEmailActivity.tvVerify.setVisibility(View.VISIBLE);
                            registerVerifyEmailActivity.llVerifyEmail.setVisibility(View.VISIBLE);

                            registerVerifyEmailActivity.tvAnEmailSent.setText(String.format(
                                    registerVerifyEmailActivity.getString(R.string.an_email_sent_to_email),
                                    registerVerifyEmailActivity.email));
                        } else if (apiResponse4.getMessage() != null) {
                            registerVerifyEmailActivity.tvError.setVisibility(View.VISIBLE);
                            registerVerifyEmailActivity.tvError.setText(apiResponse4.getMessage());
                        }
                    }
                }
                break;
            }
            case 1: {
                RegisterVerifyEmailActivity registerVerifyEmailActivity = ((RegisterVerifyEmailActivity) activity);
                if (response instanceof ApiResponse4) {
                    ApiResponse4 apiResponse4 = (ApiResponse4) response;
                    if (statusCode == 200) {
                        if (apiResponse4.getStatus() == 1) {
                            // The user is marked verified before being saved, so the stored copy
                            // carries the verified state.
                            registerVerifyEmailActivity.loginInfo.getUser().markVerified();
                            AppBaseActivity context = registerVerifyEmailActivity.appContext;
                            String fullName = registerVerifyEmailActivity.loginInfo.getFirstName() + " " + registerVerifyEmailActivity.loginInfo.getLastName();
                            SharedPreferences.Editor edit = AppUtils.getAppPreferences(context).edit();
                            edit.putString("token", fullName);
                            edit.apply();
                            AppUtils.saveUserInfo(registerVerifyEmailActivity.appContext, registerVerifyEmailActivity.loginInfo.getUser());

                            // Opens SetPinActivity to create a new passcode. finishAffinity closes
                            // this task's registration screens, so back cannot return to them.
                            Intent intent = new Intent(registerVerifyEmailActivity, SetPinActivity.class);
                            intent.putExtra("pin_type", "new_passcode");
                            intent.putExtra("from", "RegisterVerifyEmailActivity");
                            registerVerifyEmailActivity.startActivity(intent);
                            registerVerifyEmailActivity.finishAffinity();
                        } else if (apiResponse4.getMessage() != null) {
                            registerVerifyEmailActivity.tvError.setVisibility(View.VISIBLE);
                            registerVerifyEmailActivity.tvError.setText(apiResponse4.getMessage());
                        }
                    }
                }
                break;
            }
            default: {
                RegisterOTPVerificationActivity registerOTPVerificationActivity = ((RegisterOTPVerificationActivity) activity);
                if (response instanceof LoginInfo) {
                    LoginInfo loginInfo = (LoginInfo) response;
                    if (statusCode == 200) {
                        if (loginInfo.getStatus() == 1) {
                            // User types 3 and 4 get a couple dialog instead of email
                            // verification. The dialog is kept in the activity's
                            // firstPartnerDialog or secondPartnerDialog field.
                            if (registerOTPVerificationActivity.registerUserType == 3) {
                                h builder = new h(registerOTPVerificationActivity);
                                builder.a.k = false;
                                ViewGroup viewGroup = (ViewGroup) registerOTPVerificationActivity
                                        .findViewById(android.R.id.content);
                                View view = LayoutInflater.from(registerOTPVerificationActivity)
                                        .inflate(R.layout.dialog_first_partner_couple, viewGroup, false);
                                builder.setView(view);

                                RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews dialogViews =
                                        registerOTPVerificationActivity.new CongratulationsFirstPartnerDialogViews(loginInfo);
                                ButterKnife.a(view, dialogViews);
                                // Concatenating with "" yields a String. A numeric code passed as
                                // an int would make setText read it as a resource id.
                                dialogViews.tvCoupleCode.setText(loginInfo.getUser().getCoupleCode() + "");

                                registerOTPVerificationActivity.firstPartnerDialog = builder.create();
                                registerOTPVerificationActivity.firstPartnerDialog.show();
                            } else if (registerOTPVerificationActivity.registerUserType == 4) {
                                h builder = new h(registerOTPVerificationActivity);
                                builder.a.k = false;
                                ViewGroup viewGroup = (ViewGroup) registerOTPVerificationActivity
                                        .findViewById(android.R.id.content);
                                View view = LayoutInflater.from(registerOTPVerificationActivity)
                                        .inflate(R.layout.dialog_second_partner_couple, viewGroup, false);
                                builder.setView(view);

                                RegisterOTPVerificationActivity.CongratulationsSecondPartnerDialogViews dialogViews =
                                        registerOTPVerificationActivity.new CongratulationsSecondPartnerDialogViews(loginInfo);
                                ButterKnife.a(view, dialogViews);

                                registerOTPVerificationActivity.secondPartnerDialog = builder.create();
                                registerOTPVerificationActivity.secondPartnerDialog.show();
                            } else {
                                // Other user types continue to email verification with the new
                                // LoginInfo. The "from" value makes back on that screen show the
                                // sign-in warning.
                                Intent intent = new Intent(registerOTPVerificationActivity, RegisterVerifyEmailActivity.class);
                                intent.putExtra("logininfo", loginInfo);
                                intent.putExtra("from", "RegisterOTPVerificationActivity");
                                registerOTPVerificationActivity.startActivityForResult(intent, 2908);
                            }
                        } else if (loginInfo.getMessage() != null) {
                            registerOTPVerificationActivity.tvError.setVisibility(View.VISIBLE);
                            registerOTPVerificationActivity.tvError.setText(loginInfo.getMessage());
                        }
                    }
                }
                break;
            }
        }
    }
}
