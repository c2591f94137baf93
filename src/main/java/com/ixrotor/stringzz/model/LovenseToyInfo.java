/*
 * Holds one toy record as Gson reads it from a JSON reply, each field bound to its snake_case key
 * by @SerializedName, and is Serializable so the whole record can be handed on as one object.
 * Callers read the values through getters and overwrite most of them through setters.
 * share_lovesense_device_id has a getter only, and deviceType, toyUuid, createdAt and updatedAt
 * have no accessor at all.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LovenseToyInfo implements Serializable {

    @SerializedName("id")
    private int id;

    /**
     * The annotation string, not the field name, decides the match: the key must stay spelled
     * share_lovesense_device_id, or the value is never read and stays 0.
     */
    @SerializedName("share_lovesense_device_id")
    private int shareLovenseDeviceID;

    @SerializedName("toy_id")
    private String toyId;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a String, a Double for
     * any number, a List for an array, or a map for an object.
     */
    @SerializedName("device_type")
    private Object deviceType;

    @SerializedName("toy_type")
    private String toyType;

    /**
     * The key is read as toy_battry. A reply without it leaves 0, which is the same value as a
     * real zero reading.
     */
    @SerializedName("toy_battry")
    private int toyBattry;

    @SerializedName("user_id")
    private int userId;

    /**
     * Declared as an int, so the JSON value has to be numeric. A JSON true or false here makes
     * Gson fail the whole parse.
     */
    @SerializedName("is_activated")
    private int isActivated;

    @SerializedName("ip_address")
    private String ipAddress;

    @SerializedName("toy_version")
    private int toyVersion;

    /**
     * Object for the same reason as deviceType: the runtime type follows the JSON, so a number
     * comes back as a Double.
     */
    @SerializedName("toy_uuid")
    private Object toyUuid;

    @SerializedName("toy_status")
    private String toyStatus;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("mac_address")
    private String macAddress;

    /**
     * Both timestamps are kept as the raw strings the server sends, and nothing here parses them.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("shop_url")
    private String shopURL;

    public String getShopURL() {
        return shopURL;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }

    public int getShareLovenseDeviceID() {
        return shareLovenseDeviceID;
    }

    public int getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(int isActivated) {
        this.isActivated = isActivated;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getToyVersion() {
        return toyVersion;
    }

    public String getToyStatus() {
        return toyStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getUserId() {
        return userId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getToyId() {
        return toyId;
    }

    public int getId() {
        return id;
    }

    public String getToyType() {
        return toyType;
    }

    public int getToyBattry() {
        return toyBattry;
    }

    public void setToyVersion(int toyVersion) {
        this.toyVersion = toyVersion;
    }

    public void setToyStatus(String toyStatus) {
        this.toyStatus = toyStatus;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setToyId(String toyId) {
        this.toyId = toyId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setToyType(String toyType) {
        this.toyType = toyType;
    }

    public void setToyBattry(int toyBattry) {
        this.toyBattry = toyBattry;
    }
}
