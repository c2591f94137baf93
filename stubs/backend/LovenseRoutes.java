package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lovense.sdklibrary.Lovense;
import com.lovense.sdklibrary.LovenseToy;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the backend's toy calls: the toys a user saves ("love_devices"), the requests to
 * control one that its owner sends to a connection ("device_requests"), and the controls a
 * connection accepted ("device_shares", same id as the request) until the owner takes it back or
 * the controller gives it up. Each step notifies the other user (types 16 request, 17 accepted, 18
 * ended, which open the device screens). The toy SDK stand-in connects a controller to the toy
 * of a control by its share id.
 */
final class LovenseRoutes {
    /** request_status of accept_or_cancel_lovedevice_request: 0 cancel or give up, 1 accept, 2 reject. */
    static final int CANCEL = 0, ACCEPT = 1;

    static void register() {
        Lovense.sharedToys = shareId -> {
            synchronized (Backend.store) {
                JsonObject share = shareId != null && shareId.matches("\\d+") ? Backend.store.table("device_shares").get(Integer.parseInt(shareId)) : null;
                JsonObject device = share == null ? null : device(share);
                return device == null ? null : new LovenseToy(text(device, "toy_id"), text(device, "device_name"), text(device, "toy_type"), id(device, "toy_battry"));
            }
        };
        Backend.route("api/lovedevice_save", r -> {
            String toyId = r.param("toy_id");
            if (!Backend.store.find("love_devices", d -> owner(d) == r.userId() && toyId != null && toyId.equals(text(d, "toy_id"))).isEmpty()) {
                return Backend.ok("The device is saved");
            }
            JsonObject device = new JsonObject();
            device.addProperty("user_id", r.userId());
            for (String field : new String[]{"device_name", "device_type", "mac_address", "toy_id", "toy_type", "toy_status", "toy_uuid"}) {
                device.addProperty(field, r.param(field));
            }
            device.addProperty("toy_battry", r.intParam("toy_battry"));
            device.addProperty("toy_version", r.intParam("toy_version"));
            device.addProperty("is_activated", 1);
            device.addProperty("created_at", AccountRoutes.now());
            Backend.store.insert("love_devices", device);
            return Backend.ok("The device is saved");
        });
        Backend.route("api/lovedevice_list", r -> Backend.ok("Devices", "data", list(Backend.store.find("love_devices", d -> owner(d) == r.userId()))));
        Backend.route("api/lovedevice_delete", r -> {
            JsonObject device = myDevice(r);
            if (device == null) return Backend.fail("Device not found");
            Backend.store.table("love_devices").remove(id(device));
            Backend.store.table("device_requests").values().removeIf(s -> id(s, "lovesense_device_id") == id(device));
            Backend.store.table("device_shares").values().removeIf(s -> id(s, "lovesense_device_id") == id(device));
            return Backend.ok("The device is deleted");
        });

        Backend.route("api/my_connection_for_lovedevice", r -> {
            JsonObject device = myDevice(r);
            if (device == null) return Backend.fail("Device not found");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : new ArrayList<>(Backend.store.users.values())) {
                if (connected(r.user(), u) && controls(device, u, "device_requests").isEmpty() && controls(device, u, "device_shares").isEmpty()) {
                    users.add(AccountRoutes.profile(u, r.user()));
                }
            }
            JsonObject paginator = new JsonObject();
            paginator.addProperty("current_page", 1);
            paginator.addProperty("last_page", 1);
            paginator.addProperty("total", users.size());
            paginator.add("data", Backend.gson.toJsonTree(users));
            return Backend.ok("Connections", "users", paginator);
        });
        Backend.route("api/share_lovedevice", r -> {
            JsonObject device = myDevice(r);
            JsonObject other = Backend.store.user(r.intParam("user_id"));
            if (device == null || other == null) return Backend.fail("Device not found");
            if (!connected(r.user(), other)) return Backend.fail("You are not connected with this user");
            if (!controls(device, other, "device_requests").isEmpty() || !controls(device, other, "device_shares").isEmpty()) {
                return Backend.fail("The request is already sent");
            }
            JsonObject request = new JsonObject();
            request.addProperty("owner_id", r.userId());
            request.addProperty("user_id", id(other));
            request.addProperty("lovesense_device_id", id(device));
            request.addProperty("request_status", 0);
            Backend.store.insert("device_requests", request);
            DashboardRoutes.notify(id(other), r.user(), 16, "Device control request", text(device, "device_name") + " may be controlled by you");
            return Backend.ok("The request is sent");
        });
        Backend.route("api/get_lovedevice_request_recieve", r -> Backend.ok("Requests", "data",
                records(Backend.store.find("device_requests", s -> id(s, "user_id") == r.userId()), "owner_id", r.user())));
        Backend.route("api/get_lovedevice_request_sent", r -> Backend.ok("Requests", "data",
                records(Backend.store.find("device_requests", s -> id(s, "owner_id") == r.userId()
                        && id(s, "lovesense_device_id") == r.intParam("lovesense_device_id")), "user_id", r.user())));
        Backend.route("api/my_lovedevice_controlled_by_others", r -> Backend.ok("Controls", "data",
                records(Backend.store.find("device_shares", s -> id(s, "owner_id") == r.userId()
                        && id(s, "lovesense_device_id") == r.intParam("lovesense_device_id")), "user_id", r.user())));
        Backend.route("api/accept_or_cancel_lovedevice_request", r -> {
            int id = r.intParam("share_lovesense_device_id");
            int status = r.intParam("request_status");
            JsonObject request = Backend.store.table("device_requests").get(id);
            JsonObject share = Backend.store.table("device_shares").get(id);
            JsonObject record = request != null ? request : share;
            if (record == null || id(record, "owner_id") != r.userId() && id(record, "user_id") != r.userId()) {
                return Backend.fail("Request not found");
            }
            if (status == ACCEPT) {
                if (request == null || id(request, "user_id") != r.userId()) return Backend.fail("Request not found");
                Backend.store.table("device_requests").remove(id);
                request.addProperty("request_status", ACCEPT);
                Backend.store.insert("device_shares", request);
                DashboardRoutes.notify(id(request, "owner_id"), r.user(), 17, "Device control accepted", text(device(request), "device_name") + " is controlled now");
                return Backend.ok("You control the device now");
            }
            Backend.store.table("device_requests").remove(id);
            Backend.store.table("device_shares").remove(id);
            int other = id(record, "owner_id") == r.userId() ? id(record, "user_id") : id(record, "owner_id");
            DashboardRoutes.notify(other, r.user(), 18, "Device control ended", text(device(record), "device_name") + " is no longer controlled");
            return Backend.ok(status == CANCEL ? "The control is ended" : "The request is rejected");
        });
        Backend.route("api/get_others_lovedevice_controlled_by_me", r -> {
            int ownerId = r.intParam("user_id");
            List<JsonObject> owners = new ArrayList<>();
            for (JsonObject u : new ArrayList<>(Backend.store.users.values())) {
                JsonArray devices = new JsonArray();
                for (JsonObject share : Backend.store.find("device_shares", s -> id(s, "user_id") == r.userId() && id(s, "owner_id") == id(u))) {
                    JsonObject device = Backend.store.table("love_devices").get(id(share, "lovesense_device_id")).deepCopy();
                    device.addProperty("share_lovesense_device_id", id(share));
                    devices.add(device);
                }
                if (devices.size() > 0 && (ownerId == 0 || ownerId == id(u))) {
                    JsonObject profile = AccountRoutes.profile(u, r.user());
                    profile.add("lovedevices", devices);
                    owners.add(profile);
                }
            }
            return Backend.ok("Users", "users", list(owners));
        });
    }

    /** The caller's own device named by lovesense_device_id, or null. */
    private static JsonObject myDevice(Request r) {
        JsonObject device = Backend.store.table("love_devices").get(r.intParam("lovesense_device_id"));
        return device != null && owner(device) == r.userId() ? device : null;
    }

    private static JsonObject device(JsonObject record) {
        return Backend.store.table("love_devices").get(id(record, "lovesense_device_id"));
    }

    private static List<JsonObject> controls(JsonObject device, JsonObject user, String table) {
        return Backend.store.find(table, s -> id(s, "lovesense_device_id") == id(device) && id(s, "user_id") == id(user));
    }

    /** Requests or controls as the app reads them: the device's fields, its record and the user named by userField. */
    private static JsonArray records(List<JsonObject> found, String userField, JsonObject viewer) {
        JsonArray records = new JsonArray();
        for (JsonObject s : found) {
            JsonObject device = Backend.store.table("love_devices").get(id(s, "lovesense_device_id"));
            JsonObject record = device.deepCopy();
            record.addProperty("id", id(s));
            record.addProperty("user_id", id(s, "user_id"));
            record.addProperty("lovesense_device_id", id(device));
            record.addProperty("request_status", id(s, "request_status"));
            record.add("lovedevice", device.deepCopy());
            record.add("user", AccountRoutes.profile(Backend.store.user(id(s, userField)), viewer));
            records.add(record);
        }
        return records;
    }

    /** Whether the two users are connected (an accepted proposal between them, MatchingRoutes). */
    private static boolean connected(JsonObject user, JsonObject other) {
        List<JsonObject> found = Backend.store.find("proposals", p -> (id(p, "from_user_id") == id(user) && id(p, "to_user_id") == id(other))
                || (id(p, "from_user_id") == id(other) && id(p, "to_user_id") == id(user)));
        return !found.isEmpty() && id(found.get(found.size() - 1), "state") == MatchingRoutes.ACCEPTED;
    }

    private static JsonArray list(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    private static int owner(JsonObject device) {
        return id(device, "user_id");
    }

    private static int id(JsonObject record) {
        return id(record, "id");
    }

    private static int id(JsonObject record, String field) {
        return record.get(field).getAsInt();
    }

    private static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : null;
    }
}
