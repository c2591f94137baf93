/*
 * Registers the command routes on Backend and keeps each command as one record in store table
 * "commands". Both its sender (user_id) and its receiver (command_user_id) reach it through
 * mine(). mine() throws for an unknown id, for a caller on neither side, and for the receiver
 * where only the sender may act; Backend.handle answers that as HTTP 400. Completing sets
 * is_complete and a proof picture, denying clears them again, and approving needs is_complete 1
 * first. Lists filter by side, command_status and an optional other user, in reverse of the
 * store's order, 10 per page, and view() adds the other user's profile to each item. deadlines()
 * marks an open command with _deadline_told once its deadline, less minutes_before when alert is
 * 1, has passed, so only one notice goes out until command_edit clears the mark.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Stands in for the backend's command calls: a dominant's commands to a submissive (send, edit,
 * delete, see, complete with proof, approve, deny, feedback), the lists of sent and received ones,
 * and the saved commands a sender reuses. Each command is one record read by both users; each
 * step notifies the other user (types 4 given, 5 completed, 8 approved, 9 denied, 33 deadline).
 */
final class CommandRoutes {
    static final int PAGE_SIZE = 10;

    static void register() {
        Backend.route("api/command_send", r -> {
            JsonObject command = new JsonObject();
            command.addProperty("user_id", r.userId());
            command.addProperty("command_user_id", r.intParam("command_user_id"));
            fill(command, r);
            command.addProperty("is_complete", 0);
            command.addProperty("command_status", 0);
            command.addProperty("ratting", 0);
            command.addProperty("created_at", now());
            command.addProperty("updated_at", now());
            Backend.store.insert("commands", command);
            DashboardRoutes.notify(command.get("command_user_id").getAsInt(), r.user(), 4, AccountRoutes.text(r.user(), "nick_name")
                    + " gave you a command", r.param("title")).addProperty("command_id", command.get("id").getAsInt());
            if (r.intParam("save_command_list") == 1 && r.intParam("save_command_id") == 0) save(r);
            return Backend.ok("Command sent");
        });
        Backend.route("api/command_edit", r -> {
            JsonObject command = mine(r, true);
            fill(command, r);
            command.remove("_deadline_told");
            command.addProperty("updated_at", now());
            if (r.intParam("save_command_list") == 1) save(r);
            return Backend.ok("Command updated");
        });
        Backend.route("api/command_delete", r -> {
            JsonObject command = mine(r, false);
            Backend.store.table("commands").remove(command.get("id").getAsInt());
            return Backend.ok("Command deleted");
        });
        Backend.route("api/command_list_sent", r -> list(r, "user_id", "command_user_id"));
        Backend.route("api/command_list_receive", r -> list(r, "command_user_id", "user_id"));
        Backend.route("api/command_detail", r -> Backend.ok("Command", "data", view(mine(r, false), r.user())));
        Backend.route("api/command_see", r -> {
            JsonObject command = mine(r, false);
            if (command.get("command_user_id").getAsInt() == r.userId() && !command.has("seendatetime")) {
                command.addProperty("seendatetime", now());
            }
            return Backend.ok("Command seen");
        });
        Backend.route("api/command_complete", r -> {
            JsonObject command = mine(r, false);
            if (command.get("command_user_id").getAsInt() != r.userId()) return Backend.fail("Only the receiver completes a command");
            Request.Upload proof = r.file("proof_pic");
            if (proof != null) {
                command.addProperty("proof_pic", Backend.saveUpload(proof));
            } else if (r.param("proof_pic_url") != null) {
                command.addProperty("proof_pic", r.param("proof_pic_url"));
            }
            command.addProperty("is_complete", 1);
            command.remove("deny_reason");
            command.addProperty("completed_date_time", now());
            DashboardRoutes.notify(command.get("user_id").getAsInt(), r.user(), 5, AccountRoutes.text(r.user(), "nick_name")
                    + " completed your command", AccountRoutes.text(command, "title")).addProperty("command_id", command.get("id").getAsInt());
            return Backend.ok("Command completed");
        });
        Backend.route("api/command_approve", r -> {
            JsonObject command = mine(r, true);
            if (command.get("is_complete").getAsInt() != 1) return Backend.fail("The command is not completed yet");
            command.addProperty("command_status", 1);
            DashboardRoutes.notify(command.get("command_user_id").getAsInt(), r.user(), 8, AccountRoutes.text(r.user(), "nick_name")
                    + " approved your command", AccountRoutes.text(command, "title")).addProperty("command_id", command.get("id").getAsInt());
            return Backend.ok("Command approved");
        });
        Backend.route("api/command_deny", r -> {
            JsonObject command = mine(r, true);
            command.addProperty("is_complete", 0);
            command.addProperty("command_status", 0);
            command.addProperty("deny_reason", r.param("deny_reason"));
            command.remove("proof_pic");
            command.remove("completed_date_time");
            DashboardRoutes.notify(command.get("command_user_id").getAsInt(), r.user(), 9, AccountRoutes.text(r.user(), "nick_name")
                    + " denied your command", r.param("deny_reason")).addProperty("command_id", command.get("id").getAsInt());
            return Backend.ok("Command denied");
        });
        Backend.route("api/command_feedback", r -> {
            JsonObject command = mine(r, true);
            command.addProperty("ratting", r.doubleParam("ratting"));
            command.addProperty("ratting_desc", r.param("ratting_desc"));
            return Backend.ok("Feedback saved");
        });
        Backend.route("api/command_nearest_deadline", r -> {
            JsonObject nearest = null;
            for (JsonObject c : Backend.store.find("commands", c -> c.get("command_user_id").getAsInt() == r.userId()
                    && c.get("is_complete").getAsInt() == 0 && c.get("deadline").getAsString().compareTo(now()) > 0)) {
                if (nearest == null || c.get("deadline").getAsString().compareTo(nearest.get("deadline").getAsString()) < 0) nearest = c;
            }
            return Backend.ok("Nearest deadline", "data", nearest == null ? null : view(nearest, r.user()));
        });
        Backend.route("api/command_list_saved", r -> {
            JsonArray saved = new JsonArray();
            for (JsonObject s : Backend.store.find("saved_commands", s -> s.get("user_id").getAsInt() == r.userId())) saved.add(s);
            return Backend.ok("Saved commands", "data", saved);
        });
        Backend.route("api/command_delete_saved", r -> {
            JsonObject saved = Backend.store.table("saved_commands").get(r.intParam("command_id"));
            if (saved == null || saved.get("user_id").getAsInt() != r.userId()) return Backend.fail("No such saved command");
            Backend.store.table("saved_commands").remove(saved.get("id").getAsInt());
            return Backend.ok("Saved command deleted");
        });
    }

