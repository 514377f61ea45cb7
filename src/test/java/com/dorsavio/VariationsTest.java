/*
 * Goes through a variable product's variations against the local shop server. The test checks the
 * listing and one variation's fields, then edits its price and stock, deletes another variation
 * and creates a new one. Each step acts through the app's dialogs and then reads the server's
 * stored data with `shop.find` or `shop.getArray`, so the test proves that the request was sent.
 * The details dialog is found again by its fragment tag after each step, and network results are
 * awaited with `waitUntil`.
 */
package com.dorsavio;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** A variable product's variations: listed in its details, a variation's details, edited, deleted, created. */
@RunWith(RobolectricTestRunner.class)
public class VariationsTest extends ProductTestBase {

    /**
     * With no fragment under that tag, the cast null leads to an exception, so the step fails at
     * once.
     */
    private View dialog(String tag) {
        return ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** The variations listed, in id order: the list comes in the order the downloads answer. */
    private static List<String> listed(RecyclerView variations) {
        // A null adapter gives an empty list, so `waitUntil` keeps polling instead of throwing.
        // For these three-digit ids, sorting the texts puts them in id order.
        return variations.getAdapter() == null ? List.of() : column(variations, R.id.itemname).stream().sorted().collect(Collectors.toList());
    }

    @Test
    public void listEditDeleteCreate() throws Exception {
        openProductsTab();
        View details = openProduct("Hoodie");
        RecyclerView variations = details.findViewById(R.id.variantslist);
        // Each row's text is "ID", the id, a line break, then the variation's name.
        waitUntil("the variations", () -> listed(variations).equals(List.of("ID 201\nHoodie - Blue, M", "ID 202\nHoodie - Red, M", "ID 203\nHoodie - Red, L")));

        // The row position comes from the unsorted column, because the rows are in download order.
        tapRow(variations, column(variations, R.id.itemname).indexOf("ID 202\nHoodie - Red, M"));
        View variation = dialog("PRODUCT_VARIATION_DETAILS_DIALOG");
        // The four fields are joined with "|" so one assertion compares them all; the stock is 0.
        assertEquals("Hoodie - Red, M|202|HD-100-RM|0", String.join("|", text(variation, R.id.productname), text(variation, R.id.id),
                text(variation, R.id.sku), text(variation, R.id.stock_quantity)));
        assertEquals(List.of("Red", "M"), column(variation.findViewById(R.id.attributeslist), R.id.attribute_value));
        variation.findViewById(R.id.productname_cat).performClick();
        idle();
        latest().findViewById(R.id.name1).performClick();
        // The name field is read-only: tapping it only shows this toast.
        assertEquals(app.getString(R.string.readonly), ShadowToast.getTextOfLatestToast());
        latest().dismiss();
        variation.findViewById(R.id.regular_price_cat).performClick();
        idle();
        type(latest(), R.id.name1, "900");
        click(latest(), BUTTON_POSITIVE);
        // The update goes over the network, so the test waits until the details show the new
        // price.
        waitUntil("the new price", () -> text(variation, R.id.regular_price).contains("900"));
        variation.findViewById(R.id.stock_quantity_cat).performClick();
        idle();
        type(latest(), R.id.name1, "4");
        click(latest(), BUTTON_POSITIVE);
        waitUntil("the new stock", () -> text(variation, R.id.stock_quantity).equals("4"));
        JSONObject saved = shop.find("variations", 202);
        // `get` is used for the stock because the server may store it as a number rather than a
        // string.
        assertEquals("900|4", saved.getString("regular_price") + "|" + saved.get("stock_quantity"));
        ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("PRODUCT_VARIATION_DETAILS_DIALOG")).requireDialog().onBackPressed();
        idle();

        tapRow(variations, column(variations, R.id.itemname).indexOf("ID 203\nHoodie - Red, L"));
        dialog("PRODUCT_VARIATION_DETAILS_DIALOG").findViewById(R.id.deleteproduct).performClick();
        idle();
        click(latest(), BUTTON_POSITIVE);
        // Confirming the delete closes the variation's details dialog, and the progress dialog is
        // left showing `productdeleted`.
        waitUntil("the variation's details closed", () -> tabs.getSupportFragmentManager().findFragmentByTag("PRODUCT_VARIATION_DETAILS_DIALOG") == null);
        assertEquals(app.getString(R.string.productdeleted), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertNull(shop.find("variations", 203));
        // The parent product 102 must now list only the two remaining variations.
        assertEquals("[201,202]", shop.find("products", 102).getJSONArray("variations").toString());

        details.findViewById(R.id.addvariation).performClick();
        idle();
        View form = dialog("PRODUCT_VARIATION_CREATE_DIALOG");
        ((EditText) form.findViewById(R.id.regular_price)).setText("950");
        ((EditText) form.findViewById(R.id.weight)).setText("0.7");
        ((EditText) form.findViewById(R.id.description)).setText("Green, XL");
        form.findViewById(R.id.createproduct).performClick();
        waitUntil("the create dialog closed", () -> tabs.getSupportFragmentManager().findFragmentByTag("PRODUCT_VARIATION_CREATE_DIALOG") == null);
        assertEquals(app.getString(R.string.productinserted), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        // Index 2 is the new variation, appended after 201 and 202 once 203 was removed.
        JSONObject created = shop.getArray("variations").getJSONObject(2);
        // `parent_id` goes through `get().toString()` because it may be stored as a number; it
        // must be 102.
        assertEquals("102|950|0.7|Green, XL", String.join("|", created.get("parent_id").toString(), created.getString("regular_price"),
                created.getString("weight"), created.getString("description")));
    }
}
