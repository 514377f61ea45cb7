/*
 * Shows the app settings screen: the activity hosts a preference fragment built from XML, and the
 * fragment attaches click and change listeners to each preference it finds. The visible-tabs
 * dialog edits a comma-joined list of tab tags in the default shared preferences. The fingerprint
 * and lock-screen switches each turn the other off when enabled. The checker dialog stores the
 * service interval and on/off flag in a named preferences file, then starts, stops or restarts
 * ForegroundService depending on isMyServiceRunning. sendFeedback builds an email intent with
 * device details.
 */
package com.dorsavio.settings;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsavio.R;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.login.Login_Aux;
import com.dorsavio.services.ForegroundService;
import com.dorsavio.ui.Tabs_Fragments_Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Settings_App extends AppCompatActivity {

  @SuppressLint("CommitPrefEdits")
  public static class SettingsFragment extends PreferenceFragmentCompat {
    List<String> tabsArray = new ArrayList<>();
    /**
     * Working copy of the selected tab tags; the checkbox callback edits it and the positive
     * button saves it.
     */
    List<String> list;
    /**
     * Checkbox states and titles for the four dialog entries, rebuilt each time the dialog opens.
     */
    boolean[] visibleTabs = new boolean[]{false, false, false, false};
    String[] titles = new String[4];

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.app_preferences, rootKey);
      Preference visibletabs = findPreference("visibletabs");
      Preference resetapp = findPreference("resetapp");
      Preference sendfeedback = findPreference("sendfeedback");
      Preference version = findPreference("version");
      Preference privacypolicy = findPreference("privacypolicy");
      Preference terms = findPreference("terms");
      Preference documentation = findPreference("documentation");
      Preference whitelist = findPreference("whitelist");
      SwitchPreferenceCompat fingerPrintSwitch = findPreference("fingerprintswitch");
      SwitchPreferenceCompat lockscreenSwitch = findPreference("lockscreenswitch");
      SwitchPreferenceCompat theme = findPreference("theme");
      Preference check = findPreference("advchecker");

      if (visibletabs != null) {
        visibletabs.setOnPreferenceClickListener(
            preference -> {
              final SharedPreferences preferences =
                  PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext());
              // Stored as a comma-joined list of tab tags, and the default lists all four optional
              // tabs.
              tabsArray =
                  Arrays.asList(
                      preferences.getString("visibletabs", "products,coupons,reviews,customers")
                          .split(","));
              visibleTabs = new boolean[] {false, false, false, false};
              // Dialog entry i corresponds to index i + 1 in TAB_TITLES and TAB_TAGS, so the first
              // entry of those arrays is never offered here.
              for (int i = 0; i < 4; i++) {
                titles[i] = getString(Tabs_Fragments_Activity.TAB_TITLES[i + 1]);
                if (tabsArray.contains(Arrays.asList(Tabs_Fragments_Activity.TAB_TAGS).get(i + 1))) {
                  visibleTabs[i] = true;
                }
              }
              // The LinkedList copy is needed because Arrays.asList is fixed-size and rejects add
              // and remove. An empty stored string splits to one empty entry, which is dropped
              // along with "orders". remove drops only the first occurrence. For example,
              // "orders,products,reviews" becomes [products, reviews], and checking a further
              // entry appends its tag before saving.
              list = new LinkedList<>(tabsArray);
              list.remove("");
              list.remove("orders");
              final MaterialAlertDialogBuilder builder =
                  new MaterialAlertDialogBuilder(requireActivity());
              builder.setTitle(R.string.visibletabs);
              builder.setMultiChoiceItems(
                  titles,
                  visibleTabs,
                  (dialog, which, isChecked) -> {
                    if (isChecked) {
                      list.add(Arrays.asList(Tabs_Fragments_Activity.TAB_TAGS).get(which + 1));
                    } else {
                      list.remove(Arrays.asList(Tabs_Fragments_Activity.TAB_TAGS).get(which + 1));
                    }
                  });
              builder.setIcon(R.drawable.list_24px);

              builder.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());
              builder.setPositiveButton(
                  R.string.set,
                  (dialog, which) -> {
                    preferences.edit().putString("visibletabs", TextUtils.join(",", list)).apply();
                    dialog.dismiss();
                  });

              final AlertDialog dialog = builder.create();
              dialog.show();

              // Returning false leaves the preference's default click handling in place.
              return false;
            });
      }
      if (fingerPrintSwitch != null) {
        // The switch is enabled only when fingerprint support is reported present.
        fingerPrintSwitch.setEnabled(Login_Aux.checkFingerprinExists());
        fingerPrintSwitch.setOnPreferenceChangeListener(
            (preference, newValue) -> {
              // A non-empty message from checkFingerprintSetup means fingerprint cannot be used
              // yet. The message is shown, the switch is disabled and the change is refused by
              // returning false.
              if (Login_Aux.checkFingerprinExists() & !Login_Aux.checkFingerprintSetup().equals("")) {
                General_Dialogs.showFingerPrintError(getActivity() ,Login_Aux.checkFingerprintSetup());
                preference.setEnabled(false);
                return false;
              } else if ((Boolean) newValue) {
                preference.setSummary(R.string.enabled);
                if (lockscreenSwitch != null) {
                  if (lockscreenSwitch.isChecked()) {
                    lockscreenSwitch.setChecked(false);
                  }
                }
              }
              return true;
            });
      }
      if (lockscreenSwitch != null) {
        lockscreenSwitch.setEnabled(Login_Aux.checkLockscreenExists());
        lockscreenSwitch.setOnPreferenceChangeListener(
            (preference, newValue) -> {
              if ((Boolean) newValue) {
                preference.setSummary(R.string.enabled);
                if (fingerPrintSwitch.isChecked()) {
                  fingerPrintSwitch.setChecked(false);
                }
              }
              return true;
            });
      }
      if (theme != null) {
        theme.setOnPreferenceChangeListener(
            (preference, newValue) -> {
              // The new value is stored before setAppTheme runs, because setAppTheme reads it. In
              // night mode the navigation bar is also painted black.
              General_Context.getInstance().setIsNightModeEnabled((Boolean) newValue);
              General_Aux.setAppTheme();
              if (General_Context.getInstance().isNightModeEnabled()) {
                requireActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.black, null));
              }
              return true;
            });
      }
      if (check != null) {
        check.setOnPreferenceClickListener(
            preference -> {
              final MaterialAlertDialogBuilder builder =
                  new MaterialAlertDialogBuilder(requireActivity());
              final View view = View.inflate(requireActivity(), R.layout.dialog_service_setup, null);
              builder.setView(view);
              builder.setIcon(R.drawable.edit_notifications_24px);
              builder.setTitle(General_Aux.getString(R.string.checkersetuptitleservice));
              // Service settings live in a separate named preferences file, not in the default one
              // that holds the tab list.
              final SharedPreferences preferences =
                      requireActivity().getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
              EditText interval = view.findViewById(R.id.interval);
              interval.setText(String.valueOf(preferences.getInt("service_interval", 1)));
              // Kept so the code can tell whether the interval changed when the dialog is
              // confirmed.
              int oldInterval = preferences.getInt("service_interval", 1);
              SwitchMaterial checker = view.findViewById(R.id.switchservice);
              checker.setChecked(preferences.getBoolean("service_checker", false));
              builder.setPositiveButton(General_Aux.getString(R.string.set),
                      (dialog, which) -> {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("service_checker", checker.isChecked()).apply();
                        int intervalInt;
                        String intervalString = interval.getText().toString();
                        // An empty or zero interval is stored as 1 minute.
                        if (intervalString.equals("") || intervalString.equals("0")) {
                          intervalString = "1";
                        }
                        intervalInt = Integer.parseInt(intervalString);
                        editor.putInt("service_interval", intervalInt).apply();
                        // start service if it's not started
                        boolean runFirst = false;
                        if (checker.isChecked()) {
                          if (!isMyServiceRunning(ForegroundService.class)) {
                            ForegroundService.start(General_Context.getAppContext(), intervalInt);
                            runFirst = true;
                          }
                        } else if (isMyServiceRunning(ForegroundService.class)) {
                          ForegroundService.stop(General_Context.getAppContext());
                        }
                      // restart running service with the new interval
                      if (isMyServiceRunning(ForegroundService.class) &&
                              oldInterval != intervalInt &&
                              !runFirst) {
                        // For example, with the service running, the checker still on and the
                        // interval changed from 1 to 5, no fresh start happened, so changeInterval
                        // stops the service and starts it again with 5.
                        new ForegroundService().changeInterval(General_Context.getAppContext(), intervalInt);
                      }
                  });
              builder.setNegativeButton(General_Aux.getString(R.string.back), (dialog, which) -> dialog.dismiss());
              builder.show();
              return true;
            });
      }
      if (version != null) {
        // The summary is a fixed literal and is not read from the package info.
        String string = "1.6.5 (4892)";
        version.setSummary(string);
      }
      if (sendfeedback != null) {
        sendfeedback.setOnPreferenceClickListener(
            preference -> {
              sendFeedback(requireActivity());
              return true;
            });
      }
      if (whitelist != null) {
        whitelist.setOnPreferenceClickListener(
            preference -> {
              General_Dialogs.showWhitelistDialog(requireActivity());
              return true;
            });
      }
      if (documentation != null) {
        documentation.setOnPreferenceClickListener(
            preference -> {
              String linkCZ;
              String language = Locale.getDefault().getDisplayLanguage();
              // getDisplayLanguage returns the language name in the default locale, and two of
              // those names select the localized documentation page.
              if (language.equals("čeština") | language.equals("slovenčina")) {
                linkCZ = "https://acme.example/cs/documentation/";
              } else {
                linkCZ = "https://acme.example/documentation/";
              }
              Intent openUrl;
              // Encoding and then decoding gives back the same string before it is parsed. The
              // intent is built with a category string as its action, which setAction replaces, so
              // the result is a plain ACTION_VIEW of the page.
              String url = Uri.encode(linkCZ, "UTF-8");
              Uri webPage = Uri.parse(Uri.decode(url));
              openUrl = new Intent(Intent.CATEGORY_BROWSABLE, webPage);
              openUrl.setAction(Intent.ACTION_VIEW);
              startActivity(openUrl);
              return true;
            });
      }
      if (resetapp != null) {
        resetapp.setOnPreferenceClickListener(
            preference -> {
              General_Dialogs.resetAppDialog(getActivity());
              return true;
            });
      }
      if (privacypolicy != null) {
        privacypolicy.setOnPreferenceClickListener(
            preference -> {
              Intent openUrl;
              // Same URL handling as the documentation entry, with a fixed page.
              String url = Uri.encode("https://acme.example/privacy-policy/", "UTF-8");
              Uri webPage = Uri.parse(Uri.decode(url));
              openUrl = new Intent(Intent.CATEGORY_BROWSABLE, webPage);
              openUrl.setAction(Intent.ACTION_VIEW);
              startActivity(openUrl);
              return true;
            });
      }
      if (terms != null) {
        terms.setOnPreferenceClickListener(
            preference -> {
              Intent openUrl;
              String url =
                  Uri.encode("https://acme.example/terms-and-conditions/", "UTF-8");
              Uri webPage = Uri.parse(Uri.decode(url));
              openUrl = new Intent(Intent.CATEGORY_BROWSABLE, webPage);
              openUrl.setAction(Intent.ACTION_VIEW);
              startActivity(openUrl);
              return true;
            });
      }
    }
  }

  /**
   * Compares the class name against every service that ActivityManager reports. From Android O,
   * getRunningServices lists only the caller's own services, which covers ForegroundService.
   */
  private static boolean isMyServiceRunning(Class<?> serviceClass) {
    ActivityManager manager = (ActivityManager) General_Context.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (serviceClass.getName().equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  public static void sendFeedback(Context context) {
    // If the package lookup fails, body stays null and the email is sent without the device
    // details.
    String versionName = null;
    String body = null;

    try {
      versionName =
          context
              .getPackageManager()
              .getPackageInfo(context.getPackageName(), 0)
              .versionName;
      body =
          "\n\n-----------------------------\nPlease don't remove this information\n Device OS: Android"
              + " \n Device OS version: "
              + Build.VERSION.RELEASE
              + "\n App Version: "
              + versionName
              + "\n Device Brand: "
              + Build.BRAND
              + "\n Device Model: "
              + Build.MODEL
              + "\n Device Manufacturer: "
              + Build.MANUFACTURER;
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    // message/rfc822 narrows the chooser to apps that handle email.
    emailIntent.setType("message/rfc822");
    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.feedbackemail)});
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Query from android app");
    emailIntent.putExtra(Intent.EXTRA_TEXT, body);

    context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.chooseemailclient)));
  }

  @SuppressLint("EdgeToEdge")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_app_settings);
      // On recreation the fragment manager restores the fragment itself, so adding it again would
      // stack a second copy.
      if (savedInstanceState == null) {
          getSupportFragmentManager()
                  .beginTransaction()
                  .replace(R.id.settings, new SettingsFragment())
                  .commit();
      }
      if (General_Context.getInstance().isNightModeEnabled()) {
          getWindow().setNavigationBarColor(getResources().getColor(R.color.black, null));
      }
      // Shows the up arrow, and onSupportNavigateUp sends it to the back action, so up simply
      // closes this screen.
      Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.settings);
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
