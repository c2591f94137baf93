/*
 * Reply that carries a CountInfo of unread and new counters under data. The counters are read by
 * Gson and can be set locally for the notification and message counts. msg, status and statuscode
 * are read but have no getters, and setCountInfo lets a caller swap in another counter object.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnreadCountResponseInfo implements Serializable {

    @SerializedName("data")
    private CountInfo countInfo;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private int status;

    @SerializedName("statuscode")
    private int statuscode;

    public CountInfo getCountInfo() {
        return countInfo;
    }

    public void setCountInfo(CountInfo countInfo) {
        this.countInfo = countInfo;
    }

    /**
     * Static, so Gson and Java serialization can build it on its own. Every counter is an int and
     * reads 0 when its key is absent.
     */
    public static class CountInfo implements Serializable {

        /**
         * The Java names differ from the keys: no_unread_notification fills unreadNotiCount, and
         * no_propose_request fills proposeCount.
         */
        @SerializedName("no_unread_notification")
        private int unreadNotiCount;

        @SerializedName("no_unread_message")
        private int unreadMessageCount;

        @SerializedName("no_new_users")
        private int newUserCount;

        @SerializedName("no_propose_request")
        private int proposeCount;

        public int getNewUserCount() {
            return newUserCount;
        }

        public int getUnreadNotiCount() {
            return unreadNotiCount;
        }

        /**
         * These two setters let a caller change the notification and message counts, for example
         * after reading items, without a new reply.
         */
        public void setUnreadNotiCount(int unreadNotiCount) {
            this.unreadNotiCount = unreadNotiCount;
        }

        public int getUnreadMessageCount() {
            return unreadMessageCount;
        }

        public void setUnreadMessageCount(int unreadMessageCount) {
            this.unreadMessageCount = unreadMessageCount;
        }

        public int getProposeCount() {
            return proposeCount;
        }

        /**
         * The numbered names follow the keys in order: One is no_unread_gift_card, Two
         * no_unread_package, Three no_unread_present, Four no_unread_sent_present and Five
         * no_unread_sent_package.
         */
        @SerializedName("no_unread_gift_card")
        private int totalPartOne;

        @SerializedName("no_unread_package")
        private int totalPartTwo;

        @SerializedName("no_unread_present")
        private int totalPartThree;

        @SerializedName("no_unread_sent_present")
        private int totalPartFour;

        @SerializedName("no_unread_sent_package")
        private int totalPartFive;

        /**
         * Each getter returns only its own counter. Nothing here adds them up, so a caller that
         * wants a total must sum all five itself.
         */
        public int getTotalPartOne() {
            return totalPartOne;
        }

        public int getTotalPartTwo() {
            return totalPartTwo;
        }

        public int getTotalPartThree() {
            return totalPartThree;
        }

        public int getTotalPartFour() {
            return totalPartFour;
        }

        public int getTotalPartFive() {
            return totalPartFive;
        }
    }
}
