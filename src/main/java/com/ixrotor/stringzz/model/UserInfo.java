/*
 * Carries one user's profile as the server sends it. Gson fills each field from the JSON key named
 * in its annotation, including the nested subscription object and the keyword, question-answer and
 * device lists. Many flags arrive as ints rather than booleans, and most dates are kept as raw
 * strings, so callers compare numbers and parse text themselves. Getters return stored values and
 * references directly. The few setters only overwrite this in-memory copy.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * Gson matches on the annotation string, not the Java field name, so renaming a field is
     * harmless but editing the string breaks the mapping. When a key is absent, int fields stay 0,
     * doubles 0.0 and object fields null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("email")
    private String email;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("house_no")
    private String houseNo;

    @SerializedName("street")
    private String street;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    /**
     * Both coordinates default to 0.0 when absent, so a missing location reads the same as the
     * point 0.0, 0.0.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("feel")
    private String feel;

    @SerializedName("voucher_code")
    private String voucherCode;

    /**
     * Kept as a raw int code; nothing in this class restricts or interprets its values.
     */
    @SerializedName("profile_status")
    private int profileStatus;

    @SerializedName("birthdate")
    private String birthdate;

    @SerializedName("total_photos")
    private int totalPhotos;

    /**
     * Flags such as is_connected are plain ints, so callers test them against numbers, for example
     * getIsConnected() == 1, rather than as booleans.
     */
    @SerializedName("is_connected")
    private int isConnected;

    @SerializedName("connection_at")
    private String connectionAt;

    @SerializedName("partner_id")
    private int partnerId;

    @SerializedName("is_exclusive")
    private int isExclusive;

    @SerializedName("request_for_exclusive")
    private int requestForExclusive;

    @SerializedName("privacy1")
    private int privacy1;

    @SerializedName("privacy2")
    private int privacy2;

    @SerializedName("privacy3")
    private int privacy3;

    @SerializedName("about_me")
    private String about_me;

    @SerializedName("verified_email")
    private int verifiedEmail;

    @SerializedName("verified_mobile")
    private int verifiedMobile;

    @SerializedName("user_type")
    private int userType;

    @SerializedName("is_interaction")
    private int isInteraction;

    @SerializedName("match_percent")
    private String matchPercent;

    @SerializedName("my_connection_count")
    private int myConnectionCount;

    /**
     * Gson builds the nested SubscriptionPlanInfo from the JSON object under subscription; it
     * stays null when that key is missing or null.
     */
    @SerializedName("subscription")
    private SubscriptionPlanInfo subscription;

    @SerializedName("is_favorite")
    private int isFavorite;

    @SerializedName("is_blocked")
    private int isBlocked;

    @SerializedName("is_blocked_you")
    private int isBlockedYou;

    @SerializedName("is_proposed")
    private int isProposed;

    @SerializedName("age")
    private String age;

    /**
     * List fields are null, not empty, when the key is absent, so callers must null-check before
     * iterating.
     */
    @SerializedName("keywords")
    private List<KeywordInfo> listKeywords;

    @SerializedName("questions")
    private List<QuestionAnswer> listQuestionAnswers;

    @SerializedName("propose_message")
    private String proposeMessage;

    @SerializedName("battery")
    private int battery;

    @SerializedName("lovedevices")
    private List<LovenseToyInfo> listLoveDevices;

    @SerializedName("has_location_permission")
    private int hasLocationPermission;

    @SerializedName("pin")
    private String pin;

    public int getBattery() {
        return battery;
    }

    public int getRequestForExclusive() {
        return requestForExclusive;
    }

    /**
     * Returns the int read from is_charge_back. The field is declared just below this method,
     * which Java allows because member order does not affect access.
     */
    public int isChargeBack() {
        return isChargeBack;
    }

    @SerializedName("is_charge_back")
    private int isChargeBack;

    @SerializedName("hide_val")
    private String hideVal;

    @SerializedName("country_code")
    private String countryCode;

    /**
     * A JSON number read into a long, unlike created_at further down, which is kept as text.
     */
    @SerializedName("created_at_timestamp")
    private long createdAtTimeStamp;

    public List<LovenseToyInfo> getListLoveDevices() {
        return listLoveDevices;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getListLoveDevices.
     */
    public void setListLoveDevices(List<LovenseToyInfo> listLoveDevices) {
        this.listLoveDevices = listLoveDevices;
    }

    @SerializedName("language")
    private int language;

    @SerializedName("couple_code")
    private String coupleCode;

    /**
     * A JSON number read into a long. The snake_case Java name is matched by the
     * getLocation_frequency accessor below.
     */
    @SerializedName("location_frequency")
    private long location_frequency;

    @SerializedName("my_device_name")
    private String myDeviceName;

    @SerializedName("post_code")
    private String postCode;

    @SerializedName("place_residence")
    private String placeResidence;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("is_pitch_to_you")
    private int isPitchToYou;
    @SerializedName("is_pitch_by_you")
    private int isPitchByYou;
    @SerializedName("is_pitch_by_you_time")
    private String isPitchByYouTime;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a String for text, a
     * Double for a number, a map for an object, or null.
     */
    @SerializedName("email_verified_at")
    private Object emailVerifiedAt;

    @SerializedName("mobile_verified_at")
    private Object mobileVerifiedAt;

    @SerializedName("otp")
    private String otp;

    @SerializedName("email_otp")
    private String emailOtp;

    @SerializedName("notify_me")
    private int notifyMe;

    @SerializedName("planned_location_count")
    private int plannedLocationCount;

    @SerializedName("proposal_date")
    private String proposalDate;

    @SerializedName("can_negotiate")
    private int canNegotiate;

    public int getPlannedLocationCount() {
        return plannedLocationCount;
    }

    public String getProposalDate() {
        return proposalDate;
    }

    public int getCanNegotiate() {
        return canNegotiate;
    }

    /**
     * This public field has no annotation, so Gson maps it under its own name, nextPitchTime, both
     * when reading and when writing JSON. If that key is absent it stays 0 until setNextPitchTime
     * is called.
     */
    public long nextPitchTime;
    public long getNextPitchTime() {
        return nextPitchTime;
    }
    public void setNextPitchTime(long nextPitchTime) {
        this.nextPitchTime = nextPitchTime;
    }

    public long getLocation_frequency() {
        return location_frequency;
    }

    public long getCreatedAtTimeStamp() {
        return createdAtTimeStamp;
    }

    /**
     * Changes only the local value; the next parse of server data replaces it.
     */
    public void setVerifiedEmail(int verifiedEmail) {
        this.verifiedEmail = verifiedEmail;
    }

    public int getVerifiedEmail() {
        return verifiedEmail;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Declared after its getter; as with is_charge_back, the position has no effect.
     */
    @SerializedName("gender")
    private int gender;

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }


    @SerializedName("dual_account_flag")
    private int dualAccountFlag;

    public int getDualAccountFlag() {
        return dualAccountFlag;
    }

    public int getNotifyMe() {
        return notifyMe;
    }

    public int getUserType() {
        return userType;
    }

    public int getHasLocationPermission() {
        return hasLocationPermission;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Overwrites the id that Gson read. Code that matches users by getId will see the new value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getProfileStatus() {
        return profileStatus;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public int getId() {
        return id;
    }

    public String getCoupleCode() {
        return coupleCode;
    }


    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }



    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getCountry() {
        return country;
    }

    public String getPlaceResidence() {
        return placeResidence;
    }

    public String getCity() {
        return city;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getStreet() {
        return street;
    }

    /**
     * getHouse_no and getHouseNo both return the same houseNo field, so either name gives the same
     * value.
     */
    public String getHouse_no() {
        return houseNo;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getFeel() {
        return feel;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getTotalPhotos() {
        return totalPhotos;
    }

    public int getPrivacy1() {
        return privacy1;
    }

    public int getPrivacy2() {
        return privacy2;
    }

    public int getPrivacy3() {
        return privacy3;
    }

    public int getIsInteraction() {
        return isInteraction;
    }

    /**
     * Returns the about_me text; the field keeps the snake_case Java name and has no camelCase
     * accessor.
     */
    public String getAbout_me() {
        return about_me;
    }

    public List<QuestionAnswer> getListQuestionAnswers() {
        return listQuestionAnswers;
    }

    /**
     * Match percent and age arrive as strings, so any arithmetic needs parsing first, and parsing
     * fails on empty or non-numeric text.
     */
    public String getMatchPercent() {
        return matchPercent;
    }

    public int getMyConnectionCount() {
        return myConnectionCount;
    }

    /**
     * Lets a caller adjust the local count, for example after adding a connection, without a
     * reload.
     */
    public void setMyConnectionCount(int myConnectionCount) {
        this.myConnectionCount = myConnectionCount;
    }


    public SubscriptionPlanInfo getSubscription() {
        return subscription;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    /**
     * The favorite, blocked and proposed setters update the local int flags only.
     */
    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsBlocked() {
        return isBlocked;
    }

    public int getIsBlockedYou() {
        return isBlockedYou;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public String getAge() {
        return age;
    }

    public List<KeywordInfo> getListKeywords() {
        return listKeywords;
    }

    public int getIsProposed() {
        return isProposed;
    }

    public void setIsProposed(int isProposed) {
        this.isProposed = isProposed;
    }

    public String getHideVal() {
        return hideVal;
    }

    public String getPin() {
        return pin;
    }


    public String getCountryCode() {
        return countryCode;
    }

    public int getIsConnected() {
        return isConnected;
    }

    public String getConnectionAt() {
        return connectionAt;
    }

    public int getIsExclusive() {
        return isExclusive;
    }

    public String getProposeMessage() {
        return proposeMessage;
    }

    public String getIsPitchByYouTime() {
        return isPitchByYouTime;
    }

    /**
     * Declared near the end of the class but mapped like any other field. Order in the class never
     * affects Gson matching.
     */
    @SerializedName("hide_connections")
    private int hideConnections;

    @SerializedName("payment_time")
    private String paymentTime;

    public int getHideConnections() {
        return hideConnections;
    }

    public String getPaymentTime() {
        return paymentTime;
    }
}
