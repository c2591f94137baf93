/*
 * Holds the reply to a file upload. Gson fills each field from the JSON key in its annotation, and
 * the getters expose the url, status and message.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadFileResponseInfo implements Serializable {
    @SerializedName("url")
    private String url;
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("statuscode")
    private int statuscode;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
