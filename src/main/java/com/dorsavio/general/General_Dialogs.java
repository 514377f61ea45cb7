package com.dorsavio.general;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;
import com.dorsavio.webs.Webs_Aux;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Various dialogs that are being shown in the app.
 */
public class General_Dialogs {

    /**
     * Shows the dialog confirming deletion of locally stored orders of a web
     * @param context                objects context
     * @param webname                name of the web
     * @param ordersindb             preference whose summary shows the number of orders in db
     */
    public static void deleteOrdersDialog(Context context,String webname, Preference ordersindb){
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.confirmdelete);
        builder.setMessage(R.string.deletelocalordersmsg);
        builder.setIcon(R.drawable.info_outlined_24px);

        // delete cached orders from db
        builder.setPositiveButton(R.string.pokracovat,(dialog, id) -> {

            Database_SQLite db = Database_SQLite.getInstance(context);
            Web web = Webs_Aux.getWeb(webname);
            // The stored order counter is reset and saved before the rows are deleted, so the
            // web's total reads zero even if a later delete fails.
            web.setTotalOrders(0);
            Webs_Aux.insertWeb(web);
            // delete the orders from db
            for (String tab_tag: Tabs_Fragments_Activity.TAB_TAGS ) {
                db.deleteAllItem(web.getWebname(),tab_tag);
            }
            Toast.makeText(General_Context.getAppContext(), R.string.ordersdeleted, Toast.LENGTH_LONG).show();
            // The summary is recomputed from the orders table rather than set to zero, so it shows
            // whatever rows are actually left after the deletes.
            ordersindb.setSummary(String.valueOf(db.countItemsInDB(General_Context.getInstance().sqLiteDatabase(),Database_SQLite_Aux.getCorrectDbTableName(web.getWebname(),"orders"))));

        });

        // end delete cached orders from db
        builder.setNegativeButton(R.string.back,(dialog, id) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Shows an indeterminate, non-cancelable {@link ProgressDialog}
     * @param title          title of the dialog
     * @param message        message of the dialog
     * @param context        context of the dialog
     * @return the shown dialog
     */
    public static ProgressDialog initProgressDialog(String title, String message, Context context ){

        ProgressDialog mProgressDialog = new ProgressDialog(context);

        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);

        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        return mProgressDialog;
    }

