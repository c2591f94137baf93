/*
 * Pairs a display label with an interval in seconds. Both are set in the constructor and read
 * through public fields.
 */
package com.ixrotor.stringzz.model;

public class LocationFrequencyModel {

    public long frequncyInSecond;
    public String frequncylLabel;

    public LocationFrequencyModel(String lbl, long frequncyInSecond) {
        this.frequncylLabel = lbl;
        this.frequncyInSecond = frequncyInSecond;
    }
}
