/*
 * Reply that adds a data object, read as PitchesDataInfo, to the fields inherited from
 * BaseResponse.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class MyPatchesListResponseInfo extends BaseResponse {

    @SerializedName("data")
    private PitchesDataInfo pitchesDataInfo;

    public PitchesDataInfo getPitchesDataInfo() {
        return pitchesDataInfo;
    }
}
