package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The memory of the stand-in of the app's backend (see Backend): users (JSON objects under the
 * keys of the app's UserInfo, with an "id"), the tokens that sign them in, the codes sent by SMS
 * or e-mail, the payments, and one table of records per area, keyed by record id.
 */
public final class Store {
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** Token (without its "Bearer " type) to user id. */
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** Codes sent and not yet used, by "mobile:NUMBER", "email:USERID", ... */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** Payment id to paid. */
    public final Map<String, Boolean> payments = new LinkedHashMap<>();
    /** Uploaded files by the path they are served at ("uploads/ID/NAME"). */
    public final Map<String, Request.Upload> uploads = new LinkedHashMap<>();
    private final Map<String, Map<Integer, JsonObject>> tables = new LinkedHashMap<>();
    private int lastId;

    public synchronized int nextId() {
        return ++lastId;
    }

    /** The records of one area (e.g. "notes", "zones"), by id, in insertion order. */
    public synchronized Map<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Gives the record a fresh "id" unless it has one, keeps it in the table and returns it. */
    public synchronized JsonObject insert(String table, JsonObject record) {
        if (!record.has("id")) record.addProperty("id", nextId());
        table(table).put(record.get("id").getAsInt(), record);
        return record;
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : table(table).values()) {
            if (filter.test(record)) found.add(record);
        }
        return found;
    }

    public synchronized JsonObject user(int id) {
        return users.get(id);
    }

    public synchronized JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (u.has("mobile_number") && mobile != null && mobile.equals(u.get("mobile_number").getAsString())) return u;
        }
        return null;
    }

    /** The user a token belongs to; the token may carry its type ("Bearer abc"). */
    public synchronized JsonObject userByToken(String authorization) {
        if (authorization == null) return null;
        String[] words = authorization.trim().split("\\s+");
        Integer id = tokens.get(words[words.length - 1]);
        return id == null ? null : users.get(id);
    }
}