    /**
     * Tells the receiver of each command not completed, once, that its deadline (less the alert's
     * minutes_before) has come: type 33, with the command, whose dialog asks for more time.
     */
    static void deadlines() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (JsonObject c : Backend.store.find("commands", c -> c.get("is_complete").getAsInt() == 0 && !c.has("_deadline_told"))) {
            long before = c.get("alert").getAsInt() == 1 ? c.get("minutes_before").getAsInt() * 60000L : 0;
            Date due = format.parse(AccountRoutes.text(c, "deadline"), new java.text.ParsePosition(0));
            if (due == null || due.getTime() - before > System.currentTimeMillis()) continue;
            c.addProperty("_deadline_told", true);
            JsonObject n = DashboardRoutes.notify(c.get("command_user_id").getAsInt(), Backend.store.user(c.get("user_id").getAsInt()), 33,
                    "Command deadline", "The deadline of \"" + AccountRoutes.text(c, "title") + "\" is " + AccountRoutes.text(c, "deadline") + " (UTC).");
            n.addProperty("command_id", c.get("id").getAsInt());
            n.add("command_info", view(c, Backend.store.user(c.get("command_user_id").getAsInt())));
        }
    }

    private static void fill(JsonObject command, Request r) {
        command.addProperty("title", r.param("title"));
        command.addProperty("description", r.param("description"));
        command.addProperty("proof", r.intParam("proof"));
        command.addProperty("deadline", r.param("deadline"));
        command.addProperty("alert", r.intParam("alert"));
        command.addProperty("minutes_before", r.intParam("minutes_before"));
        command.addProperty("save_command_list", r.intParam("save_command_list"));
    }

    private static void save(Request r) {
        JsonObject saved = new JsonObject();
        saved.addProperty("user_id", r.userId());
        saved.addProperty("title", r.param("title"));
        saved.addProperty("description", r.param("description"));
        saved.addProperty("proof", r.intParam("proof"));
        saved.addProperty("alert", r.intParam("alert"));
        saved.addProperty("minutes_before", r.intParam("minutes_before"));
        Backend.store.insert("saved_commands", saved);
    }

    /** The command of command_id if the caller sent it (or, unless senderOnly, received it). */
    private static JsonObject mine(Request r, boolean senderOnly) {
        JsonObject command = Backend.store.table("commands").get(r.intParam("command_id"));
        if (command == null) throw new IllegalArgumentException("No such command");
        boolean sender = command.get("user_id").getAsInt() == r.userId();
        boolean receiver = command.get("command_user_id").getAsInt() == r.userId();
        if (!sender && (senderOnly || !receiver)) throw new IllegalArgumentException("Not your command");
        return command;
    }

    /** One page of the caller's commands (me = the caller's side, other = user_id when not 0). */
    private static JsonObject list(Request r, String me, String other) {
        int otherId = r.intParam("user_id");
        int status = r.intParam("command_status");
        List<JsonObject> found = Backend.store.find("commands", c -> c.get(me).getAsInt() == r.userId()
                && (otherId == 0 || c.get(other).getAsInt() == otherId) && c.get("command_status").getAsInt() == status);
        java.util.Collections.reverse(found);
        int page = Math.max(1, r.intParam("page"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) items.add(view(found.get(i), r.user()));
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.addProperty("last_page", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        data.addProperty("per_page", PAGE_SIZE);
        data.addProperty("total", found.size());
        data.add("data", items);
        return Backend.ok("Commands", "data", data);
    }

    /**
     * The command as the app parses it (CommandInfo), with the other user of the viewer: its
     * receiver ("touser") for the sender, its sender ("fromuser") for the receiver.
     */
    static JsonObject view(JsonObject command, JsonObject viewer) {
        JsonObject view = command.deepCopy();
        boolean sender = command.get("user_id").getAsInt() == viewer.get("id").getAsInt();
        JsonObject other = Backend.store.user(command.get(sender ? "command_user_id" : "user_id").getAsInt());
        view.add(sender ? "touser" : "fromuser", AccountRoutes.profile(other, viewer));
        return view;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
