/*
 * Reply for rejected matches: users is read into a RejectedMatchedUserListInfo, next to msg,
 * status and statuscode. The list is returned by getProposedList, and statuscode has no getter.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RejectedMatchesListResponseInfo implements Serializable {

    @SerializedName("users")
    private RejectedMatchedUserListInfo matchesList;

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

    public RejectedMatchedUserListInfo getProposedList() {
        return matchesList;
    }
}
