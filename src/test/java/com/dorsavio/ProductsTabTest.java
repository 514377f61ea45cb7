/*
 * Exercises the products tab on the shop data the base class opens, through the real list, dialogs
 * and buttons. Filtering, sorting and searching are checked by the list's names after each step,
 * with the online search polled until its results arrive. Creating fills the form by field tags,
 * picks categories and tags in their pickers, submits, and compares every field of the product the
 * shop stored. Deleting cancels once and confirms once, then checks the list, the shop, the count
 * of DELETE requests and that the details dialog is gone.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Products tab of a shop opened from the shop list: list, filters, sort and search; creating and deleting a product. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabTest extends ProductTestBase {

    @Test
    public void listFilterSortSearch() throws Exception {
        openProductsTab();
        // This first order is not by name; the sort button later reorders the list.
        assertEquals(List.of("Canvas Bag", "Gift Card", "Album CD Live in Brno", "Winter Beanie", "Hoodie", "Logo T-Shirt"), names());

        tab.findViewById(R.id.categoryfilter).performClick();
        // choose only taps the item; the filter applies when the positive button is clicked.
        choose(latest(), "Clothing");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Hoodie", "Logo T-Shirt"), names());

        tab.findViewById(R.id.generalfilterfab).performClick();
        AlertDialog types = latest();
        ((CheckBox) types.findViewById(R.id.type_variable)).setChecked(true);
        ((CheckBox) types.findViewById(R.id.type_simple)).setChecked(true);
        // Both filters hold at once here, and variable together with simple still admits both
        // clothing products, so the list is unchanged.
        click(types, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Hoodie", "Logo T-Shirt"), names());

        tab.findViewById(R.id.clearfilters).performClick();
        tab.findViewById(R.id.sortfab).performClick();
        // With the filters cleared all six products show again, and the sort button puts them in
        // name order.
        assertEquals(List.of("Album CD Live in Brno", "Canvas Bag", "Gift Card", "Hoodie", "Logo T-Shirt", "Winter Beanie"), names());

        shadowOf(tabs).clickMenuItem(R.id.findonline);
        AlertDialog search = latest();
        // An empty query only brings the toast; the same dialog is then filled and submitted
        // again.
        click(search, DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.pleasetypesearchstring), ShadowToast.getTextOfLatestToast());
        type(search, R.id.searchFor, "beanie");
        click(search, DialogInterface.BUTTON_POSITIVE);
        // Search results come from a download, so the list is polled until it holds just the
        // match.
        waitUntil("the search results", () -> names().equals(List.of("Winter Beanie")));
    }

    @Test
    public void createProduct() throws Exception {
        openProductsTab();
        tab.findViewById(R.id.addfab).performClick();
        idle();
        // The create form is a dialog fragment, and its text fields carry tags equal to the JSON
        // keys checked at the end.
        View form = ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("PRODUCT_CREATE_DIALOG")).requireView();
        String[][] fields = {{"name", "Wool Scarf"}, {"regular_price", "349.90"}, {"weight", "0.3"}, {"length", "180"}, {"width", "30"},
                {"height", "1"}, {"description", "<p>Merino wool.</p>"}, {"short_description", "Scarf"}};
        for (String[] field : fields) {
            ((EditText) form.findViewWithTag(field[0])).setText(field[1]);
        }
        ((EditText) form.findViewById(R.id.product_type)).setText(app.getString(R.string.product_type_variable));
        ((CheckBox) form.findViewById(R.id.virtual)).setChecked(true);
        // The category picker is loaded from the shop, so dialogWith waits for its list to appear.
        form.findViewById(R.id.categories).performClick();
        AlertDialog picker = dialogWith(R.id.productcategoriesslist);
        tick(picker.findViewById(R.id.productcategoriesslist), R.id.categorycheckbox, "Clothing", true);
        tick(picker.findViewById(R.id.productcategoriesslist), R.id.categorycheckbox, "Accessories", true);
        click(picker, DialogInterface.BUTTON_POSITIVE);
        form.findViewById(R.id.tags).performClick();
        picker = dialogWith(R.id.productagslist);
        tick(picker.findViewById(R.id.productagslist), R.id.tagcheckbox, "winter", true);
        tick(picker.findViewById(R.id.productagslist), R.id.tagcheckbox, "gift", true);
        click(picker, DialogInterface.BUTTON_POSITIVE);
        // Clothing was ticked before Accessories and is shown first, although Accessories comes
        // first in the picker; names are joined by a space and a newline.
        assertEquals("Clothing \nAccessories", text(form, R.id.categories));

        form.findViewById(R.id.createproduct).performClick();
        waitUntil("the new product in the list", () -> names().contains("Wool Scarf"));
        // The shop held six products, so the new one is at index 6, appended last.
        JSONObject created = shop.getArray("products").getJSONObject(6);
        // downloadable stays false since only virtual was ticked; categories come back as 10 and
        // 12, tags as 21 and 22.
        assertEquals("Wool Scarf|349.90|variable|true|false|0.3|180|30|1|<p>Merino wool.</p>|Scarf|[10, 12]|[21, 22]", String.join("|",
                created.getString("name"), created.getString("regular_price"), created.getString("type"), created.get("virtual").toString(),
                created.get("downloadable").toString(), created.getString("weight"), created.getJSONObject("dimensions").getString("length"),
                created.getJSONObject("dimensions").getString("width"), created.getJSONObject("dimensions").getString("height"),
                created.getString("description"), created.getString("short_description"),
                ids(created.getJSONArray("categories")).toString(), ids(created.getJSONArray("tags")).toString()));
    }

    @Test
    public void deleteProduct() throws Exception {
        openProductsTab();
        View details = openProduct("Canvas Bag");
        details.findViewById(R.id.deleteproduct).performClick();
        // The first confirmation is cancelled, so the single DELETE counted later shows the
        // negative button sent none.
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        details.findViewById(R.id.deleteproduct).performClick();
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        waitUntil("the list without the product", () -> names().equals(List.of("Gift Card", "Album CD Live in Brno", "Winter Beanie", "Hoodie", "Logo T-Shirt")));
        // Id 106 is the product deleted here; the shop no longer finds it.
        assertNull(shop.find("products", 106));
        assertEquals(1, shop.getRequests().stream().filter(r -> r.startsWith("DELETE")).count());
        // A confirmed delete also closes the product's details dialog.
        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG"));
    }
}
