/*
 * Builds the URL listing the notes of one order by appending "/notes" to RestApi_Order's order
 * path. An https address gets a trailing "?"; other addresses go through getOAuthParametric as a
 * GET.
 */
package com.dorsavio.restapi;

import com.dorsavio.oauth.getOAuthParametric;

public class RestApi_Order_Notes {
    public static final String URL_ORDER_NOTES_POSTFIX =  "/notes";

    public static String getOrderNotesCompleteUrl(String weburl, String webck, String webcs, String id) {
        String URL;
        if(weburl.contains("https")){
            // For id 42: base + "/wp-json/wc/v3/orders/42/notes?".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Order.URL_ORDERS_POSTFIX + "/" + id + RestApi_Order_Notes.URL_ORDER_NOTES_POSTFIX + "?";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Order.URL_ORDERS_POSTFIX + "/" + id + RestApi_Order_Notes.URL_ORDER_NOTES_POSTFIX, webck, webcs, "GET", null, null);
        }
        return URL;
    }
}
