/*
 * Shows the orders of every stored web shop in one scrolling list, with downloading, paging,
 * filtering and quick status changes. updateItemsAdapter is the hub: it reads each shop's orders
 * table through Database_SQLite using the shared ordersFilter map and the itemsLoaded count,
 * copies the rows into the allorders table, reads them back as one list and binds a new
 * AllOrders_Adapter. downloadAllOrders requests every page of every shop through Volley, and
 * processJsonArray stores each response on a worker thread before calling updateItemsAdapter on
 * the main thread. The filter dialogs, clear chips, menu and card listeners change ordersFilter,
 * statusFilter or the database and then call updateItemsAdapter again. onStop cancels pending
 * requests and empties allorders.
 */
package com.dorsavio.allorders;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nambimobile.widgets.efab.FabOption;
import com.nambimobile.widgets.efab.Overlay;
import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_RetryPolicies;
import com.dorsavio.orders.Order_Change_State;
import com.dorsavio.orders.Order_Details;
import com.dorsavio.orders.Order_Details_Dialog;
import com.dorsavio.orders.Order_Status_Filter_Adapter;
import com.dorsavio.orders.Orders_ProcessData;
import com.dorsavio.restapi.RestApi_Universal;
import com.dorsavio.webs.Webs_Aux;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONArray;

/**
 * Screen state lives in fields shared by the listeners, the Volley callbacks and
 * updateItemsAdapter, so they must all run on the main thread. The one exception is the database
 * write in processJsonArray, which runs on a worker thread.
 */
public class AllOrders_Activity extends AppCompatActivity {

    /**
     * Shops loaded once in onCreate from the Room web DAO. Every per-shop loop here (reading,
     * counting, downloading, unchecking, cancelling) walks this list, so a shop added later is not
     * seen until the activity is created again.
     */
    List<Web> webslist;
    private RelativeLayout orderfilterstatusbar;
    private TextView orderfilterstatusbarTextView;
    private Chip clearstatusfilter;
    private Chip clearshippingfilter;

    /**
     * Taken from General_Context when the field is initialised and passed to every Database_SQLite
     * read, so all queries here share one database handle.
     */
    SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();
    TextView emptyTextView;
    ProgressBar loadingProgressBar;

    private TextView lastUpdatedateView;
    Database_SQLite dbHelper;
    /**
     * Written by the worker thread in processJsonArray from the result of orderJsonToDb and read
     * right after in the posted main-thread block, which decides whether the list is rebuilt.
     */
    boolean updateAdapter;
    /**
     * Keeps the 403, 401 and unresolved-host dialogs from stacking when several page requests
     * fail. It is set in showVolleyErrorDialog and cleared only by that dialog's Back button.
     */
    private boolean volleyErrorDialogShown;

    // instead ofnull value for itemsLoaded Value, now is zero
    private String itemsLoaded = "50";

    // new arraylist of type string hashmap
    ArrayList<HashMap<String, String>> items = new ArrayList<>();

    // Adapter for orders recyclerview
    AllOrders_Adapter orders_adapter;
    private RecyclerView itemsRecyclerView;
    ProgressDialog pd;
    TextView offlineModeView;

    //Search button globals
    MenuItem searchMenuItem;
    boolean searchActive = false;
    MenuItem checkallMenuItem;
    private DecimalFormat decimalFormat;

    //Order sorting ID boolean
    Boolean idSorted = false;
    // Order sorting Date boolean
    Boolean dateSorted = true;

    /**
     * Makes the layout manager, recycler settings and scroll listener be set up only once. Later
     * calls to updateItemsAdapter just swap the adapter, so scroll listeners do not pile up.
     */
    private boolean adapterAlreadySet = false;
    // Active order filters (shipping method and status)
    HashMap<String, String> ordersFilter = new HashMap<>();
    /**
     * Status currently chosen in the status dialog, "all" when none. It is compared with the new
     * choice so that picking the same status again does nothing, and its dash-less form marks the
     * current row in the dialog.
     */
    private String statusFilter = "all";

