/*
 * Drives the app settings screen under Robolectric: a shop is added, the settings activity is
 * reached from the shop list's menu, and each preference is clicked in turn. Each click's effect
 * is checked through the default SharedPreferences, the dialogs shown, the intents started and the
 * system shadows. All steps share one settings fragment and run in a fixed order. The reset clears
 * stored data and the theme switch recreates activities, so both come after the other checks.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.dorsavio.databases.models.Web;
import com.dorsavio.intro.Intro_Activity;
import com.dorsavio.settings.Settings_App;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** App settings from the shop list's menu: visible tabs, the lock switches, dark theme, links, feedback and reset. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest extends ShopTest {

    @Test
    public void settingsChangeTabsLockAndThemeSendLinksAndReset() throws Exception {
        // The shop must exist before the tabs screen is built, as its webname and title go into
        // that screen's intent.
        Web web = addShop("Tabs Shop", true);
        // Keyguard secure, fingerprint hardware detected and permission granted, but no
        // fingerprint enrolled: the fingerprint switch gets as far as the enrollment check and is
        // refused there, while the lock screen switch can still be turned on.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);

        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        shadowOf(webs).clickMenuItem(R.id.settings_webs);
        // The settings activity is built from the intent that the menu click started, so the
        // menu's wiring is checked as well.
        Settings_App activity = Robolectric.buildActivity(Settings_App.class, started(Settings_App.class.getName())).setup().get();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);

        // Coupons off: the shop's screen shows the other tabs.
        settings.findPreference("visibletabs").performClick();
        AlertDialog tabs = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = tabs.getListView();
        // Clicking row 1 of the multi-choice list toggles that tab off; on the positive button the
        // remaining choices are stored joined by commas.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        tabs.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the posted dialog handling finish before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("products,reviews,customers", defaults.getString("visibletabs", ""));
        Intent open = new Intent(app, Tabs_Fragments_Activity.class).putExtra("webname", web.getWebname()).putExtra("webtitle", web.getWebTitle());
        TabLayout tabLayout = Robolectric.buildActivity(Tabs_Fragments_Activity.class, open).setup().get().findViewById(R.id.tabs);
        // Four tabs appear, with reviews at index 2, so the tabs screen reads the stored choice
        // when it is built.
        assertEquals(4, tabLayout.getTabCount());
        assertEquals(app.getString(R.string.reviews), tabLayout.getTabAt(2).getText().toString());

        // No fingerprint enrolled: the fingerprint lock is refused with the reason; the lock screen is taken.
        SwitchPreferenceCompat fingerprint = settings.findPreference("fingerprintswitch");
        fingerprint.performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.fingerregister), ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.dismiss();
        // After the refusal the switch stays off and is disabled, so it cannot be tried again from
        // this screen.
        assertFalse(fingerprint.isChecked());
        assertFalse(fingerprint.isEnabled());
        settings.findPreference("lockscreenswitch").performClick();
        assertTrue(defaults.getBoolean("lockscreenswitch", false));
        // The fingerprint key is read with a default of true, so false here proves that false was
        // written and the key is not simply absent.
        assertFalse(defaults.getBoolean("fingerprintswitch", true));

        settings.findPreference("sendfeedback").performClick();
        // The feedback preference wraps an ACTION_SEND mail in a chooser; the mail itself is read
        // from the chooser's EXTRA_INTENT.
        Intent chooser = started(Intent.ACTION_CHOOSER);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(R.string.feedbackemail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 1.6.5"));
        String[][] links = {{"documentation", "https://acme.example/documentation/"},
                {"privacypolicy", "https://acme.example/privacy-policy/"}, {"terms", "https://acme.example/terms-and-conditions/"}};
        // Each row pairs a preference key with the page it must open; every click must start an
        // ACTION_VIEW intent with exactly that data.
        for (String[] link : links) {
            settings.findPreference(link[0]).performClick();
            Intent view = started(Intent.ACTION_VIEW);
            assertEquals(link[1], view.getDataString());
        }

        // Reset wipes the app's data: the next start is a first run again.
        settings.findPreference("resetapp").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reset goes through ActivityManager's user-data clearing, which the shadow records,
        // and also leaves the app's private preferences empty.
        assertTrue(shadowOf(app.getSystemService(ActivityManager.class)).isApplicationUserDataCleared());
        assertTrue(app.getSharedPreferences(Main_Activity.PREFERENCES_NAME, Context.MODE_PRIVATE).getAll().isEmpty());
        // Main_Activity started after the wipe must pass on to Intro_Activity, as on a first run.
        Robolectric.buildActivity(Main_Activity.class).setup();
        started(Intro_Activity.class.getName());

        // Last, as the night mode recreates every AppCompat activity still known, also those left
        // by earlier tests in this JVM; the mode is put back before the recreations run.
        settings.findPreference("theme").performClick();
        // One click turns the theme on twice over: the darkTheme flag is stored and AppCompat's
        // process-wide default night mode becomes YES.
        assertTrue(defaults.getBoolean("darkTheme", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
