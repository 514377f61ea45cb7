package com.dorsavio;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databases.models.Web;
import com.dorsavio.orders.Order_Details_Dialog;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Helpers of the order details tests: shop list → the shop's orders tab → an order's details. */
public abstract class OrderDialogTest extends ShopTest {

    protected Web web;
    protected Tabs_Fragments_Activity tabs;
    protected Order_Details_Dialog details;

    /** Adds the shop, taps it in the shop list and waits until the orders tab lists the orders. */
    protected void openShop() throws Exception {
        web = addShop("Details Shop", true);
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        // Waits for the shop list's background downloads to end before tapping its first row.
        waitUntil("the shop list's downloads", () -> inFlight.get() == 0);
        ListView shops = webs.findViewById(R.id.webslistview);
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        Intent open = started(Tabs_Fragments_Activity.class.getName());
        tabs = Robolectric.buildActivity(Tabs_Fragments_Activity.class, open).setup().get();
        // The expected count is read once, before the wait starts.
        int listed = listedOrders();
        waitUntil("the orders", () -> orders().getAdapter() != null && orders().getAdapter().getItemCount() == listed);
    }

    protected RecyclerView orders() {
        return tabs.findViewById(R.id.recyclerview);
    }

    /** Taps the order's row in the orders tab; the details dialog opens. */
    protected Order_Details_Dialog tapOrder(long id) {
        row(orders(), position(id)).performClick();
        idle();
        // details is replaced on every tap, so view(), text() and click() always read the latest
        // dialog.
        details = (Order_Details_Dialog) tabs.getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
        return details;
    }

    /** The position of the order's row: "#id name" or "#number name". */
    protected int position(long id) {
        for (int i = 0; i < orders().getAdapter().getItemCount(); i++) {
            String shown = ((TextView) row(orders(), i).findViewById(R.id.id)).getText().toString();
            // The trailing space stops "#100" from matching "#1001". A row can show either the id
            // or the number, depending on the title setting.
            if (shown.startsWith("#" + id + " ") || shown.startsWith("#" + order(id).optString("number") + " ")) {
                return i;
            }
        }
        // An order that is not listed fails the test instead of returning a position.
        throw new AssertionError("no row for order " + id);
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling lays out rows only once the looper runs. 50 ms lets the row bind before its
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected <T extends View> T view(int id) {
        return details.getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Taps the dialog's close button. */
    protected void close() {
        Toolbar bar = view(R.id.dialogtoolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The first ImageButton child is taken as the close button. If there is none, nothing
            // is tapped.
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
                idle();
                return;
            }
        }
    }

    /** Taps an item of the dialog's toolbar menu. */
    protected void menu(int id) {
        ((Toolbar) view(R.id.dialogtoolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /**
     * The next activity the app started, past the subscription screen that the licence check
     * (billing answers unpaid) starts from a background thread at any time.
     */
    protected Intent started() {
        Intent next = shadowOf(tabs).getNextStartedActivity();
        // Skips any number of subscription screens. An intent with no component, such as a chooser
        // or a dial, is returned as it is, and null means nothing else was started.
        while (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("Subscriptions_Activity")) {
            next = shadowOf(tabs).getNextStartedActivity();
        }
        return next;
    }

    protected static AlertDialog alert() {
        // Returns the latest dialog, which is the one opened by the last tap.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the field of the latest alert dialog and taps its positive button. */
    protected static void answer(int field, String value) {
        ((EditText) alert().findViewById(field)).setText(value);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
