/*
 * Opens a shop with the default tabs, shows the reviews tab and edits one review through its
 * details dialog. Each change is made in a dialog, then waitDone polls review 403 in the shop
 * until the new value is stored; an edit to the unchanged value only brings a toast. The status
 * filter narrows the list to the pending review, and clearing it after the deletion shows the
 * three reviews left.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.ui.Tabs_Fragments_Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Reviews tab with the default tabs: list and status filter; review details: edits, status, rating, delete. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest extends TabsShopTest {

    @Test
    public void listFilterEditAndDeleteReviews() throws Exception {
        Tabs_Fragments_Activity tabs = openShop(null);
        RecyclerView list = showTab(tabs, 3, 4);
        assertEquals(Arrays.asList("Lucie Dvořáková", "Tomáš", "Petr Svoboda", "Jana Nováková"), texts(list, R.id.name));
        assertEquals(Arrays.asList("Approved", "Pending approval", "Approved", "Approved"), texts(list, R.id.status));
        // Row 1's rating bar is read through the layout manager, so that row must already be laid
        // out.
        assertEquals(2f, ((RatingBar) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.rating)).getRating(), 0);

        fragment(tabs, 3).getView().findViewById(R.id.filterfab).performClick();
        AlertDialog filter = latestAlert();
        ((CheckBox) filter.findViewById(R.id.status_hold)).setChecked(true);
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Ticking the hold status leaves only the pending review in the list.
        assertEquals(Arrays.asList("Tomáš"), texts(rows(list, 1), R.id.name));

        // Row 0 of the filtered list is review 403, the one checked in the shop afterwards.
        View details = openRow(tabs, list, 0, "REVIEWS_DETAILS_DIALOG");
        assertEquals("Pending approval 2", text(details, R.id.status) + " " + text(details, R.id.rating));
        details.findViewById(R.id.reviewer_cat).performClick();
        edit(latestAlert(), "Tomáš");
        // An edit to the same value is not sent; the toast says the value did not change.
        assertEquals(app.getString(R.string.valuenotchange), ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.reviewer_cat).performClick();
        edit(latestAlert(), "Tomáš Marek");
        waitDone("the reviewer", () -> review(403).optString("reviewer").equals("Tomáš Marek"));
        details.findViewById(R.id.status_cat).performClick();
        // Item 0 of the status list stores the status "approved".
        choose(latestAlert(), 0);
        waitDone("the status", () -> review(403).optString("status").equals("approved"));
        details.findViewById(R.id.rating_cat).performClick();
        // Item 3 of the rating list stores a rating of 4.
        choose(latestAlert(), 3);
        waitDone("the rating", () -> review(403).optInt("rating") == 4);
        assertEquals("Tomáš Marek Approved 4", text(details, R.id.reviewer) + " " + text(details, R.id.status) + " " + text(details, R.id.rating));

        details.findViewById(R.id.deletereview).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitDone("the deletion", () -> review(403) == null);
        fragment(tabs, 3).getView().findViewById(R.id.filterfab).performClick();
        // The neutral button clears the filter, so every remaining review shows again.
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(Arrays.asList("Lucie Dvořáková", "Petr Svoboda", "Jana Nováková"), texts(rows(list, 3), R.id.name));
    }

    private JSONObject review(long id) {
        return shop.find("reviews", id);
    }

    /**
     * Selects a list item and then confirms, since the status and rating dialogs need both.
     */
    private static void choose(AlertDialog dialog, int item) {
        shadowOf(dialog.getListView()).performItemClick(item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
