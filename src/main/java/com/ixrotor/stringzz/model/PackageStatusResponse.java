package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the package payment status.
 */
public class PackageStatusResponse extends BaseResponse {

    @SerializedName("data")
    private Status data;

    public Status getData() {
        return data;
    }

    /**
     * The payment state code of the package.
     */
    public static class Status implements Serializable {

        @SerializedName("payment_status")
        private int paymentStatus;

        public int getPaymentStatus() {
            return paymentStatus;
        }
    }
}
