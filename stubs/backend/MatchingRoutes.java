package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stands in for the backend's matching calls: the matches it computes from the users it holds
 * (dominant and submissive users are matched, scored by their questionnaire answers), proposals
 * and their answers, connections and exclusive connections, favourites, blocks, notes and
 * pitches. Every record names both users, so each sees it from its own side. Proposals, exclusive
 * requests, their answers and pitches notify the other user (types 1, 2, 11, 3 and 21).
 */
final class MatchingRoutes {
    static final int PAGE_SIZE = 10;
    /** Proposal states: asked, accepted (a connection), rejected, ended. */
    static final int ASKED = 0, ACCEPTED = 1, REJECTED = 2, ENDED = 3;

    static void register() {
        AccountRoutes.profileExtras.add(MatchingRoutes::extras);
        ShopRoutes.usage.put("connection_count", u -> find("proposals", p -> involves(p, u) && state(p) == ACCEPTED
                || id(p, "from_user_id") == id(u) && state(p) == ASKED).size());
        AccountRoutes.unreadCounts.put("no_propose_request", u -> find("proposals", p -> id(p, "to_user_id") == id(u) && state(p) == ASKED).size());
        AccountRoutes.unreadCounts.put("no_new_users", u -> candidates(u, c -> !rejected(u, c)
                && c.get("created_at_timestamp").getAsLong() > (u.has("_list_view") ? u.get("_list_view").getAsLong() : 0)).size());

        Backend.route("api/user_list_proposed_matches", r -> page(r, "users", sorted(r, candidates(r.user(), u -> !rejected(r.user(), u)))));
        Backend.route("api/user_list_for_pitch", r -> page(r, "users", sorted(r, candidates(r.user(), u -> !blocked(r.user(), u)))));
        Backend.route("api/favorite_list", r -> page(r, "users", sorted(r, others(r.user(), u -> favorite(r.user(), u)))));
        Backend.route("api/favorite_list_by_other", r -> page(r, "users", others(r.user(), u -> favorite(u, r.user()))));
        Backend.route("api/propose_rejected_list_by_other", r -> page(r, "users", sorted(r, others(r.user(),
                u -> proposal(r.user(), u, REJECTED) != null))));
        Backend.route("api/propose_rejected_list_by_me", r -> page(r, "users", others(r.user(), u -> proposal(u, r.user(), REJECTED) != null)));
        Backend.route("api/propose_list", r -> page(r, "users", others(r.user(),
                u -> proposal(u, r.user(), ASKED) != null || exclusiveRequest(u, r.user()) != null)));
        Backend.route("api/my_connection", r -> page(r, "users", sorted(r, others(r.user(), u -> connection(r.user(), u) != null))));
        Backend.route("api/user_list_connection_and_chat", r -> page(r, "users", sorted(r, others(r.user(), u -> connection(r.user(), u) != null))));
        Backend.route("api/block_list", r -> page(r, "users", others(r.user(), u -> blocked(r.user(), u))));
        Backend.route("api/user_match_detail", r -> {
            JsonObject other = Backend.store.user(r.intParam("user_id"));
            if (other == null) return Backend.fail("User not found");
            return Backend.ok("Match details", "user", AccountRoutes.profile(other, r.user()));
        });

        Backend.route("api/propose_send", r -> {
            JsonObject other = other(r, "propose_user_id");
            if (blocked(other, r.user())) return Backend.fail("You can not propose to this user");
            JsonObject old = between(r.user(), other);
            if (old != null && state(old) != REJECTED && state(old) != ENDED) return Backend.fail("You have already proposed to this user");
            JsonObject refused = ShopRoutes.pastConnectionLimit(r.user(), "propose");
            if (refused != null) return refused;
            if (old != null) Backend.store.table("proposals").remove(id(old));
            JsonObject proposal = new JsonObject();
            proposal.addProperty("from_user_id", id(r.user()));
            proposal.addProperty("to_user_id", id(other));
            proposal.addProperty("is_exclusive", r.intParam("is_exclusive"));
            proposal.addProperty("propose_message", text(r.param("propose_message")));
            proposal.addProperty("state", ASKED);
            proposal.addProperty("created_at", AccountRoutes.now());
            Backend.store.insert("proposals", proposal);
            DashboardRoutes.notify(id(other), r.user(), 1, name(r.user()) + " proposed to you", text(r.param("propose_message")))
                    .addProperty("propose_id", id(proposal));
            return Backend.ok("Your proposal is sent");
        });
        Backend.route("api/request_for_exclusive", r -> {
            JsonObject other = other(r, "propose_user_id");
            JsonObject connection = connection(r.user(), other);
            if (connection == null) return Backend.fail("You are not connected with this user");
            if (connection.get("is_exclusive").getAsInt() == 1) return Backend.fail("You are already exclusively connected");
            JsonObject request = new JsonObject();
            request.addProperty("from_user_id", id(r.user()));
            request.addProperty("to_user_id", id(other));
            request.addProperty("propose_message", text(r.param("propose_message")));
            request.addProperty("state", ASKED);
            Backend.store.insert("exclusive_requests", request);
            DashboardRoutes.notify(id(other), r.user(), 1, name(r.user()) + " asks you for an exclusive connection", text(r.param("propose_message")))
                    .addProperty("propose_id", id(connection));
            return Backend.ok("Your request for an exclusive connection is sent");
        });
        Backend.route("api/propose_accept", r -> answer(r, ACCEPTED));
        Backend.route("api/propose_reject", r -> answer(r, REJECTED));
        Backend.route("api/end_connection", r -> {
            JsonObject connection = connection(r.user(), other(r, "propose_user_id"));
            if (connection == null) return Backend.fail("You are not connected with this user");
            connection.addProperty("state", ENDED);
            return Backend.ok("The connection is ended");
        });
        Backend.route("api/user_is_exclusively_connected", r -> {
            JsonObject answer = Backend.ok("Exclusive connection");
            answer.addProperty("is_exclusively_connected",
                    find("proposals", p -> involves(p, r.user()) && state(p) == ACCEPTED && p.get("is_exclusive").getAsInt() == 1).isEmpty() ? 0 : 1);
            return answer;
        });
        Backend.route("api/relationship", r -> {
            JsonObject other = other(r, "user_id");
            JsonObject data = new JsonObject();
            data.addProperty("my_device_access_by_other", shares(r.user(), other));
            data.addProperty("other_device_access_by_me", shares(other, r.user()));
            return Backend.ok("Relationship", "data", data);
        });

        Backend.route("api/favorite_add", r -> {
            JsonObject other = other(r, "favorite_user_id");
            if (!favorite(r.user(), other)) {
                JsonObject favorite = new JsonObject();
                favorite.addProperty("user_id", id(r.user()));
                favorite.addProperty("favorite_user_id", id(other));
                Backend.store.insert("favorites", favorite);
            }
            return Backend.ok("Added to your favourites");
        });
        Backend.route("api/favorite_remove", r -> {
            int other = r.intParam("favorite_user_id");
            Backend.store.table("favorites").values().removeIf(f -> id(f, "user_id") == r.userId() && id(f, "favorite_user_id") == other);
            return Backend.ok("Removed from your favourites");
        });
        Backend.route("api/block_user", r -> {
            JsonObject other = other(r, "blocked_user_id");
            if (!blocked(r.user(), other)) {
                JsonObject block = new JsonObject();
                block.addProperty("user_id", id(r.user()));
                block.addProperty("blocked_user_id", id(other));
                Backend.store.insert("blocks", block);
            }
            return Backend.ok("The user is blocked");
        });
        Backend.route("api/unblock_user", r -> {
            int other = r.intParam("blocked_user_id");
            Backend.store.table("blocks").values().removeIf(b -> id(b, "user_id") == r.userId() && id(b, "blocked_user_id") == other);
            return Backend.ok("The user is unblocked");
        });

        Backend.route("api/note_add", r -> {
            int other = id(other(r, "note_user_id"));
            if (r.file("photo") != null) return ProfileRoutes.addNotePhoto(r, other);
            String text = text(r.param("note"));
            if (text.trim().isEmpty()) return Backend.fail("The note field is required.");
            Backend.store.table("notes").values().removeIf(n -> id(n, "user_id") == r.userId() && id(n, "note_user_id") == other);
            JsonObject note = new JsonObject();
            note.addProperty("user_id", r.userId());
            note.addProperty("note_user_id", other);
            note.addProperty("note", text);
            Backend.store.insert("notes", note);
            return Backend.ok("Your note is saved");
        });
        Backend.route("api/note_get", r -> {
            int other = r.intParam("note_user_id");
            List<JsonObject> notes = find("notes", n -> id(n, "user_id") == r.userId() && id(n, "note_user_id") == other);
            JsonObject answer = Backend.ok("Note");
            answer.addProperty("note", notes.isEmpty() ? "" : notes.get(0).get("note").getAsString());
            answer.add("photos", ProfileRoutes.notePhotos(r.userId(), other));
            return answer;
        });

        Backend.route("api/pitch", MatchingRoutes::pitch);
        Backend.route("api/pitch_sent", r -> pitches(r, "user_id"));
        Backend.route("api/pitch_receive", r -> pitches(r, "receiver_user_id"));
        Backend.route("api/pitch_last", r -> {
            List<JsonObject> mine = find("pitches", p -> id(p, "user_id") == r.userId());
            JsonObject answer = Backend.ok("Last pitch");
            answer.addProperty("is_last_pitch", r.intParam("is_last_pitch"));
            if (!mine.isEmpty()) answer.add("data", pitchView(mine.get(mine.size() - 1), r.user()));
            return answer;
        });
    }

