/*
 * Robolectric test of the all-orders screen over two shops: a second shop server is started from a
 * seed file, and the "Books" shop is pointed at it. After the shop list finishes downloading and
 * its all-rows entry is clicked, the all-orders activity is built. The test then checks the
 * offline refresh dialog, the loading of 24 orders split 12 per shop, and the combination and
 * clearing of the shipping and status filters. It also checks that a status change reaches only
 * the server of that row's shop, that opening a row marks it read and shows its details dialog,
 * and that "uncheck all" reports by toast.
 */
package com.dorsavio;

import static com.dorsavio.OrdersTabTest.button;
import static com.dorsavio.OrdersTabTest.offline;
import static com.dorsavio.OrdersTabTest.pick;
import static com.dorsavio.OrdersTabTest.press;
import static com.dorsavio.OrdersTabTest.row;
import static com.dorsavio.OrdersTabTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.allorders.AllOrders_Activity;
import com.dorsavio.databases.models.Web;
import com.dorsavio.webs.Webs_Activity;
import com.dorsavio.webs.Webs_Aux;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import shopserver.ShopServer;

/** The all-orders screen over two shops, each on its own stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AllOrdersTest extends ShopTest {

    @Test
    public void allOrdersOfTwoShops() throws Exception {
        // This server holds the second shop's orders; it is stopped at the end of the test.
        ShopServer second = ShopServer.start(new File("stubs/shopserver/seed.json"));
        addShop("Bakery", true);
        Web books = addShop("Books", true);
        // Books is stored again with the second server's HTTPS URL, so its requests go there while
        // Bakery keeps its own server.
        books.setWeburl(second.getHttpsUrl());
        Webs_Aux.insertWeb(books);
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        // inFlight counts the downloads still running; zero means the shop list has fetched
        // everything it started.
        waitUntil("the shop list's downloads", () -> inFlight.get() == 0);
        webs.findViewById(R.id.allrowsinclude).performClick();
        // The activity is built from the intent that started returns for its class name, which is
        // the screen the all-rows click opens.
        AllOrders_Activity all = Robolectric.buildActivity(AllOrders_Activity.class, started(AllOrders_Activity.class.getName())).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerview);

        // offline(app, null) takes the network away and returns the one that was active, which is
        // passed back below to go online again.
        NetworkInfo online = offline(app, null);
        all.findViewById(R.id.refreshrecyclerfab).performClick();
        assertEquals("No internet", title(ShadowDialog.getLatestDialog()));
        offline(app, online);
        all.findViewById(R.id.refreshrecyclerfab).performClick();
        // The refresh is asynchronous, so the test waits until both shops' 12 orders are in the
        // adapter.
        waitUntil("both shops' orders", () -> list.getAdapter().getItemCount() == 24);
        // The counter reads shown/total, so 24/24 means no filter is active.
        assertEquals("24/24", ((TextView) all.findViewById(R.id.nrfilteredorders)).getText().toString());
        int onSecond = 0;
        for (int i = 0; i < 24; i++) {
            // line appends the row's shop name, so each order from the second shop ends with
            // "|Books".
            onSecond += line(list, i).endsWith("|Books") ? 1 : 0;
        }
        assertEquals(12, onSecond);
        assertEquals("#1001 Jana Nováková|New", row(list, 0));

        all.findViewById(R.id.shippingfilter).performClick();
        pick("GLS");
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE); // a choice left by Back filters nothing
        all.findViewById(R.id.statusfilter).performClick();
        // With only the status filter set to on-hold, 2 of the 24 orders remain, one from each
        // shop.
        pick("onhold");
        assertEquals("2/24", ((TextView) all.findViewById(R.id.nrfilteredorders)).getText().toString());
        assertEquals("#1004 Petr Svoboda|New", row(list, 1));
        all.findViewById(R.id.shippingfilter).performClick();
        pick("GLS");
        // Confirming GLS adds the shipping filter to the status filter, and no on-hold order
        // matches both.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getItemCount());
        all.findViewById(R.id.clearstatusfilter).performClick();
        // With the status filter cleared and GLS still set, two orders remain, led by #2025-0006.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("#2025-0006 Jana Nováková|New", row(list, 0));
        all.findViewById(R.id.clearfilters).performClick();
        assertEquals(24, list.getAdapter().getItemCount());

        // Both shops have a #1004, at positions 8 and 9 in an order the test does not fix, so the
        // shop name picks the right one.
        int position = line(list, 8).endsWith("|Books") ? 8 : 9; // #1004 of the second shop
        button(list, position, R.id.setprocessing).performClick();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitUntil("the new status", () -> line(list, position).equals("#1004 Petr Svoboda|Processing|Books"));
        // The new status reaches only the second server; the first shop's #1004 keeps on-hold.
        assertEquals("processing", second.find("orders", 1004).getString("status"));
        assertEquals("on-hold", order(1004).getString("status"));

        button(list, 0, R.id.id);
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // marks it read and opens it
        // Idling the main looper lets the click's work and the dialog fragment's commit finish
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // After the status change above, row 0 now shows Processing.
        assertEquals("Processing", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state)).getText().toString());
        DialogFragment details = (DialogFragment) all.getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
        assertEquals("#1001", ((Toolbar) details.requireView().findViewById(R.id.dialogtoolbar)).getTitle().toString());
        details.requireView().findViewById(R.id.ordercard).performClick(); // the status choices, left by Back
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Back dismisses the details dialog; after the looper idles, its fragment is gone from the
        // manager.
        details.requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(all.getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG"));

        // The menu handler is called directly with the uncheck_all item from the toolbar's menu.
        all.onOptionsItemSelected(((Toolbar) all.findViewById(R.id.maintoolbar)).getMenu().findItem(R.id.uncheck_all));
        assertEquals("All orders marked as seen", ShadowToast.getTextOfLatestToast());
        // The last of the 24 rows is the oldest order, #2024-0011.
        assertEquals("#2024-0011 Petr Svoboda|Completed", row(list, 23));
        second.stop();
    }

    /**
     * Builds and binds a fresh holder for the position, so it also works for rows off screen, and
     * returns row's text plus the shop name. For example, "#1004 Petr Svoboda|Processing|Books".
     */
    private static String line(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made with the adapter's own view type for that position, which matches the
        // layout the adapter inflates for it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return row(list, position) + "|" + ((TextView) holder.itemView.findViewById(R.id.webname)).getText();
    }
}