    // Last download page global, for on scroll listener and download next page functionality
    int lastDownloadedPage;
    // System Variables
    private final int itemsPerPage = 50;
    private final String fragmentTag = "orders";
    LinearLayoutManager linearLayoutManager;
    // Interface to take the clicklistener from position in the adapter
    final AllOrders_Adapter.RecyclerViewClickListener ordersAdapterListener = new AllOrders_Adapter.RecyclerViewClickListener() {

        // A tap on an order card marks it read, recolours its status label and opens the details
        // dialog, all through onOrderClick.
        @Override
        public void recyclerViewListClicked (final View v, final int position, final TextView statusView, MaterialCardView orderCardView) {
            onOrderClick(position,statusView,orderCardView);
        }

        // A tap on a quick status button first checks the network, then asks for confirmation in a
        // dialog. Only the Change button calls changeOrderStatusQuick, so a cancelled dialog
        // leaves the order and the database as they were.
        @Override
        public void setButtonOnClick( final int position, final TextView statusView, final MaterialButton complerBu, final MaterialButton processBu
                ,MaterialCardView orderCardView, final String status) {

            if(General_Connection.isNetworkDisconnected(AllOrders_Activity.this)){

                General_Dialogs.noInternerDialog(AllOrders_Activity.this);

            }
            else {

                // The message ends with the localised name of the target status plus "?", so the
                // user sees which status will be sent.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AllOrders_Activity.this);

                // Chain together various setter methods to set the dialog characteristics
                builder.setTitle(R.string.orderchange);
                builder.setMessage(getString(R.string.ordrechangemessage) + " " + General_Aux.stringFromString(status)+ "?");
                builder.setIcon(R.drawable.warning_amber_24px);

                builder.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());

                builder.setPositiveButton(R.string.change, (dialog, which) -> {
                    changeOrderStatusQuick(position, statusView, complerBu, processBu, orderCardView ,status);
                    dialog.dismiss();
                });

                builder.show();
            }
        }

    };

    // Controls what happen when screen is loaded
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up, the shop list is loaded and the filter map is initialised before
        // updateItemsAdapter runs at the end, because that call reads all of them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allorders);

        Toolbar toolbar = findViewById(R.id.maintoolbar);

        toolbar.setTitle(R.string.alleshops);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if the toolbar could not become the action bar, instead of
        // throwing a less clear null error later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);

        dbHelper = Database_SQLite.getInstance(this);

        // Sets all app activity xml views
        lastUpdatedateView = findViewById(R.id.lastupdateview);
        itemsRecyclerView = findViewById(R.id.recyclerview);
        emptyTextView = findViewById(R.id.emptyitemsview);
        loadingProgressBar = findViewById(R.id.loadingbarview);
        SwipeRefreshLayout mainrefresh = findViewById(R.id.mainrefresh);
        offlineModeView = findViewById(R.id.offlinemodeview);
        offlineModeView.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);

        // This is a synchronous Room query on the main thread during onCreate.
        webslist = General_Context.getInstance().getRoomDatabase().webDAO().getAllWebs();

        // Both filter keys must exist with null values before the visibility checks below run.
        initOrdersFiltersMap();

        FloatingActionButton refreshRecycleFab = findViewById(R.id.refreshrecyclerfab);

        // A manual refresh drops any search state and resets the search icon. It starts a download
        // only when the network check passes; otherwise it shows the no-internet dialog.
        refreshRecycleFab.setOnClickListener(view -> {
            // Updates the recyclerview
            searchActive = false;
            if (searchMenuItem != null){
                searchMenuItem.setIcon(R.drawable.search_primary_24px);
            }

            if(General_Connection.isNetworkDisconnected(this)){

                General_Dialogs.noInternerDialog(AllOrders_Activity.this);

            }
            else {
                Toast.makeText(AllOrders_Activity.this, getString(R.string.downloading_orders), Toast.LENGTH_SHORT).show();
                downloadAllOrders();
            }


        });

        orderfilterstatusbar = findViewById(R.id.orderfilterstatusbar);
        orderfilterstatusbarTextView = findViewById(R.id.nrfilteredorders);
        clearstatusfilter = findViewById(R.id.clearstatusfilter);
        clearshippingfilter = findViewById(R.id.clearshippingfilter);
        // Right after initOrdersFiltersMap both keys are null, so on a fresh start the two checks
        // below keep the bar and both chips hidden.
        orderfilterstatusbar.setVisibility(View.GONE);

        if (ordersFilter.get("shippingline_method_title") != null) {
            orderfilterstatusbar.setVisibility(View.VISIBLE);
            clearshippingfilter.setVisibility(View.VISIBLE);
        }
        else {clearshippingfilter.setVisibility(View.GONE);}
        if (ordersFilter.get("status") != null) {
            orderfilterstatusbar.setVisibility(View.VISIBLE);
            clearstatusfilter.setVisibility(View.VISIBLE);
        }
        else {clearstatusfilter.setVisibility(View.GONE);}

        orderfilterstatusbarTextView.setOnClickListener(view -> Toast.makeText(AllOrders_Activity.this,R.string.totalfitlered,Toast.LENGTH_SHORT).show()
        );

        // Clearing the status chip hides the whole bar only when no shipping filter is left. The
        // next listener mirrors this for the shipping chip.
        clearstatusfilter.setOnClickListener ( view -> {
            clearOrderFilter("status");
            clearstatusfilter.setVisibility(View.GONE);
            if (ordersFilter.get("shippingline_method_title") == null) {orderfilterstatusbar.setVisibility(View.GONE);}
        } );
        clearshippingfilter.setOnClickListener ( view -> {
            clearOrderFilter("shippingline_method_title");
            clearshippingfilter.setVisibility(View.GONE);
            if (ordersFilter.get("status") == null) {orderfilterstatusbar.setVisibility(View.GONE);}
        } );

        // The spinner is stopped at once because progress is shown through Toasts and the
        // empty-view text instead. downloadAllOrders runs whether or not the network check fails;
        // when offline the no-internet dialog is also shown.
        mainrefresh.setOnRefreshListener(() -> {

            mainrefresh.setRefreshing(false);
            if(General_Connection.isNetworkDisconnected(this)){

                General_Dialogs.noInternerDialog(AllOrders_Activity.this);

            }
            else {
                Toast.makeText(AllOrders_Activity.this, getString(R.string.downloading_orders), Toast.LENGTH_SHORT).show();

            }
            downloadAllOrders();
        });

