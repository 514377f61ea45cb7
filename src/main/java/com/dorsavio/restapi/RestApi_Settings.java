/*
 * Builds GET URLs that each read one store setting from the general group. The settings are the
 * currency, the number of price decimals, the decimal separator and the
 * woocommerce_price_thousand_sep option under URL_SETTINGS_TISIC. Each method joins the settings
 * root with one option path. An https address gets a trailing "?", while the path passed to
 * getOAuthParametric has none.
 */
package com.dorsavio.restapi;

import com.dorsavio.oauth.getOAuthParametric;

public class RestApi_Settings {
    public static final String URL_SETTINGS_POSTFIX = "/wp-json/wc/v3/settings";
    /**
     * Each option path starts with "/", so it follows URL_SETTINGS_POSTFIX directly.
     */
    public static final String URL_SETTINGS_CURRENCY = "/general/woocommerce_currency";
    public static final String URL_SETTINGS_DECIMALS = "/general/woocommerce_price_num_decimals";
    public static final String URL_SETTINGS_SEPARATOR = "/general/woocommerce_price_decimal_sep";
    public static final String URL_SETTINGS_TISIC = "/general/woocommerce_price_thousand_sep";

    public static String getStoreCurrencyCompleteUrl(String weburl, String webck, String webcs) {
        String URL;
        if(weburl.contains("https")){
            // Yields base + "/wp-json/wc/v3/settings/general/woocommerce_currency?".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Settings.URL_SETTINGS_POSTFIX + RestApi_Settings.URL_SETTINGS_CURRENCY + "?";
        } else {
            // The OAuth path has no "?" and both parameter lists are null.
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Settings.URL_SETTINGS_POSTFIX + RestApi_Settings.URL_SETTINGS_CURRENCY, webck, webcs, "GET", null,null);
        }
        return URL;
    }

    public static String getStoreDecimalsCompleteUrl(String weburl, String webck, String webcs) {
        String URL;
        if(weburl.contains("https")){
            // Same shape as the currency URL, ending in
            // "/general/woocommerce_price_num_decimals?".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Settings.URL_SETTINGS_POSTFIX + RestApi_Settings.URL_SETTINGS_DECIMALS + "?";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Settings.URL_SETTINGS_POSTFIX + RestApi_Settings.URL_SETTINGS_DECIMALS, webck, webcs, "GET", null,null);
        }
        return URL;
    }

    public static String getStoreSeparatorCompleteUrl(String weburl, String webck, String webcs) {
        String URL;
        if(weburl.contains("https")){
            // Same shape, ending in "/general/woocommerce_price_decimal_sep?".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Settings.URL_SETTINGS_POSTFIX + RestApi_Settings.URL_SETTINGS_SEPARATOR + "?";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Settings.URL_SETTINGS_POSTFIX + RestApi_Settings.URL_SETTINGS_SEPARATOR, webck, webcs, "GET", null,null);
        }
        return URL;
    }

    public static String getStoreTisicCompleteUrl(String weburl, String webck, String webcs) {
        String URL;
        if(weburl.contains("https")){
            // Same shape, ending in "/general/woocommerce_price_thousand_sep?".
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Settings.URL_SETTINGS_POSTFIX + RestApi_Settings.URL_SETTINGS_TISIC + "?";
        } else {
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Settings.URL_SETTINGS_POSTFIX + RestApi_Settings.URL_SETTINGS_TISIC, webck, webcs, "GET", null,null);
        }
        return URL;
    }
}
