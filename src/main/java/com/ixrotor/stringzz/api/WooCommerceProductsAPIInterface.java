/*
 * Declares Retrofit calls on one WooCommerce products path: getProducts decodes the list into
 * WooCommerceProductsAPIResponseItem, getPresents into PresentModel, e.g. getPresents(2, 20)
 * requests ?page=2&per_page=20.
 */
package com.ixrotor.stringzz.api;

import com.ixrotor.stringzz.model.PresentModel;
import com.ixrotor.stringzz.model.WooCommerceProductsAPIResponseItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WooCommerceProductsAPIInterface {

    /**
     * No page query is sent, so the server picks which page comes back.
     */
    @GET("/wp-json/wc/v3/products")
    Call<List<WooCommerceProductsAPIResponseItem>> getProducts();

    /**
     * The products as presents, one page of perPage.
     */
    @GET("/wp-json/wc/v3/products")
    Call<List<PresentModel>> getPresents(@Query("page") int page, @Query("per_page") int perPage);
}
