package com.lovense.sdklibrary;

import java.io.Serializable;

/**
 * Stands in for the toy SDK's description of one toy that a search found.
 */
public class LovenseToy implements Serializable {
    private final String toyId;
    private final String deviceName;
    private final String toyType;
    private int battery;

    public LovenseToy(String toyId, String deviceName, String toyType, int battery) {
        this.toyId = toyId;
        this.deviceName = deviceName;
        this.toyType = toyType;
        this.battery = battery;
    }

    public String getToyId() {
        return toyId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getToyType() {
        return toyType;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }
}
