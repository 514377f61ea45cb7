/*
 * Drives an order's details dialog, opened through openShop and tapOrder from OrderDialogTest, to
 * change the order at the shop and to hand it to other apps. Field edits go through alert dialogs
 * filled by answer and edit; the test then reads the order back from the shop's data with order().
 * Status changes and deletion are confirmed with the positive button and then waited for, because
 * the dialog applies them asynchronously. The contact test checks the intents the dialog starts,
 * read through started(). The customer test checks that opening a customer makes one request and
 * stores the customer locally.
 */
package com.dorsavio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5, 6 and 9 from an order's details: edit it, change its status, delete it, contact its customer, open the customer. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest extends OrderDialogTest {

    @Test
    public void editAddressesAndStatusThenDelete() throws Exception {
        openShop();
        tapOrder(1001);
        click(R.id.billing_city_cat);
        // The edit dialog opens already filled with the current billing city.
        assertEquals("Praha", ((EditText) alert().findViewById(R.id.name1)).getText().toString());
        // Submitting the unchanged value only shows a toast.
        answer(R.id.name1, "Praha");
        assertEquals("The value has not changed", ShadowToast.getTextOfLatestToast());
        edit(R.id.billing_city_cat, R.id.billing_city, "Brno");
        edit(R.id.shipping_address_1_cat, R.id.shipping_address_1, "Husova 5");
        edit(R.id.emailedit, R.id.billingemail, "jana@example.org");
        edit(R.id.phoneedit, R.id.billingphone, "+420700100200");
        // order() reads the order from the shop's data, so these checks show that the edits
        // reached the shop and not only the dialog.
        JSONObject billing = order(1001).getJSONObject("billing");
        assertEquals("Brno jana@example.org +420700100200", billing.getString("city") + " " + billing.getString("email") + " " + billing.getString("phone"));
        assertEquals("Husova 5", order(1001).getJSONObject("shipping").getString("address_1"));

        click(R.id.ordercard);
        ListView states = alert().getListView();
        int completed = 0;
        // Looks up the position of the status value in the list dialog rather than assuming its
        // index in the status list.
        while (!states.getAdapter().getItem(completed).equals("completed")) {
            completed++;
        }
        // performItemClick needs a row view, which getView builds for that position; idling
        // applies the selection before the positive button confirms it.
        states.performItemClick(states.getAdapter().getView(completed, null, states), completed, completed);
        idle();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog shows the capitalized label, while the shop stores the lowercase status.
        waitUntil("the new status", () -> text(R.id.state).equals("Completed"));
        assertEquals("completed", order(1001).getString("status"));
        close();
        // After the dialog closes, the order's row in the orders tab shows the new status as well.
        TextView listed = row(orders(), position(1001)).findViewById(R.id.state);
        assertEquals("Completed", listed.getText().toString());

        // Counted before the deletion so that the wait below can see the list shrink by exactly
        // one.
        int count = orders().getAdapter().getItemCount();
        tapOrder(1005);
        click(R.id.deleteorder);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the order deleted", () -> orders().getAdapter().getItemCount() == count - 1);
        assertNull(order(1005));
        // Deleting the order also dismisses its details dialog.
        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG"));
    }

    /** Taps a row of the dialog, types the new value, waits until the dialog shows it. */
    void edit(int row, int shown, String value) {
        // row is the dialog view whose tap opens the edit alert, and shown is the view that
        // displays the field afterwards.
        click(row);
        answer(R.id.name1, value);
        // The update is applied asynchronously, so the displayed text is polled; a value equal to
        // the current one would pass this wait at once.
        waitUntil("the edited value", () -> text(shown).equals(value));
    }

    @Test
    public void contactTheCustomerOpenInAdminAndShare() throws Exception {
        // Blanks another order's billing phone at the shop before the app downloads it, so that
        // tapping its phone row later starts nothing.
        shop.find("orders", 1003).getJSONObject("billing").put("phone", "");
        openShop();
        // The shop's settings hide the invoice and carrier section.
        app.getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE).edit()
                .putString(web.getWebname() + "_visibleDetailsArray", "general,billing,shipping,items,notes").commit();
        tapOrder(1001);
        click(R.id.billingemail);
        // The email intent is wrapped in another intent and read from its EXTRA_INTENT.
        Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"jana.novakova@example.cz"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        click(R.id.billingphone);
        Intent dial = started();
        // Joining the action and the data into one string checks both in a single assertion.
        assertEquals(Intent.ACTION_DIAL + " tel:+420601111222", dial.getAction() + " " + dial.getDataString());
        // The shop admin's edit page for the post whose id is the order id.
        String admin = shop.getHttpsUrl() + "/wp-admin/post.php?post=1001&action=edit";
        menu(R.id.openorderonline);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW + " " + admin, browser.getAction() + " " + browser.getDataString());
        menu(R.id.share);
        // Sharing sends the same admin URL as plain text.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " " + admin, share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        close();

        tapOrder(1003);
        click(R.id.billingphone);
        // With an empty phone no dialer is started, so started() finds nothing.
        assertNull(started());
    }

    @Test
    public void orderOpensItsCustomer() throws Exception {
        openShop();
        tapOrder(1003);
        // A guest order's customer row is tapped, and its dialog is then closed without a further
        // check.
        assertEquals("Guest", text(R.id.customer));
        click(R.id.customer);
        close();
        tapOrder(1004);
        click(R.id.customer);
        // The customer is fetched before its dialog opens, so the test polls for the dialog's
        // fragment tag.
        waitUntil("the customer", () -> tabs.getSupportFragmentManager().findFragmentByTag("CUSTOMERS_DETAILS_DIALOG") != null);
        DialogFragment customer = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("CUSTOMERS_DETAILS_DIALOG");
        assertEquals("petr.svoboda@example.cz", ((TextView) customer.getView().findViewById(R.id.email)).getText().toString());
        // Exactly one request to the customers endpoint and a row in this shop's customers table
        // show that the customer was fetched once and then stored.
        assertEquals(1, shop.getRequests().stream().filter(r -> r.contains("/customers/")).count());
        assertTrue(Database_SQLite.getInstance(app).isDbRowExists("3", Database_SQLite_Aux.getCorrectDbTableName(web.getWebname(), "customers")));
    }
}
