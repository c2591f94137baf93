/*
 * A one-column list whose rows come from MultiTypeAdapter type 1, with this fragment as its
 * listener. loadChats fetches a page through apiManager, and PaginationScrollListener2 calls for
 * the next page while the user scrolls. chatList keeps the last good response, so the next page
 * number is worked out from it. loading is true from each request until its callback runs.
 */
package com.ixrotor.stringzz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BroadcastFragment;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.PaginationScrollListener2;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.ChatListResponseInfo;
import com.ixrotor.stringzz.model.MessageInfo;

import java.util.ArrayList;

/**
 * Chat tab of the dashboard: the user's conversations, paged, reloaded whenever the tab shows or a
 * chat broadcast arrives. A row opens ChatActivity (ClickHandler tag 14).
 */
public class ChatFragment extends BroadcastFragment {
    public RecyclerView rvChats;
    public TextView tvNoChats;
    public MultiTypeAdapter chatAdapter;
    /**
     * Null until a page has loaded; loadNextPage reads its current page, so calling it earlier
     * throws a NullPointerException.
     */
    public ChatListResponseInfo chatList;
    /**
     * True from the moment a request is sent until its success or failure callback runs.
     */
    public boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        rvChats = view.findViewById(R.id.rvChats);
        tvNoChats = view.findViewById(R.id.tvNoChats);
        chatAdapter = new MultiTypeAdapter(1);
        chatAdapter.activity = getActivity();
        chatAdapter.listener = this;
        // Starts as an empty list so the first load's clear and addAll have a list to act on.
        chatAdapter.items = new ArrayList();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        rvChats.setLayoutManager(layoutManager);
        rvChats.setAdapter(chatAdapter);
        // Kind 10 is none of PaginationScrollListener2's screen kinds, which makes it page this list.
        rvChats.addOnScrollListener(new PaginationScrollListener2(this, 10, layoutManager));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every return to the tab reloads page 1, and that load replaces the rows instead of
        // adding them twice.
        loadChats(1);
    }

    @Override
    public void onUserReceived(MessageInfo chatMessage) {
        loadChats(1);
    }

    public void loadNextPage() {
        // After page 2 has loaded this requests page 3, whose rows are appended after the current
        // ones.
        loadChats(chatList.getChatDataInfo().getCurrentPage() + 1);
    }

    /**
     * Page 1 replaces the rows; a later page is appended to them.
     */
    public void loadChats(final int page) {
        loading = true;
        apiManager.getChatList(page, new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object responseData) {
                loading = false;
                // A response code other than 200 or a response of another type leaves both the
                // rows and the empty label untouched.
                if (responseData instanceof ChatListResponseInfo && responseCode == 200) {
                    ChatListResponseInfo response = (ChatListResponseInfo) responseData;
                    // A status other than 1, or missing data, keeps the old rows, but the empty
                    // label is still updated below.
                    if (response.getStatus() == 1 && response.getChatDataInfo() != null) {
                        chatList = response;
                        if (page == 1) {
                            chatAdapter.items.clear();
                        }
                        chatAdapter.items.addAll(response.getChatDataInfo().getListChats());
                        chatAdapter.notifyDataSetChanged();
                    }
                    // The label shows only when no rows remain, for example when page 1 comes back
                    // with no chats.
                    tvNoChats.setVisibility(chatAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the rows and the label stay as they were.
                loading = false;
                throwable.printStackTrace();
            }
        });
    }
}
