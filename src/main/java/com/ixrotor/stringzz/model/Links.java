/*
 * Holds the self and collection link arrays; Gson stores each untyped element as a generic value,
 * e.g. a Map.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Links {
    @SerializedName("self")
    private List<Object> self  ;
    @SerializedName("collection")
    private List<Object> collection  ;
}
