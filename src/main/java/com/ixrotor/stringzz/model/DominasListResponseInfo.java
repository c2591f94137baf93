/*
 * Gson-mapped reply listing matched users: status and msg, plus the JSON users object parsed into
 * a MatchedUserListInfo. getProposedList returns that object, and list_view_date_time is held as a
 * long with no getter.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DominasListResponseInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("statuscode")
    private int statuscode;
    @SerializedName("msg")
    private String msg;


    @SerializedName("list_view_date_time")
    private long listViewDateAndTime;

    @SerializedName("users")
    private MatchedUserListInfo matchesList;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public MatchedUserListInfo getProposedList() {
        return matchesList;
    }
}
