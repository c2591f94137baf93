/*
 * One user photo: Gson fills id, photo path and creation time from JSON. Only the id and path have
 * getters.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPhoto implements Serializable {
    /**
     * An explicit no-argument constructor Gson can call when creating instances.
     */
    public UserPhoto() {
    }

    @SerializedName("id")
    private int id;
    @SerializedName("photo_path")
    private String photoPath;
    @SerializedName("created_at")
    private String created_at;

    public int getId() {
        return id;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
