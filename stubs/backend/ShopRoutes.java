package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import javax.imageio.ImageIO;

/**
 * Stands in for the backend's shop and the shop site: subscription plans, coupons and the plan each
 * user holds with its limits and usage, the payment types; gift card shops and cards, presents (the
 * shop site's products, asked for by one user and accepted or rejected by the other) and packages,
 * with what one user sends and the other receives; the payments of all of them (a payment link per
 * purchase; a payment stays unpaid unless a test calls Backend.setPaid).
 */
public final class ShopRoutes {

    /** Other areas add the api/my_plan_detail usage they count, e.g. "connection_count" -> user -> n. */
    public static final Map<String, ToIntFunction<JsonObject>> usage = new LinkedHashMap<>();

    /** Plans: id, name, days, monthly prices, colour, then the limits of my_plan_limit. */
    private static final Object[][] PLANS = {
            {1, "Free", "30", "0", "#9E9E9E", 3, 10, 0, 0},
            {2, "Basic", "30,90,365", "9.99,8.99,7.99", "#1E88E5", 10, 50, 1, 0},
            {3, "Silver", "30,90,365", "19.99,17.99,15.99", "#546E7A", 25, 100, 1, 1},
            {4, "Gold", "30,90,365", "29.99,26.99,23.99", "#F9A825", -1, -1, 1, 1},
    };
    private static final String[][] FEATURES = {
            {"Connections", "Connecties"}, {"Messages per day", "Berichten per dag"},
            {"Photos in chat", "Foto's in chat"}, {"Location tracking", "Locatie volgen"},
    };
    /** Coupons the shop hands out: code and discount in percent. */
    private static final Object[][] COUPONS = {{"WELCOME10", 10}, {"VIP25", 25}};
    private static final String[][] PAYMENT_TYPES = {{"ideal", "iDEAL"}, {"creditcard", "Credit card"}, {"paypal", "PayPal"}};

    /** Gift card shops: id, name, details, details in Dutch. */
    private static final String[][] GIFT_CARD_SHOPS = {
            {"1", "Book shop", "Books and e-books", "Boeken en e-books"},
            {"2", "Fashion shop", "Clothes and shoes", "Kleding en schoenen"},
    };
    /** Gift card types: id, shop id, title, amount. */
    private static final String[][] GIFT_CARD_TYPES = {
            {"11", "1", "Book shop gift card", "25"}, {"12", "1", "Book shop gift card", "50"},
            {"21", "2", "Fashion shop gift card", "50"}, {"22", "2", "Fashion shop gift card", "100"},
    };
    private static final double GIFT_CARD_SERVICE_FEE = 1.5;
    /** The shop site's products: id, name, price, sizes (comma-separated, may be empty). */
    private static final String[][] PRODUCTS = {
            {"101", "Silk scarf", "29.95", "S,M,L"}, {"102", "Leather collar", "49.00", "S,M"},
            {"103", "Perfume", "59.00", ""}, {"104", "Satin robe", "79.00", "M,L,XL"},
    };
    /** Payment status codes of presents and packages. */
    private static final int PAID = 4, OPEN = 3;

    private ShopRoutes() {
    }

