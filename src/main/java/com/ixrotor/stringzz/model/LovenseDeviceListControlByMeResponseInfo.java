/*
 * Adds to BaseResponse the users array, parsed into a list of UserInfo and returned by
 * getUserInfo.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LovenseDeviceListControlByMeResponseInfo extends BaseResponse{

    @SerializedName("users")
    private List<UserInfo> listUserInfo;

    public List<UserInfo> getUserInfo() {
        return listUserInfo;
    }
}
