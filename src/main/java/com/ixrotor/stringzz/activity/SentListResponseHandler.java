/*
 * Handles the answer to one request for a page of SentActivity's sent items and writes into that
 * activity's shared state, taking the gift-card, package or present branch by kind. It clears
 * activity.loading and stores the parsed response in lastGiftCard, lastPackage or lastPresent,
 * where SentListScrollListener reads the current and last page. It then merges the rows into the
 * matching adapter's items and notifies that adapter. After every success, whatever the code or
 * status, the branch's list or its empty text is shown; a failure only clears loading.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.PackageListResponse;
import com.ixrotor.stringzz.model.PresentListResponse;
import com.ixrotor.stringzz.model.ReceivedSentGiftCardResponseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of SentActivity's lists, chosen by kind: 0 gift cards, 1 packages, any other value
 * presents. Page 1 replaces the list, later pages are appended.
 */
public final class SentListResponseHandler implements APIResponseCallBack {
    public final SentActivity activity;
    /**
     * The page this handler's request asked for; 1 means the adapter's list is rebuilt rather than
     * extended.
     */
    public final int page;
    public final int kind;

    public SentListResponseHandler(SentActivity activity, int page, int kind) {
        this.activity = activity;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onSuccess(int code, Object data) {
        // Cleared first so the scroll listener may ask for another page even when the body is of
        // an unexpected type or reports an error.
        activity.loading = false;
        if (kind == 0) {
            if (data instanceof ReceivedSentGiftCardResponseInfo) {
                activity.lastGiftCard = (ReceivedSentGiftCardResponseInfo) data;
                // Rows are taken only for HTTP 200 with status 1; any other result leaves the list
                // untouched and toasts the server message when there is one.
                if (code == 200 && activity.lastGiftCard.getStatus() == 1) {
                    addItems(activity.giftCardAdapter.items, activity.lastGiftCard.getReceivedSentGiftCardsInfo().getListGiftCards());
                    activity.giftCardAdapter.notifyDataSetChanged();
                } else if (activity.lastGiftCard.getMsg() != null) {
                    Toast.makeText(activity, "" + activity.lastGiftCard.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            // Runs even when data was of another type, so the empty text reflects whatever the
            // list holds now.
            showEmpty(activity.giftCardAdapter.items, activity.rvGiftcards, activity.tvNoGiftCards);
        } else if (kind == 1) {
            if (data instanceof PackageListResponse) {
                activity.lastPackage = (PackageListResponse) data;
                if (code == 200 && activity.lastPackage.getStatus() == 1) {
                    addItems(activity.packageAdapter.items, activity.lastPackage.getData().getItems());
                    activity.packageAdapter.notifyDataSetChanged();
                } else if (activity.lastPackage.getMsg() != null) {
                    Toast.makeText(activity, "" + activity.lastPackage.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            showEmpty(activity.packageAdapter.items, activity.rvPackages, activity.tvNoPackages);
        } else {
            if (data instanceof PresentListResponse) {
                activity.lastPresent = (PresentListResponse) data;
                if (code == 200 && activity.lastPresent.getStatus() == 1) {
                    addItems(activity.presentAdapter.items, activity.lastPresent.getData().getItems());
                    activity.presentAdapter.notifyDataSetChanged();
                } else if (activity.lastPresent.getMsg() != null) {
                    Toast.makeText(activity, "" + activity.lastPresent.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            showEmpty(activity.presentAdapter.items, activity.rvPresents, activity.tvNoPresents);
        }
    }

    /**
     * The parameter page holds the fetched rows, while this.page is the requested page number.
     * Example: page 1 with 10 rows gives 10 items, then page 2 with 10 rows gives 20; a null row
     * list on page 1 leaves the list empty.
     */
    private void addItems(ArrayList items, List page) {
        if (this.page == 1) {
            items.clear();
        }
        if (page != null) {
            items.addAll(page);
        }
    }

    /**
     * Exactly one of the list and its empty text is visible: no items hides the list and shows the
     * text.
     */
    private static void showEmpty(List items, RecyclerView list, TextView empty) {
        list.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Reset so a later scroll can retry; the lists and their visibility stay as they were.
        activity.loading = false;
        throwable.printStackTrace();
    }
}
