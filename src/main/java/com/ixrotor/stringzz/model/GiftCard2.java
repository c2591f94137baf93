package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the gift-card types of one shop.
 */
public class GiftCard2 extends BaseResponse {

    @SerializedName("gift_cards")
    private List<GiftCard> giftCards;

    public List<GiftCard> getGiftCards() {
        return giftCards;
    }
}
