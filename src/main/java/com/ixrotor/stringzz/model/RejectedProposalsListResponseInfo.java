/*
 * Reply for rejected proposals: users is read into a RejectedProposalUserListInfo, next to msg,
 * status and statuscode. getProposedList returns that object, and statuscode is read but has no
 * getter.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RejectedProposalsListResponseInfo implements Serializable {

    @SerializedName("users")
    private RejectedProposalUserListInfo proposalUserListInfo;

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

    public RejectedProposalUserListInfo getProposedList() {
        return proposalUserListInfo;
    }
}
