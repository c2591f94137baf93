/*
 * Gson-mapped message about one device: a numeric device_id and a status sent as a string, not the
 * int status used by the response classes.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceMessageInfo implements Serializable {
    @SerializedName("device_id")
    private int deviceId;

    @SerializedName("status")
    private String status;

    public int getDeviceId() {
        return deviceId;
    }

    public String getStatus() {
        return status;
    }
}
