/*
 * Builds order URLs: update and delete one order, and a list filtered by status. Most recently
 * modified orders come first, 20 per page. A store address containing "https" gets the path
 * appended to its trimmed form, with listing parameters added through RestApi_Aux.addParameters.
 * Other addresses go to getOAuthParametric. That call takes the listing parameters as a list of
 * single-entry maps.
 */
package com.dorsavio.restapi;

import com.dorsavio.oauth.getOAuthParametric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestApi_Order {
    public static final String URL_ORDERS_POSTFIX = "/wp-json/wc/v3/orders";
    /**
     * The API root with a trailing slash; appending "orders" gives the same path as
     * URL_ORDERS_POSTFIX.
     */
    public static final String URL_WOOCOMMERCE_POSTFIX = "/wp-json/wc/v3/";

    public static String getUpdateOrderCompleteUrl(String weburl, String webck, String webcs, String id) {
        String URL;
        if(weburl.contains("https")){
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Order.URL_ORDERS_POSTFIX + "/" + id + "?";
        } else {
            // The OAuth path omits the "?" that the https branch adds.
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Order.URL_ORDERS_POSTFIX + "/" + id, webck, webcs, "PUT", null,null);
        }

        return URL;
    }

    public static String deleteOrderCompleteUrl(String weburl, String webck, String webcs, String id) {
        String URL;
        if(weburl.contains("https")){
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Order.URL_ORDERS_POSTFIX + "/" + id + "?"  + "force=true";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Order.URL_ORDERS_POSTFIX + "/" + id  + "?"  + "force=true", webck, webcs, "DELETE", null, null);
        }

        return URL;
    }

    public static String getOrdersByStatusCompleteUrl(String weburl, String webck,
                                                      String webcs, String status) {
        String URL;
        // Only the non-https branch fills this list.
        List<HashMap<String, String>> params;
        if(weburl.contains("https")){
            Map<String, Object> map = new HashMap<>();
            map.put("orderby","modified");
            map.put("per_page","20");
            // status is URL-encoded by addParameters; for "processing" the result is
            // ".../orders?orderby=modified&per_page=20&status=processing", with pairs in HashMap
            // order.
            map.put("status",status);
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Order.URL_ORDERS_POSTFIX ;
            URL = RestApi_Aux.addParameters(URL, map);
        } else {


            // Each parameter becomes a one-entry map, added in the order orderby, per_page,
            // status.
            params = new ArrayList<>();
            HashMap<String, String> mapOrder = new HashMap<>();
            mapOrder.put("orderby", "modified");
            HashMap<String, String> mapPerPage = new HashMap<>();
            mapPerPage.put("per_page", "20");
            HashMap<String, String> mapStatus = new HashMap<>();
            mapStatus.put("status", status);
            params.add(mapOrder);
            params.add(mapPerPage);
            params.add(mapStatus);
            // The list goes in the seventh argument, the sixth stays null.
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Order.URL_WOOCOMMERCE_POSTFIX + "orders" , webck, webcs, "GET", null, params);
        }

        return URL;
    }
}