    /** The fields of a profile that depend on the viewer's records. */
    private static void extras(JsonObject viewer, JsonObject profile) {
        JsonObject user = Backend.store.user(id(profile));
        if (user == null) return;
        profile.addProperty("my_connection_count", find("proposals", p -> involves(p, user) && state(p) == ACCEPTED).size());
        if (viewer == null || id(viewer) == id(user)) return;
        JsonObject connection = connection(viewer, user);
        JsonObject asked = proposal(user, viewer, ASKED);
        JsonObject exclusive = exclusiveRequest(user, viewer);
        profile.addProperty("match_percent", String.valueOf(matchPercent(viewer, user)));
        profile.addProperty("is_favorite", favorite(viewer, user) ? 1 : 0);
        profile.addProperty("is_blocked", blocked(viewer, user) ? 1 : 0);
        profile.addProperty("is_blocked_you", blocked(user, viewer) ? 1 : 0);
        JsonObject mine = between(viewer, user);
        profile.addProperty("is_proposed", mine != null && id(mine, "from_user_id") == id(viewer) && (state(mine) == ASKED || state(mine) == ACCEPTED) ? 1 : 0);
        profile.addProperty("is_connected", connection != null ? 1 : 0);
        profile.addProperty("is_exclusive", connection != null ? connection.get("is_exclusive").getAsInt()
                : asked != null ? asked.get("is_exclusive").getAsInt() : 0);
        profile.addProperty("request_for_exclusive", exclusive != null ? 1 : 0);
        JsonObject message = exclusive != null ? exclusive : asked;
        profile.addProperty("propose_message", message == null ? "" : message.get("propose_message").getAsString());
        List<JsonObject> pitched = find("pitches", p -> id(p, "user_id") == id(viewer) && id(p, "receiver_user_id") == id(user));
        profile.addProperty("is_pitch_by_you", pitched.isEmpty() ? 0 : 1);
        if (!pitched.isEmpty()) profile.addProperty("is_pitch_by_you_time", pitched.get(pitched.size() - 1).get("created_at").getAsString());
        profile.addProperty("is_pitch_to_you", find("pitches", p -> id(p, "user_id") == id(user) && id(p, "receiver_user_id") == id(viewer)).isEmpty() ? 0 : 1);
    }

