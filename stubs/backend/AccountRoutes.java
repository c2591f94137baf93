/*
 * Answers the app's account calls from records kept in Backend.store. register() binds each path
 * to a handler on Backend. Each handler reads the Request's params and signed-in user, changes the
 * JsonObject records in place, and returns an answer built by Backend.ok or Backend.fail. User
 * records hold internal fields whose names start with an underscore (a pending e-mail,
 * questionnaire answers), and profile() leaves these out of every answer. profile() also adds the
 * questions, an age worked out from a yyyy-MM-dd birth date, and the fields other areas add
 * through profileExtras, and it blanks the fields that the user's privacy settings hide from
 * another viewer. Verification codes are keyed by channel and by user or number, for example
 * "mobile:" followed by the number, and Backend checks them. signUp lets tests skip these steps:
 * it gives a user whose mobile and e-mail are already verified, together with a fresh bearer
 * token.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.ToIntFunction;

/**
 * Stands in for the backend's accounts (the sign-in and start calls): registration of each user
 * type, the SMS code that signs in (made per request and logged), e-mail codes, PIN, profile and
 * its updates, other users' profiles, the current app version, unread counts, push tokens, logout,
 * translations and the BDSM questionnaire.
 */
public final class AccountRoutes {

    /** Other areas add (viewer, profile) -> fields that depend on their records (is_favorite, ...). */
    public static final List<BiConsumer<JsonObject, JsonObject>> profileExtras = new ArrayList<>();
    /** Other areas add the api/get_count fields they keep, e.g. "no_unread_message" -> user -> n. */
    public static final Map<String, ToIntFunction<JsonObject>> unreadCounts = new LinkedHashMap<>();

    /** The version of this build of the app (UnAuthBaseActivity offers an update above it). */
    static final int RELEASED_APP_VERSION = 29;

    /** The questionnaire: keyword, English and Dutch keyword, English and Dutch question. */
    private static final String[][] QUESTIONS = {
            {"bondage", "Bondage", "Bondage", "How much do you enjoy bondage?", "Hoeveel houd je van bondage?"},
            {"discipline", "Discipline", "Discipline", "How much do you enjoy discipline?", "Hoeveel houd je van discipline?"},
            {"obedience", "Obedience", "Gehoorzaamheid", "How much do you enjoy obedience?", "Hoeveel houd je van gehoorzaamheid?"},
            {"spanking", "Spanking", "Billenkoek", "How much do you enjoy spanking?", "Hoeveel houd je van billenkoek?"},
            {"role_play", "Role play", "Rollenspel", "How much do you enjoy role play?", "Hoeveel houd je van rollenspel?"},
    };

    private static final String[] PROFILE_FIELDS = {"nick_name", "birthdate", "country_code", "country",
            "place_residence", "city", "post_code", "street", "house_no", "feel", "about_me"};
    private static final String[] PROFILE_INT_FIELDS = {"language", "privacy1", "privacy2", "privacy3",
            "notify_me", "location_frequency"};
    /**
     * The fields that privacy1 to privacy3 hide: 1 from every other user, 2 from all but connections. privacy1's birth
     * date is sent all the same: the app shows other users only the age that it works out from it, and needs it.
     */
    private static final String[][] PRIVATE_FIELDS = {{}, {"city", "post_code"}, {"street", "house_no"}};

    private AccountRoutes() {
    }

