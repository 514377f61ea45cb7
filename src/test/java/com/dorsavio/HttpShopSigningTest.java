/*
 * Checks that each REST URL builder, given a plain-http shop, makes a signed URL that the shop
 * accepts with the same result as the https form. For every read, the builder runs once with the
 * https base and once with the http base. signed() compares the two URLs' paths and parameters,
 * and send() issues both requests, the https one with a Basic header and the http one with none.
 * The two response bodies are then compared with the site base masked. Writes go over http only
 * and are checked afterwards in the shop's stored data.
 */
package com.dorsavio;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorsavio.oauth.HMACSha1SignatureService;
import com.dorsavio.restapi.RestApi_Coupons;
import com.dorsavio.restapi.RestApi_Customers;
import com.dorsavio.restapi.RestApi_Order;
import com.dorsavio.restapi.RestApi_Order_Notes;
import com.dorsavio.restapi.RestApi_Products;
import com.dorsavio.restapi.RestApi_Products_Variations;
import com.dorsavio.restapi.RestApi_Reports;
import com.dorsavio.restapi.RestApi_Reviews;
import com.dorsavio.restapi.RestApi_Settings;
import com.dorsavio.restapi.RestApi_Universal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/** A shop on plain http: the REST builders sign their URLs with OAuth 1.0a, and the shop takes them as over https. */
@RunWith(RobolectricTestRunner.class)
public class HttpShopSigningTest extends ShopTest {

    @Test
    public void httpShopUrlsAreSignedAndCarryWhatTheCallNeeds() throws Exception {
        // RFC 5849 §1.2: the photo request, signed with the client's and the token's secrets.
        assertEquals("MdpQcU8iPSUjWoN/UDMsK2sui9I=", new HMACSha1SignatureService().getSignature("GET&http%3A%2F%2Fphotos.example.net%2Fphotos&"
                + "file%3Dvacation.jpg%26oauth_consumer_key%3Ddpf43f3p2l4k3l03%26oauth_nonce%3DchapoH%26oauth_signature_method%3DHMAC-SHA1"
                + "%26oauth_timestamp%3D137131202%26oauth_token%3Dnnch734d00sl2jdk%26size%3Doriginal", "kd24iq12o263ja94", "pfsferu6ol9j7j98"));

        // HTTPS requests send the key and secret in the Basic header, and the https URLs may also
        // carry them as consumer_* parameters.
        String ck = auth("consumer_key"), cs = auth("consumer_secret");
        // A LinkedHashMap keeps the reads in the listed order; each entry takes a base URL and
        // builds the full request URL.
        Map<String, Function<String, String>> reads = new LinkedHashMap<>();
        reads.put("orders page", w -> RestApi_Universal.getAllItemsCompleteUrl(w, 4, 2, "modified", ck, cs, "orders"));
        reads.put("reviews page", w -> RestApi_Universal.getAllItemsCompleteUrl(w, 2, 2, "id", ck, cs, "reviews"));
        reads.put("customers page", w -> RestApi_Universal.getAllItemsCompleteUrl(w, 2, 2, "id", ck, cs, "customers"));
        // These search terms contain a comma, a space and non-ASCII letters, which must all stay
        // intact in the signed URL.
        reads.put("orders search", w -> RestApi_Universal.getSearchAllItemsCompleteUrl(1, w, ck, cs, "Red, L", "orders"));
        reads.put("customers search", w -> RestApi_Universal.getSearchAllItemsCompleteUrl(1, w, ck, cs, "Dvořáková", "customers"));
        reads.put("order", w -> RestApi_Universal.getSingleItemCompleteUrl(w, ck, cs, "1003", "orders"));
        reads.put("trash", w -> RestApi_Order.getOrdersByStatusCompleteUrl(w, ck, cs, "trash"));
        reads.put("order notes", w -> RestApi_Order_Notes.getOrderNotesCompleteUrl(w, ck, cs, "1001"));
        reads.put("products by id", w -> RestApi_Products.getUrlProductsFromOrder(w, ck, cs, "101,103"));
        reads.put("variation by id", w -> RestApi_Products.getUrlProduct(w, ck, cs, "202"));
        reads.put("variations", w -> RestApi_Products_Variations.getUrlProductVariants(w, ck, cs, "102"));
        reads.put("products page", w -> RestApi_Products.getAllProductsLimitedCompleteUrl(w, 2, 2, ck, cs));
        reads.put("categories page", w -> RestApi_Products.getAllProductsCategoriesLimitedCompleteUrl(w, 2, 2, ck, cs));
        reads.put("categories by id", w -> RestApi_Products.getUrlProductCategoriesFromOrder(w, ck, cs, "10,12"));
        reads.put("categories", w -> RestApi_Products.getProductCategoriesCompleteUrl(w, ck, cs));
        reads.put("tags", w -> RestApi_Products.getProductTagsCompleteUrl(w, ck, cs));
        reads.put("product reviews", w -> RestApi_Products.getProductReviewsCompleteUrl(w, ck, cs, "102"));
        reads.put("review", w -> RestApi_Reviews.getReviewCompleteUrl(w, ck, cs, "402"));
        reads.put("customer", w -> RestApi_Customers.getCustomerCompleteUrl(w, ck, cs, "3"));
        reads.put("sales by day", w -> RestApi_Reports.getReportsCompleteUrl(w, ck, cs));
        reads.put("sales by month", w -> RestApi_Reports.getReportsMonthsCompleteUrl(w, ck, cs));
        reads.put("currency", w -> RestApi_Settings.getStoreCurrencyCompleteUrl(w, ck, cs));
        for (Map.Entry<String, Function<String, String>> read : reads.entrySet()) {
            // Both bodies have their own base replaced by {site}, since links in a response
            // otherwise differ by scheme and base.
            String https = read.getValue().apply(shop.getHttpsUrl());
            assertEquals(read.getKey(), send("GET", https, null).replace(shop.getHttpsUrl(), "{site}"),
                    send("GET", signed(read.getKey(), https, read.getValue().apply(shop.getHttpUrl())), null).replace(shop.getHttpUrl(), "{site}"));
        }

        // Each write URL passes through signed() and is sent over http only; its effect is read
        // back from the shop below.
        write("PUT", w -> RestApi_Order.getUpdateOrderCompleteUrl(w, ck, cs, "1001"), "{\"status\":\"completed\"}");
        write("DELETE", w -> RestApi_Order.deleteOrderCompleteUrl(w, ck, cs, "1005"), null);
        write("PUT", w -> RestApi_Products.getUpdateProductCompleteUrl(w, ck, cs, "101"), "{\"regular_price\":\"21.00\"}");
        write("PUT", w -> RestApi_Products_Variations.getUrlUpdateProductVariation(w, ck, cs, "102", "201"), "{\"regular_price\":\"33.00\"}");
        write("POST", w -> RestApi_Products_Variations.getUrlCreateProductVariation(w, ck, cs, "102"), "{\"regular_price\":\"40.00\"}");
        write("DELETE", w -> RestApi_Coupons.deleteCouponCompleteUrl(w, ck, cs, "301"), null);
        write("PUT", w -> RestApi_Customers.getUpdateCustomerCompleteUrl(w, ck, cs, "3"), "{\"first_name\":\"Petra\"}");
        write("DELETE", w -> RestApi_Reviews.deleteReviewCompleteUrl(w, ck, cs, "404"), null);
        assertEquals("completed", order(1001).getString("status"));
        assertNull(order(1005));
        assertEquals("21.00", shop.find("products", 101).getString("regular_price"));
        assertEquals("33.00", shop.find("variations", 201).getString("regular_price"));
        // The POST added one variation to product 102, which then lists four.
        assertEquals(4, shop.find("products", 102).getJSONArray("variations").length());
        assertNull(shop.find("coupons", 301));
        assertEquals("Petra", shop.find("customers", 3).getString("first_name"));
        assertNull(shop.find("reviews", 404));
    }

