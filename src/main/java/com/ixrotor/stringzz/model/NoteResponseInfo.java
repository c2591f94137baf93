/*
 * Reply holding a note's text and the list of photo strings attached to it, next to msg, status
 * and statuscode. Only statuscode has no getter.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NoteResponseInfo implements Serializable {

    @SerializedName("note")
    private String note;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private int status;

    @SerializedName("statuscode")
    private int statuscode;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    /**
     * Null, not an empty list, when the photos key is absent, so callers check before iterating.
     * getPhotos returns this same list instance.
     */
    @SerializedName("photos")
    private ArrayList<String> photos;

    public ArrayList<String> getPhotos() {
        return photos;
    }
}