    static void register() {
        Backend.route("api/user_register_dominant_female", r -> registerUser(r, 1, 0));
        Backend.route("api/user_register_submissive_male", r -> registerUser(r, 2, 1));
        Backend.route("api/user_register_dominant_sub_couple1", r -> registerUser(r, 3, r.intParam("gender")));
        Backend.route("api/user_register_dominant_sub_couple2", r -> registerUser(r, 4, r.intParam("gender")));
        Backend.route("api/user_send_verification_code", AccountRoutes::sendMobileCode);
        Backend.route("api/user_verification_code", AccountRoutes::verifyMobileCode);
        Backend.route("api/user_send_verification_code_email", AccountRoutes::sendEmailCode);
        Backend.route("api/send_verification_code_for_new_email", AccountRoutes::sendEmailCode);
        Backend.route("api/user_verification_code_email", r -> verifyEmailCode(r, r.param("email_otp")));
        Backend.route("api/verify_code_for_new_email", r -> verifyEmailCode(r, r.param("otp")));
        Backend.route("api/send_verification_code_for_new_mobile", AccountRoutes::sendNewMobileCode);
        Backend.route("api/verify_code_for_new_mobile", AccountRoutes::verifyNewMobileCode);
        Backend.route("api/user_pin_save", r -> {
            r.user().addProperty("pin", r.param("pin"));
            return profileAnswer("PIN saved", r.user());
        });
        Backend.route("api/user_forgot_pin", r -> {
            JsonObject user = r.user();
            Backend.log("PIN of user " + user.get("id") + " sent to " + text(user, "email") + ": " + text(user, "pin"));
            return Backend.ok("Your PIN has been sent to " + text(user, "email"));
        });
        Backend.route("api/user_my_profile", r -> profileAnswer("Profile", r.user()));
        Backend.route("api/user_other_profile", r -> {
            JsonObject other = Backend.store.user(r.intParam("user_id"));
            if (other == null) return Backend.fail("User not found");
            JsonObject answer = Backend.ok("Profile");
            answer.add("user", profile(other, r.user()));
            return answer;
        });
        Backend.route("api/user_update_profile", AccountRoutes::updateProfile);
        Backend.route("api/user_hide_val_save", r -> {
            r.user().addProperty("hide_val", r.param("hide_val"));
            return profileAnswer("Saved", r.user());
        });
        Backend.route("api/current_version", r -> currentVersion());
        Backend.route("api/user_update_current_app", r -> {
            r.user().addProperty("current_app", r.intParam("current_app"));
            r.user().addProperty("current_timezone", r.param("current_timezone"));
            return Backend.ok("Saved");
        });
        Backend.route("api/get_count", r -> {
            JsonObject counts = new JsonObject();
            for (Map.Entry<String, ToIntFunction<JsonObject>> count : unreadCounts.entrySet()) {
                counts.addProperty(count.getKey(), count.getValue().applyAsInt(r.user()));
            }
            JsonObject answer = Backend.ok("Counts");
            answer.add("data", counts);
            return answer;
        });
        Backend.route("api/user_push_notification_token_save", r -> {
            JsonObject device = new JsonObject();
            device.addProperty("user_id", r.userId());
            for (String field : new String[]{"token_val", "os_name", "os_version", "device_information", "app_version"}) {
                device.addProperty(field, r.param(field));
            }
            Backend.store.table("push_tokens").values().removeIf(d -> text(d, "token_val").equals(r.param("token_val")));
            Backend.store.insert("push_tokens", device);
            return Backend.ok("Token saved");
        });
        Backend.route("api/user_logout", r -> {
            int id = r.userId();
            Backend.store.table("push_tokens").values().removeIf(d -> text(d, "token_val").equals(r.param("token_val")));
            Backend.store.tokens.remove(bareToken(r.authorization));
            Backend.log("user " + id + " logged out");
            return Backend.ok("Logged out");
        });
        Backend.route("api/close_account", r -> {
            int id = r.userId();
            Backend.store.table("push_tokens").values().removeIf(d -> d.get("user_id").getAsInt() == id);
            Backend.store.tokens.values().removeIf(u -> u == id);
            Backend.store.users.remove(id);
            Backend.log("user " + id + " closed the account");
            return Backend.ok("Your account is closed");
        });
        Backend.route("api/language_translation", r -> {
            JsonArray keywords = new JsonArray();
            for (String[] q : QUESTIONS) {
                JsonObject keyword = new JsonObject();
                keyword.addProperty("keyword", q[0]);
                keyword.addProperty("en", q[1]);
                keyword.addProperty("nl", q[2]);
                keywords.add(keyword);
            }
            JsonObject answer = Backend.ok("Translations");
            answer.add("data", keywords);
            return answer;
        });
        Backend.route("api/question_get_all", r -> {
            JsonObject answer = Backend.ok("Questions");
            answer.add("data", questions(r.user()));
            return answer;
        });
        Backend.route("api/question_save_answer", r -> {
            JsonObject user = r.user();
            JsonObject answers = new JsonObject();
            for (int i = 0; i < QUESTIONS.length; i++) {
                String answer = r.param("q_" + (i + 1));
                if (answer != null) answers.addProperty(String.valueOf(i + 1), Integer.parseInt(answer.trim()));
            }
            if (answers.size() == 0) return Backend.fail("No answers given");
            user.add("_answers", answers);
            return profileAnswer("Your BDSM profile is saved", user);
        });
        Backend.route("api/question_save_suggestion_bdsm_profile", r -> {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("user_id", r.userId());
            suggestion.addProperty("suggestion", r.params.isEmpty() ? new String(r.body, StandardCharsets.UTF_8) : Backend.gson.toJson(r.params));
            Backend.store.insert("bdsm_suggestions", suggestion);
            return Backend.ok("Thank you for your suggestion");
        });
    }

