/*
 * Shows one kind of store data for one configured web as a RecyclerView list read from local
 * SQLite tables, with the kind chosen by the fragment tag: orders, products, coupons, customers or
 * reviews. onCreateView reads the Web record and wires the filter, sort, add and refresh controls
 * for that tag. It then draws the list from the database and fetches pages from the store's REST
 * API when the table is empty or the last pre-download is more than five minutes old. Each Volley
 * response is written to the database on a background thread in processJsonArray, then redrawn on
 * the main thread by updateItemsAdapter, which rebuilds the adapter from the current filter map,
 * sort flag and loaded count. Scrolling to the end of the downloaded pages asks for the next page,
 * and a search writes its hits to a temporary table that the list shows while searchActive is set.
 * The hosting Tabs_Fragments_Activity calls the search, checker setup, mark-read and download-all
 * entry points.
 */
package com.dorsavio.ui;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.nambimobile.widgets.efab.FabOption;
import com.nambimobile.widgets.efab.Overlay;
import com.dorsavio.R;
import com.dorsavio.coupons.Coupon_Create_Dialog;
import com.dorsavio.coupons.Coupons_Adapter;
import com.dorsavio.customers.Customers_Adapter;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_RetryPolicies;
import com.dorsavio.general.General_Time;
import com.dorsavio.orders.Order_Change_State;
import com.dorsavio.orders.Order_Details;
import com.dorsavio.orders.Order_Details_Dialog;
import com.dorsavio.orders.Order_Status_Filter_Adapter;
import com.dorsavio.orders.Orders_Adapter;
import com.dorsavio.orders.Orders_ProcessData;
import com.dorsavio.orders.Orders_Worker_Aux;
import com.dorsavio.products.Product_Create_Dialog;
import com.dorsavio.products.Product_Details_Dialog;
import com.dorsavio.products.Products_Adapter;
import com.dorsavio.restapi.RestApi_Universal;
import com.dorsavio.reviews.Reviews_Adapter;
import com.dorsavio.webs.Webs_Aux;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.json.JSONArray;

/**
 * One instance serves one tag and one web for its whole life, and the tag fixes which layout,
 * database table, adapter, filter map and details dialog every later step uses.
 */
public class Tabs_Fragment extends Fragment {
    //variables
    private String webName;
    /**
     * fragmentTag is compared against the strings orders, products, coupons, customers and reviews
     * throughout. openorder and openorderid come from the arguments and, for the orders tag, open
     * that order's details as the view is built.
     */
    String fragmentTag,openorderid;
    boolean openorder;
    /**
     * Replaced by a fresh adapter on every updateItemsAdapter call, through setAdapterClass, and
     * then handed to the RecyclerView again.
     */
    RecyclerView.Adapter itemsRecycleAdapter;//recycle view adapter
    private RecyclerView itemsRecyclerView;
    View rootView;
    Context mContext;
    SharedPreferences sharedPreferences;
    Web web;
    /**
     * Read from and cleared in the preferences in onCreateView; when true, processJsonArray adds
     * the size of the first response to itemsLoaded and then clears it.
     */
    private boolean firstRun;
    /**
     * Written by the background thread in processJsonArray with the result of the database write.
     * It is read in the main-thread callback posted right after, where true forces a repair
     * redraw.
     */
    boolean updateAdapter;
    /**
     * Row count of this tag's table, read once in onCreateView to decide whether the first
     * download is needed.
     */
    long itemsCount;
    /**
     * Rows currently drawn. Adapters are built over this list and click handlers index it by
     * adapter position, so a position only has meaning against the list from the latest redraw.
     */
    ArrayList<HashMap<String, String>> items = new ArrayList<>();
    /**
     * A null value or a missing key marks a filter as off. getFiltersMap hands out these live
     * maps, so the dialogs change these fields directly.
     */
    HashMap<String, String> productsFilter = new HashMap<>();
    HashMap<String, String> couponsFilter = new HashMap<>();
    HashMap<String, String> customersFilter = new HashMap<>();
    HashMap<String, String> reviewsFilter = new HashMap<>();
    HashMap<String, String> ordersFilter = new HashMap<>();
    SQLiteDatabase db;
    /**
     * Counts are kept as strings because they come from the Web record; updateItemsAdapter turns
     * null or the text "null" into "0" before parsing them.
     */
    private String webUrl, webCk, webCs, webTotalItems, itemsLoaded;
    /**
     * lastDownloadedPage is the next page number the scroll listener will request. visibleItems is
     * measured once, on the first scroll, and is used to place the list after a scroll download.
     */
    int lastDownloadedPage, visibleItems;
    private TextView lastUpdatedateView;
    TextView emptyTextView,offlineModeView;
    /**
     * While true, the list shows the temporary search table, scroll paging stops and clicks read
     * rows from that table.
     */
    boolean searchActive;
    MenuItem searchMenuItem;
    ProgressDialog pd;

    FloatingActionButton filterFAB;
    ProgressBar loadingProgressBar;
    LinearLayoutManager linearLayoutManager;
    String itemsPerPage;
    /**
     * The sort button flips both flags together; idSorted chooses the orderby sent to the REST API
     * and dateSorted is passed to the database query.
     */
    Boolean idSorted, dateSorted;
    /**
     * Set from the connection state by setLoadedItemsView. When set, reaching the end of the list
     * grows itemsLoaded from the database instead of downloading, and the checker dialog shows the
     * no-internet dialog instead of starting or stopping the worker.
     */
    private boolean offlineMode;
    /**
     * Current order status choice, also handed to the status dialog to mark the selected row.
     * "all" means no status filter, and it goes back to "all" whenever the status key is cleared.
     */
    private String statusFilter;
    DecimalFormat decimalFormat;
    String decimals;
    char thousand, separator;
    Database_SQLite dbHelper;
    /**
     * Guards the one-time setup of the layout manager and scroll listener for the current view;
     * onCreateView resets it so each new view gets its own.
     */
    private boolean adapterAlreadySet;
    private RelativeLayout orderfilterstatusbar;
    private Chip clearstatusfilter, clearshippingfilter;
    private TextView orderfilterstatusbarTextView;


    /**
     * Sets the defaults the rest of the code relies on: sorting by id, no search, status filter
     * "all". The database comes from the General_Context singleton at construction, before any
     * lifecycle call.
     */
    public Tabs_Fragment() {
        // Required empty public constructor
        webName = null;
        idSorted = true;
        dateSorted = false;
        searchActive = false;
        fragmentTag = null;
        updateAdapter = false;
        db = General_Context.getInstance().sqLiteDatabase();
        visibleItems = 0;
        offlineMode = false;
        statusFilter = "all";
        adapterAlreadySet = false;
        firstRun = false;
    }

