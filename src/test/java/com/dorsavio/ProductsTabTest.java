package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Products tab of a shop opened from the shop list: list, filters, sort and search. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabTest extends ShopTest {

    protected Tabs_Fragments_Activity tabs;
    protected RecyclerView list;
    protected android.view.View tab;

    /** Shop list → the shop → products tab, waiting until the stand-in's products are listed. */
    protected void openProductsTab() throws Exception {
        addShop("Stand-in Shop", true);
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        ListView shops = webs.findViewById(R.id.webslistview);
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        tabs = Robolectric.buildActivity(Tabs_Fragments_Activity.class, shadowOf(webs).getNextStartedActivity()).setup().get();
        tabs.viewPager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tab = tabs.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        list = tab.findViewById(R.id.recyclerview);
        int products = shop.getArray("products").length();
        waitUntil("the products", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == products);
    }

    protected List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.itemname)).getText().toString());
        }
        return names;
    }

    /** Taps the item of a list dialog (single choice) whose label is the text. */
    protected static void choose(AlertDialog dialog, String text) {
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(text)) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
        }
    }

    protected static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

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
        ((EditText) search.findViewById(R.id.searchFor)).setText("beanie");
        click(search, DialogInterface.BUTTON_POSITIVE);
        waitUntil("the search results", () -> names().equals(List.of("Winter Beanie")));
    }
}
