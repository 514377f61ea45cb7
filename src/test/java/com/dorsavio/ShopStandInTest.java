/*
 * Adds a shop through the shop list's add dialog and checks that it lists the orders seeded on the
 * local shop server. One test uses https and one uses http. The scheme and the address are typed
 * into separate fields, and the stored URL must come back whole. The shop is then opened, and the
 * test waits until its orders list holds every seeded order that is not in the trash.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databases.models.Web;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A shop added through the shop list, pointing at the stand-in, lists the seeded orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopStandInTest extends ShopTest {

    @Test
    public void addedShopListsOrdersOverHttps() throws Exception {
        addAndOpen("https://", shop.getHttpsUrl());
    }

    @Test
    public void addedShopListsOrdersOverHttp() throws Exception {
        addAndOpen("http://", shop.getHttpUrl());
    }

    /**
     * `scheme` goes into the `spinner` field and the rest of `url` into the address box; the
     * assertion below then checks that the app joined them back into `url`.
     */
    private void addAndOpen(String scheme, String url) throws Exception {
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        webs.findViewById(R.id.addwebfab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.webnameinput)).setText("Stand-in Shop");
        ((EditText) dialog.findViewById(R.id.spinner)).setText(scheme);
        ((EditText) dialog.findViewById(R.id.weburlinput)).setText(url.replace(scheme, ""));
        ((EditText) dialog.findViewById(R.id.webcustomerkeyinput)).setText(auth("consumer_key"));
        ((EditText) dialog.findViewById(R.id.webcustomersecretinput)).setText(auth("consumer_secret"));
        // Saving posts work to the main looper, so it is run before the list is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ListView list = webs.findViewById(R.id.webslistview);
        // Exactly one row is expected: each test starts without shops, because `stopShop` drops
        // the SQLite helper.
        assertEquals(1, list.getAdapter().getCount());
        Web web = (Web) list.getAdapter().getItem(0);
        assertEquals(url, web.getWeburl());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent open = started(Tabs_Fragments_Activity.class.getName());
        Tabs_Fragments_Activity tabs = Robolectric.buildActivity(Tabs_Fragments_Activity.class, open).setup().get();
        RecyclerView orders = tabs.findViewById(R.id.recyclerview);
        int seeded = listedOrders();
        // Rows arrive from the network, so the test polls; a count mismatch after 20 seconds fails
        // the test.
        waitUntil("the seeded orders but those in the trash", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == seeded);
    }
}
