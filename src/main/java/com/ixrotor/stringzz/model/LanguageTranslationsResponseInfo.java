/*
 * Adds to BaseResponse the data array of translation rows, parsed into a list of
 * LanguageKeywordsInfo.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageTranslationsResponseInfo extends BaseResponse {

    @SerializedName("data")
    private List<LanguageKeywordsInfo> listLanguages;



    public List<LanguageKeywordsInfo> getListLanguages() {
        return listLanguages;
    }
}
