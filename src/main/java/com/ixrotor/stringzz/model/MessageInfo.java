/*
 * Carries one chat message as Gson reads it, plus two display strings that the caller fills
 * itself. The server fields come in through @SerializedName. isRead and the message id and text
 * can be changed afterwards through setters, so a list can mark a message read or fill in a local
 * message before the server assigns its id.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageInfo implements Serializable {

    /**
     * Integer rather than int, so a message that has no id yet stays null instead of 0.
     * setMessageId fills it in later.
     */
    @SerializedName("message_id")
    private Integer messageId;

    @SerializedName("chat_id")
    private int chatId;

    @SerializedName("message")
    private String message;

    /**
     * Also an Integer, so a missing type reads as null. Unboxing it into an int without a check
     * throws.
     */
    @SerializedName("message_type")
    private Integer messageType;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("sender_id")
    private int senderId;

    /**
     * Numeric flag, 0 when the key is absent. setIsRead lets a caller change it locally without a
     * new reply.
     */
    @SerializedName("is_read")
    private int isRead;

    @SerializedName("is_history")
    private int isHistory;

    public String localDate;

    public int getIsHistory() {
        return isHistory;
    }

    public void setLocalDay(String localDay) {
        this.localDay = localDay;
    }

    public String localDay;

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    public int getSenderId() {
        return senderId;
    }

    public int getChatId() {
        return chatId;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