    static void register() {
        Backend.route("api/list_subscription_plan", r -> {
            Integer discount = coupon(r.param("voucher_code"));
            if (discount == null && r.param("voucher_code") != null && !r.param("voucher_code").isEmpty()) {
                return Backend.fail("The coupon code is not valid.");
            }
            JsonArray plans = new JsonArray();
            JsonArray levels = new JsonArray();
            for (Object[] plan : PLANS) {
                JsonObject info = planInfo(plan);
                JsonArray discounts = new JsonArray();
                for (String ignored : ((String) plan[2]).split(",")) discounts.add(discount == null ? 0 : discount);
                info.add("plan_basic_discount", discounts);
                plans.add(info);
                levels.add((String) plan[1]);
            }
            JsonObject answer = Backend.ok("Subscription plans", "data", plans);
            answer.add("plan_level", levels);
            answer.addProperty("discount", discount == null ? 0 : discount);
            if (discount != null) {
                answer.addProperty("discount_start", AccountRoutes.now());
                answer.addProperty("discount_end", format(System.currentTimeMillis() + 30L * 86400000));
            }
            return answer;
        });
        Backend.route("api/subscribe_paymenttypes", r -> {
            JsonArray types = new JsonArray();
            for (String[] type : PAYMENT_TYPES) {
                JsonObject t = new JsonObject();
                t.addProperty("id", type[0]);
                t.addProperty("name", type[1]);
                types.add(t);
            }
            return Backend.ok("Payment types", "data", types);
        });
        Backend.route("api/subscribe_plan", r -> {
            Object[] plan = plan(r.intParam("plan_id"));
            if (plan == null || r.intParam("user_id") != r.userId()) return Backend.fail("This plan cannot be bought.");
            String days = r.param("plan_days");
            String[] periods = ((String) plan[2]).split(",");
            int index = java.util.Arrays.asList(periods).indexOf(days);
            if (index < 0) return Backend.fail("Choose a period of this plan.");
            Integer discount = coupon(r.param("voucher_code"));
            double amount = Double.parseDouble(((String) plan[3]).split(",")[index]) * Math.max(1, Integer.parseInt(days) / 30)
                    * (100 - (discount == null ? 0 : discount)) / 100;
            JsonObject subscription = new JsonObject();
            subscription.addProperty("user_id", r.userId());
            subscription.addProperty("plan_id", (int) plan[0]);
            subscription.addProperty("plan_days", days);
            subscription.addProperty("payment_type", r.param("payment_type"));
            subscription.addProperty("amount", String.format(java.util.Locale.US, "%.2f", amount));
            subscription.addProperty("created_at", AccountRoutes.now());
            subscription.addProperty("_created_millis", System.currentTimeMillis());
            subscription.addProperty("_payment", Backend.newPayment("plan " + plan[1] + " for user " + r.userId()));
            Backend.store.insert("subscriptions", subscription);
            JsonObject answer = Backend.ok("Pay your plan with the link", "data", paymentLink(subscription.get("_payment").getAsString()));
            answer.addProperty("id", subscription.get("id").getAsInt());
            return answer;
        });
        Backend.route("api/my_plan_detail", r -> {
            JsonObject user = r.user();
            JsonObject paid = paidSubscription(user);
            Object[] current = paid == null ? PLANS[0] : plan(paid.get("plan_id").getAsInt());
            JsonObject currentInfo = paid == null ? planInfo(current) : subscriptionInfo(paid, current);
            if (paid == null) currentInfo.addProperty("plan_expired", format(System.currentTimeMillis() + 30L * 86400000));
            List<JsonObject> bought = Backend.store.find("subscriptions", s -> s.get("user_id").getAsInt() == user.get("id").getAsInt());
            JsonObject data = new JsonObject();
            data.add("current", currentInfo);
            if (!bought.isEmpty()) {
                JsonObject last = bought.get(bought.size() - 1);
                data.add("new", subscriptionInfo(last, plan(last.get("plan_id").getAsInt())));
            }
            JsonObject limit = new JsonObject();
            limit.addProperty("connection_count", (int) current[5]);
            limit.addProperty("message_count_per_day", (int) current[6]);
            limit.addProperty("message_media", (int) current[7]);
            limit.addProperty("gps_tracking", (int) current[8]);
            JsonObject used = new JsonObject();
            for (Map.Entry<String, ToIntFunction<JsonObject>> count : usage.entrySet()) {
                used.addProperty(count.getKey(), count.getValue().applyAsInt(user));
            }
            JsonObject answer = Backend.ok("Your plan is " + current[1], "data", data);
            answer.add("my_plan_limit", limit);
            answer.add("user_usage", used);
            return answer;
        });
        registerGiftCards();
        registerPresents();
        registerPackages();
        AccountRoutes.unreadCounts.put("no_unread_gift_card", u -> unseen("gift_cards", "for_user_id", u));
        AccountRoutes.unreadCounts.put("no_unread_package", u -> unseen("packages", "to_user_id", u));
        AccountRoutes.unreadCounts.put("no_unread_present", u -> unseen("presents", "to_user_id", u));
        AccountRoutes.unreadCounts.put("no_unread_sent_present", u -> unseen("presents", "from_user_id", u));
        AccountRoutes.unreadCounts.put("no_unread_sent_package", u -> unseen("packages", "from_user_id", u));
        Backend.route("payment", r -> Backend.ok("Payment " + r.param("payment_id") + (Backend.isPaid(r.param("payment_id")) ? " is paid" : " is open")));
    }

