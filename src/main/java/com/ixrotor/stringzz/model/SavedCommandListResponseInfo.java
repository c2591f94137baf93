/*
 * Reply listing saved commands: data is read as a list of CommandInfo, with status and msg
 * declared here rather than inherited. The list is null, not empty, when data is absent.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SavedCommandListResponseInfo implements Serializable {

    @SerializedName("data")
    private List<CommandInfo> listCommandInfos;

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<CommandInfo> getListCommandInfos() {
        return listCommandInfos;
    }
}
