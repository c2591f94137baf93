package com.ixrotor.stringzz.api;

import com.ixrotor.stringzz.model.WooCommerceProductsAPIResponseItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WooCommerceProductsAPIInterface {

    /**
     * The leading slash drops any base-URL path, and no paging parameters are sent.
     */
    @GET("/wp-json/wc/v3/products")
    Call<List<WooCommerceProductsAPIResponseItem>> getProducts();
}
