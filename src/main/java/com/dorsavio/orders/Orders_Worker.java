/*
 * Background work that downloads every page of one web's orders, stores them through
 * Orders_ProcessData and posts notifications for new orders and status changes. startWork reads
 * the web's connection data from the work input and wires a callback to the work future, then
 * fetchData queues one Volley request per page. Each response is saved to the database, produces
 * notifications when the matching per-web preference or the one-time flag is set, and then
 * completes the future. The request's parse hook also compares the server's total order count with
 * the stored one and saves the web when it differs. Two flags make each group summary appear only
 * once per worker instance.
 */
package com.dorsavio.orders;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.common.util.concurrent.ListenableFuture;
import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Time;
import com.dorsavio.restapi.RestApi_Universal;
import com.dorsavio.subscriptions.Subscription_Interface;
import com.dorsavio.webs.Webs_Activity;
import com.dorsavio.webs.Webs_Aux;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;

public class Orders_Worker extends ListenableWorker implements Subscription_Interface {

    public final NotificationManager notificationManager;
    public final Context context;
    public final WorkerParameters workerParameters;
    /**
     * totalOrdersOnWeb_old is a snapshot of the stored total taken in startWork, and every page
     * compares its X-WP-Total header with this same snapshot.
     */
    String weburl, webName, webck, webcs, webTitle, totalOrdersOnWeb_old, totalOrdersOnWeb;
    Web web;
    int webid;
    Callback callback;
    SharedPreferences sharedPreferences;
    boolean onetime;
    /**
     * Per-instance flags, so the group summary of each kind is only posted together with the first
     * child notification of that kind in this run.
     */
    private boolean newOrderStatusShowed = false;
    private boolean newOrderShowed = false;
    int counterHeaders = 0;

