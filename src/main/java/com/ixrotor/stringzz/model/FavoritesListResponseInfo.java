/*
 * Gson-mapped reply for the favorites list: status and msg, plus the JSON users object parsed into
 * a FavoritesInfo, which is null when the key is missing.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoritesListResponseInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("statuscode")
    private int statuscode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("users")
    private FavoritesInfo favoritesInfo;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public FavoritesInfo getFavoritesInfo() {
        return favoritesInfo;
    }
}
