/*
 * Gson-mapped reply holding one command under data, with status and msg. getData returns the
 * parsed CommandInfo, which is null if the key is missing.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommandDetailInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private CommandInfo commandInfo;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public CommandInfo getData() {
        return commandInfo;
    }
}
