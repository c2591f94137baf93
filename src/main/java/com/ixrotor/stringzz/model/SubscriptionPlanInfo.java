/*
 * Describes one subscription plan as Gson reads it: ids, name, length and price strings, a
 * scheduled-price flag and amount, subscription state, display colours, payment dates, discounts
 * and a list of feature rows. Three fields without @SerializedName (isActivePlan,
 * selectedPaymentDays and the setter-backed isSubscribed updates) let a screen record its own
 * choices on the same object. Several read fields, such as isActive, featureName and featureValue,
 * have no getter.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionPlanInfo implements Serializable {

    @SerializedName("id")
    private int id;

    /**
     * planId is a String, separate from the numeric id. Don't use the two interchangeably.
     */
    @SerializedName("plan_id")
    private String planId;

    @SerializedName("plan_name")
    private String planName;

    /**
     * planDays and planAmount are strings, so any arithmetic first needs parsing. A non-numeric
     * value fails there, not here.
     */
    @SerializedName("plan_days")
    private String planDays;

    @SerializedName("plan_amount")
    private String planAmount;

    /**
     * Read together with isSchedulePrice below. This class only stores the two and does not pick
     * between planAmount and the scheduled amount.
     */
    @SerializedName("schedule_plan_amount")
    private String scheduledPlanAmount;

    @SerializedName("is_schedule_price")
    private int isSchedulePrice;

    @SerializedName("plan_expired")
    private String planExpired;

    /**
     * Numeric flag that setIsSubscribed can overwrite locally after a purchase step.
     */
    @SerializedName("is_subscribed")
    private int isSubscribed;

    @SerializedName("is_active")
    private int isActive;

    @SerializedName("feature_name")
    private String featureName;

    @SerializedName("feature_value")
    private String featureValue;

    @SerializedName("features")
    private List<SubscriptionPlanFeatureInfo> listFeatures;

    @SerializedName("color")
    private String color;

    @SerializedName("text_color")
    private String textColor;

    @SerializedName("payment_date")
    private String paymentDate;

    @SerializedName("payment_days")
    private int paymentDays;

    /**
     * A long, unlike the string paymentDate, so the two dates arrive in different forms.
     */
    @SerializedName("payment_expired_date")
    private long paymentExpiredDate;

    /**
     * A list of boxed Doubles, null when absent. A JSON null element comes back as a null entry,
     * which throws if unboxed.
     */
    @SerializedName("plan_basic_discount")
    private List<Double> planBasicDiscount;

    public List<Double> getPlanBasicDiscount() {
        return planBasicDiscount;
    }

    public void setPlanBasicDiscount(List<Double> planBasicDiscount) {
        this.planBasicDiscount = planBasicDiscount;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    /**
     * Declared after its getter. Java allows that, and Gson binds the field by its annotation
     * wherever it sits.
     */
    @SerializedName("transaction_status")
    private String transactionStatus;


    public boolean isActivePlan;

    public String getSelectedPaymentDays() {
        return selectedPaymentDays;
    }

    public void setSelectedPaymentDays(String selectedPaymentDays) {
        this.selectedPaymentDays = selectedPaymentDays;
    }

    /**
     * Also unannotated and public, so it is null until setSelectedPaymentDays assigns it.
     */
    public String selectedPaymentDays;

    public void setActivePlan(boolean activePlan) {
        isActivePlan = activePlan;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public String getPlanExpired() {
        return planExpired;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public int getId() {
        return id;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanDays() {
        return planDays;
    }

    public String getPlanAmount() {
        return planAmount;
    }

    public String getScheduledPlanAmount() {
        return scheduledPlanAmount;
    }

    public int getIsSchedulePrice() {
        return isSchedulePrice;
    }

    public List<SubscriptionPlanFeatureInfo> getListFeatures() {
        return listFeatures;
    }

    public String getColor() {
        return color;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getPaymentDays() {
        return paymentDays;
    }

    public long getPaymentExpiredDate() {
        return paymentExpiredDate;
    }
}
