package com.dorsavio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databases.models.Web;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the product job tests: the products tab of a shop opened from the shop list, rows and dialogs. */
public abstract class ProductTestBase extends ShopTest {

    protected Web web;
    protected Tabs_Fragments_Activity tabs;
    protected View tab;
    protected RecyclerView list;
    /**
     * Read when openProductsTab adds the shop, so it must be set before that call.
     */
    protected boolean https = true;

    /** Shop list → the shop → products tab, waiting until the stand-in's products are listed. */
    protected void openProductsTab() throws Exception {
        web = addShop("Stand-in Shop", https);
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        // The shop list starts its own downloads. Waiting until none is in flight keeps them from
        // mixing with the tab's downloads.
        waitUntil("the shop list's downloads", () -> inFlight.get() == 0);
        ListView shops = webs.findViewById(R.id.webslistview);
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        // Robolectric does not launch the started activity, so it is built from the intent the
        // shop click recorded.
        tabs = Robolectric.buildActivity(Tabs_Fragments_Activity.class, started(Tabs_Fragments_Activity.class.getName())).setup().get();
        tabs.viewPager.setCurrentItem(1);
        idle();
        // Page 1 is the products tab, and the pager tags that page's fragment "f1".
        tab = tabs.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        list = tab.findViewById(R.id.recyclerview);
        int products = shop.getArray("products").length();
        // The list counts as loaded only when it holds every product of the shop, so a partial
        // load keeps the wait going.
        waitUntil("the products", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == products);
    }

    /** The text of a view in each row of a list. */
    protected static List<String> column(RecyclerView list, int viewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Binds each row into a fresh holder instead of reading laid-out children, so rows off
            // screen are read too, with no layout needed.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    protected List<String> names() {
        return column(list, R.id.itemname);
    }

    /** Taps a row of a list, laid out so that its rows know their positions. */
    protected static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The list
        // is measured and laid out 10000 high so the rows get positions, and a row beyond that
        // height would throw.
        list.layout(0, 0, 1080, 10000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps a product in the products tab and returns the details dialog's view. */
    protected View openProduct(String name) {
        // A name that is not listed gives index -1, which has no holder, so the tap throws.
        tapRow(list, names().indexOf(name));
        return ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG")).requireView();
    }

    /** Taps the item of a list dialog whose label is the text. */
    protected static void choose(AlertDialog dialog, String text) {
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // There is no break, so every item with the label is clicked. Labels are expected to
            // be unique.
            if (items.getAdapter().getItem(i).toString().equals(text)) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
        }
    }

    protected static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits until the latest dialog holds the view, e.g. a list dialog opened when a download answers. */
    protected static AlertDialog dialogWith(int viewId) {
        waitUntil("a dialog with " + viewId, () -> ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return latest();
    }

    /** Ticks or unticks the checkbox of the row labelled with the text in a picker list. */
    protected static void tick(RecyclerView picker, int boxId, String label, boolean on) {
        for (int i = 0; i < picker.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = picker.getAdapter().createViewHolder(picker, picker.getAdapter().getItemViewType(i));
            picker.getAdapter().bindViewHolder(row, i);
            CheckBox box = row.itemView.findViewById(boxId);
            if (box.getText().toString().equals(label)) {
                // The holder is never shown, so the tick counts only if the adapter's checkbox
                // listener records it.
                box.setChecked(on);
            }
        }
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    protected static void type(AlertDialog dialog, int editId, String text) {
        ((EditText) dialog.findViewById(editId)).setText(text);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static List<Long> ids(JSONArray terms) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < terms.length(); i++) {
            // An entry without an id gives 0.
            ids.add(terms.optJSONObject(i).optLong("id"));
        }
        return ids;
    }

    protected static void idle() {
        // Runs the main looper's queued tasks, such as showing a dialog, before the next step
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
