/*
 * Flattens one coupon JSON object into a map of strings for the requested columns, converting the
 * two date fields through General_Time and turning the five array fields into strings joined with
 * %%.
 */
package com.dorsavio.coupons;

import com.dorsavio.general.General_Time;

import java.util.HashMap;
import java.util.StringJoiner;

import org.json.JSONException;
import org.json.JSONObject;

public class Coupons_ProcessData {

/*
	Returns a hashmap with the coupon data, joining the list fields with %%
 */
	public static HashMap<String, String> getCouponJSONdata(JSONObject jsonObject, String[] columnsList) throws JSONException {
		HashMap<String, String> coupondData = new HashMap<>();
		String temp;

		// A column missing from the JSON throws JSONException, which is swallowed, so that key is
		// simply left out of the map.
		for (String aColumnsList : columnsList) {
			try {
				switch (aColumnsList) {
					// Both date columns are stored in the form General_Time.getDateTimeForDB
					// returns, not as sent.
					case "date_modified":
					case "date_expires":
						coupondData.put(aColumnsList, General_Time.getDateTimeForDB(jsonObject.get(aColumnsList).toString()));
						break;
					default:
						coupondData.put(aColumnsList, jsonObject.get(aColumnsList).toString());
						break;
				}
			} catch (JSONException ignored) {
			}
		}

		// Process product_ids
		StringJoiner tempCategories = new StringJoiner("%%");
		// The five array fields are always read and put, whatever columnsList holds, replacing any
		// raw value stored above; a missing array, unlike a missing column, throws out of the
		// method. For product_ids [12, 34] the stored value is "12%%34", and an empty array gives
		// an empty string.
		for (int i = 0; i < (jsonObject.getJSONArray(Coupon_Details.COUPON_PRODUCT_IDS).length()); i++) {
			tempCategories.add(jsonObject.getJSONArray(Coupon_Details.COUPON_PRODUCT_IDS).get(i).toString());
		}

		// Get the full joined string
		temp = tempCategories.toString();
		coupondData.put(Coupon_Details.COUPON_PRODUCT_IDS, temp);

		// Process excluded_product_ids
		tempCategories = new StringJoiner("%%");
		for (int i = 0; i < (jsonObject.getJSONArray(Coupon_Details.COUPON_EXCLUDED_PRODUCT_IDS).length()); i++) {
			tempCategories.add(jsonObject.getJSONArray(Coupon_Details.COUPON_EXCLUDED_PRODUCT_IDS).get(i).toString());
		}

		// Get the full joined string
		temp = tempCategories.toString();
		coupondData.put(Coupon_Details.COUPON_EXCLUDED_PRODUCT_IDS, temp);

		// Process product_categories
		tempCategories = new StringJoiner("%%");
		for (int i = 0; i < (jsonObject.getJSONArray(Coupon_Details.COUPON_PRODUCT_CATEGORIES).length()); i++) {
			tempCategories.add(jsonObject.getJSONArray(Coupon_Details.COUPON_PRODUCT_CATEGORIES).get(i).toString());
		}

		// Get the full string with categories
		temp = tempCategories.toString();
		coupondData.put(Coupon_Details.COUPON_PRODUCT_CATEGORIES, temp);

		// Process excluded_product_categories
		tempCategories = new StringJoiner("%%");
		for (int i = 0; i < (jsonObject.getJSONArray(Coupon_Details.COUPON_EXCLUDED_PRODUCT_CATEGORIES).length()); i++) {
			tempCategories.add(jsonObject.getJSONArray(Coupon_Details.COUPON_EXCLUDED_PRODUCT_CATEGORIES).get(i).toString());
		}

		// Get the full string with categories
		temp = tempCategories.toString();
		coupondData.put(Coupon_Details.COUPON_EXCLUDED_PRODUCT_CATEGORIES, temp);

		// Process email_restrictions
		tempCategories = new StringJoiner("%%");
		for (int i = 0; i < (jsonObject.getJSONArray(Coupon_Details.COUPON_EMAIL_RESTRICITONS).length()); i++) {
			tempCategories.add(jsonObject.getJSONArray(Coupon_Details.COUPON_EMAIL_RESTRICITONS).get(i).toString());
		}

		// Get the full joined string
		temp = tempCategories.toString();
		coupondData.put(Coupon_Details.COUPON_EMAIL_RESTRICITONS, temp);

		// The map can hold keys beyond columnsList, namely the five joined array fields.
		return coupondData;
	}

}
