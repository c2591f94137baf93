package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the present payment status.
 */
public class BuyPresentStatusResponse extends BaseResponse {

    @SerializedName("payment_status")
    private PaymentStatus paymentStatus;

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * The payment state code of the present.
     */
    public static class PaymentStatus implements Serializable {

        @SerializedName("code")
        private int code;

        public int getCode() {
            return code;
        }
    }
}
