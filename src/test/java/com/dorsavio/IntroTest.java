/*
 * Runs the first-launch path from Main_Activity through every intro slide against the test shop,
 * then checks what was stored. The button's label shows which step the intro is on, and the test
 * clicks through the steps in order. These are name and address, a failing https check with a
 * wrong key, a return to the address slide to switch to http, a passing check, and the
 * order-checker switch. It then reads the stored shop from Room, the preferences and the SQLite
 * tables, opens the started shop list, and waits for the checker work.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Context;
import com.dorsavio.intro.Intro_Activity;
import com.dorsavio.orders.Orders_Worker_Aux;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** First run: the intro's four slides store the first shop, checked against the stand-in, and open the shop list. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest extends ShopTest {

    @Test
    public void introStoresCheckedShopAndOpensShopList() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences(Main_Activity.PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Removing the first-run flag makes Main_Activity start the intro, and the intent it
        // starts is used to build the intro activity.
        prefs.edit().remove("appFirstRun").commit();
        Robolectric.buildActivity(Main_Activity.class).setup();
        Intro_Activity intro = Robolectric.buildActivity(Intro_Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Button next = intro.findViewById(R.id.btn_next);

        next.performClick();
        idle();
        ((EditText) intro.findViewById(R.id.webnameinput)).setText("Intro Shop 1");
        ((EditText) intro.findViewById(R.id.weburlinput)).setText(shop.getHttpsUrl().replace("https://", ""));
        next.performClick();
        idle();
        // On the credentials slide, the button turns into the connection check.
        assertEquals(intro.getString(R.string.checkconenction), next.getText().toString());
        next.performClick();
        // With the key and secret still empty, the check is refused with a toast.
        assertEquals(intro.getString(R.string.pleasefillall), ShadowToast.getTextOfLatestToast());

        EditText key = intro.findViewById(R.id.webcustomerkeyinput);
        key.setText("ck_wrong");
        ((EditText) intro.findViewById(R.id.webcustomersecretinput)).setText(auth("consumer_secret"));
        next.performClick();
        // The wrong key makes the check fail, and the button stays on the connection check so that
        // it can be retried.
        waitForResultDialog(intro.getString(R.string.confailed));
        assertEquals(intro.getString(R.string.checkconenction), next.getText().toString());
        // back on the address slide the shop is given over plain http, where the check is signed
        ((ViewPager) intro.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        ((EditText) intro.findViewById(R.id.spinner)).setText("http://");
        ((EditText) intro.findViewById(R.id.weburlinput)).setText(shop.getHttpUrl().replace("http://", ""));
        next.performClick();
        idle();
        // Only the key changes; the secret keeps the value typed before.
        key.setText(auth("consumer_key"));
        next.performClick();
        waitForResultDialog(intro.getString(R.string.connok));
        // After a passing check, the button moves on to the next slide.
        assertEquals(intro.getString(R.string.next), next.getText().toString());

        next.performClick();
        idle();
        ((SwitchMaterial) intro.findViewById(R.id.switchcheckerorders)).setChecked(true);
        // On the last slide, the button adds the store.
        assertEquals(intro.getString(R.string.addstore), next.getText().toString());
        next.performClick();

        List<Web> stored = General_Context.getInstance().getRoomDatabase().webDAO().getAllWebs();
        assertEquals(1, stored.size());
        Web web = stored.get(0);
        assertEquals("Intro Shop 1", web.getWebTitle());
        // The internal name gets the IntroShop_ prefix and is separate from the typed title.
        assertTrue(web.getWebname().startsWith("IntroShop_"));
        // The stored URL is the http one chosen on the second pass.
        assertEquals(shop.getHttpUrl(), web.getWeburl());
        assertEquals(auth("consumer_key"), web.getWebck());
        // The order-checker choice is saved under a key built from the shop's internal name.
        assertTrue(prefs.getBoolean("order_checker_neworders_" + web.getWebname(), false));
        assertFalse(prefs.getBoolean("appFirstRun", true));

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Webs_Activity.class.getName(), open.getComponent().getClassName());
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class, open).setup().get();
        ListView list = webs.findViewById(R.id.webslistview);
        assertEquals(1, list.getAdapter().getCount());
        Database_SQLite db = Database_SQLite.getInstance(app);
        // Each tab needs its own table, named from the shop's internal name and the tab tag.
        for (String tab : Tabs_Fragments_Activity.TAB_TAGS) {
            assertTrue(tab, db.isDBTableExists(Database_SQLite_Aux.getCorrectDbTableName(web.getWebname(), tab)));
        }
        // The new-order checker chosen on the last slide starts once the stand-in answers the signed probe.
        waitUntil("the order checker", () -> Orders_Worker_Aux.isWorkScheduled(web.getWebname()));
    }

    private static void waitForResultDialog(String title) {
        waitUntil(title, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Checking isShowing keeps an already dismissed dialog with the same title from
            // satisfying a later wait.
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && title.equals(((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        });
        // Closes the result dialog so that the next clicks reach the intro.
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static void idle() {
        // Runs all queued main-thread tasks so that slide changes and dialogs settle before the
        // next read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
