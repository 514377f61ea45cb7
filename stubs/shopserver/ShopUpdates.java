/*
 * Writing the shop's data for ShopStore: the fields each resource takes, coerced and checked as
 * the WooCommerce REST schema does, and how they change a stored object (terms, images, meta,
 * prices, stock, status notes). See ShopServer for what this stands in for.
 */
package shopserver;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shopserver.ShopStore.Bad;

import static shopserver.ShopStore.bad;
import static shopserver.ShopStore.dec2;
import static shopserver.ShopStore.err;
import static shopserver.ShopStore.keys;
import static shopserver.ShopStore.num;
import static shopserver.ShopStore.ISO;
import static shopserver.ShopStore.gmt;
import static shopserver.ShopStore.stamp;

/**
 * Checks request bodies against the field lists below with validate, then apply writes them into
 * stored JSON objects and recomputes price, on_sale, backorders_allowed and stock_status. Order
 * status changes in statusChanged only stamp dates and add a note, whereas WooCommerce also sends
 * its order emails and changes stock.
 */
final class ShopUpdates {

    static final String NEW_PRODUCT = "{\"id\":0,\"name\":\"\",\"slug\":\"\",\"permalink\":\"\",\"date_created\":null,\"date_created_gmt\":null,"
            + "\"date_modified\":null,\"date_modified_gmt\":null,\"type\":\"simple\",\"status\":\"publish\",\"featured\":false,"
            + "\"catalog_visibility\":\"visible\",\"description\":\"\",\"short_description\":\"\",\"sku\":\"\",\"price\":\"\",\"regular_price\":\"\","
            + "\"sale_price\":\"\",\"on_sale\":false,\"purchasable\":true,\"total_sales\":0,\"virtual\":false,\"downloadable\":false,\"downloads\":[],"
            + "\"tax_status\":\"taxable\",\"tax_class\":\"\",\"manage_stock\":false,\"stock_quantity\":null,\"stock_status\":\"instock\","
            + "\"backorders\":\"no\",\"backorders_allowed\":false,\"sold_individually\":false,\"weight\":\"\","
            + "\"dimensions\":{\"length\":\"\",\"width\":\"\",\"height\":\"\"},\"reviews_allowed\":true,\"average_rating\":\"0.00\",\"rating_count\":0,"
            + "\"parent_id\":0,\"purchase_note\":\"\",\"categories\":[],\"tags\":[],\"images\":[],\"attributes\":[],\"default_attributes\":[],"
            + "\"variations\":[],\"menu_order\":0,\"meta_data\":[]}";
    static final String NEW_VARIATION = "{\"id\":0,\"name\":\"\",\"parent_id\":0,\"type\":\"variation\",\"date_created\":null,\"date_created_gmt\":null,"
            + "\"date_modified\":null,\"date_modified_gmt\":null,\"description\":\"\",\"permalink\":\"\",\"sku\":\"\",\"price\":\"\",\"regular_price\":\"\","
            + "\"sale_price\":\"\",\"on_sale\":false,\"status\":\"publish\",\"purchasable\":true,\"virtual\":false,\"downloadable\":false,"
            + "\"tax_status\":\"taxable\",\"tax_class\":\"\",\"manage_stock\":false,\"stock_quantity\":null,\"stock_status\":\"instock\","
            + "\"backorders\":\"no\",\"backorders_allowed\":false,\"weight\":\"\",\"dimensions\":{\"length\":\"\",\"width\":\"\",\"height\":\"\"},"
            + "\"image\":null,\"attributes\":[],\"menu_order\":0,\"meta_data\":[]}";
    static final String NEW_COUPON = "{\"id\":0,\"code\":\"\",\"amount\":\"0.00\",\"status\":\"publish\",\"date_created\":null,\"date_created_gmt\":null,"
            + "\"date_modified\":null,\"date_modified_gmt\":null,\"discount_type\":\"fixed_cart\",\"description\":\"\",\"date_expires\":null,"
            + "\"date_expires_gmt\":null,\"usage_count\":0,\"individual_use\":false,\"product_ids\":[],\"excluded_product_ids\":[],"
            + "\"usage_limit\":null,\"usage_limit_per_user\":null,\"limit_usage_to_x_items\":null,\"free_shipping\":false,"
            + "\"product_categories\":[],\"excluded_product_categories\":[],\"exclude_sale_items\":false,\"minimum_amount\":\"0.00\","
            + "\"maximum_amount\":\"0.00\",\"email_restrictions\":[],\"used_by\":[],\"meta_data\":[]}";

