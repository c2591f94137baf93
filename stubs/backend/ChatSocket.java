package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the backend's chat socket: a socket.io server on this machine at the port of the
 * app's socket_url setting (src/main/res/values/config.xml). A client connects with its token
 * (query "token") and joins its user's room. send_message keeps a message of a chat in table
 * "chat_messages" and sends it to both users; get_history sends the asking client a chat's
 * messages, newest first, from a message id (0: the newest) back, 20 at a time; read_receipt marks
 * a message read by its receiver and sends it to its sender again. All three answer under their
 * own event name, with the fields of the app's MessageInfo.
 */
final class ChatSocket {
    private static final int HISTORY_SIZE = 20;
    private static SocketIOServer server;

    private ChatSocket() {
    }

    static void start() {
        // Robolectric loads this class once per sandbox: the copy started last takes the port over.
        Object earlier = System.getProperties().get(ChatSocket.class.getName());
        if (earlier instanceof Runnable) ((Runnable) earlier).run();
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(port());
        // Rebinds while connections of the server stopped before are still closing.
        configuration.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(configuration);
        server.addConnectListener(ChatSocket::connect);
        server.addEventListener("send_message", Map.class, (client, data, ack) -> send(client, data));
        server.addEventListener("get_history", Map.class, (client, data, ack) -> history(client, data));
        server.addEventListener("read_receipt", Map.class, (client, data, ack) -> read(client, data));
        server.start();
        System.getProperties().put(ChatSocket.class.getName(), (Runnable) server::stop);
        Backend.log("chat socket listening on http://127.0.0.1:" + port() + "/");
    }

    /** The port of the socket_url setting, 8090 when the setting cannot be read. */
    static int port() {
        try {
            Matcher m = Pattern.compile("name=\"socket_url\"[^>]*>https?://[^:/]+:(\\d+)")
                    .matcher(Files.readString(Paths.get("src/main/res/values/config.xml")));
            if (m.find()) return Integer.parseInt(m.group(1));
        } catch (IOException ignored) {
        }
        return 8090;
    }

    private static void connect(SocketIOClient client) {
        JsonObject user;
        synchronized (Backend.store) {
            user = Backend.store.userByToken(client.getHandshakeData().getSingleUrlParam("token"));
        }
        if (user == null) {
            client.disconnect();
            return;
        }
        client.set("user_id", user.get("id").getAsInt());
        client.joinRoom("user:" + user.get("id").getAsInt());
    }

    private static void send(SocketIOClient client, Map<?, ?> data) {
        Integer sender = client.get("user_id");
        String text = data.get("message") == null ? "" : data.get("message").toString();
        Map<String, Object> message;
        int receiver;
        synchronized (Backend.store) {
            JsonObject chat = Backend.store.table("chats").get(number(data.get("chat_id")));
            if (sender == null || chat == null || !ChatRoutes.member(chat, sender) || text.isEmpty()) return;
            receiver = ChatRoutes.other(chat, sender);
            if (blocked(sender, receiver) || blocked(receiver, sender)) return;
            JsonObject record = new JsonObject();
            int id = Backend.store.nextId();
            record.addProperty("id", id);
            record.addProperty("message_id", id);
            record.addProperty("chat_id", chat.get("id").getAsInt());
            record.addProperty("sender_id", sender);
            record.addProperty("receiver_id", receiver);
            record.addProperty("message_type", number(data.get("message_type")));
            record.addProperty("message", text);
            record.addProperty("created_at", ChatRoutes.now());
            record.addProperty("is_read", 0);
            Backend.store.insert("chat_messages", record);
            message = wire(record, 0);
        }
        Backend.log("chat message " + message.get("message_id") + " from user " + sender + " to user " + receiver);
        server.getRoomOperations("user:" + sender, "user:" + receiver).sendEvent("send_message", message);
    }

    private static void history(SocketIOClient client, Map<?, ?> data) {
        Integer user = client.get("user_id");
        int from = data.get("message") == null ? 0 : number(data.get("message"));
        List<Map<String, Object>> page = new ArrayList<>();
        synchronized (Backend.store) {
            JsonObject chat = Backend.store.table("chats").get(number(data.get("chat_id")));
            if (user == null || chat == null || !ChatRoutes.member(chat, user)) return;
            List<JsonObject> messages = ChatRoutes.messages(chat.get("id").getAsInt());
            for (int i = messages.size() - 1; i >= 0 && page.size() < HISTORY_SIZE; i--) {
                if (from == 0 || messages.get(i).get("message_id").getAsInt() <= from) page.add(wire(messages.get(i), 1));
            }
        }
        for (Map<String, Object> message : page) {
            client.sendEvent("get_history", message);
        }
    }

    private static void read(SocketIOClient client, Map<?, ?> data) {
        Integer reader = client.get("user_id");
        Map<String, Object> message;
        synchronized (Backend.store) {
            JsonObject record = Backend.store.table("chat_messages").get(number(data.get("message_id")));
            if (reader == null || record == null || record.get("receiver_id").getAsInt() != reader) return;
            record.addProperty("is_read", 1);
            // Sent as history, so the sender's screen updates the message instead of counting a new one.
            message = wire(record, 1);
        }
        server.getRoomOperations("user:" + message.get("sender_id")).sendEvent("read_receipt", message);
    }

    private static boolean blocked(int userId, int otherUserId) {
        return !Backend.store.find("blocks", b -> b.get("user_id").getAsInt() == userId
                && b.get("blocked_user_id").getAsInt() == otherUserId).isEmpty();
    }

    private static int number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : Integer.parseInt(value.toString());
    }

    /** A kept message as the app's MessageInfo reads it. */
    private static Map<String, Object> wire(JsonObject record, int history) {
        Map<String, Object> message = new LinkedHashMap<>();
        for (String key : new String[]{"message_id", "chat_id", "sender_id", "receiver_id", "message_type", "is_read"}) {
            message.put(key, record.get(key).getAsInt());
        }
        message.put("message", record.get("message").getAsString());
        message.put("created_at", record.get("created_at").getAsString());
        message.put("is_history", history);
        return message;
    }
}