    /**
     * Arguments are stored under fixed keys and read back in onCreate. The web name key is
     * "webname" in lower case, and the same key is used in every Bundle this class builds for
     * dialogs.
     */
    public static Tabs_Fragment newInstance(String fragmentTag, String webName,boolean openorder,String openorderid) {
        Tabs_Fragment fragment = new Tabs_Fragment();
        Bundle args = new Bundle();
        args.putString("fragmentTag", fragmentTag);
        args.putString("webname", webName);
        args.putBoolean("openorder",openorder);
        args.putString("openorderid",openorderid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext holds the hosting activity rather than the context passed in.
        mContext = getActivity();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments the fields keep the constructor defaults, so fragmentTag stays null.
        if (bundle != null) {
            webName = bundle.getString("webname");
            fragmentTag = bundle.getString("fragmentTag");
            openorder = bundle.getBoolean("openorder",false);
            openorderid = bundle.getString("openorderid");
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         rootView = inflater.inflate(General_Aux.layoutFromString("activity_" + fragmentTag), container, false);

        // These preferences hold per-web flags: first-run markers, the last pre-download time and
        // the order checker switches.
        sharedPreferences = requireActivity().getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
        //set filters maps

        initProductsFiltersMap();
        // Every map is filled whatever the tag, so getFiltersMap always returns a map with its
        // keys present. Running these again on a re-created view sets every filter back to off.
        initCouponsFiltersMap();
        initReviewsFiltersMap();
        initCustomersFiltersMap();
        initOrdersFiltersMap();

        // Starting value only: the first updateItemsAdapter call below ends in setLoadedItemsView,
        // which replaces it with the real connection state.
        offlineMode = true;

        //set web
        web = Webs_Aux.getWeb(webName);
       // With no stored Web for this name, the failure dialog is shown and none of the views,
       // listeners or downloads below are set up; the root view is still returned.
       if (web==null){
            //web is null
            General_Dialogs.webFailedDialog(getActivity());
        }else {

           webUrl = web.getWeburl();
           webCk = web.getWebck();
           webCs = web.getWebcs();

           // Store total, page size and loaded count are read per tag from the Web record as
           // strings.
           webTotalItems = web.getTotalItemsOnWeb(fragmentTag);
           itemsPerPage = web.getItemsPerPage(fragmentTag);
           itemsLoaded = web.getMaxItems(fragmentTag);

           // The flag is read and at once set to false in the preferences, so only the first
           // creation for this tag and web reads true.
           firstRun = sharedPreferences.getBoolean(fragmentTag + "_activity_firstrun_" + webName, true);
           sharedPreferences.edit().putBoolean(fragmentTag + "_activity_firstrun_" + webName, false).apply();

           // Database_SQLite.getInstance supplies the helper used for every database read and
           // write below.
           dbHelper = Database_SQLite.getInstance(requireActivity());

           // Reset so the first updateItemsAdapter call installs a layout manager and scroll
           // listener on this freshly inflated RecyclerView.
           adapterAlreadySet = false;

           firstRun = false;

           //-------------------------- initiate elements
           lastUpdatedateView = rootView.findViewById(R.id.lastupdateview);
           itemsRecyclerView = rootView.findViewById(R.id.recyclerview);

           emptyTextView = rootView.findViewById(R.id.emptyitemsview);

           loadingProgressBar = rootView.findViewById(R.id.loadingbarview);
           offlineModeView = rootView.findViewById(R.id.offlinemodeview);

           // Both start hidden. iteratePerResponsePages shows the loading bar over an empty list,
           // and setLoadedItemsView shows the offline label when there is no connection.
           offlineModeView.setVisibility(View.GONE);
           loadingProgressBar.setVisibility(View.GONE);

           //number formatting
           decimals = General_Aux.get_decimals(webName);
           // Decimals, thousand mark and decimal mark for this web build one DecimalFormat, which
           // the products, orders and coupons adapters receive.
           thousand = General_Aux.get_thousand(webName);
           separator = General_Aux.get_separator(webName);
           decimalFormat = General_Aux.get_number_format(decimals, separator, thousand);

           //filters items
           if (fragmentTag.equals("products")){
               // There are three filter layouts. Products get an expanding button with category,
               // general and clear options. Orders get one with status, shipping and clear
               // options. Every other tag gets a single filterFAB that opens the checkbox dialog.
               Overlay overlay = rootView.findViewById(R.id.filteroverlay);
               overlay.setOverlayColor(android.R.color.transparent);

               FabOption categoryfilter = rootView.findViewById(R.id.categoryfilter);
               categoryfilter.setOnClickListener(view -> showProductsCategoryFilterDialog());

               FabOption generalfilterfab = rootView.findViewById(R.id.generalfilterfab);
               generalfilterfab.setOnClickListener(view -> showFilterDialog(fragmentTag));

               FabOption clearfilters = rootView.findViewById(R.id.clearfilters);
               clearfilters.setOnClickListener(view -> clearProductFilters());

           }else
               if (!fragmentTag.equals("orders")) {
               filterFAB = rootView.findViewById(R.id.filterfab);
               filterFAB.setOnClickListener(view -> showFilterDialog(fragmentTag));
           }else{

               Overlay overlay = rootView.findViewById(R.id.filteroverlay);
               overlay.setOverlayColor(android.R.color.transparent);
               FabOption statusfilter = rootView.findViewById(R.id.statusfilter);
               statusfilter.setOnClickListener(view -> showFilterDialog(fragmentTag));

               FabOption shippingfilter = rootView.findViewById(R.id.shippingfilter);
               shippingfilter.setOnClickListener(view -> showOrdersShippingFilterDialog());

               FabOption clearfilters = rootView.findViewById(R.id.clearfilters);
               clearfilters.setOnClickListener(view -> clearOrderFilters());
           }

           SwipeRefreshLayout mMainSwipeRefreshLayout = rootView.findViewById(R.id.mainrefresh);

           // Customers go through the single-button branch above, so filterFAB is set; it is
           // hidden, leaving the customers list without a filter control.
           if (fragmentTag.equals("customers")) {//if customers
               filterFAB.setVisibility(View.GONE);
           }

           // The add button is only looked up for coupons and products. The create dialog receives
           // the web name and is chosen again from the tag at tap time; the | operator evaluates
           // both comparisons but gives the same result as ||.
           if ((fragmentTag.equals("coupons")) | fragmentTag.equals("products")) {
               FloatingActionButton addfab = rootView.findViewById(R.id.addfab);
               addfab.setOnClickListener(view -> {
                   // isAdded guards requireActivity, which throws once the fragment is detached.
                   if (isAdded()) {
                       Bundle args = new Bundle();
                       args.putString("webname", webName);
                       if (fragmentTag.equals("products")) {
                           Product_Create_Dialog product_create_dialog = Product_Create_Dialog.newInstance(args);
                           product_create_dialog.show(requireActivity().getSupportFragmentManager(), "PRODUCT_CREATE_DIALOG");
                       } else {
                           Coupon_Create_Dialog coupon_create_dialog = Coupon_Create_Dialog.newInstance(args);
                           coupon_create_dialog.show(requireActivity().getSupportFragmentManager(), "COUPON_CREATE_DIALOG");
                       }
                   }
               });
           }
           // The filter bar and its two chips exist only in the orders layout, and the bar is
           // visible whenever at least one chip is.
           if (fragmentTag.equals("orders")) {
               orderfilterstatusbar = rootView.findViewById(R.id.orderfilterstatusbar);
               orderfilterstatusbarTextView = rootView.findViewById(R.id.nrfilteredorders);
               clearstatusfilter = rootView.findViewById(R.id.clearstatusfilter);
               clearshippingfilter = rootView.findViewById(R.id.clearshippingfilter);
               orderfilterstatusbar.setVisibility(View.GONE);

               // initOrdersFiltersMap has just put null under both keys, so at creation both chips
               // start hidden; these checks keep the bar in step with the map.
               if (ordersFilter.get("shippingline_method_title") != null) {
                   orderfilterstatusbar.setVisibility(View.VISIBLE);
                   clearshippingfilter.setVisibility(View.VISIBLE);
               } else {
                   clearshippingfilter.setVisibility(View.GONE);
               }

               if (ordersFilter.get("status") != null) {
                   orderfilterstatusbar.setVisibility(View.VISIBLE);
                   clearstatusfilter.setVisibility(View.VISIBLE);
               } else {
                   clearstatusfilter.setVisibility(View.GONE);
               }

               orderfilterstatusbarTextView.setOnClickListener(view -> Toast.makeText(requireActivity(), R.string.totalfitlered, Toast.LENGTH_SHORT).show());

               // Clearing one filter hides the whole bar only when the other filter is already
               // off.
               clearstatusfilter.setOnClickListener(view -> {
                   clearOrderFilter("status");
                   clearstatusfilter.setVisibility(View.GONE);
                   if (ordersFilter.get("shippingline_method_title") == null) {
                       orderfilterstatusbar.setVisibility(View.GONE);
                   }
               });
               clearshippingfilter.setOnClickListener(view -> {
                   clearOrderFilter("shippingline_method_title");
                   clearshippingfilter.setVisibility(View.GONE);
                   if (ordersFilter.get("status") == null) {
                       orderfilterstatusbar.setVisibility(View.GONE);
                   }
               });
               // Ends any search first so the redraw after download shows the main table again,
               // then downloads the stored number of pages unless offline.
               FloatingActionButton locdatafab = rootView.findViewById(R.id.refreshrecyclerfab);
               locdatafab.setOnClickListener(view -> {
                   searchActive = false;
                   if (searchMenuItem != null) {
                       searchMenuItem.setIcon(R.drawable.search_primary_24px);
                   }
                   if (General_Connection.isNetworkDisconnected(requireActivity())) {
                       General_Dialogs.noInternerDialog(requireActivity());
                   } else {
                       getJSONArray(false);
                   }
               });
           }

           // Sorting applies to orders, products and customers.
           if (fragmentTag.equals("orders") | fragmentTag.equals("products") | fragmentTag.equals("customers")) {
               FloatingActionButton sortfab = rootView.findViewById(R.id.sortfab);
               // Flipping the sort only redraws from the database; idSorted reaches the network
               // side at the next page request. For customers, the second mode is announced with
               // the by-name toast.
               sortfab.setOnClickListener(view -> {
                   if (idSorted) {
                       idSorted = false;
                       dateSorted = true;
                       if (fragmentTag.equals("customers")) {
                           Toast.makeText(requireActivity(), getString(R.string.sortedbyname), Toast.LENGTH_SHORT).show();
                       } else {
                           Toast.makeText(requireActivity(), getString(R.string.sortedbydategeneral), Toast.LENGTH_SHORT).show();
                       }
                   } else {
                       idSorted = true;
                       dateSorted = false;
                       Toast.makeText(requireActivity(), getString(R.string.sortedbyidgeneral), Toast.LENGTH_SHORT).show();
                   }
                   updateItemsAdapter(false, false, false, false, null);
               });
           }


           //swipe refresh
           mMainSwipeRefreshLayout.setOnRefreshListener(() -> {
               // The pull spinner is stopped at once; progress is shown by the loading bar and the
               // empty text instead.
               mMainSwipeRefreshLayout.setRefreshing(false);
               searchActive = false;
               if (searchMenuItem != null) {
                   searchMenuItem.setIcon(R.drawable.search_primary_24px);
               }

               if (General_Connection.isNetworkDisconnected(requireActivity())) {
                   General_Dialogs.noInternerDialog(requireActivity());
               } else {
                   getJSONArray(false);
               }
           });

           //setting up database and adapter
           web.setItemsLastUpdate(General_Time.getCurrentDate(), fragmentTag);
           // Before the first draw, today's date is stored as this tag's last update and, for
           // orders, the record is marked checked; insertWeb saves the changed record.
           if (fragmentTag.equals("orders")) {
               web.setOrdersChecked("checked");
           }
           Webs_Aux.insertWeb(web);

           // isAdded is evaluated at tap time and passed to the dialog helper.
           lastUpdatedateView.setOnClickListener(vieww -> General_Dialogs.showLastUpdateDialog(requireActivity(), fragmentTag, isAdded()));

           // Cached rows are drawn before any download starts, so the list can be used at once
           // even when a download follows.
           updateItemsAdapter(false, false, false, false, null);

           // A missing timestamp defaults to now, so with no stored time only an empty table
           // triggers a download.
           long lastPreDownload = sharedPreferences.getLong("last_pre_download_" + webName, System.currentTimeMillis());
           itemsCount = dbHelper.getDbRowsNumber(Database_SQLite_Aux.getCorrectDbTableName(webName, fragmentTag), db);

           // 300000 ms is five minutes, and the | operator evaluates both sides. Example: a
           // pre-download six minutes old gives 360000 > 300000, so pages are fetched even with
           // rows already stored.
           if ((itemsCount == 0) | (System.currentTimeMillis() - lastPreDownload > 300000)) {//download if db is empty or the last pre-download is older than 5 minutes
               getJSONArray(false);
           } else {
               // With no download, scroll paging continues after the stored pages: a stored page
               // count of "3" makes page 4 the next request.
               lastDownloadedPage = Integer.parseInt(web.getPages(fragmentTag)) + 1;
           }
           // One decoration is added per created view, since each onCreateView brings a new
           // RecyclerView.
           setRecyclerViewDivider();
       }

       // Runs outside the web check above. The order row is read by id from the orders table and
       // shown with the same arguments showDetailsDialog builds, except that no position is
       // passed.
       if (fragmentTag.equals("orders") && openorder) {
           if (openorderid!=null){

              HashMap<String, String> hashMap = dbHelper.getDbRow(openorderid, Database_SQLite_Aux.getCorrectDbTableName(webName, "orders"));

               Bundle args = new Bundle();
               args.putSerializable("hashmap", hashMap);
               args.putString("webname", webName);
               args.putString("fragmentTag", fragmentTag);
               args.putBoolean("fromAllOrders", false);

               Order_Details_Dialog newFragment = new Order_Details_Dialog();
               newFragment.setArguments(args);
               newFragment.show(requireActivity().getSupportFragmentManager(), "ORDERS_DETAILS_DIALOG");
           }
       }



        return rootView;
    }


    //clear order filters
    private void clearOrderFilters() {
        // A new map replaces the old one, with both keys present and null, and the redraw reads it
        // through getFiltersMap.
        ordersFilter = new HashMap<>();
        ordersFilter.put("shippingline_method_title", null);
        ordersFilter.put("status", null);
        statusFilter = "all";
        orderfilterstatusbar.setVisibility(View.GONE);
        clearstatusfilter.setVisibility(View.GONE);
        clearshippingfilter.setVisibility(View.GONE);
        updateItemsAdapter(false, false, false, false, null);
    }

    //clear product filters
    private void clearProductFilters() {
        // The new map is refilled with all eight product keys set to null, which also drops the
        // category choice.
        productsFilter = new HashMap<>();
        initProductsFiltersMap();
        updateItemsAdapter(false, false, false, false, null);
    }


    /**
     * The key is kept with a null value rather than removed, so the map keeps both order keys.
     */
    private void clearOrderFilter(String filter) {
        ordersFilter.put(filter, null);
        if (filter.equals("status")) {
            statusFilter = "all";
        }
        updateItemsAdapter(false, false, false, true, null);
    }

    //init maps
    private void initProductsFiltersMap() {
        // Keys other than cat_name double as checkbox view ids. showItemsFilterDialog looks each
        // key up with General_Aux.idFromString, and onCheckboxClicked writes back under the id's
        // resource entry name. cat_name is set only by the category dialog.
        productsFilter.put("type_simple", null);
        productsFilter.put("downloadable", null);
        productsFilter.put("type_virtual", null);
        productsFilter.put("type_grouped", null);
        productsFilter.put("type_external", null);
        productsFilter.put("type_variable", null);
        productsFilter.put("type_subscription", null);
        productsFilter.put("cat_name", null);
    }

    private void initCouponsFiltersMap() {
        couponsFilter.put("discount_type_1", null);
        couponsFilter.put("discount_type_2", null);
        couponsFilter.put("discount_type_3", null);
    }

    private void initCustomersFiltersMap() {
        customersFilter.put("role", null);
    }

    private void initOrdersFiltersMap() {
        ordersFilter.put("shippingline_method_title", null);
        ordersFilter.put("status", null);
    }

    private void initReviewsFiltersMap() {
        reviewsFilter.put("status_approved", null);
        reviewsFilter.put("status_hold", null);
        reviewsFilter.put("status_spam", null);
        reviewsFilter.put("status_trash", null);
    }

    //COMMONS
    public void updateItemsAdapter(boolean fromScroll, boolean repair, boolean fromCreate, boolean rawFilterMap, String webNameFromSettings) {
        // Rebuilds the list from the database. fromScroll moves the view back near the previous
        // end after a scroll download. repair re-installs the layout manager and scroll listener
        // and reloads the main table during a search. fromCreate passes "0" where the other path
        // passes itemsLoaded, rawFilterMap goes through to the row query, and webNameFromSettings
        // fills in a missing web name. The fallbacks here let it run on an instance whose
        // arguments were never read.
        if (fragmentTag == null) {
            fragmentTag = "orders";
        }
        if (dateSorted == null) {
            dateSorted = false;
        }
        if (webName == null) {
            webName = webNameFromSettings;
        }

        // Without a web name nothing is loaded or drawn.
        if (webName != null) {
            // Counts may be Java null or the text "null"; both become "0" so the parseInt calls
            // below can run.
            if (itemsLoaded == null) {
                itemsLoaded = "0";
            }
            if (webTotalItems == null) {
                webTotalItems = "0";
            }
            if (itemsLoaded.equals("null")) {
                itemsLoaded = "0";
            }
            if (webTotalItems.equals("null")) {
                webTotalItems = "0";
            }
            // Clamps the loaded count to the store total, skipped while it is "0"; the & operator
            // evaluates both sides. Example: itemsLoaded "150" with webTotalItems "120" becomes
            // "120".
            if (Integer.parseInt(itemsLoaded) > Integer.parseInt(webTotalItems) & !itemsLoaded.equals("0")) {
                itemsLoaded = webTotalItems;
            }
            // searchMenuAction takes this path when leaving a search.
            if (fromCreate) {
                items = dbHelper.getDbRows(db, Database_SQLite_Aux.getCorrectDbTableName(webName, fragmentTag), null, dateSorted, "0", fragmentTag, getFiltersMap(fragmentTag), rawFilterMap);
            } else {
                // During a search the main table is read only when repair is set; the | operator
                // evaluates both operands.
                if (!searchActive | repair) {
                    // Orders always use rawFilterMap true on this path, whatever the caller
                    // passed.
                    if (fragmentTag.equals("orders")) {
                        rawFilterMap = true;
                    }
                    items = dbHelper.getDbRows(db, Database_SQLite_Aux.getCorrectDbTableName(webName, fragmentTag), null, dateSorted, itemsLoaded, fragmentTag, getFiltersMap(fragmentTag), rawFilterMap);

                    // The orders filter bar shows the filtered count over the store total, for
                    // example "37/120".
                    if (fragmentTag.equals("orders")) {
                        orderfilterstatusbarTextView
                                .setText(String.format("%d/%s",
                                        dbHelper.getDbRowsFilteredCount(db,
                                                Database_SQLite_Aux.getCorrectDbTableName(webName, fragmentTag),
                                                null, dateSorted, "0", fragmentTag, getFiltersMap(fragmentTag), rawFilterMap),
                                        webTotalItems));
                    }
                }
            }

            // Search results override whatever was loaded above: rows come from the temporary
            // table with no filter map and the sort flag set to true.
            if (searchActive) {
                items = dbHelper.getDbRows(db, Database_SQLite_Aux.getCorrectDbTempTableName(webName, fragmentTag), "all", true, "0", fragmentTag, null, rawFilterMap);
            }
            //recycle view adapter
            if (isAdded()) {
                setAdapterClass();
            }

            // The | operator evaluates both sides, and repair runs this block again for a view
            // that already has its setup.
            if (!adapterAlreadySet | repair) {//first time or if refresh from db is needed - set linear layout manager and scroll listener
                if (isAdded()) {
                    linearLayoutManager = new LinearLayoutManager(requireActivity());
                }
                itemsRecyclerView.setLayoutManager(linearLayoutManager);
                // RecyclerView refuses setHasStableIds once an adapter has registered observers,
                // so it is only called on an adapter not yet observed.
                if (!itemsRecycleAdapter.hasObservers()) {//not set first time - prevent error
                    itemsRecycleAdapter.setHasStableIds(true);
                }
                itemsRecyclerView.setAdapter(itemsRecycleAdapter);
                itemsRecyclerView.setItemViewCacheSize(20);
                itemsRecyclerView.setDrawingCacheEnabled(true);
                itemsRecyclerView.setHasFixedSize(true);
                itemsRecyclerView.setItemAnimator(null);
                itemsRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                // The listener reads searchActive, offlineMode and lastDownloadedPage at scroll
                // time, so later changes to them apply to the next scroll.
                itemsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (!searchActive) {
                            // Measured on the first scroll only, as last minus first visible
                            // position; with rows 0 to 7 on screen it is 7.
                            if (visibleItems == 0) {//count visible items in recycleview
                                visibleItems = ((LinearLayoutManager) Objects.requireNonNull(itemsRecyclerView.getLayoutManager())).findLastVisibleItemPosition() - ((LinearLayoutManager) itemsRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            }
                            //last item of the downloaded pages is visible
                            boolean arrived = linearLayoutManager.findLastVisibleItemPosition() == ((int) Double.parseDouble(Webs_Aux.getWeb(webName).getItemsPerPage(fragmentTag)) * (lastDownloadedPage - 1)) - 1;

                            // The trigger is the exact row perPage * (lastDownloadedPage - 1) - 1,
                            // with perPage re-read from the stored Web and parsed through double.
                            // Example: perPage 20 and lastDownloadedPage 4 fire when row 59
                            // becomes the last visible one.
                            if (arrived) {
                                if (!offlineMode) {
                                    Toast.makeText(requireActivity(), General_Aux.stringFromString("downloadingadditional_" + fragmentTag), Toast.LENGTH_LONG).show();
                                    getJSONArrayPage(true, lastDownloadedPage, null);
                                } else {
                                    // Offline, one more page of already stored rows is shown:
                                    // itemsLoaded "60" with itemsPerPage "20" becomes "80".
                                    itemsLoaded = String.valueOf(Integer.parseInt(itemsPerPage) + Integer.parseInt(itemsLoaded));
                                    updateItemsAdapter(false, false, false, false, null);
                                }
                                // Advanced in both cases, right after the asynchronous request is
                                // queued, so the next trigger sits one page further down.
                                lastDownloadedPage = lastDownloadedPage + 1;
                            }
                        }
                    }
                });
                adapterAlreadySet = true;
            }
            // Set on every call so the RecyclerView shows the adapter just built.
            itemsRecyclerView.setAdapter(itemsRecycleAdapter);

            if (fromScroll) {
                // Places the list a little before the previous end. lastDownloadedPage has already
                // been advanced, so with perPage 20, lastDownloadedPage 5 and visibleItems 7 the
                // target is 20 * 3 - 14 = 46, placed 20 pixels from the top.
                int scrollY = Integer.parseInt(itemsPerPage) * (lastDownloadedPage - 2) - (visibleItems * 2);
                linearLayoutManager.scrollToPositionWithOffset(scrollY, 20);
            }
            setRecyclerEmptyView();//add empty views
            setLoadedItemsView();
        }
    }

