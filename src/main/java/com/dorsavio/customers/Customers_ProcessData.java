package com.dorsavio.customers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts REST customer JSON into the flat key map used for the database and the dialog.
 */
public class Customers_ProcessData {

    //Flattens a customer JsonObject into a map of column values
    public static HashMap<String, String> getCustomerJSONdata(JSONObject jsonObject, String[] columnsList) throws JSONException {
        HashMap <String,String>itemResult = new HashMap<>();

        for (String column : Customer_Details.CUSTOMER_COLUMNS_GENERAL) {
            try {
                itemResult.put(column, jsonObject.get(column).toString());
            } catch (JSONException e) {
                continue;
            }
        }

        //billing fields
        Iterator<String> iter = jsonObject.getJSONObject("billing").keys();
        while (iter.hasNext()) {
            String key = iter.next();
            //select only values you want to put into database
            if (Arrays.asList(Customer_Details.CUSTOMER_COLUMNS_BILLING).contains("billing_"+key)) {
                itemResult.put("billing_"+key, jsonObject.getJSONObject("billing").get(key).toString());
            }
        }

        //shipping fields
        Iterator<String> iter2 = jsonObject.getJSONObject("shipping").keys();
        while (iter2.hasNext()) {
            String key = iter2.next();
            //select only values you want to put into database
            if (Arrays.asList(Customer_Details.CUSTOMER_COLUMNS_SHIPPING).contains("shipping_" + key)) {
                itemResult.put("shipping_" + key, jsonObject.getJSONObject("shipping").get(key).toString());
            }
        }

        return itemResult;
    }


}
