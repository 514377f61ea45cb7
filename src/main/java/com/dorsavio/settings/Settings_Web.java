/*
 * Builds the settings screen for one web shop. The activity hosts a preference fragment and passes
 * it the intent extras that name the shop. The fragment looks up that shop and wires each
 * preference to a click or change listener. Most choices are stored under keys that start with the
 * shop's name and an underscore, in either the app's default preferences or a separately named
 * private store. Each list setting follows the same steps: read the stored code, open a dialog at
 * the matching row, keep the tapped code in a field, and on Set save it and update the summary.
 */
package com.dorsavio.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.orders.Order_Details;
import com.dorsavio.webs.Webs_Aux;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class Settings_Web extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_settings);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the old fragment, so adding another would stack a second copy over
        // android.R.id.content.
        if (savedInstanceState == null) {
            SettingsFragment settingsFragment = new SettingsFragment();
            // The intent extras become the fragment's arguments, which is how the "webname" key
            // reaches onCreatePreferences.
            settingsFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, settingsFragment)
                    .commit();
        }

        if (General_Aux.isDarkMode()) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.black, null));
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The title is built from the "webtitle" extra plus the settings label. It is set only
            // when extras exist, but a missing "webtitle" key still produces the text "null"
            // before the label.
            if (getIntent().getExtras() != null) {
                actionBar.setTitle(getIntent().getExtras().getString("webtitle") + " " + getString(R.string.ssettings));
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow is routed to back handling, so both leave the screen the same way.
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

    /**
     * Each dialog's pending selection is kept in a field rather than a local, because Java lambdas
     * cannot assign to captured local variables. The listeners read and write these fields while a
     * dialog is open.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * These fields hold the code chosen in an open dialog between a row tap and the Set press.
         * Each dialog resets its field before it opens.
         */
        private String ordersdatechoice, visibleorderdetailschoice, ordersidchoice, ordersdetailsid, separatorchoice;
        private Boolean simpleordertotal;
        private List<String> detailsArray;
        private LinkedList<String> list;
        private String thousandchoice;
        /**
         * This field is assigned from the "webname" argument. Every listener below builds its keys
         * from its name.
         */
        Web web;
        /**
         * There are six flags, one for each of the six order detail sections. They are rebuilt
         * from storage each time the visible-details dialog opens.
         */
        private boolean[] visibleDetailsArray = {false, false, false, false, false, false};
        private String[] titles = new String[6];

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Load the preferences from an XML resource
            setPreferencesFromResource(R.xml.web_preferences, rootKey);

            //get the web name to edit
            final Bundle arguments = getArguments();
            // Without arguments the web stays null, and that is handled by the check below.
            if (arguments != null) {
                web = Webs_Aux.getWeb(arguments.getString("webname"));
            }

            //Validate if web was fetched correctly
            if (web == null) {
                // The method returns before any listener is attached, so the screen shows its
                // preferences but none of them react.
                General_Dialogs.webFailedDialog(getActivity());
                return;
            }

            final Preference clearloaddatabase = findPreference("clearloaddatabase");
            final EditTextPreference zasilkovnaapipassword = (EditTextPreference) findPreference("zasilkovnaapipassword");
            final EditTextPreference wordpressapipassword = (EditTextPreference) findPreference("wordpresshesloaplikace");
            final EditTextPreference wordpressapiuser = (EditTextPreference) findPreference("wpusername");
            final Preference wordpressapihelp = findPreference("wordpressapihelp");
            final Preference ordersdate = findPreference("ordersdate");
            final Preference ordersid = findPreference("ordersid");
            final Preference orderdetailsid = findPreference("orderdetailsid");
            final Preference ordersInDbPreference = findPreference("ordersindb");
            final Preference visibleorderdetails = findPreference("visibleorderdetails");
            final Preference simpleordertotals = findPreference("simpleordertotals");
            final Preference separator = findPreference("decimalseparator");
            final SwitchPreferenceCompat hideemptyorderdetails = findPreference("hideemptyorderdetails");

            // Order display options go to the default preferences. API credentials and the
            // visible-details list go to the named store below.
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext());

            //HIDE EMPTY ORDERDETAILS
            if (hideemptyorderdetails != null) {
                // The value is written under a shop-prefixed key as well. Returning true lets the
                // switch also persist under its own key, so each shop gets a separate copy of the
                // flag.
                hideemptyorderdetails.setOnPreferenceChangeListener((preference, newValue) -> {
                    boolean isbuttonChecked = (boolean) newValue;
                    sharedPreferences.edit().putBoolean(web.getWebname() + "_hideemptyorderdetails", isbuttonChecked).apply();
                    //Set summary
                    if (isbuttonChecked) {
                        preference.setSummary(R.string.enabled);
                    } else {
                        preference.setSummary(R.string.disabled);
                    }
                    return true;
                });
            }

            //Clear database for orders in this webshop
            if (clearloaddatabase != null) {
                clearloaddatabase.setOnPreferenceClickListener(preference -> {
                    // The shop name and the count preference are handed to the shared delete
                    // dialog, which decides how to confirm and what to refresh.
                    General_Dialogs.deleteOrdersDialog(getActivity(), web.getWebname(), ordersInDbPreference);
                    return true;
                });
            }

            //Show orders in DB
            if (ordersInDbPreference != null) {
                // The orders table name comes from the shop name plus "orders". The count is read
                // once when the screen is built, so the summary shows the number at that moment.
                ordersInDbPreference.setSummary(String.valueOf(Database_SQLite.getInstance(General_Context.getAppContext()).countItemsInDB(General_Context.getInstance().sqLiteDatabase(), Database_SQLite_Aux.getCorrectDbTableName(web.getWebname(), "orders"))));
            }

            // This private store holds per-shop credentials and the visible-details list, keyed
            // like the default preferences.
            final SharedPreferences sharedPreferencesAll = requireActivity().getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);

            //Rewrite preferences to general preferences
            if (zasilkovnaapipassword != null) {
                // The password is copied to the named store under a shop-prefixed key. Returning
                // true lets the preference save its own value too.
                zasilkovnaapipassword.setOnPreferenceChangeListener((preference, newValue) -> {
                    sharedPreferencesAll.edit().putString(web.getWebname() + "_zasilkovnaapipassword", newValue.toString()).apply();
                    return true;
                });
            }
            //Rewrite preferences to general preferences
            if (wordpressapipassword != null) {
                wordpressapipassword.setOnPreferenceChangeListener((preference, newValue) -> {
                    sharedPreferencesAll.edit().putString(web.getWebname() + "_wordpresshesloaplikace", newValue.toString()).apply();
                    return true;
                });
            }

            //Rewrite preferences to general preferences + show
            //Wordpress username showing
            if (wordpressapiuser != null) {
                // The summary shows the stored username, or nothing if none is saved, so the
                // current account is visible without opening the editor.
                wordpressapiuser.setSummary(sharedPreferencesAll.getString(web.getWebname() + "_wordpresshesloaplikace_user", ""));
                wordpressapiuser.setOnPreferenceChangeListener((preference, newValue) -> {
                    sharedPreferencesAll.edit().putString(web.getWebname() + "_wordpresshesloaplikace_user", newValue.toString()).apply();
                    // The summary is updated by hand because the listener runs before the new
                    // value is persisted.
                    wordpressapiuser.setSummary(newValue.toString());
                    return true;
                });
            }

            //Password visibility
            if (wordpressapipassword != null) {
                // This runs each time the edit dialog binds its text field, so the password
                // variation masks input on every open.
                wordpressapipassword.setOnBindEditTextListener(editText -> editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));

            }
            if (zasilkovnaapipassword != null) {
                zasilkovnaapipassword.setOnBindEditTextListener(editText -> editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            }

            //Separators
            if (separator != null) {
                separator.setOnPreferenceClickListener(preference -> {
                    // An unknown stored value leaves checked at 0, so the dot row is selected.
                    String separatorNumber = sharedPreferences.getString(web.getWebname() + "_separator", "dot");
                    final String[] separatorTitles = new String[]{getString(R.string.dot), getString(R.string.comma), getString(R.string.wooseparator)};
                    final String[] separatorCode = new String[]{"dot", "comma", "woo"};
                    int checked = 0; //default 0 = dot
                    if (separatorNumber.equals("comma")) {
                        checked = 1;
                    } else if (separatorNumber.equals("woo")) {
                        checked = 2;
                    }

                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                    dialog.setTitle(R.string.webseparator);
                    // The field starts at the stored choice and changes when the user taps an item.
                    separatorchoice = separatorCode[checked];
                    dialog.setSingleChoiceItems(separatorTitles, checked, (dialog1, which) -> separatorchoice = separatorCode[which]);
                    dialog.setIcon(R.drawable.list_24px);
                    dialog.setNegativeButton(R.string.back, (dialog12, id) -> dialog12.dismiss());
                    dialog.setPositiveButton(R.string.set, (dialogInterface, i) -> {
                        // The field always holds one of the three codes, so indexOf finds it. For
                        // example, with "woo" stored, checked is 2 and the field starts as "woo".
                        // Tapping Comma sets it to "comma", and Set gives index 1, shows the comma
                        // title and stores "comma". If the field were not seeded, pressing Set
                        // without a tap would leave an old value or null, and indexOf would return
                        // -1.
                        int indexOf = Arrays.asList(separatorCode).indexOf(separatorchoice);
                        String title = separatorTitles[indexOf];
                        separator.setSummary(title);
                        sharedPreferences.edit().putString(web.getWebname() + "_separator", separatorchoice).apply();
                        dialogInterface.dismiss();
                    });
                    // create the dialog
                    dialog.create().show();
                    // Returning false reports the click as not handled, so the preference's
                    // default click behavior still applies. The dialog shows regardless.
                    return false;
                });
            }

            //Orders date
            if (ordersdate != null) {
                ordersdate.setOnPreferenceClickListener(preference -> {
                    // The key is spelled "_ordresdate", and it must stay the same wherever this
                    // setting is read.
                    String ordersdatenumber = sharedPreferences.getString(web.getWebname() + "_ordresdate", "created");
                    final String[] ordersdatearray = new String[]{getString(R.string.datecreateds), getString(R.string.datemodified), getString(R.string.timeonly)};
                    final String[] ordersdatecode = new String[]{"created", "modified", "time"};
                    int checked = 0;
                    // Values other than "modified" and "time", including the default "created",
                    // select row 0.
                    if (ordersdatenumber.equals("modified")) {
                        checked = 1;
                    } else if (ordersdatenumber.equals("time")) {
                        checked = 2;
                    }
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                    dialog.setTitle(R.string.overviewdate);
                    ordersdatechoice = ordersdatecode[checked];
                    dialog.setSingleChoiceItems(ordersdatearray, checked, (dialog13, which) -> ordersdatechoice = ordersdatecode[which]);
                    dialog.setIcon(R.drawable.list_24px);
                    dialog.setNegativeButton(R.string.back, (dialog15, id) -> dialog15.dismiss());
                    dialog.setPositiveButton(R.string.set, (dialogInterface, i) -> {
                        // As with the separator, the seeded field keeps indexOf in range. The
                        // title and code arrays share indexes: created, modified, time.
                        int indexOf = Arrays.asList(ordersdatecode).indexOf(ordersdatechoice);
                        String title = ordersdatearray[indexOf];
                        ordersdate.setSummary(title);
                        sharedPreferences.edit().putString(web.getWebname() + "_ordresdate", ordersdatechoice).apply();
                        dialogInterface.dismiss();
                    });
                    dialog.create().show();
                    return false;
                });
            }

            //Orders simple totals
            if (simpleordertotals != null) {
                simpleordertotals.setOnPreferenceClickListener(preference -> {
                    // The stored boolean maps directly to a row: false is row 0 (all totals) and
                    // true is row 1 (price only).
                    int checked = sharedPreferences.getBoolean(web.getWebname() + "_simpleordertotals", false) ? 1 : 0;
                    final String[] ordersdatearray = new String[]{getString(R.string.ordersimple_all), getString(R.string.ordersimple_priceonly)};
                    final Boolean[] ordersdatecode = new Boolean[]{false, true};

                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                    dialog.setTitle(R.string.overviewid);
                    // A boxed Boolean is used so that indexOf on the list can match it by equals.
                    simpleordertotal = ordersdatecode[checked];
                    dialog.setSingleChoiceItems(ordersdatearray, checked, (dialog14, which) -> simpleordertotal = ordersdatecode[which]);
                    dialog.setIcon(R.drawable.list_24px);
                    dialog.setNegativeButton(R.string.back, (dialog16, id) -> dialog16.dismiss());
                    dialog.setPositiveButton(R.string.set, (dialogInterface, i) -> {
                        // indexOf returns the first equal element. Because the array holds one
                        // false and one true, the result is 0 or 1 and lines up with the titles.
                        int indexOf = Arrays.asList(ordersdatecode).indexOf(simpleordertotal);
                        String title = ordersdatearray[indexOf];
                        simpleordertotals.setSummary(title);
                        sharedPreferences.edit().putBoolean(web.getWebname() + "_simpleordertotals", simpleordertotal).apply();
                        dialogInterface.dismiss();
                    });

                    dialog.create().show();
                    return false;
                });
            }

            //Visible order details array
            if (visibleorderdetails != null) {
                visibleorderdetails.setOnPreferenceClickListener(preference -> {
                    // The default lists all six section codes, so every box starts checked. The
                    // stored string is split on commas, and an empty stored string yields one
                    // empty entry.
                    detailsArray = Arrays.asList(sharedPreferencesAll.getString(web.getWebname() + "_visibleDetailsArray", "general,billing,shipping,items,toret,notes").split(","));
                    // The flags are rebuilt each time the dialog opens, so boxes ticked in an
                    // earlier cancelled dialog do not carry over.
                    visibleDetailsArray = new boolean[]{false, false, false, false, false, false};
                    // The loop assumes Order_Details.ORDER_DETAILS and ORDER_DETAILS_TITLES each
                    // have at least six entries in matching order. A section is ticked when its
                    // code appears anywhere in the stored list.
                    for (int i = 0; i < visibleDetailsArray.length; i++) {
                        titles[i] = getString(Order_Details.ORDER_DETAILS_TITLES[i]);
                        if (detailsArray.contains(Arrays.asList(Order_Details.ORDER_DETAILS).get(i))) {
                            visibleDetailsArray[i] = true;
                        }
                    }
                    // A LinkedList copy is needed because the list from Arrays.asList has a fixed
                    // size and cannot take add or remove. remove("") drops one empty entry, such
                    // as the one left by an empty stored string.
                    list = new LinkedList<>(detailsArray);
                    list.remove("");
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                    dialog.setTitle(R.string.visibleDetailsArray);
                    dialog.setMultiChoiceItems(titles, visibleDetailsArray,
                            (dialog13, which, isChecked) -> {
                                // Ticks append to the list and unticks remove the first matching
                                // code, so the saved order is the stored order with new ticks
                                // added at the end. For example, with "general,items" stored,
                                // ticking notes and unticking general saves "items,notes".
                                if (isChecked) {
                                    // If the user checked the item, add it to the selected items
                                    list.add(Arrays.asList(Order_Details.ORDER_DETAILS).get(which));
                                } else {
                                    // Else, if the item is already in the array, remove it
                                    list.remove(Arrays.asList(Order_Details.ORDER_DETAILS).get(which));
                                }
                            });
                    dialog.setIcon(R.drawable.list_24px);
                    dialog.setNegativeButton(R.string.back, (dialog1, id) -> dialog1.dismiss());
                    dialog.setPositiveButton(R.string.set, (dialogInterface, i) -> {
                        // The list is saved only on Set. If the dialog is dismissed, the stored
                        // string is unchanged even though list was edited.
                        sharedPreferencesAll.edit().putString(web.getWebname() + "_visibleDetailsArray", TextUtils.join(",", list)).apply();
                        dialogInterface.dismiss();
                    });
                    // create the dialog
                    dialog.create().show();
                    return false;
                });
            }

            //Order ID/Number
            if (ordersid != null) {
                ordersid.setOnPreferenceClickListener(preference -> {
                    // The default is "id", and any value other than "number" selects row 0.
                    String ordersidnumber = sharedPreferences.getString(web.getWebname() + "_ordersid", "id");
                    final String[] ordersidarray = new String[]{getString(R.string.searchorderidhint), getString(R.string.ordernumber)};
                    final String[] ordersidcode = new String[]{"id", "number"};
                    int checked = 0;
                    if (ordersidnumber.equals("number")) {
                        checked = 1;
                    }
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                    dialog.setTitle(R.string.overviewid);
                    ordersidchoice = ordersidcode[checked];
                    dialog.setSingleChoiceItems(ordersidarray, checked, (dialog13, which) -> ordersidchoice = ordersidcode[which]);
                    dialog.setIcon(R.drawable.list_24px);
                    dialog.setNegativeButton(R.string.back, (dialog1, id) -> dialog1.dismiss());
                    dialog.setPositiveButton(R.string.set, (dialogInterface, i) -> {
                        // The seeded field holds "id" or "number", so the index is 0 or 1 and
                        // picks the matching title.
                        int indexOf = Arrays.asList(ordersidcode).indexOf(ordersidchoice);
                        String title = ordersidarray[indexOf];
                        ordersid.setSummary(title);
                        sharedPreferences.edit().putString(web.getWebname() + "_ordersid", ordersidchoice).apply();
                        dialogInterface.dismiss();
                    });
                    // create the dialog
                    dialog.create().show();
                    return false;
                });
            }

            //Order details ID
            if (orderdetailsid != null) {
                orderdetailsid.setOnPreferenceClickListener(preference -> {
                    // Product identity defaults to "id". Only a stored "sku" selects row 1.
                    String orderdetailsidnumber = sharedPreferences.getString(web.getWebname() + "_orderdetailsid", "id");
                    final String[] orderdetailsidarray = new String[]{getString(R.string.productid), getString(R.string.productsku)};
                    final String[] ordersdetailscode = new String[]{"id", "sku"};
                    int checked = 0;
                    if (orderdetailsidnumber.equals("sku")) {
                        checked = 1;
                    }
                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
                    ordersdetailsid = ordersdetailscode[checked];
                    dialog.setSingleChoiceItems(orderdetailsidarray, checked, (dialog13, which) -> ordersdetailsid = ordersdetailscode[which]);
                    dialog.setIcon(R.drawable.list_24px);
                    dialog.setNegativeButton(R.string.back, (dialog1, id) -> dialog1.dismiss());
                    dialog.setPositiveButton(R.string.set, (dialogInterface, i) -> {
                        // The field is seeded from the stored code, so indexOf always finds one of
                        // the two entries and the title shown matches what is saved.
                        int indexOf = Arrays.asList(ordersdetailscode).indexOf(ordersdetailsid);
                        String title = orderdetailsidarray[indexOf];
                        orderdetailsid.setSummary(title);
                        sharedPreferences.edit().putString(web.getWebname() + "_orderdetailsid", ordersdetailsid).apply();
                        dialogInterface.dismiss();
                    });

                    // create the dialog
                    dialog.create().show();
                    return false;
                });
            }

            //Help page for image upload API
            if (wordpressapihelp != null) {
                wordpressapihelp.setOnPreferenceClickListener(preference12 -> {
                    boolean output = true;
                    // getDisplayLanguage returns the language name in the current locale's own
                    // language. That is why the two names compared below are native spellings.
                    String lang = Locale.getDefault().getDisplayLanguage();
                    String uriString;
                    //select correct page according to the language
                    if (lang.equals("slovenčina") | lang.equals("čeština")) {
                        uriString = Uri.encode("https://app-vendor.example/cs/nahravani-obrazku/", "UTF-8");
                    } else {
                        uriString = Uri.encode("https://app-vendor.example/image-upload/", "UTF-8");
                    }
                    // The constructor's first argument is taken as the action string, so setAction
                    // replaces it with ACTION_VIEW. The URI is encoded and then decoded again
                    // before parsing.
                    Intent intent = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(uriString)));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                    // Returning true marks the click as handled.
                    return output;
                });
            }
        }

        /**
         * This only defers to the framework. Preference values are saved by the listeners when
         * each change is made, not here.
         */
        @Override
        public void onPause() {
            super.onPause();
        }
    }
}
