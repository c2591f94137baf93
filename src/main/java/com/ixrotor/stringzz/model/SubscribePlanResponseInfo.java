package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of subscribe_plan: the transaction id and the payment link to open.
 */
public class SubscribePlanResponseInfo extends BaseResponse {

    @SerializedName("id")
    private int id;
    @SerializedName("data")
    private String data;

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }
}
