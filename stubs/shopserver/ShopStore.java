/*
 * The shop's data and the routing of its REST API (/wp-json/wc/v3/...) for ShopServer: the store
 * seeded from JSON, single objects read, updated, created and deleted as WooCommerce does;
 * lists and reports are in ShopQueries, field checks and changes in ShopUpdates. See ShopServer
 * for what this stands in for.
 */
package shopserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shopserver.ShopServer.Req;
import shopserver.ShopServer.Resp;

/**
 * Holds the shop's collections as plain JSON arrays and answers the v3 routes for orders, order
 * notes, products, variations, categories, tags, attributes, reviews, coupons, customers, sales
 * reports and general settings. Any unmatched path gets 404 rest_no_route. Unlike WooCommerce, new
 * objects and order notes take their ids from one counter shared by all collections. Seed dates
 * are moved so that the seed's "today" falls on the real today.
 */
final class ShopStore {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String[] COLLECTIONS = {"orders", "order_notes", "products", "variations", "categories", "tags", "attributes",
            "reviews", "coupons", "customers", "settings", "media"};
    static final String DEFAULT_STATUSES = "pending,processing,on-hold,completed,cancelled,refunded,failed,checkout-draft";

    static final class Bad extends Exception {
        private static final long serialVersionUID = 1L;
        final transient Resp resp;

        Bad(Resp resp) {
            super(new String(resp.body));
            this.resp = resp;
        }
    }

    final JSONObject db;
    final ShopQueries queries = new ShopQueries(this);
    final ShopUpdates updates = new ShopUpdates(this);
    private long lastId, lastMetaId;

    ShopStore(JSONObject seed) throws JSONException {
        db = seed;
        for (String c : COLLECTIONS) {
            if (!db.has(c)) {
                db.put(c, new JSONArray());
            }
        }
        String today = db.optString("today", "");
        prepare(db, today.isEmpty() ? 0 : ChronoUnit.DAYS.between(LocalDate.parse(today), LocalDate.now()));
    }

