/*
 * Builds URLs for product reviews: update, delete and fetch one review by id. A store address
 * containing "https" gets the reviews path appended to its trimmed form. Other addresses go
 * through getOAuthParametric with PUT, DELETE or GET.
 */
package com.dorsavio.restapi;

import com.dorsavio.oauth.getOAuthParametric;

public class RestApi_Reviews {
    /**
     * The same string as RestApi_Products.URL_PRODUCT_REVIEWS_POSTFIX, declared again here.
     */
    public static final String URL_PRODUCT_REVIEWS_POSTFIX = "/wp-json/wc/v3/products/reviews";

    public static String getUpdateReviewCompleteUrl(String weburl, String webck, String webcs, String database_id) {
        String URL;
        if(weburl.contains("https")){
            // For database_id 5: base + "/wp-json/wc/v3/products/reviews/5?".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Reviews.URL_PRODUCT_REVIEWS_POSTFIX + "/" + database_id + "?";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Reviews.URL_PRODUCT_REVIEWS_POSTFIX + "/" + database_id + "?", webck, webcs, "PUT", null,null);
        }
        return URL;
    }

    public static String deleteReviewCompleteUrl(String weburl, String webck, String webcs, String id) {
        String URL;
        if(weburl.contains("https")){
            // force=true is sent in both branches.
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Reviews.URL_PRODUCT_REVIEWS_POSTFIX + "/" + id + "?"  + "force=true";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Reviews.URL_PRODUCT_REVIEWS_POSTFIX + "/" + id + "?"  + "force=true", webck, webcs, "DELETE", null, null);
        }

        return URL;
    }

    public static String getReviewCompleteUrl(String weburl, String webck, String webcs, String idReview) {
        String URL;
        if(weburl.contains("https")){
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Reviews.URL_PRODUCT_REVIEWS_POSTFIX + "/" + idReview + "?";
        } else {
            // The OAuth path has no trailing "?", as in getCustomerCompleteUrl, while update and
            // delete keep it.
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Reviews.URL_PRODUCT_REVIEWS_POSTFIX + "/" + idReview, webck, webcs, "GET", null, null);
        }
        return URL;
    }

}
