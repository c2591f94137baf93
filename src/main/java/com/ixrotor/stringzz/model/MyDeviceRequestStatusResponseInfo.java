package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Control requests I sent for one device, with their request_status.
 */
public class MyDeviceRequestStatusResponseInfo extends BaseResponse {

    @SerializedName("data")
    private List<LovenseDeviceDetailsWithUserInfo> listRequests;

    public List<LovenseDeviceDetailsWithUserInfo> getListRequests() {
        return listRequests;
    }
}
