package com.dorsavio;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databases.models.Web;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;
import com.dorsavio.webs.Webs_Aux;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the tab-screen jobs: the shop opened from the shop list, with the tabs the app settings choose. */
public abstract class TabsShopTest extends ShopTest {

    protected Web web;

    /** Sets the visible tabs as the app settings do (null: the default), then opens the shop from the shop list once its settings are fetched. */
    protected Tabs_Fragments_Activity openShop(String visibleTabs) throws Exception {
        if (visibleTabs != null) {
            // commit() so the preference is written before the activity reads it.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("visibletabs", visibleTabs).commit();
        }
        // The shop is stored before the list opens, so it is the list's only row.
        String name = addShop("Tab Shop", true).getWebname();
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        // Waits for the start-up downloads to drain first. The values checked next come from the
        // seed file, and changing them there makes this wait time out.
        waitUntil("the shop list's downloads", () -> inFlight.get() == 0);
        waitUntil("the shop's settings and products", () -> {
            Web w = Webs_Aux.getWeb(name);
            return "CZK".equals(w.getReportsCurrency()) && ",".equals(w.getWebSeparator()) && "6".equals(w.getTotalItemsOnWeb("products"));
        });
        ListView list = webs.findViewById(R.id.webslistview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent open = started(Tabs_Fragments_Activity.class.getName());
        // Read again after the fetch, so web holds the downloaded settings.
        web = Webs_Aux.getWeb(name);
        return Robolectric.buildActivity(Tabs_Fragments_Activity.class, open).setup().get();
    }

    /** Selects a tab as a tap on its title does and waits until its list holds that many rows. */
    protected RecyclerView showTab(Tabs_Fragments_Activity tabs, int position, int rows) {
        // false switches pages without the scroll animation.
        tabs.viewPager.setCurrentItem(position, false);
        // The tab's fragment and view only exist after the pager has created them.
        waitUntil("tab " + position, () -> fragment(tabs, position) != null && fragment(tabs, position).getView() != null);
        return rows(fragment(tabs, position).getView().findViewById(R.id.recyclerview), rows);
    }

    /** Waits until the list holds that many rows and lays them out. */
    protected static RecyclerView rows(RecyclerView list, int rows) {
        waitUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // A height of 6000 px lays out every row, since findViewByPosition gives null for rows not
        // laid out. This holds only while all rows fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** The text of one view in every row. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Call rows() first, or a row that is not laid out gives a NullPointerException here.
            texts.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static Fragment fragment(Tabs_Fragments_Activity tabs, int position) {
        // ViewPager2's FragmentStateAdapter tags fragments "f" plus the item id, so this relies on
        // item ids equal to positions.
        return tabs.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Taps a row and returns the details dialog's view. */
    protected static View openRow(Tabs_Fragments_Activity tabs, RecyclerView list, int position, String dialogTag) {
        list.getLayoutManager().findViewByPosition(position).performClick();
        // Lets the dialog fragment's transaction commit, so the tag can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag(dialogTag)).getView();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types a value into a field's edit dialog and confirms it. */
    protected static void edit(AlertDialog dialog, String value) {
        ((EditText) dialog.findViewById(R.id.name1)).setText(value);
        // The dialog's positive button is assumed to read R.id.name1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the tab screen's toolbar menu. */
    protected static void menu(Tabs_Fragments_Activity tabs, int id) {
        ((androidx.appcompat.widget.Toolbar) tabs.findViewById(R.id.maintoolbar)).getMenu().performIdentifierAction(id, 0);
    }

    protected static AlertDialog latestAlert() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for the request to finish and its progress dialog to close. */
    protected static void waitDone(String what, java.util.function.BooleanSupplier done) {
        // Assumes some dialog has been shown; the latest one must be the request's progress
        // dialog.
        waitUntil(what, () -> done.getAsBoolean() && !ShadowDialog.getLatestDialog().isShowing());
    }
}
