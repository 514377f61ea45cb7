/*
 * Shared string helpers for the endpoint builders in this package: fixURL trims the store address
 * before a path is appended, addParameters turns a map into a query string, and addAuthentications
 * appends the consumer key and secret as query parameters.
 */
package com.dorsavio.restapi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class RestApi_Aux {
    /**
     * Joins with "&", so weburl must already hold a "?" and a query; for example
     * ".../coupons/7?force=true" becomes "...force=true&consumer_key=K&consumer_secret=S", with
     * neither value encoded.
     */
    public static String addAuthentications(String weburl, String webck, String webcs) {
        String URL = weburl + "&consumer_key=" + webck + "&consumer_secret=" + webcs;
        return URL;
    }

    /**
     * Only values are URL-encoded as UTF-8, so a space becomes "+"; keys go in raw, null values
     * are skipped, and pairs follow the map's iteration order, which a HashMap leaves unspecified.
     */
    static String addParameters(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value != null) {
                String encoded;
                try {
                    encoded = URLEncoder.encode(String.valueOf(value), "UTF-8");
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(key)
                            .append("=")
                            .append(encoded);

                } catch (UnsupportedEncodingException e) { }
            }
        }
        // An empty map, or one holding only nulls, still adds the "?", giving "url?".
        url += "?" + sb.toString();
        return url;
    }

    // Strips a single trailing slash from the store URL
    public static String fixURL(String weburl) {
        // weburl must be non-empty, since charAt(-1) would throw.
        if (weburl.charAt(weburl.length()-1) == '/') {
            weburl = weburl.substring(0,weburl.length()-1);
        }
        return weburl;
    }

}