    /**
     * WooCommerce's product schema also takes fields such as slug, date_on_sale_from,
     * date_on_sale_to, reviews_allowed, upsell_ids and shipping_class. They are not listed here,
     * so validate drops them without an error and they can never be changed through this stub.
     */
    static final String PRODUCT = "name:s type:e=simple,grouped,external,variable status:e=draft,pending,private,publish,future featured:b "
            + "catalog_visibility:e=visible,catalog,search,hidden description:s short_description:s sku:s regular_price:s sale_price:s "
            + "virtual:b downloadable:b tax_status:e=taxable,shipping,none tax_class:s manage_stock:b stock_quantity:i "
            + "stock_status:e=instock,outofstock,onbackorder backorders:e=no,notify,yes sold_individually:b weight:s dimensions:o "
            + "categories:ao tags:ao images:ao image:o attributes:ao menu_order:i purchase_note:s meta_data:ao";
    static final String VARIATION = "description:s sku:s regular_price:s sale_price:s status:e=draft,pending,private,publish virtual:b "
            + "downloadable:b tax_status:e=taxable,shipping,none tax_class:s manage_stock:b stock_quantity:i "
            + "stock_status:e=instock,outofstock,onbackorder backorders:e=no,notify,yes weight:s dimensions:o image:o attributes:ao "
            + "menu_order:i meta_data:ao";
    static final String COUPON = "code:s amount:s discount_type:e=percent,fixed_cart,fixed_product description:s date_expires:d "
            + "individual_use:b product_ids:ai excluded_product_ids:ai usage_limit:i usage_limit_per_user:i limit_usage_to_x_items:i "
            + "free_shipping:b product_categories:ai excluded_product_categories:ai exclude_sale_items:b minimum_amount:s "
            + "maximum_amount:s email_restrictions:as meta_data:ao";
    static final String CUSTOMER = "email:s first_name:s last_name:s username:s password:s billing:o shipping:o meta_data:ao";
    static final String REVIEW = "product_id:i status:e=approved,hold,spam,unspam,trash,untrash reviewer:s reviewer_email:s review:s "
            + "rating:i verified:b";

    private final ShopStore store;

    ShopUpdates(ShopStore store) {
        this.store = store;
    }

    private JSONArray arr(String name) {
        return store.arr(name);
    }

    private JSONObject find(String name, long id) {
        return store.find(name, id);
    }