    /**
     * For tests: a registered user with a verified mobile and e-mail, signed in; returns the
     * Authorization value ("Bearer TOKEN") the app keeps under "token".
     */
    public static String signUp(int userType, int gender, String nickName, String mobileNumber) {
        synchronized (Backend.store) {
            JsonObject user = newUser(userType, gender, nickName, mobileNumber, null);
            user.addProperty("verified_mobile", 1);
            user.addProperty("email", mobileNumber.replaceAll("\\D", "") + "@example.com");
            user.addProperty("verified_email", 1);
            return "Bearer " + newToken(user);
        }
    }

    /** The user as the app parses UserInfo, as seen by viewer (the areas' profileExtras). */
    public static JsonObject profile(JsonObject user, JsonObject viewer) {
        JsonObject profile = new JsonObject();
        for (Map.Entry<String, JsonElement> field : user.entrySet()) {
            if (!field.getKey().startsWith("_")) profile.add(field.getKey(), field.getValue().deepCopy());
        }
        profile.add("questions", questions(user));
        for (String field : PROFILE_FIELDS) {
            if (!field.equals("country_code") && text(user, field).isEmpty()) profile.addProperty(field, "");
        }
        String birthdate = text(user, "birthdate");
        profile.addProperty("age", birthdate.matches("\\d{4}-\\d{2}-\\d{2}.*")
                ? String.valueOf(Period.between(LocalDate.parse(birthdate.substring(0, 10)), LocalDate.now()).getYears()) : "");
        if (viewer != null && viewer != user) {
            profile.remove("pin");
            profile.remove("otp");
            profile.add("keywords", keywords(user, viewer));
        }
        for (BiConsumer<JsonObject, JsonObject> extra : profileExtras) {
            extra.accept(viewer, profile);
        }
        for (int i = 0; i < PRIVATE_FIELDS.length && viewer != user; i++) {
            int privacy = user.has("privacy" + (i + 1)) ? user.get("privacy" + (i + 1)).getAsInt() : 0;
            boolean connected = profile.has("is_connected") && profile.get("is_connected").getAsInt() == 1;
            for (String field : PRIVATE_FIELDS[i]) {
                if (privacy == 1 || privacy == 2 && !connected) profile.addProperty(field, "");
            }
        }
        return profile;
    }

    private static JsonObject profileAnswer(String msg, JsonObject user) {
        JsonObject answer = Backend.ok(msg);
        answer.add("user", profile(user, user));
        return answer;
    }

    private static JsonObject registerUser(Request r, int userType, int gender) {
        String nickName = r.param("nick_name");
        String mobile = r.param("mobile_number");
        JsonObject errors = new JsonObject();
        if (nickName == null || nickName.trim().isEmpty()) {
            error(errors, "nick_name", "The nick name field is required.");
        } else {
            for (JsonObject u : Backend.store.users.values()) {
                if (nickName.equalsIgnoreCase(text(u, "nick_name"))) error(errors, "nick_name", "The nick name has already been taken.");
            }
        }
        if (mobile == null || mobile.replaceAll("\\D", "").length() < 6) {
            error(errors, "mobile_number", "The mobile number is not valid.");
        } else if (Backend.store.userByMobile(mobile) != null) {
            error(errors, "mobile_number", "The mobile number has already been taken.");
        }
        JsonObject voucher = null;
        String voucherCode = r.param("voucher_code");
        if (voucherCode != null && !voucherCode.isEmpty()) {
            List<JsonObject> found = Backend.store.find("vouchers", v -> voucherCode.equals(text(v, "code")) && !v.has("used_by"));
            if (found.isEmpty()) error(errors, "voucher_code", "The voucher code is not valid.");
            else voucher = found.get(0);
        }
        JsonObject partner = null;
        if (userType == 4) {
            String coupleCode = r.param("couple_code");
            for (JsonObject u : Backend.store.users.values()) {
                if (coupleCode != null && coupleCode.equals(text(u, "couple_code")) && u.get("partner_id").getAsInt() == 0) partner = u;
            }
            if (partner == null) error(errors, "couple_code", "The couple code is not valid.");
        }
        if (errors.size() > 0) {
            JsonObject answer = Backend.fail(errors.entrySet().iterator().next().getValue().getAsJsonArray().get(0).getAsString());
            answer.add("data", errors);
            return answer;
        }
        JsonObject user = newUser(userType, gender, nickName.trim(), mobile, voucherCode);
        if (voucher != null) voucher.addProperty("used_by", user.get("id").getAsInt());
        if (userType == 3) {
            user.addProperty("couple_code", String.format("%06d", user.get("id").getAsInt() * 7919 % 1_000_000));
            user.addProperty("is_exclusive", r.intParam("is_exclusive"));
        } else if (partner != null) {
            String now = now();
            partner.addProperty("partner_id", user.get("id").getAsInt());
            user.addProperty("partner_id", partner.get("id").getAsInt());
            user.addProperty("couple_code", text(partner, "couple_code"));
            user.addProperty("is_exclusive", partner.get("is_exclusive").getAsInt());
            partner.addProperty("connection_at", now);
            user.addProperty("connection_at", now);
        }
        Backend.log("registered user " + user.get("id") + " (type " + userType + ") " + mobile);
        return profileAnswer("You are registered. Verify your mobile number with the code we send you.", user);
    }

