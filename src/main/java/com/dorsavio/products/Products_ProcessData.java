/*
 * Flattens one product JSON object into a column-to-string map for a table row. It first copies
 * each requested column found at the top level of the JSON, using toString. It then adds derived
 * columns: one image URL, the three dimensions, and category, tag and variation lists each joined
 * with "%%". A missing column is skipped silently, but a missing "dimensions" object or a
 * malformed category, tag or variation entry throws JSONException to the caller.
 */
package com.dorsavio.products;

import static com.dorsavio.products.Product_Details.PRODUCT_ATTR;
import static com.dorsavio.products.Product_Details.PRODUCT_CATEGORIES;
import static com.dorsavio.products.Product_Details.PRODUCT_CAT_ID;
import static com.dorsavio.products.Product_Details.PRODUCT_CAT_NAME;
import static com.dorsavio.products.Product_Details.PRODUCT_CAT_SLUG;
import static com.dorsavio.products.Product_Details.PRODUCT_HEIGHT;
import static com.dorsavio.products.Product_Details.PRODUCT_ID;
import static com.dorsavio.products.Product_Details.PRODUCT_IMAGE;
import static com.dorsavio.products.Product_Details.PRODUCT_IMAGES_SRC;
import static com.dorsavio.products.Product_Details.PRODUCT_IS_VARIATION;
import static com.dorsavio.products.Product_Details.PRODUCT_LEN;
import static com.dorsavio.products.Product_Details.PRODUCT_TAGS;
import static com.dorsavio.products.Product_Details.PRODUCT_TAG_ID;
import static com.dorsavio.products.Product_Details.PRODUCT_TAG_NAME;
import static com.dorsavio.products.Product_Details.PRODUCT_TAG_SLUG;
import static com.dorsavio.products.Product_Details.PRODUCT_VARIANTS;
import static com.dorsavio.products.Product_Details.PRODUCT_WIDTH;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.HashMap;
import java.util.StringJoiner;

import org.json.JSONException;
import org.json.JSONObject;

public class Products_ProcessData {

