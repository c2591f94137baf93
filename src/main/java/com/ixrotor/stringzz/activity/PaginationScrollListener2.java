/*
 * Loads more data when one of nine scrolling lists nears its end, with kind picking the screen or
 * fragment and its paging fields. activity and layoutManager are held as Object and cast per kind,
 * so the pair passed in must match the kind or the first scroll throws ClassCastException. Most
 * kinds compare the stored response's current page with its last page and call the screen's
 * next-page loader when the last visible row reaches the item count. Kind 0 instead asks for older
 * chat history, and kind 9 follows a hasMore flag.
 */
package com.ixrotor.stringzz.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.activity.lovense.PassControlActivity;
import com.ixrotor.stringzz.activity.present.PresentsCategoryActivity;
import com.ixrotor.stringzz.fragment.ChatFragment;
import com.ixrotor.stringzz.model.ChatListResponseInfo;
import com.ixrotor.stringzz.model.MessageInfo;
import com.ixrotor.stringzz.model.DominasListResponseInfo;
import com.ixrotor.stringzz.model.MatchesListResponseInfo;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


public final class PaginationScrollListener2 extends RecyclerView.OnScrollListener {

    /**
     * 0 is chat history, 1 control phone, 2 dominas who favorited, 3 connections, 4 user
     * selection, 5 presents recipients, 6 top matches, 8 pass control and 9 present categories. 7
     * and any other value go to the chat list fragment in default.
     */
    public final int kind;

    public final Object activity;

    /**
     * This must be a GridLayoutManager for every kind, because every branch casts it to one.
     */
    public final Object layoutManager;