    private static JsonObject newUser(int userType, int gender, String nickName, String mobile, String voucherCode) {
        JsonObject user = new JsonObject();
        user.addProperty("nick_name", nickName);
        user.addProperty("mobile_number", mobile);
        user.addProperty("email", "");
        user.addProperty("avatar", "");
        user.addProperty("user_type", userType);
        user.addProperty("gender", gender);
        user.addProperty("voucher_code", voucherCode);
        user.addProperty("language", 0);
        user.addProperty("notify_me", 1);
        user.addProperty("verified_mobile", 0);
        user.addProperty("verified_email", 0);
        user.addProperty("partner_id", 0);
        user.addProperty("is_exclusive", 0);
        // A submissive, the user whom zones are set on, is asked to share her or his location until declining.
        user.addProperty("has_location_permission", userType == 2 ? 1 : 0);
        user.addProperty("created_at", now());
        user.addProperty("updated_at", now());
        user.addProperty("created_at_timestamp", System.currentTimeMillis() / 1000);
        user.addProperty("id", Backend.store.nextId());
        Backend.store.users.put(user.get("id").getAsInt(), user);
        return user;
    }

    private static String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Backend.store.tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    private static JsonObject sendMobileCode(Request r) {
        String mobile = r.param("mobile_number");
        if (Backend.store.userByMobile(mobile) == null) return Backend.fail("No account is registered with this mobile number.");
        Backend.newCode("mobile:" + mobile);
        return Backend.ok("A verification code has been sent to " + mobile);
    }

    private static JsonObject verifyMobileCode(Request r) {
        String mobile = r.param("mobile_number");
        JsonObject user = Backend.store.userByMobile(mobile);
        if (user == null || !Backend.checkCode("mobile:" + mobile, r.param("otp"))) {
            return Backend.fail("The verification code is not correct.");
        }
        if (user.get("verified_mobile").getAsInt() == 0) {
            user.addProperty("verified_mobile", 1);
            user.addProperty("mobile_verified_at", now());
        }
        JsonObject answer = Backend.ok("You are signed in");
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("token", newToken(user));
        answer.add("user", profile(user, user));
        Backend.log("user " + user.get("id") + " signed in");
        return answer;
    }

