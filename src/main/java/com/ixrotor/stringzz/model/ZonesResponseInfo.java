/*
 * Reply whose data object Gson reads into a ZonesListInfo, extending BaseResponse.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class ZonesResponseInfo extends BaseResponse {
    @SerializedName("data")
    private ZonesListInfo zonesListInfo;

    public ZonesListInfo getZonesListInfo() {
        return zonesListInfo;
    }
}
