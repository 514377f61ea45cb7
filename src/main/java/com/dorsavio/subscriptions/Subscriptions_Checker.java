/*
 * Checks the subscription without showing UI unless one is needed. checkSubscriptionBackground
 * builds a BillingClient on a new thread and connects. On success it reads the first cached
 * purchase, updates the stored expiration, starts an asynchronous API refresh, and opens
 * Subscriptions_Activity when there is no purchase or the local expiration has passed. With a
 * Subscription_Interface it also reports true or false through the callback. Connection failures
 * after three retries open the activity as well, and it shares the preferences file used by
 * Subscriptions_Activity.
 */
package com.dorsavio.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.api.services.androidpublisher.model.SubscriptionPurchase;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Time;

import java.io.IOException;
import java.util.List;

public class Subscriptions_Checker {

    /**
     * When null, checkPurchased runs and no result is reported.
     */
    Subscription_Interface subscription_interface;

    public Subscriptions_Checker(Context context, Subscription_Interface subscription_interface) {
        this.context = context;
        this.subscription_interface = subscription_interface;
    }

    private final Context context;

    private BillingClient billingClient;
    private int retryCounter = 0;
    /**
     * Empty because no purchase flow is launched from this class, though the builder is given a
     * listener.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
    };

    public void checkSubscriptionBackground() {
        Thread run = new Thread(() -> {
            setBillingClient();
            startBillingConnection();
        });
        run.start();
    }

    void setBillingClient() {
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
    }

    void startBillingConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    if (subscription_interface == null) {
                        checkPurchased();
                    } else {
                        checkPurchasedWithCallback();
                    }

                } else {
                    if (retryCounter < 3) {
                        retryCounter++;
                        startBillingConnection();
                    } else {
                        // After three retries the activity opens, and no callback is made on this
                        // path.
                        showSubscriptionActivity();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (retryCounter < 3) {
                    retryCounter++;
                    startBillingConnection();
                } else {
                    showSubscriptionActivity();
                }
            }
        });
    }

    private Purchase getPurchasedFromLocalCache() {

        if (billingClient == null) {
            setBillingClient();
        }

        if (billingClient != null) {
            Purchase.PurchasesResult result = null;

            result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);

            if (this.billingClient != null && result.getResponseCode() == 0) {
                List<Purchase> purchase = result.getPurchasesList();
                if (purchase != null) {
                    if (purchase.size() == 0) {
                        return null;
                    } else {
                        return purchase.get(0);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The decision uses only the local expiration after getExpirationTimeFromPurchased has run.
     * The API refresh finishes later and cannot change this result. On false the activity is
     * started before the callback.
     */
    void checkPurchasedWithCallback() {
        Purchase purchase = getPurchasedFromLocalCache();
        if (purchase != null) {
            getExpirationTimeFromPurchased(purchase);
            getPurchasedFromAPI(purchase.getPurchaseToken());
            if (General_Time.isLocalSubscriptionExpired(context)) {
                showSubscriptionActivity();
                subscription_interface.callback(false);
            } else {
                subscription_interface.callback(true);
            }
        } else {
            showSubscriptionActivity();
            subscription_interface.callback(false);
        }
    }

    void checkPurchased() {
        Purchase purchase = getPurchasedFromLocalCache();
        if (purchase != null) {
            getExpirationTimeFromPurchased(purchase);
            getPurchasedFromAPI(purchase.getPurchaseToken());
            if (General_Time.isLocalSubscriptionExpired(context)) {
                showSubscriptionActivity();
            }
        } else {
            showSubscriptionActivity();
        }
    }

    /**
     * Unlike the activity's version, there is no first-run flag: it updates only when an
     * expiration is already stored. Example: with 0 stored, firstRunCondition is false, so nothing
     * is written here and only the API path can fill expirationTime.
     */
    void getExpirationTimeFromPurchased(Purchase purchased) {
        SharedPreferences preferences = context.getSharedPreferences(Subscriptions_Activity.SUB_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("startingTime", purchased.getPurchaseTime()).apply();
        long localExpirationTime = preferences.getLong("expirationTime", 0);

        boolean firstRunCondition = localExpirationTime != 0;
        boolean networkCondition = !General_Connection.isNetworkDisconnected(context);
        boolean expirationCondition = localExpirationTime <= General_Time.getExpirationTime(purchased);
        if (firstRunCondition & networkCondition & (expirationCondition
                & purchased.isAutoRenewing())) {
            editor.putLong("expirationTime", General_Time.getExpirationTime(purchased)).apply();
        }

    }

    /**
     * NEW_TASK allows starting from a non-activity Context. CLEAR_TASK replaces the current task,
     * so the subscription screen becomes its only activity.
     */
    void showSubscriptionActivity() {
        Intent intent = new Intent(context, Subscriptions_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Same request as the activity's version, but it only stores a future expiry and updates no
     * UI. An IOException is printed and ignored.
     */
    public void getPurchasedFromAPI(String purchaseToken) {
        Thread thread = new Thread(() -> {
            if (!General_Connection.isNetworkDisconnected(context)) {
                SubscriptionPurchase subscription;
                try {
                    com.google.api.services.androidpublisher.AndroidPublisher helper = Subscriptions_Helper.init();
                    subscription = helper.purchases()
                            .subscriptions()
                            .get(context.getPackageName(), Subscriptions_Activity.SUB_ONE_YEAR_NAME, purchaseToken).execute();

                    if (subscription != null) {
                        Subscriptions_General.setExpirationTimeFromAPI(subscription, context);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
}
