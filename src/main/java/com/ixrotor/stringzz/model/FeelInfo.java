/*
 * Gson-mapped entry with an int id and two name strings, name and name_nl. Each has its own
 * getter, so a caller chooses which one to show.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeelInfo implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("name_nl")
    private String name_nl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameNl() {
        return name_nl;
    }

}
