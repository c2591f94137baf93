/*
 * Gson fills this page from the JSON keys current_page, last_page, total and data. There are no
 * setters, so the values come only from parsing, and a key missing from the reply leaves 0 or
 * null.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of users who sent a proposal.
 */
public class ProposalUserListInfo implements Serializable {

    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("total")
    private int total;
    @SerializedName("data")
    private List<UserInfo> listProposals;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getTotal() {
        return total;
    }

    public List<UserInfo> getListProposals() {
        return listProposals;
    }
}