    private static void registerGiftCards() {
        Backend.route("api/get-gift-card-shops-list", r -> {
            JsonArray shops = new JsonArray();
            for (String[] shop : GIFT_CARD_SHOPS) {
                JsonObject s = new JsonObject();
                s.addProperty("id", Integer.parseInt(shop[0]));
                s.addProperty("shop_name", shop[1]);
                s.addProperty("shop_details", shop[2]);
                s.addProperty("shop_details_nl", shop[3]);
                s.addProperty("description", shop[1] + ": gift cards valid for a year on everything the shop sells.");
                s.addProperty("description_nl", shop[1] + ": cadeaukaarten een jaar geldig op alles wat de winkel verkoopt.");
                shops.add(s);
            }
            return Backend.ok("Gift card shops", "shops", shops);
        });
        Backend.route("api/get-gift-card-code-type-by-title-id", r -> {
            JsonArray cards = new JsonArray();
            for (String[] type : GIFT_CARD_TYPES) {
                if (type[1].equals(r.param("gift_card_title_id"))) cards.add(giftCardType(type));
            }
            JsonObject answer = Backend.ok("Gift cards", "data", cards);
            answer.addProperty("service_fee", GIFT_CARD_SERVICE_FEE);
            return answer;
        });
        Backend.route("api/get-gift-card-purchase-link", r -> {
            String[] type = null;
            for (String[] t : GIFT_CARD_TYPES) {
                if (t[0].equals(r.param("gift_card_type_id"))) type = t;
            }
            JsonObject receiver = Backend.store.user(r.intParam("user_id"));
            if (type == null || receiver == null || receiver == r.user()) return Backend.fail("This gift card cannot be bought.");
            JsonObject card = new JsonObject();
            card.addProperty("buy_user_id", r.userId());
            card.addProperty("for_user_id", receiver.get("id").getAsInt());
            card.add("gift_card_type", giftCardType(type));
            card.addProperty("code", "GC-" + Backend.store.nextId() + "-" + Math.abs(type[2].hashCode() % 10000));
            card.addProperty("buy_date_time", AccountRoutes.now());
            card.addProperty("expired_date_time", format(System.currentTimeMillis() + 365L * 86400000));
            card.addProperty("_payment", Backend.newPayment("gift card " + type[0] + " for user " + receiver.get("id")));
            Backend.store.insert("gift_cards", card);
            JsonObject answer = Backend.ok("Pay the gift card with the link", "data", paymentLink(card.get("_payment").getAsString()));
            answer.addProperty("id", card.get("id").getAsInt());
            return answer;
        });
        Backend.route("api/get-gift-card-purchase-status", r -> {
            JsonObject card = Backend.store.table("gift_cards").get(r.intParam("gift_card_transaction_id"));
            if (card == null || card.get("buy_user_id").getAsInt() != r.userId()) return Backend.fail("Unknown gift card payment.");
            boolean paid = paid(card, 39, "You received a gift card", null);
            JsonObject data = new JsonObject();
            data.addProperty("id", card.get("id").getAsInt());
            data.addProperty("payment_id", card.get("_payment").getAsString());
            data.addProperty("payment_status", paid ? "paid" : "open");
            return Backend.ok(paid ? "The gift card is paid and sent." : "The payment of the gift card is not completed.", "data", data);
        });
        Backend.route("api/get-sent-gift-card-list", r -> giftCards(r, "buy_user_id"));
        Backend.route("api/get-recieve-gift-card-list", r -> giftCards(r, "for_user_id"));
    }