//        Creates the order filter buttons listener and legend
        Overlay orderFilteroverlay = findViewById(R.id.filteroverlay);
        // The expandable filter menu uses a transparent overlay, so the list stays visible behind
        // it.
        orderFilteroverlay.setOverlayColor(android.R.color.transparent);

        FabOption statusfilter = findViewById(R.id.statusfilter);
        statusfilter.setOnClickListener(view -> showFilterDialog());

        FabOption shippingfilter = findViewById(R.id.shippingfilter);
        shippingfilter.setOnClickListener(view -> showOrdersShippingFilterDialog());

        FabOption clearfilters = findViewById(R.id.clearfilters);
        clearfilters.setOnClickListener(view -> clearOrderFilters());

        // First build of the list from what is already stored, with refresh set so items starts
        // empty. No download happens until the user asks for one.
        updateItemsAdapter(false,true, false);

    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {

        getMenuInflater().inflate( R.menu.allorders_toolbar_menu, menu);
        // Kept so other code can reach the uncheck-all menu item.
        checkallMenuItem = menu.findItem(R.id.uncheck_all);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Uncheck-all marks every shop's orders as read. The toolbar Up arrow behaves like Back.
        if(item.getItemId() == R.id.uncheck_all) {
            uncheckAllOrders();
            return true;
        }
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Handle the Up button click here
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the list from the database. fromScroll restores the scroll position after a page is
     * added, refresh starts from an empty items list instead of appending to it, and
     * shippingfilter is passed through to the final getDbRows read. The merged result also updates
     * the filtered/total counter.
     */
    public void updateItemsAdapter(boolean fromScroll, boolean refresh, boolean shippingfilter) {

        // A missing itemsLoaded value is treated as zero
        if (itemsLoaded == null){
            // Both a real null and the text "null" count as zero, so Integer.parseInt on
            // itemsLoaded in the scroll code always gets a number.
            itemsLoaded = "0";
        }
        if (itemsLoaded.equals("null")){
            itemsLoaded = "0";
        }

        if (refresh){

            // Without refresh the new rows are appended to the current items, and the combined
            // list is what gets copied into allorders below.
            items = new ArrayList<>();

        }

        int nfilteredorders = 0;
        int totalorders = 0;

        for(int i = 0; i < webslist.size(); i++) {
            Web web = webslist.get(i);
            String webname = web.getWebname();
            ArrayList<HashMap<String, String>> ordersPerStore =  new ArrayList<>();
            // Reads this shop's orders table, named by getCorrectDbTableName, with the active
            // filter and the current itemsLoaded count. The empty list made on the line above is
            // replaced right away.
            ordersPerStore = dbHelper.getDbAllRows(db, Database_SQLite_Aux.getCorrectDbTableName(webname, "orders"),null,true,itemsLoaded, "orders", ordersFilter,true);

            items.addAll(ordersPerStore);
            // Counts this shop's rows matching the filter with "0" as the count argument, while
            // totalorders adds each shop's stored total. Both sums feed the counter text.
            nfilteredorders = nfilteredorders + dbHelper.getDbRowsFilteredCount(db, Database_SQLite_Aux.getCorrectDbTableName(webname, "orders"),null,dateSorted,"0", "orders", ordersFilter,true);
            totalorders = totalorders + web.getTotalOrders();
        }

        // Shows filtered over total, for example 12 matching orders out of 40 stored gives
        // "12/40".
        orderfilterstatusbarTextView.setText(String.format("%d/%s", nfilteredorders, totalorders));

        // allorders is emptied before the inserts so it only holds the rows gathered in this call
        // and never keeps duplicates from an earlier pass.
        dbHelper.deleteAllItemFromAllOrders();

        // Updates database from allorders array
        for(int p=0;p<items.size();p++){
            // Each row goes in one by one through the shared database.
            dbHelper.insertDbRow(items.get(p),"allorders", General_Context.getInstance().sqLiteDatabase());
        }

        // Reading back from the merged allorders table gives one list across every shop, with
        // itemsLoaded, the filter and the shippingfilter flag passed to that single query.
        items = new ArrayList<>();

        // Creates array with the same filter HashMap as Tab 1
        items = dbHelper.getDbRows(db, "allorders",null,true,itemsLoaded, "orders", ordersFilter, shippingfilter);

        // Both branches build the same adapter, so a new adapter is always made from the fresh
        // items list.
        if (refresh){

            orders_adapter = new AllOrders_Adapter(AllOrders_Activity.this, items, ordersAdapterListener);

        }
        else{
            orders_adapter = new AllOrders_Adapter(AllOrders_Activity.this, items, ordersAdapterListener);

        }

        if (!adapterAlreadySet){

            linearLayoutManager = new LinearLayoutManager(AllOrders_Activity.this);

            // Sets and configures the recyclerview
            itemsRecyclerView.setLayoutManager(linearLayoutManager);
            // RecyclerView only allows stable ids to be turned on while the adapter has no
            // registered observers, and it throws otherwise, so the flag is set before setAdapter.
            if (!orders_adapter.hasObservers()){
                orders_adapter.setHasStableIds(true);
            }
            itemsRecyclerView.setAdapter(orders_adapter);
            itemsRecyclerView.setItemViewCacheSize(20);
            itemsRecyclerView.setDrawingCacheEnabled(true);
            itemsRecyclerView.setHasFixedSize(true);
            itemsRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // sets what happen when SCROLL
            itemsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The visible row span is measured once, on the first scroll, as last minus
                    // first visible position. It is then reused to place the list after each new
                    // page.
                    if (visibleItems == 0){
                        visibleItems = ((LinearLayoutManager) Objects.requireNonNull(itemsRecyclerView.getLayoutManager())).findLastVisibleItemPosition() - ((LinearLayoutManager) itemsRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    }

                    // A new page is loaded when the last visible row is the final row of the pages
                    // already shown. With lastDownloadedPage 3 and 50 per page, that row is
                    // (3-1)*50-1 = 99. itemsLoaded then grows by 50, for example "100" to "150",
                    // the list is rebuilt, and the counter moves to the next page.
                    if (linearLayoutManager.findLastVisibleItemPosition() == ((lastDownloadedPage -1)*itemsPerPage)-1) {

                        itemsLoaded = String.valueOf(Integer.parseInt(itemsLoaded) + itemsPerPage);

                        updateItemsAdapter(true,false, false);
                        lastDownloadedPage ++;

                    }
                }

            });

            adapterAlreadySet = true;
        }
        // refresh for every tab

        itemsRecyclerView.setAdapter(orders_adapter);

        // Keeps the scroll position after loading the next page
        if (fromScroll){
            // Scrolls back near where the user was, because the list is rebuilt with a new
            // adapter. With lastDownloadedPage 3 and visibleItems 5, the target is (3-2)*50 - 5*2
            // = 40, placed 20 pixels from the top.
            linearLayoutManager.scrollToPositionWithOffset((((lastDownloadedPage - 2)*itemsPerPage) - visibleItems*2), 20);
        }


        // The empty view and the offline banner are updated after every rebuild so they match the
        // new list and the current connection.
        setRecyclerEmptyView();
        setLoadedItemsView();


    }

    /**
     * Row span measured on the first scroll. 0 means not measured yet.
     */
    int visibleItems = 0;
    private void setLoadedItemsView() {

        lastUpdatedateView.setVisibility(View.VISIBLE);

        // Offline, the offline banner replaces the last-update line; online, the reverse.
        if (General_Connection.isNetworkDisconnected(this)) {
            offlineModeView.setVisibility(View.VISIBLE);
            lastUpdatedateView.setVisibility(View.GONE);

        } else {
            offlineModeView.setVisibility(View.GONE);
            lastUpdatedateView.setVisibility(View.VISIBLE);
        }
    }

    void setRecyclerEmptyView() {

        // An empty list hides the recycler and shows the localised "no_orders" text.
        if (items.size() == 0){
            itemsRecyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
            emptyTextView.setText(General_Aux.stringFromString("no_orders"));

        }
        else {
            itemsRecyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);

        }
    }

