/*
 * Checks that a shop's settings screen, reached from its tab screen's menu, keeps the WordPress
 * user per shop and stores which order number the orders tab shows. Two shops are added, and the
 * shop list is built once into the shared `webs` field. The test always reaches a shop the way a
 * user would, through `openSettings`, which calls `open`. Each `Opened` carries the tab screen,
 * the result request it started and the settings fragment, so the same intent can reopen the
 * settings and hand a result back. The test ends by reopening the second shop and looking for a
 * row with the chosen order number.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.EditTextPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databases.models.Web;
import com.dorsavio.settings.Settings_Web;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A shop's settings, opened from its tab screen's menu: its own WordPress user, and the order number shown in the orders tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopSettingsTest extends ShopTest {

    /**
     * Built once by the test before `open` or `openSettings` is called; `open` reads the shop rows
     * from it.
     */
    private Webs_Activity webs;

    @Test
    public void shopSettingsShowTheShopsUserAndSetTheOrderIdShown() throws Exception {
        Web first = addShop("First Shop", true), second = addShop("Second Shop", true);
        webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        // `inFlight` counts queued minus finished Volley requests, so zero means the list's
        // downloads are done and cannot race the taps below.
        waitUntil("the shop list's downloads", () -> inFlight.get() == 0);

        Settings_Web.SettingsFragment settings = openSettings(first).fragment;
        EditTextPreference user = settings.findPreference("wpusername");
        // `callChangeListener` runs the preference's listener as typing would; the text is stored
        // only if that listener accepts it.
        if (user.callChangeListener("anna")) {
            user.setText("anna"); // typed into the first shop's box
        }

        Opened opened = openSettings(second);
        user = opened.fragment.findPreference("wpusername");
        // The second shop's box is still empty, so the name typed for the first shop was not
        // shared between shops.
        assertEquals("", user.getText());
        opened.fragment.findPreference("ordersid").performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the entry at index 1, the second one; the positive button then stores it.
        shadowOf(choice.getListView()).performItemClick(1);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog posted so the choice is written before the settings are opened
        // again.
        idle();
        // opened again, Set without a tap keeps the stored choice
        Settings_Web again = Robolectric.buildActivity(Settings_Web.class, opened.ask.intent).setup().get();
        ((Settings_Web.SettingsFragment) again.getSupportFragmentManager().findFragmentById(android.R.id.content)).findPreference("ordersid").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // back from the settings, the tab screen closes; opened again, it shows order numbers
        shadowOf(opened.tabs).receiveResult(opened.ask.intent, Activity.RESULT_CANCELED, null);
        // Handing RESULT_CANCELED with no data to the tab screen must make it finish, so a fresh
        // one is built below.
        assertTrue(opened.tabs.isFinishing());
        // `listedOrders` counts the seeded orders whose status is not "trash".
        int listed = listedOrders();
        RecyclerView orders = open(second).findViewById(R.id.recyclerview);
        waitUntil("the orders", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == listed);
        // Without measure and layout no view holders exist, and `findViewHolderForAdapterPosition`
        // would return null; a height of 10000 leaves room for every row.
        orders.measure(0, 0);
        orders.layout(0, 0, 1080, 10000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) orders.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.id)).getText().toString());
        }
        // The list of shown texts is the failure message, so a failed run prints what the rows
        // held.
        assertTrue(shown.toString(), shown.contains("#2025-0006 Jana Nováková"));
    }

    private static final class Opened {
        Tabs_Fragments_Activity tabs;
        ShadowActivity.IntentForResult ask;
        Settings_Web.SettingsFragment fragment;
    }

    /** Taps the shop in the shop list, then Settings in its tab screen's menu. */
    private Opened openSettings(Web web) {
        Opened opened = new Opened();
        opened.tabs = open(web);
        shadowOf(opened.tabs).clickMenuItem(R.id.settings);
        // The tab screen starts the settings for a result; its intent is reused to reopen the
        // settings and to send the result back.
        opened.ask = shadowOf(opened.tabs).getNextStartedActivityForResult();
        Settings_Web screen = Robolectric.buildActivity(Settings_Web.class, opened.ask.intent).setup().get();
        // The toolbar title must be the shop's title, a space, then the `ssettings` string.
        assertEquals(web.getWebTitle() + " " + app.getString(R.string.ssettings), screen.getSupportActionBar().getTitle().toString());
        // The settings fragment sits in `android.R.id.content`, so it is looked up there.
        opened.fragment = (Settings_Web.SettingsFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return opened;
    }

    private Tabs_Fragments_Activity open(Web web) {
        ListView list = webs.findViewById(R.id.webslistview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Web) list.getAdapter().getItem(i)).getWebname().equals(web.getWebname())) {
                // Rows are matched by `webname`, which `addShop` makes distinct with a random
                // suffix, so only the wanted shop is tapped.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // Robolectric does not launch started activities itself, so the tab screen is built from
        // the intent that `started` captured.
        Tabs_Fragments_Activity tabs = Robolectric.buildActivity(Tabs_Fragments_Activity.class, started(Tabs_Fragments_Activity.class.getName())).setup().get();
        waitUntil("the tab screen's downloads", () -> inFlight.get() == 0);
        return tabs;
    }

    /**
     * Runs the tasks already queued on the main looper.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
