/*
 * Runs the shop list activity over shops added as the add-shop dialog does, one over https and one
 * over http. The first test follows the list from the what's-new dialog through its rows to the
 * settings and orders each shop downloads, then checks that a later start with the server down
 * keeps the stored settings. The second edits a shop through its long-press dialog, checks that
 * changing its address stops its checker and empties its orders, and deletes the other shop with
 * its tables.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Context;
import com.dorsavio.orders.Orders_Worker_Aux;
import com.dorsavio.webs.Webs_Activity;
import com.dorsavio.webs.Webs_Aux;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop list: its rows, the all-orders row, the settings fetched from each shop, editing and deleting a shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest extends ShopTest {

    @Test
    public void listShowsShopsAndFetchesTheirSettingsAfterUpdate() throws Exception {
        Web basic = addShop("Basic Shop", true);
        Web oauth = addShop("OAuth Shop", false);
        // Only the first shop gets an order checker, which its row shows with the
        // active-notifications icon.
        Orders_Worker_Aux.startWorker(basic);
        oauth.setOrdersChecked("notchecked");
        // The second shop is stored again marked notchecked; its row is the one with the
        // new-orders mark visible.
        Webs_Aux.insertWeb(oauth);
        // The app was updated from an older version.
        app.getSharedPreferences(Main_Activity.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("websActivityFirstRun", false).putInt("oldVersion", 4853).commit();

        // A saved older version with the first run past makes the list open the what's-new dialog
        // first.
        ActivityController<Webs_Activity> controller = Robolectric.buildActivity(Webs_Activity.class).setup();
        Webs_Activity webs = controller.get();
        Dialog whatsNew = ShadowDialog.getLatestDialog();
        assertEquals(webs.getString(R.string.whatsnew), ((TextView) whatsNew.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((ListView) whatsNew.findViewById(R.id.whatsnewListview)).getAdapter().getCount() > 1);
        ((AlertDialog) whatsNew).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button posted before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = webs.findViewById(R.id.webslistview);
        assertEquals(2, list.getAdapter().getCount());
        // Rows are built straight from the adapter, in the order the shops were added.
        View first = list.getAdapter().getView(0, null, list), second = list.getAdapter().getView(1, null, list);
        assertEquals("Basic Shop", text(first, R.id.webname));
        assertEquals(shop.getHttpsUrl(), text(first, R.id.weburl));
        assertEquals(View.GONE, first.findViewById(R.id.neworders).getVisibility());
        assertEquals(R.drawable.notifications_active_black_24px, icon(first, R.id.checkerrunning));
        assertEquals("OAuth Shop", text(second, R.id.webname));
        assertEquals(shop.getHttpUrl(), text(second, R.id.weburl));
        assertEquals(View.VISIBLE, second.findViewById(R.id.neworders).getVisibility());
        assertEquals(R.drawable.notifications_off_black_24px, icon(second, R.id.checkerrunning));
        assertEquals(View.VISIBLE, webs.findViewById(R.id.allrowsinclude).getVisibility());

        // Both shops' settings and orders arrive from the stand-in, over Basic auth and OAuth.
        Database_SQLite db = Database_SQLite.getInstance(app);
        for (Web web : new Web[]{basic, oauth}) {
            String orders = Database_SQLite_Aux.getCorrectDbTableName(web.getWebname(), "orders");
            // Each shop's wait ends only when its currency and thousands separator are stored and
            // its orders table has rows.
            waitUntil("settings and orders of " + web.getWebTitle(), () -> {
                Web stored = Webs_Aux.getWeb(web.getWebname());
                return "CZK".equals(stored.getReportsCurrency()) && " ".equals(stored.getWebTisic())
                        && db.countItemsInDB(General_Context.getInstance().sqLiteDatabase(), orders) > 0;
            });
            Web stored = Webs_Aux.getWeb(web.getWebname());
            assertEquals("2", stored.getWebDecimals());
            assertEquals(",", stored.getWebSeparator());
        }
        // Pausing and resuming refreshes the list, after which the all-orders row shows the
        // new-orders mark too.
        controller.pause().resume();
        assertEquals(View.VISIBLE, webs.findViewById(R.id.allrowsinclude).findViewById(R.id.neworders).getVisibility());

        // Opened again while the shop can't be reached: the failed lookups keep the stored settings.
        shop.stop();
        Robolectric.buildActivity(Webs_Activity.class).setup();
        // Waits until every Volley request the new list started has finished, as counted by
        // inFlight.
        waitUntil("the failed lookups", () -> inFlight.get() == 0);
        Web stored = Webs_Aux.getWeb(basic.getWebname());
        // The four settings are unchanged after the failed lookups.
        assertEquals("CZK|2|,| ", String.join("|", stored.getReportsCurrency(), stored.getWebDecimals(), stored.getWebSeparator(), stored.getWebTisic()));
    }

    @Test
    public void editAndDeleteShopsByLongPress() throws Exception {
        Web moved = addShop("Moved Shop", true);
        Web gone = addShop("Gone Shop", true);
        Orders_Worker_Aux.startWorker(moved);
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        Database_SQLite db = Database_SQLite.getInstance(app);
        String orders = Database_SQLite_Aux.getCorrectDbTableName(moved.getWebname(), "orders");
        int listed = 0;
        // Orders in the trash are not downloaded, so the wait expects the rest: five orders with
        // one trashed, for example, give four.
        for (int i = 0; i < shop.getArray("orders").length(); i++) {
            listed += shop.getArray("orders").getJSONObject(i).getString("status").equals("trash") ? 0 : 1;
        }
        // A final copy for the lambda below.
        int all = listed;
        waitUntil("the pre-downloaded orders", () -> db.countItemsInDB(General_Context.getInstance().sqLiteDatabase(), orders) == all);
        ListView list = webs.findViewById(R.id.webslistview);

        AlertDialog edit = longPress(list, 0);
        assertEquals("Moved Shop", field(edit, R.id.webnameinput).getText().toString());
        assertEquals(shop.getHttpsUrl().replace("https://", ""), field(edit, R.id.weburlinput).getText().toString());
        // An empty name is refused with a toast and leaves the stored title as it was.
        field(edit, R.id.webnameinput).setText("");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(webs.getString(R.string.pleasefillall), ShadowToast.getTextOfLatestToast());
        assertEquals("Moved Shop", Webs_Aux.getWeb(moved.getWebname()).getWebTitle());

        // The shop now answers over http on another port: its checker stops and its orders go.
        edit = longPress(list, 0);
        field(edit, R.id.webnameinput).setText("Moved Shop 2");
        // The scheme is chosen by setting the spinner field's text, and the address is typed
        // without it.
        field(edit, R.id.spinner).setText("http://");
        field(edit, R.id.weburlinput).setText(shop.getHttpUrl().replace("http://", ""));
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Web stored = Webs_Aux.getWeb(moved.getWebname());
        assertEquals("Moved Shop 2", stored.getWebTitle());
        assertEquals(shop.getHttpUrl(), stored.getWeburl());
        // The consumer key stays as it was through the edit.
        assertEquals(auth("consumer_key"), stored.getWebck());
        // Changing the address stops the shop's checker and empties its orders table.
        assertFalse(Orders_Worker_Aux.isWorkScheduled(moved.getWebname()));
        assertEquals(0, db.countItemsInDB(General_Context.getInstance().sqLiteDatabase(), orders));
        assertEquals("Moved Shop 2", text(list.getAdapter().getView(0, null, list), R.id.webname));

        // The neutral button deletes the second shop.
        longPress(list, 1).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(null, Webs_Aux.getWeb(gone.getWebname()));
        // Only the deleted shop's tables are dropped; the edited shop's orders table still exists.
        assertFalse(db.isDBTableExists(Database_SQLite_Aux.getCorrectDbTableName(gone.getWebname(), "orders")));
        assertTrue(db.isDBTableExists(orders));
    }

    private static AlertDialog longPress(ListView list, int position) {
        // Calls the list's long-click listener directly with a freshly built row view, then
        // returns the dialog it opened.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, 0);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText field(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row, int id) {
        // The drawable resource the icon was created from, compared with the expected R.drawable
        // ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
