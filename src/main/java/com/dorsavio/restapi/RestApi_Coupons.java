/*
 * Builds complete request URLs for the coupon endpoint of the store's /wp-json/wc/v3 REST API.
 * Each method branches on whether the store address contains "https". That branch appends the path
 * to the slash-trimmed address. Any other address is handed, with the path, keys and HTTP method,
 * to getOAuthParametric, and its result is returned as is.
 */
package com.dorsavio.restapi;

import com.dorsavio.oauth.getOAuthParametric;

public class RestApi_Coupons {
    public static final String URL_COUPON_POSTFIX = "/wp-json/wc/v3/coupons";

    public static String getUpdateCouponCompleteUrl(String weburl, String webck, String webcs, String database_id) {
        String URL;
        // The test matches "https" anywhere in the string, so an http address whose host name
        // contains "https" also takes this branch.
        if(weburl.contains("https")){
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Coupons.URL_COUPON_POSTFIX + "/" + database_id + "?";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Coupons.URL_COUPON_POSTFIX + "/" + database_id + "?", webck, webcs, "PUT", null,null);
        }
        return URL;
    }

    public static String getCreateCouponCompleteUrl(String weburl, String webck, String webcs) {
        String URL;
        if(weburl.contains("https")){
            // Produces ".../coupons/?", while the OAuth branch gets the path with no trailing
            // slash or "?".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Coupons.URL_COUPON_POSTFIX + "/" + "?";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Coupons.URL_COUPON_POSTFIX, webck, webcs, "POST", null,null);
        }
        return URL;
    }

    public static String deleteCouponCompleteUrl(String weburl, String webck, String webcs, String id) {
        String URL;
        if(weburl.contains("https")){
            // Only this delete URL gets the key and secret in its query. addAuthentications relies
            // on the "?force=true" query already being present.
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Coupons.URL_COUPON_POSTFIX + "/" + id + "?" + "force=true";
            URL = RestApi_Aux.addAuthentications(URL, webck, webcs);
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Coupons.URL_COUPON_POSTFIX + "/" + id + "?" + "force=true", webck, webcs, "DELETE", null, null);
        }

        return URL;
    }
}
