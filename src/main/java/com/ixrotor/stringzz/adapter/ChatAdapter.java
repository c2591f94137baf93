/*
 * Binds each entry of items to one message row. The entry is cast to MessageInfo and compared with
 * loggedInUser to pick the side and bubble colour. It is then shown as a picture or as unescaped
 * text according to its type, and given a time line built from its creation date. context,
 * dateFormat, loggedInUser and items must be set before rows bind. Every row uses
 * item_chat_message, whatever the view type.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.ChatOptionListener;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.MessageInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import org.apache.commons.lang.StringEscapeUtils;

import java.util.ArrayList;

import app.listeners.AdapterClickListener;

/**
 * The messages of ChatActivity: items holds what the list shows, newest first (the list is laid
 * out reversed), messages every message received. The sender's own messages sit on the right and
 * say when the other has read them; a message of type 1 is a picture, opened in ChatMediaActivity.
 * ChatViewHolder is a row of the chat list (MultiTypeAdapter type 1).
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {
    /** The chat screen's option listener; its activity is the screen the pictures open from. */
    public static ChatOptionListener optionListener;

    public ArrayList<Object> items;
    public ArrayList<Object> messages;
    public String dateFormat;
    public Context context;
    public UserInfo loggedInUser;

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // Every entry of items must be a MessageInfo, or this cast throws.
        MessageInfo message = (MessageInfo) items.get(position);
        // Decides both the row gravity and the bubble colour below: END and chat_sent for one's
        // own messages, START and chat_received otherwise.
        boolean mine = message.getSenderId() == loggedInUser.getId();
        holder.llMessage.setGravity(mine ? Gravity.END : Gravity.START);
        holder.llBubble.setBackgroundColor(ContextCompat.getColor(context, mine ? R.color.chat_sent : R.color.chat_received));
        if (message.getMessageType() == 1) {
            // Rows are recycled, so each branch sets the visibility of both the text and the
            // picture. Leaving one out would show a view kept from an earlier message.
            holder.tvMessage.setVisibility(View.GONE);
            holder.ivMedia.setVisibility(View.VISIBLE);
            // For pictures, the message text is what Glide loads, with image_placeholder shown
            // until the picture arrives.
            Glide.with(context).load(message.getMessage()).placeholder(R.drawable.image_placeholder).into(holder.ivMedia);
            holder.ivMedia.setOnClickListener(new AdapterClickListener(1, message));
        } else {
            holder.ivMedia.setVisibility(View.GONE);
            holder.tvMessage.setVisibility(View.VISIBLE);
            // unescapeJava turns escape sequences stored in the text back into characters. For
            // example, a backslash followed by n becomes a line break.
            holder.tvMessage.setText(StringEscapeUtils.unescapeJava(message.getMessage()));
        }
        // The pattern is dateFormat followed by a 24-hour time. For example, dd-MM-yyyy becomes
        // dd-MM-yyyy HH:mm.
        String time = AppUtils.convertDateFormat(AppUtils.formatLocalDate(message.getCreatedAt()), dateFormat + " HH:mm");
        // The read label is added only to one's own messages with isRead 1. The other side's
        // messages, and unread ones, show the time alone.
        holder.tvTime.setText(mine && message.getIsRead() == 1 ? time + " · " + context.getString(R.string.lbl_message_read) : time);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout llMessage;
        public final LinearLayout llBubble;
        public final TextView tvMessage;
        public final AppCompatImageView ivMedia;
        public final TextView tvTime;

        public MessageViewHolder(View itemView) {
            super(itemView);
            llMessage = itemView.findViewById(R.id.ll_message);
            llBubble = itemView.findViewById(R.id.ll_bubble);
            tvMessage = itemView.findViewById(R.id.tv_message);
            ivMedia = itemView.findViewById(R.id.iv_media);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivProfile;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvLastMessage;
        public TextView tvUnreadCount;

        public ChatViewHolder(View itemView) {
            super(itemView);
        }
    }
}
