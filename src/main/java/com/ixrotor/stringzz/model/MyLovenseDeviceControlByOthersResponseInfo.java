/*
 * Extends BaseResponse with one list read from data, each element a
 * LovenseDeviceDetailsWithUserInfo; Gson leaves it null if data is absent.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The users who control one of my devices.
 */
public class MyLovenseDeviceControlByOthersResponseInfo extends BaseResponse {

    @SerializedName("data")
    private List<LovenseDeviceDetailsWithUserInfo> listLovenseDeviceDetailsWithUserInfo;

    public List<LovenseDeviceDetailsWithUserInfo> getListLovenseDeviceDetailsWithUserInfo() {
        return listLovenseDeviceDetailsWithUserInfo;
    }
}
