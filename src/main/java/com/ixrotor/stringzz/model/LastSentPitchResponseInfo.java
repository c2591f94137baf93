/*
 * Adds to BaseResponse one PitchesInfo under data and an is_last_pitch int flag that has no
 * getter.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class LastSentPitchResponseInfo extends BaseResponse {

    @SerializedName("is_last_pitch")
    private int isLastPitch;
    @SerializedName("data")
    private PitchesInfo pitchInfo;

    public PitchesInfo getPitchInfo() {
        return pitchInfo;
    }
}
