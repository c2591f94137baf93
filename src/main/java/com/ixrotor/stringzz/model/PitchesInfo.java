/*
 * Holds one pitch as Gson reads it: title, description, a media string, the sending and receiving
 * user ids, timestamps, and the full sender and receiver objects. Getters cover the title, media,
 * receiver id, creation time and both user objects. description, id, userId and updatedAt have no
 * getter.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PitchesInfo implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("receiver_user_id")
    private int receiverUserID;

    @SerializedName("id")
    private int id;

    /**
     * Kept as the raw string the server sends, with no parsing or checking here.
     */
    @SerializedName("pitch_media")
    private String pitchMedia;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * The sender and receiver come as nested UserInfo objects under fromuser and touser. They are
     * separate from the numeric ids and are null when their keys are absent.
     */
    @SerializedName("fromuser")
    private UserInfo fromuser;

    @SerializedName("touser")
    private UserInfo toUser;

    public String getCreatedAt() {
        return createdAt;
    }

    public UserInfo getFromuser() {
        return fromuser;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public String getTitle() {
        return title;
    }

    public String getPitchMedia() {
        return pitchMedia;
    }

    public int getReceiverUserID() {
        return receiverUserID;
    }
}
