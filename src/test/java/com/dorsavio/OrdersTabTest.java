/*
 * Opens a shop's orders tab from the shop list and checks its paging, sorting, filters, online
 * search, quick status buttons, toolbar menu actions and the dialogs shown for failed downloads.
 * open() taps the shop in the shop list and builds the tab activity from the intent that was
 * started. listed() waits until the RecyclerView holds an expected count, and row() binds a fresh
 * view holder to read a row's id and status text. press, pick and title act on the latest shown
 * dialog. Tests change the shop's orders through placeOrders and the device's network through
 * offline; one test replaces the JVM's default ProxySelector, which restoreResolver puts back
 * after every test.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databases.models.Web;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;
import com.dorsavio.webs.Webs_Aux;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.util.List;

/** A shop's orders tab, opened from the shop list, against the shop stand-in (12 orders listed, #1012 is in the trash). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTabTest extends ShopTest {

    @Test
    public void ordersTabPagesSortsAndShowsOfflineBanner() throws Exception {
        placeOrders(10); // 22 in the list, more than a page of 20
        Tabs_Fragments_Activity tabs = open(addShop("Bakery", true));
        // Only the first page of 20 is listed at first.
        RecyclerView list = listed(tabs, 20);
        assertEquals("#1023 Petr Svoboda|New", row(list, 0));
        assertEquals("#1013 Lucie Dvořáková|New", row(list, 10));
        // The last-update text ends with listed/total, here 20 of 22.
        assertTrue(((TextView) tabs.findViewById(R.id.lastupdateview)).getText().toString().endsWith("\n20/22"));

        // The sort button switches to ordering by date, which moves a different order to position
        // 10.
        tabs.findViewById(R.id.sortfab).performClick();
        assertEquals("Sorted by date", ShadowToast.getTextOfLatestToast());
        assertEquals("#1001 Jana Nováková|New", row(list, 10));

        list.scrollToPosition(19); // the end of the first page downloads the next one
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 22);
        // The next page is requested with page=2, the same page size and the same ordering.
        assertTrue(shop.getRequests().contains("GET /wp-json/wc/v3/orders?per_page=20&orderby=modified&page=2&order=desc"));
        assertEquals("#1011 Petr Svoboda|New", row(list, 21));

        // offline(app, null) removes the active network; the network it returns is dropped,
        // because this test does not go back online.
        offline(app, null);
        tabs.findViewById(R.id.refreshrecyclerfab).performClick();
        assertEquals("No internet", title(ShadowDialog.getLatestDialog()));
        // A second press sorts again without a network, from the orders already stored, and
        // position 10 again holds the order it held before the first sort.
        tabs.findViewById(R.id.sortfab).performClick();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.offlinemodeview).getVisibility());
        assertEquals("#1013 Lucie Dvořáková|New", row(list, 10));
    }

    @Test
    public void downloadErrorsShowTheirDialogs() throws Exception {
        // A local server on a free loopback port answers every path with 403 and the 9-byte body
        // "Forbidden".
        HttpServer forbidding = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        forbidding.createContext("/", ex -> { ex.sendResponseHeaders(403, 9); ex.getResponseBody().write("Forbidden".getBytes()); ex.close(); });
        forbidding.start();
        // Installs the resolver that reports unknown hosts in Android's wording; restoreResolver
        // undoes this after the test.
        ProxySelector.setDefault(ANDROID_RESOLVER);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("visibletabs", "").commit(); // the orders tab only
        int closed;
        // Binding port 0 and then closing the socket leaves a port that nothing listens on, for
        // the shop that is down.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // a shop that is down shows no dialog; the next errors still show theirs
        String[][] shops = {{"https://127.0.0.1:" + closed, null}, {shop.getHttpsUrl(), "Authentication error"},
                {"http://127.0.0.1:" + forbidding.getAddress().getPort(), "Access denied"}, {"https://shop.unknown.example", "Incorrect address"}};
        // Each pair holds a shop URL and the dialog title expected for it, where null means no
        // dialog.
        for (String[] s : shops) {
            // addShop stores a shop, whose URL and consumer key are then replaced and stored
            // again, so every download in the loop is refused or fails.
            Web web = addShop("Shop " + s[0].length(), true);
            web.setWeburl(s[0]);
            web.setWebck("ck_mistyped");
            Webs_Aux.insertWeb(web);
            TextView empty = open(web).findViewById(R.id.emptyitemsview);
            // The empty-list text marks the download as over, and the dialog is checked only after
            // that.
            waitUntil("the error of " + s[0], () -> empty.getText().toString().equals("No orders"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The URL is the assertion message, naming the case; a dialog that is no longer
            // showing counts as none.
            assertEquals(s[0], s[1], dialog != null && dialog.isShowing() ? title(dialog) : null);
            if (s[1] != null) {
                // Closing the error dialog ensures that no dialog from this shop is still showing
                // when the next shop is checked.
                press(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        }
        forbidding.stop(0);
    }

    @After
    public void restoreResolver() {
        // Restores the selector captured when the class loaded, so that later tests resolve hosts
        // as the JVM does.
        ProxySelector.setDefault(JVM_RESOLVER);
    }

    /**
     * Captured at class initialization, before any test replaces the default.
     */
    private static final ProxySelector JVM_RESOLVER = ProxySelector.getDefault();

    /**
     * The JVM's HttpURLConnection reports an unknown host by its name alone; Android's resolver says
     * "Unable to resolve host ...", which the app looks for. The host is resolved first, as on Android.
     */
    private static final ProxySelector ANDROID_RESOLVER = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            try {
                // Resolves the host only to see whether resolution fails; the addresses are
                // discarded.
                InetAddress.getAllByName(uri.getHost());
            } catch (UnknownHostException e) {
                // select declares no checked exceptions, so the generic raise lets the checked
                // UnknownHostException escape, with E bound to RuntimeException.
                OrdersTabTest.<RuntimeException>raise(new UnknownHostException("Unable to resolve host \"" + uri.getHost() + "\": No address associated with hostname"));
            }
            // Every URI connects directly, without a proxy.
            return List.of(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void raise(Throwable e) throws E {
        throw (E) e;
    }

    @Test
    public void filtersAndOnlineSearch() throws Exception {
        Tabs_Fragments_Activity tabs = open(addShop("Bakery", true));
        RecyclerView list = listed(tabs, 12);
        TextView filtered = tabs.findViewById(R.id.nrfilteredorders);
        tabs.findViewById(R.id.statusfilter).performClick();
        pick("processing");
        // The counter shows matching/listed: 3 of the 12 orders are processing.
        assertEquals("3/12", filtered.getText().toString());
        assertEquals("Processing", ((TextView) tabs.findViewById(R.id.clearstatusfilter)).getText().toString());
        tabs.findViewById(R.id.shippingfilter).performClick();
        pick("Zásilkovna (Z-Point)");
        // The shipping choice is confirmed with the positive button; with both filters on, one
        // order remains.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("1/12", filtered.getText().toString());
        assertEquals("#1001 Jana Nováková|New", row(list, 0));
        tabs.findViewById(R.id.clearstatusfilter).performClick(); // only the shipping method is left
        assertEquals(6, list.getAdapter().getItemCount());
        // Clearing all filters brings back the 12 rows and hides the filter bar.
        tabs.findViewById(R.id.clearfilters).performClick();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, tabs.findViewById(R.id.orderfilterstatusbar).getVisibility());

        search(tabs, ""); // nothing typed: the dialog stays and asks for a text
        assertEquals("Please type something to search for", ShadowToast.getTextOfLatestToast());
        // The last shown dialog is the search dialog that stayed open, and its negative button
        // closes it.
        press(ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1), DialogInterface.BUTTON_NEGATIVE);
        search(tabs, "Svoboda");
        // An online search downloads its matches, so the count is waited for.
        waitUntil("the customer's orders", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("#1002 Petr Svoboda|New", row(list, 0));
        menu(tabs, R.id.findonline); // ends the search
        assertEquals(12, list.getAdapter().getItemCount());
        // Back on the full list, the last-update text reports 12/12.
        assertTrue(((TextView) tabs.findViewById(R.id.lastupdateview)).getText().toString().endsWith("\n12/12"));
        search(tabs, "2025-0006"); // an order number
        // Waits for any count other than 12, then checks that exactly one order matched.
        waitUntil("the numbered order", () -> list.getAdapter().getItemCount() != 12);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("#1006 Jana Nováková|New", row(list, 0));
    }

    @Test
    public void quickStatusChangeFromARow() throws Exception {
        RecyclerView list = listed(open(addShop("Bakery", true)), 12);
        assertEquals("#1004 Petr Svoboda|New", row(list, 8)); // on hold, with both buttons
        // Keeps the current network so that it can be restored after the offline check.
        NetworkInfo online = offline(app, null);
        button(list, 8, R.id.setprocessing).performClick();
        assertEquals("No internet", title(ShadowDialog.getLatestDialog()));
        offline(app, online);

        // Back online, the same button asks for confirmation before it changes the status.
        button(list, 8, R.id.setprocessing).performClick();
        assertEquals("Change order status", title(ShadowDialog.getLatestDialog()));
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // row() binds a fresh holder on each call, so polling it sees the adapter's current data.
        waitUntil("the order in processing", () -> row(list, 8).equals("#1004 Petr Svoboda|Processing"));
        assertEquals("processing", order(1004).getString("status"));
        // After the change, the row shows only the button for the next status.
        assertEquals(View.GONE, button(list, 8, R.id.setprocessing).getVisibility());
        assertEquals(View.VISIBLE, button(list, 8, R.id.setcompleted).getVisibility());

        button(list, 11, R.id.setcompleted).performClick(); // #1001, in processing
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitUntil("the completed order", () -> row(list, 11).equals("#1001 Jana Nováková|Completed"));
        assertEquals("completed", order(1001).getString("status"));
        assertEquals(View.GONE, button(list, 11, R.id.setcompleted).getVisibility());
    }

    @Test
    public void menuMarksAllReadAndDownloadsAll() throws Exception {
        Tabs_Fragments_Activity tabs = open(addShop("Bakery", true));
        RecyclerView list = listed(tabs, 12);
        tabs.findViewById(R.id.statusfilter).performClick();
        pick("trash"); // no order listed
        // With nothing listed, marking all as seen only reports that there are no orders.
        menu(tabs, R.id.uncheck_all);
        assertEquals("No orders", ShadowToast.getTextOfLatestToast());
        tabs.findViewById(R.id.clearfilters).performClick();

        menu(tabs, R.id.uncheck_all);
        assertEquals("All orders marked as seen", ShadowToast.getTextOfLatestToast());
        assertEquals("#1013 Lucie Dvořáková|Processing", row(list, 0));
        assertEquals("#1001 Jana Nováková|Processing", row(list, 11));

        // Two orders are added at the shop after the tab has loaded, and downloading all puts them
        // at the top of the list.
        placeOrders(2);
        menu(tabs, R.id.download_all);
        assertEquals("All orders downloaded", ShadowToast.getTextOfLatestToast());
        waitUntil("the new orders", () -> row(list, 0).equals("#1015 Petr Svoboda|New"));
        assertEquals("#1014 Petr Svoboda|New", row(list, 1));
        assertEquals("#1013 Lucie Dvořáková|Processing", row(list, 2));
    }

    /** Orders placed at the shop after the seeded ones, from #1014 on. */
    private void placeOrders(int count) throws Exception {
        // The orders array is appended to while the lock on the shop's data object is held.
        synchronized (shop.getData()) {
            // The i-th new order is dated i + 1 days after the latest seeded modification date, so
            // the last order placed is the newest.
            LocalDateTime newest = LocalDateTime.parse(order(1001).getString("date_modified"));
            for (int i = 0; i < count; i++) {
                String date = newest.plusDays(i + 1).toString();
                // The JSON round trip copies an existing order, so setting its id, number and
                // dates leaves the original untouched; ids run from 1014 + i.
                shop.getArray("orders").put(new JSONObject(order(1002).toString()).put("id", 1014 + i)
                        .put("number", String.valueOf(1014 + i)).put("date_created", date).put("date_modified", date));
            }
        }
    }

    private Tabs_Fragments_Activity open(Web web) {
        // The shop list is built fresh, and its downloads are left to finish before its rows are
        // used.
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        waitUntil("the shop list's downloads", () -> inFlight.get() == 0);
        ListView shops = webs.findViewById(R.id.webslistview);
        // Taps every row whose name matches the shop's name; started() then returns the intent for
        // the tab activity.
        for (int i = 0; i < shops.getAdapter().getCount(); i++) {
            if (((Web) shops.getAdapter().getItem(i)).getWebname().equals(web.getWebname())) {
                shops.performItemClick(shops.getAdapter().getView(i, null, shops), i, 0);
            }
        }
        // The tab activity is built from the intent the shop list started, so it opens the chosen
        // shop.
        return Robolectric.buildActivity(Tabs_Fragments_Activity.class, started(Tabs_Fragments_Activity.class.getName())).setup().get();
    }

    private static RecyclerView listed(Tabs_Fragments_Activity tabs, int count) {
        RecyclerView list = tabs.findViewById(R.id.recyclerview);
        // The wait ends only when the adapter exists and holds exactly count rows.
        waitUntil(count + " orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static void menu(Tabs_Fragments_Activity tabs, int id) {
        // Calls the activity's menu handler directly with the toolbar item, then runs the main
        // looper so that the work it posted completes.
        tabs.onOptionsItemSelected(((Toolbar) tabs.findViewById(R.id.maintoolbar)).getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void search(Tabs_Fragments_Activity tabs, String text) {
        menu(tabs, R.id.findonline);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.searchFor)).setText(text);
        // The main looper is not run after the tap, so each caller decides when to wait or idle.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Sets the network the device has (null: none) and returns the one it had. */
    static NetworkInfo offline(android.content.Context app, NetworkInfo network) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkInfo had = manager.getActiveNetworkInfo();
        // The shadow sets the active network, where null means none.
        shadowOf(manager).setActiveNetworkInfo(network);
        return had;
    }

    static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item of the latest list dialog. */
    static void pick(Object item) {
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            // Compares the adapter items by equals, taps every item that matches, and does nothing
            // when none matches.
            if (choices.getAdapter().getItem(i).equals(item)) {
                choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the row on screen at that position. */
    static View button(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling and idling lay the row out, since only a row on screen has a holder to find.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The row at that position as the list draws it: "#id name|status". */
    static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a separate holder rather than the one on screen, so any position can
        // be read without scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.id)).getText() + "|" + ((TextView) holder.itemView.findViewById(R.id.state)).getText();
    }

    static String title(Dialog dialog) {
        // Reads the title view of an AppCompat alert dialog.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
