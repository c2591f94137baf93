/*
 * A present request as Gson reads it from a list entry, with both parties as nested UserInfo
 * objects.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A present request between two users, as the received and sent present lists give it.
 */
public class PaymentInfoModel implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("description")
    private String description;
    /**
     * Kept as the raw JSON string, unparsed.
     */
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Either user is null when its key is absent, so reading a name through it needs a check.
     */
    @SerializedName("sender")
    private UserInfo sender;
    @SerializedName("receiver")
    private UserInfo receiver;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public UserInfo getSender() {
        return sender;
    }

    public UserInfo getReceiver() {
        return receiver;
    }
}
