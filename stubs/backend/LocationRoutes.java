package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stands in for the backend's location calls: the location a user's app reports, that location as
 * another user asks for it, and the zones a user sets around another user (saved, edited, listed
 * and removed by their maker; a profile counts those set on its user as planned locations). Each
 * location shared is compared with the zones set on its user: the zone's maker is told when she or
 * he enters or leaves one, as the zone's "when" asks (type 30).
 */
final class LocationRoutes {

    static void register() {
        AccountRoutes.profileExtras.add((viewer, profile) -> profile.addProperty("planned_location_count",
                Backend.store.find("zones", z -> z.get("for_user_id").getAsInt() == profile.get("id").getAsInt()).size()));

        Backend.route("api/user_update_location", r -> {
            r.user().addProperty("has_location_permission", r.intParam("has_location_permission"));
            r.user().addProperty("latitude", r.doubleParam("latitude"));
            r.user().addProperty("longitude", r.doubleParam("longitude"));
            if (r.intParam("has_location_permission") == 1) checkZones(r.user());
            return Backend.ok("Location updated");
        });
        Backend.route("api/user_location", r -> {
            JsonObject user = Backend.store.user(r.intParam("user_id"));
            if (user == null) {
                return Backend.fail("User not found");
            }
            return Backend.ok("Location", "data", AccountRoutes.profile(user, r.user()));
        });
        Backend.route("api/save-zone", r -> {
            JsonObject zone = new JsonObject();
            zone.addProperty("user_id", r.userId());
            if (!fill(zone, r)) {
                return Backend.fail("Enter the name of the zone");
            }
            zone.addProperty("created_at", CommandRoutes.now());
            Backend.store.insert("zones", zone);
            return Backend.ok("Zone saved");
        });
        Backend.route("api/edit-zone", r -> {
            JsonObject zone = mine(r);
            if (zone == null) {
                return Backend.fail("Zone not found");
            }
            JsonObject edited = zone.deepCopy();
            if (!fill(edited, r)) {
                return Backend.fail("Enter the name of the zone");
            }
            Backend.store.table("zones").put(zone.get("id").getAsInt(), edited);
            return Backend.ok("Zone saved");
        });
        Backend.route("api/get-zone", r -> {
            JsonArray zones = new JsonArray();
            for (JsonObject zone : Backend.store.find("zones", z -> z.get("user_id").getAsInt() == r.userId()
                    && z.get("for_user_id").getAsInt() == r.intParam("for_user_id"))) zones.add(zone);
            JsonObject data = new JsonObject();
            data.addProperty("current_page", 1);
            data.addProperty("last_page", 1);
            data.addProperty("total", zones.size());
            data.add("data", zones);
            return Backend.ok("Zones", "data", data);
        });
        Backend.route("api/remove-zone", r -> {
            JsonObject zone = mine(r);
            if (zone == null) {
                return Backend.fail("Zone not found");
            }
            Backend.store.table("zones").remove(zone.get("id").getAsInt());
            return Backend.ok("Zone removed");
        });
    }

    /**
     * Compares the user's location with each zone set on the user (its centre and its radius
     * "distance" in km) and keeps whether it is inside; a change of side that the zone's "when"
     * asks for (0 entering, 1 leaving, 2 both) notifies the zone's maker.
     */
    private static void checkZones(JsonObject user) {
        for (JsonObject zone : Backend.store.find("zones", z -> z.get("for_user_id").getAsInt() == user.get("id").getAsInt())) {
            double lat1 = Math.toRadians(user.get("latitude").getAsDouble()), lat2 = Math.toRadians(zone.get("latitude").getAsDouble());
            double dLon = Math.toRadians(zone.get("longitude").getAsDouble() - user.get("longitude").getAsDouble());
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            boolean inside = 6371 * 2 * Math.asin(Math.sqrt(a)) <= zone.get("distance").getAsDouble();
            boolean was = zone.has("_inside") && zone.get("_inside").getAsBoolean();
            zone.addProperty("_inside", inside);
            int when = zone.get("when").getAsInt();
            if (inside == was || when == (inside ? 1 : 0)) continue;
            String what = (zone.get("type").getAsInt() == 0 ? "safe" : "forbidden") + " zone " + zone.get("title").getAsString();
            DashboardRoutes.notify(zone.get("user_id").getAsInt(), user, 30, "Zone alert", AccountRoutes.text(user, "nick_name")
                    + (inside ? " entered the " : " left the ") + what).addProperty("zone_id", zone.get("id").getAsInt());
        }
    }

    /** Copies the zone's fields of the request into zone; false when the title is missing. */
    private static boolean fill(JsonObject zone, Request r) {
        String title = r.param("title");
        if (title == null || title.trim().isEmpty()) {
            return false;
        }
        zone.addProperty("title", title);
        zone.addProperty("for_user_id", r.intParam("for_user_id"));
        zone.addProperty("latitude", r.doubleParam("latitude"));
        zone.addProperty("longitude", r.doubleParam("longitude"));
        zone.addProperty("distance", Float.parseFloat(r.param("distance")));
        for (String field : new String[]{"type", "action_type", "when", "frequency", "frequency_unit_time", "frequency_unit_type"}) {
            zone.addProperty(field, r.intParam(field));
        }
        return true;
    }

    /** The zone of zone_id if the caller made it, else null. */
    private static JsonObject mine(Request r) {
        JsonObject zone = Backend.store.table("zones").get(r.intParam("zone_id"));
        return zone != null && zone.get("user_id").getAsInt() == r.userId() ? zone : null;
    }
}
