/*
 * Changes an order's status in the store through a REST PUT request, then mirrors the new status
 * into the local SQLite database and updates the views that asked for the change.
 * changeOrderStatusDialog builds the list of choosable statuses, lets the user pick one and
 * confirm it, and then calls updateOrderStatusOnWeb with an indefinite snackbar as progress
 * feedback. updateOrderStatusOnWeb queues a Volley request. On success it writes the database
 * first and then refreshes either the order-card views or, through quickStatusChange, the
 * quick-change buttons and list adapters. On failure it only puts the error text in the snackbar;
 * either way the snackbar is dismissed two seconds later.
 */
package com.dorsavio.orders;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.dorsavio.R;
import com.dorsavio.allorders.AllOrders_Activity;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_RetryPolicies;
import com.dorsavio.restapi.RestApi_Order;
import com.dorsavio.ui.Tabs_Fragment;
import com.dorsavio.webs.Webs_Aux;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_Change_State {


    /**
     *
     * Nastavíme: Zmena stavu objednávky na stránke cez REST API a po úspechu aj v lokálnej databáze.
     **/
    public static void updateOrderStatusOnWeb(
            Web web,
            String orderID,
            Context mContext,
            String neworderstatus,
            TextView mTextCardState,
            MaterialCardView mCardState,
            MaterialButton mQuickChangeToCompleted,
            MaterialButton mQuickChangeToProcessing,
            TextView mTextState,
            MaterialCardView mStrokeOrderCard,
            Tabs_Fragment fragmentOrders,
            Snackbar snackbarChangeStatus,
            AllOrders_Activity activityAllOrders) {

        // The update URL is built from the store URL, the store's two API keys and the order id,
        // so the same Web object must also supply the request headers below.
        String url = RestApi_Order.getUpdateOrderCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), orderID);
        JSONObject updateState = new JSONObject();
        try {
            // The request body is the single-field JSON object {"status": neworderstatus}, sent as
            // given, with dashes kept (for example "on-hold").
            updateState.put("status", neworderstatus);
        } catch (JSONException ignored) {ignored.printStackTrace();}

        // Success path order matters: the database row is updated before any adapter refresh, so
        // lists reloaded from the database already show the new status.
        JsonObjectRequest updateWebOrderCompleteJsonObj = new JsonObjectRequest(Request.Method.PUT, url, updateState, response -> {

            /**
             * Hneď na to zmeníme aj v databáze
             **/
            Database_SQLite.getInstance(mContext).updateOrderStatusByID(orderID, neworderstatus, web.getWebname());

            /**
             * Ak máme snackbar, tak zmeníme text na Updated.
             **/
            if (snackbarChangeStatus != null) snackbarChangeStatus.setText(R.string.statusupdated);

            /**
             * Ak je zadaný textview stavu, nastavíme jeho text a farbu karty, inak upravíme tlačidlá rýchlej zmeny.
             **/

            if (mTextCardState != null) {

                // Dashes are stripped before the label lookup, so "on-hold" becomes "onhold", the
                // same form used by the status id lists in Order_Details.
                mTextCardState.setText(General_Aux.stringFromString(neworderstatus.replace("-", "")));
                // The card colour is chosen from the raw status with its dashes, unlike the label
                // text above.
                General_Aux.setOrderCardBackgroundColor(mTextCardState, mCardState, neworderstatus);

            } else if (mQuickChangeToCompleted != null & neworderstatus.equals("completed")){

                // This branch runs only when no card label was passed. "completed" hides the
                // completed quick button, "processing" shows it, and any other status leaves the
                // quick-change views untouched.
                quickStatusChange(View.GONE, mQuickChangeToCompleted, mQuickChangeToProcessing, mTextState, mStrokeOrderCard, fragmentOrders, "completed",activityAllOrders);

            } else if ((mQuickChangeToCompleted != null) & neworderstatus.equals("processing")) {

                quickStatusChange(View.VISIBLE, mQuickChangeToCompleted, mQuickChangeToProcessing, mTextState, mStrokeOrderCard, fragmentOrders,"processing", activityAllOrders);

            }

            /**
             * Snackbar po 2 sekundách skryjeme.
             **/
            if (snackbarChangeStatus != null) new Handler().postDelayed(snackbarChangeStatus::dismiss, 2000);

        }, error -> {

            // Zmeníme text snackbaru na aktuálny error
            if (snackbarChangeStatus != null) {
                // The snackbar text is replaced with a message derived from the Volley error and
                // the store URL. Without a snackbar, a failed update shows nothing and the local
                // database is not changed.
                snackbarChangeStatus.setText(General_Connection.getVolleyError(error, mContext, web.getWeburl()));

                // ...a po čase ho skryjeme
                new Handler().postDelayed(snackbarChangeStatus::dismiss, 2000);
            }

        }) {

            // Headers come from the same Web object as the URL, so a request for one store never
            // carries another store's credentials.
            @Override
            public Map<String, String> getHeaders() {

                return General_Connection.getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                // The body is declared as plain JSON for the PUT request.
                return "application/json";
            }

        };

        // The status-change retry policy decides the timeout and retries. A retried PUT sends the
        // same status again.
        updateWebOrderCompleteJsonObj.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyOrderStatusChange());
        // The request goes into the app-wide Volley queue under the tag "CHANGEORDERSTATUS".
        General_Context.getInstance().addToRequestQueue(updateWebOrderCompleteJsonObj, "CHANGEORDERSTATUS");
    }


    // Small helper: updates the quick-change buttons and state label after a status change
    private static void quickStatusChange(int cgone,
                                           MaterialButton mQuickChangeToCompleted,
                                           MaterialButton mQuickChangeToProcessing,
                                           TextView mTextState,
                                           MaterialCardView mStrokeOrderCard,
                                           Tabs_Fragment fragmentnew,
                                           String statusraw,
                                           AllOrders_Activity activityAllOrders){

        // cgone applies only to the completed button: GONE after completing, VISIBLE after
        // returning an order to processing.
        mQuickChangeToCompleted.setVisibility(cgone);
        // The processing button is hidden for both outcomes.
        mQuickChangeToProcessing.setVisibility(View.GONE);

        // Label text, background tint and text colour all come from the same status string. The ""
        // and "_text" suffixes pick its background and text colour variants.
        mTextState.setText(General_Aux.stringFromString(statusraw));
        mTextState.getBackground().setTint(General_Aux.colorFromString(statusraw, ""));
        mTextState.setTextColor(General_Aux.colorFromString(statusraw, "_text"));
        // Clearing the card stroke to transparent removes the card's highlighted outline.
        mStrokeOrderCard.setStrokeColor(General_Aux.color(android.R.color.transparent));

        /**
         * Obnovíme adaptéry zoznamov objednávok.
         **/
        if (activityAllOrders != null) {
            // Each list that was passed in is refreshed; a null activity or fragment is simply
            // skipped.
            activityAllOrders.updateItemsAdapter(false, true, false);
        }
        if (fragmentnew != null) {
            fragmentnew.updateItemsAdapter(false, false,false,false,null);
        }
    }

    /**
     *
     * Nastavíme: Dialóg na zmenu stavu objednávky.
     **/
    public void changeOrderStatusDialog(HashMap<String, String> mItem, Context mContext, TextView mTextCardState, MaterialCardView mCardState, View mView, AllOrders_Activity activityAllOrders) {

        // The store is resolved from the order map's webname, so the order must belong to a
        // configured Web.
        Web web = Webs_Aux.getWeb(mItem.get(Order_Details.COLUMN_WEBNAME));
        // The displayed status is normalised to lower case with no dashes or spaces, for example
        // "On-Hold" becomes "onhold".
        String mStringStatus = mTextCardState.getText().toString().replace("-", "").toLowerCase().replace(" ", "");
        // A normalised value found in defaultStates goes through getEnVersionOfStatus; any other
        // value keeps the card's original label text. The result is the status the adapter treats
        // as current.
        String mStringStatusDefault =  Order_Details.defaultStates.contains(mStringStatus) ? getEnVersionOfStatus(mStringStatus)  : mTextCardState.getText().toString() ;

        // The picker starts with the distinct statuses stored locally for this store.
        ArrayList<String> mListOrderStatus = Database_SQLite.getInstance(General_Context.getAppContext()).getDbOrdersUniqueStatesLimited(mItem.get(Order_Details.COLUMN_WEBNAME));

        // doplníme chýbajúce predvolené stavy
        for (int i = 0; i < Order_Details.defaultStatesLimited.size(); i++) {
            // Missing limited default states are appended in their declared order, without
            // duplicates, so the list holds the store's own statuses first and then the defaults.
            if (!mListOrderStatus.contains(Order_Details.defaultStatesLimited.get(i))) {
                mListOrderStatus.add(Order_Details.defaultStatesLimited.get(i));
            }
        }

        Order_Status_Filter_Adapter adapter = new Order_Status_Filter_Adapter(mContext, mListOrderStatus, mStringStatusDefault);
        new MaterialAlertDialogBuilder(mContext)
                .setTitle(R.string.changeorderstatetitle)
                .setAdapter(adapter, (dialog, item) -> {

                    // kontrola pripojenia
                    if (General_Connection.isNetworkDisconnected(mContext)) {

                        // With no network only a dialog is shown; no request is made and nothing
                        // changes.
                        General_Dialogs.noInternerDialog(mContext);

                    } else {

                        // Stav pre API; "hold" prevedieme na "on-hold"
                        String statusLower = mListOrderStatus.get(item).toLowerCase();
                        // Any picked status containing "hold" is sent as "on-hold", so "onhold"
                        // from the default list becomes "on-hold" for the API.
                        String statusToPush = statusLower.contains("hold") ? "on-hold" : statusLower;

                        // definujeme content alertdialogu
                        MaterialAlertDialogBuilder changebuilder = new MaterialAlertDialogBuilder(mContext);
                        changebuilder.setTitle(R.string.orderchange);
                        // The confirmation message shows the chosen status label with its dashes
                        // removed.
                        changebuilder.setMessage(mContext.getString(R.string.ordrechangemessage) + " " + General_Aux.stringFromString(statusToPush.replace("-", "")) + "?");
                        changebuilder.setIcon(R.drawable.warning_amber_24px);
                        changebuilder.setNegativeButton(R.string.back, (dialog1, which) -> dialog1.dismiss());
                        changebuilder.setPositiveButton(R.string.change, (dialog12, which) -> {

                            // Definujeme snackbar
                            Snackbar snackbarChangeStatus = Snackbar.make(mView, R.string.updatingstatusinstore, BaseTransientBottomBar.LENGTH_INDEFINITE);

                            snackbarChangeStatus.show();
                            // The card label views are passed and the quick-change views are null,
                            // so on success only the card branch of updateOrderStatusOnWeb runs.
                            // The literal "id" is the same key as Order_Details.ORDER_ID.
                            updateOrderStatusOnWeb(web, mItem.get("id"), mContext, statusToPush, mTextCardState, mCardState, null, null, null, null, null, snackbarChangeStatus, activityAllOrders);
                            // dismiss dialog
                            dialog12.dismiss();
                        });

                        changebuilder.show();


                    }
                })
                .setNegativeButton(R.string.back, (dialogInterface, i) -> dialogInterface.dismiss())
                .create()
                .show();
    }

    /**
     * Maps a normalised, localised status label back to its English id by comparing the default
     * locale's display language name.
     */
    private String getEnVersionOfStatus(String status) {
        String displayLanguage = Locale.getDefault().getDisplayLanguage();
        String returned = "cancelled";
        // For Czech or Slovak, a label matching none of the cases falls back to "cancelled".
        if (displayLanguage.equals("čeština")) {
            switch (status) {
                case "čekánaplatbu":
                    returned = "pending";
                    break;
                case "zpracovávase":
                    returned = "processing";
                    break;
                case "selhalo":
                    returned = "failed";
                    break;
                case "čekánavyřízení":
                    returned = "onhold";
                    break;
                case "dokončeno":
                    returned = "completed";
                    break;
                case "vráceno":
                    returned = "refunded";
                    break;
                case "smazáno":
                    returned = "trash";
                    break;
            }
        } else if (displayLanguage.equals("slovenčina")) {
            switch (status) {
                case "prijatá":
                    returned = "pending";
                    break;
                case "spracovávasa":
                    returned = "processing";
                    break;
                case "neúspešná":
                    returned = "failed";
                    break;
                case "čakánasprac":
                    returned = "onhold";
                    break;
                case "vybavená":
                    returned = "completed";
                    break;
                case "refundovaná":
                    returned = "refunded";
                    break;
                case "zmazané":
                    returned = "trash";
                    break;
            }
        } else {
            // For every other display language, the input comes back unchanged, so English ids
            // pass straight through.
            returned = status;
        }
        return returned;
    }

}
