/*
 * Builds URLs for products, product categories, tags and reviews. It covers create, update and
 * delete, paged listings, lookups by include, a single product, and 100-per-page lists. A store
 * address containing "https" gets the path appended to its trimmed form. Its query comes either
 * from literal strings or from RestApi_Aux.addParameters. Any other address goes to
 * getOAuthParametric, with parameters as a list of one-entry maps. Some methods pass that list as
 * the sixth argument and others as the seventh.
 */
package com.dorsavio.restapi;

import com.dorsavio.oauth.getOAuthParametric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestApi_Products {
    public static final String URL_PRODUCTS_POSTFIX = "/wp-json/wc/v3/products";
    /**
     * The same string as RestApi_Reviews.URL_PRODUCT_REVIEWS_POSTFIX, kept separately in each
     * class.
     */
    public static final String URL_PRODUCT_REVIEWS_POSTFIX = "/wp-json/wc/v3/products/reviews";
    public static final String URL_PRODUCT_TAGS_POSTFIX = "/wp-json/wc/v3/products/tags";
    public static final String URL_PRODUCT_CATEGORIES_POSTFIX = "/wp-json/wc/v3/products/categories";

    public static String getUpdateProductCompleteUrl(String weburl, String webck, String webcs, String database_id) {
        String URL;
        if(weburl.contains("https")){
            // For database_id 57 this yields base + "/wp-json/wc/v3/products/57?".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCTS_POSTFIX + "/" + database_id + "?";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCTS_POSTFIX + "/" + database_id + "?", webck, webcs, "PUT", null,null);
        }
        return URL;
    }

    public static String getCreateProductCompleteUrl(String weburl, String webck, String webcs) {
        String URL;
        if(weburl.contains("https")){
            // Produces ".../products/?", while the OAuth branch gets the bare path without slash
            // or "?".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCTS_POSTFIX + "/" + "?";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCTS_POSTFIX, webck, webcs, "POST", null,null);
        }
        return URL;
    }

    /**
     * The two int arguments select one page of products.
     */
    public static String getAllProductsLimitedCompleteUrl(String weburl, int per_page_number, int page_number,
                                                           String webck, String webcs) {
        String URL;
        List<HashMap<String, String>> params;
        if(weburl.contains("https")){
            Map<String, Object> map = new HashMap<>();
            map.put("per_page",per_page_number);
            // addParameters turns the ints into strings; per_page 20 and page 3 give
            // ".../products?per_page=20&page=3", or the reverse order, as the HashMap decides.
            map.put("page",page_number);

            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCTS_POSTFIX ;
            URL = RestApi_Aux.addParameters(URL, map);

        } else {
            params = new ArrayList<>();
            HashMap<String, String> mapPage = new HashMap<>();
            mapPage.put("page", String.valueOf(page_number));
            HashMap<String, String> mapPerPage = new HashMap<>();
            mapPerPage.put("per_page", String.valueOf(per_page_number));
            // The list starts with an empty map, then page, then per_page.
            HashMap<String, String> mapInclude = new HashMap<>();
            params.add(mapInclude);
            params.add(mapPage);
            params.add(mapPerPage);

            // The list goes in the seventh argument, the sixth stays null.
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCTS_POSTFIX , webck, webcs, "GET", null, params);
        }
        return URL;
    }

    public static String deleteProductCompleteUrl(String weburl, String webck, String webcs, String id) {
        String URL;
        if(weburl.contains("https")){
            // force=true is part of the path string in both branches.
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCTS_POSTFIX + "/" + id + "?" + "force=true";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCTS_POSTFIX + "/" + id + "?" + "force=true", webck, webcs, "DELETE", null, null);
        }

        return URL;
    }



    /**
     * Same pattern as the product listing, but for categories.
     */
    public static String getAllProductsCategoriesLimitedCompleteUrl(String weburl, int per_page_number,
                                                                    int page_number, String webck, String webcs) {
        String URL;
        List<HashMap<String, String>> params;
        if(weburl.contains("https")){
            Map<String, Object> map = new HashMap<>();
            map.put("per_page",per_page_number);
            map.put("page",page_number);

            // Only the path differs from the product listing; the parameters are built the same
            // way, including the leading empty map.
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCT_CATEGORIES_POSTFIX ;
            URL = RestApi_Aux.addParameters(URL, map);
        } else {
            params = new ArrayList<>();
            HashMap<String, String> mapPage = new HashMap<>();
            mapPage.put("page", String.valueOf(page_number));
            HashMap<String, String> mapPerPage = new HashMap<>();
            mapPerPage.put("per_page", String.valueOf(per_page_number));
            HashMap<String, String> mapInclude = new HashMap<>();
            params.add(mapInclude);
            params.add(mapPage);
            params.add(mapPerPage);
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCT_CATEGORIES_POSTFIX , webck, webcs, "GET", null, params);

        }
        return URL;
    }

    /**
     * include is appended as given, unencoded, so an input of "12,15" yields
     * ".../products/?include=12,15".
     */
    public static String getUrlProductsFromOrder(String weburl, String webck, String webcs, String include) {
        String URL;
        List<HashMap<String, String>> params;
        if(weburl.contains("https")){
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCTS_POSTFIX + "/?include=" + include;
        } else {
            params = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> mapInclude = new HashMap<>();
            mapInclude.put("include", include);
            params.add(mapInclude);
            // Here the include map goes in the sixth argument and the path ends in "/?", unlike
            // the paged listings, which use the seventh.
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCTS_POSTFIX + "/?" , webck, webcs, "GET", params, null);
        }
        return URL;
    }

    /**
     * include is one product or variation id, used as a path segment: /products/{include}.
     */
    public static String getUrlProduct(String weburl, String webck, String webcs, String include) {
        String URL;
        List<HashMap<String, String>> params;
        if(weburl.contains("https")){
            // The https URL has no trailing "?"; for include "57" it is ".../products/57".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCTS_POSTFIX + "/" + include;
        } else {
            params = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> mapInclude = new HashMap<>();
            mapInclude.put("include", include);
            params.add(mapInclude);
            // Both list arguments are null, so the id reaches this call only through the path.
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCTS_POSTFIX + "/" + include, webck, webcs, "GET", null, null);
        }
        return URL;
    }

    public static String getUrlProductCategoriesFromOrder(String weburl, String webck, String webcs, String include) {
        String URL;
        List<HashMap<String, String>> params;
        if(weburl.contains("https")){
            // Same as getUrlProductsFromOrder but on the categories path; include is appended
            // unencoded.
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCT_CATEGORIES_POSTFIX + "/?include=" + include;
        } else {
            params = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> mapInclude = new HashMap<>();
            mapInclude.put("include", include);
            params.add(mapInclude);
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCT_CATEGORIES_POSTFIX + "/?" , webck, webcs, "GET", params, null);
        }

        return URL;
    }

    /**
     * Fetches up to 100 reviews for one product.
     */
    public static String getProductReviewsCompleteUrl(String weburl, String webck, String webcs, String product) {
        String URL;
        List<HashMap<String, String>> params;
        if(weburl.contains("https")){
            // product is appended unencoded; product "9" yields
            // ".../products/reviews/?per_page=100&product=9".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCT_REVIEWS_POSTFIX + "/?per_page=100" + "&product=" + product;
        } else {

            // Listed in the order per_page, product and passed as the seventh argument.
            params = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> mapPerPage = new HashMap<>();
            mapPerPage.put("per_page", String.valueOf(100));
            HashMap<String, String> mapProductReview = new HashMap<>();
            mapProductReview.put("product", product);
            params.add(mapPerPage);
            params.add(mapProductReview);
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCT_REVIEWS_POSTFIX + "/?" , webck, webcs, "GET", null, params);
        }

        return URL;
    }

    public static String getProductCategoriesCompleteUrl(String weburl, String webck, String webcs) {
        String URL;
        List<HashMap<String, String>> params;
        if(weburl.contains("https")){
            // No page parameter is sent, so the request names only a page size of 100.
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCT_CATEGORIES_POSTFIX + "/?per_page=100";
        } else {

            params = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> mapPerPage = new HashMap<>();
            mapPerPage.put("per_page", String.valueOf(100));
            params.add(mapPerPage);
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCT_CATEGORIES_POSTFIX + "/?" , webck, webcs, "GET", null, params);

        }

        return URL;
    }

    public static String getProductTagsCompleteUrl(String weburl, String webck, String webcs) {
        String URL;
        List<HashMap<String, String>> params;
        if(weburl.contains("https")){
            // Same as getProductCategoriesCompleteUrl but on the tags path.
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products.URL_PRODUCT_TAGS_POSTFIX + "/?per_page=100";
        } else {

            params = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> mapPerPage = new HashMap<>();
            mapPerPage.put("per_page", String.valueOf(100));
            params.add(mapPerPage);
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products.URL_PRODUCT_TAGS_POSTFIX + "/?" , webck, webcs, "GET", null, params);
        }

        return URL;
    }

}