    /**
     * Changes progress dialogs message, icon, title.
     * @param icon   int represents icon
     * @param cancel whether the error message should be shown instead of the success message
     * @param fail_message message shown on error
     * @param success_message message shown on success
     * @param mProgressDialog progress dialog
     * @param context context used to load resources
     * @return the changed dialog
     */
    public static ProgressDialog changeProgressDialog(int icon, boolean cancel,String fail_message, String success_message, ProgressDialog mProgressDialog, Context context){

        // The dialog must already be shown by initProgressDialog; before show() its views are not
        // created and this lookup would return null.
        ProgressBar bar = mProgressDialog.findViewById(android.R.id.progress);
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), icon, null);

        // The new icon takes the bounds of the current spinner drawable so it is drawn at the same
        // size and position in the bar.
        Rect bounds = bar.getIndeterminateDrawable().getBounds();
        if(drawable != null){
            drawable.setBounds(bounds);
        }
        // A null drawable is still passed on, which leaves the bar with no indeterminate image
        // instead of the old spinner.
        bar.setIndeterminateDrawable(drawable);
        // Both branches set the same "done" title; only the message depends on cancel.
        if(!cancel){
            mProgressDialog.setTitle(context.getString(R.string.done));
            mProgressDialog.setMessage(success_message);
        }else{
            mProgressDialog.setTitle(context.getString(R.string.done));
            mProgressDialog.setMessage(fail_message);
        }
        return mProgressDialog;
    }

    /**
     * Remove the {@link ProgressDialog} with introduced delay.
     * @param mProgressDialog dialog to dismiss
     */
    public static void dismissDialogDelay(ProgressDialog mProgressDialog){
        // The handler binds to the looper of the calling thread, so this must be called from a
        // thread with a looper, normally the main thread.
        Handler handler = new Handler();
        // The 750 ms delay keeps the final message and icon from changeProgressDialog visible
        // briefly before the dialog closes.
        handler.postDelayed(mProgressDialog::dismiss, 750);
    }

    /**
     * Constructs a dialog with notification that app has no internet connection.
     * @param context context of the dialog
     */
    public static void noInternerDialog(Context context){
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.nointernet);
        builder.setMessage(R.string.notpossibletocheck);
        builder.setIcon(R.drawable.warning_amber_24px);
        builder.setNegativeButton(R.string.back,(dialog, id1) -> dialog.dismiss());
        builder.show();
    }


    /**
     * Dialog with information whether parcel was sent successfully via zasilkovna.cz.
     * @param context context of the dialog
     * @param sent_status result code of the sending
     * @param orderid id of the order
     * @param webname name of the web
     * @param realOrderId id of the order post in the store
     */
    public static void sendZasilkovnaResultsDialog(Context context, int sent_status,String orderid, String webname, String realOrderId){

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // Status 0 means success and gets no extra button; any non-zero status adds a dismiss
        // button and picks a message for codes 1, 2, 3 and -1.
        if(sent_status == 0){
            builder.setTitle(R.string.zasilkovnasent_ok_title);
            builder.setMessage(R.string.zasilkovnasent_ok_msg);
            builder.setIcon(R.drawable.done_24px);
        }else{
            builder.setTitle(R.string.zasilkovnasent_notok_title);
            if(sent_status == 1){
                builder.setMessage(R.string.zasilkovnasent_notok_id);
            }else if(sent_status == 2){
                builder.setMessage(R.string.zasilkovnasent_notok_weight);
            }else if(sent_status == 3){
                builder.setMessage(R.string.zasilkovnasent_notok_dim);
            }else if(sent_status == -1){
                builder.setMessage(R.string.zasilkovnasent_notok_other);
            }
            builder.setPositiveButton(R.string.proced,(dialog, id1) -> dialog.dismiss());
        }
        // The builder keeps one negative button, so the "back" button set below replaces this one
        // and the store link is never offered.
        builder.setNegativeButton(R.string.openinstore, (dialog, id1) -> {

            // The link opens the order's edit page in the WordPress admin, for example a web url
            // plus "/wp-admin/post.php?post=123&action=edit" for post 123.
            String href_link = Webs_Aux.getWeb(webname).getWeburl() + "/wp-admin/post.php?post="+realOrderId+"&action=edit";
            // encode the web to avoid problems on android
            String safe = Uri.encode(href_link, "UTF-8");

            // The url is decoded straight after encoding, so the parsed Uri is the original link
            // string.
            Intent i = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(safe)));
            i.setAction(Intent.ACTION_VIEW);
            context.startActivity(i);
            builder.setIcon(R.drawable.warning_amber_24px);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());
        builder.show();
    }



    /**
     * Shows a simple dialog notifying that something failed
     * @param title           title (message) to show in the dialog
     * @param context         app's context
     */
    public static void failedDialog(Context context, String title ){

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);
        dialog.setTitle(title);
        dialog.setNegativeButton(R.string.back,(dialog12, id) -> dialog12.dismiss());
        dialog.show();
    }

    /**
     * Dialog for case when connection to web fails; closes the activity on confirm
     * @param context activity to finish
     */
    public static void webFailedDialog( FragmentActivity context ){

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);
        dialog.setTitle(R.string.webfailed);
        dialog.setMessage(R.string.webfailedmsg);

        dialog.setNegativeButton(R.string.pokracovat,(dialog12, id) -> {
            dialog12.dismiss();
            context.finish();
        });
        dialog.show();
    }

    public static void noInternetSubscriptionsDialog(Context context){
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.jsteoffline);
        builder.setMessage(R.string.notpossibletochcecksubs);
        builder.setIcon(R.drawable.warning_amber_24px);
        builder.setNegativeButton(R.string.back,(dialog, id1) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Shows error message when BIOMETRICS can't be enabled.
     * @param context   {@link Context}
     * @param message   error message to show in the dialog
     */
    public static void showFingerPrintError(Context context, String message){
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.failedtoenable);
        builder.setMessage(message);
        builder.setIcon(R.drawable.warning_amber_24px);
        builder.setNegativeButton(R.string.back,(dialog, id) -> dialog.dismiss());
        builder.show();
    }

    /*
     * Dialog to reset whole app, all saved values, delete database
     */
    public static void resetAppDialog(Context context){
        final MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);
        dialog.setTitle(R.string.resetapptitle);
        dialog.setMessage(R.string.resetappconfirm);
        dialog.setIcon(R.drawable.warning_amber_24px);

        dialog.setNegativeButton(context.getString(R.string.back), (dialog1, which) -> {
            dialog1.dismiss();
        });

        // reset app and restart
        dialog.setPositiveButton(context.getString(R.string.proced),(dialog12, id) -> {

            // This file name has to match the preferences file used elsewhere in the app, or the
            // clear would leave the real settings intact.
            SharedPreferences sharedPref = context.getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
            sharedPref.edit().clear().apply();

            // DATABASE_FILENAME
            context.deleteDatabase("toretwcmanager.db");

            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                    .clearApplicationUserData();
            Intent i = new Intent(context, Webs_Activity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        });

        dialog.show();

    }

    /**
     * Showing new changes between versions
     * @param ctx context of the dialog
     */
    public static void showWhatsNew(Context ctx){
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(ctx);
        View convertView = View.inflate(ctx, R.layout.dialog_whatsnew, null);
        dialog.setView(convertView);
        dialog.setTitle(ctx.getString(R.string.whatsnew));
        dialog.setCancelable(false);

        // Entries that list several changes join them with the platform line separator, so each
        // change shows on its own line in the row.
        String LINE_SEPARATOR = System.getProperty("line.separator");
        // The list is ordered newest first and is shown in this order; a new release goes at the
        // top as a pair of version and text.
        String[][] whatsNew = {
                {"1.6.5", ctx.getString(R.string.wn_bug_fixes)},
                {"1.6.4", ctx.getString(R.string.wn_bug_fixes)},
                {"1.6.3", ctx.getString(R.string.wn_bug_fixes)+LINE_SEPARATOR+ctx.getString(R.string.wn_newsdk)},
                {"1.6.2", ctx.getString(R.string.wn_bug_fixes)},
                {"1.6.1", ctx.getString(R.string.wn_bug_fixes)},
                {"1.6.0", ctx.getString(R.string.wn_log)},
                {"1.5.3", ctx.getString(R.string.wn_delete)+LINE_SEPARATOR+ctx.getString(R.string.wn_bug_fixes)},
                {"1.5.2", ctx.getString(R.string.wn_bug_fixes)},
                {"1.5.1", ctx.getString(R.string.wn_bug_fixes)},
                {"1.5.0", ctx.getString(R.string.wn_timeonly)+LINE_SEPARATOR+ctx.getString(R.string.wn_decimals)+LINE_SEPARATOR+ctx.getString(R.string.wn_dateformat)+LINE_SEPARATOR+ctx.getString(R.string.wn_hideemptyorderdetails)+LINE_SEPARATOR+ctx.getString(R.string.wn_separator)+LINE_SEPARATOR+ctx.getString(R.string.wn_bug_fixes)},
                {"1.4.2", ctx.getString(R.string.wn_bug_fixes)},
                {"1.4.0", ctx.getString(R.string.wn_ordernumber)+LINE_SEPARATOR+ctx.getString(R.string.wn_orderdetails)+LINE_SEPARATOR+ctx.getString(R.string.wn_ordercurrency)},
                {"1.3.6", ctx.getString(R.string.wn_dbdup)},
                {"1.3.3", ctx.getString(R.string.wn_perf)},
                {"1.3.2", ctx.getString(R.string.wn_bug_fixes)},
                {"1.3.0", ctx.getString(R.string.wn_downloadall)+LINE_SEPARATOR+ctx.getString(R.string.wn_productattributes)},
                {"1.2.3", ctx.getString(R.string.wn_fitlerinfo)},
                {"1.2.2", ctx.getString(R.string.wn_variations_fix)},
                {"1.2.0", ctx.getString(R.string.wn_sku_date_created)+LINE_SEPARATOR+ctx.getString(R.string.wn_sku)},
                {"1.1.8", ctx.getString(R.string.wn_var_picture)},
                {"1.1.7", ctx.getString(R.string.wn_android_s)},
                {"1.1.5", ctx.getString(R.string.wn_bug_fixes)},
                {"1.1.4", ctx.getString(R.string.wn_bug_fixes)},
                {"1.1.3", ctx.getString(R.string.wn_bug_fixes)},
                {"1.1.2", ctx.getString(R.string.wn_bug_fixes)},
                {"1.1.1", ctx.getString(R.string.wn_productfilters)},
                {"1.1.0", ctx.getString(R.string.wn_sendzasilkovna)},
                {"1.0.6", ctx.getString(R.string.wn_advchecker)},
                {"1.0.5", ctx.getString(R.string.wn_sharelink)},
                {"1.0.4", ctx.getString(R.string.wn_bug_fixes)},
                {"1.0.3", ctx.getString(R.string.wn_bug_fixes)},
                {"1.0.2", ctx.getString(R.string.wn_bug_fixes)},
                {"1.0.1", ctx.getString(R.string.wn_bug_fixes)},
                {"1.0.0", ctx.getString(R.string.wn_first)},
                {"0.6.12 Beta", "- nově celkový prodej v podrobnostech produktu"},
                {"0.6.11 Beta", "- oprava chyb"},
                {"0.6.10 Beta", "- oprava vzhledu vlastního stavu objednávky"+LINE_SEPARATOR+"- nově detaily objednávky zobrazí všechny poplatky (dobírka,...)"},
                {"0.6.8 Beta", "- oprava chyb"},
                {"0.6.6 Beta", "- oprava chyb"},
                {"0.6.3 Beta", "- oprava chyb"},
                {"0.6.2 Beta", "- oprava chyb"},
                {"0.6.1 Beta", "- oprava chyb"},
                {"0.6.0 Beta", "- nová QR čtečka"+LINE_SEPARATOR+"- nově lze vytvořit produkt"+LINE_SEPARATOR+"- nově detaily produktu zobrazí varianty"+LINE_SEPARATOR+"- nově lze vytvořit variantu produktu"+LINE_SEPARATOR+"- nově filtr produktů dle kategorie"+LINE_SEPARATOR+"- nově lze změnit obrázek produktu i varianty"+LINE_SEPARATOR+"- nově zobrazení čísla objednávky"},
                {"0.5.1 Beta", "- nově možnost zobrazit objednávky všech obchodů najednou"+LINE_SEPARATOR+"- nově se z objednávky zobrazí detaily konkrétní varianty produktu"+LINE_SEPARATOR+"- Opraven vzhled vlastních stavů objednávky"+LINE_SEPARATOR+"- Oprava pádu při úpravě detailů produktu"+LINE_SEPARATOR+"- Oprava označení objednávky jako nové po odkliknutí"},
                {"0.5.0 Beta", "- otevřené beta testování"},
                {"0.4.10 Alpha", "- oprava chyb"},
                {"0.4.9 Alpha", "- oprava chyb"},
                {"0.4.0 Alpha", "- temný motiv"+LINE_SEPARATOR+"- možnost skrýt jednotlivé přehledy v e-shopu"+LINE_SEPARATOR+"- přidán filtr objednávky dle typu dopravy"},
                {"0.3.1 Alpha", "- oprava načítání recenzí v detailech produktu"},
                {"0.3.0 Alpha", "- přídán seznam kupónů, zákazníků a recenzí a jejich editace"+LINE_SEPARATOR+"- nově možnost vytvořit kupón"+LINE_SEPARATOR+"- oprava chyb"}
        };

        ArrayList<Map<String, String>> data_new = new ArrayList<>();
        Map<String, String> map;


        // The keys "version" and "text" must match the from array of the SimpleAdapter, which maps
        // them to R.id.version and R.id.text in each row.
        for (String[] aWhatsNew : whatsNew) {
            map = new HashMap<>();
            map.put("version", aWhatsNew[0]);
            map.put("text", aWhatsNew[1]);
            data_new.add(map);
        }

        ListView listView2 = convertView.findViewById(R.id.whatsnewListview);
        SimpleAdapter adapter2 = new SimpleAdapter(ctx, data_new, R.layout.row_whatsnew, new String[]{"version", "text"}, new int[]{R.id.version,R.id.text});
        listView2.setAdapter(adapter2);

        dialog.setPositiveButton(ctx.getString(R.string.pokracovat), (dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog.show();

    }

    /**
     * Dialog to set-up the password so the client app can communicate with zasilkovna.cz api
     * @param ctx     context of the dialog
     * @param webname name of the web to set-up the password for
     */
    public static void zasilkovnaApiPasswordDialog (Context ctx, String webname) {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(ctx);

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.dialog_settings_zasilkovnaapikey,null);
        dialog.setView(convertView);

        dialog.setTitle(ctx.getString(R.string.zasilkovna_api_password));

        // The password is written to two stores: the default preferences hold the value last
        // entered for any web, while the private file keeps one value per web.
        SharedPreferences shared_prefs = PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext());
        SharedPreferences sharedPref = ctx.getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);

        final EditText keyet = convertView.findViewById(R.id.key);

        // The field is prefilled with this web's stored password, or left empty if none was saved.
        keyet.setText(sharedPref.getString(webname+"_zasilkovnaapipassword",""));

        dialog.setPositiveButton(ctx.getString(R.string.pokracovat), (dialog1, which) -> {
            // An empty entry only raises a toast; the dialog still closes and the stored password
            // is left unchanged.
            if(keyet.getText().toString().equals("")){
                Toast.makeText(General_Context.getAppContext(),R.string.emptykey, Toast.LENGTH_LONG).show();
            }else{
                shared_prefs.edit().putString("zasilkovnaapipassword", keyet.getText().toString()).apply();
                sharedPref.edit().putString(webname+"_zasilkovnaapipassword", keyet.getText().toString()).apply();
            }
        });

        dialog.setNegativeButton(ctx.getString(R.string.back), (dialog12, which) -> {
            dialog12.dismiss();
        });

        dialog.show();
    }

    /**
     * Dialog to setup the password and username for wordpress app in order it is possible to upload
     * an image to wordpress media library.
     *
     * @param ctx        context of the dialog
     * @param webname    name of the web to set-up wordpress app key pass to
     */
    public static void appPasswordDialog(Context ctx, String webname){
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(ctx);

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.dialog_settings_apppass,null);
        dialog.setView(convertView);

        dialog.setIcon(R.drawable.lock_black_24dp);
        dialog.setTitle(ctx.getString(R.string.wordpresshesloaplikace));
        dialog.setMessage(ctx.getString(R.string.wordpresshesloaplikacemsg));

        SharedPreferences shared_prefs = PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext());
        SharedPreferences sharedPref = ctx.getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);

        final EditText keyet = convertView.findViewById(R.id.key);

        // Both the key and the user name are stored per web under the web name plus a suffix, and
        // prefilled from those keys.
        keyet.setText(sharedPref.getString(webname+"_wordpresshesloaplikace",""));


        final EditText usernameet = convertView.findViewById(R.id.username);

        usernameet.setText(sharedPref.getString(webname+"_wordpresshesloaplikace_user",""));

        dialog.setPositiveButton(ctx.getString(R.string.pokracovat), (dialog1, which) -> {
            // The key and user name are checked and saved one by one, so a filled field is saved
            // even when the other is empty.
            if(keyet.getText().toString().equals("")){
                Toast.makeText(General_Context.getAppContext(),R.string.emptykey, Toast.LENGTH_LONG).show();
            }else{
                shared_prefs.edit().putString("wordpresshesloaplikace", keyet.getText().toString()).apply();
                sharedPref.edit().putString(webname+"_wordpresshesloaplikace", keyet.getText().toString()).apply();
            }
            if(usernameet.getText().toString().equals("")){
                Toast.makeText(General_Context.getAppContext(),R.string.emptyuser, Toast.LENGTH_LONG).show();
            }else{
                shared_prefs.edit().putString("wordpresshesloaplikace_user", usernameet.getText().toString()).apply();
                sharedPref.edit().putString(webname+"_wordpresshesloaplikace_user", usernameet.getText().toString()).apply();
            }
        });
        dialog.setNeutralButton(ctx.getString(R.string.help), (dialog1, which) -> {
            boolean isCZ = false;
            boolean isSK = false;

            //default selected language
            String language = Locale .getDefault() .getDisplayLanguage();
            if (language.equals("čeština")){isCZ = true;}
            if (language.equals("slovenčina")){isSK = true;}
            // Czech and Slovak users get the Czech page; every other language falls back to the
            // English page.
            if(isCZ | isSK){
                language = "https://help.example/cs/nahravani-obrazku/";
            }else{
                language = "https://help.example/image-upload/";
            }

            String safe = Uri.encode(language, "UTF-8");

            Intent i = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(safe)));
            i.setAction(Intent.ACTION_VIEW);
            ctx.startActivity(i);
        });
        dialog.setNegativeButton(ctx.getString(R.string.back), (dialog12, which) -> {
            dialog12.dismiss();
        });

        dialog.show();

    }

    /**
     * Shows a simple info dialog which notify whether connection to the web was successful
     * @param ctx            context in which the dialog will be shown
     * @param title          title of the dialog
     * @param message        message of the dialog
     * @param icon           icon of the dialog
     * @param failed         boolean that represents whether connection of login failed or succeeded
     */
    public static void onConnectionResultDialog(Context ctx, String title, String message, int icon, boolean failed){
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(ctx);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon(icon);

        // Only the button label changes with failed; both labels just dismiss the dialog.
        alertDialog.setPositiveButton(failed ? R.string.back : R.string.pokracovat, (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    /**
     * Dialog showing the last load info and last load time
     * @param ctx        context in which the dialog will be shown
     * @param last_check tag to get the last load time of
     * @param checked    whether the dialog should be shown
     */
    public static void showLastUpdateDialog(Context ctx, String last_check, boolean checked ){
        // When checked is false nothing is shown, so callers can pass a preference switch straight
        // through.
        if(checked) {
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(ctx);
            alertDialog.setTitle(R.string.info);
            // The stored load info is read under "totalonweb_" plus the given tag, so the tag must
            // match the one used when it was saved.
            alertDialog.setMessage(ctx.getString(R.string.lastloadedstring) + "\n" + General_Aux.stringFromString("totalonweb_"+last_check));
            alertDialog.setIcon(R.drawable.info_outlined_24px);
            alertDialog.setNegativeButton(R.string.back, (dialog, which) -> {
                dialog.dismiss();
            });
            alertDialog.show();
        }
    }

    /**
     * Shows the dialog with info about whitelisting specific app to not use battery optimization
     * @param context   objects context
     */
    public static void showWhitelistDialog(Context context){

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setIcon(R.drawable.info_outlined_24px);
        builder.setTitle(R.string.batteryoptimization);
        builder.setMessage(R.string.batteryoptimizationmessage);


        builder.setPositiveButton(R.string.pokracovat,(dialog, id) -> {

            Intent i = new Intent();
            // This opens the system list of battery optimization settings, where the user picks
            // the app by hand.
            i.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            context.startActivity(i);


        });

        builder.setNegativeButton(R.string.back,(dialog, id) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Shows a tip dialog for product details.
     * @param context   objects context
     */
    public static void showTipDialog(Context context){

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.productdetailstip);
        builder.setIcon(R.drawable.lightbulb_primary_24px);

        builder.setNegativeButton(R.string.back,(dialog, id) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Shows a tip dialog for creating items.
     * @param context   objects context
     */
    public static void showCreateTipDialog(Context context){

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.createtip);
        builder.setIcon(R.drawable.lightbulb_primary_24px);

        builder.setNegativeButton(R.string.back,(dialog, id) -> dialog.dismiss());
        builder.show();
    }

}
