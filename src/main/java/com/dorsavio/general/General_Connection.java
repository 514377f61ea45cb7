/*
 * Builds authentication headers and request URLs for a shop's REST orders endpoint, tests whether
 * a shop answers with the given keys, and turns Volley errors into user-facing strings or an email
 * report. Both connection checks send a one-order GET through the shared queue from
 * General_Context.getInstance(), so the application object must already have run onCreate.
 * checkConnection reports its result in a dialog and relabels a button. checkConnectionForWorker
 * calls Orders_Worker_Aux.startWorker on success and clears two per-shop preference flags on
 * failure. The two error translators return null when they have no message to show.
 */
package com.dorsavio.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.widget.Button;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.dorsavio.R;
import com.dorsavio.databases.models.Web;
import com.dorsavio.oauth.getOAuthParametric;
import com.dorsavio.orders.Orders_Worker_Aux;
import com.dorsavio.webs.Webs_Activity;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class General_Connection {


    /**
     * Generates valid credentials value for Authorization Headers
     * @param web the web to be used
     * @return Map <String, String> oData. A map with the Authorization Header
     */
    public static Map<String, String> getVolleyHeaders(Web web) {

        // A new map is built on every call, so a caller can add headers without affecting other
        // requests.
        Map<String, String> oData = new HashMap<>();
        oData.put("Content-Type", "application/json");
        oData.put("Authorization", getAuthorizationHeader(web));

        return oData;
    }

    public static String getAuthorizationHeader(Web web) {
        // Joins key and secret with a colon and Base64-encodes them, so key "a" and secret "b"
        // give "Basic YTpi". NO_WRAP stops the encoder from appending a newline, which would break
        // the header line.
        return "Basic " + Base64.encodeToString((web.getWebck() + ":" + web.getWebcs()).getBytes(), Base64.NO_WRAP);
    }

    public static String getAuthorizationWordpressHeader(String pass) {
        // Encodes pass exactly as given, so under the Basic scheme the caller must already have
        // joined user and password as "user:pass".
        return "Basic " + Base64.encodeToString(pass.getBytes(), Base64.NO_WRAP);
    }

    public static boolean isNetworkDisconnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns disconnected whenever the state can't be read: a missing ConnectivityManager, no
        // active network or an exception from the second getActiveNetworkInfo() call all give
        // true.
        if (cm != null && cm.getActiveNetworkInfo() != null) {
            boolean isConnectedOrConnecting;
            try {
                isConnectedOrConnecting = cm.getActiveNetworkInfo().isConnectedOrConnecting();
            } catch (Exception e) {
                return true;
            }
            return !isConnectedOrConnecting;
        }
        return true;
    }


    /**
     * Check connection to a webservice
     *
     * @param context    The interface to global information about an application environment.
     * @param weburl     Store url
     * @param credsCK    Woocommerce CK
     * @param credsCS    Woocommerce CS
     * @param pdialog    progress dialog
     * @param button     button whose text is changed on success
     */
    public static void checkConnection(final Context context, String weburl, String credsCK, String credsCS, final ProgressDialog pdialog, final Button button) {

        // Requests a single order only to prove that the URL and credentials work. Over https the
        // keys go in the query string; an http shop takes only the OAuth 1.0a signed form.
        final String reqString = weburl.contains("https") ? weburl + "/wp-json/wc/v3/orders/?" + "per_page=1&page=1&consumer_key=" + credsCK + "&consumer_secret=" + credsCS
                : new getOAuthParametric().getOAuthUrlParametric(weburl, "/wp-json/wc/v3/orders/?per_page=1&page=1", credsCK, credsCS, "GET", null, null);

        // Success means the endpoint returned a JSON array. Any other body fails to parse and
        // reaches the error listener, so a reachable site that doesn't serve this endpoint still
        // counts as a failure.
        JsonArrayRequest connJARequest =
                new JsonArrayRequest(Request.Method.GET,
                        reqString, null, response -> {

                    General_Dialogs.onConnectionResultDialog(context, context.getString(R.string.connok), context.getString(R.string.connokmsg), R.drawable.done_24px, false);
                    // The progress dialog is dismissed in both listeners, so it should already be
                    // showing when the request is queued.
                    pdialog.dismiss();
                    // Only the success path changes the button text; a failed check leaves it as
                    // it was.
                    button.setText(context.getString(R.string.next));

                }, error -> {

                    General_Dialogs.onConnectionResultDialog(context, context.getString(R.string.confailed), context.getString(R.string.connfailedmsg), R.drawable.warning_amber_24px, true);
                    pdialog.dismiss();
                });

        // Volley's default multiplier is 1, which doubles the timeout on each retry: 7.5 s, then
        // 15, 30 and 60 s, for at most four attempts.
        connJARequest.setRetryPolicy(new DefaultRetryPolicy(7500,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // The method returns at once, and the listeners run later when Volley delivers the
        // response on the main thread.
        General_Context.getInstance().getRequestQueue().add(connJARequest);
    }

    public static void checkConnectionForWorker(final Context context, final Web web) {

        // Makes the same https-or-OAuth choice as checkConnection, but builds the URL from the
        // stored Web record.
        String reqUrl = web.getWeburl().contains("https") ? web.getWeburl() + "/wp-json/wc/v3/orders/?" + "consumer_key=" + web.getWebck() + "&consumer_secret=" + web.getWebcs() + "&per_page=1"
                : new getOAuthParametric().getOAuthUrlParametric(web.getWeburl(), "/wp-json/wc/v3/orders/?per_page=1&page=1", web.getWebck(), web.getWebcs(), "GET", null, null);

        JsonArrayRequest connJARequest =
                new JsonArrayRequest(Request.Method.GET,
                        reqUrl, null, response -> {

                    // context must be a Webs_Activity, because the cast that follows throws
                    // ClassCastException for any other context after the worker has already been
                    // started.
                    Orders_Worker_Aux.startWorker(web);
                    ((Webs_Activity)context).setWebsAdapter();

                }, error -> {

                    // On failure both flags for this shop, keyed by its web name, are switched
                    // off, using two separate edits that each apply on their own.
                    SharedPreferences sp = context.getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
                    sp.edit().putBoolean("order_checker_neworders_" + web.getWebname(), false).apply();
                    sp.edit().putBoolean("order_checker_status_" + web.getWebname(), false).apply();

                });

        // The first timeout is shorter than in the interactive check; with doubling, the waits are
        // 2.5, 5, 10 and 20 s.
        connJARequest.setRetryPolicy(new DefaultRetryPolicy(2500,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the shared application queue from General_Context.
        General_Context.getInstance().getRequestQueue().add(connJARequest);

    }

    /**
     * @param e         The connection exception
     * @param context   The interface to global information about an application environment.
     * @param weburl The URL of the server
     * @return String defining the error message
     */
    public static String getVolleyError(VolleyError e, Context context, String weburl){

        // Stays null when e or its message is null, so callers must handle a null result.
        String error = null;

        if (e != null && e.getMessage() != null){

            // In Volley, NoConnectionError is a subclass of NetworkError. It must be tested first,
            // or the NetworkError branch below would catch it with the generic no-internet text.
            if (e instanceof NoConnectionError) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = null;
                if (cm !=null) {activeNetwork = cm.getActiveNetworkInfo();}

                // With an active network the device is online, so the fault is narrowed to the
                // host. A resolution failure gives the resolve message built around weburl;
                // anything else gives the server-not-connected text.
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

                    if (e.getMessage() != null && e.getMessage().contains(context.getString(R.string.no_address_associated))){
                        error = context.getString(R.string.unabletoresolve) + weburl + context.getString(R.string.unabletoresolvesec);

                    } else {
                        error = context.getString(R.string.servernotconnected);
                    }
                } else {
                    error = context.getString(R.string.nointerneterror);
                }
            } else if (e instanceof NetworkError || e.getCause() instanceof ConnectException) {
                error = context.getString(R.string.nointerneterror);
            } else if(e.getCause() instanceof MalformedURLException) {
                error = context.getString(R.string.unabletoresolve) + weburl + context.getString(R.string.unabletoresolvesec);
            } else if (e instanceof ParseError || e.getCause() instanceof IllegalStateException || e.getCause() instanceof JSONException || e.getCause() instanceof XmlPullParserException) {
                error = context.getString(R.string.errorparsindata);
            } else if (e.getCause() instanceof OutOfMemoryError) {
                error = context.getString(R.string.outofmemory);
            } else if (e instanceof AuthFailureError) {
                error = context.getString(R.string.failedtpauthenticate);
            } else if (e instanceof ServerError || e.getCause() instanceof ServerError) {
                error = context.getString(R.string.internalservererror);
            } else {
                // Used for any error type not matched above, for example a timeout.
                error = context.getString(R.string.downloadfailed);
            }
        }

        return error;
    }

    public static String getVolleyErrorForNotification(VolleyError e, Context context, String weburl){

        // Only two cases produce text: a malformed or unresolvable host, and an authentication
        // failure. Every other error, and any error while the device is offline, returns null.
        String error = null;

        if (e != null && !isNetworkDisconnected(context)){

            // The non-short-circuit | evaluates both sides; getMessage() is null for an
            // AuthFailureError, hence String.valueOf.
            if (e.getCause() instanceof MalformedURLException | String.valueOf(e.getMessage()).contains("Unable to resolve host")){
                error = context.getString(R.string.unabletoresolve) + " " +  weburl + context.getString(R.string.unabletoresolvesec);

            } else if(e instanceof AuthFailureError){
                error = context.getString(R.string.failedtpauthenticate);
            }
        }

        return error;
    }

    /**
     *
     * Start an email client to send an issue report to the feedback address
     *
     * @param context the current context
     * @param e the error to report
     *
     */
    public static void reportDownloadIssue(Context context, VolleyError e){

        // Missing parts stay empty strings, so the report shows "Status code: " with nothing after
        // it rather than "null". A 401 response gives "Status code: 401".
        String errorCode = "";
        String errorMsg = "";
        String errorCause = "";
        String message = null;

        if (e.networkResponse !=null) {
            errorCode = String.valueOf(e.networkResponse.statusCode);
        }

        if (e.getMessage() != null) {
            errorMsg = String.valueOf(e.getMessage());
        }

        if (e.getCause() != null) {
            errorCause = String.valueOf(e.getCause());
        }

        PackageInfo pInfo;

        try {
            // If the package lookup fails, message stays null and the email opens without the
            // device and error block.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;

            message = "\n\n-----------------------------\nPlease don't remove this information\n Device OS: Android \n Device OS version: " +
                    Build.VERSION.RELEASE + "\n App Version: " + version + "\n Device Brand: " + Build.BRAND +
                    "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER + "\n-----------------------------\nStatus code: " + errorCode +
                    "\nMessage: " + errorMsg + "\nCause: " + errorCause;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type steers the chooser toward email apps, and createChooser shows
        // the picker each time instead of reusing a default app.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.feedbackemail)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Report isssue from android app");
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);

        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.chooseemailclient)));
    }

}
