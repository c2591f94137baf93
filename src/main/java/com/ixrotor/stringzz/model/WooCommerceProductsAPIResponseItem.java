/*
 * Mirrors one product object from the WooCommerce products path for Gson, field by field under
 * each JSON key. Only images, name and permalink are exposed; getters return whatever Gson stored,
 * so a key missing from the response gives null for objects and lists and 0 or false for
 * primitives. Fields typed Object take Gson's generic form of the JSON value, and prices and dates
 * arrive as unparsed strings.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WooCommerceProductsAPIResponseItem{

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("slug")
    private String slug;

    @SerializedName("permalink")
    private String permalink;

    /**
     * The plain and _gmt creation and modification times stay raw strings; nothing converts
     * between them.
     */
    @SerializedName("date_created")
    private String dateCreated;

    @SerializedName("date_created_gmt")
    private String dateCreatedGmt;

    @SerializedName("date_modified")
    private String dateModified;

    @SerializedName("date_modified_gmt")
    private String dateModifiedGmt;

    @SerializedName("type")
    private String type;

    @SerializedName("status")
    private String status;

    @SerializedName("featured")
    private boolean featured;

    @SerializedName("catalog_visibility")
    private String catalogVisibility;

    @SerializedName("description")
    private String description;

    @SerializedName("short_description")
    private String shortDescription;

    @SerializedName("sku")
    private String sku;

    /**
     * Prices are strings, e.g. "19.99" is kept exactly; any arithmetic needs the caller to parse
     * them first.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("regular_price")
    private String regularPrice;

    @SerializedName("sale_price")
    private String salePrice;

    /**
     * Typed Object, so Gson keeps whatever JSON value comes: null stays null, a string becomes
     * String, an object becomes a Map.
     */
    @SerializedName("date_on_sale_from")
    private Object dateOnSaleFrom;

    @SerializedName("date_on_sale_from_gmt")
    private Object dateOnSaleFromGmt;

    @SerializedName("date_on_sale_to")
    private Object dateOnSaleTo;

    @SerializedName("date_on_sale_to_gmt")
    private Object dateOnSaleToGmt;

    /**
     * price_html holds markup as a plain string; nothing here escapes or renders it.
     */
    @SerializedName("price_html")
    private String priceHtml;

    @SerializedName("on_sale")
    private boolean onSale;

    @SerializedName("purchasable")
    private boolean purchasable;

    /**
     * Primitive int: a JSON null here leaves the field at 0 rather than failing.
     */
    @SerializedName("total_sales")
    private int totalSales;

    @SerializedName("virtual")
    private boolean virtual;

    @SerializedName("downloadable")
    private boolean downloadable;

    @SerializedName("downloads")
    private List<Object> downloads;

    @SerializedName("download_limit")
    private int downloadLimit;

    @SerializedName("download_expiry")
    private int downloadExpiry;

    @SerializedName("external_url")
    private String externalUrl;

    @SerializedName("button_text")
    private String buttonText;

    @SerializedName("tax_status")
    private String taxStatus;

    @SerializedName("tax_class")
    private String taxClass;

    @SerializedName("manage_stock")
    private boolean manageStock;

    /**
     * Typed Object: a JSON number such as 5 becomes the Double 5.0, so casting it to Integer
     * throws.
     */
    @SerializedName("stock_quantity")
    private Object stockQuantity;

    @SerializedName("stock_status")
    private String stockStatus;

    @SerializedName("backordered")
    private boolean backordered;

    @SerializedName("backorders")
    private String backorders;

    @SerializedName("backorders_allowed")
    private boolean backordersAllowed;

    @SerializedName("low_stock_amount")
    private Object lowStockAmount;

    @SerializedName("sold_individually")
    private boolean soldIndividually;

    @SerializedName("weight")
    private String weight;

    /**
     * Nested Dimensions keeps height, length and width as strings.
     */
    @SerializedName("dimensions")
    private Dimensions dimensions;

    @SerializedName("shipping_required")
    private boolean shippingRequired;

    @SerializedName("shipping_taxable")
    private boolean shippingTaxable;

    @SerializedName("shipping_class")
    private String shippingClass;

    @SerializedName("shipping_class_id")
    private int shippingClassId;

    @SerializedName("reviews_allowed")
    private boolean reviewsAllowed;

    @SerializedName("average_rating")
    private String averageRating;

    @SerializedName("rating_count")
    private int ratingCount;

    @SerializedName("parent_id")
    private int parentId;

    @SerializedName("purchase_note")
    private String purchaseNote;

    @SerializedName("categories")
    private List<Object> categories;

    @SerializedName("tags")
    private List<Object> tags;

    /**
     * The only list with a concrete element type; each entry is read into ImagesItem.
     */
    @SerializedName("images")
    private List<ImagesItem> images;

    @SerializedName("default_attributes")
    private List<Object> defaultAttributes;

    @SerializedName("variations")
    private List<Object> variations;

    @SerializedName("menu_order")
    private int menuOrder;

    @SerializedName("has_options")
    private boolean hasOptions;

    /**
     * The _links key maps to Links, whose self and collection arrays stay untyped.
     */
    @SerializedName("_links")
    private Links links;

    @SerializedName("yoast_head")
    private String yoastHead;

    @SerializedName("cross_sell_ids")
    private List<Object> crossSellIds;

    /**
     * translations maps to Translations with en and nl strings, and lang is a separate plain
     * string.
     */
    @SerializedName("translations")
    private Translations translations;

    @SerializedName("lang")
    private String lang;

    @SerializedName("meta_data")
    private List<Object> metaData;

    /**
     * Returns the stored list itself, so caller changes alter this object, or null when the images
     * key was absent.
     */
    public List<ImagesItem> getImages() {
        return images;
    }


    public String getName() {
        return name;
    }

    public String getPermalink() {
        return permalink;
    }
}
