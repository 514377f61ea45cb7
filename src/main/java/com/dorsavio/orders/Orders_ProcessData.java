/*
 * Turns each downloaded order JSON object into a flat map of column names to strings and stores it
 * through Database_SQLite, inserting orders whose id is not saved yet and updating the others.
 * Both entry points first load one web's saved ids and statuses as two parallel lists, then walk
 * the JSON array and pass every order through getOrderJSONdata before the database call. Nested
 * arrays such as line items are flattened into single columns whose values are joined with "%%".
 * orderJsonToDb only reports whether anything changed, while orderJsonToDbFromWorker returns
 * per-order summaries that the caller can turn into notifications.
 */
package com.dorsavio.orders;

import android.database.sqlite.SQLiteDatabase;

import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Time;
import com.dorsavio.webs.Webs_Aux;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringJoiner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Orders_ProcessData {

    /**
     * Builds one database row from an order object in this order: whitelisted top-level fields,
     * fixed bookkeeping fields, billing fields, prefixed shipping fields, then the flattened line
     * arrays and the order-number meta entry. It throws JSONException when billing, shipping,
     * coupon_lines, line_items, shipping_lines, fee_lines or meta_data is missing or has the wrong
     * type, because each of these is read with a get method rather than an opt method.
     */
    public static HashMap<String, String> getOrderJSONdata(JSONObject jsonObejct, String webname) throws JSONException {
        HashMap<String, String> hsh = new HashMap<>();

        Iterator<String> iteratorObjects = jsonObejct.keys();
        while (iteratorObjects.hasNext()){
            String key = iteratorObjects.next();

            // Only keys listed in Order_Details.ORDER_COLUMNS are copied, so unknown API fields
            // never reach the insert, and every value is stored in its toString form, so a nested
            // value becomes JSON text.
            if (Arrays.asList(Order_Details.ORDER_COLUMNS).contains(key)){
                switch (key){
                    case "date_modified":
                    case "date_created":
                        // Both timestamps are converted by General_Time.getDateTimeForDB instead
                        // of being copied verbatim like the other whitelisted fields.
                        hsh.put(key, General_Time.getDateTimeForDB(jsonObejct.get(key).toString()));
                        break;
                    default:
                        hsh.put(key, jsonObejct.get(key).toString());
                }

            }
        }

        // After this line the map always holds currency_symbol, as an empty string when the API
        // left it out.
        if (!hsh.containsKey("currency_symbol"))
            hsh.put("currency_symbol", "");

        // These fixed fields are put after the JSON loop, so they overwrite any same-named field
        // from the order, and status_update and neworder are always "1" for a freshly mapped
        // order.
        hsh.put("last_download", General_Time.getDateTimeForDBFromCurrent(General_Time.getCurrentDate()));
        hsh.put("webname", webname);
        hsh.put("status_update", "1");
        hsh.put("neworder", "1");

        // Webs_Aux.getWeb has to find a web for webname, because getWebTitle is called on its
        // result with no check.
        hsh.put("webtitle", Webs_Aux.getWeb(webname).getWebTitle());

        // Billing fields keep their API names as column names, while the shipping loop below adds
        // a "shipping_" prefix before the whitelist check, so a shipping "city" field is stored as
        // shipping_city.
        Iterator<String> iteratorObjectsBilling = jsonObejct.getJSONObject("billing").keys();
        while (iteratorObjectsBilling.hasNext()){
            String key = iteratorObjectsBilling.next();
            if (Arrays.asList(Order_Details.ORDER_COLUMNS_BILLING).contains(key)){
                hsh.put(key, jsonObejct.getJSONObject("billing").get(key).toString());
            }
        }

        Iterator<String> iteratorObjectsShipping = jsonObejct.getJSONObject("shipping").keys();
        while (iteratorObjectsShipping.hasNext()){
            String key = iteratorObjectsShipping.next();
            if (Arrays.asList(Order_Details.ORDER_COLUMNS_SHIPPING).contains("shipping_"+key)){
                hsh.put("shipping_"+key, jsonObejct.getJSONObject("shipping").get(key).toString());
            }
        }

        //Coupon lines
        StringJoiner stringJoiner_code = new StringJoiner("%%");
        StringJoiner stringJoiner_discount = new StringJoiner("%%");
        // Each replace call strips a prefix to get the JSON field name, e.g. "item_name" reads
        // "name". The coupon strings contain no "coupon_" prefix, so the fields read and the keys
        // stored are plain "code" and "discount". Two coupons A1 and B2 give a code value of
        // "A1%%B2", and no coupons give an empty string.
        for (int j = 0; j < jsonObejct.getJSONArray("coupon_lines").length(); j++) {
            stringJoiner_code.add(jsonObejct.getJSONArray("coupon_lines").getJSONObject(j).get("code".replace("coupon_", "")).toString());
            stringJoiner_discount.add(jsonObejct.getJSONArray("coupon_lines").getJSONObject(j).get("discount".replace("coupon_", "")).toString());
        }
        hsh.put("code".replace("coupon_", ""), stringJoiner_code.toString());
        hsh.put("discount", stringJoiner_discount.toString());

        //Line items
        StringJoiner stringJoiner_name = new StringJoiner("%%");
        StringJoiner stringJoiner_subtotal = new StringJoiner("%%");
        StringJoiner stringJoiner_quantity = new StringJoiner("%%");
        StringJoiner stringJoiner_product_id = new StringJoiner("%%");
        StringJoiner stringJoiner_variation_id = new StringJoiner("%%");
        // The five joiners are filled in one loop, so position k in every joined column belongs to
        // the same line item; e.g. two items with quantities 1 and 3 give item_quantity "1%%3" and
        // their names in the same order in item_name.
        for (int j = 0; j < jsonObejct.getJSONArray("line_items").length(); j++) {
            stringJoiner_name.add(jsonObejct.getJSONArray("line_items").getJSONObject(j).get("item_name".replace("item_", "")).toString());
            stringJoiner_subtotal.add(jsonObejct.getJSONArray("line_items").getJSONObject(j).get("item_subtotal".replace("item_", "")).toString());
            stringJoiner_quantity.add(jsonObejct.getJSONArray("line_items").getJSONObject(j).get("item_quantity".replace("item_", "")).toString());
            stringJoiner_product_id.add(jsonObejct.getJSONArray("line_items").getJSONObject(j).get("item_product_id".replace("item_", "")).toString());
            stringJoiner_variation_id.add(jsonObejct.getJSONArray("line_items").getJSONObject(j).get("item_variation_id".replace("item_", "")).toString());
        }
        hsh.put("item_subtotal", stringJoiner_subtotal.toString());
        hsh.put("item_name", stringJoiner_name.toString());
        hsh.put("item_quantity", stringJoiner_quantity.toString());
        hsh.put("item_product_id", stringJoiner_product_id.toString());
        hsh.put("item_variation_id", stringJoiner_variation_id.toString());


        //Shipping lines
        StringJoiner stringJoiner_shippingline_method_title = new StringJoiner("%%");
        StringJoiner stringJoiner_shippingline_total = new StringJoiner("%%");
        // Shipping lines use the same positional join, reading method_title and total from each
        // entry into shippingline_method_title and shippingline_total.
        for (int j = 0; j < jsonObejct.getJSONArray("shipping_lines").length(); j++) {
            stringJoiner_shippingline_method_title.add(jsonObejct.getJSONArray("shipping_lines").getJSONObject(j).get("shippingline_method_title".replace("shippingline_", "")).toString());
            stringJoiner_shippingline_total.add(jsonObejct.getJSONArray("shipping_lines").getJSONObject(j).get("shippingline_total".replace("shippingline_", "")).toString());
        }
        hsh.put("shippingline_total", stringJoiner_shippingline_total.toString());
        hsh.put("shippingline_method_title", stringJoiner_shippingline_method_title.toString());

        //Fee lines, if any
        if (jsonObejct.getJSONArray("fee_lines").length()>0){
            // Fee columns are only put when at least one fee line exists, so an order without fees
            // has no feelines_name or feelines_total key at all, while the other line groups get
            // empty strings.
            StringJoiner stringJoiner_feelines_name = new StringJoiner("%%");
            StringJoiner stringJoiner_feelines_total = new StringJoiner("%%");
            for (int j = 0; j < jsonObejct.getJSONArray("fee_lines").length(); j++) {
                stringJoiner_feelines_name.add(jsonObejct.getJSONArray("fee_lines").getJSONObject(j).get("feelines_name".replace("feelines_", "")).toString());
                stringJoiner_feelines_total.add(jsonObejct.getJSONArray("fee_lines").getJSONObject(j).get("feelines_total".replace("feelines_", "")).toString());
            }
            hsh.put("feelines_name", stringJoiner_feelines_name.toString());
            hsh.put("feelines_total", stringJoiner_feelines_total.toString());
        }

        //Adding the order number
        if (jsonObejct.getJSONArray("meta_data").length()>0) {
            for (int j = 0; j < jsonObejct.getJSONArray("meta_data").length(); j++) {
                // Stops at the first meta_data entry whose key equals "_order_number"; entries
                // with no key are skipped, and without a match the map gets no _order_number key.
                if (jsonObejct.getJSONArray("meta_data").getJSONObject(j).has("key") && jsonObejct.getJSONArray("meta_data").getJSONObject(j).get("key").equals("_order_number")) {
                    hsh.put("_order_number", jsonObejct.getJSONArray("meta_data").getJSONObject(j).get("value").toString());
                    break;
                }
            }
        }
        return hsh;

    }

    //Inserts new orders and updates existing ones in the database
    public static boolean orderJsonToDb(JSONArray jsonArray, String webname, String table, boolean neworderOverrride){

        // Returns true when any insert or update reports a change, or when any saved order's
        // status differs from the downloaded one. It writes to the table passed in, and it indexes
        // the saved-order result with no null or size check, so getSavedOrders must return both
        // the id list and the status list here.
        Database_SQLite database_sqlite = Database_SQLite.getInstance(General_Context.getAppContext());
        SQLiteDatabase sqLiteDatabase  = General_Context.getInstance().sqLiteDatabase();

        //Retrieve order info
        List<List<String>> dbRows = database_sqlite.getSavedOrders(sqLiteDatabase, webname);

        // Index 0 holds the saved ids and index 1 their statuses in the same order; the status
        // lookup below depends on this through indexOf.
        List<String> oldOrdersID = dbRows.get(0);
        List<String> oldOrdersStatus = dbRows.get(1);

        boolean newOrders = false;

        for (int i=0; i < jsonArray.length(); i++) {
            try {

                String id = jsonArray.getJSONObject(i).get("id").toString();

                    // The non-short-circuit | still evaluates contains, and when neworderOverrride
                    // is true every order takes the insert path, saved or not.
                    if (!oldOrdersID.contains(id)|neworderOverrride) { //New order

                        // The |= keeps newOrders true once any earlier row has reported success.
                        newOrders |= database_sqlite.insertDbRow(Orders_ProcessData.getOrderJSONdata(jsonArray.getJSONObject(i), webname), table, sqLiteDatabase);
                    }else { //Existing order

                            String status = jsonArray.getJSONObject(i).get("status").toString();
                            // A status that differs from the saved one always counts as a change,
                            // whatever updateOrderStatus does; otherwise only updateOrder's return
                            // value decides.
                            if (!oldOrdersStatus.get(oldOrdersID.indexOf(id)).equals(status)) { //Status changed
                                database_sqlite.updateOrderStatus(sqLiteDatabase, Orders_ProcessData.getOrderJSONdata(jsonArray.getJSONObject(i), webname), table);
                                newOrders = true;
                            } else{ //Update database data
                                newOrders |= database_sqlite.updateOrder(sqLiteDatabase, Orders_ProcessData.getOrderJSONdata(jsonArray.getJSONObject(i), webname), table);
                            }
                }

            } catch (JSONException e) {
                // A JSON error, including one thrown inside getOrderJSONdata, only skips this
                // order, and the rest of the array is still processed.
                e.printStackTrace();
            }
        }
        return newOrders;
    }

    /**
     * Resolves the orders table itself and treats a null or empty saved-order result as no saved
     * orders. It returns two lists: index 0 has one map per inserted order with neworderid,
     * newordernumber and neworderprice, and index 1 has one map per status change with
     * newStatusId, newStatusnumber and newStatusStatus. An order whose status is unchanged is
     * updated but appears in neither list.
     */
    public static List<List<HashMap<String, String>>> orderJsonToDbFromWorker(JSONArray jsonArray, String webname){

        Database_SQLite database_sqlite = Database_SQLite.getInstance(General_Context.getAppContext());
        SQLiteDatabase sqLiteDatabase  = General_Context.getInstance().sqLiteDatabase();

        //Retrieve order info
        List<List<String>> oldOrders = database_sqlite.getSavedOrders(sqLiteDatabase, webname);
        List<String> oldOrdersID = new ArrayList<>();
        List<String> oldOrdersStatus = new ArrayList<>();

        // With no saved orders both lists stay empty, so every downloaded order takes the insert
        // path.
        if (oldOrders!=null && oldOrders.size()>0) {
           oldOrdersID = oldOrders.get(0);
           oldOrdersStatus = oldOrders.get(1);
        }

        String table = Database_SQLite_Aux.getCorrectDbTableName(webname, "orders");

        List<HashMap<String, String>> listNewOrders = new ArrayList<>();
        List<HashMap<String, String>> listNewOrderStatus = new ArrayList<>();
        List<List<HashMap<String, String>>> bothOrders = new ArrayList<>();

        for (int i=0; i < jsonArray.length(); i++) {
            try {
                String id;
                String number;

                    id = jsonArray.getJSONObject(i).get("id").toString();
                    // number is read before branching, so an order without it throws here and is
                    // skipped, even if it would only have been updated.
                    number = jsonArray.getJSONObject(i).get("number").toString();

                    if (oldOrdersID==null || !oldOrdersID.contains(id)) { //New order

                        database_sqlite.insertDbRow(Orders_ProcessData.getOrderJSONdata(jsonArray.getJSONObject(i), webname), table, sqLiteDatabase);


                        //Generate list data
                        String value = jsonArray.getJSONObject(i).get("total").toString();
                        String currency = jsonArray.getJSONObject(i).get("currency").toString();
                        // An absent currency_symbol reads as an empty string, as in the mapper.
                        String currency_symbol = jsonArray.getJSONObject(i).optString("currency_symbol");
                        // The price is formatted with this web's decimals, separator and thousand
                        // settings from General_Aux, together with the order's currency code and
                        // symbol.
                        String decimals = General_Aux.get_decimals(webname);
                        char thousand = General_Aux.get_thousand(webname);
                        char separator = General_Aux.get_separator(webname);
                        value = General_Aux.getValueWithCurrency(currency, value, currency_symbol, General_Aux.get_number_format(decimals, separator, thousand));

                        HashMap<String, String> newinfo = new HashMap<>();
                        try {
                            newinfo.put("neworderid", id);
                            newinfo.put("newordernumber", number);
                            newinfo.put("neworderprice", value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        listNewOrders.add(newinfo);
                    }else { //Existing order.
                        String status;

                            status = jsonArray.getJSONObject(i).get("status").toString();
                            // A null status list treats every known order as changed; otherwise
                            // the saved status at the id's index is compared with the downloaded
                            // status.
                            if (oldOrdersStatus==null || !oldOrdersStatus.get(oldOrdersID.indexOf(id)).equals(status)) { //Status changed
                               // The reported status is the value updateOrderStatus returns, not
                               // the raw status read from the JSON.
                               String changedStatus = database_sqlite.updateOrderStatus(sqLiteDatabase, Orders_ProcessData.getOrderJSONdata(jsonArray.getJSONObject(i), webname), table);

                               HashMap<String, String> newStatusInfo = new HashMap<>();
                                try {
                                    newStatusInfo.put("newStatusId", id);
                                    newStatusInfo.put("newStatusnumber", number);
                                    newStatusInfo.put("newStatusStatus", changedStatus);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                listNewOrderStatus.add(newStatusInfo);

                            } else{ //Update database data
                                database_sqlite.updateOrder(sqLiteDatabase, Orders_ProcessData.getOrderJSONdata(jsonArray.getJSONObject(i), webname), table);
                        }
                    }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The order of these two adds is what callers read: get(0) is new orders and get(1) is
        // status changes.
        bothOrders.add(listNewOrders);
        bothOrders.add(listNewOrderStatus);

        return bothOrders;
    }
}