    private void setLoadedItemsView() {
        // Shows the current date without the year above loaded/total, for example 60/120.
        lastUpdatedateView.setText(String.format(Locale.getDefault(), "%s\n%s/%s", General_Time.getCurrentDateWitnoutYear(), itemsLoaded, webTotalItems));
        lastUpdatedateView.setVisibility(View.VISIBLE);

        // The connection state decides offlineMode and swaps the offline label for the last-update
        // view; when detached, both stay as they were.
        if (isAdded()) {
            if (!General_Connection.isNetworkDisconnected(requireActivity())) {
                offlineModeView.setVisibility(View.GONE);
                offlineMode = false;
                lastUpdatedateView.setVisibility(View.VISIBLE);
            } else {
                offlineMode = true;
                offlineModeView.setVisibility(View.VISIBLE);
                lastUpdatedateView.setVisibility(View.GONE);
            }
        }
    }

    void setAdapterClass() {
        // Tags other than products, orders, coupons and reviews fall to the customers adapter.
        // Only products, orders and coupons receive the web and the number format.
        switch (fragmentTag) {
            case "products":
                if (isAdded()) {
                    itemsRecycleAdapter = new Products_Adapter(requireActivity(), items, productsAdapterListener, webName, web, decimalFormat);
                }
                break;
            case "orders":
                if (isAdded()) {
                    itemsRecycleAdapter = new Orders_Adapter(requireActivity(), items, ordersAdapterListener, webName, web, decimalFormat);
                }
                break;
            case "coupons":
                if (isAdded()) {
                    itemsRecycleAdapter = new Coupons_Adapter(requireActivity(), items, couponsAdapterListener, webName, web, decimalFormat);
                }
                break;
            case "reviews":
                if (isAdded()) {
                    itemsRecycleAdapter = new Reviews_Adapter(requireActivity(), items, reviewsAdapterListener);
                }
                break;
            default:
                if (isAdded()) {
                    itemsRecycleAdapter = new Customers_Adapter(requireActivity(), items, customersAdapterListener);
                }
                break;
        }
    }

