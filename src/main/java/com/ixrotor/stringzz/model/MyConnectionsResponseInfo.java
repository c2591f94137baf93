/*
 * Top-level reply for a connections call: Gson reads users into a MyConnectionInfo, along with
 * msg, status and statuscode. Only msg, status and the connection object have getters. statuscode
 * is filled in but has no accessor.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyConnectionsResponseInfo implements Serializable {

    @SerializedName("users")
    private MyConnectionInfo myConnectionInfo;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private int status;

    @SerializedName("statuscode")
    private int statuscode;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public MyConnectionInfo getMyConnectionInfo() {
        return myConnectionInfo;
    }
}
