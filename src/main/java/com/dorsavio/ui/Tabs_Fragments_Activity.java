/*
 * Shows one shop site's item lists as swipeable tabs. onCreate reads the web name, title and
 * open-order extras, creates one Tabs_Fragment per visible tab in a static list, and connects the
 * toolbar, pager and tab bar. That static list is shared with Tabs_Adapter and with
 * updateAdapterInTab, which detail dialogs call without an instance. Order actions go to the
 * fragment at index 0, and search goes to the current page. Leaving through back clears cached
 * non-order items once a week and search tables every time. Returning from settings closes the
 * activity, and destroying it prunes old orders.
 */
package com.dorsavio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorsavio.R;
import com.dorsavio.dao.WebDAO;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_PreDownload;
import com.dorsavio.orders.Orders_Worker_Aux;
import com.dorsavio.reports.Reports_Acticity;
import com.dorsavio.settings.Settings_Web;
import com.dorsavio.subscriptions.Subscriptions_Checker;
import com.dorsavio.subscriptions.Subscriptions_General;

import java.util.ArrayList;
import java.util.Objects;

public class Tabs_Fragments_Activity extends  AppCompatActivity {

    /**
     * Lists all five kinds whatever is visible, and it drives the cleanup in onBackPressed.
     */
    public static final String[] TAB_TAGS ={"orders", "products", "coupons", "reviews", "customers"};
    public static final int[] TAB_TITLES = {R.string.orders, R.string.products, R.string.coupons, R.string.reviews, R.string.customers};

    /**
     * Static so that updateAdapterInTab can reach it, and it is replaced in each onCreate, so it
     * always holds the most recently created activity's fragments.
     */
    static ArrayList<Tabs_Fragment> tabs_fragments = new ArrayList<>();
    public ViewPager2 viewPager;
    MenuItem checkerMenuItem, checkallMenuItem, reportsMenuItem;

    String webName, webTitle, OpenOrderId;
    boolean openOrder;

