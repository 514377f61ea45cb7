/*
 * Builds URLs for the sales report endpoint over two date windows ending at
 * General_Time.getCurrentDateReport(). One window starts at General_Time.beforeMonths(-2) and the
 * other at General_Time.beforeYear(). An https address gets date_min and date_max through
 * addParameters. Other addresses pass them to getOAuthParametric as a list of one-entry maps in
 * the sixth argument.
 */
package com.dorsavio.restapi;

import com.dorsavio.general.General_Time;
import com.dorsavio.oauth.getOAuthParametric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestApi_Reports {
    public static final String URL_REPORTS_SALES_POSTFIX = "/wp-json/wc/v3/reports/sales";

    public static String getReportsCompleteUrl(String weburl, String webck, String webcs) {
        String URL;
        List<HashMap<String, String>> params;
        // Dates are computed once before branching, so both branches send the same values for one
        // call.
        String date_min = General_Time.beforeMonths(-2);
        String date_max = General_Time.getCurrentDateReport();
        if(weburl.contains("https")){
            Map<String, Object> map = new HashMap<>();
            map.put("date_min",date_min);
            // addParameters percent-encodes every character of the dates other than letters,
            // digits and ". - * _", and turns spaces into "+".
            map.put("date_max",date_max);

            URL = RestApi_Aux.fixURL(weburl) + RestApi_Reports.URL_REPORTS_SALES_POSTFIX ;
            URL = RestApi_Aux.addParameters(URL, map);
        } else {

            params = new ArrayList<HashMap<String, String>>();
            // mapPage holds date_min and mapPerPage holds date_max; the list is ordered date_max,
            // then date_min.
            HashMap<String, String> mapPage = new HashMap<>();
            mapPage.put("date_min", date_min);
            HashMap<String, String> mapPerPage = new HashMap<>();
            mapPerPage.put("date_max", date_max);
            params.add(mapPerPage);
            params.add(mapPage);
            // The list goes in the sixth argument, unlike the product listings, which use the
            // seventh.
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Reports.URL_REPORTS_SALES_POSTFIX , webck, webcs, "GET", params, null);

        }

        return URL;
    }

    public static String getReportsMonthsCompleteUrl(String weburl, String webck, String webcs) {
        String URL;
        List<HashMap<String, String>> params;
        // This differs from getReportsCompleteUrl only in taking date_min from
        // General_Time.beforeYear().
        String date_min = General_Time.beforeYear();
        String date_max = General_Time.getCurrentDateReport();
        if(weburl.contains("https")){
            Map<String, Object> map = new HashMap<>();
            map.put("date_min",date_min);
            map.put("date_max",date_max);
            URL = RestApi_Aux.fixURL(weburl) + RestApi_Reports.URL_REPORTS_SALES_POSTFIX ;
            URL = RestApi_Aux.addParameters(URL, map);
        } else {

            // Built the same way as in getReportsCompleteUrl, with date_max first in the list.
            params = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> mapPage = new HashMap<>();
            mapPage.put("date_min", date_min);
            HashMap<String, String> mapPerPage = new HashMap<>();
            mapPerPage.put("date_max", date_max);
            params.add(mapPerPage);
            params.add(mapPage);
            URL = new getOAuthParametric().getOAuthUrlParametric(weburl, RestApi_Reports.URL_REPORTS_SALES_POSTFIX , webck, webcs, "GET", params, null);

        }

        return URL;
    }
}
