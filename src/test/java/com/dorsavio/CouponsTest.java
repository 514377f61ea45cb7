/*
 * Drives the coupons tab of an opened shop through the activity's own views and dialogs. Each
 * change is checked both on screen and in the shop's stored coupon JSON, read through coupon(id).
 * Each test opens a shop with a list of tabs, whose order sets each tab's index, then clicks
 * through dialogs. Before it asserts on the screen, it waits for the stored data to change. The
 * edit test sets the default time zone to UTC for its whole body and restores it afterwards.
 * pickList and the failure test both rely on a restriction picker opening a progress dialog before
 * its multi-choice list.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.TimeZone;

/** Coupons tab: list, type filter and search; coupon details with every kind of edit and delete; a new coupon. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest extends TabsShopTest {

    @Test
    public void listFilterAndSearchCoupons() throws Exception {
        // The listed tabs start at index 1, so coupons is tab 1 and customers tab 2, as the title
        // check shows.
        Tabs_Fragments_Activity tabs = openShop("coupons,customers");
        TabLayout titles = tabs.findViewById(R.id.tabs);
        assertEquals("Coupons", titles.getTabAt(1).getText().toString());
        RecyclerView list = showTab(tabs, 1, 3);
        // Fixed amounts carry the store currency, as in CZK15.00, while a percentage coupon shows
        // a percent sign, as in 10.00% for summer10.
        assertEquals(Arrays.asList("hoodie15", "welcome50", "summer10"), texts(list, R.id.code));
        assertEquals(Arrays.asList("CZK15.00", "CZK50.00", "10.00%"), texts(list, R.id.amount));

        fragment(tabs, 1).getView().findViewById(R.id.filterfab).performClick();
        AlertDialog filter = latestAlert();
        ((CheckBox) filter.findViewById(R.id.discount_type_1)).setChecked(true);
        ((CheckBox) filter.findViewById(R.id.discount_type_2)).setChecked(true);
        // Checking discount types 1 and 2 keeps two of the three coupons; hoodie15 has neither of
        // them and drops out.
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("welcome50", "summer10"), texts(rows(list, 2), R.id.code));
        // welcome50 is now the first filtered row, and it has no expiry date, so its details show
        // the not-set text.
        View details = openRow(tabs, list, 0, "COUPONS_DETAILS_DIALOG");
        assertEquals(app.getString(R.string.notset), text(details, R.id.date_expires));
        ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("COUPONS_DETAILS_DIALOG")).dismiss();
        fragment(tabs, 1).getView().findViewById(R.id.filterfab).performClick();
        // The neutral button clears the filter, and the list must come back to all three rows.
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        rows(list, 3);

        menu(tabs, R.id.findonline);
        AlertDialog search = latestAlert();
        // An empty search string is refused with a toast.
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(app.getString(R.string.pleasetypesearchstring), ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.searchFor)).setText("promo");
        // hoodie15 is the only result although promo is not part of its code, so the match rests
        // on coupon data other than the code shown in the row.
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("hoodie15"), texts(rows(list, 1), R.id.code));
    }

    @Test
    public void editAndDeleteCoupon() throws Exception {
        // The date picker counts days in UTC and the app writes them out in the default zone.
        TimeZone zone = TimeZone.getDefault();
        // Set before the shop opens so every date the app writes in this test is in UTC. The
        // finally block puts the old zone back so later tests in the same JVM are not shifted.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Tabs_Fragments_Activity tabs = openShop("coupons");
            RecyclerView list = showTab(tabs, 1, 3);
            // Row 2 is summer10, stored with id 301, which every later coupon(301) wait reads.
            View details = openRow(tabs, list, 2, "COUPONS_DETAILS_DIALOG");
            TextView excluded = details.findViewById(R.id.excluded_product_ids);
            // The excluded product's name comes from a separate download after the dialog opens,
            // so the test waits for it instead of reading it at once. Each name in the row starts
            // with a newline.
            waitUntil("the excluded product's name", () -> excluded.getText().toString().equals("\nGift Card"));
            assertEquals("summer10", text(details, R.id.code));
            assertEquals("10.00%", text(details, R.id.amount));

            details.findViewById(R.id.amount_cat).performClick();
            // summer10 is a percentage coupon, so 150 is refused with the hundred-percent-limit
            // toast.
            edit(latestAlert(), "150");
            assertEquals(app.getString(R.string.hundretpercentlimit), ShadowToast.getTextOfLatestToast());
            details.findViewById(R.id.amount_cat).performClick();
            // An empty amount is not refused; it is saved as 0.00.
            edit(latestAlert(), "");
            waitDone("the cleared amount", () -> coupon(301).optString("amount").equals("0.00"));
            details.findViewById(R.id.amount_cat).performClick();
            // 20 is saved with two decimals, 20.00, and the row shows 20.00%.
            edit(latestAlert(), "20");
            waitDone("the amount", () -> coupon(301).optString("amount").equals("20.00"));
            assertEquals("20.00%", text(details, R.id.amount));

            // The row shows the first ten characters of the stored date_expires; for example,
            // 2030-01-15T00:00:00 shows as 2030-01-15.
            String expires = coupon(301).optString("date_expires").substring(0, 10);
            assertEquals(expires, text(details, R.id.date_expires));
            details.findViewById(R.id.date_expires_cat).performClick();
            // Runs the queued main-thread work so that the picker fragment is added before it is
            // looked up by its tag.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            MaterialDatePicker<?> picker = (MaterialDatePicker<?>) tabs.getSupportFragmentManager().findFragmentByTag("MATERIAL_DATE_PICKER");
            // %tF formats the picker's selected milliseconds as yyyy-MM-dd in the default zone,
            // which is UTC here. The result must equal the stored date.
            assertEquals(expires, String.format("%tF", picker.getSelection()));
            // Switches the picker from the calendar view to typed input so that a date can be
            // entered as text.
            picker.getView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
            TextInputLayout date = picker.getView().findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date);
            // The date is typed as month/day/year, and the app stores midnight of that day,
            // 2030-01-15T00:00:00.
            date.getEditText().setText("1/15/2030");
            picker.getView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            waitDone("the expiry date", () -> coupon(301).optString("date_expires").equals("2030-01-15T00:00:00"));
            assertEquals("2030-01-15", text(details, R.id.date_expires));

            details.findViewById(R.id.product_ids_cat).performClick();
            AlertDialog products = pickList("products");
            // Positions 1 and 5 are saved as product_ids [105,101]. The row then lists both
            // product names, each after a newline.
            shadowOf(products.getListView()).performItemClick(1);
            shadowOf(products.getListView()).performItemClick(5);
            products.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitDone("the products", () -> coupon(301).optJSONArray("product_ids").toString().equals("[105,101]"));
            assertEquals("\nGift Card\nLogo T-Shirt", text(details, R.id.product_ids));
            details.findViewById(R.id.excluded_product_categories_cat).performClick();
            AlertDialog categories = pickList("categories");
            // Clicking two positions leaves a single id, [11], in excluded_product_categories, so
            // the saved set is not one id per click.
            shadowOf(categories.getListView()).performItemClick(3);
            shadowOf(categories.getListView()).performItemClick(2);
            categories.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitDone("the categories", () -> coupon(301).optJSONArray("excluded_product_categories").toString().equals("[11]"));

            details.findViewById(R.id.email_restrictions_cat).performClick();
            AlertDialog emails = latestAlert();
            EditText email = emails.findViewById(R.id.newemail);
            // The first address has no domain and is refused; the other three are added to the
            // dialog's list.
            for (String typed : new String[]{"jana@", "jana.novakova@example.cz", "petr.svoboda@example.cz", "lucie.d@example.com"}) {
                email.setText(typed);
                emails.findViewById(R.id.insertemail).performClick();
            }
            // The latest toast is still the refusal of the first address, so adding a valid
            // address shows no toast of its own.
            assertEquals(app.getString(R.string.notvalidemail), ShadowToast.getTextOfLatestToast());
            RecyclerView added = rows(emails.findViewById(R.id.restrictedemaillist), 3);
            // Deleting row 1 drops the middle address and leaves the first and last valid ones,
            // which are what the saved array must hold.
            added.getLayoutManager().findViewByPosition(1).findViewById(R.id.deleteemail).performClick();
            emails.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitDone("the e-mails", () -> coupon(301).optJSONArray("email_restrictions").length() == 2);
            assertEquals("[\"jana.novakova@example.cz\",\"lucie.d@example.com\"]", coupon(301).optJSONArray("email_restrictions").toString());
            assertEquals("\njana.novakova@example.cz\nlucie.d@example.com", text(details, R.id.email_restrictions));

            details.findViewById(R.id.deletecoupon).performClick();
            // Confirming removes coupon 301 from the shop and from the list, and it also closes
            // the details dialog, which the last check asserts.
            latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitDone("the deletion", () -> coupon(301) == null);
            assertEquals(Arrays.asList("hoodie15", "welcome50"), texts(rows(list, 2), R.id.code));
            assertNull(tabs.getSupportFragmentManager().findFragmentByTag("COUPONS_DETAILS_DIALOG"));
        } finally {
            // Always restores the zone, even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void createCoupon() throws Exception {
        // With customers listed first, coupons becomes tab 2.
        Tabs_Fragments_Activity tabs = openShop("customers,coupons");
        RecyclerView list = showTab(tabs, 2, 3);
        fragment(tabs, 2).getView().findViewById(R.id.addfab).performClick();
        // Lets the create dialog fragment attach so that its view exists when it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View create = ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("COUPON_CREATE_DIALOG")).getView();
        ((EditText) create.findViewById(R.id.amount)).setText("120");
        // Without a code, the create button puts the mandatory error on the code field, and the
        // shop still holds three coupons.
        create.findViewById(R.id.createcoupon).performClick();
        assertEquals(app.getString(R.string.mandatory), ((TextInputLayout) create.findViewById(R.id.code_cat)).getError().toString());
        assertEquals(3, shop.getArray("coupons").length());

        ((EditText) create.findViewById(R.id.code)).setText("autumn120");
        ((EditText) create.findViewById(R.id.minimum_amount)).setText("999");
        AutoCompleteTextView type = create.findViewById(R.id.discount_type);
        // Passing false to setText picks the third discount type without running the dropdown's
        // filter; this entry is saved as fixed_product.
        type.setText(((ArrayAdapter<?>) type.getAdapter()).getItem(2).toString(), false);
        ((CheckBox) create.findViewById(R.id.individual_use)).setChecked(true);
        create.findViewById(R.id.createcoupon).performClick();
        // The new coupon is added as the fourth stored entry, and 120 and 999 are saved with two
        // decimals.
        waitDone("the new coupon", () -> shop.getArray("coupons").length() == 4);
        JSONObject made = shop.getArray("coupons").getJSONObject(3);
        assertEquals("autumn120 120.00 999.00 fixed_product true", made.getString("code") + " " + made.getString("amount") + " "
                + made.getString("minimum_amount") + " " + made.getString("discount_type") + " " + made.getBoolean("individual_use"));
        // In the list, the new coupon appears first, with its amount shown in the store currency.
        assertEquals("autumn120", texts(rows(list, 4), R.id.code).get(0));
        assertEquals("CZK120.00", texts(list, R.id.amount).get(0));
    }

    /** The restriction pickers' progress dialog cannot be cancelled: a failed download must close it with its message. */
    @Test
    public void restrictionPickersCloseWhenTheDownloadFails() throws Exception {
        Tabs_Fragments_Activity tabs = openShop("coupons");
        View details = openRow(tabs, showTab(tabs, 1, 3), 0, "COUPONS_DETAILS_DIALOG");
        // Stopping the shop after the details have loaded makes each picker's download fail.
        shop.stop();
        // Each pair holds a picker row and the failure message that its progress dialog must end
        // up showing.
        int[][] pickers = {{R.id.excluded_product_ids_cat, R.string.failedtodownloadproducts}, {R.id.product_categories_cat, R.string.failedtodownloadproductcategories}};
        for (int[] picker : pickers) {
            details.findViewById(picker[0]).performClick();
            // Right after the click, the latest dialog is the picker's progress dialog. Its
            // message is read after it closes, so that message must have been replaced by the
            // failure text.
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            waitUntil("the progress dialog to close", () -> !progress.isShowing());
            assertEquals(app.getString(picker[1]), shadowOf(progress).getMessage().toString());
        }
    }

    private JSONObject coupon(long id) {
        // Returns the stored coupon JSON, or null once the coupon is gone, which is what the
        // deletion wait relies on.
        return shop.find("coupons", id);
    }

    /** Waits for the multi-choice list the restriction pickers open after downloading. */
    private static AlertDialog pickList(String what) {
        // The progress dialog is an android.app.ProgressDialog, which is not an androidx
        // AlertDialog, so this check passes only once the list dialog appears.
        waitUntil("the " + what + " to pick from", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return latestAlert();
    }
}
