// Stand-in for Fast Android Networking's AndroidNetworking, which the Maven registry does not
// serve. Written from this app's callers.
package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Sets up the app's networking over OkHttp: initialize keeps one OkHttpClient for the app.
 */
public class AndroidNetworking {

    private static OkHttpClient okHttpClient;

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        if (okHttpClient == null) {
            // The library's initialize also sets up its request queue and image loader; this one
            // keeps only a client.
            okHttpClient = new OkHttpClient();
        }
    }
}
