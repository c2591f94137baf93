/*
 * Applies the result of one of three list requests to a ReceivedActivity: kind 0 loads gift cards,
 * 1 loads packages and any other value loads presents. Each kind has its own response field,
 * adapter, unread badge, AppUtils counter, RecyclerView and empty-state text. On a response of the
 * expected type, the handler clears isLoading, hides the badge and zeroes the counter before it
 * looks at the HTTP code. For code 200 with status 1 it then replaces or extends the adapter's
 * items depending on clearExisting. Every path, success or failure, ends by showing the list when
 * items exist and the empty message otherwise.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.ReceivedSentGiftCardResponseInfo;
import com.ixrotor.stringzz.model.PackageListResponse;
import com.ixrotor.stringzz.model.PresentListResponse;
import com.ixrotor.stringzz.util.AppUtils;

public final class ReceivedListCallback implements APIResponseCallBack {
    public final int kind;
    public final ReceivedActivity activity;
    /**
     * 1 clears the adapter's items before the new ones are added, and any other value appends. For
     * example, with 10 items held, a 5-item response leaves 15 with 0 and 5 with 1.
     */
    public final int clearExisting;

    public ReceivedListCallback(ReceivedActivity activity, int clearExisting, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.clearExisting = clearExisting;
    }

    @Override
    public final void onSuccess(int code, Object data) {
        switch (kind) {
            case 0: {
                if (data instanceof ReceivedSentGiftCardResponseInfo) {
                    // isLoading is cleared only inside the type check, so a response of another
                    // type leaves it unchanged.
                    activity.isLoading = false;
                    activity.giftCardResponse = (ReceivedSentGiftCardResponseInfo) data;
                    // The badge is hidden and counterB zeroed as soon as a gift-card response
                    // arrives, whatever its code or status.
                    activity.tvUnreadGiftCount.setVisibility(View.GONE);
                    AppUtils.counterB = 0;
                    if (code == 200) {
                        if (activity.giftCardResponse.getStatus() == 1) {
                            if (clearExisting == 1) {
                                activity.giftCardAdapter.items.clear();
                            }
                            List list = activity.giftCardResponse.getReceivedSentGiftCardsInfo().getListGiftCards();
                            // An exception while appending is printed, and notifyDataSetChanged
                            // still runs on whatever items now holds.
                            try {
                                activity.giftCardAdapter.items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            activity.giftCardAdapter.notifyDataSetChanged();
                        } else if (activity.giftCardResponse.getMsg() != null) {
                            Toast.makeText(activity, "" + activity.giftCardResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Recomputed even when data was not a gift-card response, so the views match the
                // items the adapter actually holds.
                if (activity.giftCardAdapter.items.size() == 0) {
                    activity.rvGiftcards.setVisibility(View.GONE);
                    activity.tvNoGiftCards.setVisibility(View.VISIBLE);
                } else {
                    activity.rvGiftcards.setVisibility(View.VISIBLE);
                    activity.tvNoGiftCards.setVisibility(View.GONE);
                }
                return;
            }
            // Same steps as kind 0, using counterC, getData().getItems() and the package views.
            case 1: {
                if (data instanceof PackageListResponse) {
                    activity.isLoading = false;
                    activity.packageResponse = (PackageListResponse) data;
                    activity.tvUnreadPackagesCount.setVisibility(View.GONE);
                    AppUtils.counterC = 0;
                    if (code == 200) {
                        if (activity.packageResponse.getStatus() == 1) {
                            if (clearExisting == 1) {
                                activity.packageAdapter.items.clear();
                            }
                            List list = activity.packageResponse.getData().getItems();
                            try {
                                activity.packageAdapter.items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            activity.packageAdapter.notifyDataSetChanged();
                        } else if (activity.packageResponse.getMsg() != null) {
                            Toast.makeText(activity, "" + activity.packageResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                if (activity.packageAdapter.items.size() == 0) {
                    activity.rvPackages.setVisibility(View.GONE);
                    activity.tvNoPackages.setVisibility(View.VISIBLE);
                } else {
                    activity.rvPackages.setVisibility(View.VISIBLE);
                    activity.tvNoPackages.setVisibility(View.GONE);
                }
                return;
            }
            // Same steps again for presents, with counterD and the present views.
            default: {
                if (data instanceof PresentListResponse) {
                    activity.isLoading = false;
                    activity.presentResponse = (PresentListResponse) data;
                    activity.tvUnreadPresentCount.setVisibility(View.GONE);
                    AppUtils.counterD = 0;
                    if (code == 200) {
                        if (activity.presentResponse.getStatus() == 1) {
                            if (clearExisting == 1) {
                                activity.presentAdapter.items.clear();
                            }
                            List list = activity.presentResponse.getData().getItems();
                            try {
                                activity.presentAdapter.items.addAll(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            activity.presentAdapter.notifyDataSetChanged();
                        } else if (activity.presentResponse.getMsg() != null) {
                            Toast.makeText(activity, "" + activity.presentResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                if (activity.presentAdapter.items.size() == 0) {
                    activity.rvPresents.setVisibility(View.GONE);
                    activity.tvNoPresents.setVisibility(View.VISIBLE);
                } else {
                    activity.rvPresents.setVisibility(View.VISIBLE);
                    activity.tvNoPresents.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        // Failure clears isLoading and keeps the items already loaded. The empty-state toggle is
        // re-applied so that a list that never loaded shows its empty message.
        switch (kind) {
            case 0: {
                activity.isLoading = false;
                error.printStackTrace();
                if (activity.giftCardAdapter.items.size() == 0) {
                    activity.rvGiftcards.setVisibility(View.GONE);
                    activity.tvNoGiftCards.setVisibility(View.VISIBLE);
                } else {
                    activity.rvGiftcards.setVisibility(View.VISIBLE);
                    activity.tvNoGiftCards.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                activity.isLoading = false;
                error.printStackTrace();
                if (activity.packageAdapter.items.size() == 0) {
                    activity.rvPackages.setVisibility(View.GONE);
                    activity.tvNoPackages.setVisibility(View.VISIBLE);
                } else {
                    activity.rvPackages.setVisibility(View.VISIBLE);
                    activity.tvNoPackages.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                activity.isLoading = false;
                error.printStackTrace();
                if (activity.presentAdapter.items.size() == 0) {
                    activity.rvPresents.setVisibility(View.GONE);
                    activity.tvNoPresents.setVisibility(View.VISIBLE);
                } else {
                    activity.rvPresents.setVisibility(View.VISIBLE);
                    activity.tvNoPresents.setVisibility(View.GONE);
                }
            }
        }
    }
}
