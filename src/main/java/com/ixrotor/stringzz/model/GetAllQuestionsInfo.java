/*
 * Gson-mapped reply whose data array becomes a list of QuestionInfo. Only that list has a getter;
 * status, msg and statuscode are parsed into fields without getters.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAllQuestionsInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private List<QuestionInfo> listQuestions;
    @SerializedName("msg")
    private String msg;
    @SerializedName("statuscode")
    private int statuscode;

    public List<QuestionInfo> getListQuestions() {
        return listQuestions;
    }
}
