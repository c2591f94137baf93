/*
 * Gson-mapped reply to an exclusive-connection check. Only is_exclusively_connected has a getter;
 * status, statuscode and msg are parsed into fields without getters.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckExclusivelyConnectionResponseInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("statuscode")
    private int statuscode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("is_exclusively_connected")
    private int isExclusivelyConnected;

    public int getIsExclusivelyConnected() {
        return isExclusivelyConnected;
    }
}
