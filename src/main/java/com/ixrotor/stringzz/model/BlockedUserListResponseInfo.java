/*
 * Gson-mapped reply for the blocked-user list. Besides status and msg, it holds the JSON users
 * object, which Gson parses into one BlockedUserListInfo instead of a plain list.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlockedUserListResponseInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("statuscode")
    private int statuscode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("users")
    private BlockedUserListInfo listBlockedUsers;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }


    public BlockedUserListInfo getListBlockedUsers() {
        return listBlockedUsers;
    }
}
