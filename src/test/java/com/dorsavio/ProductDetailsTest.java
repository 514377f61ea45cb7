/*
 * Opens a product's details from the products tab, checks every shown field against the server's
 * data, then edits the fields one by one and checks both the view and the product the server
 * saved. The edit, choice and toggle helpers each tap a row, answer the dialog it opens, confirm
 * and wait until the view shows the new value. The test also gathers the PUT requests the app
 * queues, to check that each update keeps its own retry count.
 */
package com.dorsavio;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.dorsavio.general.General_Context;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Product details from the products tab: the fields shown, editing them. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest extends ProductTestBase {

    /**
     * Set once the product is opened; the helpers tap rows in it and read its views.
     */
    private View details;

    /** Taps a row of the details, types the value into the edit dialog, updates and waits until the view shows it. */
    private void edit(int row, String value, int view, String shown) {
        details.findViewById(row).performClick();
        idle();
        type(latest(), R.id.name1, value);
        click(latest(), BUTTON_POSITIVE);
        // A contains check, as the view may show more than the typed value around it.
        waitUntil(shown, () -> text(details, view).contains(shown));
    }

    private void choice(int row, String label, int view) {
        details.findViewById(row).performClick();
        idle();
        choose(latest(), label);
        click(latest(), BUTTON_POSITIVE);
        // The chosen label must become the row's whole text.
        waitUntil(label, () -> text(details, view).equals(label));
    }

    private void toggle(int row, boolean on, int view, String shown) {
        details.findViewById(row).performClick();
        idle();
        ((SwitchMaterial) latest().findViewById(R.id.switchproperty)).setChecked(on);
        click(latest(), BUTTON_POSITIVE);
        waitUntil(shown, () -> text(details, view).equals(shown));
    }

    @Test
    public void fieldsShownAndEdited() throws Exception {
        // Only PUT requests are kept, in queue order, so the first two entries belong to the first
        // two updates.
        List<Request<?>> updates = Collections.synchronizedList(new ArrayList<>());
        General_Context.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getMethod() == Request.Method.PUT) updates.add(request);
        });
        openProductsTab();
        details = openProduct("Logo T-Shirt");
        // All fields are joined by '|' so that one comparison shows every value at once.
        assertEquals("Logo T-Shirt|101|Published|Simple product|Shop and search results|12|TS-001|Stock is managed|25|0.2|30|20|2"
                        + "|Physical product|Not sold individually|Logo T-Shirt from our shop.|Logo T-Shirt|Clothing|cotton",
                String.join("|", text(details, R.id.productname), text(details, R.id.id), text(details, R.id.status), text(details, R.id.type),
                        text(details, R.id.catalog_visibility), text(details, R.id.total_sales), text(details, R.id.sku), text(details, R.id.manage_stock),
                        text(details, R.id.stock_quantity), text(details, R.id.weight), text(details, R.id.length), text(details, R.id.width),
                        text(details, R.id.height), text(details, R.id.virtual), text(details, R.id.sold_individually), text(details, R.id.description),
                        text(details, R.id.short_description), text(details, R.id.category), text(details, R.id.tag)));
        // Checked with contains, since the price view holds more than the number.
        assertTrue(text(details, R.id.regular_price).contains("250"));

        details.findViewById(R.id.productname_cat).performClick();
        // Confirming an unchanged value shows the not-changed toast.
        click(latest(), BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.valuenotchange), ShadowToast.getTextOfLatestToast());

        edit(R.id.productname_cat, "Organic Logo T-Shirt", R.id.productname, "Organic Logo T-Shirt");
        edit(R.id.regular_price_cat, "260", R.id.regular_price, "260");
        // The view shows 199 within its text while the server keeps 199.5, as the saved check
        // below confirms.
        edit(R.id.sale_price_cat, "199.5", R.id.sale_price, "199");
        edit(R.id.sku_cat, "TS-002", R.id.sku, "TS-002");
        edit(R.id.stock_quantity_cat, "30", R.id.stock_quantity, "30");
        edit(R.id.weight_cat, "0.25", R.id.weight, "0.25");
        // The description rows need an extra confirmation before the edit dialog, and their view
        // shows the HTML without its tags: <p>Soft organic cotton.</p> appears as Soft organic
        // cotton.
        details.findViewById(R.id.description).performClick();
        click(latest(), BUTTON_POSITIVE);
        type(latest(), R.id.name1, "<p>Soft organic cotton.</p>");
        click(latest(), BUTTON_POSITIVE);
        waitUntil("description", () -> text(details, R.id.description).equals("Soft organic cotton."));
        details.findViewById(R.id.short_description).performClick();
        click(latest(), BUTTON_POSITIVE);
        type(latest(), R.id.name1, "Organic");
        click(latest(), BUTTON_POSITIVE);
        waitUntil("short description", () -> text(details, R.id.short_description).equals("Organic"));
        choice(R.id.status_cat, "Draft", R.id.status);
        choice(R.id.catalog_visibility_cat, "Hidden", R.id.catalog_visibility);
        toggle(R.id.sold_individually_cat, true, R.id.sold_individually, "Sold individually");
        toggle(R.id.virtual_cat, true, R.id.virtual, "Virtual product");
        toggle(R.id.manage_stock_cat, false, R.id.manage_stock, "Stock is not managed");
        // Turning stock management off hides the stock quantity row.
        assertFalse(details.findViewById(R.id.stock_quantity_cat).isShown());

        details.findViewById(R.id.length_cat).performClick();
        idle();
        // Only length and height are typed; width keeps its stored 20.
        type(latest(), R.id.length, "31");
        type(latest(), R.id.height, "3");
        click(latest(), BUTTON_POSITIVE);
        waitUntil("dimensions", () -> text(details, R.id.length).equals("31") && text(details, R.id.height).equals("3"));
        assertEquals("20", text(details, R.id.width));

        // The product as the server stored it after all updates; booleans are compared through
        // toString.
        JSONObject saved = shop.find("products", 101);
        assertEquals("Organic Logo T-Shirt|260|199.5|TS-002|0.25|<p>Soft organic cotton.</p>|Organic|draft|hidden|true|true|false|31|20|3",
                String.join("|", saved.getString("name"), saved.getString("regular_price"), saved.getString("sale_price"), saved.getString("sku"),
                        saved.getString("weight"), saved.getString("description"), saved.getString("short_description"),
                        saved.getString("status"), saved.getString("catalog_visibility"), saved.get("sold_individually").toString(),
                        saved.get("virtual").toString(), saved.get("manage_stock").toString(), saved.getJSONObject("dimensions").getString("length"),
                        saved.getJSONObject("dimensions").getString("width"), saved.getJSONObject("dimensions").getString("height")));

        // Each update counts its own retries: one that timed out to its last attempt leaves the next its retries.
        RetryPolicy first = updates.get(0).getRetryPolicy(), next = updates.get(1).getRetryPolicy();
        // Retries the first update's policy until it gives up by rethrowing, using up all its
        // attempts.
        assertThrows(TimeoutError.class, () -> { for (;;) first.retry(new TimeoutError()); });
        // Must not throw: the second update's policy still has its attempts, so the two share no
        // count.
        next.retry(new TimeoutError());
    }
}
