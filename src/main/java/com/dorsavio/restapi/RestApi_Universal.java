/*
 * Builds GET request URLs for the /wp-json/wc/v3 REST API, for listing, searching or fetching one
 * item of a given type such as products, coupons, orders, customers or reviews. Each method first
 * maps the item type to an endpoint path and sort field. It then branches on whether the site URL
 * contains "https": that branch builds the query string with RestApi_Aux helpers, while the other
 * hands the parameters, consumer key and secret to getOAuthParametric. The class keeps no state,
 * and its string constants hold default counts.
 */
package com.dorsavio.restapi;

import com.dorsavio.oauth.getOAuthParametric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"CanBeFinal", "SameParameterValue", "WeakerAccess"})
public class RestApi_Universal {


    // Default item counts for the first download of each item type, kept as strings.
    public static final String PRODUCTS_INIT_DOWNLOAD_DEFAULT    = "20";
    public static final String COUPONS_INIT_DOWNLOAD_DEFAULT     = "20";
    public static final String ORDERS_INIT_DOWNLOAD_DEFAULT      = "20";
    public static final String CUSTOMERS_INIT_DOWNLOAD_DEFAULT   = "20";
    public static final String REVIEWS_INIT_DOWNLOAD_DEFAULT   = "20";

    // TODO consider this a variable
    public static final String COUPONS_PER_PAGE_DEFAULT     = "20";
    // Default page sizes per item type, also kept as strings.
    public static final String ORDERS_PER_PAGE_DEFAULT      = "20";
    public static final String PRODUCTS_PER_PAGE_DEFAULT    = "20";
    public static final String CUSTOMERS_PER_PAGE_DEFAULT   = "20";
    public static final String REVIEWS_PER_PAGE_DEFAULT   = "20";
    public static final String ORDERS_CHECKER_INTERVAL_DEFAULT = "15";


    // Returns one page of items, newest first, because order is always "desc". A null itemType or
    // weburl throws before any URL is built.
    public static String getAllItemsCompleteUrl(String weburl, int per_page, int page, String orderby, String webck, String webcs, String itemType) {

        // Reviews live under the products endpoint and are sorted by date
        String endpoint = itemType;
        // For reviews, the caller's orderby is ignored and replaced by "date".
        if (itemType.equals("reviews")) {
            endpoint = "products/reviews";
            orderby = "date";
        }

        // The test looks for "https" anywhere in the URL, not only at its start.
        if (weburl.contains("https")) {

            Map<String, Object> parameters = new HashMap<>();

            // Customer lists get no orderby parameter at all.
            if (!itemType.equals("customers")) {
                parameters.put("orderby", orderby);
            }

            parameters.put("per_page", per_page);
            parameters.put("page", page);
            parameters.put("order", "desc");

            if (itemType.equals("reviews")) {
                parameters.put("status", "all");
            }

            // In this branch webck and webcs are not used. Page and per_page stay ints in the map.
            return RestApi_Aux.addParameters(RestApi_Aux.fixURL(weburl) + "/wp-json/wc/v3/" + endpoint, parameters);
        } else {

            // Each parameter sits in its own small map, and the list keeps the order: order,
            // orderby, page, per_page.
            List<HashMap<String, String>> parameters = new ArrayList<>();

            HashMap<String, String> parameter_page     = new HashMap<>();
            parameter_page.put("page", String.valueOf(page));

            HashMap<String, String> parameter_per_page = new HashMap<>();
            parameter_per_page.put("per_page", String.valueOf(per_page));

            HashMap<String, String> parameter_order = new HashMap<>();
            parameter_order.put("order", "desc");

            HashMap<String, String> parameter_orderby = new HashMap<>();
            // For customers this map stays empty. For reviews it holds both orderby and status.
            if (!itemType.equals("customers")) {
                parameter_orderby.put("orderby", orderby);
            }

            if (itemType.equals("reviews")) {
                parameter_orderby.put("status", "all");
            }

            parameters.add(parameter_order);
            parameters.add(parameter_orderby);
            parameters.add(parameter_page);
            parameters.add(parameter_per_page);

            return new getOAuthParametric().getOAuthUrlParametric(weburl, "/wp-json/wc/v3/" + endpoint, webck, webcs, "GET", null, parameters);
        }

    }

    // Searches a fixed 100 items per page with the given search text.
    public static String getSearchAllItemsCompleteUrl(int page, String weburl, String webck, String webcs, String search, String itemType) {

        // Endpoint path and sort field depend on the item type
        String endpoint = itemType;
        String order_by;
        if (itemType.equals("reviews")) {
            endpoint = "products/reviews";
            order_by = "date";
        } else if (itemType.equals("customers")) {
            order_by = "name";
        } else if (itemType.equals("coupons") | itemType.equals("products")) {
            order_by = "title";
        } else {
            order_by = "modified";
        }

        if (weburl.contains("https")) {

            Map<String, Object> parameters = new HashMap<>();
            parameters.put("orderby", order_by);
            // Here per_page is the string "100" while page stays an int.
            parameters.put("per_page", "100");
            parameters.put("search", search);
            parameters.put("page", page);
            parameters.put("order", "desc");

            if (itemType.equals("reviews")) {
                parameters.put("status", "all");
            }

            return RestApi_Aux.addParameters(RestApi_Aux.fixURL(weburl) + "/wp-json/wc/v3/" + endpoint, parameters);

        } else {
            List<HashMap<String, String>> parameters = new ArrayList<>();

            HashMap<String, String> parameter_order = new HashMap<>();
            parameter_order.put("order", "desc");

            HashMap<String, String> parameter_order_by = new HashMap<>();
            parameter_order_by.put("orderby", order_by);

            HashMap<String, String> parameter_page = new HashMap<>();
            parameter_page.put("page", String.valueOf(page));

            HashMap<String, String> parameter_per_page = new HashMap<>();
            parameter_per_page.put("per_page", "100");// TODO Maybe make a variable

            HashMap<String, String> parameter_search = new HashMap<>();
            parameter_search.put("search", search);

            // The reviews status filter rides in the same map as the search text.
            if (itemType.equals("reviews")) {
                parameter_search.put("status", "all");
            }

            parameters.add(parameter_order);
            parameters.add(parameter_order_by);
            parameters.add(parameter_page);
            parameters.add(parameter_per_page);
            parameters.add(parameter_search);

            return new getOAuthParametric().getOAuthUrlParametric(weburl, "/wp-json/wc/v3/" + endpoint, webck, webcs, "GET", null, parameters);
        }
    }

    public static String getSingleItemCompleteUrl(String weburl, String webck, String webcs, String id, String itemType) {

        // For reviews with id "42", the path ends "/wp-json/wc/v3/products/reviews/42".
        if (itemType.equals("reviews")) {
            itemType = "products/reviews";
        }

        if (weburl.contains("https")) {

            // The trailing "?" starts the query string, to which addAuthentications adds the key
            // and secret.
            return RestApi_Aux.addAuthentications(RestApi_Aux.fixURL(weburl) + "/wp-json/wc/v3/" + itemType + "/" + id + "?", webck, webcs);
        } else {

            // No extra query parameters are passed, so null is given for the list.
            return new getOAuthParametric().getOAuthUrlParametric(weburl, "/wp-json/wc/v3/" + itemType + "/" + id, webck, webcs, "GET", null, null);
        }
    }

}