    private static void registerPresents() {
        Backend.route("wp-json/wc/v3/products", r -> {
            JsonArray products = new JsonArray();
            // Without a per_page parameter, this stub returns every product on one page. The
            // WooCommerce products API it imitates defaults per_page to 10. This stub also ignores
            // that API's other query filters, such as search and category.
            int perPage = r.param("per_page") == null ? PRODUCTS.length : r.intParam("per_page");
            int page = Math.max(1, r.param("page") == null ? 1 : r.intParam("page"));
            for (int i = (page - 1) * perPage; i < Math.min(PRODUCTS.length, page * perPage); i++) {
                products.add(product(PRODUCTS[i]));
            }
            return products;
        });
        Backend.route("api/get-shop-token", r -> {
            JsonObject answer = Backend.ok("Shop token", "data", java.util.UUID.randomUUID().toString());
            answer.addProperty("buy_present_id", r.param("buy_present_id"));
            return answer;
        });
        Backend.route("api/send-buy-present-request", r -> {
            JsonObject receiver = Backend.store.user(r.intParam("present_for_user_id"));
            JsonObject product = null;
            for (String[] p : PRODUCTS) {
                if (p[0].equals(r.param("product_id_from_woocommerce"))) product = product(p);
            }
            if (receiver == null || receiver == r.user() || product == null) return Backend.fail("This present cannot be sent.");
            JsonObject present = new JsonObject();
            present.addProperty("from_user_id", r.userId());
            present.addProperty("to_user_id", receiver.get("id").getAsInt());
            present.add("present", product);
            if (r.param("size") != null) present.addProperty("size", r.param("size"));
            present.addProperty("state", 0);
            present.addProperty("created_at", AccountRoutes.now());
            Backend.store.insert("presents", present);
            present.addProperty("present_number", "P" + present.get("id").getAsInt());
            JsonObject n = DashboardRoutes.notify(receiver.get("id").getAsInt(), r.user(), 35, "A present for you",
                    AccountRoutes.text(r.user(), "nick_name") + " wants to give you " + product.get("name").getAsString() + ".");
            requestFields(n, present, "present_request", r.user());
            return Backend.ok("Your present is offered to " + AccountRoutes.text(receiver, "nick_name") + ".");
        });
        Backend.route("api/buy-present-request-accept-reject", r -> {
            JsonObject present = Backend.store.table("presents").get(r.intParam("buy_presents_id"));
            if (present == null || present.get("to_user_id").getAsInt() != r.userId() || present.get("state").getAsInt() != 0) {
                return Backend.fail("This present request is not open.");
            }
            return answerRequest(r, present, 36, "present_info", "present");
        });
        Backend.route("api/get-buy-present-purchase-link", r -> purchaseLink(r, "presents", r.intParam("buy_present_id")));
        Backend.route("api/get-buy-present-status", r -> {
            JsonObject present = Backend.store.table("presents").get(r.intParam("buy_present_id"));
            if (present == null || !present.has("_payment")) return Backend.fail("Unknown present payment.");
            boolean paid = paid(present, 46, "Your present is paid", 47);
            JsonObject status = new JsonObject();
            status.addProperty("code", paid ? PAID : OPEN);
            return Backend.ok(paid ? "The present is paid and on its way." : "The payment of the present is not completed.", "payment_status", status);
        });
        Backend.route("api/get-sent-presents-list", r -> sentOrReceived(r, "presents", "from_user_id"));
        Backend.route("api/get-recieved-presents-list", r -> sentOrReceived(r, "presents", "to_user_id"));
    }

    private static void registerPackages() {
        Backend.route("api/send-package-request", r -> {
            JsonObject receiver = Backend.store.user(r.intParam("package_for_user_id"));
            if (receiver == null || receiver == r.user()) return Backend.fail("This package cannot be sent.");
            JsonObject pack = new JsonObject();
            pack.addProperty("from_user_id", r.userId());
            pack.addProperty("to_user_id", receiver.get("id").getAsInt());
            pack.addProperty("state", 0);
            pack.addProperty("created_at", AccountRoutes.now());
            Backend.store.insert("packages", pack);
            pack.addProperty("request_number", "R" + pack.get("id").getAsInt());
            JsonObject n = DashboardRoutes.notify(receiver.get("id").getAsInt(), r.user(), 42, "A package for you",
                    AccountRoutes.text(r.user(), "nick_name") + " wants to send you a package.");
            requestFields(n, pack, "package_request", r.user());
            return Backend.ok("Your package is offered to " + AccountRoutes.text(receiver, "nick_name") + ".");
        });
        Backend.route("api/send-package-request-accept-reject", r -> {
            JsonObject pack = Backend.store.table("packages").get(r.intParam("package_id"));
            if (pack == null || pack.get("to_user_id").getAsInt() != r.userId() || pack.get("state").getAsInt() != 0) {
                return Backend.fail("This package request is not open.");
            }
            return answerRequest(r, pack, 43, "package_request", "package");
        });
        Backend.route("api/get-send-package-purchase-link", r -> purchaseLink(r, "packages", r.intParam("package_id")));
        Backend.route("api/get-send-package-status", r -> {
            JsonObject pack = Backend.store.table("packages").get(r.intParam("package_id"));
            if (pack == null || !pack.has("_payment")) return Backend.fail("Unknown package payment.");
            boolean paid = paid(pack, 48, "Your package is paid", 49);
            JsonObject status = new JsonObject();
            status.addProperty("payment_status", paid ? PAID : OPEN);
            return Backend.ok(paid ? "The package is paid and on its way." : "The payment of the package is not completed.", "data", status);
        });
        Backend.route("api/get-sent-package-list", r -> sentOrReceived(r, "packages", "from_user_id"));
        Backend.route("api/get-recieve-package-list", r -> sentOrReceived(r, "packages", "to_user_id"));
    }

