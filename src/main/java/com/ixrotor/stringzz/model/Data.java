/*
 * Gson-mapped set of string lists keyed by mobile number, email, voucher code, nick name and
 * couple code. Each list is whatever array the JSON holds under that key, and is null if the key
 * is absent. The getters return the parsed list objects themselves, so changes made through them
 * affect this instance.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {


    @SerializedName("mobile_number")
    private List<String> mobileNumber;
    @SerializedName("email")
    private List<String> email;
    @SerializedName("voucher_code")
    private List<String> voucherCode;

    @SerializedName("nick_name")
    private List<String> nickName;

    @SerializedName("couple_code")
    private List<String> coupleCode;

    public List<String> getMobileNumber() {
        return mobileNumber;
    }
    public List<String> getEmail() {
        return email;
    }

    public List<String> getVoucherCode() {
        return voucherCode;
    }

    public List<String> getNickName() {
        return nickName;
    }

    public List<String> getCoupleCode() {
        return coupleCode;
    }








}
