/*
 * Reply listing subscription plans under data, with a discount, its start and end strings, a list
 * of plan-level strings and a notice, on top of the BaseResponse fields. discountStart is read but
 * has no getter.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionPlanResponseInfo extends BaseResponse {

    @SerializedName("data")
    private List<SubscriptionPlanInfo> listPlans;

    /**
     * An int, so a fractional discount in the JSON fails the parse, and a missing key reads as 0.
     */
    @SerializedName("discount")
    private int discount;

    @SerializedName("discount_start")
    private String discountStart;

    @SerializedName("discount_end")
    private String discountEnd;

    @SerializedName("plan_level")
    private List<String> listPlanLevel;

    public int getDiscount() {
        return discount;
    }

    public String getDiscountEnd() {
        return discountEnd;
    }

    public List<SubscriptionPlanInfo> getListPlans() {
        return listPlans;
    }

    /**
     * A reply without the key keeps this empty string, because Gson runs the no-argument
     * constructor. An explicit JSON null replaces it with null.
     */
    @SerializedName("notice")
    private String notice = "";

    public String getNotice() {
        return notice;
    }

    public List<String> getListPlanLevel() {
        return listPlanLevel;
    }
}
