/*
 * Tests the background order checker against the fake shop data that ShopTest provides. The setup
 * dialog on a shop's tabs screen schedules and cancels a periodic unique WorkManager job named
 * "downloadJSONs_" plus the webname. A run of that job stores new and changed orders and posts
 * notifications, while bad keys or an unknown host make it retry. One-time "downloadJSONsONE_"
 * runs post notifications whose tap opens that shop's orders. work() looks up the jobs by unique
 * name and rows() counts a shop's stored orders; CheckerScreensTest reuses both.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Context;
import com.dorsavio.orders.Orders_ProcessData;
import com.dorsavio.orders.Orders_Worker_Aux;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;
import com.dorsavio.webs.Webs_Aux;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

/** The background order checker: its setup, a run of Orders_Worker, and a tap on its notification. */
@RunWith(RobolectricTestRunner.class)
public class CheckerRunTest extends ShopTest {

    @Test
    public void checkerSetupSchedulesAndCancelsThePeriodicWorker() throws Exception {
        Web web = addShop("Main Shop", true);
        Intent open = new Intent(app, Tabs_Fragments_Activity.class).putExtra("webname", web.getWebname()).putExtra("webtitle", "Main Shop");
        Tabs_Fragments_Activity tabs = Robolectric.buildActivity(Tabs_Fragments_Activity.class, open).setup().get();
        RecyclerView orders = tabs.findViewById(R.id.recyclerview);
        waitUntil("the orders listing", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);

        AlertDialog setup = openSetup(tabs);
        ((SwitchMaterial) setup.findViewById(R.id.switchcheckerorders)).setChecked(true);
        ((SwitchMaterial) setup.findViewById(R.id.switchcheckerstates)).setChecked(true);
        // 0:10 is refused with a toast; 1:05 is accepted and shown as 65, the picker's hours times
        // 60 plus its minutes.
        pickInterval(setup, 0, 10);
        assertEquals(app.getString(R.string.intervalmorethanfifteen), ShadowToast.getTextOfLatestToast());
        pickInterval(setup, 1, 5);
        assertEquals("65", ((EditText) setup.findViewById(R.id.interval)).getText().toString());
        ((EditText) setup.findViewById(R.id.number)).setText("5");
        // Saving with either switch on enqueues the periodic work and shows the enabled toast.
        setup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.checker_enabled), ShadowToast.getTextOfLatestToast());
        WorkInfo work = work("downloadJSONs_", web).get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        // The stored period is read from WorkManager's own work database, on a separate executor
        // thread rather than the test's main thread; 65 minutes is 3,900,000 ms.
        assertEquals(65 * 60000L, (long) Executors.newSingleThreadExecutor().submit(() ->
                WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(work.getId().toString()).intervalDuration).get());
        // Saving also writes the shop's record: interval "65", and the number 5 as both its max
        // orders and orders per page, with one page.
        Web saved = Webs_Aux.getWeb(web.getWebname());
        assertEquals("65", saved.getWebtimeinterval());
        assertEquals("5", saved.getMaxItems("orders"));
        assertEquals("5", saved.getOrdersPerPage());
        assertEquals("1", saved.getOrdersPages());

        // reopened, the dialog shows what was set; turned off, the worker is cancelled
        setup = openSetup(tabs);
        setup.findViewById(R.id.interval).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The reopened picker starts at 1 h 5 min, which gives the 65 minutes saved earlier.
        assertEquals(65, shadowOf(picker).getHourOfDay() * 60 + shadowOf(picker).getMinute());
        picker.dismiss();
        SwitchMaterial newOrders = setup.findViewById(R.id.switchcheckerorders), states = setup.findViewById(R.id.switchcheckerstates);
        assertTrue(newOrders.isChecked() && states.isChecked());
        newOrders.setChecked(false);
        states.setChecked(false);
        setup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.checkerdisabled), ShadowToast.getTextOfLatestToast());
        // With both switches off the unique work is cancelled, not left enqueued.
        assertEquals(WorkInfo.State.CANCELLED, work("downloadJSONs_", web).get(0).getState());
    }

    @Test
    public void checkerRunStoresOrdersNotifiesAndRetriesOnFailures() throws Exception {
        Web main = addShop("Main Shop", true);
        // Three shops: one with valid keys, one with a wrong consumer key, and one whose host
        // cannot be resolved; each changed copy is saved back with insertWeb.
        Web keyless = addShop("Keyless Shop", true);
        keyless.setWebck("ck_wrong");
        Webs_Aux.insertWeb(keyless);
        Web gone = addShop("Gone Shop", true);
        gone.setWeburl("https://shop.invalid");
        Webs_Aux.insertWeb(gone);
        Robolectric.buildActivity(Webs_Activity.class).setup();
        // Webs_Activity's start-up download must finish and fill the main shop's 12 rows first, so
        // that the run below finds only the later changes.
        waitUntil("the start-up download", () -> inFlight.get() == 0 && rows(main) == 12);
        // since then, a new order came in and order 1001 was completed
        shop.getArray("orders").put(new JSONObject(order(1013).toString()).put("id", 1014).put("number", "1014").put("total", "450.00"));
        order(1001).put("status", "completed");
        for (Web w : new Web[]{main, keyless, gone}) {
            // Both checker flags are set per shop in the app's private preferences, keyed by
            // webname, before the worker is scheduled, so the run checks new orders and status
            // changes alike.
            app.getSharedPreferences(Main_Activity.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean("order_checker_neworders_" + w.getWebname(), true)
                    .putBoolean("order_checker_status_" + w.getWebname(), true).commit();
            Orders_Worker_Aux.startWorker(Webs_Aux.getWeb(w.getWebname()));
            // when the period comes, the system's JobScheduler has WorkManager start the work (SystemJobService does this)
            WorkManagerImpl.getInstance(app).startWork(work("downloadJSONs_", w).get(0).getId().toString());
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until the main shop has posted 1014 and each failing shop has had exactly one
        // attempt.
        waitUntil("three runs", () -> shadowOf(nm).getNotification(1014) != null
                && work("downloadJSONs_", keyless).get(0).getRunAttemptCount() == 1 && work("downloadJSONs_", gone).get(0).getRunAttemptCount() == 1);

        assertEquals("Main Shop: New order #1014 (450.00 Kč)", text(shadowOf(nm).getNotification(1014)));
        // A status change is posted under the order id plus 142354, so 143355 for order 1001; a
        // download failure is posted under the shop's id plus 300.
        assertEquals("Main Shop: #1001 changed to Completed", text(shadowOf(nm).getNotification(1001 + 142354)));
        assertEquals("Keyless Shop: Download failed: Authentication failed. Check the API keys.", text(shadowOf(nm).getNotification(keyless.getWebId() + 300)));
        // the unknown host retries too; its notification needs Android's "Unable to resolve host" message, which this JVM words otherwise
        assertEquals(WorkInfo.State.ENQUEUED, work("downloadJSONs_", gone).get(0).getState());
        // The main shop's attempt count is 0, while each failing shop's is 1.
        assertEquals(0, work("downloadJSONs_", main).get(0).getRunAttemptCount());
        // 13 rows: the 12 earlier ones plus 1014, with 1001 updated in place rather than added.
        assertEquals(13, rows(main));
        String table = Database_SQLite_Aux.getCorrectDbTableName(main.getWebname(), "orders");
        assertEquals("completed", Database_SQLite.getInstance(app).getDbRow("1001", table).get("status"));
        Web marked = Webs_Aux.getWeb(main.getWebname());
        // After the run the shop is marked "notchecked" and its order total is 13.
        assertEquals("notchecked", marked.getOrderschecked());
        assertEquals(13, marked.getTotalOrders());
        List<String> log = new ArrayList<>();
        // Each log row is turned into "is main shop, type, order id"; the expected list holds only
        // the main shop's new and change entries, in that order, so the failures write no log
        // rows.
        for (HashMap<String, String> row : Database_SQLite.getInstance(app).getLogs(General_Context.getInstance().sqLiteDatabase(), "notificationLogs")) {
            log.add(row.get("webname").equals(main.getWebname()) + " " + row.get("type") + " " + row.get("orderid"));
        }
        assertEquals(Arrays.asList("true new 1014", "true change 1001"), log);
    }

    @Test
    public void tappingANotificationOpensThatShopsOrders() throws Exception {
        Web first = addShop("First Shop", true);
        Web second = addShop("Second Shop", true);
        // the second shop's list already holds the orders the shop had; then order 1014 comes in
        Orders_ProcessData.orderJsonToDb(shop.getArray("orders"), second.getWebname(), Database_SQLite_Aux.getCorrectDbTableName(second.getWebname(), "orders"), false);
        shop.getArray("orders").put(new JSONObject(order(1013).toString()).put("id", 1014).put("number", "1014"));
        for (Web w : new Web[]{first, second}) {
            // Each one-time run is awaited until SUCCEEDED before the next shop's run starts.
            Orders_Worker_Aux.startOneTimeWorker(w);
            waitUntil("the run of " + w.getWebTitle(), () -> work("downloadJSONsONE_", w).get(0).getState() == WorkInfo.State.SUCCEEDED);
        }
        // the first shop's notifications stay for 1001..1013, the second shop's for 1014
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Web w : new Web[]{first, second}) {
            Notification n = shadowOf(nm).getNotification(w == first ? 1013 : 1014);
            assertEquals(w.getWebTitle(), n.extras.getString(Notification.EXTRA_TITLE));
            // The tap is played by building Webs_Activity from the intent saved in the
            // notification's PendingIntent; it must pass on to Tabs_Fragments_Activity with that
            // shop's webname and title.
            Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
            Intent opened = started(Tabs_Fragments_Activity.class.getName());
            assertEquals(Tabs_Fragments_Activity.class.getName(), opened.getComponent().getClassName());
            assertEquals(w.getWebname(), opened.getStringExtra("webname"));
            assertEquals(w.getWebTitle(), opened.getStringExtra("webtitle"));
            // After the tap no notification is left under the shop's id plus 1000000.
            assertNull(shadowOf(nm).getNotification(w.getWebId() + 1000000));
        }
    }

    /** Counts the rows of the shop's orders table. */
    static long rows(Web web) {
        // Counts rows of the table whose name Database_SQLite_Aux derives from the webname, so
        // each shop is counted separately.
        return DatabaseUtils.queryNumEntries(General_Context.getInstance().sqLiteDatabase(), Database_SQLite_Aux.getCorrectDbTableName(web.getWebname(), "orders"));
    }

    private AlertDialog openSetup(Tabs_Fragments_Activity tabs) {
        shadowOf(tabs).clickMenuItem(R.id.checker_setup);
        // The menu click shows the setup dialog at once, so the latest dialog is that dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void pickInterval(AlertDialog setup, int hours, int minutes) {
        setup.findViewById(R.id.interval).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime followed by the positive button hands the time to the dialog's time-set
        // listener, as a user's pick would.
        picker.updateTime(hours, minutes);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static List<WorkInfo> work(String prefix, Web web) {
        try {
            // The future is awaited with get(); any checked exception is rethrown unchecked so
            // that the waitUntil lambdas can call this.
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(prefix + web.getWebname()).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String text(Notification n) {
        // Joins title and text with ": ", the form the assertions above compare against.
        return n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }
}
