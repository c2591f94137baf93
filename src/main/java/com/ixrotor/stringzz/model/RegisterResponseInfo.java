package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the registration calls; data holds the field errors when registration is refused.
 */
public class RegisterResponseInfo extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