    /** Keeps the known fields of a request body, coerced as the REST schema does ("5" to 5, "true" to true, "1,2" to [1,2]). */
    static JSONObject validate(JSONObject body, String schema) throws JSONException, Bad {
        JSONObject out = new JSONObject();
        for (String def : schema.split(" ")) {
            String field = def.substring(0, def.indexOf(':')), spec = def.substring(def.indexOf(':') + 1);
            if (!body.has(field)) {
                continue;
            }
            Object v = body.get(field);
            String t = spec.contains("=") ? spec.substring(0, spec.indexOf('=')) : spec;
            String s = String.valueOf(v);
            switch (t) {
                case "s":
                    if (v instanceof JSONObject || v instanceof JSONArray) {
                        throw bad(field, field + " is not of type string.");
                    }
                    out.put(field, v == JSONObject.NULL ? "" : s);
                    break;
                case "b":
                    if (s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("false") || s.equals("0")) {
                        out.put(field, s.equalsIgnoreCase("true") || s.equals("1"));
                    } else {
                        throw bad(field, field + " is not of type boolean.");
                    }
                    break;
                case "i":
                    if (v == JSONObject.NULL) {
                        out.put(field, JSONObject.NULL);
                    } else if (s.trim().matches("-?\\d+(\\.0*)?")) {
                        out.put(field, Long.parseLong(s.trim().replaceAll("\\.0*$", "")));
                    } else {
                        throw bad(field, field + " is not of type integer.");
                    }
                    break;
                case "e":
                    if (!Arrays.asList(spec.substring(2).split(",")).contains(s)) {
                        throw bad(field, field + " is not one of " + spec.substring(2).replace(",", ", ") + ".");
                    }
                    out.put(field, s);
                    break;
                case "d":
                    if (v == JSONObject.NULL || s.isEmpty()) {
                        out.put(field, JSONObject.NULL);
                    } else if (s.matches("\\d{4}-\\d\\d-\\d\\d(T\\d\\d:\\d\\d:\\d\\d)?")) {
                        out.put(field, s.length() == 10 ? s + "T00:00:00" : s);
                    } else {
                        throw bad(field, "Invalid date.");
                    }
                    break;
                case "o":
                    if (!(v instanceof JSONObject)) {
                        throw bad(field, field + " is not of type object.");
                    }
                    out.put(field, v);
                    break;
                case "ao":
                    if (!(v instanceof JSONArray)) {
                        throw bad(field, field + " is not of type array.");
                    }
                    for (int i = 0; i < ((JSONArray) v).length(); i++) {
                        if (!(((JSONArray) v).get(i) instanceof JSONObject)) {
                            throw bad(field, field + "[" + i + "] is not of type object.");
                        }
                    }
                    out.put(field, v);
                    break;
                default: // "ai", "as": an array, or a comma/space separated string as WordPress takes it
                    JSONArray in = v instanceof JSONArray ? (JSONArray) v : new JSONArray(), list = new JSONArray();
                    if (!(v instanceof JSONArray)) {
                        for (String p : s.split("[\\s,]+")) {
                            if (!p.isEmpty() && v != JSONObject.NULL) {
                                in.put(p);
                            }
                        }
                    }
                    for (int i = 0; i < in.length(); i++) {
                        String e = in.getString(i).trim();
                        if (t.equals("ai") && !e.matches("\\d+")) {
                            throw bad(field, field + "[" + i + "] is not of type integer.");
                        }
                        list.put(t.equals("ai") ? (Object) Long.parseLong(e) : e);
                    }
                    out.put(field, list);
            }
        }
        return out;
    }

