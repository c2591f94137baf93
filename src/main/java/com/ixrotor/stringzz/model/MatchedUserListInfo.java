/*
 * Gson fills the four fields from the keys in @SerializedName; absent keys leave 0 or null.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of users, as the "users" object of the match and favorite-by-other lists.
 */
public class MatchedUserListInfo implements Serializable {

    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("total")
    private int total;
    /**
     * The list is null, not empty, when the data key is missing, so check it before iterating.
     */
    @SerializedName("data")
    private List<UserInfo> listMatches;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getTotal() {
        return total;
    }

    public List<UserInfo> getListMatches() {
        return listMatches;
    }
}
