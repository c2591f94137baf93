/*
 * Gson-mapped record of a device together with its owner. It holds device and toy fields, a
 * request status, the owning user, and a nested lovedevice of this same type.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LovenseDeviceDetailsWithUserInfo implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("toy_id")
    private String toyId;
    @SerializedName("toy_type")
    private String toyType;
    /**
     * The JSON key is spelled toy_battry, and the annotation must match it exactly for the battery
     * value to be read.
     */
    @SerializedName("toy_battry")
    private int toyBattry;
    @SerializedName("mac_address")
    private String macAddress;
    @SerializedName("request_status")
    private int requestStatus;

    /**
     * This field is recursive: the nested object can hold its own lovedevice. Gson stops where the
     * JSON has no further lovedevice and leaves that field null.
     */
    @SerializedName("lovedevice")
    private LovenseDeviceDetailsWithUserInfo loveDevice;
    @SerializedName("user")
    private UserInfo userInfo;
    @SerializedName("lovesense_device_id")
    private int lovenseDeviceId;

    public LovenseDeviceDetailsWithUserInfo getLoveDevice() {
        return loveDevice;
    }

    public int getId() {
        return id;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
