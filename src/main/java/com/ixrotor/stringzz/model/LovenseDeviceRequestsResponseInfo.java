/*
 * Adds to BaseResponse the list under data, each element a LovenseDeviceDetailsWithUserInfo; it is
 * null when data is missing.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Control requests other users sent for my devices.
 */
public class LovenseDeviceRequestsResponseInfo extends BaseResponse {

    @SerializedName("data")
    private List<LovenseDeviceDetailsWithUserInfo> listRequests;

    public List<LovenseDeviceDetailsWithUserInfo> getListRequests() {
        return listRequests;
    }
}
