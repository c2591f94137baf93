/*
 * Gson-mapped gift card type; being Serializable, it can be written by Java serialization, and
 * only id, both descriptions, image and amount have getters.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftCard implements Serializable {

    /**
     * An absent id key leaves 0, so getId cannot tell a missing id from zero.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description_nl")
    private String descriptionNL;
    @SerializedName("description_en")
    private String descriptionEN;
    @SerializedName("image")
    private String image;
    /**
     * Amount stays a string; Gson stores a JSON number here as its text, e.g. 25 becomes "25".
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("term_days")
    private int termDays;
    @SerializedName("status")
    private int status;


    public String getDescriptionEN() {
        return descriptionEN;
    }

    public String getDescriptionNL() {
        return descriptionNL;
    }


    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }
}
