/*
 * Gson-mapped reply describing the newest app version. It holds an int appVersion and eight note
 * strings, one for each pairing of language (en, nl) with the four categories male, female, couple
 * male and couple female.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LatestAppVersionInfo implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("statuscode")
    private int statuscode;
    @SerializedName("msg")
    private String msg;
    /**
     * appVersion is a primitive int, so Gson leaves it 0 when the key is missing, while each note
     * is null in that case.
     */
    @SerializedName("app_version")
    private int appVersion;

    /**
     * English notes. The caller picks a getter by both language and category; for example, an nl
     * couple female case reads getAppNoteNLCoupleFemale.
     */
    @SerializedName("app_note_en_male")
    private String appNoteENMale;
    @SerializedName("app_note_en_female")
    private String appNoteENFemale;
    @SerializedName("app_note_en_couple_male")
    private String appNoteENCoupleMale;
    @SerializedName("app_note_en_couple_female")
    private String appNoteENCoupleFemale;

    /**
     * Dutch notes, with the same four categories in the same order as the English ones.
     */
    @SerializedName("app_note_nl_male")
    private String appNoteNLMale;
    @SerializedName("app_note_nl_female")
    private String appNoteNLFemale;
    @SerializedName("app_note_nl_couple_male")
    private String appNoteNLCoupleMale;
    @SerializedName("app_note_nl_couple_female")
    private String appNoteNLCoupleFemale;

    public int getStatus() {
        return status;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getAppNoteENMale() {
        return appNoteENMale;
    }

    public String getAppNoteENFemale() {
        return appNoteENFemale;
    }

    public String getAppNoteENCoupleMale() {
        return appNoteENCoupleMale;
    }

    public String getAppNoteENCoupleFemale() {
        return appNoteENCoupleFemale;
    }

    public String getAppNoteNLMale() {
        return appNoteNLMale;
    }

    public String getAppNoteNLFemale() {
        return appNoteNLFemale;
    }

    public String getAppNoteNLCoupleMale() {
        return appNoteNLCoupleMale;
    }

    public String getAppNoteNLCoupleFemale() {
        return appNoteNLCoupleFemale;
    }
}
