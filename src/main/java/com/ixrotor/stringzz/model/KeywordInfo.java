/*
 * Gson-mapped keyword entry with three int values, match, answer and myanswer, readable only
 * through getters. Each defaults to 0 when the JSON omits it.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeywordInfo implements Serializable {

    @SerializedName("keyword")
    private String keyword;
    @SerializedName("match")
    private int match;
    @SerializedName("answer")
    private int answer;
    @SerializedName("myanswer")
    private int myanswer;

    public String getKeyword() {
        return keyword;
    }

    public int getMatch() {
        return match;
    }

    public int getAnswer() {
        return answer;
    }

    public int getMyanswer() {
        return myanswer;
    }
}
