package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Products tab of a shop opened from the shop list: list, filters, sort and search. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabTest extends ProductTestBase {

    @Test
    public void listFilterSortSearch() throws Exception {
        openProductsTab();
        assertEquals(List.of("Canvas Bag", "Gift Card", "Album CD Live in Brno", "Winter Beanie", "Hoodie", "Logo T-Shirt"), names());

        tab.findViewById(R.id.categoryfilter).performClick();
        choose(latest(), "Clothing");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Hoodie", "Logo T-Shirt"), names());

        tab.findViewById(R.id.generalfilterfab).performClick();
        AlertDialog types = latest();
        ((CheckBox) types.findViewById(R.id.type_variable)).setChecked(true);
        click(types, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Hoodie"), names());

        tab.findViewById(R.id.clearfilters).performClick();
        tab.findViewById(R.id.sortfab).performClick();
        assertEquals(List.of("Album CD Live in Brno", "Canvas Bag", "Gift Card", "Hoodie", "Logo T-Shirt", "Winter Beanie"), names());

        shadowOf(tabs).clickMenuItem(R.id.findonline);
        AlertDialog search = latest();
        click(search, DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.pleasetypesearchstring), ShadowToast.getTextOfLatestToast());
        type(search, R.id.searchFor, "beanie");
        click(search, DialogInterface.BUTTON_POSITIVE);
        waitUntil("the search results", () -> names().equals(List.of("Winter Beanie")));
    }
}
