package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the purchase-link calls: the page that takes the payment and the reference to ask its status with.
 */
public class PurchaseLinkResponse extends BaseResponse {

    @SerializedName("link")
    private String link;
    @SerializedName("url")
    private String url;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("payment_reference")
    private String paymentReference;

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPaymentReference() {
        return paymentReference;
    }
}
