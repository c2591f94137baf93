/*
 * Holds the en and nl strings of a translations JSON object.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class Translations {

    @SerializedName("en")
    private String en;

    @SerializedName("nl")
    private String nl;
}
