/*
 * Application subclass that builds the app-wide singletons at process start and hands them out:
 * the Room database with its upgrade chain, the SQLite helper, Firebase, the networking library
 * and the night-mode setting. onCreate stores the instance in static fields, so getInstance(),
 * getAppContext() and getRes() return null until it has run. The Volley queue, the remote config
 * and the writable SQLite handle are created lazily on first use and then reused for the life of
 * the process.
 */
package com.dorsavio.general;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dorsavio.R;
import com.dorsavio.databases.Database_ROOM;
import com.dorsavio.databases.Database_SQLite;

public class General_Context extends Application {

    public static final String NIGHT_MODE = "darkTheme";

    private RequestQueue requestQueue;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Cached copy of the NIGHT_MODE preference; setIsNightModeEnabled keeps the field and the
     * stored value in step.
     */
    private boolean isNightModeEnabled = false;
    private static General_Context mInstance;
    private static General_Context context;
    private static Resources resources;

    static Database_ROOM roomDatabase;
    SQLiteDatabase sqLiteDatabase;
    Database_SQLite dbHelper;

    /**
     * Makes no schema change, but it must exist so Room has an unbroken path from version 7 up to
     * 12.
     */
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    /**
     * Each later migration adds one column to webs, one version at a time. A database at version 9
     * runs 9→10, 10→11 and 11→12 in that order.
     */
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE webs ADD COLUMN webtitle TEXT DEFAULT 0");

        }
    };

    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE webs ADD COLUMN webdecimals TEXT DEFAULT 0");

        }
    };

    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE webs ADD COLUMN webseparator TEXT DEFAULT 0");

        }
    };

    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE webs ADD COLUMN webtisic TEXT DEFAULT 0");

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        // No destructive fallback is configured, so Room fails on open for a stored version that
        // has no migration path to the current one.
        roomDatabase = Room.databaseBuilder(this, Database_ROOM.class, "toretwcmanager_room_db")
                .addMigrations(MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12)
                .allowMainThreadQueries()
                .enableMultiInstanceInvalidation()
                .build();

        mInstance = this;

        dbHelper = Database_SQLite.getInstance(this);

        FirebaseApp.initializeApp(this);

        // With readAgain false, defaults are written only on first run, so values the user has
        // changed survive restarts.
        PreferenceManager.setDefaultValues(this, R.xml.app_preferences, false);
        PreferenceManager.setDefaultValues(this, R.xml.web_preferences, false);

        AndroidNetworking.initialize(this);

        resources = getResources();

        // The saved choice is loaded on every start and defaults to false when it was never set.
        isNightModeEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(NIGHT_MODE, false);

        General_Aux.setAppTheme();
    }

    public boolean isNightModeEnabled() {
        return isNightModeEnabled;
    }

    public void setIsNightModeEnabled(boolean isNightModeEnabled) {
        this.isNightModeEnabled = isNightModeEnabled;

        // Stored under NIGHT_MODE so the next onCreate restores the same value; apply() writes
        // asynchronously.
        SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this).edit();
        sharedPreferences.putBoolean(NIGHT_MODE, isNightModeEnabled);
        sharedPreferences.apply();
    }

    public static Resources getRes() {
        return resources;
    }

    public static synchronized General_Context getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {

        if (requestQueue == null) {
            // Built from the application context so the queue never holds on to an activity; every
            // caller after this shares the one queue.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public FirebaseRemoteConfig firebaseRemoteConfig() {
        if (mFirebaseRemoteConfig == null) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        }
        return mFirebaseRemoteConfig;
    }

    public SQLiteDatabase sqLiteDatabase() {
        if (sqLiteDatabase == null) {
            // Opened once and then reused for every later call.
            sqLiteDatabase = dbHelper.getWritableDatabase();
        }
        return sqLiteDatabase;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        if (requestQueue != null) {
            // Clears the whole response cache of an existing queue before each add, so the request
            // isn't answered from a cached response. On the first call no queue exists yet, so
            // there is nothing to clear.
            requestQueue.getCache().clear();
        }
        // cancelPendingRequests matches on this tag.
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // Does nothing if no queue has been created yet.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public static General_Context getAppContext() {
        return context;
    }

    public Database_ROOM getRoomDatabase() {
        return roomDatabase;
    }
}
