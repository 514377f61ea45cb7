/*
 * Runs the purchase and status screen for the one yearly subscription SKU. onCreate shows a
 * loading state, builds the BillingClient and connects. When setup succeeds, querySubscriptions
 * loads the SKU's details and price into the buy card, and checkPurchased reads the first cached
 * purchase from the client. checkPurchased writes its times and token to the shared preferences
 * file, then shows either the details panel or the offline state. A background call to the
 * publisher API then refreshes the stored expiration, the remaining-days text and the status label
 * on the main thread. The sub and offlineMode fields decide what the buy button and back
 * navigation do, and purchases made from the flow arrive through purchasesUpdatedListener into
 * handlePurchase.
 */
package com.dorsavio.subscriptions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.api.services.androidpublisher.model.SubscriptionPurchase;
import com.dorsavio.R;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_Time;
import com.dorsavio.webs.Webs_Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Subscriptions_Activity extends AppCompatActivity {

    TextView statusView;
    TextView autoRenewView;
    TextView activeRemainingView;
    TextView emptyDetailsView;
    LinearLayout detailsView;
    CardView yearCardView;
    ProgressBar loadinSubsBar;
    TextView nosubavailableView;
    SwipeRefreshLayout refreshView;

    /**
     * Preferences file shared with Subscriptions_Checker and Subscriptions_General. The keys used
     * here are startingTime, expirationTime, sub_firstRun, subscriptionName and subscriptionToken.
     */
    public static final String SUB_PREFERENCES_NAME = "toretwcmanager_subspreferenecs";
    /**
     * The only SKU queried or bought, and also the subscription id sent to the publisher API.
     */
    static final String SUB_ONE_YEAR_NAME = "1_year";
    /**
     * Static, so it outlives one activity instance. It stays null until a SKU details query
     * returns this SKU.
     */
    static String SUB_ONE_YEAR_PRICE;
    Button yearButton;
    /**
     * Filled only by the SKU details callback, so purchase() finds nothing here until that query
     * has returned.
     */
    Map<String, SkuDetails> SKU_DETAILS_MAP = new HashMap<>();
    /**
     * True when no locally unexpired subscription was found. While true, the buy button launches a
     * purchase even if a purchase is cached, and back closes the app instead of opening
     * Webs_Activity.
     */
    boolean offlineMode = false;
    /**
     * Counts reconnect attempts across both connection callbacks, with 3 as the cap. onResume
     * resets it to zero.
     */
    int retryCounter = 0;
    //prave uzivatel zakoupil subscription
    private String sub = null;

    Toolbar toolbar;
    private BillingClient billingClient;
    /**
     * A purchase is processed only when the result is OK and the list is non-null. Each purchase
     * in the list goes through handlePurchase.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(Subscriptions_Activity.this, R.string.canceledbyuser, Toast.LENGTH_SHORT).show();
        } else {
            // Handle any other error codes.
            Toast.makeText(Subscriptions_Activity.this, R.string.purchasefailed, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //sub在onCreate的值为null 作为判断是否sub被购买的参数
        toolbar = findViewById(R.id.subscriptionstoolbar);
        toolbar.setNavigationIcon(R.drawable.close_24px);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Seeds offlineMode from the stored expiration before any billing result arrives.
        // checkPurchased may later overwrite it.
        if (General_Time.isLocalSubscriptionExpired(this)) {
            offlineMode = true;
        }

        yearButton = findViewById(R.id.buyoneyear);

        statusView = findViewById(R.id.status);
        autoRenewView = findViewById(R.id.autorenewing);
        activeRemainingView = findViewById(R.id.remaining);

        emptyDetailsView = findViewById(R.id.nosubscription);
        detailsView = findViewById(R.id.details);

        yearCardView = findViewById(R.id.yearsubcard);

        loadinSubsBar = findViewById(R.id.loadingsub);
        nosubavailableView = findViewById(R.id.nosubavailable);
        refreshView = findViewById(R.id.refresh);

        // Starts in the loading state. The SKU details callback reveals the buy card once a SKU
        // comes back.
        detailsView.setVisibility(View.GONE);
        emptyDetailsView.setVisibility(View.VISIBLE);
        yearCardView.setVisibility(View.GONE);
        loadinSubsBar.setVisibility(View.VISIBLE);
        nosubavailableView.setText(R.string.loadingsub);

        // Stops the swipe spinner at once, then reruns onResume. That resets the retry counter and
        // starts a fresh billing connection.
        refreshView.setOnRefreshListener(
                () -> {
                    refreshView.setRefreshing(false);
                    onResume();
                });


        // Decision order: with no network a dialog is shown; with no cached purchase a purchase
        // starts. With a cached purchase it buys again only in offline mode (locally expired);
        // otherwise it only tells the user they are already subscribed.
        yearButton.setOnClickListener(v -> {
            if (General_Connection.isNetworkDisconnected(this)) {
                General_Dialogs.noInternetSubscriptionsDialog(this);
            } else {

                if (getPurchasedFromLocalCache() == null) {
                    purchase();
                } else {

                    if (offlineMode) {
                        purchase();
                    } else {
                        //uzivatel ma aktivni sub
                        Toast.makeText(this, R.string.alreadysub, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        detailsView.setOnClickListener(v -> openGooglePlay());

        // The client must exist before connecting, because startBillingConnection calls methods on
        // billingClient directly.
        setBillingClient();
        startBillingConnection();

    }

    /**
     * With sub null the button shows the queried price. With sub equal to "1_year" it shows the
     * bought label, and any other value leaves the text unchanged.
     */
    void setPrices() {
        if (sub == null) {
            yearButton.setText(SUB_ONE_YEAR_PRICE);
        } else if (sub.equals(SUB_ONE_YEAR_NAME)) {
            yearButton.setText(getString(R.string.bought));
        }


    }

    /**
     * Writes startingTime every time. It overwrites expirationTime with the purchase-derived value
     * only when all of these hold: the device is online, this is the first run or an expiration is
     * already stored, the stored value is not later than the derived one, and the purchase
     * auto-renews.
     */
    void getExpirationTimeFromPurchased(Purchase purchased) {
        SharedPreferences preferences = getSharedPreferences(SUB_PREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        long localExpirationTime = preferences.getLong("expirationTime", 0);
        boolean firstRun = preferences.getBoolean("sub_firstRun", true);

        editor.putLong("startingTime", purchased.getPurchaseTime()).apply();

        // The boolean | and & operators evaluate every operand, so the network check and the
        // expiration calculation always run. Example: on first run with nothing stored,
        // localExpirationTime is 0, so firstRunCondition is true and 0 <= any positive derived
        // time holds.
        boolean firstRunCondition = firstRun | localExpirationTime != 0;
        boolean networkCondition = !General_Connection.isNetworkDisconnected(this);
        boolean expirationCondition = localExpirationTime <= General_Time.getExpirationTime(purchased);

        if (networkCondition & firstRunCondition & (expirationCondition
                & purchased.isAutoRenewing())) {
            editor.putLong("expirationTime", General_Time.getExpirationTime(purchased)).apply();
        }
        // Cleared after every call, so only the first call can store over a zero expiration. Later
        // calls with 0 stored leave firstRunCondition false.
        editor.putBoolean("sub_firstRun", false).apply();

    }

    /**
     * Replaces the stored token on every check, so the preferences always hold the token of the
     * latest cached purchase.
     */
    void updatePurchaseToken(Purchase purchased) {
        SharedPreferences preferences = getSharedPreferences(SUB_PREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("subscriptionToken", purchased.getPurchaseToken()).apply();
    }

    void setBillingClient() {
        // The listener set here receives the results of launchBillingFlow in
        // purchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(Subscriptions_Activity.this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
    }

    /**
     * On OK it loads SKU details and checks purchases. Setup errors and disconnects share
     * retryCounter. Example: four failures in a row take the counter 0→1→2→3, and the fourth shows
     * the "no subscription available" message instead of retrying.
     */
    void startBillingConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    // querySubscriptions returns at once and fills the UI later in its callback,
                    // while checkPurchased runs to completion here on the callback thread. The two
                    // therefore update the views in no fixed order.
                    querySubscriptions();

                    checkPurchased();
                } else {
                    if (retryCounter < 3) {
                        retryCounter++;
                        startBillingConnection();
                    } else {
                        loadinSubsBar.setVisibility(View.GONE);
                        nosubavailableView.setVisibility(View.VISIBLE);
                        nosubavailableView.setText(R.string.nosubavail);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (retryCounter < 3) {
                    retryCounter++;
                    startBillingConnection();
                } else {
                    loadinSubsBar.setVisibility(View.GONE);
                    nosubavailableView.setVisibility(View.VISIBLE);
                    nosubavailableView.setText(R.string.nosubavail);
                }
            }
        });
    }

    private void querySubscriptions() {
        List<String> skuList = new ArrayList<>();
        skuList.add(SUB_ONE_YEAR_NAME);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

        billingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    // Process the result.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                            skuDetailsList != null) {

                        // The visibility changes sit inside the loop, so an OK but empty list
                        // leaves the loading bar showing and the card hidden. setPrices still
                        // runs.
                        for (SkuDetails skuDetails : skuDetailsList) {
                            String sku = skuDetails.getSku();
                            String price = skuDetails.getPrice();
                            SKU_DETAILS_MAP.put(skuDetails.getSku(), skuDetails);
                            if (sku.equals(SUB_ONE_YEAR_NAME)) {
                                SUB_ONE_YEAR_PRICE = price;
                            }
                            yearCardView.setVisibility(View.VISIBLE);
                            loadinSubsBar.setVisibility(View.GONE);
                            nosubavailableView.setVisibility(View.GONE);
                        }
                        // Runs after the loop so SUB_ONE_YEAR_PRICE is already set when sub is
                        // null.
                        setPrices();

                    } else {
                        loadinSubsBar.setVisibility(View.GONE);
                        nosubavailableView.setVisibility(View.VISIBLE);
                        nosubavailableView.setText(R.string.nosubavail);
                    }
                }
        );
    }

    /**
     * Only purchases in the PURCHASED state are stored; other states skip the whole block. The SKU
     * stored is the first one in the purchase's list.
     */
    private void handlePurchase(Purchase purchase) {

        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> Toast.makeText(getApplicationContext(), R.string.purchaseacn, Toast.LENGTH_LONG).show();

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            SharedPreferences preferences = getSharedPreferences(SUB_PREFERENCES_NAME, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("startingTime", purchase.getPurchaseTime()).apply();
            editor.putLong("expirationTime", General_Time.getExpirationTime(purchase)).apply();
            editor.putString("subscriptionName", purchase.getSkus().get(0)).apply();
            editor.putString("subscriptionToken", purchase.getPurchaseToken()).apply();
            // Clearing offlineMode makes back navigation open Webs_Activity and makes the buy
            // button report an existing subscription.
            offlineMode = false;

            // Acknowledges only purchases not yet acknowledged. The listener shows its toast
            // without reading the result code.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }

        }

    }

    /**
     * Depends on querySubscriptions having put the "1_year" details into SKU_DETAILS_MAP before
     * the button is pressed.
     */
    private void purchase() {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(SKU_DETAILS_MAP.get(SUB_ONE_YEAR_NAME))
                .build();

        // Launch the billing flow
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * queryPurchases returns synchronously from the client's cache. The result is null for a
     * non-zero response code, a null list or an empty list; otherwise it is the first subscription
     * purchase in the list.
     */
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

    @Override
    public void onBackPressed() {
        // With a subscription it restarts into Webs_Activity in a cleared task. Otherwise
        // finishAffinity closes this activity and those below it in the task.
        if (!offlineMode) {
            Intent intent = new Intent(this, Webs_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else {
            finishAffinity();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.subscriptions_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar navigation icon (close or back arrow) takes the same path as the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.shop) {
            openGooglePlay();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives each resume a full three reconnect attempts. onResume also runs right after
        // onCreate, so the first launch starts a connection from both.
        retryCounter = 0;
        if (billingClient == null) {
            setBillingClient();
        }
        startBillingConnection();
    }

    /**
     * Starts the asynchronous API refresh first, then updates the local preferences, the
     * auto-renew label and the token. getExpirationTimeFromPurchased must run before
     * isLocalSubscriptionExpired so the expiry check sees the freshly stored value. The API thread
     * may change expirationTime again after this decision.
     */
    void checkPurchased() {
        Purchase purchase = getPurchasedFromLocalCache();
        if (purchase != null) {

            getSubscriptionFromAPI(purchase.getPurchaseToken());
            String subscriptionType = purchase.getSkus().get(0);

            getExpirationTimeFromPurchased(purchase);
            isAutoRenewing(purchase);
            updatePurchaseToken(purchase);

            // A cached but locally expired purchase is treated like no subscription, which
            // re-enables buying.
            if (General_Time.isLocalSubscriptionExpired(this)) {
                sub = null;
                offlineMode = true;
                yearButton.setTextColor(ContextCompat.getColorStateList(Subscriptions_Activity.this, R.color.black));
                emptyDetailsView.setVisibility(View.VISIBLE);
                detailsView.setVisibility(View.GONE);
                setOfflineModeView();
            } else {

                // Only the "1_year" SKU sets sub and the bought label. Any unexpired SKU still
                // shows the details panel.
                if (subscriptionType.equals(SUB_ONE_YEAR_NAME)) {
                    sub = SUB_ONE_YEAR_NAME;
                    yearButton.setTextColor(ContextCompat.getColorStateList(Subscriptions_Activity.this, R.color.activesub));
                    yearButton.setText(R.string.bought);
                    offlineMode = false;
                }

                toolbar.setNavigationIcon(R.drawable.arrow_back_white_24px);
                // Remaining days here come from the cached purchase. getPurchasedFromAPI later
                // overwrites this text with the API value.
                activeRemainingView.setText(General_Time.getSubscriptionRemainingDays(purchase));
                emptyDetailsView.setVisibility(View.GONE);
                detailsView.setVisibility(View.VISIBLE);
            }
        } else {
            sub = null;
            offlineMode = true;
            yearButton.setTextColor(ContextCompat.getColorStateList(Subscriptions_Activity.this, R.color.black));
            setOfflineModeView();
        }
    }

    /**
     * Hides the buy card and shows the loading bar. If the SKU details callback runs afterwards,
     * it makes the card visible again.
     */
    private void setOfflineModeView() {
        emptyDetailsView.setVisibility(View.VISIBLE);
        detailsView.setVisibility(View.GONE);
        yearCardView.setVisibility(View.GONE);
        loadinSubsBar.setVisibility(View.VISIBLE);
    }

    void isAutoRenewing(Purchase purchase) {
        if (purchase.isAutoRenewing()) {
            autoRenewView.setText(R.string.enabled);
        } else {
            autoRenewView.setText(R.string.disabled);
        }
    }

    /**
     * Encoding and then decoding gives back the original URL string. The Intent constructor takes
     * CATEGORY_BROWSABLE as its action, and setAction then replaces it with ACTION_VIEW.
     */
    void openGooglePlay() {
        String notEncodedUrl = "https://play.google.com/store/account/subscriptions";
        String encoded = Uri.encode(notEncodedUrl, "UTF-8");
        Intent intent = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(encoded)));
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }

    void getSubscriptionFromAPI(String token) {
        getPurchasedFromAPI(token);
    }

    /**
     * Combines paymentState, whether expiry is still in the future and autoRenewing, and the first
     * matching branch wins. Example: paymentState 1, expiry tomorrow and autoRenewing false give
     * the cancelled label. Combinations matching no branch keep the unknown label, and a null
     * purchase or null paymentState gives the offline label.
     */
    void setSubscriptionStateFromAPI(SubscriptionPurchase purchase) {
        String subscriptionState = getString(R.string.sub_unknown);
        if (purchase != null) {

            if (purchase.getPaymentState() != null) {

                int paymentState = purchase.getPaymentState();
                boolean autoRenewingValid = purchase.getAutoRenewing();
                long expiryTimeMillis = purchase.getExpiryTimeMillis();
                long currentTimeMillis = System.currentTimeMillis();
                boolean expiryTimeBoolean = expiryTimeMillis > currentTimeMillis;

                if (paymentState == 1 & expiryTimeBoolean & autoRenewingValid) {
                    subscriptionState = getString(R.string.sub_active);
                } else if (paymentState == 1 & expiryTimeBoolean & !autoRenewingValid) {
                    subscriptionState = getString(R.string.sub_cancelled);
                } else if (paymentState == 0 & expiryTimeBoolean & autoRenewingValid) {
                    subscriptionState = getString(R.string.sub_grace);
                } else if (!expiryTimeBoolean & paymentState == 0 & autoRenewingValid) {
                    subscriptionState = getString(R.string.sub_onhold);
                } else if (!expiryTimeBoolean & paymentState == 1 & autoRenewingValid) {
                    subscriptionState = getString(R.string.sub_paused);
                } else if (!autoRenewingValid & !expiryTimeBoolean & paymentState == 1) {
                    subscriptionState = getString(R.string.sub_expired);
                } else if (expiryTimeBoolean & paymentState == 2) {
                    subscriptionState = getString(R.string.trialperiod);
                }

            } else {
                subscriptionState = getString(R.string.jsteoffline);
            }
        } else {
            subscriptionState = getString(R.string.jsteoffline);
        }
        statusView.setText(subscriptionState);
    }

    /**
     * Runs on a new thread because execute() performs a blocking network call. It does nothing
     * when offline. On an IOException the stack trace is printed and the views keep their previous
     * text.
     */
    public void getPurchasedFromAPI(String purchaseToken) {
        Thread thread = new Thread(() -> {
            if (!General_Connection.isNetworkDisconnected(this)) {
                SubscriptionPurchase subscription = null;
                try {
                    com.google.api.services.androidpublisher.AndroidPublisher helper = Subscriptions_Helper.init();

                    subscription = helper.purchases()
                            .subscriptions()
                            .get(getPackageName(), SUB_ONE_YEAR_NAME, purchaseToken).execute();

                    if (subscription != null) {
                        // Stores the API expiry only if it is still in the future. See
                        // Subscriptions_General.
                        Subscriptions_General.setExpirationTimeFromAPI(subscription, this);
                        SubscriptionPurchase finalSubscription = subscription;
                        // Views may only be touched on the main thread, so the UI updates are
                        // posted to the main looper.
                        Handler handler = new Handler(Subscriptions_Activity.this.getMainLooper());
                        handler.post(() -> {
                            activeRemainingView.setText(General_Time.getSubscriptionRemainingDaysFromAPI(finalSubscription));
                            setSubscriptionStateFromAPI(finalSubscription);
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
}
