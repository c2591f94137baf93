/*
 * Registers the chat routes on Backend and starts the chat socket that carries the messages. Chats
 * are records in store table "chats" that match either member. get_chat_id creates a chat the
 * first time one is asked for. get_chat_list shows only chats that already have messages, sorted
 * by the highest last message_id first, 20 per page. delete_chat removes the chat together with
 * its messages. Routes run inside Backend.handle's lock on the store, so they read and change
 * tables without locking of their own.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Stands in for the backend's chat calls: the chat of two users (table "chats": user_id,
 * other_user_id), the chat list with each chat's last message and unread count, deleting a chat
 * and uploading a picture for it. The messages themselves (table "chat_messages") come and go over
 * the chat socket (ChatSocket).
 */
final class ChatRoutes {
    private static final int PAGE_SIZE = 20;

    private ChatRoutes() {
    }

    static void register() {
        ChatSocket.start();
        Backend.route("api/get_chat_id", r -> {
            JsonObject other = Backend.store.user(r.intParam("user_id"));
            if (other == null || other == r.user()) return Backend.fail("User not found");
            JsonObject chat = chat(r.userId(), r.intParam("user_id"));
            if (chat == null) {
                chat = new JsonObject();
                chat.addProperty("user_id", r.userId());
                chat.addProperty("other_user_id", r.intParam("user_id"));
                chat.addProperty("created_at", now());
                Backend.store.insert("chats", chat);
            }
            JsonObject answer = Backend.ok("Chat found");
            answer.addProperty("chat_id", chat.get("id").getAsInt());
            answer.addProperty("is_frozen", 0);
            return answer;
        });
        Backend.route("api/get_chat_list", r -> {
            List<JsonObject> chats = new ArrayList<>();
            for (JsonObject chat : Backend.store.find("chats", c -> member(c, r.userId()))) {
                List<JsonObject> messages = messages(chat.get("id").getAsInt());
                if (messages.isEmpty()) continue;
                JsonObject last = messages.get(messages.size() - 1);
                JsonObject item = new JsonObject();
                item.addProperty("id", chat.get("id").getAsInt());
                item.addProperty("message_id", last.get("message_id").getAsInt());
                item.add("user", AccountRoutes.profile(Backend.store.user(other(chat, r.userId())), r.user()));
                item.add("message", last.deepCopy());
                item.addProperty("unread_count", messages.stream().filter(m -> unread(m, r.userId())).count());
                item.addProperty("is_frozen", 0);
                chats.add(item);
            }
            chats.sort(Comparator.comparingInt((JsonObject c) -> c.get("message_id").getAsInt()).reversed());
            int page = Math.max(1, r.intParam("page"));
            int lastPage = Math.max(1, (chats.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            JsonArray items = new JsonArray();
            chats.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(items::add);
            JsonObject data = new JsonObject();
            data.addProperty("current_page", page);
            data.addProperty("last_page", lastPage);
            data.addProperty("total", chats.size());
            data.add("data", items);
            return Backend.ok("Chats", "data", data);
        });
        Backend.route("api/delete_chat", r -> {
            JsonObject chat = Backend.store.table("chats").get(r.intParam("chat_id"));
            if (chat == null || !member(chat, r.userId())) return Backend.fail("Chat not found");
            Backend.store.table("chats").remove(chat.get("id").getAsInt());
            Backend.store.table("chat_messages").values().removeIf(m -> m.get("chat_id").getAsInt() == chat.get("id").getAsInt());
            return Backend.ok("The chat is deleted");
        });
        Backend.route("api/upload_file_chat", r -> {
            if (r.file("file") == null) return Backend.fail("The file field is required.");
            JsonObject answer = Backend.ok("File uploaded");
            answer.addProperty("url", Backend.saveUpload(r.file("file")));
            return answer;
        });
        AccountRoutes.unreadCounts.put("no_unread_message",
                u -> Backend.store.find("chat_messages", m -> unread(m, u.get("id").getAsInt())).size());
        ShopRoutes.usage.put("message_count_per_day", u -> Backend.store.find("chat_messages",
                m -> m.get("sender_id").getAsInt() == u.get("id").getAsInt() && m.get("created_at").getAsString().startsWith(now().substring(0, 10))).size());
    }

    /** The chat of the two users, either way round, or null. */
    static JsonObject chat(int userId, int otherUserId) {
        List<JsonObject> chats = Backend.store.find("chats", c -> member(c, userId) && member(c, otherUserId));
        return chats.isEmpty() ? null : chats.get(0);
    }

    static boolean member(JsonObject chat, int userId) {
        return chat.get("user_id").getAsInt() == userId || chat.get("other_user_id").getAsInt() == userId;
    }

    static int other(JsonObject chat, int userId) {
        return chat.get("user_id").getAsInt() == userId ? chat.get("other_user_id").getAsInt() : chat.get("user_id").getAsInt();
    }

    /** The messages of a chat, oldest first. */
    static List<JsonObject> messages(int chatId) {
        return Backend.store.find("chat_messages", m -> m.get("chat_id").getAsInt() == chatId);
    }

    private static boolean unread(JsonObject message, int userId) {
        return message.get("receiver_id").getAsInt() == userId && message.get("is_read").getAsInt() == 0;
    }

    /** The time in UTC, as the app reads created_at. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
