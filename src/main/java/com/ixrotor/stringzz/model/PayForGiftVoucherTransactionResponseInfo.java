/*
 * Gson target whose data key holds a nested transaction object, while gift_card_type, gift_card
 * and for_user sit beside it at the top level. Only the transaction is reachable through a getter,
 * and from it only payment_status.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

public class PayForGiftVoucherTransactionResponseInfo extends CommonResponseInfo {
    @SerializedName("data")
    private PayForGiftVoucherTransactionInfo data;

    @SerializedName("gift_card_type")
    private GiftCard giftCardType;

    @SerializedName("gift_card")
    private GiftCard giftCard;

    @SerializedName("for_user")
    private UserInfo userInfo;

    public PayForGiftVoucherTransactionInfo getData() {
        return data;
    }

    /**
     * Also a CommonResponseInfo, so that type's fields are read from inside the data object too.
     */
    public class PayForGiftVoucherTransactionInfo extends CommonResponseInfo {
        @SerializedName("id")
        private int id;

        @SerializedName("payment_id")
        private String payment_id;

        public String getPayment_status() {
            return payment_status;
        }

        @SerializedName("payment_status")
        private String payment_status;
    }

}
