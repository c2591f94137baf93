/*
 * Holds one feature row of a subscription plan as Gson reads it. Only the feature value and its NL
 * variant have getters, and the ids, feature name and timestamps are read but not exposed.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionPlanFeatureInfo implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("plan_id")
    private int planId;

    @SerializedName("feature_name")
    private String featureName;

    @SerializedName("feature_value")
    private String featureValue;

    /**
     * A second value read from its own key. The class does not choose between the two strings, so
     * the caller picks which getter to use.
     */
    @SerializedName("feature_value_nl")
    private String featureValueNL;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getFeatureValue() {
        return featureValue;
    }

    public String getFeatureValueNL() {
        return featureValueNL;
    }
}
