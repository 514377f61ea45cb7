/*
 * Opens an order's details dialog and reads back what it shows: the header, billing, shipping,
 * item rows, fee rows, totals and notes. It then taps item rows to open product and variation
 * dialogs. Next it changes the shop's settings in two preference stores, the private file for the
 * visible sections and the default preferences for the title field and simple totals, and reopens
 * orders to see the dialog follow those settings. The static readers itemRow, feeRow and noteRow
 * join a RecyclerView row's text views into one string, so each row is checked in one assertion.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: an order's details dialog, its sections, items, totals and notes. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest extends OrderDialogTest {

    @Test
    public void detailsShowTheOrderAndOpenItsProducts() throws Exception {
        openShop();
        tapOrder(1001);
        // The three lists are looked up once, and the same view objects are then polled while
        // their adapters fill.
        RecyclerView items = view(R.id.itemslist), fees = view(R.id.feeslist), notes = view(R.id.ordernoteslistview);
        // Items, notes and the loadingtoretsbar section load separately; the wait needs both
        // spinners gone and the notes adapter set.
        waitUntil("items, notes and invoices", () -> view(R.id.loadingorderitems).getVisibility() == View.GONE
                && notes.getAdapter() != null && view(R.id.loadingtoretsbar).getVisibility() == View.GONE);
        assertEquals("#1001", ((Toolbar) view(R.id.dialogtoolbar)).getTitle());
        assertEquals("Processing", text(R.id.state));
        assertEquals("Direct bank transfer", text(R.id.payment));
        // The customer row joins the customer id with the billing email.
        assertEquals("#2 jana.novakova@example.cz", text(R.id.customer));
        assertEquals("Please call before delivery.", text(R.id.customernote));
        assertEquals("Vinohradská 112", text(R.id.billing_address_1));
        assertEquals("Praha", text(R.id.shipping_city));
        assertEquals("+420601111222", text(R.id.billingphone));
        assertEquals("Logo T-Shirt ID 101 1x 250.00 Kč", itemRow(items, 0));
        // A variation row adds its variation ID after the product ID.
        assertEquals("Hoodie - Blue, M ID 102 / VAR ID 201 1x 890.00 Kč", itemRow(items, 1));
        // The shipping line is listed as an item with an empty id text, which leaves two spaces in
        // the joined string.
        assertEquals("Zásilkovna (Z-Point)  1x 79.00 Kč", itemRow(items, 2));
        assertEquals(2, fees.getAdapter().getItemCount());
        // The fee rows give the item subtotal, 250 + 890 = 1,140, and shipping; the total is 1,140
        // + 79 = 1,219.
        assertEquals("Items subtotal 1,140.00 Kč", feeRow(fees, 0));
        assertEquals("Shipping 79.00 Kč", feeRow(fees, 1));
        assertEquals("1,219.00 Kč", text(R.id.totalcost));
        assertEquals(2, notes.getAdapter().getItemCount());
        // noteRow gives "" for a private note, so joining both rows yields the one customer note,
        // whichever position it holds.
        assertEquals("Note to customer: Thank you, we are preparing your order.", noteRow(notes, 0) + noteRow(notes, 1));
        // With every section visible, both buttons of the invoice and carrier section are shown.
        assertEquals(View.VISIBLE, view(R.id.downloadfakturoid).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.createzasilkovnapackage).getVisibility());

        row(items, 2).performClick(); // the shipping row opens nothing
        idle();
        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG"));
        // A simple product opens the product dialog, titled with its product id.
        row(items, 0).performClick();
        idle();
        DialogFragment product = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
        assertEquals("Product #101", ((Toolbar) product.getView().findViewById(R.id.dialogtoolbar)).getTitle());
        product.dismiss();
        // A variation opens its own dialog, titled with the variation id rather than the parent's
        // id.
        row(items, 1).performClick();
        idle();
        DialogFragment variation = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("PRODUCT_VARIATION_DETAILS_DIALOG");
        assertEquals("Product #201", ((Toolbar) variation.getView().findViewById(R.id.dialogtoolbar)).getTitle());
        variation.dismiss();
        close();

        // The shop's settings: only the general and items sections, the order number as title.
        app.getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE).edit()
                .putString(web.getWebname() + "_visibleDetailsArray", "general,items").commit();
        // Makes the title use the order's number field instead of its id.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(web.getWebname() + "_ordersid", "number").commit();
        tapOrder(1006);
        waitUntil("the items", () -> view(R.id.loadingorderitems).getVisibility() == View.GONE);
        assertEquals("#2025-0006", ((Toolbar) view(R.id.dialogtoolbar)).getTitle());
        // Each section left out of the stored list is hidden.
        for (int hidden : new int[]{R.id.order_billing_card, R.id.shipping_card, R.id.toretCat, R.id.orderNotesCat}) {
            assertEquals(View.GONE, view(hidden).getVisibility());
        }
        // Looked up again, because the earlier list belongs to the dialog that was closed.
        fees = view(R.id.feeslist);
        // This order has three fee rows, and its second row is a fee line.
        assertEquals(3, fees.getAdapter().getItemCount());
        assertEquals("Gift wrapping 49.00 Kč", feeRow(fees, 1));
        close();

        // Simple totals: the coupon and the total, no breakdown.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(web.getWebname() + "_simpleordertotals", true).commit();
        tapOrder(1004);
        // With simple totals, the coupon code and its discount are shown instead of a fee
        // breakdown.
        assertEquals("summer10 -29.80 Kč", text(R.id.couponename) + " " + text(R.id.couponeprice));
        // The fees list is left without an adapter.
        assertNull(((RecyclerView) view(R.id.feeslist)).getAdapter());
        assertEquals("367.20 Kč", text(R.id.totalcost));
    }

    /**
     * Reads the name, id, quantity and price views of a laid-out row and joins them with single
     * spaces; row() scrolls first so that a holder exists.
     */
    static String itemRow(RecyclerView list, int position) {
        View row = row(list, position);
        return ((TextView) row.findViewById(R.id.itemname)).getText() + " " + ((TextView) row.findViewById(R.id.idvar)).getText()
                + " " + ((TextView) row.findViewById(R.id.qty)).getText() + " " + ((TextView) row.findViewById(R.id.itemprice)).getText();
    }

    /** A customer note's row as "type: text"; a private note's row gives "". */
    static String noteRow(RecyclerView list, int position) {
        View row = row(list, position);
        String type = ((TextView) row.findViewById(R.id.ordernotetype)).getText().toString();
        return type.equals("Note to customer") ? type + ": " + ((TextView) row.findViewById(R.id.ordernotenote)).getText() : "";
    }

    /**
     * Reads a fee row's name and price views and joins them with a space.
     */
    static String feeRow(RecyclerView list, int position) {
        View row = row(list, position);
        return ((TextView) row.findViewById(R.id.fee_name)).getText() + " " + ((TextView) row.findViewById(R.id.fee_price)).getText();
    }
}
