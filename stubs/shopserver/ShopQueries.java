/*
 * Reading the shop's data for ShopStore: lists with paging, search, filters and ordering, what a
 * stored object looks like on the wire, order notes and the sales report, as WooCommerce answers
 * them. See ShopServer for what this stands in for.
 */
package shopserver;

import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shopserver.ShopServer.Req;
import shopserver.ShopServer.Resp;
import shopserver.ShopStore.Bad;

import static shopserver.ShopStore.bad;
import static shopserver.ShopStore.copy;
import static shopserver.ShopStore.dec2;
import static shopserver.ShopStore.keys;
import static shopserver.ShopStore.num;

/**
 * Answers the shop's read requests from ShopStore's arrays. list applies a status rule for each
 * collection, the include, exclude and product id filters, and a case-insensitive search over
 * collection-specific text. It then sorts by a numeric or case-insensitive string key, breaks ties
 * by id, cuts one page and sets the X-WP-Total headers. view copies a stored object and adds
 * derived fields such as resolved term refs, average rating, lowest variation price, term product
 * counts and gravatar URLs. list, notes and sortKey all go through view. Bad parameters throw
 * through bad; notes lists an order's notes newest first, and sales sums qualifying orders into
 * day or month buckets.
 */
final class ShopQueries {

    private final ShopStore store;

    ShopQueries(ShopStore store) {
        this.store = store;
    }

    private JSONArray arr(String name) {
        return store.arr(name);
    }

    private JSONObject find(String name, long id) {
        return store.find(name, id);
    }

    // --- lists ---

