/*
 * Reply that adds one RelationshipData object, read from data, to the BaseResponse fields. It is
 * null when data is absent.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class RelationshipDataResponse extends BaseResponse {
    @SerializedName("data")
    private RelationshipData data;

    public RelationshipData getData() {
        return data;
    }
}
