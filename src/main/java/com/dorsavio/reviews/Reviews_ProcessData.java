/*
 * Turns one review JSON object into a column-to-string map for the database. Each requested column
 * is copied as its string form, the two date columns go through General_Time.getDateTimeForDB, and
 * columns missing from the JSON are left out.
 */
package com.dorsavio.reviews;

import com.dorsavio.general.General_Time;

import java.util.HashMap;
import java.util.StringJoiner;

import org.json.JSONException;
import org.json.JSONObject;

public class Reviews_ProcessData {


    public static HashMap<String, String> getReviewJSONdata(JSONObject JO, String[] columns) throws JSONException {
        HashMap<String, String> rowData = new HashMap<>();

        String temp;
        for (String column : columns) {
            try {

                switch (column) {

                    case "date_created":
                    case "date_modified":
                        temp = JO.get(column).toString();
                        temp = General_Time.getDateTimeForDB(temp);
                        break;
                    default:
                        temp = JO.get(column).toString();
                        break;
                }

                rowData.put(column, temp);

            } catch (JSONException e) {

            }
        }

        //add also avatar url extracted from hash
        StringJoiner strj = new StringJoiner("%%");
        // Only the "96" entry of the avatar object is stored, and an empty object stores "". A
        // missing object or key throws to the caller.
        JSONObject avatars = JO.getJSONObject("reviewer_avatar_urls");
        if (avatars.length() > 0) {
            temp = avatars.get("96").toString();
            strj.add(temp);
        }
        rowData.put("reviewer_avatar_urls", strj.toString());

        return rowData;
    }
}
