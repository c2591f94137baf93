/*
 * Gson-mapped base for API replies that carry status, statuscode and msg. Subclasses such as the
 * device, translation and pitch responses add their own data field.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("statuscode")
    private int statuscode;
    @SerializedName("msg")
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
