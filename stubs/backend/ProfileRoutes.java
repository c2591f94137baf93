package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Stands in for the backend's profile calls: the user's photos (add, list, another user's list,
 * make one the profile photo, delete), the photos kept with a note about another user, and the
 * feedback a user sends (with or without a file).
 */
final class ProfileRoutes {

    /** The feels a profile can name: id, English and Dutch name. */
    private static final String[][] FEELS = {
            {"1", "Dominant", "Dominant"},
            {"2", "Submissive", "Onderdanig"},
            {"3", "Switch", "Switch"},
            {"4", "Curious", "Nieuwsgierig"},
    };

    private ProfileRoutes() {
    }

    static void register() {
        AccountRoutes.profileExtras.add((viewer, profile) ->
                profile.addProperty("total_photos", photos(profile.get("id").getAsInt()).size()));

        Backend.route("api/list_of_feels", r -> {
            JsonArray feels = new JsonArray();
            for (String[] f : FEELS) {
                JsonObject feel = new JsonObject();
                feel.addProperty("id", Integer.parseInt(f[0]));
                feel.addProperty("name", f[1]);
                feel.addProperty("name_nl", f[2]);
                feels.add(feel);
            }
            return Backend.ok("Feels", "data", feels);
        });
        Backend.route("api/user_add_photo", r -> {
            Request.Upload file = r.file("photo");
            if (file == null) return Backend.fail("The photo field is required.");
            JsonObject photo = new JsonObject();
            photo.addProperty("user_id", r.userId());
            photo.addProperty("photo_path", Backend.saveUpload(file));
            photo.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            Backend.store.insert("photos", photo);
            return Backend.ok("Your photo is added", "data", list(photos(r.userId())));
        });
        Backend.route("api/user_my_photo", r -> Backend.ok("Photos", "data", list(photos(r.userId()))));
        Backend.route("api/user_other_photo", r -> {
            r.user();
            return Backend.ok("Photos", "data", list(photos(r.intParam("user_id"))));
        });
        Backend.route("api/user_make_photo_to_avatart", r -> {
            JsonObject photo = own(r, r.intParam("id"));
            if (photo == null) return Backend.fail("Photo not found");
            r.user().add("avatar", photo.get("photo_path"));
            return Backend.ok("Your profile photo is changed", "user", AccountRoutes.profile(r.user(), r.user()));
        });
        Backend.route("api/delete_my_photo", r -> {
            JsonObject photo = own(r, r.intParam("id"));
            if (photo == null) return Backend.fail("Photo not found");
            Backend.store.table("photos").remove(photo.get("id").getAsInt());
            return Backend.ok("Your photo is deleted");
        });
        Backend.route("api/feedback_save", r -> {
            String subject = r.param("subject");
            String description = r.param("description");
            if (subject == null || subject.isEmpty() || description == null || description.isEmpty()) {
                return Backend.fail("The subject and description fields are required.");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", r.userId());
            feedback.addProperty("subject", subject);
            feedback.addProperty("description", description);
            Request.Upload file = r.file("attachment");
            if (file != null) feedback.addProperty("attachment", Backend.saveUpload(file));
            Backend.store.insert("feedback", feedback);
            Backend.log("feedback from user " + r.userId() + ": " + subject + (file != null ? " with " + file.fileName : ""));
            return Backend.ok("Thank you for your feedback");
        });
    }

    /** note_add with a "photo" part: keeps the photo with the caller's note about noteUserId. */
    static JsonObject addNotePhoto(Request r, int noteUserId) {
        JsonObject photo = new JsonObject();
        photo.addProperty("user_id", r.userId());
        photo.addProperty("note_user_id", noteUserId);
        photo.addProperty("photo_path", Backend.saveUpload(r.file("photo")));
        Backend.store.insert("note_photos", photo);
        JsonObject answer = Backend.ok("Your photo is added to the note");
        answer.add("photos", notePhotos(r.userId(), noteUserId));
        return answer;
    }

    /** The photo URLs of userId's note about noteUserId. */
    static JsonArray notePhotos(int userId, int noteUserId) {
        JsonArray urls = new JsonArray();
        for (JsonObject photo : Backend.store.find("note_photos", p -> p.get("user_id").getAsInt() == userId
                && p.get("note_user_id").getAsInt() == noteUserId)) {
            urls.add(photo.get("photo_path"));
        }
        return urls;
    }

    private static List<JsonObject> photos(int userId) {
        return Backend.store.find("photos", p -> p.get("user_id").getAsInt() == userId);
    }

    private static JsonObject own(Request r, int photoId) {
        JsonObject photo = Backend.store.table("photos").get(photoId);
        return photo != null && photo.get("user_id").getAsInt() == r.userId() ? photo : null;
    }

    private static JsonArray list(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) array.add(record);
        return array;
    }
}
