/*
 * Holds one page of packages. The outer class carries the page numbers and the data list, and each
 * PackageEntry in that list carries one package with its sender and receiver. Gson fills all of it
 * from the keys shown.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of received or sent packages.
 */
public class Package implements Serializable {

    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    /**
     * Unlike the other page wrappers here, there is no total key, so only the page numbers and the
     * items come with it.
     */
    @SerializedName("data")
    private List<PackageEntry> items;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<PackageEntry> getItems() {
        return items;
    }

    /**
     * A package sent from one user to another.
     */
    public static class PackageEntry implements Serializable {

        @SerializedName("id")
        private int id;
        /**
         * The creation time stays the raw string from the JSON; nothing here parses it.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("description")
        private String description;
        @SerializedName("sender")
        private UserInfo sender;
        @SerializedName("receiver")
        private UserInfo receiver;

        public int getId() {
            return id;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public UserInfo getSender() {
            return sender;
        }

        public UserInfo getReceiver() {
            return receiver;
        }
    }
}
