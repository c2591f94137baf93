/*
 * Wraps the data key as a ReceivedSentGiftCardsInfo; the field is public, so callers can read or
 * replace it without the getter.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class ReceivedSentGiftCardResponseInfo extends BaseResponse {

    @SerializedName("data")
    public ReceivedSentGiftCardsInfo receivedSentGiftCardsInfo;

    public ReceivedSentGiftCardsInfo getReceivedSentGiftCardsInfo() {
        return receivedSentGiftCardsInfo;
    }
}