    private static JsonObject sendEmailCode(Request r) {
        String email = r.param("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Backend.fail("The email must be a valid email address.");
        for (JsonObject u : Backend.store.users.values()) {
            if (u != r.user() && email.equalsIgnoreCase(text(u, "email"))) return Backend.fail("The email has already been taken.");
        }
        r.user().addProperty("_pending_email", email);
        Backend.newCode("email:" + r.userId());
        return Backend.ok("A verification code has been sent to " + email);
    }

    private static JsonObject verifyEmailCode(Request r, String code) {
        JsonObject user = r.user();
        if (!user.has("_pending_email") || !Backend.checkCode("email:" + r.userId(), code)) {
            return Backend.fail("The verification code is not correct.");
        }
        user.add("email", user.remove("_pending_email"));
        user.addProperty("verified_email", 1);
        user.addProperty("email_verified_at", now());
        return Backend.ok("Your email address is verified");
    }

    private static JsonObject sendNewMobileCode(Request r) {
        String mobile = r.param("mobile_number");
        if (mobile == null || mobile.replaceAll("\\D", "").length() < 6) return Backend.fail("The mobile number is not valid.");
        if (Backend.store.userByMobile(mobile) != null) return Backend.fail("The mobile number has already been taken.");
        Backend.newCode("new_mobile:" + r.userId() + ":" + mobile);
        return Backend.ok("A verification code has been sent to " + mobile);
    }

    private static JsonObject verifyNewMobileCode(Request r) {
        String mobile = r.param("mobile_number");
        if (!Backend.checkCode("new_mobile:" + r.userId() + ":" + mobile, r.param("otp"))) {
            return Backend.fail("The verification code is not correct.");
        }
        r.user().addProperty("mobile_number", mobile);
        r.user().addProperty("mobile_verified_at", now());
        return Backend.ok("Your mobile number is changed");
    }

    private static JsonObject updateProfile(Request r) {
        JsonObject user = r.user();
        for (String field : PROFILE_FIELDS) {
            if (r.params.containsKey(field)) user.addProperty(field, r.param(field));
        }
        for (String field : PROFILE_INT_FIELDS) {
            if (r.params.containsKey(field)) user.addProperty(field, r.intParam(field));
        }
        Request.Upload avatar = r.file("avatar");
        if (avatar != null) user.addProperty("avatar", Backend.saveUpload(avatar));
        user.addProperty("updated_at", now());
        return profileAnswer("Your profile is updated", user);
    }

    private static JsonObject currentVersion() {
        int version = RELEASED_APP_VERSION;
        for (JsonObject u : Backend.store.users.values()) {
            if (u.has("current_app")) version = Math.max(version, u.get("current_app").getAsInt());
        }
        JsonObject answer = Backend.ok("Current version");
        answer.addProperty("app_version", version);
        for (String variant : new String[]{"male", "female", "couple_male", "couple_female"}) {
            answer.addProperty("app_note_en_" + variant, "Version " + version + " is available.");
            answer.addProperty("app_note_nl_" + variant, "Versie " + version + " is beschikbaar.");
        }
        return answer;
    }

    /** The questions in the user's language, with the user's answers (0 when unanswered). */
    private static JsonArray questions(JsonObject user) {
        JsonObject answers = user.has("_answers") ? user.getAsJsonObject("_answers") : new JsonObject();
        boolean dutch = user.has("language") && user.get("language").getAsInt() != 0;
        JsonArray list = new JsonArray();
        for (int i = 0; i < QUESTIONS.length; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("id", i + 1);
            q.addProperty("question_id", i + 1);
            q.addProperty("keyword", QUESTIONS[i][0]);
            q.addProperty("question", QUESTIONS[i][dutch ? 4 : 3]);
            q.addProperty("answer", answers.has(String.valueOf(i + 1)) ? answers.get(String.valueOf(i + 1)).getAsInt() : 0);
            list.add(q);
        }
        return list;
    }

    /** Each keyword with the user's and the viewer's answers, matched when both are 6 or more. */
    private static JsonArray keywords(JsonObject user, JsonObject viewer) {
        JsonArray mine = questions(viewer);
        JsonArray theirs = questions(user);
        JsonArray list = new JsonArray();
        for (int i = 0; i < QUESTIONS.length; i++) {
            int answer = theirs.get(i).getAsJsonObject().get("answer").getAsInt();
            int myAnswer = mine.get(i).getAsJsonObject().get("answer").getAsInt();
            JsonObject keyword = new JsonObject();
            keyword.addProperty("keyword", QUESTIONS[i][0]);
            keyword.addProperty("answer", answer);
            keyword.addProperty("myanswer", myAnswer);
            keyword.addProperty("match", answer >= 6 && myAnswer >= 6 ? 1 : 0);
            list.add(keyword);
        }
        return list;
    }

    private static void error(JsonObject errors, String field, String message) {
        if (!errors.has(field)) errors.add(field, new JsonArray());
        errors.getAsJsonArray(field).add(message);
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String bareToken(String authorization) {
        String[] words = authorization.trim().split("\\s+");
        return words[words.length - 1];
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