    void apply(String coll, JSONObject o, JSONObject in) throws Exception {
        boolean variation = coll.equals("variations");
        for (String k : keys(in)) {
            Object v = in.get(k);
            switch (k) {
                case "dimensions":
                case "billing":
                case "shipping":
                    JSONObject target = o.optJSONObject(k) != null ? o.optJSONObject(k) : new JSONObject();
                    for (String f : keys((JSONObject) v)) {
                        if (k.equals("dimensions") || target.has(f)) {
                            String val = ((JSONObject) v).isNull(f) ? "" : ((JSONObject) v).get(f).toString();
                            if (f.equals("email") && !val.isEmpty() && !isEmail(val)) {
                                throw new Bad(err(400, coll.equals("orders") ? "order_invalid_billing_email" : "customer_invalid_billing_email", "Invalid billing email address"));
                            }
                            target.put(f, val);
                        }
                    }
                    o.put(k, target);
                    break;
                case "categories":
                case "tags":
                    JSONArray refs = new JSONArray();
                    for (int i = 0; i < ((JSONArray) v).length(); i++) {
                        JSONObject term = find(k, ((JSONArray) v).getJSONObject(i).optLong("id"));
                        if (term != null) {
                            refs.put(new JSONObject().put("id", term.getLong("id")).put("name", term.optString("name")).put("slug", term.optString("slug")));
                        }
                    }
                    o.put(k, refs);
                    break;
                case "images":
                    JSONArray imgs = new JSONArray();
                    for (int i = 0; i < ((JSONArray) v).length(); i++) {
                        JSONObject img = image(((JSONArray) v).getJSONObject(i));
                        if (img != null) {
                            imgs.put(img);
                        }
                    }
                    if (variation) {
                        o.put("image", imgs.length() > 0 ? imgs.get(0) : JSONObject.NULL);
                    } else {
                        o.put("images", imgs);
                    }
                    break;
                case "image":
                    JSONObject img = image((JSONObject) v);
                    o.put("image", img == null ? JSONObject.NULL : img);
                    break;
                case "meta_data":
                    meta(o, (JSONArray) v);
                    break;
                case "sku":
                    if (!v.toString().isEmpty() && skuTaken(v.toString(), o.optLong("id"))) {
                        throw new Bad(err(400, "product_invalid_sku", "Invalid or duplicated SKU."));
                    }
                    o.put(k, v);
                    break;
                case "code":
                    JSONArray coupons = arr("coupons");
                    for (int i = 0; i < coupons.length(); i++) {
                        JSONObject c = coupons.getJSONObject(i);
                        if (c != o && c.optString("code").equalsIgnoreCase(v.toString()) && !c.optString("status").equals("trash")) {
                            throw new Bad(err(400, "woocommerce_rest_coupon_code_already_exists", "The coupon code already exists"));
                        }
                    }
                    o.put(k, v);
                    break;
                case "amount":
                case "minimum_amount":
                case "maximum_amount":
                    o.put(k, dec2(num(v.toString())));
                    break;
                case "date_expires":
                    o.put(k, v).put(k + "_gmt", v == JSONObject.NULL ? v : gmt(LocalDateTime.parse(v.toString(), ISO)));
                    break;
                case "status":
                    if (coll.equals("orders") && !v.equals(o.optString("status"))) {
                        statusChanged(o, v.toString());
                    }
                    o.put(k, v.equals("unspam") || v.equals("untrash") ? "approved" : v);
                    break;
                case "username":
                    if (!v.equals(o.optString("username"))) {
                        throw new Bad(err(400, "woocommerce_rest_customer_invalid_argument", "Username isn't editable."));
                    }
                    break;
                case "email":
                    if (!isEmail(v.toString())) {
                        throw new Bad(err(400, "customer_invalid_email", "Invalid email address"));
                    }
                    JSONArray customers = arr("customers");
                    for (int i = 0; i < customers.length(); i++) {
                        if (customers.getJSONObject(i) != o && customers.getJSONObject(i).optString("email").equalsIgnoreCase(v.toString())) {
                            throw new Bad(err(400, "registration-error-email-exists", "An account is already registered with your email address."));
                        }
                    }
                    o.put(k, v);
                    break;
                case "product_id":
                    if (find("products", ((Number) v).longValue()) == null) {
                        throw new Bad(err(404, "woocommerce_rest_product_invalid_id", "Invalid product ID."));
                    }
                    o.put(k, v);
                    break;
                // The password is accepted and then ignored, so no credential is stored or
                // changed, while WooCommerce sets the customer's account password from it.
                case "password":
                    break;
                default:
                    if (!variation || o.has(k)) {
                        o.put(k, v);
                    }
            }
        }
        if (coll.equals("products") || variation) {
            String reg = o.optString("regular_price"), sale = o.optString("sale_price");
            boolean onSale = !sale.isEmpty() && (reg.isEmpty() || num(sale) < num(reg));
            o.put("on_sale", onSale).put("price", onSale ? sale : reg);
            o.put("backorders_allowed", !o.optString("backorders").equals("no"));
            if (!o.optBoolean("manage_stock")) {
                o.put("stock_quantity", JSONObject.NULL);
            } else if (!o.isNull("stock_quantity")) {
                o.put("stock_status", o.optLong("stock_quantity") > 0 ? "instock" : o.optBoolean("backorders_allowed") ? "onbackorder" : "outofstock");
            }
        }
        if (!coll.equals("reviews")) {
            stamp(o, "date_modified");
        }
    }

