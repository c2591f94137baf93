package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stands in for the backend's reference sources: the ways a new user can have heard of the app,
 * and the one each user picked.
 */
final class SigninRoutes {
    private static final String[] SOURCES = {"Friends", "Social media", "Search engine", "Event", "Other"};

    private SigninRoutes() {
    }

    static void register() {
        Backend.route("api/reference_source", r -> {
            JsonArray sources = new JsonArray();
            for (int i = 0; i < SOURCES.length; i++) {
                JsonObject source = new JsonObject();
                source.addProperty("id", i + 1);
                source.addProperty("name", SOURCES[i]);
                sources.add(source);
            }
            return Backend.ok("Reference sources", "data", sources);
        });
        Backend.route("api/submit_reference_source", r -> {
            int id = r.intParam("reference_source_id");
            if (id < 1 || id > SOURCES.length) {
                return Backend.fail("The reference source is not valid.");
            }
            r.user().addProperty("reference_source_id", id);
            return Backend.ok("Thank you");
        });
    }
}
