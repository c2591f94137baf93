/*
 * Gson target carrying an id and a data string beside CommonResponseInfo fields; an absent id
 * reads as 0.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class PayForGiftVoucherResponseInfo extends CommonResponseInfo {

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    @SerializedName("id")
    private int id;

    @SerializedName("data")
    private String data;
}
