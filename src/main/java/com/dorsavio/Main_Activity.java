/*
 * Routes the app's launch to its first real screen and then leaves the task. onCreate starts a
 * Firebase Remote Config fetchAndActivate without waiting for its result. Each onResume picks a
 * target activity from stored preferences and starts it with flags that clear the current task, so
 * this activity never sets a layout of its own.
 */
package com.dorsavio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.dorsavio.general.General_Context;
import com.dorsavio.intro.Intro_Activity;
import com.dorsavio.login.Login_Activity;
import com.dorsavio.webs.Webs_Activity;

public class Main_Activity extends AppCompatActivity {

    public static final int PRE_DOWNLOAD_INTERVAL = 5;
    public static final int DB_CLEANUP_INTERVAL = 7;
    // Subscription features enabled
    public static final boolean SUBSCRIPTION_ENABLED = true;

    // Preferences
    public static final String PREFERENCES_NAME = "toretwcmanager_preferenecs";

    // Preload products
    public static final String PRE_DOWNLOAD_PRODUCT_PAGES = "1";
    public static final String PRE_DOWNLOAD_PRODUCT_PERPAGE = "100";

    // Permissions
    public static final String[] REQUIRED_PERMISSIONS_QR = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] REQUIRED_PERMISSIONS_WRITE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final int REQUEST_CODE_PERMISSIONS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        General_Context.getInstance().firebaseRemoteConfig().fetchAndActivate();
    }

    @Override
    protected void onResume() {

        super.onResume();

        Intent launchIntent;

        // Check if first App run to load Intro
        SharedPreferences preferences = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The flag defaults to true, so a missing key, as on a fresh install, also opens the
        // intro. It is read from the private file named by PREFERENCES_NAME, not from the default
        // preferences used below.
        if (preferences.getBoolean("appFirstRun", true)) {
            launchIntent = new Intent(this, Intro_Activity.class);
        } else {
            // Not App first run, check login settings
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The login screen is chosen when either switch is on. With both off, or both keys
            // absent, the app goes straight to Webs_Activity.
            if (sharedPreferences.getBoolean("fingerprintswitch", false) | sharedPreferences.getBoolean("lockscreenswitch", false)) {
                launchIntent = new Intent(this, Login_Activity.class);
            } else {
                launchIntent = new Intent(this, Webs_Activity.class);
            }
        }

        // NEW_TASK combined with CLEAR_TASK removes this activity and everything under it, so
        // pressing back from the target does not return here.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(launchIntent);

        // Passing zero for both animations suppresses the transition, in line with
        // FLAG_ACTIVITY_NO_ANIMATION on the intent.
        overridePendingTransition(0, 0);
    }
}
