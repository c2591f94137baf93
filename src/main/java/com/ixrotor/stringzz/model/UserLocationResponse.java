/*
 * Reply whose data key Gson reads into a UserInfo, beside BaseResponse fields.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class UserLocationResponse extends BaseResponse {
    @SerializedName("data")
    public UserInfo userInfo;
}
