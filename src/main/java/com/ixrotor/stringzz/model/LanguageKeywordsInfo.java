/*
 * Gson-mapped translation row: a keyword with its English (en) and Dutch (nl) texts, each null if
 * the JSON omits it.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LanguageKeywordsInfo implements Serializable {

    @SerializedName("keyword")
    private String keyword;
    @SerializedName("en")
    private String en;
    @SerializedName("nl")
    private String nl;

    public String getKeyword() {
        return keyword;
    }

    public String getEn() {
        return en;
    }

    public String getNl() {
        return nl;
    }
}
