/*
 * Builds request URLs for the customer endpoint: update, delete and fetch one customer by id. A
 * store address containing "https" gets the path appended to its slash-trimmed form, ending in "?"
 * or "?force=true". Other addresses go through getOAuthParametric with PUT, DELETE or GET.
 */
package com.dorsavio.restapi;

import com.dorsavio.oauth.getOAuthParametric;

public class RestApi_Customers {
    public static final String URL_CUSTOMERS_POSTFIX = "/wp-json/wc/v3/customers";

    public static String getUpdateCustomerCompleteUrl(String weburl, String webck, String webcs, String database_id) {
        String URL;
        if(weburl.contains("https")){
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Customers.URL_CUSTOMERS_POSTFIX + "/" + database_id + "?";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Customers.URL_CUSTOMERS_POSTFIX + "/" + database_id + "?", webck, webcs, "PUT", null,null);
        }
        return URL;
    }

    public static String deleteCustomerCompleteUrl(String weburl, String webck, String webcs, String id) {
        String URL;
        if(weburl.contains("https")){
            // force=true is sent in both branches, so both request the same deletion.
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Customers.URL_CUSTOMERS_POSTFIX + "/" + id + "?"  + "force=true";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Customers.URL_CUSTOMERS_POSTFIX + "/" + id + "?"  + "force=true", webck, webcs, "DELETE", null, null);
        }

        return URL;
    }

    public static String getCustomerCompleteUrl(String weburl, String webck, String webcs, String id) {
        String URL;
        // For id 12 this yields base + "/wp-json/wc/v3/customers/12?".
        if(weburl.contains("https")){
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Customers.URL_CUSTOMERS_POSTFIX + "/" + id + "?";
        } else {
            // Here the OAuth path has no trailing "?", while update and delete keep it in theirs.
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Customers.URL_CUSTOMERS_POSTFIX + "/" + id, webck, webcs, "GET", null,null);
        }

        return URL;
    }

}
