// Stand-in for Firebase Performance's FirebasePerfOkHttpClient, which the Maven registry does not
// serve. Written from this app's callers: it measures nothing and hands calls to OkHttp.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    /** Enqueues the call on OkHttp as it is; the callback gets OkHttp's answer. */
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
