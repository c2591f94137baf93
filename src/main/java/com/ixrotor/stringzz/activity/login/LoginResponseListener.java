package com.ixrotor.stringzz.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixrotor.stringzz.activity.AppBaseActivity;
import com.ixrotor.stringzz.activity.registration.RegisterVerifyEmailActivity;
import com.ixrotor.stringzz.model.ApiResponse4;
import com.ixrotor.stringzz.model.LoginInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.google.android.gms.internal.measurement.G1_2;

import app.api.ApiCallback;

import tasks.ApiTask;

/**
 * One callback serves three requests, chosen by type: 0 is a resend from the OTP screen, 1 is code
 * verification, and any other value is the first code request from LoginActivity. The activity
 * must be of the matching class, or the cast throws ClassCastException.
 */
public final class LoginResponseListener implements ApiCallback {
    public final int type;
    public final AppBaseActivity activity;

    public LoginResponseListener(AppBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int responseCode, Object response) {
        switch (type) {
            case 0:
                LoginOTPVerificationActivity lotpVerivicationActivity1 = (LoginOTPVerificationActivity) activity;

                // Responses of another class, or with a code other than 200, are dropped without
                // any feedback.
                if (response instanceof ApiResponse4) {

                    ApiResponse4 apiResponse = (ApiResponse4) response;

                    if (responseCode == 200) {
                        if (apiResponse.getStatus() == 1) {
                            lotpVerivicationActivity1.showMessage(apiResponse.getMessage());
                        } else {
                            // A failed status with no message leaves the error view hidden.
                            if (apiResponse.getMessage() != null) {

                                lotpVerivicationActivity1.tvError.setVisibility(View.VISIBLE);
                                lotpVerivicationActivity1.tvError.setText(apiResponse.getMessage());
                            }
                        }
                    }
                }

                break;

            case 1:
                LoginOTPVerificationActivity lotpVerivicationActivity2 = (LoginOTPVerificationActivity) activity;

                if (response instanceof LoginInfo) {

                    // Stored before the status check, so the activity holds the response even when
                    // verification fails.
                    lotpVerivicationActivity2.loginInfo = (LoginInfo) response;

                    if (responseCode == 200) {
                        if (lotpVerivicationActivity2.loginInfo.getStatus() == 1) {
                            // A missing, empty or unverified email sends the user to email
                            // verification with the login info. No token or user data is saved on
                            // this path.
                            if (lotpVerivicationActivity2.loginInfo.getUser().getEmail() == null ||
                                    lotpVerivicationActivity2.loginInfo.getUser().getEmail().length() == 0 ||
                                    lotpVerivicationActivity2.loginInfo.getUser().getEmailVerified() == 0) {
                                Intent intent = new Intent(lotpVerivicationActivity2, RegisterVerifyEmailActivity.class);
                                intent.putExtra("logininfo", lotpVerivicationActivity2.loginInfo);
                                intent.putExtra("from", "LoginOTPVerificationActivity");
                                lotpVerivicationActivity2.startActivity(intent);
                                lotpVerivicationActivity2.finishAffinity();
                            } else {

                                // Stored as "<tokenType> <accessToken>", for example "Bearer abc".
                                String token = lotpVerivicationActivity2.loginInfo.getTokenType() + " " + lotpVerivicationActivity2.loginInfo.getAccessToken();
                                SharedPreferences.Editor tokenEditor = AppUtils.getPreferences(lotpVerivicationActivity2.activity).edit();
                                tokenEditor.putString("token", token);
                                tokenEditor.apply();
                                AppUtils.saveUserInfo(lotpVerivicationActivity2.activity, lotpVerivicationActivity2.loginInfo.getUser());
                                // Language 0 maps to "en"; every other value maps to "nl".
                                AppUtils.saveLanguage(lotpVerivicationActivity2.activity, lotpVerivicationActivity2.loginInfo.getUser().getLanguage() == 0 ? "en" : "nl");

                                AppUtils.saveNotifyMe(lotpVerivicationActivity2.activity, lotpVerivicationActivity2.loginInfo.getUser().getNotifyMe());

                                long locationFrequency = lotpVerivicationActivity2.loginInfo.getUser().getLocationFrequency();
                                SharedPreferences.Editor frequencyEditor = AppUtils.getPreferences(lotpVerivicationActivity2.activity).edit();
                                frequencyEditor.putLong("location_frequency", locationFrequency);
                                frequencyEditor.apply();

                                G1_2.h().d0().g(new ApiTask(16, lotpVerivicationActivity2));
                            }
                        } else {
                            if (lotpVerivicationActivity2.loginInfo.getMessage() != null) {

                                lotpVerivicationActivity2.tvError.setVisibility(View.VISIBLE);
                                lotpVerivicationActivity2.tvError.setText(lotpVerivicationActivity2.loginInfo.getMessage());
                            }
                        }
                    }
                }

                break;

            default:
                LoginActivity loginActivity3 = (LoginActivity) activity;

                if (response instanceof ApiResponse4) {
                    // The try covers only this branch. Any exception is printed, and the screen
                    // stays as it is.
                    try {

                        ApiResponse4 apiResponse = (ApiResponse4) response;

                        if (responseCode == 200) {
                            if (apiResponse.getStatus() == 1) {

                                loginActivity3.showMessage(apiResponse.getMessage());

                                Intent intent = new Intent(loginActivity3,
                                        LoginOTPVerificationActivity.class);
                                intent.putExtra("user_mobile", loginActivity3.phoneNumber);
                                loginActivity3.startActivity(intent);
                                // Cleared after startActivity, so a return to this screen starts
                                // empty. The intent already carries the number.
                                loginActivity3.etPhone.setText("");
                                loginActivity3.phoneNumber = "";

                            } else {
                                if (apiResponse.getMessage() != null) {

                                    loginActivity3.tvError.setVisibility(View.VISIBLE);

                                    loginActivity3.tvError.setText(apiResponse.getMessage());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (responseCode == 500) {
                    Intent intent = new Intent(loginActivity3,
                            LoginOTPVerificationActivity.class);
                    intent.putExtra("user_mobile", loginActivity3.phoneNumber);
                    loginActivity3.startActivity(intent);
                    loginActivity3.etPhone.setText("");
                    loginActivity3.phoneNumber = "";
                }

                break;
        }
    }

    /**
     * No failure is shown to the user. Type 0 does not even log it.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        switch (type) {
            case 0:
                break;
            case 1:
                throwable.printStackTrace();
                break;
            default:
                throwable.printStackTrace();
                break;
        }
    }
}
