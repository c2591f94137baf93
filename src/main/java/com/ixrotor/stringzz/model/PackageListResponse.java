package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the received and sent package lists.
 */
public class PackageListResponse extends BaseResponse {

    @SerializedName("data")
    private Package data;

    public Package getData() {
        return data;
    }
}
