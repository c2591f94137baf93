/*
 * Reads the gift-card list reply: a data array of GiftCard plus a service_fee, on top of
 * CommonResponseInfo fields.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftCardsResponseInfo extends CommonResponseInfo {

    /**
     * Stays 0.0 when service_fee is absent.
     */
    @SerializedName("service_fee")
    private double serviceFee;

    public double getServiceFee() {
        return serviceFee;
    }

    @SerializedName("data")
    private List<GiftCard> listGiftcards;

    public List<GiftCard> getListGiftcards() {
        return listGiftcards;
    }
}