    static boolean volleyErrorDialogShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_fragments);
        // The order of these tags sets the page order and decides which fragment lands at index 0.
        String[] tabs = General_Aux.getVisibleTabs();

        webName = getIntent().getStringExtra("webname");
        webTitle = getIntent().getStringExtra("webtitle");
        openOrder = getIntent().getBooleanExtra("openorder", false);
        OpenOrderId = getIntent().getStringExtra("openorderid");

        // A fresh list is made instead of clearing the old one, so an adapter built by an earlier
        // instance keeps its own list.
        tabs_fragments = new ArrayList<>();
        for(String tab : tabs) {
            // Every fragment receives the same open-order flag and id.
            tabs_fragments.add(Tabs_Fragment.newInstance(tab, webName, openOrder, OpenOrderId));
        }

        /* Toolbar */
        Toolbar toolbar = findViewById(R.id.maintoolbar);
        toolbar.setTitle(webTitle);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);

        /* Tabs */
        viewPager = findViewById(R.id.view_pager);
        Tabs_Adapter cardAdapter = createCardAdapter();
        viewPager.setAdapter(cardAdapter);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        TabLayout tabLayout = findViewById(R.id.tabs);

        /* With a single tab the tab bar is hidden */
        if(tabs_fragments.size() < 2) {
            tabLayout.setVisibility(View.GONE);
        } else {
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
                // Position 0 always gets the orders label, and other positions look up a string
                // resource by the tab name, such as "coupons".
                if (position == 0)
                    tab.setText(getString(R.string.orders));
                else
                    tab.setText(General_Aux.stringFromString(tabs[position]));
            } ).attach();

            /* Hide disabled toolbar menu buttons */
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    if(position == 0) {
                        if(checkerMenuItem != null) checkerMenuItem.setVisible(true);
                        if(checkallMenuItem != null) checkallMenuItem.setVisible(true);
                    }
                    else{
                        if(checkerMenuItem != null) checkerMenuItem.setVisible(false);
                        if(checkallMenuItem != null) checkallMenuItem.setVisible(false);
                    }
                    super.onPageSelected(position);
                }
            });
        }

         /* With 4 and more tabs the tab bar is scrollable */
        if (tabs_fragments.size() < 4) tabLayout.setTabMode(TabLayout.MODE_FIXED);
        else tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(General_Aux.menuFromString("tabs_toolbar_menu"), menu);
        /* Set current status */
        if (Orders_Worker_Aux.isWorkScheduled(webName)) {
            // Takes the item by position, so the second entry in the inflated menu shows whether
            // order checking is scheduled for this site.
            menu.getItem(1).setIcon(R.drawable.notifications_active_24px);
        } else {
            menu.getItem(1).setIcon(R.drawable.notifications_off_24px);
        }

        /* Hide disabled toolbar menu buttons */
        checkerMenuItem = menu.findItem(R.id.checker_setup);
        checkallMenuItem = menu.findItem(R.id.uncheck_all);
        reportsMenuItem = menu.findItem(R.id.statistics);

        // Applies the same visibility rule as the page callback, because the menu can be created
        // after the page has already been selected.
        if(viewPager.getCurrentItem() == 0) {
            if(checkerMenuItem != null) checkerMenuItem.setVisible(true);
            if(checkallMenuItem != null) checkallMenuItem.setVisible(true);
        }
        else {
            if(checkerMenuItem != null) checkerMenuItem.setVisible(false);
            if(checkallMenuItem != null) checkallMenuItem.setVisible(false);
        }
        return true;
    }

    /* Tab Adapter */
    private Tabs_Adapter createCardAdapter() {
        return new Tabs_Adapter(this, tabs_fragments);
    }

    /*  Back */
    @Override
    public void onBackPressed() {
        final WebDAO webDAO = General_Context.getAppContext().getRoomDatabase().webDAO();
        Database_SQLite database = Database_SQLite.getInstance(this);
        Web webForCleaning = webDAO.getWebByName(webName);

        // once a week delete all non-order items
        SharedPreferences preferences = getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
        // 604800000 ms is 7 days. When no timestamp is stored the default is 0, so the
        // first back press cleans and writes the timestamp.
        boolean cleanDbWeek = System.currentTimeMillis() - preferences.getLong("last_db_clean" + webName, 0L) > 604800000;

        for (String tab : TAB_TAGS) {
            // Orders are not cleared here; onDestroy prunes old orders separately.
            if(tab.equals("orders")) continue;
            if(cleanDbWeek) database.deleteAllItem(webForCleaning.getWebname(), tab);
        }
        // The timestamp is only written after a clean.
        if(cleanDbWeek) preferences.edit().putLong("last_db_clean" + webName, System.currentTimeMillis()).apply();

        // and search results
        for (String tab : TAB_TAGS) {
            // Search tables are cleared on every back press for all five kinds, orders included,
            // whether or not the weekly clean ran.
            database.deleteAllSearchedItems(Database_SQLite_Aux.getCorrectDbTempTableName(webName, tab));
        }

        // clean backstack
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack is asynchronous, so the count stays the same during the loop and one pop is
        // queued for each entry.
        for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
        super.onBackPressed();
        finish();
    }

    /*  onResume */
    @Override
    public void onResume() {
        super.onResume();
        // Each resume runs preDelete and, except for developer accounts, a background subscription
        // check.
        new General_PreDownload().preDelete();
        if (!Subscriptions_General.isDeveloperAccount()) {
            new Subscriptions_Checker(General_Context.getAppContext(), null).checkSubscriptionBackground();
        }
    }

    /*  Toolbar Menu Action */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.checker_setup) {
            // Order actions always target index 0, the fragment that the tab labels treat as
            // orders.
            tabs_fragments.get(0).showCheckerSetupDialog(item, this);
            return true;
        }
        if (id == R.id.uncheck_all) {
            tabs_fragments.get(0).uncheckAllOrders(this);
            return true;
        }
        if (id == R.id.download_all) {
            tabs_fragments.get(0).downloadAllOrders(this);
            return true;
        }
        if (id == R.id.statistics) {
            Intent reportsIntent;
            reportsIntent = new Intent(this, Reports_Acticity.class);
            reportsIntent.putExtra("webname", webName);
            startActivity(reportsIntent);
            return true;
        }
        if (id == R.id.findonline) {
            // Search acts on the fragment of the page that is currently shown.
            tabs_fragments.get(viewPager.getCurrentItem()).searchMenuAction(item, this);
            return true;
        }
        if (id == R.id.settings) {
                // Copies this site's stored secrets from the app-private file into the default
                // preferences under generic keys, so the settings screen shows this site's values.
                // For webName "shop1" it reads "shop1_zasilkovnaapipassword", and a missing key
                // becomes an empty string.
                SharedPreferences loadPref = PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext());
                SharedPreferences sharedPrefs = getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
                loadPref.edit().putString("zasilkovnaapipassword", sharedPrefs.getString(webName + "_zasilkovnaapipassword", "")).apply();
                loadPref.edit().putString("wordpresshesloaplikace", sharedPrefs.getString(webName + "_wordpresshesloaplikace", "")).apply();
                loadPref.edit().putString("wpusername", sharedPrefs.getString(webName + "_wordpresshesloaplikace_user", "")).apply();
                Intent SettingsIntent = new Intent(this, Settings_Web.class);
                Bundle args = new Bundle();
                args.putString("webname", webName);
                args.putString("webtitle", webTitle);
                SettingsIntent.putExtras(args);
                // Request code 101 is matched in onActivityResult.
                startActivityForResult(SettingsIntent, 101);
                return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /* Refresh the adapter of the first tab */
    public static void updateAdapterInTab() {
        // Refreshes the first fragment with every flag false and no extra data, and the static
        // list must not be empty.
        tabs_fragments.get(0).updateItemsAdapter(false, false, false, false, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 101) {
            // Any result from settings closes this activity, whatever the result code.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the application context, because the activity is being torn down.
        Database_SQLite.getInstance(General_Context.getAppContext()).deleletOldOrders(webName);
    }
}
