package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One way a user can have heard of the app (a reference source), or with the default id the
 * "select" entry heading the list.
 */
public class HeaderItem implements Serializable {
    public static final int DEFAULT_ID = 0;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public HeaderItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setDefaultId() {
        id = DEFAULT_ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
