package com.ixrotor.stringzz.model;

import java.io.Serializable;

/**
 * A toy message carried by the "socket_broadcast_lovense" broadcast, which a BaseBroadcastActivity
 * of a non-zero mode receives.
 */
public class LovenseMessage implements Serializable {
    // A device's status ("online" or another word) and the id of its saved record.
    private String status;
    private int deviceId;

    public LovenseMessage(int deviceId, String status) {
        this.deviceId = deviceId;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public int getDeviceId() {
        return deviceId;
    }
}
