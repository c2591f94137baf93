/*
 * Holds two numeric values describing device access in each direction between the current user and
 * another user, read by Gson and exposed through getters only.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelationshipData implements Serializable {
    /**
     * Ints, so they read 0 when a key is absent and a JSON boolean fails the parse.
     */
    @SerializedName("my_device_access_by_other")
    private int myDeviceAccessByOther;

    @SerializedName("other_device_access_by_me")
    private int otherDeviceAccessByMe;

    public int getMyDeviceAccessByOther() {
        return myDeviceAccessByOther;
    }

    public int getOtherDeviceAccessByMe() {
        return otherDeviceAccessByMe;
    }
}