    /** Accepts or rejects the open proposal, or exclusive request, of the user propose_user_id. */
    private static JsonObject answer(Request r, int state) {
        JsonObject other = other(r, "propose_user_id");
        JsonObject exclusive = exclusiveRequest(other, r.user());
        if (exclusive != null) {
            exclusive.addProperty("state", state);
            if (state == ACCEPTED) connection(r.user(), other).addProperty("is_exclusive", 1);
            DashboardRoutes.notify(id(other), r.user(), state == ACCEPTED ? 11 : 3, name(r.user()) + (state == ACCEPTED ? " accepted" : " rejected")
                    + " your request for an exclusive connection", "").addProperty("propose_id", id(connection(r.user(), other)));
            return Backend.ok(state == ACCEPTED ? "You are now exclusively connected" : "The request is rejected");
        }
        JsonObject proposal = proposal(other, r.user(), ASKED);
        if (proposal == null) return Backend.fail("There is no proposal from this user");
        JsonObject refused = state == ACCEPTED ? ShopRoutes.pastConnectionLimit(r.user(), "accept") : null;
        if (refused != null) return refused;
        proposal.addProperty("state", state);
        proposal.addProperty("connection_at", AccountRoutes.now());
        DashboardRoutes.notify(id(other), r.user(), state == ACCEPTED ? 2 : 3, name(r.user()) + (state == ACCEPTED ? " accepted" : " rejected")
                + " your proposal", "").addProperty("propose_id", id(proposal));
        return Backend.ok(state == ACCEPTED ? "You are now connected" : "The proposal is rejected");
    }

