/*
 * Adds a data array, parsed into a list of LovenseToyInfo entries, to the status and msg of
 * BaseResponse.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLovenseDevicesResponseInfo extends BaseResponse{

    @SerializedName("data")
    private List<LovenseToyInfo> data;

    public List<LovenseToyInfo> getData() {
        return data;
    }

}
