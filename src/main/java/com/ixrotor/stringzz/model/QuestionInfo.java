/*
 * Gson parses a profile question, with the chosen answer as an int. setAnswer lets the screen
 * store a new choice in the same object.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionInfo implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private int answer;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
