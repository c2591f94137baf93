/*
 * Receives server replies for the login flow and updates the screen that made the request, picked
 * by the type given at construction. Type 0 handles a resend-code reply and type 1 a verify-code
 * reply; both expect a LoginOTPVerificationActivity. Any other type handles the first send-code
 * reply from LoginActivity. A successful verification either sends the user on to email
 * verification or stores the token and user settings and then asks Firebase for a messaging token.
 */
package com.ixrotor.stringzz.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixrotor.stringzz.activity.UnAuthBaseActivity;
import com.ixrotor.stringzz.activity.registration.RegisterVerifyEmailActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.LoginResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.google.firebase.messaging.FirebaseMessaging;

import tasks.ApiTask;

public final class LoginResponseListener implements APIResponseCallBack {
    /**
     * The activity is cast to a concrete class according to this value, so a type paired with the
     * wrong activity throws ClassCastException on success.
     */
    public final int type;
    public final UnAuthBaseActivity activity;

    public LoginResponseListener(UnAuthBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int responseCode, Object response) {
        switch (type) {
            case 0:
                LoginOTPVerificationActivity lotpVerivicationActivity1 = (LoginOTPVerificationActivity) activity;

                if (response instanceof CommonResponseInfo) {

                    CommonResponseInfo apiResponse = (CommonResponseInfo) response;

                    // Replies with a code other than 200 are ignored here without any message to
                    // the user.
                    if (responseCode == 200) {
                        if (apiResponse.getStatus() == 1) {
                            // A status of 1 means success; any other status shows the server
                            // message in tvError, and nothing is shown if the message is null.
                            lotpVerivicationActivity1.showToast(apiResponse.getMsg());
                        } else {
                            if (apiResponse.getMsg() != null) {

                                lotpVerivicationActivity1.tvError.setVisibility(View.VISIBLE);
                                lotpVerivicationActivity1.tvError.setText(apiResponse.getMsg());
                            }
                        }
                    }
                }

                break;

            case 1:
                LoginOTPVerificationActivity lotpVerivicationActivity2 = (LoginOTPVerificationActivity) activity;

                if (response instanceof LoginResponseInfo) {

                    // Stored before the response code is checked, so loginInfo holds the last
                    // reply even when it was not a 200.
                    lotpVerivicationActivity2.loginInfo = (LoginResponseInfo) response;

                    if (responseCode == 200) {
                        if (lotpVerivicationActivity2.loginInfo.getStatus() == 1) {
                            // A missing or empty email, or a verified-email flag of 0, sends the
                            // user to email verification with the whole login reply, and no token
                            // or settings are saved.
                            if (lotpVerivicationActivity2.loginInfo.getUserInfo().getEmail() == null ||
                                    lotpVerivicationActivity2.loginInfo.getUserInfo().getEmail().length() == 0 ||
                                    lotpVerivicationActivity2.loginInfo.getUserInfo().getVerifiedEmail() == 0) {
                                Intent intent = new Intent(lotpVerivicationActivity2, RegisterVerifyEmailActivity.class);
                                intent.putExtra("logininfo", lotpVerivicationActivity2.loginInfo);
                                intent.putExtra("from", "LoginOTPVerificationActivity");
                                lotpVerivicationActivity2.startActivity(intent);
                                lotpVerivicationActivity2.finishAffinity();
                            } else {

                                // The header value is the type and token joined by one space, e.g.
                                // "Bearer" and "abc" give "Bearer abc".
                                String token = lotpVerivicationActivity2.loginInfo.getTokenType() + " " + lotpVerivicationActivity2.loginInfo.getToken();
                                SharedPreferences.Editor tokenEditor = PreferenceUtils.getPreferences(lotpVerivicationActivity2).edit();
                                tokenEditor.putString("token", token);
                                tokenEditor.apply();
                                AppUtils.saveUserInfo(lotpVerivicationActivity2, lotpVerivicationActivity2.loginInfo.getUserInfo());
                                // A language value of 0 saves "en"; any other value saves "nl".
                                AppUtils.saveLanguage(lotpVerivicationActivity2, lotpVerivicationActivity2.loginInfo.getUserInfo().getLanguage() == 0 ? "en" : "nl");

                                AppUtils.saveNotifyMe(lotpVerivicationActivity2, lotpVerivicationActivity2.loginInfo.getUserInfo().getNotifyMe());

                                long locationFrequency = lotpVerivicationActivity2.loginInfo.getUserInfo().getLocation_frequency();
                                SharedPreferences.Editor frequencyEditor = PreferenceUtils.getPreferences(lotpVerivicationActivity2).edit();
                                frequencyEditor.putLong("location_frequency", locationFrequency);
                                frequencyEditor.apply();

                                // Login finishes asynchronously: the Firebase token request
                                // completes in ApiTask with type 16 and this activity.
                                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ApiTask(16, lotpVerivicationActivity2));
                            }
                        } else {
                            if (lotpVerivicationActivity2.loginInfo.getMsg() != null) {

                                lotpVerivicationActivity2.tvError.setVisibility(View.VISIBLE);
                                lotpVerivicationActivity2.tvError.setText(lotpVerivicationActivity2.loginInfo.getMsg());
                            }
                        }
                    }
                }

                break;

            // Reached for every type other than 0 and 1; LoginActivity uses 2.
            default:
                LoginActivity loginActivity3 = (LoginActivity) activity;

                if (response instanceof CommonResponseInfo) {
                    // Any exception while handling the reply is only printed, so the user stays on
                    // the login screen with no message.
                    try {

                        CommonResponseInfo apiResponse = (CommonResponseInfo) response;

                        if (responseCode == 200) {
                            if (apiResponse.getStatus() == 1) {

                                loginActivity3.showToast(apiResponse.getMsg());

                                Intent intent = new Intent(loginActivity3,
                                        LoginOTPVerificationActivity.class);
                                intent.putExtra("user_mobile", loginActivity3.phoneNumber);
                                loginActivity3.startActivity(intent);
                                // Clearing the field and the number means the login screen is
                                // empty if the user comes back to it.
                                loginActivity3.etPhone.setText("");
                                loginActivity3.phoneNumber = "";

                            } else {
                                if (apiResponse.getMsg() != null) {

                                    loginActivity3.tvError.setVisibility(View.VISIBLE);

                                    loginActivity3.tvError.setText(apiResponse.getMsg());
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
