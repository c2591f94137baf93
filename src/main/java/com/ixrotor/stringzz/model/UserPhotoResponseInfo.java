/*
 * Reply listing a user's photos. Gson reads the data array into UserPhoto objects next to status
 * and message.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserPhotoResponseInfo implements Serializable {
    /**
     * Null, not an empty list, when data is missing or null in the JSON.
     */
    @SerializedName("data")
    private List<UserPhoto> listPhotos;
    @SerializedName("status")
    private int  status;
    @SerializedName("msg")
    private String  msg;
    @SerializedName("statuscode")
    private int  statuscode;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<UserPhoto> getListPhotos() {
        return listPhotos;
    }
}
