/*
 * Turns JSON arrays from the site's REST responses into local database rows and records item
 * totals. getItemJSONdata passes one JSON object to the parser for its kind. itemJsonToDb walks an
 * array and either inserts or updates each item through that parser. getWebTotalItems reads the
 * total-count header, stamps the current date on the web record for the kind and saves the record.
 */
package com.dorsavio.ui;

import android.database.sqlite.SQLiteDatabase;

import com.android.volley.NetworkResponse;
import com.dorsavio.coupons.Coupons_ProcessData;
import com.dorsavio.customers.Customers_ProcessData;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Time;
import com.dorsavio.products.Products_ProcessData;
import com.dorsavio.reviews.Reviews_ProcessData;
import com.dorsavio.webs.Webs_Aux;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*  Processing data  */

public class Tabs_ProcessData {

    /*  Parse one item according to its tab  */

    public static HashMap<String, String> getItemJSONdata(JSONObject jsonObject, String[] coulmnsList, String detailTag) throws JSONException {
        // "orders" and any unknown tag return null.
        switch (detailTag){
            case "products": return Products_ProcessData.getProductJSONdata(jsonObject, coulmnsList);
            case "coupons": return Coupons_ProcessData.getCouponJSONdata(jsonObject, coulmnsList);
            case "reviews": return Reviews_ProcessData.getReviewJSONdata(jsonObject, coulmnsList);
            case "customers": return Customers_ProcessData.getCustomerJSONdata(jsonObject, coulmnsList);
            default: return null;
        }
    }

    /*  Save data from Json to Db - multiple items  */

    public static boolean itemJsonToDb(JSONArray jsonArray, String tempTable, String webName, String detailTag, boolean forSearch) {
        Database_SQLite database_s = Database_SQLite.getInstance(General_Context.getAppContext());
        SQLiteDatabase database = General_Context.getInstance().sqLiteDatabase();
        // The ids of already saved items are loaded once before the loop, so items inserted during
        // the loop are not added to this list.
        List<String> dbLoadedItems = database_s.getDbSavedItems(database, webName, detailTag);
        boolean inserted = false;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // The non-short-circuit | evaluates both sides. With forSearch the item is always
                // inserted; otherwise an item with id 17 that is already saved is updated and a
                // new one is inserted.
                if (!dbLoadedItems.contains(jsonArray.getJSONObject(i).get("id").toString()) | forSearch)
                    inserted = database_s.insertDbRow(getItemJSONdata(jsonArray.getJSONObject(i), database_s.getColumnsList(tempTable), detailTag), tempTable, database);
                else
                    inserted = database_s.updateDbRow(database, getItemJSONdata(jsonArray.getJSONObject(i), database_s.getColumnsList(tempTable), detailTag), tempTable, detailTag);
            } catch (JSONException e) {
                // A malformed element is skipped and the loop goes on.
                e.printStackTrace();
            }
        }
        // Reflects only the last element's insert or update, and an empty array gives false.
        return inserted;
    }

    /*  Get Total items and last change - online data */

    public static String getWebTotalItems(NetworkResponse response, String detailTag, Web foundedWeb ) {
        // A missing header counts as "0", and a non-numeric value makes parseInt throw.
        String webTotalItems = response.headers.get("X-WP-Total");
        Web web = foundedWeb;
        if (webTotalItems == null) webTotalItems = "0";
        web.setItemsLastUpdate(General_Time.getCurrentDate(), detailTag);
        web.setTotalItemsOnWeb(Integer.parseInt(webTotalItems),detailTag);
        // Fetching orders also marks the web record as having had its orders checked.
        if (detailTag.equals("orders")) web.setOrdersChecked("checked");
        // Saves the updated date, total and any orders flag onto the web record.
        Webs_Aux.insertWeb (web);
        return webTotalItems;
    }
}
