package com.dorsavio.orders;

import org.json.JSONArray;

/**
 *
 * Spätné volanie pre požiadavku, ktorá vracia JSONArray.
 *
 **/
interface Callback {
    /**
     * Receives the array parsed from a successful response.
     */
    void onResponse(JSONArray response);
    /**
     * Called with no details when the request fails.
     */
    void onFailure();
}