    /** Moves every date_* value by the days between the seed's "today" and the real today, adds *_gmt twins, finds the highest ids. */
    private void prepare(Object node, long shiftDays) throws JSONException {
        if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                prepare(((JSONArray) node).get(i), shiftDays);
            }
        } else if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (String k : keys(o)) {
                Object v = o.get(k);
                if (k.startsWith("date") && v instanceof String && ((String) v).matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d")) {
                    LocalDateTime t = LocalDateTime.parse((String) v, ISO).plusDays(shiftDays);
                    o.put(k, t.format(ISO));
                    if (!k.endsWith("_gmt") && !o.has(k + "_gmt")) {
                        o.put(k + "_gmt", gmt(t));
                    }
                } else if (k.startsWith("date_") && v == JSONObject.NULL && !k.endsWith("_gmt") && !o.has(k + "_gmt")) {
                    o.put(k + "_gmt", JSONObject.NULL);
                } else if (k.equals("id") && v instanceof Number) {
                    lastId = Math.max(lastId, ((Number) v).longValue());
                } else {
                    prepare(v, shiftDays);
                }
            }
            if (o.has("key") && o.has("value") && o.opt("id") instanceof Number) {
                lastMetaId = Math.max(lastMetaId, o.optLong("id"));
            }
        }
    }

    static List<String> keys(JSONObject o) {
        List<String> l = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            l.add(it.next());
        }
        return l;
    }

    static String gmt(LocalDateTime t) {
        // The _gmt twin is computed from the JVM's default time zone, whereas WordPress uses the
        // site's configured zone.
        return t.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().format(ISO);
    }

    static void stamp(JSONObject o, String field) throws JSONException {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        o.put(field, now.format(ISO)).put(field + "_gmt", gmt(now));
    }

    JSONArray arr(String name) {
        return db.optJSONArray(name);
    }

    JSONObject find(String name, long id) {
        JSONArray a = arr(name);
        for (int i = 0; a != null && i < a.length(); i++) {
            if (a.optJSONObject(i) != null && a.optJSONObject(i).optLong("id", -1) == id) {
                return a.optJSONObject(i);
            }
        }
        return null;
    }

    private void remove(String name, JSONObject o) {
        JSONArray a = arr(name);
        for (int i = 0; i < a.length(); i++) {
            if (a.opt(i) == o) {
                a.remove(i);
                return;
            }
        }
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String dec2(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static JSONObject copy(JSONObject o) throws JSONException {
        return new JSONObject(o.toString());
    }

    static Resp err(int status, String code, String message) {
        return Resp.error(status, code, message);
    }

    static Bad bad(String field, String message) throws JSONException {
        Resp r = Resp.error(400, "rest_invalid_param", "Invalid parameter(s): " + field);
        JSONObject o = new JSONObject(new String(r.body));
        o.getJSONObject("data").put("params", new JSONObject().put(field, message));
        return new Bad(Resp.json(400, o));
    }

    // --- routing of /wp-json/wc/v3/<route> ---

    Resp api(Req r, String route) throws Exception {
        try {
            return dispatch(r, route.replaceAll("/+$", "").split("/"));
        } catch (Bad b) {
            return b.resp;
        }
    }

    private Resp dispatch(Req r, String[] s) throws Exception {
        String m = r.method.equals("PATCH") ? "PUT" : r.method;
        boolean write = m.equals("PUT") || m.equals("POST");
        JSONObject body = new JSONObject();
        if (write && r.body.length > 0) {
            try {
                body = new JSONObject(r.bodyText());
            } catch (JSONException e) {
                return err(400, "rest_invalid_json", "Invalid JSON body passed.");
            }
        }
        int n = s.length;
        long id = n > 1 && s[1].matches("\\d+") ? Long.parseLong(s[1]) : -1;
        switch (s[0]) {
            case "orders":
                if (n == 1 && m.equals("GET")) {
                    return queries.list(r, "orders", 0);
                }
                if (id >= 0) {
                    JSONObject o = find("orders", id);
                    if (o == null) {
                        return n == 2 ? err(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.") : err(404, "woocommerce_rest_order_invalid_id", "Invalid order ID.");
                    }
                    if (n == 3 && s[2].equals("notes") && m.equals("GET")) {
                        return queries.notes(r, id);
                    }
                    if (n == 2) {
                        return item(r, m, "orders", o, body, orderSchema());
                    }
                }
                break;
            case "products":
                if (n == 1) {
                    if (m.equals("GET")) {
                        return queries.list(r, "products", 0);
                    }
                    if (m.equals("POST")) {
                        return create(r, "products", body);
                    }
                } else if (n == 2 && m.equals("GET") && (s[1].equals("categories") || s[1].equals("tags") || s[1].equals("attributes"))) {
                    return queries.list(r, s[1], 0);
                } else if (s[1].equals("reviews")) {
                    if (n == 2 && m.equals("GET")) {
                        return queries.list(r, "reviews", 0);
                    }
                    if (n == 3 && s[2].matches("\\d+")) {
                        JSONObject o = find("reviews", Long.parseLong(s[2]));
                        return o == null ? err(404, "woocommerce_rest_review_invalid_id", "Invalid review ID.") : item(r, m, "reviews", o, body, ShopUpdates.REVIEW);
                    }
                } else if (id >= 0) {
                    JSONObject p = find("products", id);
                    JSONObject v = p == null ? find("variations", id) : null;
                    if (n == 2 && (p != null || v != null)) {
                        return item(r, m, p != null ? "products" : "variations", p != null ? p : v, body, ShopUpdates.PRODUCT);
                    }
                    if (n >= 3 && s[2].equals("variations")) {
                        if (p == null) {
                            return err(404, "woocommerce_rest_product_invalid_id", "Invalid ID.");
                        }
                        if (n == 3 && m.equals("GET")) {
                            return queries.list(r, "variations", id);
                        }
                        if (n == 3 && m.equals("POST")) {
                            body.put("parent_id", id);
                            return create(r, "variations", body);
                        }
                        JSONObject var = n == 4 && s[3].matches("\\d+") ? find("variations", Long.parseLong(s[3])) : null;
                        if (n == 4 && (var == null || var.optLong("parent_id") != id)) {
                            return err(404, "woocommerce_rest_product_variation_invalid_id", "Invalid ID.");
                        }
                        if (var != null) {
                            return item(r, m, "variations", var, body, ShopUpdates.VARIATION);
                        }
                    }
                    if (n == 2) {
                        return err(404, "woocommerce_rest_product_invalid_id", "Invalid ID.");
                    }
                }
                break;
            case "coupons":
                if (n == 1 && m.equals("GET")) {
                    return queries.list(r, "coupons", 0);
                }
                if (n == 1 && m.equals("POST")) {
                    return create(r, "coupons", body);
                }
                if (n == 2 && id >= 0) {
                    JSONObject o = find("coupons", id);
                    return o == null ? err(404, "woocommerce_rest_shop_coupon_invalid_id", "Invalid ID.") : item(r, m, "coupons", o, body, ShopUpdates.COUPON);
                }
                break;
            case "customers":
                if (n == 1 && m.equals("GET")) {
                    return queries.list(r, "customers", 0);
                }
                if (n == 2 && id >= 0) {
                    JSONObject o = find("customers", id);
                    return o == null ? err(404, "woocommerce_rest_invalid_id", "Invalid resource ID.") : item(r, m, "customers", o, body, ShopUpdates.CUSTOMER);
                }
                break;
            case "reports":
                if (n == 2 && s[1].equals("sales") && m.equals("GET")) {
                    return queries.sales(r);
                }
                break;
            case "settings":
                if (n == 3 && s[1].equals("general") && m.equals("GET")) {
                    JSONObject o = setting(s[2]);
                    return o == null ? err(404, "rest_setting_setting_invalid", "Invalid setting.") : Resp.json(200, o);
                }
                break;
            default:
        }
        return err(404, "rest_no_route", "No route was found matching the URL and request method.");
    }

    private JSONObject setting(String settingId) {
        JSONArray a = arr("settings");
        for (int i = 0; i < a.length(); i++) {
            if (a.optJSONObject(i).optString("id").equals(settingId)) {
                return a.optJSONObject(i);
            }
        }
        return null;
    }

    String orderStatuses() {
        JSONArray a = db.optJSONArray("order_statuses");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; a != null && i < a.length(); i++) {
            sb.append(i > 0 ? "," : "").append(a.optString(i));
        }
        return a == null ? DEFAULT_STATUSES : sb.toString();
    }

    String orderSchema() {
        return "status:e=" + orderStatuses() + " currency:s customer_id:i customer_note:s billing:o shipping:o payment_method:s "
                + "payment_method_title:s transaction_id:s meta_data:ao";
    }

    // --- single objects: read, update, delete ---

    private Resp item(Req r, String m, String coll, JSONObject o, JSONObject body, String schema) throws Exception {
        if (m.equals("GET")) {
            return Resp.json(200, queries.view(coll, o));
        }
        if (m.equals("PUT") || m.equals("POST")) {
            updates.apply(coll, o, ShopUpdates.validate(body, schema));
            return Resp.json(200, queries.view(coll, o));
        }
        if (!m.equals("DELETE")) {
            return err(404, "rest_no_route", "No route was found matching the URL and request method.");
        }
        boolean force = r.q("force").equalsIgnoreCase("true") || r.q("force").equals("1");
        JSONObject previous = queries.view(coll, o);
        if (!force) {
            if (coll.equals("customers")) {
                return err(501, "woocommerce_rest_trash_not_supported", "Customers do not support trashing.");
            }
            // A delete without force sets status to "trash" even when it already is and answers
            // 200 again, whereas WooCommerce answers 410 woocommerce_rest_already_trashed for an
            // object already in the trash.
            o.put("status", "trash");
            return Resp.json(200, queries.view(coll, o));
        }
        remove(coll, o);
        if (coll.equals("variations")) {
            JSONObject parent = find("products", o.optLong("parent_id"));
            if (parent != null) {
                removeId(parent.optJSONArray("variations"), o.optLong("id"));
            }
        }
        JSONArray vids = coll.equals("products") ? o.optJSONArray("variations") : null;
        for (int i = 0; vids != null && i < vids.length(); i++) {
            JSONObject v = find("variations", vids.optLong(i));
            if (v != null) {
                remove("variations", v);
            }
        }
        if (coll.equals("orders")) {
            JSONArray notes = arr("order_notes");
            for (int i = notes.length() - 1; i >= 0; i--) {
                if (notes.getJSONObject(i).optLong("order_id") == o.optLong("id")) {
                    notes.remove(i);
                }
            }
        }
        return Resp.json(200, coll.equals("reviews") ? new JSONObject().put("deleted", true).put("previous", previous) : previous);
    }

    private static void removeId(JSONArray a, long id) {
        for (int i = a == null ? -1 : a.length() - 1; i >= 0; i--) {
            if (a.optLong(i) == id) {
                a.remove(i);
            }
        }
    }

    private Resp create(Req r, String coll, JSONObject body) throws Exception {
        JSONObject o;
        if (coll.equals("coupons")) {
            if (body.optString("code").isEmpty()) {
                JSONObject e = new JSONObject().put("code", "rest_missing_callback_param").put("message", "Missing parameter(s): code")
                        .put("data", new JSONObject().put("status", 400).put("params", new JSONArray().put("code")));
                return Resp.json(400, e);
            }
            o = new JSONObject(ShopUpdates.NEW_COUPON);
        } else if (coll.equals("variations")) {
            o = new JSONObject(ShopUpdates.NEW_VARIATION);
            JSONObject parent = find("products", body.getLong("parent_id"));
            o.put("parent_id", parent.getLong("id")).put("name", parent.optString("name")).put("permalink", parent.optString("permalink"));
        } else {
            o = new JSONObject(ShopUpdates.NEW_PRODUCT);
        }
        JSONObject in = ShopUpdates.validate(body, coll.equals("coupons") ? ShopUpdates.COUPON : coll.equals("variations") ? ShopUpdates.VARIATION : ShopUpdates.PRODUCT);
        o.put("id", ++lastId);
        stamp(o, "date_created");
        updates.apply(coll, o, in);
        if (coll.equals("products")) {
            // Slugs keep only a-z and 0-9, dropping other letters, and are not made unique,
            // whereas WordPress transliterates accented letters and appends a number to a slug
            // already taken.
            o.put("slug", o.optString("name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""));
            o.put("permalink", o.optString("status").equals("publish") ? "{site}/product/" + o.optString("slug") + "/" : "{site}/?post_type=product&p=" + o.getLong("id"));
        }
        arr(coll).put(o);
        if (coll.equals("variations")) {
            find("products", o.getLong("parent_id")).getJSONArray("variations").put(o.getLong("id"));
        }
        return Resp.json(201, queries.view(coll, o));
    }

    static String metaValue(JSONObject o, String key) {
        JSONArray meta = o.optJSONArray("meta_data");
        for (int i = 0; meta != null && i < meta.length(); i++) {
            if (meta.optJSONObject(i).optString("key").equals(key)) {
                return meta.optJSONObject(i).optString("value");
            }
        }
        return "";
    }

    void addNote(long orderId, String text, String author, boolean customer) throws JSONException {
        JSONObject n = new JSONObject().put("id", ++lastId).put("order_id", orderId).put("author", author);
        stamp(n, "date_created");
        arr("order_notes").put(n.put("note", text).put("customer_note", customer));
    }

    long nextId() {
        return ++lastId;
    }

    long nextMetaId() {
        return ++lastMetaId;
    }

    void meta(JSONObject o, JSONArray in) throws JSONException {
        updates.meta(o, in);
    }
}
