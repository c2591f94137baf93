/*
 * Holds a product's height, length and width as Gson reads them, kept as unparsed strings.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class Dimensions {

    @SerializedName("height")
    private String height;

    @SerializedName("length")
    private String length;

    @SerializedName("width")
    private String width;
}
