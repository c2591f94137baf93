/*
 * Gson-mapped reply for a list of commands: status and msg, plus the data object parsed into a
 * CommandDataInfo, which is null when the JSON has no data key.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommandListResponseInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private CommandDataInfo commandDataInfo;
    @SerializedName("msg")
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public CommandDataInfo getCommandDataInfo() {
        return commandDataInfo;
    }
}
