/*
 * Gson target for a shop-token reply: the data and buy_present_id JSON strings, plus whatever
 * BaseResponse declares, read back through two getters.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetShopTokenResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private String data;

    @SerializedName("buy_present_id")
    @Expose
    private String buyPresentID;

    public String getData() {
        return data;
    }


    public String getBuyPresentID() {
        return buyPresentID;
    }
}
