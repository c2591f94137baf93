/*
 * Gson-mapped entry for one chat: its ids, the other user, the latest message, an unread counter
 * and a frozen flag.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    /**
     * id and messageID are boxed Integer, so they are null when the JSON lacks them. The int
     * fields default to 0 instead.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("message_id")
    private Integer messageID;
    @SerializedName("user")
    private UserInfo userInfo;
    @SerializedName("message")
    private MessageInfo message;
    @SerializedName("unread_count")
    private int unreadCount;
    @SerializedName("is_frozen")
    private int isFrozen;

    public Integer getId() {
        return id;
    }

    public Integer getMessageID() {
        return messageID;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public MessageInfo getMessage() {
        return message;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * This is the only setter, so the unread count can be changed after parsing without a new
     * response.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getIsFrozen() {
        return isFrozen;
    }
}
