/*
 * Gson-mapped reply with only status, statuscode and msg. It is the base of the punishment history
 * and punishment points responses.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonResponseInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("statuscode")
    private int statuscode;
    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
