/*
 * Holds one gift-card shop as Gson parses it, with each text present twice: a default field and an
 * _nl field read from its own JSON key.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A shop whose gift cards can be given.
 */
public class GiftCardShop implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("shop_name")
    private String shopName;
    @SerializedName("description")
    private String description;
    /**
     * The _nl variants are separate keys; Gson leaves either one null when the answer omits it,
     * regardless of the other.
     */
    @SerializedName("description_nl")
    private String descriptionNl;
    @SerializedName("shop_details")
    private String shopDetails;
    @SerializedName("shop_details_nl")
    private String shopDetailsNl;

    public int getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionNl() {
        return descriptionNl;
    }

    public String getShopDetails() {
        return shopDetails;
    }

    public String getShopDetailsNl() {
        return shopDetailsNl;
    }
}
