/*
 * Reads a plan-limit reply: beside the BaseResponse fields, it holds the user's current usage and
 * the plan's limits in two UsageInfo objects, and the current and new plan together under data.
 * The nested types exist only to give Gson the shape of these sub-objects.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyPlanLimitResponse extends BaseResponse {

    /**
     * user_usage and my_plan_limit are both read into UsageInfo, so the two objects carry the same
     * counters under the same names.
     */
    @SerializedName("user_usage")
    private UsageInfo userUsage;

    @SerializedName("my_plan_limit")
    private UsageInfo myPlanLimit;

    @SerializedName("data")
    private MyPlanInfo planInfo;

    public MyPlanInfo getPlanInfo() {
        return planInfo;
    }

    public UsageInfo getMyPlanLimit() {
        return myPlanLimit;
    }

    public UsageInfo getUserUsage() {
        return userUsage;
    }

    /**
     * Holds the two plans the server sends under data, keyed new and current, each as a full
     * SubscriptionPlanInfo. Either one is null when its key is absent.
     */
    public class MyPlanInfo implements Serializable {

        @SerializedName("new")
        private SubscriptionPlanInfo newPlanInfo;

        @SerializedName("current")
        private SubscriptionPlanInfo currentPlanInfo;

        public SubscriptionPlanInfo getCurrentPlanInfo() {
            return currentPlanInfo;
        }

        public SubscriptionPlanInfo getNewPlanInfo() {
            return newPlanInfo;
        }
    }

    /**
     * One set of counters, used both for usage and for limits. A key missing from the JSON leaves
     * its counter at 0. gpsTracking is read but has no getter, and the two setters let a caller
     * adjust the connection and daily message counts locally.
     */
    public class UsageInfo implements Serializable {

        @SerializedName("message_media")
        private int messageMedia;

        @SerializedName("connection_count")
        private int connectionCount;

        @SerializedName("message_count_per_day")
        private int messageCountPerDay;

        @SerializedName("gps_tracking")
        private int gpsTracking;

        public int getConnectionCount() {
            return connectionCount;
        }

        public int getMessageCountPerDay() {
            return messageCountPerDay;
        }

        public int getMessageMedia() {
            return messageMedia;
        }

        public void setConnectionCount(int connectionCount) {
            this.connectionCount = connectionCount;
        }

        public void setMessageCountPerDay(int messageCountPerDay) {
            this.messageCountPerDay = messageCountPerDay;
        }
    }
}
