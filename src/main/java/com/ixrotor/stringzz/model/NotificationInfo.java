/*
 * Holds one notification as Gson reads it: who sent it to whom, its text and body, a numeric type,
 * a read flag, and the ids and nested objects of whatever it refers to. The nested RequestInfo and
 * AddressInfo types give Gson the shape of the request and address sub-objects. isRead can be
 * changed locally, and clickedFrom is set by the caller rather than by the JSON.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationInfo implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("sender_user_id")
    private int senderUserId;

    @SerializedName("receiver_user_id")
    private int receiverUserId;

    @SerializedName("notification_text")
    private String notificationText;

    /**
     * A plain int read from the JSON. This class does not itself choose which of the optional
     * fields below are filled for a given type.
     */
    @SerializedName("notification_type")
    private int notificationType;

    @SerializedName("propose_id")
    private int proposeId;

    /**
     * Numeric read flag. setIsRead lets a list mark the notification read without a new reply.
     */
    @SerializedName("is_read")
    private int isRead;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * The nested sender object is read independently of senderUserId. Either one can be present
     * without the other, so a missing sender object is null even when the id is set.
     */
    @SerializedName("sender")
    private UserInfo senderUser;

    @SerializedName("command_id")
    private int commandId;

    @SerializedName("notification_body")
    private String notificationBody;

    /**
     * These ids are ints, so an absent key reads as 0 rather than null. zoneID is read but has no
     * getter.
     */
    @SerializedName("punishment_id")
    private int punishmentId;

    @SerializedName("zone_id")
    private int zoneID;

    public String clickedFrom;

    public String getClickedFrom() {
        return clickedFrom;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public UserInfo getSenderUser() {
        return senderUser;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public int getCommandId() {
        return commandId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public int getSenderUserId() {
        return senderUserId;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public int getPunishmentId() {
        return punishmentId;
    }

    public String getNotificationBody() {
        return notificationBody;
    }

    /**
     * Filled for the notifications of a package, present, address or command request; null or 0
     * for the others.
     */
    @SerializedName("package_request_id")
    private int packageRequestId;

    /**
     * A present notification can carry presentRequest and presentInfo, both in the RequestInfo
     * shape, along with presentItem and presentNumber. Each object is null when its key is
     * missing.
     */
    @SerializedName("package_request")
    private RequestInfo packageRequest;

    @SerializedName("present_id")
    private int presentId;

    @SerializedName("present_request")
    private RequestInfo presentRequest;

    @SerializedName("present_info")
    private RequestInfo presentInfo;

    @SerializedName("present_number")
    private String presentNumber;

    @SerializedName("present_item")
    private PresentModel presentItem;

    @SerializedName("package_id")
    private int packageId;

    @SerializedName("request_number")
    private String requestNumber;

    /**
     * Read as an AddressInfo object, so the reply must send an object holding a value key, not a
     * bare string.
     */
    @SerializedName("address")
    private AddressInfo address;

    /**
     * A nested CommandInfo, separate from the numeric commandId. Either can be present without the
     * other.
     */
    @SerializedName("command_info")
    private CommandInfo commandInfo;

    public int getPackageRequestId() {
        return packageRequestId;
    }

    public RequestInfo getPackageRequest() {
        return packageRequest;
    }

    public int getPresentId() {
        return presentId;
    }

    public RequestInfo getPresentRequest() {
        return presentRequest;
    }

    public RequestInfo getPresentInfo() {
        return presentInfo;
    }

    public String getPresentNumber() {
        return presentNumber;
    }

    public PresentModel getPresentItem() {
        return presentItem;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public AddressInfo getAddress() {
        return address;
    }

    public CommandInfo getCommandInfo() {
        return commandInfo;
    }

    /** The user a package or present request comes from. */
    public static class RequestInfo implements Serializable {
        /**
         * The class is static, so Gson and Java serialization can build it without an enclosing
         * NotificationInfo. Only the nested user object is read.
         */
        @SerializedName("user")
        private UserInfo user;

        public UserInfo getUser() {
            return user;
        }
    }

    /** The address a request asks for; value is null while none is given. */
    public static class AddressInfo implements Serializable {
        /**
         * Stays null while the reply has no value for this address.
         */
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }
}