//    Updates the order status on the webshop, fired from the status buttons on each order

    private void changeOrderStatusQuick(int position, TextView statuscheckTextView, MaterialButton setCompletedButton, MaterialButton setProcessingButton, MaterialCardView orderCardView, final String status) {

        // position indexes the items list the adapter was built from. After a rebuild it indexes
        // the new list, so the id and shop name are read here and not kept.
        String id = items.get(position).get("id");
        //get the webname from de array list position
        String webname = items.get(position).get("webname");
        // The order is marked checked in the database before the web request is sent.
        dbHelper.updateOrderChecked(items.get(position), webname);

        //show the updating loading bar on the bottom
        Snackbar snackbar = Snackbar.make(findViewById(R.id.ordresbottom), R.string.updatingstatusinstore, Snackbar.LENGTH_INDEFINITE);
        // The snackbar is indefinite and is passed to Order_Change_State together with the
        // buttons, the status label and the card. This method never dismisses it.
        snackbar.show();

        // activates the update order status fragment to update on the webshop, returning the values to this fragment
        Order_Change_State.updateOrderStatusOnWeb(Webs_Aux.getWeb( webname), id,
                this , status, null, null,
                setCompletedButton, setProcessingButton, statuscheckTextView, orderCardView, null, snackbar, this);

    }

