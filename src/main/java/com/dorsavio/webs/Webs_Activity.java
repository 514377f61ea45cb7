/*
 * Lists the webs stored through a Room DAO and lets the user open, add, edit, delete and refresh
 * them, tying each web to its own SQLite order tables and its background order workers. onCreate
 * wires up the list, the swipe refresh and the floating buttons, runs first-run setup, and
 * forwards to a web's tabs screen when launched with a notification's web name. onResume reloads
 * the list, redraws the new-orders marker, starts or stops the foreground service from per-web
 * preferences, and may start the review flow. The edit dialog can open a camera QR dialog whose
 * analyzer writes into that edit dialog's key and secret fields, so the QR dialog depends on
 * showEditWebDialog having run first. Play Core handles immediate updates, limited to version
 * codes listed in remote config.
 */
package com.dorsavio.webs;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Size;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.dorsavio.Main_Activity;
import com.dorsavio.R;
import com.dorsavio.allorders.AllOrders_Activity;
import com.dorsavio.dao.WebDAO;
import com.dorsavio.databases.Database_ROOM;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_PreDownload;
import com.dorsavio.general.General_Updates;
import com.dorsavio.logs.Logs_Activity;
import com.dorsavio.orders.Orders_Worker_Aux;
import com.dorsavio.qr.QR_Analyzer;
import com.dorsavio.qr.QR_Listener;
import com.dorsavio.services.ForegroundService;
import com.dorsavio.settings.Settings_App;
import com.dorsavio.subscriptions.Subscriptions_Activity;
import com.dorsavio.subscriptions.Subscriptions_Checker;
import com.dorsavio.subscriptions.Subscriptions_General;
import com.dorsavio.ui.Tabs_Fragments_Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Webs_Activity extends AppCompatActivity {

    /**
     * Room access for the web records; every list refresh goes through getWebList and therefore
     * through this DAO.
     */
    WebDAO webDAO;
    Webs_Adapter websAdapter;
    Database_ROOM appDatabase;
    /**
     * SQLite helper that owns each web's order tables, which are looked up by the web's name.
     */
    Database_SQLite dbHelper;

    /**
     * Marker inside the all-orders row; it is assigned in onCreate, before onResume first calls
     * setAllOrdersImage.
     */
    ImageView allordersImage;
    SharedPreferences sharedPreferences;
    /**
     * Web name from a notification's extras, set in onNewIntent; it is an empty string when the
     * extra is missing and stays null when the intent has no extras at all.
     */
    String webtransfer;

    ReviewManager reviewManager;
    /**
     * Set only when requestReviewFlow succeeds; startReviewFlow does nothing while it is null.
     */
    ReviewInfo reviewInfo = null;



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webs_sub_toolbar_menu, menu);
        return true;
    }

    /**
     * Settings is always reachable; the shop item opens subscriptions only for non-developer
     * accounts, and for developer accounts it falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.settings_webs) {
            startActivity(new Intent(Webs_Activity.this, Settings_App.class));
            return true;
        }
        else if(!Subscriptions_General.isDeveloperAccount()&&itemId == R.id.shop){
                startActivity(new Intent(Webs_Activity.this, Subscriptions_Activity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, before the list is reloaded from the DAO.
        new General_PreDownload().preDelete();

        setWebsAdapter();
        setAllOrdersImage();



        // appUpdateManager stays null when remote config lists no version codes, because
        // checkForAppUpdates then skips creating it.
        if(appUpdateManager!=null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if(appUpdateInfo.updateAvailability()
                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
                    // If an in-app update is already running, resume the update.
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 783415);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        // Both run on every resume, so the service state follows preference changes made on other
        // screens.
        setServiceOnStart();
        getReviewInfo();

    }

    /**
     * Combines per-web preferences into one decision. The service runs only if at least one web
     * has a new-orders or status checker enabled and the global service_checker flag is on; it is
     * stopped only when no web has a checker. Example: two webs, the second with
     * order_checker_status_ true, and service_checker true, so the service starts with
     * service_interval (1 when unset) unless it is already running. If a web has a checker but
     * service_checker is off, a running service is left alone.
     */
    void setServiceOnStart(){
        boolean serviceChecker = sharedPreferences.getBoolean("service_checker", false);
        int serviceInterval = sharedPreferences.getInt("service_interval", 1);
        boolean orderChecker = false;
        for (int i = 0; i < getWebList().size(); i++) {
            boolean orderChecker_neworders = sharedPreferences.getBoolean("order_checker_neworders_" + getWebList().get(i).getWebname(), false);
            boolean orderChecker_status = sharedPreferences.getBoolean("order_checker_status_" + getWebList().get(i).getWebname(), false);
            // Either flag alone marks the web as checking; once orderChecker is true it never goes
            // back to false.
            if (orderChecker_neworders | orderChecker_status) {
                orderChecker = true;
            }
        }
        if (orderChecker && (serviceChecker)) {
            if (!isMyServiceRunning(ForegroundService.class)) {
                ForegroundService.start(Webs_Activity.this, serviceInterval);
            }
        } else if (!orderChecker && isMyServiceRunning(ForegroundService.class)) {
            ForegroundService.stop(Webs_Activity.this);
        }

    }

    /**
     * Takes a web name and notification ids from the intent extras. onCreate also calls this with
     * its launch intent, so both paths share the parsing. Navigation to the web happens only in
     * onCreate, not here.
     */
    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle!=null) {
            webtransfer = bundle.getString("webFromNotification", "");
        }
        if (bundle != null) {
            NotificationManager notificationManager;
            notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
            // getInt returns 0 for a missing key, so 0 means there is no grouped notification to
            // cancel.
            if(bundle.getInt("newOrderGroupFirstNotification") != 0){
                notificationManager.cancel(bundle.getInt("newOrderGroupFirstNotification"));
            }
            if(bundle.getInt("newStatusGroupFirstNotification") != 0){
                notificationManager.cancel(bundle.getInt("newStatusGroupFirstNotification"));
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webs);
        
        // Rebuilds the toolbar menu so onCreateOptionsMenu runs again.
        invalidateOptionsMenu();

        // Called before the preferences and database are set up; it only needs remote config and
        // the Play update manager.
        checkForAppUpdates();
        if(!Subscriptions_General.isDeveloperAccount()){
            Subscriptions_Checker subscriptionsChecker = new Subscriptions_Checker(General_Context.getAppContext(), null);
            subscriptionsChecker.checkSubscriptionBackground();

        }

        
            // getReviewInfo and startReviewFlow open this same preference file by name, so the
            // names must stay identical.
            sharedPreferences = getApplicationContext().getSharedPreferences("toretwcmanager_preferenecs", MODE_PRIVATE);

            appDatabase = General_Context.getInstance().getRoomDatabase();
            webDAO = appDatabase.webDAO();

            dbHelper = Database_SQLite.getInstance(this);



            Toolbar toolbar = findViewById(R.id.introtoolbar);
            toolbar.setTitle(R.string.webstitle);
            setSupportActionBar(toolbar);
            
            // Must run before the check below, because it is what assigns webtransfer from the
            // launch intent.
            onNewIntent(getIntent());

            // With non-null extras, onNewIntent has set webtransfer to a string, so equals cannot
            // see null here; an empty string means the launch did not come from a web
            // notification.
            if(!(getIntent().getExtras() == null)){
                if(!webtransfer.equals("")){
                    Intent intent = new Intent(Webs_Activity.this, Tabs_Fragments_Activity.class);
                    intent.putExtra("webname", webtransfer);
                    // Looks up the stored web by name to pass its title along with the name.
                    intent.putExtra("webtitle", Webs_Aux.getWeb(webtransfer).getWebTitle());
                    startActivity(intent);
                }


            }

        // Defaults to true, so a fresh install runs the block below once; the flag is cleared only
        // after the block finishes.
        boolean firstRun = sharedPreferences.getBoolean("websActivityFirstRun",true);

        // Receives the first-run flag before it is cleared below.
        new General_Updates().updateFixes(Webs_Activity.this, firstRun);

        if(firstRun){

            // Creates the tables, then schedules a connection check for each web that has either
            // checker preference enabled.
            dbHelper.createSQLTables();
            for (int i = 0; i < getWebList().size(); i++) {
                if(Boolean.TRUE.equals(sharedPreferences.getBoolean("order_checker_neworders_" + getWebList().get(i).getWebname(), false)
                        | sharedPreferences.getBoolean("order_checker_status_" + getWebList().get(i).getWebname(), false))) {
                    General_Connection.checkConnectionForWorker(Webs_Activity.this, getWebList().get(i));
                }
        }

        sharedPreferences.edit()
                .putBoolean("websActivityFirstRun",false)
                .apply();

        }



        SwipeRefreshLayout simpleSwipeRefreshLayout;
        simpleSwipeRefreshLayout = findViewById(R.id.webslistviewrefresh);
        // The spinner is stopped at once, since the work runs in background workers rather than in
        // this callback.
        simpleSwipeRefreshLayout.setOnRefreshListener(() -> {
            simpleSwipeRefreshLayout.setRefreshing(false);
            if (General_Connection.isNetworkDisconnected(Webs_Activity.this)) {
                General_Dialogs.noInternerDialog(Webs_Activity.this);
            }else {
                // Reads a fresh list from the DAO, so webs added since onCreate are refreshed too.
                refreshWebs(getWebList());
            }

            setAllOrdersImage();
        });

        // The click listeners below take rows from this list by position.
        List<Web> websList = getWebList();
        ListView listViewWebs = findViewById(R.id.webslistview);



        websAdapter = new Webs_Adapter(this, websList);
        listViewWebs.setAdapter(websAdapter);

        listViewWebs.setOnItemClickListener((parent, view, position, id) -> {
            Web currentWeb = websList.get(position);
            Intent intent = new Intent(Webs_Activity.this, Tabs_Fragments_Activity.class);
            intent.putExtra("webname", currentWeb.getWebname());
            intent.putExtra("webtitle", currentWeb.getWebTitle());
            startActivity(intent);
        });


        listViewWebs.setOnItemLongClickListener((parent, view, position, id) -> {
            showEditWebDialog(false,
                    getString(R.string.editweb),
                    getString(R.string.update),
                    websList.get(position));
            return(true);
        });


        View allOrders = findViewById(R.id.allrowsinclude);
            // Shown only when there is more than one web; this is decided once, when the activity
            // is created.
            if(websList.size()>1){
                allOrders.setVisibility(View.VISIBLE);
            }else{
            allOrders.setVisibility(View.GONE);
            }


        allOrders.setOnClickListener(v -> {
            Intent intent = new Intent(Webs_Activity.this, AllOrders_Activity.class);
            startActivity(intent);
        });

        allordersImage = allOrders.findViewById(R.id.neworders);




        FloatingActionButton addwebFAB = findViewById(R.id.addwebfab);
        addwebFAB.setOnClickListener(v -> showEditWebDialog(true,
                getString(R.string.insertnewweb),
                getString(R.string.create),
                null));

        FloatingActionButton refreshfab = findViewById(R.id.quickrefreshfab);
        refreshfab.setOnClickListener(view -> {
            if (General_Connection.isNetworkDisconnected(Webs_Activity.this)) {
                General_Dialogs.noInternerDialog(Webs_Activity.this);
            }else {
                // Uses the list captured in onCreate rather than a fresh DAO read.
                refreshWebs(websList);
            }


            setAllOrdersImage();
        });

        FloatingActionButton showlogfab = findViewById(R.id.showlogfab);
        showlogfab.setOnClickListener(view -> {

            Intent intent = new Intent(Webs_Activity.this, Logs_Activity.class);
            startActivity(intent);

        });
        new General_PreDownload().preDownload();


        setWebsAdapter();

    }


    /**
     * Matches running services by class name. On newer Android versions getRunningServices reports
     * only the caller's own services, which covers ForegroundService because it belongs to this
     * app.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }




    /**
     * Shows the cart icon if any web has an orders table that reports a new order. Webs without a
     * table are skipped rather than queried, so a web created before its tables exist cannot cause
     * a lookup on a missing table.
     */
    void setAllOrdersImage(){
        boolean hasnew = false;
        for(int i = 0; i< getWebList().size(); i++){
            String dbTableName = Database_SQLite_Aux.getCorrectDbTableName(getWebList().get(i).getWebname(), "orders");
            if(dbHelper.isDBTableExists(dbTableName)){
                if(dbHelper.hasNewOrder(dbTableName)){
                    hasnew = true;
                }
            }
        }
        if(hasnew){
            allordersImage.setVisibility(View.VISIBLE);
            allordersImage.setImageResource(R.drawable.shopping_cart_black_18dp);
        }else{
            allordersImage.setVisibility(View.GONE);
        }
    }


    /**
     * Starts one one-time worker per web in the given list; the adapter is reloaded even when
     * offline.
     */
    void refreshWebs(List<Web> inputWebList) {
        if (General_Connection.isNetworkDisconnected(Webs_Activity.this)) {
            General_Dialogs.noInternerDialog(Webs_Activity.this);
        }else {
            Toast.makeText(getApplicationContext(), R.string.checkhasstarted, Toast.LENGTH_SHORT).show();
            for (int i = 0; i < inputWebList.size(); i++) {
                Orders_Worker_Aux.startOneTimeWorker(inputWebList.get(i));
            }
        }
        setWebsAdapter();
    }

    /**
     * Replaces the adapter's rows with the current DAO contents and then redraws the list.
     */
    public void setWebsAdapter() {
        websAdapter.clear();
        websAdapter.addAll(getWebList());
        websAdapter.notifyDataSetChanged();
    }

    List<Web> getWebList() {
       return webDAO.getAllWebs();
    }


    /**
     * Kept as fields, not locals, because the QR callback writes the scanned key and secret into
     * them; they always point at the most recently built edit dialog.
     */
    EditText webcustomerkeyView;
    EditText webcustomersecretView;

    /**
     * Add mode is addnew true with a null web. Edit mode is addnew false with a web, which
     * prefills the fields and enables delete. If addnew is false and web is null, nothing is
     * prefilled and saving takes the create branch.
     */
    void showEditWebDialog(boolean addnew, String dialogTitle, String buttonString, Web web) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Webs_Activity.this);

        @SuppressLint("InflateParams") final View layout = View.inflate(Webs_Activity.this, R.layout.dialog_webs_insert_change, null);
        builder.setView(layout);

        builder.setTitle(dialogTitle);

        if(!addnew){
            builder.setIcon(R.drawable.create_24px);
        }else{
            builder.setIcon(R.drawable.add_24px);
        }

        EditText webtitleView = layout.findViewById(R.id.webnameinput);
        EditText weburlView = layout.findViewById(R.id.weburlinput);
        webcustomerkeyView = layout.findViewById(R.id.webcustomerkeyinput);
        webcustomersecretView = layout.findViewById(R.id.webcustomersecretinput);


        // These values start empty for add mode; edit mode overwrites them from the web below.
        String currentTitle="", currenturl="", currentck="", currentcs="";

        Web temporaryweb = new Web();
        String ordersLastUpdate = "never";
        int totalorders = 0;
        String orderschecked = "notchecked";
        String webtimeinterval = "15";
        String maxOrders = "20";
        String ordersperpage = "20";
        String dropdownselection = "https://";

        if(!addnew & web != null){
            // Holds the same object as web, so the setters in the save handler change the caller's
            // Web before it is stored.
            temporaryweb = web;

            currentTitle = web.getWebTitle();
            webtitleView.setText(currentTitle);


            currenturl = temporaryweb.getWeburl();

            if(currenturl.contains("http://")){
                dropdownselection = "http://";
            }
            currenturl = currenturl.replace("http://", "");
            currenturl = currenturl.replace("https://", "");


            weburlView.setText(currenturl);

            currentck = temporaryweb.getWebck();
            webcustomerkeyView.setText(currentck);
            currentcs = temporaryweb.getWebcs();
            webcustomersecretView.setText(currentcs);


            ordersLastUpdate = temporaryweb.getOrdersLastUpdate();
            totalorders = temporaryweb.getTotalOrders();
            orderschecked = temporaryweb.getOrderschecked();
            webtimeinterval = temporaryweb.getWebtimeinterval();
            maxOrders = temporaryweb.getMaxItems("orders");
            ordersperpage = temporaryweb.getOrdersPerPage();

            // The key and secret are masked only when editing an existing web; in add mode they
            // stay visible.
            webcustomerkeyView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            webcustomersecretView.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }



        List<String> urltypes = new ArrayList<>();
        urltypes.add("https://");
        urltypes.add("http://");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.reports_dropdown_item, urltypes);

        AutoCompleteTextView spinner = layout.findViewById(R.id.spinner);
        spinner.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(General_Aux.getDropdownBackgroundColor(), null)));
        spinner.setAdapter(adapter);



        if(addnew){
        spinner.setText(adapter.getItem(0), false);
        }else{
            spinner.setText(dropdownselection, false);
        }

        spinner.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        // Effectively final copies so the save lambda can read the values prepared above.
        String finalCurrenturl = currenturl;
        String finalDropdownselection = dropdownselection;
        int finalTotalorders = totalorders;
        String finalOrdersLastUpdate = ordersLastUpdate;
        String finalOrderschecked = orderschecked;
        String finalWebtimeinterval = webtimeinterval;
        String finalMaxOrders = maxOrders;
        String finalOrdersperpage = ordersperpage;
        Web finalTemporaryweb = temporaryweb;
        builder.setPositiveButton(buttonString, (dialog, which) -> {
            boolean inputsNotEmpty = true;

            // A field counts as filled if it has any character, spaces included, because the text
            // is not trimmed; & evaluates all four checks.
            inputsNotEmpty =
            !webtitleView.getText().toString().
                    equals("") &
                    !weburlView.getText().toString().
                            equals("") &
                    !webcustomerkeyView.getText().toString().
                            equals("") &
                    !webcustomersecretView.getText().toString().
                            equals("");


            if(inputsNotEmpty) {

                // Edit branch: the preserved order fields are written back unchanged, and the key,
                // secret and title come from the inputs.
                if (!addnew & web!=null) {
                    finalTemporaryweb.setWebck(webcustomerkeyView.getText().toString());
                    finalTemporaryweb.setWebcs(webcustomersecretView.getText().toString());

                    finalTemporaryweb.setOrdersLastUpdate(finalOrdersLastUpdate);
                    finalTemporaryweb.setTotalOrders(finalTotalorders);
                    finalTemporaryweb.setOrdersChecked(finalOrderschecked);
                    finalTemporaryweb.setWebtimeinterval(finalWebtimeinterval);
                    finalTemporaryweb.setMaxOrders(finalMaxOrders);
                    finalTemporaryweb.setOrdersPerPage(finalOrdersperpage);



                    finalTemporaryweb.setWebTitle(webtitleView.getText().toString());


                    // url or protocol changed: stop the worker and drop the stored orders
                    if(!finalCurrenturl.equals(weburlView.getText().toString())
                            |(!finalDropdownselection.equals(spinner.getText().toString()))) {
                        Orders_Worker_Aux.stopWorker(finalTemporaryweb.getWebname());

                        finalTemporaryweb.setWeburl(spinner.
                                getText().
                                toString() +
                                weburlView.
                                getText().
                                toString());

                        // Old orders are dropped because they came from the previous address.
                        dbHelper.deleteAllItem(finalTemporaryweb.getWebname(), "orders");
                    }

                    // The same insert call stores both an edited web and a new one.
                    Webs_Aux.insertWeb(finalTemporaryweb);


                }else {

                    Web newtemporaryweb = new Web();

                    newtemporaryweb.setWebTitle(webtitleView.getText().toString());

                    // The internal name keeps only the title's letters and adds a random suffix.
                    // Example: "My Shop 2" becomes "MyShop_" plus 10 random characters, and an
                    // all-digit title gives just "_" plus the suffix.
                    newtemporaryweb.setWebname(webtitleView.getText().toString().replaceAll("\\P{L}+", "") + "_"
                            + General_Aux.getRandomString(10));

                    newtemporaryweb.setWeburl(spinner.getText().toString() + weburlView.getText().toString());
                    newtemporaryweb.setWebck(webcustomerkeyView.getText().toString());
                    newtemporaryweb.setWebcs(webcustomersecretView.getText().toString());

                    // The remaining fields are filled in before the record is inserted, and the
                    // web's tables are created only after that.
                    Webs_Aux.addAllToNewWeb(newtemporaryweb);

                    Webs_Aux.insertWeb(newtemporaryweb);

                    dbHelper.createDbWebTables(newtemporaryweb.getWebname());


                }

                // Runs only after a valid save; with an empty field a toast is shown instead, and
                // the dialog still closes.
                setWebsAdapter();
            }else {
                Toast.makeText(getApplicationContext(), R.string.pleasefillall, Toast.LENGTH_SHORT).show();
            }
        });

        // These empty listeners only make the neutral button exist. The real handler is attached
        // after show(), because getButton returns null before show, and a listener set directly on
        // the button keeps the dialog open after a click.
        if(!addnew){
            builder.setNeutralButton(R.string.delete, (dialog, which) -> {

            });
        }else{
            // A blank label still creates the button, which then gets a QR icon in add mode.
            builder.setNeutralButton(" ", (dialog, which) -> {

            });
        }

        builder.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();

        dialog.show();

        if(addnew){
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setCompoundDrawablesWithIntrinsicBounds(R.drawable.
                    qr_code_2_24px, 0, 0, 0);
        }

        // In edit mode this deletes the web: it stops its worker, cancels queued requests tagged
        // "PREDOWNLOAD" plus the name, drops its tables and removes the record. In add mode it
        // opens the scanner while this dialog stays open, so the scan result lands in its fields.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
            if(!addnew & web != null) {
                Orders_Worker_Aux.stopWorker(finalTemporaryweb.getWebname());

                General_Context.getInstance().cancelPendingRequests("PREDOWNLOAD"+ finalTemporaryweb.getWebname());
                dbHelper.deleteDbWebTables(finalTemporaryweb.getWebname());

                webDAO.deleteWeb(finalTemporaryweb);
                setWebsAdapter();

                dialog.dismiss();
            }else{
                showScanQRDilog();

            }
        });
    }


    /**
     * Camera state shared by showScanQRDilog, startCamera and bindCameraPreview; each new scan
     * dialog replaces the executor, the preview view and the provider future.
     */
    private ExecutorService cameraExecutor;
    private PreviewView previewView;
    AlertDialog dialogQR;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Kept so a later scan dialog can unbind the use cases bound by the previous one.
     */
    private ProcessCameraProvider cameraProviderSaved;


    void showScanQRDilog(){
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Webs_Activity.this, R.style.imageDialog);

        @SuppressLint("InflateParams") final View layout = View.inflate(Webs_Activity.this, R.layout.dialog_webs_qr, null);
        builder.setView(layout);
        previewView = layout.findViewById(R.id.viewFinder);
        // Sets the fullscreen flag on the activity's own window; nothing here clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        cameraExecutor = Executors.newSingleThreadExecutor();
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        if(cameraProviderSaved != null){
            cameraProviderSaved.unbindAll();
        }


        // With permission already granted the camera starts at once; otherwise
        // onRequestPermissionsResult starts it after the user answers.
        if (allPermissionsGranted()) {
            startCamera();
        } else {
            // The request code is matched in onRequestPermissionsResult. If the permission is
            // denied, this activity is finished.
            ActivityCompat.requestPermissions(this, Main_Activity.REQUIRED_PERMISSIONS_QR, Main_Activity.REQUEST_CODE_PERMISSIONS);
        }

        dialogQR = builder.create();
        dialogQR.show();
        // The window exists once show() has run; requireNonNull throws otherwise.
        Objects.requireNonNull(dialogQR.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }

    private boolean allPermissionsGranted() {
        for (String permission : Main_Activity.REQUIRED_PERMISSIONS_QR) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only this activity's request code is handled; a denial shows a toast and closes the whole
     * activity, not just the dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Main_Activity.REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera();
            } else {
                Toast.makeText(this, R.string.permisionnotgranted, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
    /**
     * The listener runs on the main thread once the provider is ready; failures are shown as a
     * toast with the exception message.
     */
    private void startCamera() {


        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindCameraPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                Toast.makeText(this, getString(R.string.errorstartingcamera)+ e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(this));

    }

    /**
     * Binds the preview, capture and analysis use cases to the back camera. Everything bound
     * earlier is unbound first, so repeated scans never stack sessions.
     */
    private void bindCameraPreview(@NonNull ProcessCameraProvider cameraProvider1) {
        previewView.setImplementationMode(
                PreviewView.ImplementationMode.COMPATIBLE);

        cameraProviderSaved = cameraProvider1;

        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
        cameraProviderSaved.unbindAll();



        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        ImageCapture imageCapture = new ImageCapture.Builder().build();

        // Analysis targets 1280x720 and keeps only the newest frame, so a slow analyzer skips
        // stale frames instead of queueing them.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(new Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();


        imageAnalysis.setAnalyzer(cameraExecutor, new QR_Analyzer(new QR_Listener() {
            @Override
            public void onQRCodeFound(String _qrCode) {

                dialogQR.dismiss();

                // expected format: key|secret
                String input = _qrCode;
                // split takes a regex, so the pipe is escaped. Example: "abc|def" fills key "abc"
                // and secret "def"; extra parts after the second are ignored, and a code without a
                // pipe leaves both fields unchanged.
                String[] parts = input.split("\\|");

                if (parts.length > 1) {
                    webcustomerkeyView.setText(parts[0]);
                    webcustomersecretView.setText(parts[1]);
                }

                // Camera use stops after the first code found, whether or not it had the expected
                // format.
                cameraProvider1.unbindAll();


            }
            @Override
            public void qrCodeNotFound() { }
        }));


        // Tied to the activity's lifecycle, so the camera also stops when the activity stops.
        cameraProvider1.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
    }



    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }


    /**
     * Created only by checkForAppUpdates, and only when remote config lists at least one version
     * code.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Reads a comma-separated list of version codes from remote config and offers an immediate
     * update only if the available version is in the list. Example: "105,107" with version 107
     * available starts the update flow. Splitting an empty string yields one empty element, which
     * the guard below catches. Each entry must be a plain integer with no spaces, since
     * Integer.valueOf throws on anything else.
     */
    void checkForAppUpdates(){
        String updatestring = General_Context.getInstance().firebaseRemoteConfig().getString("updates");
        String[] stringarray =  updatestring.split(",");
        List<Integer> intArray = new ArrayList<>();

        if(!stringarray[0].equals("")){
            for (String s : stringarray) {
                intArray.add(Integer.valueOf(s));
            }

            appUpdateManager = AppUpdateManagerFactory.create(Webs_Activity.this);


            com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                        && intArray.contains(appUpdateInfo.availableVersionCode())) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                Webs_Activity.this,
                                78);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Asks Play for a review flow when more than seven days have passed since the stored time. The
     * stored time is read before it is stamped below, so on the first call the saved 0 makes the
     * gap exceed the limit and a review is requested right away.
     */
    private void getReviewInfo() {

        SharedPreferences sharedPreferences = getSharedPreferences("toretwcmanager_preferenecs", MODE_PRIVATE);
        long lastTimeAskedForReview = sharedPreferences.getLong("asked_for_review_time",0);
        boolean askedForReview = sharedPreferences.getBoolean("asked_for_review", false);

        // if never asked, then set to now
        if (askedForReview==false){
            // Stamps the current time whenever asked_for_review is false; the comparison below
            // still uses the value read before this write.
            sharedPreferences.edit().putLong("asked_for_review_time",System.currentTimeMillis()).apply();
        }

        if((System.currentTimeMillis()-lastTimeAskedForReview)>604800000){      //7 days in milliseconds

            reviewManager = ReviewManagerFactory.create(getApplicationContext());
            com.google.android.play.core.tasks.Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    reviewInfo = task.getResult();
                    startReviewFlow();
                }
            });
        }

    }

    /**
     * Launches the review UI for the cached ReviewInfo. On completion the time is stamped whether
     * or not a review was actually shown, which starts a new seven-day wait.
     */
    public void startReviewFlow(){
        if(reviewInfo != null){
            com.google.android.play.core.tasks.Task<Void>  flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    getApplicationContext()
                            .getSharedPreferences("toretwcmanager_preferenecs", MODE_PRIVATE)
                            .edit()
                            .putLong("asked_for_review_time",System.currentTimeMillis())
                            .apply();
                }
            });
        }
    }

}