    private static JsonObject pitch(Request r) {
        JsonObject receiver = Backend.store.user(r.intParam("receiver_user_id"));
        if (receiver == null) return Backend.fail("User not found");
        String title = text(r.param("title"));
        if (title.trim().isEmpty()) return Backend.fail("The title field is required.");
        JsonObject pitch = new JsonObject();
        pitch.addProperty("user_id", r.userId());
        pitch.addProperty("receiver_user_id", id(receiver));
        pitch.addProperty("title", title);
        Request.Upload media = r.file("pitch_media");
        pitch.addProperty("pitch_media", media == null ? "" : Backend.saveUpload(media));
        pitch.addProperty("created_at", AccountRoutes.now());
        pitch.addProperty("updated_at", AccountRoutes.now());
        Backend.store.insert("pitches", pitch);
        DashboardRoutes.notify(id(receiver), r.user(), 21, name(r.user()) + " pitched to you", title);
        return Backend.ok("Your pitch is sent");
    }

    private static JsonObject pitches(Request r, String mine) {
        JsonArray list = new JsonArray();
        List<JsonObject> found = find("pitches", p -> id(p, mine) == r.userId());
        for (int i = found.size() - 1; i >= 0; i--) list.add(pitchView(found.get(i), r.user()));
        JsonObject answer = Backend.ok("Pitches");
        answer.add("data", paginator(list, 1, 1));
        return answer;
    }

    private static JsonObject pitchView(JsonObject pitch, JsonObject viewer) {
        JsonObject view = pitch.deepCopy();
        view.add("fromuser", AccountRoutes.profile(Backend.store.user(id(pitch, "user_id")), viewer));
        view.add("touser", AccountRoutes.profile(Backend.store.user(id(pitch, "receiver_user_id")), viewer));
        return view;
    }

    /** Users of the other role (dominant against submissive), never blocked by them. */
    private static List<JsonObject> candidates(JsonObject me, Predicate<JsonObject> filter) {
        return others(me, u -> dominant(u) != dominant(me) && !blocked(u, me) && connection(me, u) == null && filter.test(u));
    }