//    fired on order cardview click event
    private void onOrderClick(final int position, final TextView statuscheckTextView, MaterialCardView orderCardView) {

	    // The shop name tells which orders table the row lives in, and the order is marked checked
	    // as soon as it is opened.
	    String webname = items.get(position).get("webname");
        dbHelper.updateOrderChecked(items.get(position), webname);
        String state = items.get(position).get("status");
        // Dashes are stripped before the state is matched, for example "on-hold" becomes "onhold",
        // so it can be compared with defaultStatesLimited and used to look up colours and strings.
        if (state != null) {state = state.replace("-","");}

        // States outside the limited set get a neutral tint that depends on dark mode, and their
        // label text is left as it was. Known states get their own background and text colour (the
        // "_text" suffix) and a localised label.
        if (!(Order_Details.defaultStatesLimited.contains(state))){

            if (General_Aux.isDarkMode()){
                statuscheckTextView.getBackground().setTint(General_Context.getAppContext().getResources().getColor(R.color.darksurface, null));
                statuscheckTextView.setTextColor(General_Context.getAppContext().getResources().getColor(R.color.white, null));
            }
            else {
                statuscheckTextView.getBackground().setTint(General_Context.getAppContext().getResources().getColor(R.color.status_pending, null));
                statuscheckTextView.setTextColor(General_Context.getAppContext().getResources().getColor(R.color.black, null));
            }

        }
        else {
            statuscheckTextView.getBackground().setTint(General_Aux.colorFromString(state,""));
            statuscheckTextView.setTextColor(General_Aux.colorFromString(state,"_text"));
            statuscheckTextView.setText(General_Aux.stringFromString(state));
        }

        // The card's stroke and background are reset so it no longer looks unread.
        orderCardView.setStrokeColor(General_Aux.color(android.R.color.transparent));
        // The background comes from whatever General_Aux.setCardBackgroundColor returns.
        orderCardView.setCardBackgroundColor(General_Aux.color(General_Aux.setCardBackgroundColor()));
        // get the orders table name of this web
        String correctDatabasetableName = Database_SQLite_Aux.getCorrectDbTableName(webname, "orders");
        // get order info according to webname and id
        HashMap<String, String> item = dbHelper.getDbRow(items.get(position).get("id"),correctDatabasetableName);
        // activates show order details function passing the items array and the position
        showDetailsDialog(item,position,webname);

    }
//    Shows the order details dialog
    void showDetailsDialog (HashMap<String, String> item, int position, String webname){

        /* Activates Order details dialog from position selected in the listener.*/
        Bundle args = new Bundle();
        // The dialog gets the full row read from the shop's own table, not the merged list row,
        // together with the shop name, position and a flag saying it was opened from the
        // all-orders screen.
        args.putSerializable("hashmap", item);
        args.putString("webname",webname);
        args.putString("fragmentTag", "orders");
        args.putInt("position", position);
        args.putBoolean("fromAllOrders", true);
        Order_Details_Dialog details = new Order_Details_Dialog();
        details.setArguments(args);

        // The tag lets the fragment manager find the dialog again while it is shown.
        details.show(getSupportFragmentManager(), "ORDERS_DETAILS_DIALOG");

    }

//    Marks the orders of every shop as read
    void uncheckAllOrders(){
        // iterates all web stores
        for(int i = 0; i < webslist.size(); i++) {
            // Each shop's orders table is marked read in turn, and the list is then rebuilt with
            // refresh so that no unread backgrounds remain.
            String webname = webslist.get(i).getWebname();
            String table = Database_SQLite_Aux.getCorrectDbTableName(webname, "orders");
            dbHelper.checkOrdersAsRead(table);
        }

        Toast.makeText(this, R.string.allchecketasread,Toast.LENGTH_LONG).show();
        // updates the adapter to remove the check background
        updateItemsAdapter(false,true, false);
    }

    /**
     * Starts the requests for every shop without waiting. Each response comes back separately
     * through processJsonArray, so the list may be rebuilt once per page.
     */
    void downloadAllOrders(){

        // Downloads the orders of every shop
        emptyTextView.setText(General_Aux.stringFromString("downloading_orders"));

        for(int i = 0; i < webslist.size(); i++) {
            Web web = webslist.get(i);

            // The shop's stored credentials and base URL are handed to the page loop together with
            // its recorded page count for orders.
            String webname = web.getWebname();
            String webck = web.getWebck();
            String webcs = web.getWebcs();
            String weburl = web.getWeburl();

            String pages = web.getPages("orders");
            iteratePerResponsePages( web, "orders",webname,pages,weburl,webck,webcs,String.valueOf(itemsPerPage));
        }
    }

