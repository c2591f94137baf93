/*
 * Reply that adds a list of PunishmentInfo, read from data, to the CommonResponseInfo fields. The
 * list is null when data is absent.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedPunishmentListResponseInfo extends CommonResponseInfo {
    @SerializedName("data")
    private List<PunishmentInfo> listPunishmentInfoList;

    public List<PunishmentInfo> getListPunishmentInfoList() {
        return listPunishmentInfoList;
    }
}
