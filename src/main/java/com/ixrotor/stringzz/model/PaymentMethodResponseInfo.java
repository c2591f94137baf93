/*
 * Reply that adds the data array, read as a list of PaymentMethodInfo, to the BaseResponse fields.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentMethodResponseInfo extends BaseResponse {

    /**
     * Null rather than empty when data is absent.
     */
    @SerializedName("data")
    private List<PaymentMethodInfo> listPaymentMethods;

    public List<PaymentMethodInfo> getListPaymentMethods() {
        return listPaymentMethods;
    }
}
