/*
 * Reads a matches-list reply: on top of the fields inherited from BaseResponse, Gson fills a
 * list-view timestamp and the users object.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class MatchesListResponseInfo extends BaseResponse {

    /**
     * Held as a long, so a numeric timestamp of any size fits without overflow.
     */
    @SerializedName("list_view_date_time")
    private long listViewDateAndTime;

    @SerializedName("users")
    private MatchedUserListInfo matchesList;

    public long getListViewDateAndTime() {
        return listViewDateAndTime;
    }

    /**
     * Despite its name, this returns the users object of the matches reply.
     */
    public MatchedUserListInfo getProposedList() {
        return matchesList;
    }
}