    void setRecyclerViewDivider() {
        itemsRecyclerView.addItemDecoration(new Tabs_Adapter_Divider(13));
    }

    /**
     * Marks the order as checked locally, then shows an indefinite snackbar. The snackbar, the
     * row's views and buttons, this fragment and a freshly read Web all go to
     * Order_Change_State.updateOrderStatusOnWeb.
     */
    private void changeOrderStatusQuick(int position, TextView textView, MaterialButton completedbutton, MaterialButton processingbutton, MaterialCardView ordercardView, String sstringstatus) {
        String order_id = items.get(position).get("id");
        dbHelper.updateOrderChecked(items.get(position), webName);
        Snackbar snackbar = Snackbar.make(rootView.findViewById(R.id.ordresbottom), R.string.updatingstatusinstore, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
        Order_Change_State.updateOrderStatusOnWeb(Webs_Aux.getWeb(webName), order_id, requireActivity(), sstringstatus, null, null, completedbutton, processingbutton, textView, ordercardView, this, snackbar, null);
    }

    /**
     * The empty text is looked up as "no_" plus the tag, for example no_orders.
     */
    void setRecyclerEmptyView() {
        if (items.size() == 0) {
            itemsRecyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
            emptyTextView.setText(General_Aux.stringFromString("no_" + fragmentTag));
        } else {
            itemsRecyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Card taps open the order. The quick status buttons need a connection and ask for
     * confirmation first; the question is the base message, then the status string looked up by
     * name, then a question mark.
     */
    final Orders_Adapter.RecyclerViewClickListener ordersAdapterListener = new Orders_Adapter.RecyclerViewClickListener() {
        @Override
        public void recyclerViewListClicked(View v, int position, TextView status, MaterialCardView orderCardView) {
            onOrderClick(position, status, orderCardView);
        }

        @Override
        public void setButtonOnClick(int position, TextView status, MaterialButton completedbutton, MaterialButton processingbutton, MaterialCardView ordercardView, String sstringstatus) {
            if (General_Connection.isNetworkDisconnected(requireActivity())) {
                General_Dialogs.noInternerDialog(requireActivity());
            } else {
                MaterialAlertDialogBuilder alert_builder = new MaterialAlertDialogBuilder(requireActivity());
                alert_builder.setTitle(R.string.orderchange);
                alert_builder.setMessage(getString(R.string.ordrechangemessage) + " " + General_Aux.stringFromString(sstringstatus) + "?");
                alert_builder.setIcon(R.drawable.warning_amber_24px);
                alert_builder.setNegativeButton(R.string.back, (dlg, which) -> dlg.dismiss());
                alert_builder.setPositiveButton(R.string.change, (dlg, which) -> {
                    changeOrderStatusQuick(position, status, completedbutton, processingbutton, ordercardView, sstringstatus);
                    dlg.dismiss();
                });
                alert_builder.show();
            }
        }
    };

    private void onOrderClick(int position, TextView status, MaterialCardView cardView) {
        //mark order as read
        boolean neworder = false;
        // The order is marked checked in the database first. The in-memory row only changes when
        // its neworder value is "1", and only then is the row redrawn, after the dialog is opened.
        dbHelper.updateOrderChecked(items.get(position), webName);

        if (items.get(position).get("neworder") != null) {
            if (Objects.requireNonNull(items.get(position).get("neworder")).equals("1")) {
                items.get(position).put("neworder", "0");
                neworder = true;
            }
        }
        // Dashes are removed before lookups, so "on-hold" is matched as "onhold" against the
        // default states and the colour and string resource names.
        String orderStatus = items.get(position).get("status");
        if (orderStatus != null) {
            orderStatus = orderStatus.replace("-", "");
        }

        // Statuses outside Order_Details.defaultStatesLimited get fixed dark and white colours and
        // keep their text; the others get their own colours and translated label.
        if (!Order_Details.defaultStatesLimited.contains(orderStatus)) {
            status.getBackground().setTint(General_Context.getAppContext().getResources().getColor(R.color.chartDark, null));
            status.setTextColor(General_Context.getAppContext().getResources().getColor(R.color.white, null));
        } else {
            status.getBackground().setTint(General_Aux.colorFromString(orderStatus, ""));
            status.setTextColor(General_Aux.colorFromString(orderStatus, "_text"));
            status.setText(General_Aux.stringFromString(orderStatus));
        }

        // Stroke and background are reset at once, so the card no longer shows the unread look.
        cardView.setStrokeColor(General_Aux.color(android.R.color.transparent));
        cardView.setCardBackgroundColor(General_Aux.color(General_Aux.setCardBackgroundColor()));
        // The full row is read again by id, from the temporary table while a search is shown, so
        // the dialog gets every stored column.
        String tableName_lower = Database_SQLite_Aux.getCorrectDbTableName(webName, fragmentTag);
        if (searchActive) {
            tableName_lower = Database_SQLite_Aux.getCorrectDbTempTableName(webName, fragmentTag);
        }
        showDetailsDialog(dbHelper.getDbRow(items.get(position).get("id"), tableName_lower), position);

        if (neworder) {
            itemsRecycleAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Products, coupons and customers share onItemClick, and the reviews listener further down
     * does the same.
     */
    Products_Adapter.RecyclerViewClickListener productsAdapterListener = (v, position) -> onItemClick(position);

    Coupons_Adapter.RecyclerViewClickListener couponsAdapterListener = (v, position) -> onItemClick(position);

    Customers_Adapter.RecyclerViewClickListener customersAdapterListener = (v, position) -> onItemClick(position);

    /**
     * Reads the row by the list entry's id from whichever table is on screen and opens the dialog
     * for the tag.
     */
    private void onItemClick(int position) {
        String tableName_lower = Database_SQLite_Aux.getCorrectDbTableName(webName, fragmentTag);
        if (searchActive) {
            tableName_lower = Database_SQLite_Aux.getCorrectDbTempTableName(webName, fragmentTag);
        }
        showDetailsDialog(dbHelper.getDbRow(items.get(position).get("id"), tableName_lower), position);
    }


    Reviews_Adapter.RecyclerViewClickListener reviewsAdapterListener = (v, position) -> onItemClick(position);

    void iteratePerResponsePages(boolean downloadAll) {
        if (downloadAll) {
            // Download-all ignores the stored page count and derives pages by dividing the store
            // total by 20, rounded up. Example: 45 items give ceil(2.25) = 3, so pages 1 to 3 are
            // requested and lastpage is 4.
            int lastpage = (int) Math.ceil(Float.parseFloat(web.getTotalItemsOnWeb(fragmentTag)) / 20) + 1;
            for (int nextpage = 1; nextpage < (int) Math.ceil(Float.parseFloat(web.getTotalItemsOnWeb(fragmentTag)) / 20) + 1; nextpage++) {
                getJSONArrayPage(false, nextpage, null);

                // The toast appears once the last page request has been queued, not when its
                // response arrives.
                if (nextpage == lastpage - 1) {
                    Toast.makeText(requireActivity(), getString(R.string.all_orders_downlaoded), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // The loading bar is shown only over an empty list; processJsonArray and the error
            // listener hide it.
            if (items.size() == 0) {
                loadingProgressBar.setVisibility(View.VISIBLE);
            }
            Web w = Webs_Aux.getWeb(webName);
            // All stored pages are requested at once, and their responses may arrive in any order.
            // Example: pages "3" requests 1, 2 and 3 and sets lastDownloadedPage to 4, while "0"
            // requests nothing.
            lastDownloadedPage = Integer.parseInt(w.getPages(fragmentTag)) + 1;
            for (int nextpage = 1; nextpage < Integer.parseInt(w.getPages(fragmentTag)) + 1; nextpage++) {
                getJSONArrayPage(false, nextpage, null);
            }
        }
    }

    //get items
    void getJSONArrayPage(boolean fromscroll, int page, String searchstring) {
        // Sorting is by id unless the sort button switched to modified date, and the value goes
        // into the REST URL.
        String sorby = "modified";

        if (idSorted) {
            sorby = "id";
        }

        final String finalsorby = sorby;

        String completeurl = RestApi_Universal.getAllItemsCompleteUrl(webUrl, (int) Double.parseDouble(itemsPerPage), page, finalsorby, webCk, webCs, fragmentTag);

        // A search replaces the page URL with a search URL for page 1, so neither the page size
        // nor the sort is sent.
        if (searchstring != null) {
            completeurl = RestApi_Universal.getSearchAllItemsCompleteUrl(1, webUrl, webCk, webCs, searchstring, fragmentTag);
        }
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(completeurl,
                array -> {
                    // Responses that arrive after the fragment is detached are dropped; otherwise
                    // the search progress dialog from showSearchDialog is closed if one was
                    // created.
                    if (isAdded()) {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        // An empty search result falls back to a direct lookup when the search
                        // text is all digits, treating it as an item id. A non-numeric empty
                        // search stops here with no message.
                        if ((array.length() == 0) & (searchstring != null)) {
                            //search for single item by id
                            if (searchstring.matches("[0-9]+")) {
                                // The single object returned is wrapped in a one-element array so
                                // processJsonArray handles it like a list; a failed lookup is
                                // dropped with no message.
                                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, RestApi_Universal.getSingleItemCompleteUrl(webUrl, webCk, webCs, searchstring, fragmentTag), null,
                                        arrayz -> {
                                            JSONArray jsonArray = new JSONArray();
                                            jsonArray.put(arrayz);
                                            processJsonArray(jsonArray, fromscroll, searchstring);
                                        },
                                        error -> {
                                            //ignore error - nothing found
                                        });
                                jsonObjectRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyTabMainDownload());
                                // Queued under the tag webName + "TABSSIGNLE", separate from the
                                // page requests.
                                General_Context.getInstance().addToRequestQueue(jsonObjectRequest, (webName + "TABSSIGNLE"));
                            }
                        } else {
                            processJsonArray(array, fromscroll, searchstring);
                        }
                    }
                },
                error -> {
                    if (isAdded()) {
                        if (pd != null) {
                            pd.dismiss();
                        }

                        // getVolleyError may return null, and only the timeout text gets a toast.
                        String errorstring = General_Connection.getVolleyError(error,requireActivity(),webUrl);
                        //volley errors
                        if (errorstring!=null){
                            if(errorstring.equals(getString(R.string.connectiontimeout))){
                                Toast.makeText(requireActivity(), errorstring, Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Whatever the error, the loading bar goes away and the empty text changes
                        // from downloading to the nothing-found text.
                        loadingProgressBar.setVisibility(View.GONE); emptyTextView.setText(General_Aux.stringFromString("no_" + fragmentTag));

                        // volleyErrorDialogShown is static on the activity, so at most one error
                        // dialog is up across all tabs. It is set when a dialog is shown, and only
                        // the dialog's buttons clear it.
                        if (((error.networkResponse!= null) | (error.getMessage() != null)) & (!Tabs_Fragments_Activity.volleyErrorDialogShown)) {
                            // 403 and 401 get their own texts, a message containing "Unable to
                            // resolve" gets the address text, and an error with a network response
                            // but no message gets the generic text. Any other message shows no
                            // dialog.
                            if ((error.networkResponse != null) && (error.networkResponse.statusCode == 403)) {

                                    showVolleyErrorDialog(getString(R.string.forbiddenacces),getString(R.string.forbiddenaccesmsg),error);

                            }else if ((error.networkResponse != null) && (error.networkResponse.statusCode == 401)) {
                                showVolleyErrorDialog(getString(R.string.autherror),getString(R.string.failedtpauthenticate),error);

                            } else if (error.getMessage() != null) {
                                if (error.getMessage().contains("Unable to resolve")) {
                                    showVolleyErrorDialog(getString(R.string.incorrectaddress),getString(R.string.noaddressass),error);

                                }
                            }
                            else {
                                // Objects.requireNonNullElse is only available from API 30, so
                                // older devices show the generic dialog only when getVolleyError
                                // returned a string.
                                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {

                                        showVolleyErrorDialog(getString(R.string.somethingwrong),Objects.requireNonNullElse(errorstring, "Unknown error"),error);

                                }else if ((errorstring!=null) & (!Tabs_Fragments_Activity.volleyErrorDialogShown)){

                                        showVolleyErrorDialog(getString(R.string.somethingwrong),errorstring,error);

                                }
                            }
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // Every page and search request carries the headers built for this web.
                return General_Connection.getVolleyHeaders(web);
            }

            // This runs on Volley's worker thread, before the listener. It reads the store's item
            // total for this tag from a response that is not a search.
            @NonNull
            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                if (isAdded() & searchstring == null) {
                    // The updated total is first used by the next updateItemsAdapter, in the clamp
                    // and the orders count text.
                    webTotalItems = Tabs_ProcessData.getWebTotalItems(response, fragmentTag,web);
                }
                return super.parseNetworkResponse(response);
            }
        };

        jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyTabMainDownload());
        // Page and search requests share the tag webName + "TABS", which onStop cancels.
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest, webName + "TABS");
    }

    private void showVolleyErrorDialog(String title, String message, VolleyError error) {
        Tabs_Fragments_Activity.volleyErrorDialogShown = true;
        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(requireActivity());
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setIcon(R.drawable.close_error_24px);
        alert.setNegativeButton(R.string.back, (dlg, which) -> {
            dlg.dismiss();
            Tabs_Fragments_Activity.volleyErrorDialogShown = false;
        });
        // The report button hands the original VolleyError to
        // General_Connection.reportDownloadIssue before closing.
        alert.setNeutralButton(R.string.reportissue, (dlg, which) -> {
            General_Connection.reportDownloadIssue(requireActivity(),error);
            dlg.dismiss();
            Tabs_Fragments_Activity.volleyErrorDialogShown = false;
        });
        alert.show();
    }

    void getJSONArray(boolean downloadAll) {
        // emptyTextView is only assigned when the web was found in onCreateView, so otherwise the
        // view is found directly; either way the text becomes the downloading text for the tag.
        if (emptyTextView == null) {
            ((TextView) rootView.findViewById(R.id.emptyitemsview)).setText(General_Aux.stringFromString("downloading_" + fragmentTag));
        } else {
            emptyTextView.setText(General_Aux.stringFromString("downloading_" + fragmentTag));
        }
        iteratePerResponsePages(downloadAll);
    }

    //filtering
    void showFilterDialog(String fragment) {
        // Orders use the status list, and every other tag uses the checkbox dialog.
        if (fragment.equals("orders")) {
            showOrderStatusFilterDialog();
        } else {
            showItemsFilterDialog();
        }
    }

    /**
     * Tags without a case, orders among them, write to productsFilter. onCheckboxClicked passes
     * back the very map getFiltersMap returned, so the assignment keeps the same object.
     */
    void setFiltersMap(HashMap<String, String> filtermap, String fragment) {
        switch (fragment) {
            case "coupons":
                couponsFilter = filtermap;
                break;
            case "customers":
                customersFilter = filtermap;
                break;
            case "reviews":
                reviewsFilter = filtermap;
                break;
            default:
                productsFilter = filtermap;
                break;
        }
    }

    /**
     * Returns the live map, not a copy, so callers that change it change the active filter. Any
     * tag without a case gets couponsFilter.
     */
    HashMap<String, String> getFiltersMap(String fragment) {
        switch (fragment) {
            case "products":
                return productsFilter;
            case "orders":
                return ordersFilter;
            case "customers":
                return customersFilter;
            case "reviews":
                return reviewsFilter;
            default:
                return couponsFilter;

        }
    }

    void showItemsFilterDialog() {
        if (isAdded()) {
            MaterialAlertDialogBuilder builder_filter = new MaterialAlertDialogBuilder(requireActivity());
            // The dialog layout is named "dialog_filter_" plus the tag, and it must hold a
            // checkbox for every key except cat_name, since each one found is used straight away.
            View v = View.inflate(requireActivity(), General_Aux.layoutFromString("dialog_filter_" + fragmentTag), null);
            builder_filter.setIcon(R.drawable.filter_list_24px);
            builder_filter.setTitle(General_Aux.stringFromString("filter_title_" + fragmentTag));
            builder_filter.setView(v);
            builder_filter.setCancelable(false);
            HashMap<String, String> filtermapLocal = getFiltersMap(fragmentTag);
            CheckBox[] checkBoxes = new CheckBox[filtermapLocal.size()];

            // One array slot is reused as a holder for each box in turn, and each box starts
            // checked when its key has a value.
            for (String key : filtermapLocal.keySet()) {
                if (!key.equals("cat_name")) {
                    checkBoxes[0] = v.findViewById(General_Aux.idFromString(key));
                    checkBoxes[0].setChecked(isFilterNotNull(filtermapLocal.get(key)));
                    checkBoxes[0].setOnCheckedChangeListener(onCheckboxClicked);
                }
            }

            // Boxes write to the map as they are toggled, so Back keeps those changes and Filter
            // only redraws.
            builder_filter.setPositiveButton(R.string.filter, (dlg, which) -> updateItemsAdapter(false, false, false, false, null));
            // Clear all sets every key to null, cat_name included, and then redraws.
            builder_filter.setNeutralButton(R.string.clearall, (dlg, which) -> {
                filtermapLocal.replaceAll((k, v1) -> null);
                updateItemsAdapter(false, false, false, false, null);
                dlg.dismiss();
            });
            builder_filter.setNegativeButton(R.string.back, (dlg, which) -> dlg.dismiss());
            builder_filter.show();
        }
    }

    CompoundButton.OnCheckedChangeListener onCheckboxClicked = (compoundButton, b) -> {
        HashMap<String, String> map_local = getFiltersMap(fragmentTag);
        boolean checked = compoundButton.isChecked();
        int id = compoundButton.getId();
        // The map key is the box's resource entry name, and the value is the box's tag with a
        // per-tag prefix removed. Example: a products box tagged type_simple stores simple, and
        // unchecking stores null.
        String filter = getResources().getResourceEntryName(id);

        if (checked) {
            if (fragmentTag.equals("products")) {
                map_local.put(filter, compoundButton.getTag().toString().replace("type_", ""));
            } else if (fragmentTag.equals("reviews")) {
                map_local.put(filter, compoundButton.getTag().toString().replace("status_", ""));
            } else if (fragmentTag.equals("coupons")) {
                map_local.put(filter, compoundButton.getTag().toString().replace("discount_type_", ""));
            } else {
                map_local.put(filter, compoundButton.getTag().toString());
            }
        } else {
            map_local.put(filter, null);
        }

        setFiltersMap(map_local, fragmentTag);
    };

    void showOrderStatusFilterDialog() {
        if (isAdded()) {
            // The list returned by getDbOrdersUniqueStates comes first, then every default state
            // not already in it.
            ArrayList<String> statesFilter = dbHelper.getDbOrdersUniqueStates(webName, false);
            for (int position = 0; position < Order_Details.defaultStates.size(); position++) {

                if (!statesFilter.contains(Order_Details.defaultStates.get(position))) {
                    statesFilter.add(Order_Details.defaultStates.get(position));
                }
            }
            // The current choice is passed with dashes removed, the same form onOrderClick uses.
            Order_Status_Filter_Adapter adapter = new Order_Status_Filter_Adapter(requireActivity(), statesFilter, statusFilter.replace("-", ""));
            new MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.choosestatusfiler)
                    .setAdapter(adapter, (dlg, which) -> {
                        //selected status
                        String newstatus = statesFilter.get(which);
                        // A missing entry, or any status containing hold, is stored as on-hold.
                        if ((newstatus == null) || (newstatus.contains("hold"))) {
                            newstatus = "on-hold";
                        }

                        // Picking the current status again does nothing.
                        if (!statusFilter.equals(newstatus)) {
                            statusFilter = newstatus;

                            // Choosing all removes the key instead of setting it to null;
                            // HashMap.get returns null either way, so the other checks still read
                            // it as off.
                            if (statusFilter.equals("all")) {
                                ordersFilter.remove("status");
                                if (ordersFilter.get("shippingline_method_title") == null) {
                                    orderfilterstatusbar.setVisibility(View.GONE);
                                }
                            } else {
                                orderfilterstatusbar.setVisibility(View.VISIBLE);
                                clearstatusfilter.setVisibility(View.VISIBLE);

                                // The chip shows the translated name for default states and the
                                // raw status otherwise.
                                if (Order_Details.defaultStates.contains(statesFilter.get(which))) {
                                    clearstatusfilter.setText(General_Aux.stringFromString(statesFilter.get(which)));
                                } else {
                                    clearstatusfilter.setText(statesFilter.get(which));
                                }
                                ordersFilter.put("status", statusFilter);
                            }
                            // The redraw passes rawFilterMap true.
                            updateItemsAdapter(false, false, false, true, null);
                        }
                    })
                    .setIcon(R.drawable.filter_list_24px)
                    .setNegativeButton(R.string.back, (dlg, which) -> dlg.dismiss())
                    .create()
                    .show();
        }
    }

    void showProductsCategoryFilterDialog() {
        if (isAdded()) {
            int selectedcat = 0;
            ArrayList<String> catsUnsorted = dbHelper.getDbUniqueProductCategories(webName, false);
            // Categories are joined with "%%" and split again, so a stored value holding several
            // names separated by "%%" yields one entry per name. distinct then drops repeats while
            // keeping first-seen order. Example: "A%%B" and "B" give None, A, B. With no
            // categories, the split yields one empty entry after None.
            StringJoiner joiner = new StringJoiner("%%");
            for (int i = 0; i < catsUnsorted.size(); i++) {
                joiner.add(catsUnsorted.get(i));
            }
            String cats = joiner.toString();
            String[] catsSplitted = cats.split("%%");
            final int[] index = {selectedcat};
            List<String> catsSorted = new ArrayList<>();
            catsSorted.add("None");
            catsSorted.addAll(Arrays.stream(catsSplitted).distinct().collect(Collectors.toList()));

            if (isAdded()) {
                // The stored value keeps the % wrappers added below and is looked up as stored.
                // indexOf gives -1 when no entry equals it, and -1 leaves no row checked.
                if (productsFilter.get("cat_name") != null) {
                    index[0] = catsSorted.indexOf(productsFilter.get("cat_name"));
                }

                MaterialAlertDialogBuilder alert_builder = new MaterialAlertDialogBuilder(requireActivity());
                // Seeded with the current filter, so pressing Filter without tapping a row keeps
                // it.
                final String[] chosenCategory = {productsFilter.get("cat_name")};
                alert_builder.setTitle(R.string.choosecatfilter);
                alert_builder.setSingleChoiceItems(catsSorted.toArray(new String[1]), index[0], (dlg, which) -> {
                    if (which == 0) {
                        chosenCategory[0] = null;
                    } else {
                        // The chosen category is wrapped in % wildcards. A tap only records the
                        // choice; the Filter button puts it in the filter map and applies it.
                        chosenCategory[0] = "%" + catsSorted.get(which) + "%";
                    }
                });
                alert_builder.setIcon(R.drawable.filter_list_24px);
                alert_builder.setNegativeButton(R.string.back, (dlg, which) -> dlg.dismiss());
                // Only Filter writes to the map and redraws; Back leaves the filter as it was.
                alert_builder.setPositiveButton(R.string.filter, (dlg, which) -> {
                    productsFilter.put("cat_name", chosenCategory[0]);
                    updateItemsAdapter(false, false, false, true, null);
                    dlg.dismiss();
                });
                alert_builder.create().show();
            }
        }
    }

    void showOrdersShippingFilterDialog() {
        if (isAdded()) {
            int selectedcat = 0;
            ArrayList<String> ordersUnsorted = new ArrayList<String>();
            // The first row is the translated all entry, so row 0 means no shipping filter; the
            // stored titles follow.
            ordersUnsorted.add(getString(R.string.all));
            ordersUnsorted.addAll(dbHelper.getDbOrdersUniqueShipping(webName, false));
            final int[] index = {selectedcat};


            // Shipping titles are stored raw, so indexOf finds the current choice while it is
            // still in the list; otherwise it gives -1 and no row is checked.
            if (ordersFilter.get("shippingline_method_title") != null) {
                index[0] = ordersUnsorted.indexOf(ordersFilter.get("shippingline_method_title"));
            }

            MaterialAlertDialogBuilder alert_builder = new MaterialAlertDialogBuilder(requireActivity());
            final String[] chosenShipping = {ordersFilter.get("shippingline_method_title")};
            alert_builder.setTitle(R.string.chooseshippingfilter);
            // A tap only records the choice; the Filter button puts it in the filter map.
            alert_builder.setSingleChoiceItems(ordersUnsorted.toArray(new String[1]), index[0], (dlg, which) -> {
                if (which == 0) {
                    chosenShipping[0] = null;
                } else {
                    chosenShipping[0] = ordersUnsorted.get(which);
                }
            });
            alert_builder.setIcon(R.drawable.filter_list_24px);
            alert_builder.setNegativeButton(R.string.back, (dlg, which) -> dlg.dismiss());
            // With a title chosen, the bar and its chip show the title before the redraw.
            alert_builder.setPositiveButton(R.string.filter, (dlg, which) -> {
                ordersFilter.put("shippingline_method_title", chosenShipping[0]);
                //set orderfilterstatusbar
                if (ordersFilter.get("shippingline_method_title") != null) {
                    orderfilterstatusbar.setVisibility(View.VISIBLE);
                    clearshippingfilter.setVisibility(View.VISIBLE);
                    clearshippingfilter.setText(ordersFilter.get("shippingline_method_title"));
                }
                updateItemsAdapter(false, false, false, true, null);
                dlg.dismiss();
            });
            alert_builder.create().show();
        }
    }


    boolean isFilterNotNull(String s) {
        return s != null;
    }

    //details dialog

    void showDetailsDialog(HashMap<String, String> hashMap, int position) {
        // Every dialog gets the row, web name, tag, list position and fromAllOrders false.
        // Coupons, reviews and customers share Tabs_Details_Dialog under different fragment
        // manager tags, and an unknown tag opens nothing.
        if (isAdded()) {
            Bundle args = new Bundle();
            args.putSerializable("hashmap", hashMap);
            args.putString("webname", webName);
            args.putString("fragmentTag", fragmentTag);
            args.putInt("position", position);
            args.putBoolean("fromAllOrders",false);
            switch (fragmentTag) {
                case "orders":
                    Order_Details_Dialog newFragment = new Order_Details_Dialog();
                    newFragment.setArguments(args);
                    newFragment.show(requireActivity().getSupportFragmentManager(), "ORDERS_DETAILS_DIALOG");
                    break;
                case "products":
                    Product_Details_Dialog product_details_dialog = Product_Details_Dialog.newInstance(args);
                    product_details_dialog.show(requireActivity().getSupportFragmentManager(), "PRODUCTS_DETAILS_DIALOG");
                    break;
                case "coupons":
                    Tabs_Details_Dialog coupons_details_dialog = Tabs_Details_Dialog.newInstance(args);
                    coupons_details_dialog.show(requireActivity().getSupportFragmentManager(), "COUPONS_DETAILS_DIALOG");
                    break;
                case "reviews":
                    Tabs_Details_Dialog reviews_details_dialog = Tabs_Details_Dialog.newInstance(args);
                    reviews_details_dialog.show(requireActivity().getSupportFragmentManager(), "REVIEWS_DETAILS_DIALOG");
                    break;
                case "customers":
                    Tabs_Details_Dialog customers_details_dialog = Tabs_Details_Dialog.newInstance(args);
                    customers_details_dialog.show(requireActivity().getSupportFragmentManager(), "CUSTOMERS_DETAILS_DIALOG");
                    break;
            }
        }
    }

    void showSearchDialog(Tabs_Fragments_Activity orders_activity) {
        if (isAdded()) {
            MaterialAlertDialogBuilder alert_builder = new MaterialAlertDialogBuilder(orders_activity);
            View v = View.inflate(orders_activity, R.layout.dialog_orders_search, null);
            alert_builder.setView(v);
            alert_builder.setTitle(General_Aux.getString(R.string.search));
            alert_builder.setCancelable(false);

            EditText searchfor = v.findViewById(R.id.searchFor);
            searchfor.requestFocus();

            // This empty listener is replaced after show(). A listener set on the shown button
            // keeps the dialog open, so empty input can be answered without closing it.
            alert_builder.setPositiveButton(General_Aux.getString(R.string.searchbutton), (dialog, which) -> {

            });
            alert_builder.setNegativeButton(General_Aux.getString(R.string.back), (dialog, which) -> {
                // Back
                dialog.dismiss();
            });

            AlertDialog dialog = alert_builder.create();
            dialog.show();

            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(ex -> {
                String searchforstring = searchfor.getText().toString();
                // Non-empty text starts the search without a connection check. The temporary table
                // is emptied, page 1 is requested, and the progress dialog stays up until the
                // response or error listener closes it.
                if (!searchforstring.equals("")) {
                    pd = new ProgressDialog(orders_activity);
                    pd.setMessage(General_Aux.getString(R.string.searcchingineshop));
                    pd.setCancelable(false);
                    pd.show();

                    dbHelper.deleteAllSearchedItems(Database_SQLite_Aux.getCorrectDbTempTableName(webName, fragmentTag));
                    getJSONArrayPage(false, 1, searchforstring);
                    dialog.dismiss();
                } else if (General_Connection.isNetworkDisconnected(orders_activity)) {
                    General_Dialogs.noInternerDialog(orders_activity);
                } else {
                    Toast.makeText(orders_activity, General_Aux.getString(R.string.pleasetypesearchstring), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    //order checker settings
    void showCheckerSetupDialog(MenuItem xitem, Tabs_Fragments_Activity orders_activity) {
        // Builds the checker settings dialog for this web. The switches save to the preferences as
        // soon as they change, and an interval choice is saved through setIntervalForChecker at
        // once; only the download count and the worker start wait for Set.
        if (isAdded()) {

            MaterialAlertDialogBuilder alert_builder = new MaterialAlertDialogBuilder(orders_activity);
            View v = View.inflate(orders_activity, R.layout.dialog_order_checker_setup_advanced, null);
            alert_builder.setView(v);
            alert_builder.setIcon(R.drawable.edit_notifications_24px);
            alert_builder.setTitle(General_Aux.getString(R.string.checkersetuptitle));
            EditText interval = v.findViewById(R.id.interval);
            EditText number = v.findViewById(R.id.number);
            // The fields start from the stored check interval and the stored orders maximum.
            interval.setText(web.getWebtimeinterval());
            number.setText(web.getMaxItems("orders"));

            SwitchMaterial orderschecker = v.findViewById(R.id.switchcheckerorders);
            SwitchMaterial statuschecker = v.findViewById(R.id.switchcheckerstates);

            if (sharedPreferences.getBoolean("order_checker_neworders_" + webName, false)) {
                orderschecker.setChecked(true);
            }
            if (sharedPreferences.getBoolean("order_checker_status_" + webName, false)) {
                statuschecker.setChecked(true);
            }

            orderschecker.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    sharedPreferences.edit().putBoolean("order_checker_neworders_" + webName, true).apply();

                } else {
                    sharedPreferences.edit().putBoolean("order_checker_neworders_" + webName, false).apply();

                    // Turning a switch off while the other is already off stops the worker right
                    // away and shows the off icon, without waiting for Set.
                    if (!statuschecker.isChecked()) {
                        Orders_Worker_Aux.stopWorker(webName);
                        xitem.setIcon(R.drawable.notifications_off_24px);
                        Toast.makeText(orders_activity, General_Aux.getString(R.string.checkerdisabled), Toast.LENGTH_LONG).show();

                    }
                }
            });

            statuschecker.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    sharedPreferences.edit().putBoolean("order_checker_status_" + webName, true).apply();

                } else {
                    sharedPreferences.edit().putBoolean("order_checker_status_" + webName, false).apply();


                    if (!orderschecker.isChecked()) {
                        Orders_Worker_Aux.stopWorker(webName);
                        xitem.setIcon(R.drawable.notifications_off_24px);
                        Toast.makeText(orders_activity, General_Aux.getString(R.string.checkerdisabled), Toast.LENGTH_LONG).show();

                    }
                }
            });


            interval.setOnClickListener(vieww -> {
                // The picker's hours and minutes enter a total in minutes: a stored 90 opens at
                // 1:30, and picking 2:05 gives 125.
                int minute = Integer.parseInt(web.getWebtimeinterval());
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(getContext(), (timePicker, selectedHour, selectedMinute) -> {
                    int newepoch = selectedHour * 60 + selectedMinute;
                    // Totals under 15 minutes are refused with a message, and nothing is saved.
                    if (newepoch < 15) {
                        Toast.makeText(orders_activity, General_Aux.getString(R.string.intervalmorethanfifteen), Toast.LENGTH_LONG).show();
                    } else {
                        setIntervalForChecker(String.valueOf(newepoch));
                        interval.setText(String.valueOf(newepoch));
                    }

                }, minute / 60, minute % 60, true);//Yes 24 hour time
                mTimePicker.show();
                mTimePicker.getButton(TimePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.secondaryBrand, null));
                mTimePicker.getButton(TimePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.secondaryBrand, null));
            });

            alert_builder.setPositiveButton(General_Aux.getString(R.string.set), (dlg, which) -> {

                if (orderschecker.isChecked() | statuschecker.isChecked()) {
                    // Once either switch is on, a battery-optimisation prompt appears while the
                    // firstCheckerDialog preference is still true and the app is not exempt. Only
                    // its don't-ask-again button stops future prompts, and the code below runs
                    // whether or not the prompt is shown.
                    if (sharedPreferences.getBoolean("firstCheckerDialog", true)) {
                        PowerManager powerManager = (PowerManager) orders_activity.getSystemService(Context.POWER_SERVICE);
                        if (powerManager != null) {
                            if (!powerManager.isIgnoringBatteryOptimizations(orders_activity.getPackageName())) {
                                MaterialAlertDialogBuilder batteryOptimizationDialog = new MaterialAlertDialogBuilder(orders_activity);
                                batteryOptimizationDialog.setIcon(R.drawable.info_24px);
                                batteryOptimizationDialog.setTitle(General_Aux.getString(R.string.batteryoptimization));
                                batteryOptimizationDialog.setMessage(General_Aux.getString(R.string.batteryoptimizationmessage));
                                batteryOptimizationDialog.setPositiveButton(General_Aux.getString(R.string.pokracovat), (dlgg, which1) -> {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                                    startActivity(intent);
                                });
                                batteryOptimizationDialog.setNegativeButton(General_Aux.getString(R.string.notnow), (dlgg, which1) -> dlgg.dismiss());
                                batteryOptimizationDialog.setNeutralButton(General_Aux.getString(R.string.dontaskagain), (dlgg, which1) -> sharedPreferences.edit().putBoolean("firstCheckerDialog", false).apply());
                                batteryOptimizationDialog.show();
                            }
                        }
                    }
                }

                // Empty text counts as 0, and 0 shows a message and saves nothing.
                int number_new = 0;
                if (!number.getText().toString().equals("")) {
                    number_new = Integer.parseInt(number.getText().toString());
                }
                if (number_new == 0) {
                    Toast.makeText(orders_activity, General_Aux.getString(R.string.numbermorethanzero), Toast.LENGTH_LONG).show();
                } else {
                    setDownloadedOrdersForChecker(String.valueOf(number_new));
                    // A local Web shadows the field here; it is read fresh after
                    // setDownloadedOrdersForChecker saved it.
                    Web web = Webs_Aux.getWeb(webName);


                    // Starting or stopping the worker needs the fragment to be online. Offline, it
                    // shows the no-internet dialog after the count has already been saved.
                    if (!offlineMode) {
                        if (orderschecker.isChecked() | statuschecker.isChecked()) {
                            Orders_Worker_Aux.startWorker(web);
                            Toast.makeText(orders_activity, General_Aux.getString(R.string.checker_enabled), Toast.LENGTH_LONG).show();
                            xitem.setIcon(R.drawable.notifications_active_24px);
                        } else if (!orderschecker.isChecked() & !statuschecker.isChecked()) {
                            Orders_Worker_Aux.stopWorker(webName);
                            xitem.setIcon(R.drawable.notifications_off_24px);
                            Toast.makeText(orders_activity, General_Aux.getString(R.string.checkerdisabled), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        General_Dialogs.noInternerDialog(orders_activity);
                    }
                }
            });
            alert_builder.setNegativeButton(General_Aux.getString(R.string.back), (dlg, which) -> dlg.dismiss());
            alert_builder.show();
        }
    }

    void setDownloadedOrdersForChecker(String value) {
        // Round-trips through parseInt to normalise the text, so "007" becomes "7".
        value = String.valueOf(Integer.parseInt(String.valueOf(value)));
        web.setMaxItems(value, "orders");
        double max = Double.parseDouble(value);
        double limit = Double.parseDouble(web.getItemsPerPage("orders"));
        // A maximum below the page size shrinks the page size to match, and the & operator
        // evaluates both sides. Example: 5 against 20 sets 5 per page and 1 page, while 45 against
        // 20 keeps 20 and gives ceil(2.25) = 3 pages.
        if ((max < limit) & (max != 0)) {
            web.setOrdersPerPage(String.valueOf((int) max));
            limit = max;
        }
        web.setOrdersPages(String.valueOf((int) Math.ceil(max / limit)));
        // Saved, then read back so the field holds the stored record.
        Webs_Aux.insertWeb(web);
        web = Webs_Aux.getWeb(webName);
    }

    /**
     * The interval is stored in minutes as text and read back after saving.
     */
    void setIntervalForChecker(String value) {
        web.setWebtimeinterval(String.valueOf(value));
        Webs_Aux.insertWeb(web);
        web = Webs_Aux.getWeb(webName);
    }

        //search
    void searchMenuAction(MenuItem item, Tabs_Fragments_Activity orders_activity) {
        // The menu item is kept so processJsonArray can switch its icon once results arrive.
        // Tapping during a search ends it and redraws the main table through the fromCreate path.
        searchMenuItem = item;
        if (searchActive) {
            searchActive = false;
            item.setIcon(R.drawable.search_primary_24px);
            updateItemsAdapter(false, false, true, false, null);
        } else {
            showSearchDialog(orders_activity);
        }
    }

    //Uncheck all data
    void uncheckAllOrders(Tabs_Fragments_Activity orders) {
        // The empty check looks only at the drawn list. When it has rows, orders in both the main
        // and temporary tables are marked read and the list is redrawn.
        if (!isDetached()) {
            if (items.size() == 0) {
                Toast.makeText(orders, R.string.no_orders, Toast.LENGTH_LONG).show();
            } else {
                dbHelper.checkOrdersAsRead(Database_SQLite_Aux.getCorrectDbTableName(webName, "orders"));
                dbHelper.checkOrdersAsRead(Database_SQLite_Aux.getCorrectDbTempTableName(webName, fragmentTag));
                Toast.makeText(orders, R.string.allchecketasread, Toast.LENGTH_LONG).show();
                updateItemsAdapter(false, false, false, false, null);

            }

        }
    }

    //download all orders
    void downloadAllOrders(Tabs_Fragments_Activity orders) {
        // Requests every page derived from the store total, as iteratePerResponsePages does for
        // downloadAll.
        if (!isDetached()) {
            getJSONArray(true);
        }
    }

    void processJsonArray(JSONArray array, boolean fromscroll, String searchstring) {
        // The main-looper handler carries the result back to the UI thread once the database write
        // is done.
        Handler handler = new Handler(Looper.getMainLooper());


        //store the response in the db off the main thread
        new Thread(() -> {
            // Database writes run on a plain thread; search results go to the temporary table and
            // everything else to the tag's main table.
            String table = Database_SQLite_Aux.getCorrectDbTableName(webName, fragmentTag);
            boolean forsearch = false;
            if (searchstring != null) {
                table = Database_SQLite_Aux.getCorrectDbTempTableName(webName, fragmentTag);
                forsearch = true;
            }
            // Orders use their own JSON-to-database conversion, and the returned flag tells the
            // main thread whether a repair redraw is needed.
            if (fragmentTag.equals("orders")) {
                updateAdapter = Orders_ProcessData.orderJsonToDb(array, webName, table, forsearch);
            } else {
                updateAdapter = Tabs_ProcessData.itemJsonToDb(array, table, webName, fragmentTag, forsearch);
            }

            //back on the main thread
            handler.post(() -> {

                //THIS is executed ONLY after downloading data
                if (firstRun) {
                    // Example: itemsLoaded "0" and a 20-item response give "20".
                    itemsLoaded = String.valueOf(Integer.parseInt(itemsLoaded) + array.length());
                    firstRun = false;
                }

                // A scroll download adds a full page whatever the response size: "60" plus
                // itemsPerPage "20" gives "80".
                if (fromscroll) {
                    itemsLoaded = String.valueOf(Integer.parseInt(itemsLoaded) + Integer.parseInt(itemsPerPage));
                }

                loadingProgressBar.setVisibility(View.GONE);
                setRecyclerEmptyView();
                if (searchstring == null) {
                    if (fromscroll) {
                        updateItemsAdapter(true, false, false, false, null);
                    } else {//refresh adapter if the list was hidden and items arrived, or if the adapter must be updated
                        boolean updatedb = updateAdapter;
                        // A redraw here uses repair, which re-installs the layout manager and
                        // scroll listener on the existing view.
                        if ((itemsRecyclerView.getVisibility() == View.GONE) & (array.length() > 0) | updatedb) {
                            updateItemsAdapter(false, true, false, false, null);

                        }
                    }
                } else {
                    // A search with results switches the list to the temporary table and the menu
                    // icon to search-off; an empty one only shows a toast.
                    if (array.length() > 0) {
                        searchActive = true;
                        updateItemsAdapter(false, false, false, false, null);
                        searchMenuItem.setIcon(R.drawable.search_off_24px);
                    } else {
                        if (isAdded()) {
                            Toast.makeText(requireActivity(), getString(R.string.nothingfound), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }).start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only requests tagged webName + "TABS" are cancelled, which covers page and search
        // requests but not the single-item lookup.
        General_Context.getInstance().cancelPendingRequests(webName + "TABS");
    }
}
