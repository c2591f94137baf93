/*
 * Describes one zone as the server sends it: a titled point with a distance, a type, an action and
 * timing codes, all filled by Gson. Getters expose the id, title, coordinates, distance, type,
 * action and when values.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZoneInfo implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * Coordinates default to 0.0 when absent, which cannot be told apart from a real zero by value
     * alone.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * Kept as a float, so large or very precise distances lose precision against the double
     * coordinates.
     */
    @SerializedName("distance")
    private float distance;

    /**
     * The action_type, type and when fields hold raw int codes that this class does not interpret.
     */
    @SerializedName("action_type")
    private int actionType;

    @SerializedName("type")
    private int type;

    @SerializedName("when")
    private int when;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("for_user_id")
    private int forUserId;

    /**
     * Frequency values arrive as three separate ints: a count, a unit type and a unit time.
     */
    @SerializedName("frequency")
    private int frequency;

    @SerializedName("frequency_unit_type")
    private int frequencyUnitType;

    @SerializedName("frequency_unit_time")
    private int frequencyUnitTime;

    /**
     * Timestamps are kept as raw strings with no parsing here.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public float getDistance() {
        return distance;
    }

    public int getActionType() {
        return actionType;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getWhen() {
        return when;
    }

    public int getId() {
        return id;
    }

    public double getLongitude() {
        return longitude;
    }
}
