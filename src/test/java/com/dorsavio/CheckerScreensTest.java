/*
 * Tests the checker's other entry points. The shop list's refresh button enqueues a one-time
 * worker per shop, but only while a network is active. The log screen lists the notificationLogs
 * rows and opens the logged order from a row. The foreground service, turned on from the app
 * settings, queues a one-time worker per shop each interval until the settings dialog turns it
 * off. Shops, fake shop data and waiting come from ShopTest; work lookup and row counts come from
 * CheckerRunTest.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Context;
import com.dorsavio.logs.Logs_Activity;
import com.dorsavio.services.ForegroundService;
import com.dorsavio.settings.Settings_App;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

/** The checker's screens: refresh all from the shop list, the notification log, the foreground service. */
@RunWith(RobolectricTestRunner.class)
public class CheckerScreensTest extends ShopTest {

    @Test
    public void refreshAllRunsAWorkerPerShop() throws Exception {
        Web first = addShop("First Shop", true);
        Web second = addShop("Second Shop", true);
        ActivityController<Webs_Activity> controller = Robolectric.buildActivity(Webs_Activity.class).setup();
        Webs_Activity webs = controller.get();
        waitUntil("the start-up download", () -> inFlight.get() == 0 && CheckerRunTest.rows(first) == 12 && CheckerRunTest.rows(second) == 12);
        // Order 1014 is added only after the start-up download, so the refresh finds exactly one
        // new order in each shop.
        shop.getArray("orders").put(new JSONObject(order(1013).toString()).put("id", 1014).put("number", "1014"));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline attempt.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the refresh shows the no-internet dialog and enqueues no work.
        shadowOf(cm).setActiveNetworkInfo(null);
        webs.findViewById(R.id.quickrefreshfab).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(app.getString(R.string.nointernet), title.getText().toString());
        assertTrue(CheckerRunTest.work("downloadJSONsONE_", first).isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        webs.findViewById(R.id.quickrefreshfab).performClick();
        assertEquals(app.getString(R.string.checkhasstarted), ShadowToast.getTextOfLatestToast());
        for (Web w : new Web[]{first, second}) {
            waitUntil("the run of " + w.getWebTitle(), () -> CheckerRunTest.work("downloadJSONsONE_", w).get(0).getState() == WorkInfo.State.SUCCEEDED);
            assertEquals(13, CheckerRunTest.rows(w));
        }
        // notified although the checker is off for both shops
        Notification fresh = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1014);
        // 1014 is a copy of 1013, so it carries 1013's total of 1,172.49.
        assertEquals("New order #1014 (1,172.49 Kč)", fresh.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Pausing and resuming reloads the shop list, after which every row shows its new-orders
        // marker.
        controller.pause().resume();
        ListView list = webs.findViewById(R.id.webslistview);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, list.getAdapter().getView(i, null, list).findViewById(R.id.neworders).getVisibility());
        }
    }

    @Test
    public void logListsTheNotificationsAndOpensTheirOrder() throws Exception {
        Web web = addShop("Main Shop", true);
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        waitUntil("the start-up download", () -> inFlight.get() == 0 && CheckerRunTest.rows(web) == 12);
        // what the checker wrote, also for a shop removed since
        Database_SQLite dbHelper = Database_SQLite.getInstance(app);
        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();
        // writeLog takes the database, a webname, a type, the message and an order id; the test
        // writes what a checker run would.
        dbHelper.writeLog(db, web.getWebname(), "new", "New order #1013 (1,172.49 Kč)", "1013");
        dbHelper.writeLog(db, web.getWebname(), "change", "#1001 changed to Completed", "1001");
        // This webname belongs to no shop, so its row has no shop to open.
        dbHelper.writeLog(db, "OldShop_abcdefghij", "new", "New order #7 (10.00 Kč)", "7");

        webs.findViewById(R.id.showlogfab).performClick();
        Logs_Activity logs = Robolectric.buildActivity(Logs_Activity.class, started(Logs_Activity.class.getName())).setup().get();
        RecyclerView list = logs.findViewById(R.id.recyclerview);
        // Three rows, one per writeLog, whether or not the shop still exists.
        assertEquals(3, list.getAdapter().getItemCount());
        View removed = row(list, "New order #7 (10.00 Kč)");
        // A row for a missing shop shows the unknown label, and tapping it only shows a toast.
        assertEquals(app.getString(R.string.unknown), ((TextView) removed.findViewById(R.id.logweb)).getText().toString());
        removed.performClick();
        assertEquals(app.getString(R.string.webdoesntexist), ShadowToast.getTextOfLatestToast());

        View change = row(list, "#1001 changed to Completed");
        assertEquals("Main Shop", ((TextView) change.findViewById(R.id.logweb)).getText().toString());
        change.performClick();
        Intent open = started(Tabs_Fragments_Activity.class.getName());
        assertEquals(Tabs_Fragments_Activity.class.getName(), open.getComponent().getClassName());
        // A row tap starts the tabs screen with the openorder flag and the logged order id.
        assertTrue(open.getBooleanExtra("openorder", false));
        assertEquals("1001", open.getStringExtra("openorderid"));
        Tabs_Fragments_Activity tabs = Robolectric.buildActivity(Tabs_Fragments_Activity.class, open).setup().get();
        // Idling lets the tabs screen open the order's details dialog, which is found by its
        // fragment tag and titled "#" plus the id.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment details = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
        assertEquals("#1001", ((Toolbar) details.requireView().findViewById(R.id.dialogtoolbar)).getTitle().toString());
    }

    /**
     * Scans only the RecyclerView's laid-out children, so the wanted row must be on screen; no
     * match fails the test with an AssertionError.
     */
    private static View row(RecyclerView list, String message) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (message.equals(((TextView) row.findViewById(R.id.logmessage)).getText().toString())) return row;
        }
        throw new AssertionError("no log row " + message);
    }

    @Test
    public void foregroundServiceQueuesAWorkerPerShopEveryInterval() throws Exception {
        Web first = addShop("First Shop", true);
        Web second = addShop("Second Shop", true);
        Settings_App settings = Robolectric.buildActivity(Settings_App.class).setup().get();
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
        prefs.findPreference("advchecker").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SwitchMaterial) dialog.findViewById(R.id.switchservice)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.interval)).setText("2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, app.getSharedPreferences(Main_Activity.PREFERENCES_NAME, Context.MODE_PRIVATE).getInt("service_interval", 0));
        Intent start = shadowOf(app).getNextStartedService();
        // Other services may have been started before, so the started-service queue is drained
        // until ForegroundService's intent comes up.
        while (!start.getComponent().getClassName().equals(ForegroundService.class.getName())) {
            start = shadowOf(app).getNextStartedService();
        }

        // The service is built from that very intent, and startCommand runs onStartCommand with
        // flags 0 and startId 1.
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1);
        Notification running = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.service_running), running.extras.getString(Notification.EXTRA_SUB_TEXT));
        waitUntil("a worker per shop", () -> !CheckerRunTest.work("downloadJSONsONE_", first).isEmpty() && !CheckerRunTest.work("downloadJSONsONE_", second).isEmpty());
        UUID firstRun = CheckerRunTest.work("downloadJSONsONE_", first).get(0).getId();
        // After the two-minute interval passes, each shop's unique one-time work is replaced,
        // which the new work id shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        waitUntil("the next round", () -> !CheckerRunTest.work("downloadJSONsONE_", first).get(0).getId().equals(firstRun));

        // the system lists the running service; the dialog turned off stops it
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, ForegroundService.class);
        // The shadow ActivityManager is given a list of running services that contains
        // ForegroundService before the dialog is switched off.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        prefs.findPreference("advchecker").performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SwitchMaterial) dialog.findViewById(R.id.switchservice)).setChecked(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Once the service is destroyed, five minutes of looper time and half a second of real
        // time pass, and the work id stays the same, so no further rounds were queued.
        service.destroy();
        UUID lastRun = CheckerRunTest.work("downloadJSONsONE_", first).get(0).getId();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Thread.sleep(500);
        assertEquals(lastRun, CheckerRunTest.work("downloadJSONsONE_", first).get(0).getId());
    }
}
