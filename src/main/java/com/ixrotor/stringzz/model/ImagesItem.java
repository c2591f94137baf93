/*
 * One product image as Gson reads it; PresentModel.getImage returns the src of the first of these.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image of a shop product.
 */
public class ImagesItem implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("src")
    private String src;
    @SerializedName("name")
    private String name;
    /**
     * Kept as a string apart from src, and null when the JSON omits alt.
     */
    @SerializedName("alt")
    private String alt;

    public int getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public String getName() {
        return name;
    }

    public String getAlt() {
        return alt;
    }
}
