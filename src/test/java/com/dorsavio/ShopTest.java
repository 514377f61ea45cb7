package com.dorsavio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.android.volley.RequestQueue;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;
import com.dorsavio.webs.Webs_Aux;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import shopserver.ShopServer;

/** Test helper: the shop stand-in on free ports, trusted over https, and a past first run. */
public abstract class ShopTest {

    protected ShopServer shop;
    protected Application app;
    /** The app's Volley requests not yet finished, such as the shop list's start-up downloads. */
    protected AtomicInteger inFlight = new AtomicInteger();

    @Before
    public void startShop() throws Exception {
        shop = ShopServer.start(new File("stubs/shopserver/seed.json"));
        HttpsURLConnection.setDefaultSSLSocketFactory(ShopServer.getClientSslContext().getSocketFactory());
        app = RuntimeEnvironment.getApplication();
        startWorkManager();
        General_Context.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
        app.getSharedPreferences(Main_Activity.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("appFirstRun", false).commit();
    }

    /**
     * Robolectric creates no content provider of the manifest: create androidx.startup's, which
     * initialises WorkManager from the manifest's meta-data as Android would at the app's start.
     * Statics outlive a test in Robolectric, so the previous test's instances are dropped first.
     */
    private void startWorkManager() throws Exception {
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        WorkManagerImpl.setDelegate(null);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dorsavio.androidx-startup");
    }

    /**
     * Stops the stand-in. Statics outlive a test: the SQLite helper goes too, so the next test
     * opens its own app's file, and so do FileProvider's folders, which lie in this test's files.
     */
    @After
    public void stopShop() throws Exception {
        shop.stop();
        Database_SQLite.dbHelperInstance = null;
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    protected String auth(String key) throws Exception {
        return shop.getData().getJSONObject("auth").getString(key);
    }

    /** Adds a shop as the add-shop dialog of the shop list does. */
    protected Web addShop(String title, boolean https) throws Exception {
        Web web = new Web();
        web.setWebTitle(title);
        web.setWebname(title.replaceAll("\\P{L}+", "") + "_" + General_Aux.getRandomString(10));
        web.setWeburl(https ? shop.getHttpsUrl() : shop.getHttpUrl());
        web.setWebck(auth("consumer_key"));
        web.setWebcs(auth("consumer_secret"));
        Webs_Aux.addAllToNewWeb(web);
        Webs_Aux.insertWeb(web);
        Database_SQLite.getInstance(app).createDbWebTables(web.getWebname());
        return Webs_Aux.getWeb(web.getWebname());
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the app to start an activity of this class name or action and returns its intent,
     * passing over the others (such as the subscription screen that the licence check of the shop
     * list and shop screen opens from its own thread).
     */
    protected Intent started(String classOrAction) {
        Intent[] found = new Intent[1];
        waitUntil("start of " + classOrAction, () -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (classOrAction.equals(next.getAction())
                        || next.getComponent() != null && classOrAction.equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** How many of the shop's orders its orders list shows: all but those in the trash. */
    protected int listedOrders() throws Exception {
        int listed = 0;
        for (int i = 0; i < shop.getArray("orders").length(); i++) {
            listed += shop.getArray("orders").getJSONObject(i).getString("status").equals("trash") ? 0 : 1;
        }
        return listed;
    }

    protected JSONObject order(long id) {
        return shop.find("orders", id);
    }
}
