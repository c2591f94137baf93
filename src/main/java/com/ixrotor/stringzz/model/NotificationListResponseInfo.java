/*
 * Reply that wraps the notification list in a NotificationListInfo, next to msg, status and
 * statuscode. msg, status and the list have getters, and statuscode has none.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationListResponseInfo implements Serializable {

    @SerializedName("notification_list")
    private NotificationListInfo notificationListInfo;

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

    public NotificationListInfo getNotificationListInfo() {
        return notificationListInfo;
    }
}