    /**
     * Keeps the context and the worker parameters; startWork later reads the onetime flag from
     * these parameters.
     */
    public Orders_Worker(@NonNull Context context, @NonNull WorkerParameters params) {super(context, params); notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); this.context = context; workerParameters = params;}

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // The future completes through the callback: a failure sets Result.retry and a response
        // sets Result.success. Every page request calls the same callback, and a completer only
        // accepts its first result, so whichever page finishes first decides the outcome of the
        // whole run.
        return CallbackToFutureAdapter.getFuture(completer -> {

            callback = new Callback() {

                @Override
                public void onFailure() {
                    completer.set(Result.retry());
                }

                @Override
                public void onResponse(JSONArray jsonArray) {
                    completer.set(Result.success());
                }

            };

            //Check preferences
            sharedPreferences = context.getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);

            //Get the info from InputData
            webName = getInputData().getString("webname");
            // The URL and the two API keys come from the work input; webName also selects the
            // stored web below, so getWeb must return a web for it.
            weburl = getInputData().getString("weburl");
            webck = getInputData().getString("webck");
            webcs = getInputData().getString("webcs");

            //Get webdata for notifications
            web = Webs_Aux.getWeb(webName);
            webid = web.getWebId();
            webTitle = web.getWebTitle();

            // When onetime is true, both kinds of notification are shown regardless of the per-web
            // preferences.
            onetime = workerParameters.getInputData().getBoolean("onetime", false);

            // String.valueOf never returns null here, so the requireNonNull in the parse hook
            // always passes.
            totalOrdersOnWeb_old = String.valueOf(web.getTotalOrders());

            SharedPreferences preferences = context.getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
            Database_SQLite dbHelper = Database_SQLite.getInstance(context);

            // Table creation and upgrade run only while the stored marker differs from 4892; the
            // default value makes a missing marker count as different, and writing 4892 afterwards
            // stops later runs from repeating it.
            if (preferences.getInt("oldVersionWorker", 2640) != 4892){
                dbHelper.createSQLTables();
                dbHelper.updateSQLTables(General_Context.getInstance().sqLiteDatabase());
                preferences.edit().putInt("oldVersionWorker", 4892).apply();
            }


            // Requests are only queued here; the future is completed later from a Volley listener.
            fetchData();

            // The value returned from the resolver only labels the future in its debug
            // description.
            return callback;
        });
    }

    void fetchData() {
        // Pages run from 1 to getOrdersPages inclusive, e.g. "3" queues pages 1, 2 and 3, and all
        // requests are queued at once, so they can finish in any order.
        for (int i = 1; i < Integer.parseInt(web.getOrdersPages()) + 1; i++) {
            getJSONArrayPage(callback, i);
        }
    }

    void getJSONArrayPage(Callback callback, int page_index) {

        // The per-page count is parsed as a Double first, so a stored value such as "20.0" becomes
        // 20 before it is passed to RestApi_Universal with "modified" and the "orders" endpoint
        // name.
        String url = RestApi_Universal.getAllItemsCompleteUrl(weburl, (int) Double.parseDouble(web.getOrdersPerPage()), page_index, "modified", webck, webcs, "orders");

        JsonArrayRequest getRequest = new JsonArrayRequest
                (url,
                        response -> {

                            // A null body counts as a failure, which under the first-result rule
                            // can turn the whole run into a retry.
                            if (response == null) {
                                callback.onFailure();
                            } else {

                                // Orders are saved before any notification is built, and the
                                // notifications only use the summaries returned here.
                                List<List<HashMap<String, String>>> bothListOrders = Orders_ProcessData.orderJsonToDbFromWorker(response, webName);

                                List<HashMap<String, String>> orderInfoList = bothListOrders.get(0);
                                List<HashMap<String, String>> orderStatusInfoList = bothListOrders.get(1);

                                //Notify orders status
                                if ((orderStatusInfoList != null && (sharedPreferences.getBoolean("order_checker_status_" + webName, false)) | onetime)) {
                                    // Status notifications need the order_checker_status_
                                    // preference for this web or onetime.
                                    for (int i = 0; i < orderStatusInfoList.size(); i++) {
                                        String orderid = orderStatusInfoList.get(i).get("newStatusId");
                                        String status = orderStatusInfoList.get(i).get("newStatusStatus");
                                        String orderNumber = orderStatusInfoList.get(i).get("newStatusnumber");
                                        createNotificationNewOrderStatus(webName, orderid, status, orderNumber);
                                    }
                                }

                                //Notify new orders
                                if (orderInfoList != null && sharedPreferences.getBoolean("order_checker_neworders_" + webName, false) | onetime) {
                                    // In the guard above, | binds tighter than &&, so it reads as
                                    // a non-null list and (the new-orders preference or onetime),
                                    // the same shape as the status guard.
                                    for (int i = 0; i < orderInfoList.size(); i++) {
                                        String orderid = orderInfoList.get(i).get("neworderid");
                                        String orderNumber = orderInfoList.get(i).get("newordernumber");
                                        String price = orderInfoList.get(i).get("neworderprice");
                                        createNotificationNewOrders(webName, orderid, price, orderNumber);
                                    }
                                }

                                // Completes the future with success unless an earlier page already
                                // completed it.
                                callback.onResponse(response);
                            }
                        }, error -> {
                    // Only errors that General_Connection turns into a message produce a failure
                    // notification, but every error still reports failure to the callback.
                    String failedConnection = General_Connection.getVolleyErrorForNotification(error, context, weburl);
                    if (failedConnection!=null)
                        createNotificationFailed(webName, context.getString(R.string.failedtodownload) + failedConnection);
                    callback.onFailure();
                }) { //For the headers
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(web);
            }

            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {

                // Runs on Volley's network thread before the response listener, once for each
                // page, and only checks the header when new-order notifications are enabled or
                // onetime is set.
                if (sharedPreferences.getBoolean("order_checker_neworders_" + webName, false)|onetime) {
                    counterHeaders++;
                    totalOrdersOnWeb = response.headers.get("X-WP-Total");
                    Web wordborderbackground = Webs_Aux.getWeb(webName);
                    // When X-WP-Total differs from the snapshot, the web is marked notchecked with
                    // the current date and the new total and then saved, so the header must then
                    // hold an integer string for Integer.parseInt. Each page compares with the
                    // same snapshot, so several pages can save the same change.
                    if (!Objects.requireNonNull(totalOrdersOnWeb_old).equals(totalOrdersOnWeb)) {
                        wordborderbackground.setOrdersLastUpdate(General_Time.getCurrentDate());
                        wordborderbackground.setOrdersChecked("notchecked");
                        wordborderbackground.setTotalOrders(Integer.parseInt(totalOrdersOnWeb));
                        Webs_Aux.insertWeb(wordborderbackground);
                    }
                }

                // The body is still parsed by JsonArrayRequest, so the header check never changes
                // what the listener receives.
                return super.parseNetworkResponse(response);
            }
        };

        // The first attempt times out after 5000 ms, and the single retry adds 1.0 times that
        // timeout, so it waits 10000 ms.
        getRequest.setRetryPolicy(new
                DefaultRetryPolicy(5000, 1, 1.0f));

        //Adding the request to the queue
        General_Context.getInstance().addToRequestQueue(getRequest, "ORDERSWORKER");

    }

    /**
     * The channel id is the given name; existing notification channels are re-registered with the
     * same id, so this is called before every notification.
     */
    public void createNotificationChannel(String channelName) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Toret Woocommerce Manager";
            String description = "Toret Woocommerce Manager Notifications";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelName, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getApplicationContext().getSystemService(NotificationManager.class);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Group summary for status changes with the fixed id webid + 2000000, so later calls replace
     * this web's summary rather than adding another one; it uses the same group string as the
     * child notifications.
     */
    public void createStatusFirstGroupNotification(PendingIntent contentIntent, String webname) {
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, webname)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(webTitle)
                .setGroupSummary(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setGroup(context.getString(R.string.orderstachange));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(webid + 2000000, notification.build());
    }

    /**
     * Group summary for new orders with the fixed id webid + 1000000, one per web, sharing the
     * group string of the new-order notifications.
     */
    public void createOrderFirstGroupNotification(PendingIntent contentIntent, String webname) {
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, webname)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(webTitle)
                .setGroupSummary(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setGroup(context.getString(R.string.neworders));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(webid + 1000000, notification.build());

    }

    /**
     * Logs the text as a "new" entry with the order id, then posts a notification that opens
     * Webs_Activity for this web when tapped.
     */
    public void createNotificationNewOrders(String webname, String orderid, String value, String number) {
        createNotificationChannel(context.getString(R.string.neworders));

        Intent intent = new Intent(context, Webs_Activity.class);
        intent.putExtra("webFromNotification", webname);
        intent.putExtra("newOrderGroupFirstNotification", webid + 1000000);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code webid with FLAG_UPDATE_CURRENT means the newest extras replace those of
        // this web's earlier pending intent, and other webs' taps keep their own web.
        PendingIntent contentIntent = PendingIntent.getActivity(context, webid, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String text;

        // The per-web preference webname + "_ordersid", "id" by default, chooses between order id
        // and order number; e.g. id 1523 and price "10.00" give the neworder string followed by
        // "1523 (10.00)".
        if (PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext()).getString(webname+"_ordersid", "id").equals("id"))
            text = context.getString(R.string.neworder) + orderid + " (" + value + ")";
        else
            text = context.getString(R.string.neworder) + number + " (" + value + ")";

        Database_SQLite database_sqlite = Database_SQLite.getInstance(context);
        SQLiteDatabase sqLiteDatabase = General_Context.getInstance().sqLiteDatabase();

        database_sqlite.writeLog(sqLiteDatabase, webname, "new", text, orderid);

        NotificationCompat.Builder builder1 = new NotificationCompat.Builder(context, context.getString(R.string.neworders))
                // Set the intent that will fire when the user taps the notification.
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(webTitle)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setGroup(context.getString(R.string.neworders))
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager1 = NotificationManagerCompat.from(context);

        // The order id is used as the notification id, so it must be numeric, and a second notice
        // for the same order replaces the first.
        notificationManager1.notify(Integer.parseInt(orderid), builder1.build());

        // Only the first new-order notification of this worker instance also posts the group
        // summary.
        if (!newOrderShowed) {
            createOrderFirstGroupNotification(contentIntent, webname);
            newOrderShowed = true;
        }
    }

    /**
     * Builds the status text, logs it as a "change" entry with the order id, and posts it with an
     * offset id in the status-change group.
     */
    public void createNotificationNewOrderStatus(String webname, String orderid, String newStatus, String number) {
        createNotificationChannel(context.getString(R.string.orderstachange));

        Intent intent = new Intent(context, Webs_Activity.class);
        intent.putExtra("webFromNotification", webname);
        intent.putExtra("newStatusGroupFirstNotification", webid + 2000000);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, webid, intent, PendingIntent.FLAG_IMMUTABLE);

        // A null status becomes an empty string, so the replace and equals calls below cannot
        // throw.
        if (newStatus == null) {
            newStatus = "";
        }
        String newStatusFormatted = newStatus.replace("-", "");
        // Hyphens are removed before the lookup, e.g. "on-hold" becomes "onhold", and only
        // statuses found in Order_Details.defaultStates are passed to
        // General_Aux.stringFromString; any exception from it keeps the hyphen-free form.
        if (Order_Details.defaultStates.contains(newStatusFormatted)) {
            try {
                newStatusFormatted = General_Aux.stringFromString(newStatusFormatted);
            } catch (Exception ignored) { }
        }
        // A blank formatted value falls back to the status as received, e.g. "-" formats to "" and
        // is shown as "-".
        if (!newStatusFormatted.equals(""))
            newStatus = newStatusFormatted;

        String text;
        // The same id-or-number choice as for new orders, e.g. "#1523 " followed by the changedto
        // string and " processing".
        if (PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext()).getString(webname+"_ordersid", "id").equals("id"))
            text = "#" + orderid + " " + context.getString(R.string.changedto) + " " + newStatus;
        else
            text = "#" + number + " " + context.getString(R.string.changedto) + " " + newStatus;

        Database_SQLite database_sqlite = Database_SQLite.getInstance(context);
        SQLiteDatabase sqLiteDatabase = General_Context.getInstance().sqLiteDatabase();

        database_sqlite.writeLog(sqLiteDatabase, webname, "change", text, orderid);

        NotificationCompat.Builder builder1 = new NotificationCompat.Builder(context, context.getString(R.string.orderstachange))
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(webTitle)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setGroup(context.getString(R.string.orderstachange))
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager1 = NotificationManagerCompat.from(context);
        // Integer.parseInt needs a numeric order id; with the offset, the status notice for order
        // 10 uses id 142364.
        notificationManager1.notify(Integer.parseInt(orderid) + 142354, builder1.build());//Offset keeps status notification ids apart from new order ids

        if (!newOrderStatusShowed) {
            createStatusFirstGroupNotification(contentIntent, webname);
            newOrderStatusShowed = true;
        }
    }

    /**
     * Uses the web name as the channel id and webid + 300 as the notification id, so each web
     * shows at most one failure notice and a later failure replaces it; tapping it opens
     * Webs_Activity with no extras.
     */
    public void createNotificationFailed(String webname, String error) {

        createNotificationChannel(webname);

        Intent intent = new Intent(context, Webs_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder1 = new NotificationCompat.Builder(context, webname)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(webTitle)
                .setContentText(error)
                .setSubText(context.getString(R.string.downlaodfailed))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(error))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager1 = NotificationManagerCompat.from(context);

        notificationManager1.notify(webid + 300, builder1.build());

    }

    //Subscription

    @Override
    public void callback(boolean subscription_fetch) {
        // When a subscription fetch succeeds, every page is queued again through fetchData with
        // the same callback.
        if (subscription_fetch) {
            fetchData();
        }
    }




}
