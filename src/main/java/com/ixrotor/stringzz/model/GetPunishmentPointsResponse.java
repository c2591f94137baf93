/*
 * Extends CommonResponseInfo with the points value, which the JSON sends under data and is kept as
 * a string.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class GetPunishmentPointsResponse extends CommonResponseInfo{

    @SerializedName("data")
    private String punishmentPoints;

    public String getPunishmentPoints() {
        return punishmentPoints;
    }

    public void setPunishmentPoints(String punishmentPoints) {
        this.punishmentPoints = punishmentPoints;
    }
}