    /*
    below sections goes through json data and saves the info to Hashmap
    this hashmap is sent to DB to be saved into the table
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static HashMap<String, String> getProductJSONdata(JSONObject jsonObject, String[] COLUMNS_IN_TABLE) throws JSONException {
        // Values are strings, so a JSON null is stored as the text "null", which is what the
        // adapters test for.
        HashMap<String, String> map = new HashMap<>();

        //add for all columns
        for (String col : COLUMNS_IN_TABLE) {
            try {
                // The id and attributes branches fetch the same key as the default branch would.
                // attributes keeps its whole JSON text, and isvar is forced to "false" whatever
                // the JSON holds.
                if (PRODUCT_ID.equals(col)) {
                    map.put(col, jsonObject.get(PRODUCT_ID).toString());
                } else if (PRODUCT_IS_VARIATION.equals(col)) {
                    map.put(col, String.valueOf(false));
                } else if (PRODUCT_ATTR.equals(col)) {
                    map.put(col, jsonObject.get(PRODUCT_ATTR).toString());
                } else {
                    // A key that is absent from the JSON throws JSONException, which is caught, so
                    // the column gets no map entry at all rather than an empty string.
                    map.put(col, jsonObject.get(col).toString());
                }
            } catch (JSONException ignore) {

            }
        }

        //scan images
        StringJoiner imagesStringJoiner = new StringJoiner("%%");
        try {
            // Only the first image's "src" is kept, even when there are more. If "images" is
            // missing or lacks that field, control moves to the fallback in the catch block.
            if (jsonObject.getJSONArray("images").length() > 0) {
                imagesStringJoiner.add(jsonObject.getJSONArray("images").getJSONObject(0).get(PRODUCT_IMAGES_SRC.replace("product_images_", "")).toString());
            }
        } catch (Exception e) {
            // The fallback reads "src" from a single "image" object and skips it when its text is
            // "null". If "image" is also missing, the JSONException thrown here leaves the method
            // after the finally block runs, and the caller gets no map.
            if (!jsonObject.get(PRODUCT_IMAGE).toString().equals("null")) {
                if (jsonObject.getJSONObject(PRODUCT_IMAGE).length() > 0) {
                    imagesStringJoiner.add(jsonObject.getJSONObject(PRODUCT_IMAGE).get("src").toString());
                }
            }
        } finally {
            // Stores the joined URL, or an empty string when no image was found.
            map.put(PRODUCT_IMAGES_SRC, imagesStringJoiner.toString());
        }

        //get dimensions
        map.put(PRODUCT_WIDTH, jsonObject.getJSONObject("dimensions").get("width").toString());
        map.put(PRODUCT_HEIGHT, jsonObject.getJSONObject("dimensions").get("height").toString());
        map.put(PRODUCT_LEN, jsonObject.getJSONObject("dimensions").get("length").toString());


        //cats
        StringJoiner categoriesIDstringJoiner = new StringJoiner("%%");
        StringJoiner categoriesNAMEstringJoiner = new StringJoiner("%%");
        StringJoiner categoriesSLUGstringJoiner = new StringJoiner("%%");
        // Without the key, all three columns are empty strings. Each category adds its id, name
        // and slug at the same index, so ids 3 and 7 give "3%%7", with names and slugs in the same
        // order.
        if (jsonObject.has(PRODUCT_CATEGORIES)) {
            for (int i = 0; i < jsonObject.getJSONArray(PRODUCT_CATEGORIES).length(); i++) {
                categoriesIDstringJoiner.add(jsonObject.getJSONArray(PRODUCT_CATEGORIES).getJSONObject(i).get(PRODUCT_CAT_ID.replace("cat_", "")).toString());
                categoriesNAMEstringJoiner.add(jsonObject.getJSONArray(PRODUCT_CATEGORIES).getJSONObject(i).get(PRODUCT_CAT_NAME.replace("cat_", "")).toString());
                categoriesSLUGstringJoiner.add(jsonObject.getJSONArray(PRODUCT_CATEGORIES).getJSONObject(i).get(PRODUCT_CAT_SLUG.replace("cat_", "")).toString());
            }
        }
        map.put(PRODUCT_CAT_ID, categoriesIDstringJoiner.toString());
        map.put(PRODUCT_CAT_NAME, categoriesNAMEstringJoiner.toString());
        map.put(PRODUCT_CAT_SLUG, categoriesSLUGstringJoiner.toString());

        //tags
        StringJoiner tagsIDstringJoiner = new StringJoiner("%%");
        StringJoiner tagsNAMEstringJoiner = new StringJoiner("%%");
        StringJoiner tagsSLUGstringJoiner = new StringJoiner("%%");
        // Works the same way as categories: without "tags" all three columns are empty, and
        // otherwise id, name and slug stay aligned by index.
        if (jsonObject.has(PRODUCT_TAGS)) {
            for (int i = 0; i < jsonObject.getJSONArray(PRODUCT_TAGS).length(); i++) {
                tagsIDstringJoiner.add(jsonObject.getJSONArray(PRODUCT_TAGS).getJSONObject(i).get(PRODUCT_TAG_ID.replace("tag_", "")).toString());
                tagsNAMEstringJoiner.add(jsonObject.getJSONArray(PRODUCT_TAGS).getJSONObject(i).get(PRODUCT_TAG_NAME.replace("tag_", "")).toString());
                tagsSLUGstringJoiner.add(jsonObject.getJSONArray(PRODUCT_TAGS).getJSONObject(i).get(PRODUCT_TAG_SLUG.replace("tag_", "")).toString());
            }
        }
        map.put(PRODUCT_TAG_ID, tagsIDstringJoiner.toString());
        map.put(PRODUCT_TAG_NAME, tagsNAMEstringJoiner.toString());
        map.put(PRODUCT_TAG_SLUG, tagsSLUGstringJoiner.toString());

        //variations
        StringJoiner variationsStringJoiner = new StringJoiner("%%");
        // Each array entry is turned into text with toString before joining. Without the key the
        // column is an empty string.
        if (jsonObject.has(PRODUCT_VARIANTS)) {
            for (int i = 0; i < jsonObject.getJSONArray(PRODUCT_VARIANTS).length(); i++) {
                variationsStringJoiner.add(jsonObject.getJSONArray(PRODUCT_VARIANTS).get(i).toString());
            }
        }
        map.put(PRODUCT_VARIANTS, variationsStringJoiner.toString());//list of variations separated by %% separator

        // The map can also contain keys from the columns array that the derived steps above did
        // not overwrite, such as "dimensions" stored as JSON text.
        return map;
    }
}
