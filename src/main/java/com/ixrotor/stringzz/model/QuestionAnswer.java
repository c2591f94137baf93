package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the user's answers to the BDSM profile questions.
 */
public class QuestionAnswer implements Serializable {

    @SerializedName("question_id")
    private int questionId;
    @SerializedName("answer")
    private int answer;

    public int getQuestionId() {
        return questionId;
    }

    public int getAnswer() {
        return answer;
    }
}
