/*
 * Works the customers tab, and the details dialogs of three tabs, through the app's views,
 * checking the stored customer JSON through customer(id) and field(). The first test runs one
 * search and restores the full list. It then edits one customer field by field, resolving each
 * row's view id from the field name, and finally deletes that customer. The second test opens the
 * first row of each tab's details and checks the browser intent started by the toolbar action.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.ui.Tabs_Fragments_Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Customers tab: list, search; customer details: name, e-mail, billing and shipping edits, delete. Coupons, reviews and customers opened in wp-admin. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest extends TabsShopTest {

    @Test
    public void searchEditAndDeleteCustomers() throws Exception {
        // Customers is tab 2 here, and names are shown surname first.
        Tabs_Fragments_Activity tabs = openShop("reviews,customers");
        RecyclerView list = showTab(tabs, 2, 3);
        assertEquals(Arrays.asList("Dvořáková Lucie", "Svoboda Petr", "Nováková Jana"), texts(list, R.id.name));
        assertEquals("petr.svoboda@example.cz", texts(list, R.id.email).get(1));
        menu(tabs, R.id.findonline);
        AlertDialog search = latestAlert();
        ((EditText) search.findViewById(R.id.searchFor)).setText("nováková");
        // The lower-case query still finds the one matching customer.
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("Nováková Jana"), texts(rows(list, 1), R.id.name));
        // Choosing the search item again brings back all three rows.
        menu(tabs, R.id.findonline);
        rows(list, 3);

        // Row 1 is the customer with id 3, as the later waits on customer(3) show.
        View details = openRow(tabs, list, 1, "CUSTOMERS_DETAILS_DIALOG");
        assertEquals("psvoboda Brno", text(details, R.id.username) + " " + text(details, R.id.billing_city));
        details.findViewById(R.id.billing_city_cat).performClick();
        // Entering the city that is already stored is refused with the value-not-changed toast.
        edit(latestAlert(), "Brno");
        assertEquals(app.getString(R.string.valuenotchange), ShadowToast.getTextOfLatestToast());
        String[][] edits = {{"first_name", "Petra"}, {"billing_city", "Olomouc"}, {"shipping_postcode", "77900"}, {"email", "petra@example.cz"}};
        for (String[] change : edits) {
            // The e-mail row has its own id; the other rows are the field name plus _cat, so
            // billing_city gives billing_city_cat. The shown value's id is the bare field name.
            int row = change[0].equals("email") ? R.id.emailedit : app.getResources().getIdentifier(change[0] + "_cat", "id", app.getPackageName());
            details.findViewById(row).performClick();
            edit(latestAlert(), change[1]);
            // field() reads billing_* and shipping_* names inside their nested objects, so the
            // wait ends only when the new value is stored where the app keeps it.
            waitDone(change[0], () -> change[1].equals(field(customer(3), change[0])));
            assertEquals(change[1], text(details, app.getResources().getIdentifier(change[0], "id", app.getPackageName())));
        }
        // None of the edits touched the shipping last name or the billing postcode, so each field
        // is saved on its own.
        assertEquals("Svoboda 60200", customer(3).getJSONObject("shipping").getString("last_name") + " " + customer(3).getJSONObject("billing").getString("postcode"));

        details.findViewById(R.id.deletecustomer).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmed delete, customer 3 is gone from the shop and the list keeps the
        // other two rows.
        waitDone("the deletion", () -> customer(3) == null);
        assertEquals(Arrays.asList("Dvořáková Lucie", "Nováková Jana"), texts(rows(list, 2), R.id.name));
    }

    @Test
    public void openCouponReviewAndCustomerInWpAdmin() throws Exception {
        Tabs_Fragments_Activity tabs = openShop("coupons,reviews,customers");
        String[][] cases = {{"COUPONS_DETAILS_DIALOG", "/wp-admin/post.php?post=303&action=edit"},
                {"REVIEWS_DETAILS_DIALOG", "/wp-admin/comment.php?action=editcomment&c=405"},
                {"CUSTOMERS_DETAILS_DIALOG", "/wp-admin/user-edit.php?user_id=4"}};
        // Each entry is the third showTab argument for tabs 1 to 3, in the same order as cases.
        int[] rows = {3, 4, 3};
        for (int tab = 1; tab <= 3; tab++) {
            View details = openRow(tabs, showTab(tabs, tab, rows[tab - 1]), 0, cases[tab - 1][0]);
            ((Toolbar) details.findViewById(R.id.dialogtoolbar)).getMenu().performIdentifierAction(R.id.openitemonline, 0);
            // The toolbar action starts a view intent at the shop's base URL plus the admin path
            // for the first row's item.
            Intent browser = started(Intent.ACTION_VIEW);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(web.getWeburl() + cases[tab - 1][1], browser.getDataString());
            ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag(cases[tab - 1][0])).dismiss();
        }
    }

    private JSONObject customer(long id) {
        // Gives null once the customer is deleted, which the deletion wait checks for.
        return shop.find("customers", id);
    }

    /** A customer field as the app names it: billing_* and shipping_* are nested. */
    private static String field(JSONObject customer, String name) {
        // A missing customer gives null, so the wait lambda returns false instead of throwing.
        if (customer == null) {
            return null;
        }
        // Splits at the first underscore only. billing_city gives billing and city, read from the
        // nested billing object. first_name gives first, and email gives email, so both are read
        // at the top level.
        String[] part = name.split("_", 2);
        return part[0].equals("billing") || part[0].equals("shipping") ? customer.optJSONObject(part[0]).optString(part[1]) : customer.optString(name);
    }
}
