/*
 * Builds URLs for the variations of one product: list, create, update and delete, all under
 * /products/{parent}/variations. A store address containing "https" gets the path appended to its
 * trimmed form. Other addresses go to getOAuthParametric with GET, POST, PUT or DELETE. Of the
 * https results only the delete URL carries a query ("?force=true"); the others end with no "?".
 */
package com.dorsavio.restapi;

import com.dorsavio.oauth.getOAuthParametric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RestApi_Products_Variations {
    // Ends with a slash; the product id follows directly
    public static final String URL_PRODUCT_VARIATIONS_POSTFIX = "/wp-json/wc/v3/products/";

    public static String getUrlProductVariants(String weburl, String webck, String webcs, String id) {
        String URL;
        List<HashMap<String, String>> params;
        if(weburl.contains("https")){
            // For id 31: base + "/wp-json/wc/v3/products/31/variations".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products_Variations.URL_PRODUCT_VARIATIONS_POSTFIX + id + "/variations";
        } else {
            params = new ArrayList<>();
            HashMap<String, String> mapInclude = new HashMap<>();
            // The list holds one empty map and is passed as the sixth argument.
            params.add(mapInclude);
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products_Variations.URL_PRODUCT_VARIATIONS_POSTFIX + id + "/variations", webck, webcs, "GET", params, null);

        }

        return URL;
    }

    public static String getUrlUpdateProductVariation(String weburl, String webck, String webcs, String parent_id, String id) {
        String URL;
        if(weburl.contains("https")){
            // parent_id picks the product and id the variation; parent 31 and id 88 give
            // ".../products/31/variations/88".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products_Variations.URL_PRODUCT_VARIATIONS_POSTFIX + parent_id + "/variations" + "/" + id;
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products_Variations.URL_PRODUCT_VARIATIONS_POSTFIX + parent_id + "/variations" + "/" + id, webck, webcs, "PUT", null,null);
        }
        return URL;
    }

    public static String getUrlCreateProductVariation(String weburl, String webck, String webcs, String parent_id) {
        String URL;
        if(weburl.contains("https")){
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products_Variations.URL_PRODUCT_VARIATIONS_POSTFIX + parent_id + "/variations";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products_Variations.URL_PRODUCT_VARIATIONS_POSTFIX + parent_id + "/variations", webck, webcs, "POST", null,null);
        }
        return URL;
    }

    /**
     * The parameters come as (id, parent_id), the reverse of getUrlUpdateProductVariation's
     * (parent_id, id), so callers must pass them in this order.
     */
    public static String getUrlDeleteProductVariation(String weburl, String webck, String webcs, String id, String parent_id) {
        String URL;
        if(weburl.contains("https")){
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Products_Variations.URL_PRODUCT_VARIATIONS_POSTFIX + parent_id + "/variations" + "/" + id + "?" + "force=true";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Products_Variations.URL_PRODUCT_VARIATIONS_POSTFIX + parent_id + "/variations" + "/" + id + "?" + "force=true", webck, webcs, "DELETE", null, null);
        }
        return URL;
    }



}
