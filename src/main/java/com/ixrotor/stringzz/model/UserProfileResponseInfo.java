/*
 * Reply for a single profile: the user object is read into a UserInfo alongside status and
 * message.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfileResponseInfo implements Serializable {
    /**
     * Reads the user key, whereas UserLocationResponse takes its UserInfo from data.
     */
    @SerializedName("user")
    private UserInfo userInfo;
    @SerializedName("status")
    private int  status;
    @SerializedName("msg")
    private String  msg;
    @SerializedName("statuscode")
    private int  statuscode;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
