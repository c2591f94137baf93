/*
 * Gson target for one bought gift card: its code, use flag, buy and expiry times, buyer and
 * recipient UserInfo, and the nested GiftCard type it was bought as. Being Serializable, Java
 * serialization of an instance also writes those nested objects and needs them to be serializable
 * too.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftCardDetailsInfo implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("amount")
    private String amount;
    @SerializedName("term_days")
    private int termDays;
    @SerializedName("status")
    private int status;
    /**
     * is_used arrives as an int; an absent key leaves 0, the same as an explicit 0.
     */
    @SerializedName("is_used")
    private int isUsed;

    @SerializedName("code")
    private String code;
    /**
     * Both date-times stay raw strings; no parsing happens here.
     */
    @SerializedName("expired_date_time")
    private String expiredDateTime;
    @SerializedName("buy_date_time")
    private String buyDateTime;

    @SerializedName("buyuser")
    private UserInfo buyUser;

    @SerializedName("foruser")
    private UserInfo foruser;

    @SerializedName("gift_card_type")
    private GiftCard giftCard;

    public int getIsUsed() {
        return isUsed;
    }

    public String getCode() {
        return code;
    }

    public String getBuyDateTime() {
        return buyDateTime;
    }

    public UserInfo getBuyUser() {
        return buyUser;
    }

    public UserInfo getForuser() {
        return foruser;
    }

    public GiftCard getGiftCard() {
        return giftCard;
    }

    public String getExpiredDateTime() {
        return expiredDateTime;
    }

}