    Resp list(Req r, String coll, long parent) throws Exception {
        int perPage = intParam(r, "per_page", 10), page = intParam(r, "page", 1);
        if (perPage < 1 || perPage > 100) {
            throw bad("per_page", "per_page must be between 1 (inclusive) and 100 (inclusive)");
        }
        if (page < 1) {
            throw bad("page", "page must be greater than or equal to 1");
        }
        boolean terms = coll.equals("categories") || coll.equals("tags") || coll.equals("attributes");
        String order = r.q.containsKey("order") ? r.q("order") : (terms || coll.equals("customers") ? "asc" : "desc");
        if (!order.equals("asc") && !order.equals("desc")) {
            throw bad("order", "order is not one of asc and desc.");
        }
        String allowed = coll.equals("customers") ? "id,include,name,registered_date"
                : coll.equals("reviews") ? "date,date_gmt,id,include,product"
                : terms ? "id,include,name,slug,term_group,description,count"
                : coll.equals("products") ? "date,id,include,title,slug,modified,price,popularity,rating,menu_order"
                : "date,id,include,title,slug,modified";
        String orderby = r.q.containsKey("orderby") ? r.q("orderby") : (coll.equals("customers") || terms ? "name" : "date");
        if (!Arrays.asList(allowed.split(",")).contains(orderby)) {
            throw bad("orderby", "orderby is not one of " + allowed.replace(",", ", ") + ".");
        }
        List<Long> include = ids(r.q("include"), "include");
        List<Long> exclude = ids(r.q("exclude"), "exclude");
        List<Long> products = ids(r.q("product"), "product");
        String status = r.q("status"), search = r.q("search").toLowerCase(Locale.ROOT);
        if (coll.equals("orders") && !status.isEmpty()) {
            List<String> known = Arrays.asList(("any,trash," + store.orderStatuses()).split(","));
            for (String st : status.split(",")) {
                if (!known.contains(st)) {
                    throw bad("status", "status[0] is not one of " + String.join(", ", known) + ".");
                }
            }
        }
        List<JSONObject> items = new ArrayList<>();
        JSONArray all = arr(coll);
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            long id = o.optLong("id");
            String st = o.optString("status");
            if (coll.equals("variations") && o.optLong("parent_id") != parent) {
                continue;
            }
            boolean shown;
            if (coll.equals("orders")) {
                shown = status.isEmpty() || status.equals("any") ? !st.equals("trash") : Arrays.asList(status.split(",")).contains(st);
            } else if (coll.equals("products")) {
                shown = status.isEmpty() || status.equals("any") ? !st.equals("trash") : st.equals(status);
            } else if (coll.equals("reviews")) {
                String want = status.isEmpty() ? "approved" : status;
                shown = want.equals("all") ? st.equals("approved") || st.equals("hold") : st.equals(want);
            } else if (coll.equals("customers")) {
                String role = r.q.containsKey("role") ? r.q("role") : "customer";
                shown = role.equals("all") || o.optString("role").equals(role);
            } else {
                shown = !st.equals("trash");
            }
            shown &= include.isEmpty() || include.contains(id);
            shown &= !exclude.contains(id);
            shown &= products.isEmpty() || products.contains(o.optLong("product_id"));
            shown &= search.isEmpty() || searchText(coll, o).toLowerCase(Locale.ROOT).contains(search);
            if (shown) {
                items.add(o);
            }
        }
        Comparator<JSONObject> cmp = (a, b) -> compareKeys(sortKey(coll, a, orderby, include), sortKey(coll, b, orderby, include));
        cmp = cmp.thenComparingLong(o -> o.optLong("id"));
        items.sort(order.equals("desc") ? cmp.reversed() : cmp);
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) {
            out.put(view(coll, items.get(i)));
        }
        Resp resp = Resp.json(200, out);
        resp.headers.put("X-WP-Total", String.valueOf(items.size()));
        resp.headers.put("X-WP-TotalPages", String.valueOf((items.size() + perPage - 1) / perPage));
        return resp;
    }

    private static int intParam(Req r, String name, int def) throws JSONException, Bad {
        if (!r.q.containsKey(name)) {
            return def;
        }
        try {
            return Integer.parseInt(r.q(name).trim());
        } catch (NumberFormatException e) {
            throw bad(name, name + " is not of type integer.");
        }
    }

    private static List<Long> ids(String csv, String field) throws JSONException, Bad {
        List<Long> l = new ArrayList<>();
        for (String p : csv.split("[\\s,]+")) {
            if (!p.isEmpty()) {
                if (!p.matches("\\d+")) {
                    throw bad(field, field + "[" + l.size() + "] is not of type integer.");
                }
                l.add(Long.parseLong(p));
            }
        }
        return l;
    }

    private String searchText(String coll, JSONObject o) {
        StringBuilder sb = new StringBuilder();
        switch (coll) {
            case "orders":
                sb.append(o.optLong("id")).append(' ').append(o.optString("number"));
                for (String part : new String[]{"billing", "shipping"}) {
                    JSONObject a = o.optJSONObject(part);
                    for (String k : a == null ? new ArrayList<String>() : keys(a)) {
                        sb.append(' ').append(a.optString(k));
                    }
                }
                JSONArray li = o.optJSONArray("line_items");
                for (int i = 0; li != null && i < li.length(); i++) {
                    sb.append(' ').append(li.optJSONObject(i).optString("name"));
                }
                return sb.toString();
            case "products":
                return o.optString("name") + " " + o.optString("description") + " " + o.optString("short_description");
            case "coupons":
                return o.optString("code") + " " + o.optString("description");
            case "customers":
                return o.optString("username") + " " + o.optString("email") + " " + o.optString("first_name") + " " + o.optString("last_name");
            case "reviews":
                return o.optString("reviewer") + " " + o.optString("reviewer_email") + " " + o.optString("review");
            default:
                return o.optString("name") + " " + o.optString("slug") + " " + o.optString("description");
        }
    }

    private Object sortKey(String coll, JSONObject o, String orderby, List<Long> include) {
        switch (orderby) {
            case "id":
                return (double) o.optLong("id");
            case "include":
                return (double) include.indexOf(o.optLong("id"));
            case "modified":
                return o.optString("date_modified");
            case "date_gmt":
                return o.optString("date_created_gmt");
            case "title":
                return coll.equals("products") ? o.optString("name") : coll.equals("coupons") ? o.optString("code") : o.optString("date_created");
            case "slug":
                return coll.equals("coupons") ? o.optString("code") : o.optString("slug");
            case "name":
                return coll.equals("customers") ? o.optString("first_name") + " " + o.optString("last_name") : o.optString("name");
            case "price":
                return num(o.optString("price"));
            case "popularity":
                return (double) o.optLong("total_sales");
            case "rating":
            case "count":
                return num(view(coll, o).optString(orderby.equals("count") ? "count" : "average_rating"));
            case "product":
                return (double) o.optLong("product_id");
            case "menu_order":
            case "term_group":
                return (double) o.optLong("menu_order");
            case "description":
                return o.optString("description");
            default:
                return o.optString("date_created");
        }
    }

    private static int compareKeys(Object a, Object b) {
        if (a instanceof Double && b instanceof Double) {
            return Double.compare((Double) a, (Double) b);
        }
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }

    // --- what a stored object looks like on the wire ---

    JSONObject view(String coll, JSONObject stored) {
        try {
            JSONObject o = copy(stored);
            switch (coll) {
                case "products":
                    for (String t : new String[]{"categories", "tags"}) {
                        JSONArray refs = o.optJSONArray(t), out = new JSONArray();
                        for (int i = 0; refs != null && i < refs.length(); i++) {
                            JSONObject term = find(t, refs.getJSONObject(i).optLong("id"));
                            if (term != null) {
                                out.put(new JSONObject().put("id", term.getLong("id")).put("name", term.optString("name")).put("slug", term.optString("slug")));
                            }
                        }
                        o.put(t, out);
                    }
                    double sum = 0;
                    int count = 0;
                    JSONArray reviews = arr("reviews");
                    for (int i = 0; i < reviews.length(); i++) {
                        JSONObject rv = reviews.getJSONObject(i);
                        if (rv.optLong("product_id") == o.optLong("id") && rv.optString("status").equals("approved")) {
                            sum += rv.optDouble("rating", 0);
                            count++;
                        }
                    }
                    o.put("average_rating", dec2(count == 0 ? 0 : sum / count)).put("rating_count", count);
                    if (o.optString("type").equals("variable")) {
                        String min = "";
                        JSONArray vids = o.optJSONArray("variations");
                        for (int i = 0; vids != null && i < vids.length(); i++) {
                            JSONObject v = find("variations", vids.optLong(i));
                            if (v != null && !v.optString("price").isEmpty() && (min.isEmpty() || num(v.optString("price")) < num(min))) {
                                min = v.optString("price");
                            }
                        }
                        o.put("price", min);
                    }
                    break;
                case "reviews":
                    JSONObject p = find("products", o.optLong("product_id"));
                    o.put("product_name", p == null ? "" : p.optString("name")).put("product_permalink", p == null ? "" : p.optString("permalink"));
                    JSONObject avatars = new JSONObject();
                    for (String size : new String[]{"24", "48", "96"}) {
                        avatars.put(size, gravatar(o.optString("reviewer_email"), size));
                    }
                    o.put("reviewer_avatar_urls", avatars);
                    break;
                case "customers":
                    o.put("avatar_url", gravatar(o.optString("email"), "96"));
                    break;
                case "categories":
                case "tags":
                    int c = 0;
                    JSONArray products = arr("products");
                    for (int i = 0; i < products.length(); i++) {
                        JSONArray refs = products.getJSONObject(i).optJSONArray(coll);
                        for (int j = 0; refs != null && j < refs.length(); j++) {
                            c += refs.getJSONObject(j).optLong("id") == o.optLong("id") && !products.getJSONObject(i).optString("status").equals("trash") ? 1 : 0;
                        }
                    }
                    o.put("count", c);
                    break;
                case "order_notes":
                    o.remove("order_id");
                    break;
                default:
            }
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String gravatar(String email, String size) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(email.trim().toLowerCase(Locale.ROOT).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return "https://secure.gravatar.com/avatar/" + sb + "?s=" + size + "&d=mm&r=g";
        } catch (Exception e) {
            return "";
        }
    }

    Resp notes(Req r, long orderId) throws JSONException {
        String type = r.q.containsKey("type") ? r.q("type") : "any";
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = arr("order_notes");
        for (int i = 0; i < a.length(); i++) {
            JSONObject n = a.getJSONObject(i);
            boolean customer = n.optBoolean("customer_note");
            if (n.optLong("order_id") == orderId && (type.equals("any") || customer == type.equals("customer"))) {
                l.add(n);
            }
        }
        l.sort(Comparator.comparing((JSONObject n) -> n.optString("date_created")).thenComparingLong(n -> n.optLong("id")).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject n : l) {
            out.put(view("order_notes", n));
        }
        return Resp.json(200, out);
    }

    // --- /reports/sales, as WooCommerce's sales-by-date report computes it ---

    Resp sales(Req r) throws Exception {
        LocalDate today = LocalDate.now(), start, end;
        boolean byMonth;
        String period = r.q("period");
        LocalDate[] range = new LocalDate[2];
        String[] names = {"date_min", "date_max"};
        for (int i = 0; i < 2; i++) {
            if (!r.q(names[i]).isEmpty()) {
                try {
                    range[i] = LocalDate.parse(r.q(names[i]));
                } catch (Exception e) {
                    throw bad(names[i], "Invalid date.");
                }
            }
        }
        switch (period) {
            case "":
                start = range[0] != null ? range[0] : range[1] != null ? today.minusYears(20) : today;
                end = range[1] != null ? range[1] : today;
                int interval = 0;
                for (LocalDate d = start.plusMonths(1); !d.isAfter(end); d = d.plusMonths(1)) {
                    interval++;
                }
                byMonth = interval > 3;
                break;
            case "week":
                start = today.minusDays(6);
                end = today;
                byMonth = false;
                break;
            case "month":
                start = today.withDayOfMonth(1);
                end = today;
                byMonth = false;
                break;
            case "last_month":
                start = today.minusMonths(1).withDayOfMonth(1);
                end = today.withDayOfMonth(1).minusDays(1);
                byMonth = false;
                break;
            case "year":
                start = today.withDayOfYear(1);
                end = today;
                byMonth = true;
                break;
            default:
                throw bad("period", "period is not one of week, month, last_month, year.");
        }
        DateTimeFormatter key = DateTimeFormatter.ofPattern(byMonth ? "yyyy-MM" : "yyyy-MM-dd");
        Map<String, double[]> buckets = new LinkedHashMap<>(); // sales, orders, items, tax, shipping, discount, customers
        for (LocalDate d = byMonth ? start.withDayOfMonth(1) : start; !d.isAfter(end); d = byMonth ? d.plusMonths(1) : d.plusDays(1)) {
            buckets.put(d.format(key), new double[7]);
        }
        double refunds = 0;
        JSONArray orders = arr("orders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            LocalDate d = LocalDate.parse(o.optString("date_created").substring(0, 10));
            if (d.isBefore(start) || d.isAfter(end) || !Arrays.asList("completed", "processing", "on-hold", "refunded").contains(o.optString("status"))) {
                continue;
            }
            double[] b = buckets.get(d.format(key));
            b[0] += num(o.optString("total"));
            b[1]++;
            JSONArray li = o.optJSONArray("line_items");
            for (int j = 0; li != null && j < li.length(); j++) {
                b[2] += li.getJSONObject(j).optDouble("quantity", 0);
            }
            b[3] += num(o.optString("total_tax"));
            b[4] += num(o.optString("shipping_total"));
            b[5] += num(o.optString("discount_total"));
            JSONArray rf = o.optJSONArray("refunds");
            for (int j = 0; rf != null && j < rf.length(); j++) {
                refunds += Math.abs(num(rf.getJSONObject(j).optString("total")));
            }
        }
        JSONArray customers = arr("customers");
        for (int i = 0; i < customers.length(); i++) {
            String created = customers.getJSONObject(i).optString("date_created");
            LocalDate d = created.length() >= 10 ? LocalDate.parse(created.substring(0, 10)) : null;
            if (d != null && !d.isBefore(start) && !d.isAfter(end)) {
                buckets.get(d.format(key))[6]++;
            }
        }
        double[] t = new double[7];
        JSONObject totals = new JSONObject();
        for (Map.Entry<String, double[]> e : buckets.entrySet()) {
            double[] b = e.getValue();
            for (int i = 0; i < 7; i++) {
                t[i] += b[i];
            }
            totals.put(e.getKey(), new JSONObject().put("sales", dec2(b[0])).put("orders", (long) b[1]).put("items", (long) b[2])
                    .put("tax", dec2(b[3])).put("shipping", dec2(b[4])).put("discount", dec2(b[5])).put("customers", (long) b[6]));
        }
        double totalSales = t[0] - refunds, net = totalSales - t[4] - Math.max(0, t[3]);
        JSONObject report = new JSONObject().put("total_sales", dec2(totalSales)).put("net_sales", dec2(net))
                .put("average_sales", dec2(net / Math.max(1, buckets.size()))).put("total_orders", (long) t[1]).put("total_items", (long) t[2])
                .put("total_tax", dec2(t[3])).put("total_shipping", dec2(t[4])).put("total_refunds", refunds).put("total_discount", dec2(t[5]))
                .put("totals_grouped_by", byMonth ? "month" : "day").put("totals", totals).put("total_customers", (long) t[6]);
        return Resp.json(200, new JSONArray().put(report));
    }
}