    private void write(String method, Function<String, String> builder, String body) throws Exception {
        send(method, signed(method, builder.apply(shop.getHttpsUrl()), builder.apply(shop.getHttpUrl())), body);
    }

    /** The http URL has one '?', the https URL's path and parameters, and the OAuth ones in place of the keys. */
    private static String signed(String what, String https, String http) throws Exception {
        // A single '?' means the OAuth parameters were merged into the existing query rather than
        // starting a second one.
        assertEquals(what + ": " + http, 1, http.chars().filter(c -> c == '?').count());
        assertEquals(what, URI.create(https).getRawPath(), URI.create(http).getRawPath());
        Map<String, String> expected = params(https), got = params(http);
        // Any consumer_key and consumer_secret in the https query are dropped, since the http form
        // replaces them with OAuth parameters.
        expected.keySet().removeIf(k -> k.startsWith("consumer_"));
        // The signed URL must carry exactly these five oauth_ names, which the TreeMap sorts; a
        // token or any other oauth_ field fails the check.
        assertEquals(what, "[oauth_consumer_key, oauth_nonce, oauth_signature, oauth_signature_method, oauth_timestamp]",
                new TreeMap<>(got).keySet().stream().filter(k -> k.startsWith("oauth_")).toList().toString());
        got.keySet().removeIf(k -> k.startsWith("oauth_"));
        // The remaining parameters, which belong to the call itself, must match one for one after
        // decoding.
        assertEquals(what, expected, got);
        return http;
    }

    private static Map<String, String> params(String url) throws Exception {
        Map<String, String> params = new TreeMap<>();
        // The raw query is split on & before decoding, so an encoded & inside a value does not
        // split that value.
        String query = URI.create(url).getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                // A pair without '=' maps to an empty value, and URLDecoder also turns + into a
                // space.
                params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
        }
        return params;
    }

    /** Over https with the Basic header the app sends; over http with nothing but the URL. */
    private String send(String method, String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (url.startsWith("https")) {
            // The Base64 of key:secret.
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((auth("consumer_key") + ":" + auth("consumer_secret")).getBytes(UTF_8)));
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(UTF_8));
        }
        // getResponseCode completes the request. Codes of 400 and above have their body on the
        // error stream, which is read so a failure message can include the shop's reply.
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            String text = new String(in.readAllBytes(), UTF_8);
            // Only 2xx codes pass; a 3xx body is read from the input stream but still fails here.
            assertTrue(method + " " + url + " → " + code + " " + text, code < 300);
            return text;
        }
    }
}
