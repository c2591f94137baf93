package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A product of the shop site that can be bought as a present.
 */
public class PresentModel implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("description")
    private String description;
    @SerializedName("images")
    private List<ImagesItem> images;
    @SerializedName("attributes")
    private List<Attribute> attributes;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public List<ImagesItem> getImages() {
        return images;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    /**
     * The first image of the product, or null when it has none.
     */
    public String getImage() {
        return images == null || images.isEmpty() ? null : images.get(0).getSrc();
    }

    /**
     * The choices (e.g. sizes) of the product's first attribute, or null when it has none.
     */
    public List<String> getOptions() {
        return attributes == null || attributes.isEmpty() ? null : attributes.get(0).getOptions();
    }

    /**
     * A product attribute and its choices.
     */
    public static class Attribute implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("options")
        private List<String> options;

        public String getName() {
            return name;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
