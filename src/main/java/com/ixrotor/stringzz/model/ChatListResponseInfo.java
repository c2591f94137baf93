/*
 * Gson-mapped reply for the chat list: status and msg, plus the JSON data object parsed into a
 * ChatDataInfo. It has no statuscode field.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatListResponseInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private ChatDataInfo chatDataInfo;
    @SerializedName("msg")
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ChatDataInfo getChatDataInfo() {
        return chatDataInfo;
    }
}
