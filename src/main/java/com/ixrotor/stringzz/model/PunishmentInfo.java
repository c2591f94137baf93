/*
 * Gson parses a punishment record from its JSON keys. The points arrive as an int, and created_at
 * is kept as the server's raw string without parsing.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PunishmentInfo implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("reason")
    private String reason;
    @SerializedName("punishment_points")
    private int points;
    @SerializedName("created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is the only field with a setter, so it can be replaced after parsing while the
     * other fields keep the parsed values.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getReason() {
        return reason;
    }

    public int getPoints() {
        return points;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
