/*
 * Reply that adds one PunishmentInfo, read from data, to what it inherits from CommonResponseInfo.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PunishmentDetailResponse extends CommonResponseInfo {
    @Expose
    @SerializedName("data")
    public PunishmentInfo punishmentInfo;
}