// Requests every response page of one web
    void iteratePerResponsePages(Web web, String fragmentTag,String webname, String pages,String weburl,String webck,String webcs, String itemsperpage) {

        // A page count that will not parse, including null, falls back to one page.
        int pageslenght;
        try {
            pageslenght = Integer.parseInt(pages);
        } catch (Exception e) {
            e.printStackTrace();
            pageslenght = 1;
        }

        // Uses the page count parsed above, so a non-numeric count falls back to 1. With several
        // stores, the last store in the list sets the value.
        lastDownloadedPage = pageslenght + 1;

        // Pages are numbered from 1, so a count of 3 requests pages 1, 2 and 3. A count of 0
        // requests none.
        for (int p = 1; p < pageslenght + 1; p++) {
            getJSONArrayPage(p,fragmentTag,webname,weburl,webck,webcs,itemsperpage,false, web.getWebTitle());
        }

    }

    /**
     * Builds one page request for one shop. Order is by id when idSorted is set, otherwise by
     * modified date. Each response or error is handled on the main thread by Volley.
     */
    void getJSONArrayPage(int page, String fragmentTag, String webname, String weburl, String webck, String webcs, String itemsperpage, boolean fromscroll, String webTitle) {

        String orderby;
        if (idSorted) {
            orderby = "id";
        } else {
            orderby = "modified";
        }

        // The page size is parsed as a double and then cut to int, so both "50" and "50.0" give
        // 50.
        String url = RestApi_Universal.getAllItemsCompleteUrl(weburl, (int) Double.parseDouble(itemsperpage), page, orderby, webck, webcs, fragmentTag);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                response -> {
                    // Dismisses the progress dialog if one exists before the page is handed on.
                    if (pd != null) {
                        pd.dismiss();
                    }
                    processJsonArray(response, fromscroll, webname);
                },
                error -> {
                    onError(error, fromscroll, weburl, webname, fragmentTag, webTitle);
                })
        {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {

                // Headers are looked up again from the shop name each time Volley asks for them.
                return General_Connection.getVolleyHeaders(Webs_Aux.getWeb(webname));
            }

        };

        // Requests are tagged with the shop name plus "ALLORDERS" so onStop can cancel this
        // screen's requests by that tag.
        jsonArrayRequest.setRetryPolicy(  General_RetryPolicies.defaultRetryPolicyTabMainDownload());
        // Adds the JSON array request "jsonArrayRequest" to the server request queue
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest,webname+"ALLORDERS");

    }
    /**
     * Handles a failed page. It shows a Toast only on timeout, writes an error text into the empty
     * view, opens at most one dialog for 403, 401 or an unresolved host, and logs an analytics
     * event named after the error message.
     */
    void onError(VolleyError error, boolean fromscroll, String weburl, String webname, String fragmentTag, String webTitle) {
        if (pd != null) {
            pd.dismiss();
        }
        // View the error response for debugging
        String errormessage = General_Connection.getVolleyError(error, AllOrders_Activity.this, weburl);
        if(errormessage != null){
            // Only the timeout message becomes a Toast; other messages are left to the checks
            // below.
            if(errormessage.equals(getString(R.string.connectiontimeout))){
                Toast.makeText(AllOrders_Activity.this,errormessage, Toast.LENGTH_SHORT).show();
            }

        }

        loadingProgressBar.setVisibility(View.GONE);
        // String concatenation turns a null message into the text "null" before the suffix is
        // added.
        emptyTextView.setText(General_Aux.stringFromString(error.getMessage() + fragmentTag));
        boolean value1 = false;
        if (error.networkResponse != null) {
            // These use the non-short-circuit &, which gives the same result here because both
            // sides are plain booleans. A 403 with a dialog already open goes to the else branch,
            // where it is not 401, so nothing more is shown.
            if (error.networkResponse.statusCode == 403 & !volleyErrorDialogShown) {
                String actionbuttontext = getString(R.string.forbiddenacces);
                String messageText = getString(R.string.forbiddenaccesmsg);
                showVolleyErrorDialog(actionbuttontext, messageText, webTitle);

            } else {
                if (error.networkResponse.statusCode == 401) {
                    value1 = true;
                } else {
                    value1 = false;
                }
                if (!volleyErrorDialogShown & value1) {
                    String actionbuttontext = getString(R.string.autherror);
                    String messageText = getString(R.string.failedtpauthenticate);
                    showVolleyErrorDialog(actionbuttontext, messageText, webTitle);

                }

            }
        }
        if (error.getMessage() != null) {
            // A host lookup failure is found by its message text and reported as a wrong shop
            // address.
            if(error.getMessage().contains("Unable to resolve") & !volleyErrorDialogShown){
                String actionbuttontext = getString(R.string.incorrectaddress);
                String messageText = getString(R.string.noaddressass);
                showVolleyErrorDialog(actionbuttontext, messageText, webTitle);

            }

        }

        // The event name is the raw error message, with the shop name and tag as parameters.
        if (error.getMessage() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("webname", webname);
            bundle.putString("tag", fragmentTag);
            FirebaseAnalytics.getInstance(General_Context.getAppContext()).logEvent(error.getMessage(), bundle);
        }

    }

    private void showVolleyErrorDialog(String actionbuttontext, String messageText,  String webTitle) {
        // The flag is set even when the activity is finishing and no dialog appears, and only the
        // dialog's Back button clears it again.
        volleyErrorDialogShown = true;

        if(!this.isFinishing()){

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AllOrders_Activity.this);

            // Chain together various setter methods to set the dialog characteristics
            builder.setTitle(webTitle);
            builder.setMessage(messageText);
            builder.setIcon(R.drawable.close_error_24px);

            builder.setNegativeButton(R.string.back, (dialog, which) -> {
                dialog.dismiss();
                volleyErrorDialogShown = false;
            });

            builder.show();

        }
    }

    // Stores the downloaded orders in the database and updates the list on the main thread
    void processJsonArray(JSONArray response, boolean fromScroll, String webname) {

        // The handler is bound to the main looper so the UI work after the database write runs on
        // the main thread.
        Handler handler = new Handler(Looper.getMainLooper());

        new Thread(() -> {
            // Parsing and storing the JSON happen off the main thread. The result says whether the
            // list should be rebuilt.
            updateAdapter = Orders_ProcessData.orderJsonToDb(response,webname, Database_SQLite_Aux.getCorrectDbTableName(webname, "orders"),false);

            handler.post(() -> {

                if(fromScroll){

                    // A page loaded from scrolling widens itemsLoaded by one page, for example
                    // "50" to "100", before the rebuild.
                    itemsLoaded = String.valueOf(Integer.parseInt(itemsLoaded) + itemsPerPage);

                }
                loadingProgressBar.setVisibility(View.GONE);
                setRecyclerEmptyView();

                // True when the recycler was hidden because the list was empty.
                boolean homeLess = (itemsRecyclerView.getVisibility() == View.GONE);


                if(fromScroll) {
                    updateItemsAdapter(fromScroll, false, false);
                }else {
                    // & binds tighter than |, so this reads updateAdapter or (the response has
                    // rows and the list was empty). An empty list therefore fills as soon as any
                    // rows arrive, even when orderJsonToDb returns false.
                    if (updateAdapter | response.length() > 0 & homeLess)  {
                        updateItemsAdapter(fromScroll, true, false);
                    }
                }

            });

        }).start();

    }

    /**
     * Both keys are stored with null values. Every check here uses get, which gives null for a
     * null value and for a missing key alike, so "no filter" looks the same either way.
     */
    private void initOrdersFiltersMap(){

        ordersFilter.put("shippingline_method_title", null);
        ordersFilter.put("status", null);
    }
    private void clearOrderFilters(){

        // A new map replaces the old one, so no stale key is left. Both keys are set back to null
        // before the list is rebuilt.
        ordersFilter =new HashMap<>();
        ordersFilter.put("shippingline_method_title", null);
        ordersFilter.put("status", null);

        statusFilter = "all";

        orderfilterstatusbar.setVisibility(View.GONE);
        clearstatusfilter.setVisibility(View.GONE);
        clearshippingfilter.setVisibility(View.GONE);

        // Updated to multifilter
        updateItemsAdapter(false,true, false);
    }
    private void clearOrderFilter (String filter){

        // Only the named key is reset. The rebuild passes true as the shippingfilter flag to the
        // final read.
        ordersFilter.put(filter, null);

        if(filter.equals("status")) {statusFilter = "all";}

        updateItemsAdapter(false,true, true);
    }

    void showFilterDialog(){

        showOrderStatusFilterDialog();

    }

    /**
     * Lists every status found in any shop plus the default states, shows them with the current
     * choice marked, and applies the picked status to the filter.
     */
    void showOrderStatusFilterDialog(){

        List<String> allStatuses = new ArrayList<>();

        for(int w = 0; w < webslist.size(); w++) {

            String webname = webslist.get(w).getWebname();
            String table = Database_SQLite_Aux.getCorrectDbTableName(webname, "orders");

            items.addAll(dbHelper.getDbRows(db, table, null,
                    dateSorted,itemsLoaded, "orders", ordersFilter, false));

            // Unique states are gathered per shop and merged, then duplicates are removed below.
            allStatuses.addAll(dbHelper.getDbOrdersUniqueStates(webname, false));

        }

        // distinct keeps the first time each state is seen, so shop states come first in their
        // found order, and any missing default states are added after them.
        ArrayList<String> statuses = (ArrayList<String>) allStatuses.stream().distinct().collect(Collectors.toList());


        for(int i = 0; i < Order_Details.defaultStates.size(); i++){

            if(!(statuses.contains(Order_Details.defaultStates.get(i)))){
                statuses.add(Order_Details.defaultStates.get(i));
            }

        }

        // The current filter is passed without dashes to match the form used elsewhere.
        Order_Status_Filter_Adapter adapter = new Order_Status_Filter_Adapter (this, statuses, statusFilter.replace("-",""));

        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.choosestatusfiler)
                .setAdapter(adapter, (dialogInterface, i) -> {

                    String state = statuses.get(i);
                    // A null entry and any state containing "hold" are both sent as "on-hold", so
                    // the dash-less "onhold" from the lists still filters on the stored form.
                    if (state == null){ state = "on-hold";}
                    if (state.contains("hold")) { state = "on-hold";}

                    if (!(statusFilter.equals(state))){

                        // Choosing "all" removes the status key instead of setting it to null, and
                        // hides the bar unless a shipping filter is still set.
                        if (state.equals("all")){

                            statusFilter = state;
                            ordersFilter.remove("status");
                            clearstatusfilter.setVisibility(View.GONE);
                            if(ordersFilter.get("shippingline_method_title") == null ) {orderfilterstatusbar.setVisibility(View.GONE);}

                        }
                        else {

                            statusFilter = state;
                            ordersFilter.put("status", state);

                            orderfilterstatusbar.setVisibility(View.VISIBLE);
                            clearstatusfilter.setVisibility(View.VISIBLE);


                            // Default states get their localised name on the chip; any other state
                            // is shown as it was found.
                            if(Order_Details.defaultStates.contains(statuses.get(i))){

                                clearstatusfilter.setText(General_Aux.stringFromString(statuses.get(i)));
                            }
                            else{
                                clearstatusfilter.setText(statuses.get(i));
                            }


                        }

                        // Only a choice that differs from the current one rebuilds the list.
                        updateItemsAdapter(false,true,false);

                    }

                })
                .setIcon(R.drawable.filter_list_24px)
                .setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss())
                .create()
                .show();

    }

    /**
     * Offers the shipping methods found across all shops, with "all" first, and applies the choice
     * only when the filter button is pressed.
     */
    void showOrdersShippingFilterDialog(){

        List<String> allShippingNames = new ArrayList<>();

        int selected = 0;

        for(int w = 0; w < webslist.size(); w++) {

            String webname = webslist.get(w).getWebname();

            // "all" is added once per shop, but distinct keeps only its first copy, which is
            // always the first element, so index 0 means no shipping filter.
            allShippingNames.add(getString(R.string.all));
            allShippingNames.addAll(dbHelper.getDbOrdersUniqueShipping(webname, false));

        }

        List<String> columnNames = allShippingNames.stream().distinct().collect(Collectors.toList());

        if (ordersFilter.get("shippingline_method_title") != null){
            // indexOf gives -1 when the saved method no longer appears, and then no row is
            // checked.
            selected = columnNames.indexOf(ordersFilter.get("shippingline_method_title"));
        }


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        // Chain together various setter methods to set the dialog characteristics
        final String[] chosenShipping = {ordersFilter.get("shippingline_method_title")};
        builder.setTitle(R.string.chooseshippingfilter);
        // Choosing an item only records the choice. The filter map and the list are updated only
        // when the filter button is pressed.
        builder.setSingleChoiceItems(columnNames.toArray(new String[1]), selected, (dialog, chosenwebsposition) -> {

                    if(chosenwebsposition == 0) {chosenShipping[0] = null;}
                    else{chosenShipping[0] = columnNames.get(chosenwebsposition);}


        });

        builder.setIcon(R.drawable.filter_list_24px);

        builder.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());

        // A null choice (the "all" row) clears the key. The bar and chip are shown only for a real
        // method, and the list is rebuilt with the shippingfilter flag set.
        builder.setPositiveButton(R.string.filter, (dialog, which) -> {

            ordersFilter.put("shippingline_method_title", chosenShipping[0]);

            if(ordersFilter.get("shippingline_method_title") != null) {

                orderfilterstatusbar.setVisibility(View.VISIBLE);
                clearshippingfilter.setVisibility(View.VISIBLE);
                clearshippingfilter.setText(ordersFilter.get("shippingline_method_title"));
            }

            updateItemsAdapter(false, true, true);
            dialog.dismiss();

        });

        // create and show run on the main thread, where this dialog method is called from the
        // filter button.
        builder.create().show();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Pending page requests for every shop are cancelled by tag, so no response arrives after the
     * screen stops, and the merged allorders table is emptied. The table is filled again by the
     * next updateItemsAdapter.
     */
    @Override
    public void onStop() {
        super.onStop();

        for(int i = 0; i < webslist.size(); i++) {

            String webname = webslist.get(i).getWebname();
            // The tag matches the one used in getJSONArrayPage, so only this screen's requests are
            // cancelled.
            General_Context.getInstance().cancelPendingRequests(webname+"ALLORDERS");

            dbHelper.deleteAllItemFromAllOrders();
        }

    }

}
