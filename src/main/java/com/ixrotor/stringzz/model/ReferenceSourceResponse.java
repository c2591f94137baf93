package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of reference_source: the ways a user can have heard of the app.
 */
public class ReferenceSourceResponse extends BaseResponse {

    @SerializedName("data")
    private List<HeaderItem> sources;

    public List<HeaderItem> getSources() {
        return sources;
    }
}
