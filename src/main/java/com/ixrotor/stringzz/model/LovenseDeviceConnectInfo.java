/*
 * Plain holder pairing a device id with a connection status string. Both are set in the
 * constructor and are public, so other code can also change them later.
 */
package com.ixrotor.stringzz.model;

public class LovenseDeviceConnectInfo {

    public String connectionStatus;
    public String id;

    public LovenseDeviceConnectInfo(String id,String connectionStatus) {
        this.id= id;
        this.connectionStatus = connectionStatus;
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public String getId() {
        return id;
    }
}
