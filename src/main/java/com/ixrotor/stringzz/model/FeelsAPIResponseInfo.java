/*
 * Gson-mapped reply with status, msg and a data array of FeelInfo entries. Only status and the
 * list are exposed, and the list is null when data is missing.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeelsAPIResponseInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private List<FeelInfo> listFeels;
    @SerializedName("msg")
    private String msg;

    public int getStatus() {
        return status;
    }

    public List<FeelInfo> getListFeels() {
        return listFeels;
    }
}
