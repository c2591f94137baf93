package com.ixrotor.stringzz.model;

/**
 * Data received for the toy at address, posted on the default EventBus.
 */
public class DeviceEvent {
    public final String address;
    public final String data;

    public DeviceEvent(String address, String data) {
        this.address = address;
        this.data = data;
    }
}
