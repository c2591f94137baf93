/*
 * Gson-mapped record of one command between two users. It holds the title, description, deadline,
 * proof and alert settings, completion data and a rating, with the sending and receiving users
 * nested as UserInfo. Setters exist only for title, description, deadline, proof, alert,
 * minutesBefore, rating, rating description and command status. Every other field is filled only
 * by parsing.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommandInfo implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("command_user_id")
    private int commandUserId;
    /**
     * proof, alert, isComplete, commandStatus and saveCommandList stay ints, as the JSON sends
     * them, so Gson leaves each at 0 when its key is absent.
     */
    @SerializedName("proof")
    private int proof;
    @SerializedName("alert")
    private int alert;
    @SerializedName("minutes_before")
    private int minutesBefore;
    /**
     * deadline, completedDateTime, createdAt, seendatetime and updatedAt stay as the raw JSON
     * strings. No date parsing or time zone handling happens in this class.
     */
    @SerializedName("deadline")
    private String deadline;
    @SerializedName("is_complete")
    private int isComplete;
    @SerializedName("proof_pic")
    private String proofPic;
    /**
     * The JSON keys are spelled ratting and ratting_desc, and the annotations must match them
     * exactly. Changing either SerializedName would stop that value from being read. The value is
     * a float, so fractional ratings are kept.
     */
    @SerializedName("ratting")
    private float ratting;
    @SerializedName("ratting_desc")
    private String rattingDescription;
    @SerializedName("command_status")
    private int commandStatus;
    @SerializedName("completed_date_time")
    private String completedDateTime;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("seendatetime")
    private String seendatetime;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("save_command_list")
    private int saveCommandList;
    @SerializedName("deny_reason")
    private String denyReason;
    /**
     * touser and fromuser map to two separate UserInfo objects, and each is null when its key is
     * missing.
     */
    @SerializedName("touser")
    private UserInfo toUser;
    @SerializedName("fromuser")
    private UserInfo fromuser;

    public void setMinutesBefore(int minutesBefore) {
        this.minutesBefore = minutesBefore;
    }

    public int getMinutesBefore() {
        return minutesBefore;
    }

    public String getSeendatetime() {
        return seendatetime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public UserInfo getFromuser() {
        return fromuser;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getProofPic() {
        return proofPic;
    }

    public int getUserId() {
        return userId;
    }

    public void setAlert(int alert) {
        this.alert = alert;
    }

    public int getAlert() {
        return alert;
    }

    public int getCommandUserId() {
        return commandUserId;
    }

    public int getId() {
        return id;
    }

    public void setProof(int proof) {
        this.proof = proof;
    }

    public int getProof() {
        return proof;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDeadline() {
        return deadline;
    }

    public float getRatting() {
        return ratting;
    }

    public void setRatting(float ratting) {
        this.ratting = ratting;
    }

    public String getRattingDescription() {
        return rattingDescription;
    }

    public void setRattingDescription(String rattingDescription) {
        this.rattingDescription = rattingDescription;
    }

    public String getDenyReason() {
        return denyReason;
    }

    public int getCommandStatus() {
        return commandStatus;
    }

    public void setCommandStatus(int commandStatus) {
        this.commandStatus = commandStatus;
    }

    public String getCompletedDateTime() {
        return completedDateTime;
    }
}