    static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private boolean skuTaken(String sku, long selfId) {
        for (String c : new String[]{"products", "variations"}) {
            JSONArray a = arr(c);
            for (int i = 0; i < a.length(); i++) {
                if (a.optJSONObject(i).optString("sku").equals(sku) && a.optJSONObject(i).optLong("id") != selfId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** {} is no image; {"id":..} or {"src":..} must name an uploaded image (the shop fetches src into its media library). */
    private JSONObject image(JSONObject in) throws Exception {
        if (in.length() == 0) {
            return null;
        }
        JSONObject media = null;
        long id = in.optLong("id", 0);
        String src = in.optString("src", "");
        if (id != 0) {
            media = find("media", id);
        } else if (!src.isEmpty()) {
            String path = src.startsWith("{site}") ? src.substring(6) : src.replaceFirst("^[a-zA-Z]+://[^/]*", "");
            JSONArray all = arr("media");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).optString("source_url").equals("{site}" + path)) {
                    media = all.getJSONObject(i);
                }
            }
            if (media == null) {
                throw new Bad(err(400, "woocommerce_product_image_upload_error", "Error getting remote image " + src + ". Error: Not Found"));
            }
        }
        if (media == null || !media.optString("mime_type").startsWith("image/")) {
            throw new Bad(err(400, "woocommerce_product_invalid_image_id", "#" + id + " is an invalid image ID."));
        }
        return new JSONObject().put("id", media.getLong("id")).put("date_created", media.optString("date")).put("date_created_gmt", media.optString("date_gmt"))
                .put("date_modified", media.optString("date")).put("date_modified_gmt", media.optString("date_gmt"))
                .put("src", media.optString("source_url")).put("name", in.optString("name", media.optJSONObject("title").optString("rendered")))
                .put("alt", in.optString("alt", ""));
    }

    void meta(JSONObject o, JSONArray in) throws JSONException {
        JSONArray meta = o.optJSONArray("meta_data");
        if (meta == null) {
            o.put("meta_data", meta = new JSONArray());
        }
        for (int i = 0; i < in.length(); i++) {
            JSONObject m = in.getJSONObject(i);
            JSONObject found = null;
            for (int j = 0; j < meta.length(); j++) {
                JSONObject e = meta.getJSONObject(j);
                if (m.has("id") ? e.optLong("id") == m.optLong("id") : e.optString("key").equals(m.optString("key"))) {
                    found = e;
                }
            }
            if (found != null) {
                found.put("value", m.opt("value") == null ? JSONObject.NULL : m.opt("value"));
            } else if (!m.optString("key").isEmpty()) {
                meta.put(new JSONObject().put("id", store.nextMetaId()).put("key", m.getString("key")).put("value", m.opt("value") == null ? "" : m.opt("value")));
            }
        }
    }

    void statusChanged(JSONObject o, String to) throws JSONException {
        String from = o.optString("status");
        // Only the date stamps and the note below are done here; payment, stock and email side
        // effects of a WooCommerce status change do not happen.
        if (to.equals("completed")) {
            stamp(o, "date_completed");
        }
        if ((to.equals("processing") || to.equals("completed")) && o.isNull("date_paid")) {
            stamp(o, "date_paid");
        }
        store.addNote(o.getLong("id"), "Order status changed from " + label(from) + " to " + label(to) + ".", "system", false);
    }

    static String label(String status) {
        Map<String, String> m = new HashMap<>();
        m.put("pending", "Pending payment");
        m.put("on-hold", "On hold");
        m.put("checkout-draft", "Draft");
        String l = m.getOrDefault(status, status.replace('-', ' '));
        return l.isEmpty() ? l : Character.toUpperCase(l.charAt(0)) + l.substring(1);
    }
}