    /**
     * The argument order is activity, kind, manager, unlike NotificationScrollListener, which
     * takes the manager before kind.
     */
    public PaginationScrollListener2(Object activity, int kind, Object layoutManager) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    /**
     * Each branch reads the manager's positions afresh on every call rather than using dx or dy,
     * except kind 9, which also checks dy.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0: {
                int lastVisible = ((GridLayoutManager) this.layoutManager).findLastVisibleItemPosition();
                ChatActivity chatActivity = (ChatActivity) this.activity;
                // This fires when the last visible position equals the last adapter item index,
                // e.g. position 29 with 30 items. messages may be a different list from items, and
                // the id of its last element is the cursor for the history request.
                if (lastVisible == chatActivity.chatAdapter.items.size() - 1
                        && !chatActivity.chatAdapter.messages.isEmpty()) {
                    ArrayList messages = chatActivity.chatAdapter.messages;
                    MessageInfo lastMessage = (MessageInfo) messages.get(messages.size() - 1);
                    // No loading flag is checked here, so every scroll event that still shows the
                    // last item calls requestHistory again.
                    chatActivity.requestHistory(lastMessage.getMessageId());
                }
                break;
            }
            case 1:
                GridLayoutManager lm = (GridLayoutManager) this.layoutManager;
                int visibleItemCount = lm.getChildCount();
                int totalCount = lm.getItemCount();
                int firstVisible = lm.findFirstVisibleItemPosition();
                // The loading flag is read before the response, so no request starts while one is
                // pending. A null response skips loading entirely.
                if (!((ControlPhoneActivity) this.activity).loading) {
                    ControlPhoneActivity activity = (ControlPhoneActivity) this.activity;
                    MyConnectionsResponseInfo p = activity.connectionsResponse;
                    // With 7 visible children, first visible position 13 and 20 items, 7 + 13 = 20
                    // meets the threshold. A first position of -1, reported when nothing is laid
                    // out, never does. Equal current and last page numbers stop paging.
                    if (p != null
                            && p.getMyConnectionInfo().getCurrentPage() != activity.connectionsResponse.getMyConnectionInfo().getLastPage()
                            && visibleItemCount + firstVisible >= totalCount
                            && firstVisible >= 0) {
                        activity.loadNextPage();
                    }
                }
                break;
            case 2:
                GridLayoutManager lm2 = (GridLayoutManager) this.layoutManager;
                int visibleItemCount2 = lm2.getChildCount();
                int totalCount2 = lm2.getItemCount();
                int firstVisible2 = lm2.findFirstVisibleItemPosition();
                if (!((DominasWhoMadeFavActivity) this.activity).loading) {
                    DominasWhoMadeFavActivity activity2 = (DominasWhoMadeFavActivity) this.activity;
                    DominasListResponseInfo p2 = activity2.paging;
                    // Kinds 2 and 6 read page numbers from getProposedList, while kinds 1, 3, 4, 5
                    // and 8 read them from getMyConnectionInfo.
                    if (p2 != null
                            && p2.getProposedList().getCurrentPage() != activity2.paging.getProposedList().getLastPage()
                            && visibleItemCount2 + firstVisible2 >= totalCount2
                            && firstVisible2 >= 0) {
                        activity2.loadNextPage();
                    }
                }
                break;
            case 3:
                GridLayoutManager lm3 = (GridLayoutManager) this.layoutManager;
                int visibleItemCount3 = lm3.getChildCount();
                int totalCount3 = lm3.getItemCount();
                int firstVisible3 = lm3.findFirstVisibleItemPosition();
                // Kinds 1, 3 and 4 share the connections response type, but each reads its own
                // screen's connectionsResponse.
                if (!((MyConnectionsActivity) this.activity).loading) {
                    MyConnectionsActivity activity3 = (MyConnectionsActivity) this.activity;
                    MyConnectionsResponseInfo p3 = activity3.connectionsResponse;
                    if (p3 != null
                            && p3.getMyConnectionInfo().getCurrentPage() != activity3.connectionsResponse.getMyConnectionInfo().getLastPage()
                            && visibleItemCount3 + firstVisible3 >= totalCount3
                            && firstVisible3 >= 0) {
                        activity3.loadNextPage();
                    }
                }
                break;
            case 4:
                GridLayoutManager lm4 = (GridLayoutManager) this.layoutManager;
                int visibleItemCount4 = lm4.getChildCount();
                int totalCount4 = lm4.getItemCount();
                int firstVisible4 = lm4.findFirstVisibleItemPosition();
                if (!((SelectUserActivity) this.activity).loading) {
                    SelectUserActivity activity4 = (SelectUserActivity) this.activity;
                    MyConnectionsResponseInfo p4 = activity4.connectionsResponse;
                    if (p4 != null
                            && p4.getMyConnectionInfo().getCurrentPage() != activity4.connectionsResponse.getMyConnectionInfo().getLastPage()
                            && visibleItemCount4 + firstVisible4 >= totalCount4
                            && firstVisible4 >= 0) {
                        activity4.loadNextPage();
                    }
                }
                break;
            case 5:
                GridLayoutManager lm5 = (GridLayoutManager) this.layoutManager;
                int visibleItemCount5 = lm5.getChildCount();
                int totalCount5 = lm5.getItemCount();
                int firstVisible5 = lm5.findFirstVisibleItemPosition();
                if (!((SelectUserForPresentsActivity) this.activity).loading) {
                    SelectUserForPresentsActivity activity5 = (SelectUserForPresentsActivity) this.activity;
                    // Here the paging response is kept in lastUser, and the loader is loadUsers
                    // rather than loadNextPage.
                    MyConnectionsResponseInfo p5 = activity5.lastUser;
                    if (p5 != null
                            && p5.getMyConnectionInfo().getCurrentPage() != activity5.lastUser.getMyConnectionInfo().getLastPage()
                            && visibleItemCount5 + firstVisible5 >= totalCount5
                            && firstVisible5 >= 0) {
                        activity5.loadUsers();
                    }
                }
                break;
            case 6:
                GridLayoutManager lm6 = (GridLayoutManager) this.layoutManager;
                int visibleItemCount6 = lm6.getChildCount();
                int totalCount6 = lm6.getItemCount();
                int firstVisible6 = lm6.findFirstVisibleItemPosition();
                if (!((TopMatchDominasActivity) this.activity).loading) {
                    TopMatchDominasActivity activity6 = (TopMatchDominasActivity) this.activity;
                    MatchesListResponseInfo p6 = activity6.paging;
                    if (p6 != null
                            && p6.getProposedList().getCurrentPage() != activity6.paging.getProposedList().getLastPage()
                            && visibleItemCount6 + firstVisible6 >= totalCount6
                            && firstVisible6 >= 0) {
                        activity6.loadNextPage();
                    }
                }
                break;
            case 8:
                GridLayoutManager lm7 = (GridLayoutManager) this.layoutManager;
                int visibleItemCount7 = lm7.getChildCount();
                int totalCount7 = lm7.getItemCount();
                int firstVisible7 = lm7.findFirstVisibleItemPosition();
                // Same pattern as kinds 1, 3 and 4, over PassControlActivity's paging field.
                if (!((PassControlActivity) this.activity).loading) {
                    PassControlActivity activity7 = (PassControlActivity) this.activity;
                    MyConnectionsResponseInfo p7 = activity7.paging;
                    if (p7 != null
                            && p7.getMyConnectionInfo().getCurrentPage() != activity7.paging.getMyConnectionInfo().getLastPage()
                            && visibleItemCount7 + firstVisible7 >= totalCount7
                            && firstVisible7 >= 0) {
                        activity7.loadNextPage();
                    }
                }
                break;
            case 9:
                GridLayoutManager lm8 = (GridLayoutManager) this.layoutManager;
                // Only downward scrolls (positive dy) are considered, so calls with dy of zero and
                // upward scrolls never trigger a load.
                if (dy > 0) {
                    int visibleItemCount8 = lm8.getChildCount();
                    int totalCount8 = lm8.getItemCount();
                    int firstVisible8 = lm8.findFirstVisibleItemPosition();
                    if (!((PresentsCategoryActivity) this.activity).loading) {
                        PresentsCategoryActivity activity8 = (PresentsCategoryActivity) this.activity;
                        // This screen keeps no page numbers; hasMore alone says whether another
                        // page exists.
                        if (activity8.hasMore
                                && visibleItemCount8 + firstVisible8 >= totalCount8
                                && firstVisible8 >= 0) {
                            activity8.loadNextPage();
                        }
                    }
                }
                break;
            default:
                // Kind 7 reaches this branch as well as any unlisted kind, so the object passed
                // must be a ChatFragment.
                ChatFragment activity9 = (ChatFragment) this.activity;
                GridLayoutManager lm9 = (GridLayoutManager) this.layoutManager;
                int visibleItemCount9 = lm9.getChildCount();
                int totalCount9 = lm9.getItemCount();
                int firstVisible9 = lm9.findFirstVisibleItemPosition();
                // The position test and loading flag come first and the page comparison last; the
                // result is the same as in the other branches, in a different order.
                if (visibleItemCount9 + firstVisible9 >= totalCount9 && firstVisible9 >= 0 && !activity9.loading) {
                    ChatListResponseInfo p8 = activity9.chatList;
                    if (p8 != null
                            && p8.getChatDataInfo().getCurrentPage() != activity9.chatList.getChatDataInfo().getLastPage()) {
                        activity9.loadNextPage();
                    }
                }
                break;
        }
    }
}
