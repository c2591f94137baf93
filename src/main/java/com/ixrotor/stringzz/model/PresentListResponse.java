/*
 * Wraps a page of present requests: BaseResponse's fields, plus a data object parsed into the
 * nested Page, whose own data list holds PaymentInfoModel entries.
 */
package com.ixrotor.stringzz.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the received and sent present lists.
 */
public class PresentListResponse extends BaseResponse {

    /**
     * Two data keys nest here: the outer one holds the Page, and the inner one holds that page's
     * items.
     */
    @SerializedName("data")
    private Page data;

    public Page getData() {
        return data;
    }

    /**
     * One page of the list.
     */
    public static class Page implements Serializable {

        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("last_page")
        private int lastPage;
        @SerializedName("data")
        private List<PaymentInfoModel> items;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<PaymentInfoModel> getItems() {
            return items;
        }
    }
}