    private static List<JsonObject> others(JsonObject me, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : new ArrayList<>(Backend.store.users.values())) {
            if (id(u) != id(me) && filter.test(u)) found.add(u);
        }
        return found;
    }

    /**
     * The search_keyword (part of the nick name) and order_type of the lists that offer them:
     * "match" (best match first), "name", "newest"; any other keeps the order of registration.
     */
    private static List<JsonObject> sorted(Request r, List<JsonObject> users) {
        String search = text(r.param("search_keyword")).trim().toLowerCase();
        if (!search.isEmpty()) users.removeIf(u -> !AccountRoutes.text(u, "nick_name").toLowerCase().contains(search));
        String order = text(r.param("order_type"));
        if (order.equals("match")) users.sort(Comparator.comparingInt((JsonObject u) -> matchPercent(r.user(), u)).reversed());
        else if (order.equals("name")) users.sort(Comparator.comparing((JsonObject u) -> AccountRoutes.text(u, "nick_name").toLowerCase()));
        else if (order.equals("newest")) users.sort(Comparator.comparingInt((JsonObject u) -> id(u)).reversed());
        return users;
    }

    /** One page (parameter page, from 1) of the users as the viewer sees them, under key. */
    private static JsonObject page(Request r, String key, List<JsonObject> users) {
        int page = Math.max(1, r.intParam("page"));
        int last = Math.max(1, (users.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(users.size(), page * PAGE_SIZE); i++) {
            data.add(AccountRoutes.profile(users.get(i), r.user()));
        }
        JsonObject answer = Backend.ok("List");
        answer.addProperty("list_view_date_time", r.user().has("_list_view") ? r.user().get("_list_view").getAsLong() : 0);
        r.user().addProperty("_list_view", System.currentTimeMillis() / 1000);
        JsonObject paginator = paginator(data, page, last);
        paginator.addProperty("total", users.size());
        answer.add(key, paginator);
        return answer;
    }

    private static JsonObject paginator(JsonArray data, int page, int last) {
        JsonObject paginator = new JsonObject();
        paginator.addProperty("current_page", page);
        paginator.addProperty("last_page", last);
        paginator.addProperty("per_page", PAGE_SIZE);
        paginator.addProperty("total", data.size());
        paginator.add("data", data);
        return paginator;
    }

    /** 100 for equal questionnaire answers, 10 less for each point of difference on average. */
    static int matchPercent(JsonObject a, JsonObject b) {
        JsonObject x = a.has("_answers") ? a.getAsJsonObject("_answers") : new JsonObject();
        JsonObject y = b.has("_answers") ? b.getAsJsonObject("_answers") : new JsonObject();
        int sum = 0, count = 0;
        for (String key : x.keySet()) {
            if (!y.has(key)) continue;
            sum += Math.max(0, 100 - 10 * Math.abs(x.get(key).getAsInt() - y.get(key).getAsInt()));
            count++;
        }
        return count == 0 ? 0 : sum / count;
    }

    private static boolean dominant(JsonObject user) {
        return user.get("user_type").getAsInt() != 2;
    }

    private static boolean favorite(JsonObject user, JsonObject other) {
        return !find("favorites", f -> id(f, "user_id") == id(user) && id(f, "favorite_user_id") == id(other)).isEmpty();
    }

    private static boolean blocked(JsonObject user, JsonObject other) {
        return !find("blocks", b -> id(b, "user_id") == id(user) && id(b, "blocked_user_id") == id(other)).isEmpty();
    }

    /** Whether other rejected a proposal of user, or user rejected one of other. */
    private static boolean rejected(JsonObject user, JsonObject other) {
        JsonObject p = between(user, other);
        return p != null && state(p) == REJECTED;
    }

    private static JsonObject proposal(JsonObject from, JsonObject to, int state) {
        List<JsonObject> found = find("proposals", p -> id(p, "from_user_id") == id(from) && id(p, "to_user_id") == id(to) && state(p) == state);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject connection(JsonObject user, JsonObject other) {
        JsonObject p = between(user, other);
        return p != null && state(p) == ACCEPTED ? p : null;
    }

    /** The latest proposal between the two users, whichever of them sent it. */
    private static JsonObject between(JsonObject user, JsonObject other) {
        List<JsonObject> found = find("proposals", p -> involves(p, user) && involves(p, other));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static JsonObject exclusiveRequest(JsonObject from, JsonObject to) {
        List<JsonObject> found = find("exclusive_requests", e -> id(e, "from_user_id") == id(from) && id(e, "to_user_id") == id(to) && state(e) == ASKED);
        return found.isEmpty() || connection(from, to) == null ? null : found.get(0);
    }

    /** The devices of owner that user may control (the Lovense area keeps them in "device_shares"). */
    private static int shares(JsonObject owner, JsonObject user) {
        return find("device_shares", s -> s.has("owner_id") && id(s, "owner_id") == id(owner) && id(s, "user_id") == id(user)).size();
    }

    private static boolean involves(JsonObject p, JsonObject user) {
        return id(p, "from_user_id") == id(user) || id(p, "to_user_id") == id(user);
    }

    private static JsonObject other(Request r, String param) {
        JsonObject other = Backend.store.user(r.intParam(param));
        if (other == null) throw new IllegalArgumentException("User not found");
        return other;
    }

    private static List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        return Backend.store.find(table, filter);
    }

    private static int state(JsonObject record) {
        return record.get("state").getAsInt();
    }

    private static int id(JsonObject record) {
        return record.get("id").getAsInt();
    }

    private static int id(JsonObject record, String field) {
        return record.get(field).getAsInt();
    }

    private static String name(JsonObject user) {
        return AccountRoutes.text(user, "nick_name");
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
