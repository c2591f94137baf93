/*
 * Reply for one notification: Gson reads data into a NotificationInfo, along with msg, status and
 * statuscode. Only status and the notification have getters.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationDetailResponseInfo implements Serializable {

    @SerializedName("data")
    private NotificationInfo notificationInfo;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private int status;

    @SerializedName("statuscode")
    private int statuscode;

    public int getStatus() {
        return status;
    }

    public NotificationInfo getNotificationInfo() {
        return notificationInfo;
    }
}
