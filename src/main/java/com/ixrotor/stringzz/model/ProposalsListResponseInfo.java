/*
 * Reply that wraps the proposal users in a ProposalUserListInfo, next to msg, status and
 * statuscode. getProposedList returns that users object, and statuscode has no getter.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProposalsListResponseInfo implements Serializable {

    @SerializedName("users")
    private ProposalUserListInfo proposalUserListInfo;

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

    public ProposalUserListInfo getProposedList() {
        return proposalUserListInfo;
    }
}
