/*
 * Static helpers shared by the subscription classes. One stores the expiry time returned by the
 * publisher API in the shared preferences file. The other reports whether any account on the
 * device matches a fixed list of names.
 */
package com.dorsavio.subscriptions;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.api.services.androidpublisher.model.SubscriptionPurchase;
import com.dorsavio.general.General_Context;

import java.util.Arrays;

public class Subscriptions_General {
    /**
     * Writes only a future expiry. Example: an expiry one hour ahead is stored, while one already
     * past leaves the previous value in place.
     */
    static void setExpirationTimeFromAPI(SubscriptionPurchase subscriptionPurchase, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Subscriptions_Activity.SUB_PREFERENCES_NAME, Context.MODE_PRIVATE);
        long expiryTimeMillis = subscriptionPurchase.getExpiryTimeMillis();
        if (expiryTimeMillis > System.currentTimeMillis()) {
            preferences.edit().putLong("expirationTime", expiryTimeMillis).apply();
        }
    }

    /**
     * Returns true at the first device account whose name is in the list. It returns false when
     * there are no accounts or none match.
     */
    public static boolean isDeveloperAccount() {
        AccountManager accountManager = (AccountManager) General_Context.getAppContext().getSystemService(Context.ACCOUNT_SERVICE);
        Account[] accounts = accountManager.getAccounts();

        // Device accounts that count as developer accounts
        boolean toret = false;
        String[] developerAccounts = {"developer.one@mail.example", "developer.two@mail.example", "developer.three@mail.example", "developer.four@mail.example"};
        if (accounts.length > 0) {
            for (Account value : accounts) {
                if (Arrays.asList(developerAccounts).contains(value.name)) {
                    toret = true;
                    break;
                }
            }
        }
        return toret;
    }
}
