package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of upload-content: where the uploaded file now is.
 */
public class PhotoUploadResponse extends BaseResponse {

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