    /** The ids and users a request's notifications carry (NotificationInfo's keys). */
    private static void requestFields(JsonObject n, JsonObject request, String userKey, JsonObject user) {
        int id = request.get("id").getAsInt();
        JsonObject who = new JsonObject();
        who.add("user", AccountRoutes.profile(user, null));
        n.add(userKey, who);
        if (request.has("present")) {
            n.addProperty("present_id", id);
            n.add("present_item", request.get("present"));
            n.addProperty("present_number", request.get("present_number").getAsString());
        } else {
            n.addProperty("package_request_id", id);
            n.addProperty("package_id", id);
            n.addProperty("request_number", request.get("request_number").getAsString());
        }
    }

    /**
     * Status 1 accepts (with the receiver's address as it stands in the profile), any other value
     * rejects; the sender is told, and asked to pay an accepted one (notification type).
     */
    private static JsonObject answerRequest(Request r, JsonObject request, int acceptedType, String userKey, String what) {
        JsonObject sender = Backend.store.user(request.get("from_user_id").getAsInt());
        String name = AccountRoutes.text(r.user(), "nick_name");
        if (r.intParam("status") == 1) {
            String address = (AccountRoutes.text(r.user(), "street") + " " + AccountRoutes.text(r.user(), "house_no") + ", "
                    + AccountRoutes.text(r.user(), "post_code") + " " + AccountRoutes.text(r.user(), "city")).trim();
            if (address.replace(",", "").trim().isEmpty()) return Backend.fail("Fill in your address to accept the " + what + ".");
            request.addProperty("state", 1);
            request.addProperty("address", address);
            JsonObject n = DashboardRoutes.notify(sender.get("id").getAsInt(), r.user(), acceptedType, "Your " + what + " is accepted",
                    name + " accepted your " + what + ". Pay it to send it.");
            requestFields(n, request, userKey, r.user());
            JsonObject value = new JsonObject();
            value.addProperty("value", address);
            n.add("address", value);
            return Backend.ok("You accepted the " + what + ".");
        }
        request.addProperty("state", 2);
        DashboardRoutes.notify(sender.get("id").getAsInt(), r.user(), 38, "Your " + what + " is declined", name + " declined your " + what + ".");
        return Backend.ok("You rejected the " + what + ".");
    }

    /** The payment link of an accepted present or package, for its sender. */
    private static JsonObject purchaseLink(Request r, String table, int id) {
        JsonObject request = Backend.store.table(table).get(id);
        if (request == null || request.get("from_user_id").getAsInt() != r.userId() || request.get("state").getAsInt() != 1) {
            return Backend.fail("Only an accepted request can be paid.");
        }
        if (!request.has("_payment")) {
            request.addProperty("_payment", Backend.newPayment(table + " " + id + " of user " + r.userId()));
            request.addProperty("payment_type", r.param("payment_type"));
        }
        JsonObject answer = Backend.ok("Pay with the link");
        String link = paymentLink(request.get("_payment").getAsString());
        answer.addProperty("link", link);
        answer.addProperty("url", link);
        answer.addProperty("order_id", id);
        answer.addProperty("payment_reference", request.get("_payment").getAsString());
        return answer;
    }

    /**
     * Whether the record's payment is paid; the first time it is seen paid, the receiver (and the
     * sender, for a senderType) gets the notification that leads to the list.
     */
    private static boolean paid(JsonObject record, int receiverType, String text, Integer senderType) {
        boolean paid = Backend.isPaid(record.get("_payment").getAsString());
        if (paid && !record.has("_notified")) {
            record.addProperty("_notified", true);
            boolean card = record.has("buy_user_id");
            JsonObject sender = Backend.store.user(record.get(card ? "buy_user_id" : "from_user_id").getAsInt());
            DashboardRoutes.notify(record.get(card ? "for_user_id" : "to_user_id").getAsInt(), sender, receiverType, text, text + ".");
            if (senderType != null) DashboardRoutes.notify(sender.get("id").getAsInt(), null, senderType, text, text + ".");
        }
        return paid;
    }

