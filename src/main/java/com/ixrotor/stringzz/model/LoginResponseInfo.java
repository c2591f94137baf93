/*
 * Gson-mapped login reply: status and msg, a token with its token_type, and the logged-in user as
 * a nested UserInfo. token and tokenType are kept as separate strings; this class does not join or
 * store them.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponseInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("statuscode")
    private int statuscode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private UserInfo userInfo;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
