/*
 * Gson-mapped reply for punishment history. It extends CommonResponseInfo with a paged data object
 * whose own inner data array holds the PunishmentInfo entries.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPunishmentHistoryResponseInfo extends CommonResponseInfo {
    @Expose
    @SerializedName("data")
    public Data data;

    /**
     * This nested Data is separate from the top-level Data model in this package. Its public
     * fields hold the page counters and the raw URL and path strings as the server sends them.
     */
    public static class Data implements  Serializable {
        @Expose
        @SerializedName("total")
        public int total;
        @Expose
        @SerializedName("per_page")
        public int per_page;
        @Expose
        @SerializedName("current_page")
        public int current_page;
        @Expose
        @SerializedName("last_page")
        public int last_page;
        @Expose
        @SerializedName("first_page_url")
        public String first_page_url;
        @Expose
        @SerializedName("last_page_url")
        public String last_page_url;
        @Expose
        @SerializedName("path")
        public String path;
        @Expose
        @SerializedName("from")
        public int from;
        @Expose
        @SerializedName("to")
        public int to;
        @Expose
        @SerializedName("data")
        public List<PunishmentInfo> listPunishmentHistory;
    }
}