    /** The paid records of a table the user has not listed yet on their side (mine). */
    private static int unseen(String table, String mine, JsonObject user) {
        return Backend.store.find(table, p -> p.get(mine).getAsInt() == user.get("id").getAsInt() && p.has("_payment")
                && Backend.isPaid(p.get("_payment").getAsString()) && !p.has("_seen_" + mine)).size();
    }

    private static JsonObject giftCards(Request r, String mine) {
        List<JsonObject> cards = Backend.store.find("gift_cards",
                c -> c.get(mine).getAsInt() == r.userId() && Backend.isPaid(c.get("_payment").getAsString()));
        JsonArray data = new JsonArray();
        for (JsonObject c : cards) {
            c.addProperty("_seen_" + mine, true);
            JsonObject card = new JsonObject();
            for (String key : new String[]{"id", "code", "buy_date_time", "expired_date_time", "gift_card_type"}) card.add(key, c.get(key));
            card.addProperty("is_used", 0);
            card.add("buyuser", AccountRoutes.profile(Backend.store.user(c.get("buy_user_id").getAsInt()), r.user()));
            card.add("foruser", AccountRoutes.profile(Backend.store.user(c.get("for_user_id").getAsInt()), r.user()));
            data.add(card);
        }
        return Backend.ok("Gift cards", "data", onePage(data));
    }

    /** The paid presents or packages the caller sent (mine = "from_user_id") or received. */
    private static JsonObject sentOrReceived(Request r, String table, String mine) {
        JsonArray data = new JsonArray();
        for (JsonObject p : Backend.store.find(table, p -> p.get(mine).getAsInt() == r.userId() && p.has("_payment")
                && Backend.isPaid(p.get("_payment").getAsString()))) {
            p.addProperty("_seen_" + mine, true);
            JsonObject item = new JsonObject();
            item.addProperty("id", p.get("id").getAsInt());
            item.addProperty("created_at", p.get("created_at").getAsString());
            item.addProperty("description", p.has("present")
                    ? p.get("present").getAsJsonObject().get("name").getAsString() + (p.has("size") ? " (" + p.get("size").getAsString() + ")" : "")
                    + ", to " + p.get("address").getAsString()
                    : "A package to " + p.get("address").getAsString());
            item.add("sender", AccountRoutes.profile(Backend.store.user(p.get("from_user_id").getAsInt()), r.user()));
            item.add("receiver", AccountRoutes.profile(Backend.store.user(p.get("to_user_id").getAsInt()), r.user()));
            data.add(item);
        }
        return Backend.ok(table, "data", onePage(data));
    }

    private static JsonObject onePage(JsonArray data) {
        JsonObject page = new JsonObject();
        page.addProperty("current_page", 1);
        page.addProperty("last_page", 1);
        page.addProperty("total", data.size());
        page.add("data", data);
        return page;
    }

    private static JsonObject giftCardType(String[] type) {
        JsonObject card = new JsonObject();
        card.addProperty("id", Integer.parseInt(type[0]));
        card.addProperty("title", type[2]);
        card.addProperty("amount", type[3]);
        card.addProperty("term_days", 365);
        card.addProperty("status", 1);
        card.addProperty("image", cardImage(type[0]));
        card.addProperty("description_en", type[2] + " of \u20ac " + type[3] + ", valid for a year.");
        card.addProperty("description_nl", type[2] + " van \u20ac " + type[3] + ", een jaar geldig.");
        return card;
    }

