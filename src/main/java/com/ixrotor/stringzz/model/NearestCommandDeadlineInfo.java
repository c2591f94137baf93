/*
 * Reply that carries status, msg and a single CommandInfo under data. It declares its own status
 * and msg fields rather than inheriting them, so getCommandInfo returns null when the data key is
 * absent.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearestCommandDeadlineInfo implements Serializable {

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

    public CommandInfo getCommandInfo() {
        return commandInfo;
    }
}
