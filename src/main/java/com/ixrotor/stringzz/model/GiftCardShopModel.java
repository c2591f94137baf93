/*
 * Adds the shops list, parsed from the shops key, to the fields BaseResponse carries.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the gift-card shop list.
 */
public class GiftCardShopModel extends BaseResponse {

    @SerializedName("shops")
    private List<GiftCardShop> shops;

    public List<GiftCardShop> getShops() {
        return shops;
    }
}