    /** The URL of a gift card type's placeholder picture: one rounded card shape in a colour of its own. */
    private static String cardImage(String typeId) {
        String path = "gift_cards/" + typeId + ".png";
        Backend.store.uploads.computeIfAbsent(path, p -> {
            BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor(Integer.parseInt(typeId) * 0.618f % 1, 0.6f, 0.85f));
            g.fillRoundRect(0, 0, 320, 200, 32, 32);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Request.Upload("image", typeId + ".png", "image/png", png.toByteArray());
        });
        return "http://127.0.0.1:" + Backend.port() + "/" + path;
    }

    /** A product of the shop site as its products API gives it. */
    private static JsonObject product(String[] p) {
        JsonObject product = new JsonObject();
        product.addProperty("id", Integer.parseInt(p[0]));
        product.addProperty("name", p[1]);
        product.addProperty("price", p[2]);
        product.addProperty("description", p[1] + " from our shop.");
        product.addProperty("permalink", "http://127.0.0.1:" + Backend.port() + "/shop/product/" + p[0]);
        product.add("images", new JsonArray());
        JsonArray attributes = new JsonArray();
        if (!p[3].isEmpty()) {
            JsonObject size = new JsonObject();
            size.addProperty("name", "Size");
            JsonArray options = new JsonArray();
            for (String o : p[3].split(",")) options.add(o);
            size.add("options", options);
            attributes.add(size);
        }
        product.add("attributes", attributes);
        return product;
    }

    /** The page where a payment is made (the browser opens it). */
    static String paymentLink(String paymentId) {
        return "http://127.0.0.1:" + Backend.port() + "/payment?payment_id=" + paymentId;
    }

    private static Integer coupon(String code) {
        for (Object[] coupon : COUPONS) {
            if (coupon[0].equals(code)) return (Integer) coupon[1];
        }
        return null;
    }

    /**
     * The refusal of one more connection (to "propose" or "accept" more) to a user whose usage has reached the
     * connection_count of the plan's my_plan_limit (-1: no limit), in the words of the app's own limit dialog; else null.
     */
    static JsonObject pastConnectionLimit(JsonObject user, String more) {
        JsonObject paid = paidSubscription(user);
        Object[] current = paid == null ? PLANS[0] : plan(paid.get("plan_id").getAsInt());
        int limit = (int) current[5];
        if (limit < 0 || usage.get("connection_count").applyAsInt(user) < limit) return null;
        return Backend.fail("Your plan allows " + limit + " connections. Choose another plan than "
                + ((String) current[1]).toUpperCase() + " to " + more + " more.");
    }

    /** The user's last paid subscription, or null (the free plan). */
    private static JsonObject paidSubscription(JsonObject user) {
        JsonObject paid = null;
        for (JsonObject s : Backend.store.find("subscriptions", s -> s.get("user_id").getAsInt() == user.get("id").getAsInt())) {
            if (Backend.isPaid(s.get("_payment").getAsString())) paid = s;
        }
        return paid;
    }

    private static Object[] plan(int id) {
        for (Object[] plan : PLANS) {
            if ((int) plan[0] == id) return plan;
        }
        return null;
    }

    /** A plan as the app parses SubscriptionPlanInfo. */
    private static JsonObject planInfo(Object[] plan) {
        JsonObject info = new JsonObject();
        info.addProperty("id", (int) plan[0]);
        info.addProperty("plan_id", "" + plan[0]);
        info.addProperty("plan_name", (String) plan[1]);
        info.addProperty("plan_days", (String) plan[2]);
        info.addProperty("plan_amount", (String) plan[3]);
        info.addProperty("color", (String) plan[4]);
        info.addProperty("text_color", "#FFFFFF");
        info.addProperty("is_active", 1);
        JsonArray features = new JsonArray();
        for (int i = 0; i < FEATURES.length; i++) {
            int value = (int) plan[5 + i];
            JsonObject feature = new JsonObject();
            feature.addProperty("plan_id", (int) plan[0]);
            String text = value == 0 ? "-" : FEATURES[i][0] + (value > 1 ? ": " + value : value < 0 ? ": unlimited" : "");
            feature.addProperty("feature_value", text);
            feature.addProperty("feature_value_nl", value == 0 ? "-" : FEATURES[i][1] + (value > 1 ? ": " + value : value < 0 ? ": onbeperkt" : ""));
            features.add(feature);
        }
        info.add("features", features);
        return info;
    }

    /** A bought plan: the plan with its payment date, expiry and payment status ("paid" or "open"). */
    private static JsonObject subscriptionInfo(JsonObject subscription, Object[] plan) {
        JsonObject info = planInfo(plan);
        info.addProperty("id", subscription.get("id").getAsInt());
        long paidAt = subscription.get("_created_millis").getAsLong();
        int days = Integer.parseInt(subscription.get("plan_days").getAsString());
        info.addProperty("plan_days", subscription.get("plan_days").getAsString());
        info.addProperty("payment_date", subscription.get("created_at").getAsString());
        info.addProperty("payment_days", days);
        info.addProperty("plan_expired", format(paidAt + days * 86400000L));
        info.addProperty("is_subscribed", 1);
        info.addProperty("transaction_status", Backend.isPaid(subscription.get("_payment").getAsString()) ? "paid" : "open");
        return info;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
