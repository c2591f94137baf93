package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stands in for the backend's notification calls: the paged list of the caller's notifications
 * (type "zone" for the zone notifications), one notification's detail (which marks it read),
 * marking all read, and the unread count of api/get_count. Records live in table "notifications"
 * under the keys of the app's NotificationInfo; other areas add them with notify(...) or insert
 * them into that table themselves. Both reads first add the command deadlines that have come.
 */
public final class DashboardRoutes {
    static final int PAGE_SIZE = 10;

    private DashboardRoutes() {
    }

    static void register() {
        AccountRoutes.unreadCounts.put("no_unread_notification", u -> {
            CommandRoutes.deadlines();
            return Backend.store.find("notifications", n -> receiver(n) == u.get("id").getAsInt() && !read(n)).size();
        });
        Backend.route("api/get_notification_list", r -> {
            CommandRoutes.deadlines();
            boolean zone = "zone".equalsIgnoreCase(r.param("type"));
            List<JsonObject> mine = Backend.store.find("notifications",
                    n -> receiver(n) == r.userId() && (n.has("zone_id") && n.get("zone_id").getAsInt() != 0) == zone);
            Collections.reverse(mine);
            int page = Math.max(1, r.intParam("page"));
            int last = Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                data.add(mine.get(i));
            }
            JsonObject list = new JsonObject();
            list.addProperty("current_page", page);
            list.addProperty("last_page", last);
            list.addProperty("total", mine.size());
            list.add("data", data);
            return Backend.ok("Notifications", "notification_list", list);
        });
        Backend.route("api/get_notification_detail", r -> {
            JsonObject n = Backend.store.table("notifications").get(r.intParam("notification_id"));
            if (n == null || receiver(n) != r.userId()) return Backend.fail("Notification not found");
            n.addProperty("is_read", 1);
            return Backend.ok("Notification", "data", n);
        });
        Backend.route("api/read_all_notification", r -> {
            for (JsonObject n : Backend.store.find("notifications", n -> receiver(n) == r.userId())) {
                n.addProperty("is_read", 1);
            }
            return Backend.ok("All notifications read");
        });
    }

    /**
     * Adds an unread notification for receiverId from sender (a user record, or null), of the
     * app's notification_type, and returns it so the caller can add the fields its type needs.
     */
    public static JsonObject notify(int receiverId, JsonObject sender, int type, String text, String body) {
        JsonObject n = new JsonObject();
        n.addProperty("receiver_user_id", receiverId);
        if (sender != null) {
            n.addProperty("sender_user_id", sender.get("id").getAsInt());
            n.add("sender", AccountRoutes.profile(sender, Backend.store.user(receiverId)));
        }
        n.addProperty("notification_type", type);
        n.addProperty("notification_text", text);
        n.addProperty("notification_body", body);
        n.addProperty("is_read", 0);
        n.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Backend.store.insert("notifications", n);
    }

    private static int receiver(JsonObject n) {
        return n.has("receiver_user_id") ? n.get("receiver_user_id").getAsInt() : 0;
    }

    private static boolean read(JsonObject n) {
        return n.has("is_read") && n.get("is_read").getAsInt() == 1;
    }
}
