/*
 * Gson-mapped reply that gives a chat's numeric id under chat_id, with status and msg, plus an
 * is_frozen flag.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatIDResponseInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("statuscode")
    private int statuscode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("chat_id")
    private int chatID;
    /**
     * The flag is an int, not a boolean. Gson leaves it 0 when the key is absent.
     */
    @SerializedName("is_frozen")
    private int isFrozen;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public int getChatID() {
        return chatID;
    }

    public int getIsFrozen() {
        return isFrozen;
    }
}
