/*
 * Downloads store data into local storage for every configured store, and removes local orders
 * that the store has moved to trash. preDownload walks the Room list of stores. For each one it
 * queues four settings requests, whose answers are saved onto that store's Web record, and then
 * paged list requests for orders and products. Each page that arrives is written to a per-store
 * SQLite table on a thread of its own. preDelete walks the same list and queues one trashed-orders
 * request per store, then deletes matching local rows. Every request goes through the shared
 * Volley queue with headers built from the store record, so answers arrive later and in any order;
 * the error handlers are empty, so failed requests leave nothing behind.
 */
package com.dorsavio.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorsavio.dao.WebDAO;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.orders.Orders_ProcessData;
import com.dorsavio.restapi.RestApi_Order;
import com.dorsavio.restapi.RestApi_Settings;
import com.dorsavio.restapi.RestApi_Universal;
import com.dorsavio.ui.Tabs_ProcessData;
import com.dorsavio.webs.Webs_Aux;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class General_PreDownload {



    /**
     * This only queues requests and returns at once; the work finishes later in the response
     * handlers. Each store gets four settings requests, one orders request per stored page and one
     * products request.
     */
    public void preDownload() {
        WebDAO dao = General_Context.getInstance().getRoomDatabase().webDAO();
        // Called only for its side effect; the returned instance is not kept.
        Database_SQLite.getInstance(General_Context.getAppContext());
        List<Web> webs = dao.getAllWebs();
        // The loop below indexes this array with i from 0 to 1, so for each store, orders are
        // queued before products.
        String[] types = {"orders", "products"};
        for(int z = 0; z < webs.size(); z++) {

            Web tmp_webobject = webs.get(z);
            String webname = tmp_webobject.getWebname();
            String webck = tmp_webobject.getWebck();
            String webcs = tmp_webobject.getWebcs();
            String weburl = tmp_webobject.getWeburl();
            // Each of these four lookups that gets an answer calls insertWeb with the same shared
            // Web object, so whichever answers last writes a record holding every field set by then.
            getCurrency(tmp_webobject, weburl, webck, webcs);
            getStoreDecimals(tmp_webobject, weburl, webck, webcs);
            getStoreSeparator(tmp_webobject, weburl, webck, webcs);
            getStoreTisic(tmp_webobject, weburl, webck, webcs);
            for (int i = 0; i < 2; i++) {
                String tag = types[i];
                // Order paging comes from text values stored on the Web record; they are parsed
                // later, in iteratePerResponsePages and getJSONArrayPage.
                String itemsperpage = tmp_webobject.getItemsPerPage(tag);
                String pages = tmp_webobject.getPages(tag);
                // Products ignore the stored values: a single page of 100 items is requested, so
                // at most 100 products are fetched per run.
                if (tag.equals("products")) {
                    pages = "1";
                    itemsperpage = "100";
                }
                iteratePerResponsePages(tmp_webobject, tag, webname, pages, weburl, webck, webcs, itemsperpage);
            }
        }
    }

    /**
     * Queues one trashed-orders request per stored store; local rows are deleted later, in
     * processTrashedOrders, when each answer arrives.
     */
    public void preDelete() {
        WebDAO dao = General_Context.getInstance().getRoomDatabase().webDAO();
        List<Web> webs = dao.getAllWebs();
        for(int z = 0; z < webs.size(); z++) {
            Web tmp_webobject = webs.get(z);
            String webck = tmp_webobject.getWebck();
            String webcs = tmp_webobject.getWebcs();
            String weburl = tmp_webobject.getWeburl();
            getTrashedOrders(tmp_webobject, weburl, webck, webcs);
        }

    }

    private void getTrashedOrders(final Web master_web, String weburl, String webck, String webcs) {
        // Asks for orders whose status is trash; if the request fails, the empty error handler
        // runs and nothing is deleted for that store on this run.
        String url = RestApi_Order.getOrdersByStatusCompleteUrl(weburl, webck, webcs, "trash");
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                (Request.Method.GET, url, null, response -> {
                    processTrashedOrders(response, master_web);
                }, error -> {
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers come from the same Web record the URL was built from.
                return General_Connection.getVolleyHeaders(master_web);
            }
        };
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PREDOWNLOAD");
    }

    /**
     * Deletes each local order row whose id appears in the trashed list, looking in the per-store
     * orders table. An empty array deletes nothing. An element that is malformed or has no "id"
     * raises JSONException, which skips only that element.
     */
    private void processTrashedOrders(final JSONArray jsonArray, final Web master_web) {
        String webname = master_web.getWebname();
        Database_SQLite dbsql = Database_SQLite.getInstance(General_Context.getAppContext());
        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();
        String tag = "orders";
        String tmp_tableorders = Database_SQLite_Aux.getCorrectDbTableName(webname, tag);
        for (int j = 0; j < jsonArray.length(); j++) {
            try {
                JSONObject object;
                object = jsonArray.getJSONObject(j);
                // toString turns a numeric id such as 42 into the text "42", the form passed to
                // the row lookup and the delete.
                String trashedid = object.get("id").toString();
                // Checking first means ids that were never stored on the device are skipped
                // without a delete call.
                if(dbsql.isDbRowExists(trashedid, tmp_tableorders)) {
                    dbsql.deleteDbRow(db, trashedid, tmp_tableorders);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the store currency setting and saves it on the shared Web record through
     * Webs_Aux.insertWeb.
     */
    void getCurrency(final Web master_web, String weburl, String webck, String webcs) {
        String url = RestApi_Settings.getStoreCurrencyCompleteUrl(weburl, webck, webcs);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null,
                        response -> {
                            // A missing "value" key stores an empty currency; a network error
                            // keeps the stored one.
                            try {
                                String storecurrency = response.get("value").toString();
                                master_web.setReportsCurrency(storecurrency);
                                Webs_Aux.insertWeb(master_web);
                            } catch (JSONException e) {
                                master_web.setReportsCurrency("");
                                Webs_Aux.insertWeb(master_web);
                            }
                        }, error -> {
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(master_web);
            }
        };
        General_Context.getInstance().addToRequestQueue(jsonObjectRequest, "PREDOWNLOAD");
    }

    void getStoreDecimals(final Web master_web, String weburl, String webck, String webcs) {
        String url = RestApi_Settings.getStoreDecimalsCompleteUrl(weburl, webck, webcs);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null,
                        response -> {
                            // Same pattern as getCurrency: the store setting's "value" is saved on
                            // success and "" when it is missing.
                            try {
                                String storecurrency = response.get("value").toString();
                                master_web.setWebDecimalas(storecurrency);
                                Webs_Aux.insertWeb(master_web);
                            } catch (JSONException e) {
                                master_web.setWebDecimalas("");
                                Webs_Aux.insertWeb(master_web);
                            }
                        }, error -> {
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(master_web);
            }
        };
        General_Context.getInstance().addToRequestQueue(jsonObjectRequest, "PREDOWNLOAD");
    }

    /**
     * Fetches the separator setting into setWebSeparator, handling a missing value the same way
     * getCurrency does.
     */
    void getStoreSeparator(final Web master_web, String weburl, String webck, String webcs) {
        String url = RestApi_Settings.getStoreSeparatorCompleteUrl(weburl, webck, webcs);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null,
                        response -> {
                            try {
                                String storecurrency = response.get("value").toString();
                                master_web.setWebSeparator(storecurrency);
                                Webs_Aux.insertWeb(master_web);
                            } catch (JSONException e) {
                                master_web.setWebSeparator("");
                                Webs_Aux.insertWeb(master_web);
                            }
                        }, error -> {
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(master_web);
            }
        };
        General_Context.getInstance().addToRequestQueue(jsonObjectRequest, "PREDOWNLOAD");
    }

    /**
     * Fetches the setting addressed by getStoreTisicCompleteUrl into setWebTisic, handling a
     * missing value the same way getCurrency does.
     */
    void getStoreTisic(final Web master_web, String weburl, String webck, String webcs) {
        String url = RestApi_Settings.getStoreTisicCompleteUrl(weburl, webck, webcs);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null,
                        response -> {
                            try {
                                String storecurrency = response.get("value").toString();
                                master_web.setWebTisic(storecurrency);
                                Webs_Aux.insertWeb(master_web);
                            } catch (JSONException e) {
                                master_web.setWebTisic("");
                                Webs_Aux.insertWeb(master_web);
                            }
                        }, error -> {
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(master_web);
            }
        };
        General_Context.getInstance().addToRequestQueue(jsonObjectRequest, "PREDOWNLOAD");
    }



    /**
     * Queues one request per page, numbered from 1 up to the parsed page count inclusive. With
     * "3", pages 1, 2 and 3 are requested; with "0" or a negative number, no request is made.
     */
    void iteratePerResponsePages(final Web master_web, String tag, String webname, String pages, String weburl, String webck, String webcs, String itemsperpage) {
        int calculatedNumberOfPages;
        try {
            calculatedNumberOfPages = Integer.parseInt(pages);
        } catch (Exception e) {
            e.printStackTrace();
            calculatedNumberOfPages = 1;
        }
        for (int i = 1; i < calculatedNumberOfPages + 1; i++) {
            getJSONArrayPage(master_web, i, tag, webname, weburl, webck, webcs, itemsperpage);
        }
    }

    void getJSONArrayPage(final Web master_web, final int page, final String tag, final String webname, String weburl, String webck, String webcs, String itemsperpage) {
        // itemsperpage is read as a double and truncated, so "100" and "100.0" both give 100 and
        // "25.9" gives 25; it must hold numeric text. Items are requested with "modified" as the
        // sort key.
        String url = RestApi_Universal.getAllItemsCompleteUrl(weburl, (int) Double.parseDouble(itemsperpage), page, "modified", webck, webcs, tag);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                (url, response -> {
                    executeBackground(response, tag, webname);
                }, error -> {
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(master_web);
            }
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                // Volley calls this on its background thread before the success listener runs. The
                // raw response, headers included, therefore reaches getWebTotalItems before the
                // body is turned into a JSONArray.
                Tabs_ProcessData.getWebTotalItems(response, tag, master_web);
                return super.parseNetworkResponse(response);
            }

        };
        // Each request gets a fresh policy: a 7500 ms timeout and one retry.
        jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyTabPreDownload());
        // This tag includes the store name, while the settings and trash requests all share the
        // plain "PREDOWNLOAD" tag.
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PREDOWNLOAD" + webname);
    }

    /**
     * Moves the database write off the main thread, where Volley delivers responses. Each page
     * starts its own new thread, so pages of one store may be written at the same time.
     */
    void executeBackground(final JSONArray jsonArray, final String tag, final String webname) {
        new Thread(() -> {
            // JSONArray to DB
            if(tag.equals("orders")) {
                Orders_ProcessData.orderJsonToDb(jsonArray, webname, Database_SQLite_Aux.getCorrectDbTableName(webname, "orders"), false);
            } else {
                Tabs_ProcessData.itemJsonToDb(jsonArray, Database_SQLite_Aux.getCorrectDbTableName(webname, tag), webname, tag, false);
            }
            // Update last predownload milisecond string
            SharedPreferences sharedPref = General_Context.getAppContext().getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
            // Written after every page, so the stored time marks the last page that finished, not
            // the end of the whole run; apply saves in the background.
            sharedPref.edit().putLong("last_pre_download_" + webname, System.currentTimeMillis()).apply();
        }).start();
    }

}
