package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the backend's punishment calls: points a dominant gives to (positive) or takes
 * off (negative) a submissive, their total and history as both users read them, one entry's
 * detail, deleting an entry, and the punishments a giver saves for reuse (point_type 1 adds,
 * 2 reduces). The submissive is notified of each entry (type 34).
 */
final class PunishmentRoutes {

    static void register() {
        Backend.route("api/punishment_send", r -> {
            int points = r.intParam("punishment_points");
            JsonObject punishment = new JsonObject();
            punishment.addProperty("user_id", r.userId());
            punishment.addProperty("punishment_user_id", r.intParam("punishment_user_id"));
            punishment.addProperty("punishment_points", points);
            punishment.addProperty("title", r.param("title"));
            punishment.addProperty("reason", r.param("reason"));
            punishment.addProperty("created_at", CommandRoutes.now());
            Backend.store.insert("punishments", punishment);
            DashboardRoutes.notify(r.intParam("punishment_user_id"), r.user(), 34, "Punishment points", AccountRoutes.text(r.user(), "nick_name")
                    + (points < 0 ? " took " + -points + " punishment points off you" : " gave you " + points + " punishment points") + ": "
                    + AccountRoutes.text(punishment, "reason")).addProperty("punishment_id", punishment.get("id").getAsInt());
            if (r.intParam("save_punishment_list") == 1 && r.intParam("save_punishment_id") == 0) {
                JsonObject saved = punishment.deepCopy();
                saved.remove("id");
                saved.addProperty("point_type", points < 0 ? 2 : 1);
                Backend.store.insert("saved_punishments", saved);
            }
            return Backend.ok(points < 0 ? "Punishment points reduced" : "Punishment points added");
        });
        Backend.route("api/punishment_point_get", r -> {
            int total = 0;
            for (JsonObject p : between(r)) total += p.get("punishment_points").getAsInt();
            return Backend.ok("Punishment points", "data", String.valueOf(total));
        });
        Backend.route("api/get_punishment_history", r -> {
            List<JsonObject> found = between(r);
            Collections.reverse(found);
            JsonArray items = new JsonArray();
            found.forEach(items::add);
            JsonObject data = new JsonObject();
            data.addProperty("current_page", 1);
            data.addProperty("last_page", 1);
            data.addProperty("per_page", found.size());
            data.addProperty("total", found.size());
            data.add("data", items);
            return Backend.ok("Punishment history", "data", data);
        });
        Backend.route("api/punishment_detail", r -> Backend.ok("Punishment", "data", mine(r)));
        Backend.route("api/delete_punishment_history", r -> {
            Backend.store.table("punishments").remove(mine(r).get("id").getAsInt());
            return Backend.ok("Punishment deleted");
        });
        Backend.route("api/get_saved_punishment", r -> {
            JsonArray saved = new JsonArray();
            for (JsonObject s : Backend.store.find("saved_punishments", s -> s.get("user_id").getAsInt() == r.userId()
                    && s.get("point_type").getAsInt() == r.intParam("point_type"))) saved.add(s);
            return Backend.ok("Saved punishments", "data", saved);
        });
    }

    /** The punishments between the caller and punishment_user_id, in either direction. */
    private static List<JsonObject> between(Request r) {
        int me = r.userId();
        int other = r.intParam("punishment_user_id");
        return Backend.store.find("punishments", p -> {
            int giver = p.get("user_id").getAsInt();
            int receiver = p.get("punishment_user_id").getAsInt();
            return (giver == me && receiver == other) || (giver == other && receiver == me);
        });
    }

    /** The punishment of punishment_id if the caller gave or received it. */
    private static JsonObject mine(Request r) {
        JsonObject punishment = Backend.store.table("punishments").get(r.intParam("punishment_id"));
        if (punishment == null || (punishment.get("user_id").getAsInt() != r.userId()
                && punishment.get("punishment_user_id").getAsInt() != r.userId())) {
            throw new IllegalArgumentException("No such punishment");
        }
        return punishment;
    }
}
