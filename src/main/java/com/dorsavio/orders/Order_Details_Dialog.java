/*
 * Shows one store order as a full-screen dialog. It takes the order map from the "hashmap"
 * argument, normalises it with Order_Details.fixOrderMap, and fills only the sections that
 * General_Aux.getVisibleOrderDetails lists for the order's web. Editable rows open a text dialog
 * that PUTs one field through Volley, stores the returned order in SQLite and reloads the `order`
 * map from there. Missing products, invoice and shipping meta_data, and notes are each fetched
 * asynchronously and fill their views when they arrive. Every request carries the tag
 * "ORDERSDETAILS" and is cancelled in onStop. The fromAllOrders, refreshOnDismiss and
 * somethingHasChanged fields decide which list is refreshed when the dialog closes.
 */
package com.dorsavio.orders;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dorsavio.Main_Activity;
import com.dorsavio.R;
import com.dorsavio.allorders.AllOrders_Activity;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_RetryPolicies;
import com.dorsavio.general.General_Time;
import com.dorsavio.products.Product_Details_Dialog;
import com.dorsavio.restapi.RestApi_Customers;
import com.dorsavio.restapi.RestApi_Order;
import com.dorsavio.restapi.RestApi_Order_Notes;
import com.dorsavio.restapi.RestApi_Products;
import com.dorsavio.restapi.RestApi_Universal;
import com.dorsavio.ui.Tabs_Details_Dialog;
import com.dorsavio.ui.Tabs_Fragment;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.ui.Tabs_ProcessData;
import com.dorsavio.variations.Product_Variation_Details_Dialog;
import com.dorsavio.webs.Webs_Aux;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state lives in fields that onCreateView fills. Listeners and Volley callbacks read
 * and write those fields later, so onCreateView must have run before any helper below is used.
 */
public class Order_Details_Dialog extends DialogFragment {

    //Pris
    String decimals;
    char separator;
    char thousand;
    /**
     * Built from decimals, separator and thousand for the order's web. Every amount shown in this
     * dialog goes through General_Aux.getValueWithCurrency with this format.
     */
    DecimalFormat decimalFormat;

    //Kategorie
    TextView toretCat;
    /**
     * Integration headers and cards start GONE in onCreateView. getOrderInvoice shows a header
     * only when the fetched meta_data contains one of its keys.
     */
    TextView idokladHeader;
    TextView fakturoidHeader;
    TextView vyfakturujHeader;
    TextView zasilkovnaHeader;
    TextView orderNotesCat;
    MaterialCardView idokladCat;
    MaterialCardView fakturoidCat;
    MaterialCardView vyfakturujCat;
    MaterialCardView zasilkovnaCat;
    MaterialCardView glsCat;

    /**
     * Buttons of the toret section. All are hidden before getOrderInvoice runs, and each becomes
     * visible only for specific meta_data keys.
     */
    MaterialButton downloadFakturoid;
    MaterialButton downloadFakturoidProform;
    MaterialButton downloadIdoklad;
    MaterialButton downloadIdokladProform;
    MaterialButton downloadvyfakturuj;
    MaterialButton downloadzasilkovnaLabel;
    MaterialButton zasilkovnaCreatePackage;
    MaterialButton trackzasilkovnapackage;
    MaterialButton trackGlsPackage;

    //Ostatni promenene
    private String clickedType;
    private ProgressBar loadingordersbar;
    private ProgressBar loadingtoretbar;
    private TextView emptyordernotes;
    private TextView emptytoret;
    /**
     * Root view inflated in onCreateView. setTextView, resetOrderItemAdapter, shareOrderLink and
     * the other helpers look views up through it.
     */
    private View view;
    /**
     * Shared by property updates, the customer download and deletion. Each starts a new dialog
     * into this field, so callbacks update whichever was started last.
     */
    private ProgressDialog progressDialog;
    /**
     * Input of the currently open edit dialog. The positive button reads it when pressed.
     */
    private EditText editText;

    //Ostatni
    private String idokladHas;
    /**
     * Values copied from the order's meta_data in getOrderInvoice and passed to
     * Order_Details_Dialog_Aux.download. fakturoidHas stays null until a non-empty fakturoid_hash
     * arrives, and that null also keeps both fakturoid buttons hidden. vyfakturujHas holds the
     * vyfakturuj_invoice_url value.
     */
    private String vyfakturujHas;
    private String fakturoidHas = null;
    private String weburl;
    String webName;
    RecyclerView orderNotesListView;
    RecyclerView orderItemsListView;
    RecyclerView orderFeesListView;
    /**
     * Set while meta_data is scanned. If these four, zasilkovna, gls and the local hasinvoice all
     * stay false, the whole toret section is hidden.
     */
    private boolean idoklad = false;
    private boolean idokladProform = false;
    private boolean fakturoid = false;
    private boolean fakturoidProform = false;
    /**
     * Set after a successful property update or when the status dialog is opened. With
     * fromAllOrders false it makes back press and onDismiss call
     * Tabs_Fragments_Activity.updateAdapterInTab.
     */
    private boolean refreshOnDismiss = false;
    /**
     * Order row as a string map. It is replaced by a fresh DB row after each successful PUT, and
     * the lambdas read it through this field at tap time, so they always see the latest values.
     */
    HashMap<String, String> order;
    /**
     * Rows for the item RecyclerView: product rows first, then shipping rows. The click listener
     * indexes it by adapter position, so the adapter must be built from this same list.
     */
    ArrayList<HashMap<String, String>> items;
    /**
     * Rows of the price breakdown list. It is filled only when the simple totals setting is off.
     */
    ArrayList<HashMap<String, String>> fees;

    /**
     * Zasilkovna values stay empty until the matching meta_data key is seen. The track button does
     * nothing while zasilkovna_id_zasilky is empty.
     */
    private String zasilkovna_id_zasilky = "";
    private String zasilkovna_id_dopravy = "";
    private String zasilkovna_id_zasilky_dopravce = "";
    boolean zasilkovna = false;

    /**
     * Filled only from a non-empty gls_label_id entry. The GLS tracking button ignores taps while
     * it is empty.
     */
    private String gls_label_id = "";
    private boolean gls = false;

    /**
     * Set by a successful update or delete. closeFragment reads it to decide whether the current
     * tab's list needs refreshing.
     */
    private boolean somethingHasChanged = false;
    /**
     * Read from the arguments. It selects which host, the tabs activity or AllOrders_Activity, is
     * refreshed when the dialog closes.
     */
    private boolean fromAllOrders = false;
    /**
     * Set only when the host is an AllOrders_Activity, otherwise it stays null. The status dialog
     * and closeFragment receive it.
     */
    AllOrders_Activity allOrders_activity = null;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AllOrders_Activity) {
            this.allOrders_activity = (AllOrders_Activity)context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.detailsDialog);
        setHasOptionsMenu(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                // Back press refreshes the tab list when a value was changed in a dialog opened
                // from a tab, and then dismisses the dialog.
                if (refreshOnDismiss & !fromAllOrders) {
                    Tabs_Fragments_Activity.updateAdapterInTab();
                }
                dismiss();

            }
        };

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.dialog_details_orders, container, false);

        Toolbar toolbar = view.findViewById(R.id.dialogtoolbar);
        toolbar.inflateMenu(R.menu.order_details_toolbar_menu);
        toolbar.setNavigationIcon(General_Aux.setDialogCloseIcon());
        toolbar.setNavigationOnClickListener(v -> closeFragment());
        // The two menu ids are checked one after the other. Any other item id does nothing.
        toolbar.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();

            if (itemId == R.id.openorderonline) {
                openOrderOnline();
            }

            if (itemId == R.id.share) {
                //Show share item
                shareOrderLink();
            }

            return false;
        });

        // Starts empty, so fixOrderMap still gets a map when there are no arguments or no
        // "hashmap" entry. In that case fromAllOrders stays false.
        HashMap<String, String> mapEmpty = new HashMap<>();
        Bundle mArgs = getArguments();
        if (mArgs != null && mArgs.getSerializable("hashmap") != null) {
            mapEmpty = (HashMap<String, String>) mArgs.getSerializable("hashmap");
            this.fromAllOrders = mArgs.getBoolean("fromAllOrders");
        } else {
            this.fromAllOrders = false;
        }

        // The default preferences hold per-web display settings, keyed as webName plus a suffix.
        // The named store holds the zasilkovna API password that the label button reads.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext());
        SharedPreferences sharedPreferences = General_Context.getAppContext().getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);

        //Objednavka z argumentu
        Database_SQLite db = Database_SQLite.getInstance(General_Context.getAppContext());
        // fixOrderMap runs before anything reads the map. The webname it yields selects the web,
        // its price format and the settings keys below, and Webs_Aux.getWeb is dereferenced at
        // once, so the order's webname must be a known web.
        order = Order_Details.fixOrderMap(mapEmpty);
        webName = order.get("webname");
        weburl = Webs_Aux.getWeb(webName).getWeburl();
        String orderID = order.get("id");

        //Pris
        decimals = General_Aux.get_decimals(webName);
        thousand = General_Aux.get_thousand(webName);
        separator = General_Aux.get_separator(webName);
        // One format object serves items, fees, coupons and the total, so every amount uses the
        // same decimals and separators.
        decimalFormat = General_Aux.get_number_format(decimals, separator, thousand);

        //Nastaveni objednavky
        String settingsProducts = sharedPref.getString(webName+"_ordersid", getString(R.string.productid));
        // Each section below checks this array with contains. A section not listed gets its title
        // and card set GONE instead.
        String[] visibleDetails = General_Aux.getVisibleOrderDetails(webName);
        // Must be read before the first setTextViewSingle call below, because that helper consults
        // it when a value is empty.
        hideEmptyRows = sharedPref.getBoolean(webName+"_hideemptyorderdetails", false);

        // The title shows the order number only when the _ordersid setting is exactly "number".
        // Any other value, including the R.string.productid default, shows the id.
        if (settingsProducts.equals("number")) {
            toolbar.setTitle("#"+order.get("number"));
        } else {
            toolbar.setTitle("#"+order.get("id"));
        }

        // Widgets that async callbacks change later are looked up once and kept in fields.
        loadingordersbar = view.findViewById(R.id.loadingordersbar);
        emptyordernotes = view.findViewById(R.id.emptyordernotes);
        loadingtoretbar = view.findViewById(R.id.loadingtoretsbar);
        emptytoret = view.findViewById(R.id.emptytoret);
        orderItemsListView = view.findViewById(R.id.itemslist);
        MaterialCardView orderCard = view.findViewById(R.id.ordercard);
        MaterialCardView customerHeader = view.findViewById(R.id.customerheader);
        RelativeLayout couponView = view.findViewById(R.id.couponview);
        RelativeLayout paidOnHeader = view.findViewById(R.id.paidonheader);
        RelativeLayout paymentViaHeader = view.findViewById(R.id.paymentviaheader);
        RelativeLayout vatHeader = view.findViewById(R.id.vatheader);
        RelativeLayout totalCostHeader = view.findViewById(R.id.totalcostheader);
        RelativeLayout shippingHeader = view.findViewById(R.id.shippingheader);
        RelativeLayout subTotalHeader = view.findViewById(R.id.subtotalheader);
        RelativeLayout feeHeader = view.findViewById(R.id.feeheader);
        RelativeLayout orderNumberHeader = view.findViewById(R.id.ordernumbercat);

        toretCat = view.findViewById(R.id.toretCat);
        idokladHeader = view.findViewById(R.id.idokladHeader);
        fakturoidHeader = view.findViewById(R.id.fakturoidHeader);
        vyfakturujHeader = view.findViewById(R.id.vyfakturujHeader);
        zasilkovnaHeader = view.findViewById(R.id.zasilkovnaHeader);

        idokladCat = view.findViewById(R.id.idokladCat);
        fakturoidCat = view.findViewById(R.id.fakturoidCat);
        vyfakturujCat = view.findViewById(R.id.vyfakturujCat);
        zasilkovnaCat = view.findViewById(R.id.zasilkovnaCat);
        glsCat = view.findViewById(R.id.glsCat);

        orderNotesCat = view.findViewById(R.id.orderNotesCat);
        TextView orderItemsCat = view.findViewById(R.id.itemsCat);

        // Every integration header and card starts hidden, and getOrderInvoice reveals only those
        // with data.
        idokladHeader.setVisibility(View.GONE);
        fakturoidHeader.setVisibility(View.GONE);
        vyfakturujHeader.setVisibility(View.GONE);
        zasilkovnaHeader.setVisibility(View.GONE);

        idokladCat.setVisibility(View.GONE);
        fakturoidCat.setVisibility(View.GONE);
        vyfakturujCat.setVisibility(View.GONE);
        zasilkovnaCat.setVisibility(View.GONE);
        glsCat.setVisibility(View.GONE);

        // The items title stays hidden until the items block below knows whether there are rows.
        orderItemsCat.setVisibility(View.GONE);

        //Billings adress
        if (Arrays.asList(visibleDetails).contains("billing")) {
            setTextView(R.id.billing_first_name, R.id.billing_first_name_cat, "first_name", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.billing_last_name, R.id.billing_last_name_cat, "last_name", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.billing_company, R.id.billing_company_cat, "company", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.billing_address_1, R.id.billing_address_1_cat, "address_1", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.billing_address_2, R.id.billing_address_2_cat, "address_2", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.billing_city, R.id.billing_city_cat, "city", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.billing_postcode, R.id.billing_postcode_cat, "postcode", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.billing_country, R.id.billing_country_cat, "country", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.billing_state, R.id.billing_state_cat, "state", false, InputType.TYPE_CLASS_TEXT);
            TextView billingEmail = view.findViewById(R.id.billingemail);
            // The email row has two targets: tapping the text opens a mail chooser, and the edit
            // area opens the edit dialog with an email input type.
            setTextViewSingle(billingEmail, "email", view.findViewById(R.id.emailheader), null);
            billingEmail.setOnClickListener(v -> {
                // The address is read from the map at tap time, so an edited address is used. An
                // empty address does nothing.
                if (!order.get("email").equals("")) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{order.get("email")});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(emailIntent, General_Context.getAppContext().getString(R.string.chooseemailclient)));
                }

            });
            LinearLayout billingEmailEdit =  view.findViewById(R.id.emailedit);
            billingEmailEdit.setOnClickListener(v -> {
                showEditTextPropertyDialog(requireActivity(), webName, order.get("id"), billingEmail, false, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            });
            TextView billingPhone = view.findViewById(R.id.billingphone);
            // The phone row follows the email pattern: the text dials and the edit area edits with
            // a phone keyboard.
            setTextViewSingle(billingPhone, "phone", view.findViewById(R.id.phoneheader), null);
            billingPhone.setOnClickListener(v -> {
                // ACTION_DIAL only puts the number into the dialer without placing the call, so no
                // call permission is needed.
                if (!order.get("phone").equals("")) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + order.get("phone")));
                    startActivity(callIntent);
                }
            });
            LinearLayout billingPhoneEdit =  view.findViewById(R.id.phoneedit);
            billingPhoneEdit.setOnClickListener(v -> {
                showEditTextPropertyDialog(requireActivity(), webName, order.get("id"), billingPhone, false, InputType.TYPE_CLASS_PHONE);
            });
        } else {
            // Billing is not in the visible list, so its title, card and the email and phone rows
            // are removed.
            view.findViewById(R.id.order_billing_title).setVisibility(View.GONE);
            view.findViewById(R.id.order_billing_card).setVisibility(View.GONE);
            view.findViewById(R.id.emailheader).setVisibility(View.GONE);
            view.findViewById(R.id.phoneheader).setVisibility(View.GONE);
        }

        //Shipping
        if (Arrays.asList(visibleDetails).contains("shipping")) {
            // Shipping rows pass their full "shipping_" key. setTextViewSingle and the edit dialog
            // look shipping values up under that prefixed key.
            setTextView(R.id.shipping_first_name, R.id.shipping_first_name_cat, "shipping_first_name", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.shipping_last_name, R.id.shipping_last_name_cat, "shipping_last_name", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.shipping_company, R.id.shipping_company_cat, "shipping_company", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.shipping_address_1, R.id.shipping_address_1_cat, "shipping_address_1", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.shipping_address_2, R.id.shipping_address_2_cat, "shipping_address_2", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.shipping_city, R.id.shipping_city_cat, "shipping_city", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.shipping_postcode, R.id.shipping_postcode_cat, "shipping_postcode", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.shipping_country, R.id.shipping_country_cat, "shipping_country", false, InputType.TYPE_CLASS_TEXT);
            setTextView(R.id.shipping_state, R.id.shipping_state_cat, "shipping_state", false, InputType.TYPE_CLASS_TEXT);
        } else {
            view.findViewById(R.id.shippingtitle).setVisibility(View.GONE);
            view.findViewById(R.id.shipping_card).setVisibility(View.GONE);
        }

        //General
        if (Arrays.asList(visibleDetails).contains("general")) {
            // Payment method and paid date pass their RelativeLayout as hider, so hideEmptyRows
            // can remove them. Created date and status pass no hider and always stay.
            setTextViewSingle(view.findViewById(R.id.payment), "payment_method_title", null, paymentViaHeader);
            setTextViewSingle(view.findViewById(R.id.datepaid), "date_paid", null, paidOnHeader);
            setTextViewSingle(view.findViewById(R.id.datecreated), "date_created", null, null);
            TextView orderState = view.findViewById(R.id.state);
            setTextViewSingle(orderState, "status", null, null);
            // The refresh flag is set as soon as the status dialog opens, before any change is
            // made. Closing afterwards therefore refreshes the tab when the dialog came from tabs.
            orderCard.setOnClickListener(v -> {
                refreshOnDismiss = true;
                Order_Change_State order_change_state = new Order_Change_State();
                order_change_state.changeOrderStatusDialog(order, getActivity(), orderState, orderCard, view, allOrders_activity);
            });
            TextView orderCustomer = view.findViewById(R.id.customer);
            // Shows "#id email" or the guest label. See setTextViewCouple for the rules.
            setTextViewCouple(orderCustomer, "customer_id", "email");
            // The customer lookup is attached only when there is a customer id. For guest orders
            // (customer id 0) the label is not clickable.
            if (order.get("customer_id") != null && !order.get("customer_id").equals("") && !order.get("customer_id").equals("0")) {
                orderCustomer.setOnClickListener(v -> {
                    downloadCustomer();
                });
            }
            TextView orderNumber = view.findViewById(R.id.ordernumber);
            // The number view is filled only when the map has an "_order_number" key. Otherwise it
            // keeps whatever the layout holds.
            if (order.get("_order_number") != null) {
                orderNumber.setText(order.get("number"));
            }
            String cstatus = order.get("status");
            // A missing status falls back to "pending" only for choosing the card colour. The
            // status text itself was already set above.
            if (cstatus == null) cstatus = "pending";
            General_Aux.setOrderCardBackgroundColor(orderState, orderCard, cstatus);
            setTextViewSingle(view.findViewById(R.id.customernote), "customer_note", customerHeader, null);

        } else {
            view.findViewById(R.id.general_title).setVisibility(View.GONE);
            view.findViewById(R.id.general_card).setVisibility(View.GONE);
            view.findViewById(R.id.customerheader).setVisibility(View.GONE);
        }


        //Items
        if (Arrays.asList(visibleDetails).contains("items")) {
            // Adds up the item subtotals. The sum feeds the subtotal row of the breakdown list.
            double subtotal = 0;
            boolean simpleOrderTotals = sharedPref.getBoolean(webName+"_simpleordertotals", false);
            TextView couponName = view.findViewById(R.id.couponename);
            TextView couponPrice = view.findViewById(R.id.couponeprice);
            String coupons = order.get("code");
            String couponDiscounts = order.get("discount");
            // Multi-valued fields are stored as one string joined by "%%". Codes and discounts are
            // split in parallel, and the i-th discount belongs to the i-th code. Example: code
            // "A%%B" with discount "5%%2.5" gives 7.5, shown as minus 7.5 in the order currency.
            if (coupons != null & couponDiscounts != null) {
                String[] codes = coupons.split("%%");
                String[] discounts = couponDiscounts.split("%%");
                double discount = 0;

                // Splitting an empty string yields a single empty element. An empty codes[0]
                // therefore means no coupons, and the discount stays 0.
                if (!codes[0].equals("")) {
                    for (int i = 0; i < codes.length; i++) {
                        discount = discount + Double.parseDouble(discounts[i]);
                    }
                }
                couponPrice.setText(String.format("-%s", General_Aux.getValueWithCurrency(order.get("currency"), String.valueOf(discount), order.get("currency_symbol"), decimalFormat)));
                // Several coupon codes are shown one per line.
                couponName.setText(coupons.replace("%%", "\n"));
                if (coupons.equals("")) {
                    couponView.setVisibility(View.GONE);
                    couponView.setVisibility(View.GONE);
                }
            }
            // Item fields are parallel "%%"-joined lists. Each index becomes one row with name,
            // quantity, ids, type and formatted price.
            String products = order.get("item_name");
            String itemSubTotals = order.get("item_subtotal");
            String itemQty = order.get("item_quantity");
            String item_product_id = order.get("item_product_id");
            String itemVariationIds = order.get("item_variation_id");
            items = null;
            if (products != null & itemSubTotals != null & itemQty != null & item_product_id != null) {
                String[] productsN = products.split("%%");
                String[] productsS = itemSubTotals.split("%%");
                String[] productsSQ = itemQty.split("%%");
                String[] productsSID = item_product_id.split("%%");
                String[] productsSVID = itemVariationIds.split("%%");
                items = new ArrayList<>();

                if (!productsN[0].equals("")) {
                    for (int i = 0; i < productsN.length; i++) {
                        HashMap<String, String> item = new HashMap<>();
                        item.put("itemname", productsN[i]);
                        item.put("itemqty", productsSQ[i]);
                        // Missing trailing ids become empty strings, so every row carries the keys
                        // that the adapter and the click listener read.
                        if (i >= productsSID.length) {
                            item.put("itemid", "");
                        } else {
                            item.put("itemid", productsSID[i]);
                        }
                        if (i >= productsSVID.length) {
                            item.put("itemvarid", "");
                        } else {
                            item.put("itemvarid", productsSVID[i]);
                        }
                        // A row is a variant when both its product id and its variation id are not
                        // "0"; otherwise it is a parent. Ids absent from the local products table
                        // are queued in varids or ids for getProductsFromOrder. Example: product
                        // 12 with variation 0 is a parent, and 12 is queued if no row exists.
                        if (!productsSID[i].equals("0") && !productsSVID[i].equals("0")) {
                            item.put("itemtype", "variant");
                            if (!db.isDbRowExists(productsSVID[i], Database_SQLite_Aux.getCorrectDbTableName(webName, "products"))) {
                                varids.add(productsSVID[i]);
                            }
                        } else {
                            item.put("itemtype", "parent");
                            if (!db.isDbRowExists(productsSID[i], Database_SQLite_Aux.getCorrectDbTableName(webName, "products"))) {
                                ids.add(productsSID[i]);
                            }

                        }
                        // An empty subtotal is shown as zero and adds nothing to the running sum.
                        if (!productsS[i].equals("")) {
                            item.put("itemprice", General_Aux.getValueWithCurrency(order.get("currency"), productsS[i], order.get("currency_symbol"), decimalFormat));
                        } else {
                            item.put("itemprice", General_Aux.getValueWithCurrency(order.get("currency"), "0.0", order.get("currency_symbol"), decimalFormat));
                        }
                        if (!productsS[i].equals("")) {
                            // Example: subtotals "10%%5.5" add up to 15.5 for the subtotal row.
                            subtotal = subtotal + Double.parseDouble(productsS[i]);
                        }
                        items.add(item);
                    }
                }
            }

            // Shipping lines are appended after the products as rows of type "shipping" with
            // quantity 1. The click listener ignores them.
            String methodTitle = order.get("shippingline_method_title");
            String methodPrice = order.get("shippingline_total");
            if (methodTitle != null & methodPrice != null) {
                String[] shippingS = methodTitle.split("%%");
                String[] shippingP = methodPrice.split("%%");
                // Creates the list when the product fields were missing, so shipping rows still
                // get shown.
                if (items == null) {
                    items = new ArrayList<>();
                }
                if (!shippingS[0].equals("")) {
                    for (int i = 0; i < shippingS.length; i++) {
                        HashMap<String, String> item = new HashMap<>();
                        item.put("itemname", shippingS[i]);
                        item.put("itemqty", "1");
                        item.put("itemtype", "shipping");
                        if (!shippingP[i].equals("")) {
                            item.put("itemprice", General_Aux.getValueWithCurrency(order.get("currency"), shippingP[i], order.get("currency_symbol"), decimalFormat));
                        } else {
                            item.put("itemprice", General_Aux.getValueWithCurrency(order.get("currency"), "0.0", order.get("currency_symbol"), decimalFormat));
                        }
                        items.add(item);
                    }
                }
            }

            String feeTitle;
            String feeTotal;

            // Fetching of missing products starts only when there is a list. The RecyclerView gets
            // its adapter later, from resetOrderItemAdapter.
            if (items != null) {
                getProductsFromOrder();
                if (items.size() == 0) {
                    orderItemsCat.setVisibility(View.GONE);
                    view.findViewById(R.id.itemstopheader).setVisibility(View.GONE);
                    view.findViewById(R.id.itemsbotttomheader).setVisibility(View.GONE);
                } else {
                    orderItemsCat.setVisibility(View.VISIBLE);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
                    orderItemsListView.setLayoutManager(mLayoutManager);
                }
            } else {
                orderItemsCat.setVisibility(View.GONE);
                view.findViewById(R.id.itemstopheader).setVisibility(View.GONE);
                view.findViewById(R.id.itemsbotttomheader).setVisibility(View.GONE);
            }

            // The breakdown is built only when the simple totals setting is off. Row order is
            // items subtotal, each fee line, shipping total, then tax.
            if (!simpleOrderTotals) {
                orderFeesListView = view.findViewById(R.id.feeslist);

                feeTitle = order.get("feelines_name");
                feeTotal = order.get("feelines_total");
                fees = new ArrayList<>();

                // A subtotal of zero, for example no products or only empty prices, adds no
                // subtotal row.
                if (subtotal != 0) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("feename", this.getString(R.string.items_subtotal_title));
                    if (!String.valueOf(subtotal).equals("")) {
                        item.put("feeprice", General_Aux.getValueWithCurrency(order.get("currency"), String.valueOf(subtotal), order.get("currency_symbol"), decimalFormat));
                    } else {
                        item.put("feeprice", General_Aux.getValueWithCurrency(order.get("currency"), "0.0", order.get("currency_symbol"), decimalFormat));
                    }
                    fees.add(item);
                }

                // Fee names and totals are parallel "%%" lists, handled like the items above. An
                // empty first name means there are no fees.
                if (feeTitle != null & feeTotal != null) {
                    String[] feeTitles = feeTitle.split("%%");
                    String[] feeTotals = feeTotal.split("%%");

                    if (!feeTitles[0].equals("")) {
                        for (int i = 0; i < feeTitles.length; i++) {
                            HashMap<String, String> item = new HashMap<>();
                            item.put("feename", feeTitles[i]);
                            if (!feeTotals[i].equals("")) {
                                item.put("feeprice", General_Aux.getValueWithCurrency(order.get("currency"), feeTotals[i], order.get("currency_symbol"), decimalFormat));
                            } else {
                                item.put("feeprice", General_Aux.getValueWithCurrency(order.get("currency"), "0.0", order.get("currency_symbol"), decimalFormat));
                            }
                            fees.add(item);
                        }
                    }
                }

                // The shipping row is skipped when the value is missing, empty or exactly "0.00".
                if (order.get("shipping_total") != null && !order.get("shipping_total").equals("") && !order.get("shipping_total").equals("0.00")) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("feename", this.getString(R.string.shipping_total_title));
                    if (!order.get("shipping_total").equals("")) {
                        item.put("feeprice", General_Aux.getValueWithCurrency(order.get("currency"), order.get("shipping_total"), order.get("currency_symbol"), decimalFormat));
                    } else {
                        item.put("feeprice", General_Aux.getValueWithCurrency(order.get("currency"), "0.0", order.get("currency_symbol"), decimalFormat));
                    }
                    fees.add(item);
                }

                // Tax follows the same rule as shipping: no row when total_tax is missing, empty
                // or "0.00".
                if (order.get("total_tax") != null && !order.get("total_tax").equals("") && !order.get("total_tax").equals("0.00")) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("feename", this.getString(R.string.vat_title));
                    if (!order.get("total_tax").equals("")) {
                        item.put("feeprice", General_Aux.getValueWithCurrency(order.get("currency"), order.get("total_tax"), order.get("currency_symbol"), decimalFormat));
                    } else {
                        item.put("feeprice", General_Aux.getValueWithCurrency(order.get("currency"), "0.0", order.get("currency_symbol"), decimalFormat));
                    }
                    fees.add(item);
                }

                // The fee list gets a layout manager and an adapter only when it has rows.
                if (fees != null && fees.size() != 0) {
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
                    orderFeesListView.setLayoutManager(mLayoutManager);
                    resetOrderFeesAdapter();
                }
            }
            // The total is always written. setTextViewSinglePrice shows zero when it is missing or
            // empty.
            setTextViewSinglePrice(view.findViewById(R.id.totalcost), "total", totalCostHeader);
        } else {
            // Items are not in the visible list, so the items title and its top and bottom headers
            // are removed.
            view.findViewById(R.id.itemsCat).setVisibility(View.GONE);
            view.findViewById(R.id.itemstopheader).setVisibility(View.GONE);
            view.findViewById(R.id.itemsbotttomheader).setVisibility(View.GONE);
        }

        //Toret
        if (Arrays.asList(visibleDetails).contains("toret")) {
            downloadFakturoid = view.findViewById(R.id.downloadfakturoid);
            downloadFakturoid.setOnClickListener(v -> {
                clickedType = "fakturoid";
                // Every download first checks the write permissions. If they are missing, it
                // requests them with the request code and does nothing else. The user has to tap the
                // button again after granting them.
                if (allPermissionsGranted()) {
                    Order_Details_Dialog_Aux.download(requireActivity(), clickedType, weburl, orderID, fakturoidHas);
                } else {
                    ActivityCompat.requestPermissions(
                            requireActivity(), Main_Activity.REQUIRED_PERMISSIONS_WRITE, Main_Activity.REQUEST_CODE_PERMISSIONS);
                }
            });
            downloadFakturoidProform = view.findViewById(R.id.downloadfakturoidproform);
            // Differs from the invoice button only in clickedType. Both pass the same fakturoidHas
            // value to Order_Details_Dialog_Aux.download.
            downloadFakturoidProform.setOnClickListener(v -> {
                clickedType = "fakturoidProform";
                if (allPermissionsGranted()) {
                    Order_Details_Dialog_Aux.download(requireActivity(), clickedType, weburl, orderID, fakturoidHas);
                } else {
                    ActivityCompat.requestPermissions(
                            requireActivity(), Main_Activity.REQUIRED_PERMISSIONS_WRITE, Main_Activity.REQUEST_CODE_PERMISSIONS);
                }
            });
            downloadIdoklad = view.findViewById(R.id.downloadidoklad);
            // iDoklad invoice and proforma share idokladHas, and clickedType tells them apart in
            // the download call.
            downloadIdoklad.setOnClickListener(v -> {
                clickedType = "idoklad";
                if (allPermissionsGranted()) {
                    Order_Details_Dialog_Aux.download(requireActivity(), clickedType, weburl, orderID, idokladHas);
                } else {
                    ActivityCompat.requestPermissions(
                            requireActivity(), Main_Activity.REQUIRED_PERMISSIONS_WRITE, Main_Activity.REQUEST_CODE_PERMISSIONS);
                }
            });
            downloadIdokladProform = view.findViewById(R.id.downloadidokladproform);
            downloadIdokladProform.setOnClickListener(v -> {
                clickedType = "idokladProform";
                if (allPermissionsGranted()) {
                    Order_Details_Dialog_Aux.download(requireActivity(), clickedType, weburl, orderID, idokladHas);
                } else {
                    ActivityCompat.requestPermissions(
                            requireActivity(), Main_Activity.REQUIRED_PERMISSIONS_WRITE, Main_Activity.REQUEST_CODE_PERMISSIONS);
                }
            });
            downloadvyfakturuj = view.findViewById(R.id.downloadvyfakturuj);
            // Here the value passed on is the stored invoice URL from vyfakturuj_invoice_url.
            downloadvyfakturuj.setOnClickListener(v -> {
                clickedType = "vyfakturuj";
                if (allPermissionsGranted()) {
                    Order_Details_Dialog_Aux.download(requireActivity(), clickedType, weburl, orderID, vyfakturujHas);
                } else {
                    ActivityCompat.requestPermissions(
                            requireActivity(), Main_Activity.REQUIRED_PERMISSIONS_WRITE, Main_Activity.REQUEST_CODE_PERMISSIONS);
                }
            });
            trackzasilkovnapackage = view.findViewById(R.id.trackzasilkovna);
            trackzasilkovnapackage.setOnClickListener(v -> {
                // Opens the public tracking page for the stored packet id in a browser. Nothing
                // happens until getOrderInvoice has stored an id.
                if (!zasilkovna_id_zasilky.equals("")) {
                    //Otevriti sledovani
                    String url = Uri.encode("https://tracking.packeta.com/?id=" + zasilkovna_id_zasilky,"UTF-8");
                    Intent urlIntent = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(url)));
                    urlIntent.setAction(Intent.ACTION_VIEW);
                    startActivity(urlIntent);
                }
            });
            downloadzasilkovnaLabel = view.findViewById(R.id.downloadzasilkovnalabel);
            downloadzasilkovnaLabel.setOnClickListener(v -> {
                // Without a stored API password, a password dialog is shown instead. The label is
                // not requested on this tap.
                if (sharedPreferences.getString(webName+"_zasilkovnaapipassword", "").equals("")) {
                    General_Dialogs.zasilkovnaApiPasswordDialog(requireActivity(), webName);
                } else {
                    if (allPermissionsGranted()) {
                        // The label request passes all three stored zasilkovna ids plus the
                        // password, with "getPacketLabel" as the operation name.
                        Order_Details_Dialog_Aux.zasilkovnaRestApi(requireActivity(), order.get("id"), zasilkovna_id_zasilky, zasilkovna_id_zasilky_dopravce, zasilkovna_id_dopravy, "getPacketLabel", sharedPreferences.getString(webName+"_zasilkovnaapipassword", ""));
                    } else {
                        ActivityCompat.requestPermissions(
                                requireActivity(), Main_Activity.REQUIRED_PERMISSIONS_WRITE, Main_Activity.REQUEST_CODE_PERMISSIONS);
                    }
                }
            });
            zasilkovnaCreatePackage = view.findViewById(R.id.createzasilkovnapackage);
            // Asks Order_Details_Dialog_Aux to create a packet for this order id. Like the
            // downloads, it first needs the write permissions.
            zasilkovnaCreatePackage.setOnClickListener(v -> {
                if (allPermissionsGranted()) {
                    Order_Details_Dialog_Aux.requestSendZasilkovnaTicker(requireActivity(), webName, order.get("id"));
                } else {
                    ActivityCompat.requestPermissions(
                            requireActivity(), Main_Activity.REQUIRED_PERMISSIONS_WRITE, Main_Activity.REQUEST_CODE_PERMISSIONS);
                }
            });
            trackGlsPackage = view.findViewById(R.id.trackGls);
            trackGlsPackage.setOnClickListener(v -> {
                // The stored label id is appended directly after the fixed digits in the match
                // parameter of the tracking address.
                if (!gls_label_id.equals("")) {
                    //Otevriti sledovani
                    String url = Uri.encode("https://gls-group.eu/CZ/cs/sledovani-zasilek?match=222262" + gls_label_id,"UTF-8");
                    Intent urlIntent = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(url)));
                    urlIntent.setAction(Intent.ACTION_VIEW);
                    startActivity(urlIntent);
                }
            });

            //Load invoice data
            downloadFakturoid.setVisibility(View.GONE);
            downloadFakturoidProform.setVisibility(View.GONE);
            downloadIdoklad.setVisibility(View.GONE);
            downloadIdokladProform.setVisibility(View.GONE);
            downloadvyfakturuj.setVisibility(View.GONE);
            downloadzasilkovnaLabel.setVisibility(View.GONE);
            zasilkovnaCreatePackage.setVisibility(View.GONE);
            trackzasilkovnapackage.setVisibility(View.GONE);
            trackGlsPackage.setVisibility(View.GONE);
            // Asynchronous. The buttons hidden just above stay hidden unless matching meta_data
            // arrives.
            getOrderInvoice();
        } else {
            // The toret section is not listed, so its title, loader and every integration card are
            // removed.
            view.findViewById(R.id.toretCat).setVisibility(View.GONE);
            view.findViewById(R.id.toret_load).setVisibility(View.GONE);
            view.findViewById(R.id.zasilkovnaCat).setVisibility(View.GONE);
            view.findViewById(R.id.idokladCat).setVisibility(View.GONE);
            view.findViewById(R.id.fakturoidCat).setVisibility(View.GONE);
            view.findViewById(R.id.vyfakturujCat).setVisibility(View.GONE);
            view.findViewById(R.id.glsCat).setVisibility(View.GONE);
        }

        //Order note
        if (Arrays.asList(visibleDetails).contains("notes")) {
            //Load order notes
            getOrderNotesJSON(view);
        } else {
            // Notes are not listed, so no notes request is made and their title, loader and list
            // are removed.
            view.findViewById(R.id.orderNotesCat).setVisibility(View.GONE);
            view.findViewById(R.id.note_load).setVisibility(View.GONE);
            view.findViewById(R.id.ordernoteslistview).setVisibility(View.GONE);
        }


        Button deleteOrder = view.findViewById(R.id.deleteorder);
        // Deletion asks for confirmation first. Only the positive button starts the progress
        // dialog and the DELETE request.
        deleteOrder.setOnClickListener(v -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
            builder.setTitle(R.string.delete);
            builder.setMessage(R.string.deleteconfirm);
            builder.setIcon(R.drawable.warning_24px);

            builder.setNegativeButton(requireActivity().getString(R.string.back), (dialog, which) -> dialog.dismiss());

            builder.setPositiveButton(requireActivity().getString(R.string.proced), (dialog, which) -> {
                // The progress dialog is stored in the field before the request starts, so both
                // callbacks can update and dismiss it.
                progressDialog = General_Dialogs.initProgressDialog(requireActivity().getString(R.string.pleasewait), requireActivity().getString(R.string.deletetingorder), requireActivity());
                deleteItemFromEshop(Webs_Aux.getWeb(webName), order.get("id"));
            });
            builder.show();
        });

        return view;
    }


    /**
     * Draws the view into an ARGB_8888 bitmap at its current width and height. The view must be
     * laid out, because createBitmap throws for a zero size.
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Inserts the bitmap into the shared image store and shares its content Uri, with the store's
     * admin edit link for this order as text. When insertImage returns null, nothing is shared and
     * no message is shown.
     */
    private void share(Bitmap bitmap) {
        String webLink = weburl + "/wp-admin/post.php?post="+order.get("id")+"&action=edit";
        String bitmapPath = MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(), bitmap, "Toret", "Woo order");
        if (bitmapPath != null) {
            Uri bitmapUri = Uri.parse(bitmapPath);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, webLink);
            intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            requireActivity().startActivity(Intent.createChooser(intent, "Share order"));
        }
    }

    /**
     * From API 29 it writes a PNG through a MediaStore record under Pictures/folderName. Older
     * versions write fileName.png into the public Pictures folder and ask the media scanner to
     * index it. The stream is closed in finally even when writing fails, and any IOException goes
     * to the caller.
     */
    private Uri saveImage(
            Context context,
            Bitmap bitmap,
            @NonNull String folderName,
            @NonNull String fileName) throws IOException {

        OutputStream fos = null;
        Uri imageUri = null;
        File image = null;

        try {
            // RELATIVE_PATH exists only from API 29, which is why the MediaStore path is limited
            // to that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName);

                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A null Uri means the record was not created, so there is no stream to write to.
                if (imageUri == null)
                    throw new IOException("Failed to create new MediaStore record.");
                fos = resolver.openOutputStream(imageUri);
            } else {
                File imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + folderName);

                // Creates only the folderName directory inside Pictures, when it is missing.
                if (!imagesDir.exists())
                    imagesDir.mkdir();

                image = new File(imagesDir, fileName + ".png");
                fos = new FileOutputStream(image);
            }

            // PNG is lossless, so the quality value 100 has no effect. A false return from
            // compress is turned into an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("Failed to save bitmap.");
            }

            fos.flush();
        } finally {
            if (fos != null) {
                fos.close();
            }
        }

        // Only the legacy branch sets image, so only files written directly are scanned and
        // returned as file Uris. The MediaStore branch returns the Uri from insert.
        if (image != null) {
            MediaScannerConnection.scanFile(context, new String[]{image.toString()}, null, null);
            imageUri = Uri.fromFile(image);
        }
        return imageUri;
    }

    /**
     * Shares a picture of the root view at its current size, together with the admin link.
     */
    private void shareOrderLink() {
        share(screenShot(view));
    }

    //Nastaveni textview a akce pro upravu
    private void setTextView(int id, int idcat, String property, boolean notree, int inputType) {
        TextView textView = view.findViewById(id);
        setTextViewSingle(textView, property, null, view.findViewById(idcat));
        RelativeLayout propertycat = view.findViewById(idcat);
        propertycat.setOnClickListener(v -> {
            showEditTextPropertyDialog(requireActivity(), webName, order.get("id"), textView, notree, inputType);
        });
    }

    //Otevrit okno pro upravu textoveho kitronu
    private void showEditTextPropertyDialog(Context ctx, String webName, String productID, TextView yourtextview, boolean tree, int intput) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setIcon(R.drawable.create_24px);
        // This local view shadows the fragment's view field inside this method.
        View view = View.inflate(ctx, R.layout.dialog_edit_text, null);
        builder.setView(view);
        String propertyString = yourtextview.getTag().toString();
        String prefix;

        // replace removes every occurrence of the prefix. Example: tag "billing_city" becomes
        // "city", and a tag without billing or shipping keeps its name with an empty prefix.
        if (yourtextview.getTag().toString().contains("billing")) {
            prefix = "billing_";
            propertyString = propertyString.replace(prefix, "");
        } else if (yourtextview.getTag().toString().contains("shipping")) {
            prefix = "shipping_";
            propertyString = propertyString.replace(prefix, "");
        } else {
            prefix = "";
        }

        builder.setTitle(this.getString(R.string.edit));

        TextView property = view.findViewById(R.id.property);
        property.setText(General_Aux.stringFromString(propertyString));

        // Not cancelable, so only the buttons close the dialog.
        builder.setCancelable(false);

        editText = view.findViewById(R.id.name1);
        String oldValue;

        if (prefix.equals("shipping_")) {
            oldValue = order.get(yourtextview.getTag().toString());
        } else {
            oldValue = order.get(propertyString);
        }
        editText.setText(oldValue);
        editText.setInputType(intput);

        // Empty values and the literal text "null" show as an empty box with the field name as
        // hint.
        if (oldValue != null && (oldValue.equals("") | oldValue.equals("null"))) {
            editText.setHint(General_Aux.stringFromString(propertyString));
            editText.setText("");
        }

        // With tree true only the back button is added, which makes the dialog read-only.
        if (!tree) {
            builder.setPositiveButton(ctx.getString(R.string.update), (dialog, which) -> {
                String newValue = editText.getText().toString();
                // Unchanged text sends no request and only shows a toast.
                if (!newValue.equals(oldValue)) {
                    progressDialog = General_Dialogs.initProgressDialog(this.getString(R.string.proeprtyupdate), this.getString(R.string.updatingwait), requireActivity());
                    // The full tag, prefix included, goes to putOrderProperty, which decides on
                    // nesting.
                    putOrderProperty(Webs_Aux.getWeb(webName), yourtextview.getTag().toString(), newValue, productID, yourtextview);
                } else {
                    Toast.makeText(requireActivity(), this.getString(R.string.valuenotchange), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            });

        }

        builder.setNegativeButton(ctx.getString(R.string.back), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    //Volley na PUT updeit primjedneho proepty
    public void putOrderProperty(Web web, String propertyPre, String value, String productID, TextView yourtextview) {

        //Order URL
        String url = RestApi_Order.getUpdateOrderCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), productID);

        JSONObject postObject = new JSONObject();
        String property = propertyPre;
        String outsideProp = "";

        // shipping is checked first, so a name containing both words is treated as shipping.
        if (property.contains("shipping")) {
            property = property.replace("shipping" + "_", "");
            outsideProp = "shipping";
        } else if (property.contains("billing")) {
            property = property.replace("billing" + "_", "");
            outsideProp = "billing";
        }

        try {
            postObject.put(property, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The inner object is wrapped only for billing or shipping fields. Otherwise the flat
        // object is sent as is.
        JSONObject postObject2 = new JSONObject();
        if (!outsideProp.equals("")) {
            try {
                postObject2.put(outsideProp, postObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            postObject = postObject2;
        }

        // A copy of the stripped name that the lambda can capture, because property is reassigned
        // above.
        String finalProperty = property;
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.PUT, url, postObject,
                response -> {
                    //recovery json array from server reponse
                    JSONObject itemDataObject = response;
                    JSONArray dataArray = new JSONArray();
                    dataArray.put(itemDataObject);

                    //Load order data to DB
                    Orders_ProcessData.orderJsonToDb(dataArray, webName, Database_SQLite_Aux.getCorrectDbTableName(webName, "orders"), false);

                    //Reload order from DB
                    Database_SQLite db = Database_SQLite.getInstance(General_Context.getAppContext());
                    // Reloading from the DB replaces the map, so setTextViewSingle below and every
                    // later read see the stored value.
                    order = db.getDbRow(productID, Database_SQLite_Aux.getCorrectDbTableName(webName, "orders"));

                    //Refresh on dismiss
                    refreshOnDismiss = true;
                    // Shipping fields are read under their prefixed key and the rest under the
                    // stripped name, matching how the rows were first filled.
                    if (propertyPre.contains("shipping")) {
                        setTextViewSingle(yourtextview, propertyPre, null, null);
                    } else {
                        setTextViewSingle(yourtextview, finalProperty, null, null);
                    }

                    General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, getString(R.string.propertyupdatefailed), getString(R.string.propertyupdated), progressDialog, requireActivity());
                    General_Dialogs.dismissDialogDelay(progressDialog);
                    // Lets closeFragment know the current tab's list is out of date.
                    somethingHasChanged = true;
                }, error -> {
            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, getString(R.string.propertyupdatefailed), getString(R.string.propertyupdated), progressDialog, requireActivity());
            General_Dialogs.dismissDialogDelay(progressDialog);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };


        // Property updates use the product-details retry policy, like the customer download and
        // the delete.
        objectRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());

        // Add the request to the RequestQueue.
        General_Context.getInstance().addToRequestQueue(objectRequest, "ORDERSDETAILS");

    }

    //Customer Download
    private void downloadCustomer() {
        Web web = Webs_Aux.getWeb(webName);

        if (General_Connection.isNetworkDisconnected(requireActivity())) {
            General_Dialogs.noInternerDialog(requireActivity());
        } else {
            progressDialog = General_Dialogs.initProgressDialog(getString(R.string.pleasewait), getString(R.string.downlaodingcustomer), requireActivity());

            //Customer URL
            String urlProduct = RestApi_Customers.getCustomerCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), order.get("customer_id"));

            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, urlProduct, null,
                    response -> {
                        // The progress dialog closes as soon as the response arrives. Saving and
                        // opening the customer continue in saveCustomer.
                        progressDialog.dismiss();
                        // Process the JSON
                        //recovery json array from server reponse
                        JSONArray dataArray = new JSONArray();
                        dataArray.put(response);
                        // The response object is wrapped in an array because
                        // Tabs_ProcessData.itemJsonToDb takes a JSONArray.
                        saveCustomer(dataArray, order.get("customer_id"));

                    }, e -> {
                // On failure the progress dialog is switched to the error state and then
                // dismissed.
                General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, getString(R.string.failedtodownlaodproduct), null, progressDialog, requireActivity());
                progressDialog.dismiss();
            }
            )

            {
                @Override
                public Map<String, String> getHeaders() {
                    return General_Connection.getVolleyHeaders(Webs_Aux.getWeb(webName));
                }
            };

            objectRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());

            // Add the request to the RequestQueue.
            General_Context.getInstance().addToRequestQueue(objectRequest, "ORDERSDETAILS");
        }
    }

    //Save customer
    void saveCustomer(JSONArray response, String customerid) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Tabs_ProcessData.itemJsonToDb(response, Database_SQLite_Aux.getCorrectDbTableName(webName, "customers"), webName, "customers", false);
            uiHandler.post(() -> {
                if (isAdded()) {
                    showCustomerDetailsDialog(customerid);
                }
            });
        }).start();
    }

    /**
     * Opens Tabs_Details_Dialog only when the customer row exists and is not empty. Otherwise
     * nothing happens.
     */
    private void showCustomerDetailsDialog(String customerid) {
        Database_SQLite db = Database_SQLite.getInstance(General_Context.getAppContext());
        HashMap<String, String> map = null;

        if (db.isDbRowExists(customerid, Database_SQLite_Aux.getCorrectDbTableName(webName, "customers"))) {
            map = db.getDbRow(customerid, Database_SQLite_Aux.getCorrectDbTableName(webName, "customers"));
        }
        if (map != null && map.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("hashmap", map);
            bundle.putString("webname", webName);
            bundle.putString("fragmentTag", "customers");
            Tabs_Details_Dialog customers_details_dialog = Tabs_Details_Dialog.newInstance(bundle);
            customers_details_dialog.show(requireActivity().getSupportFragmentManager(), "CUSTOMERS_DETAILS_DIALOG");
        }
    }

    //Nastaveni textview na zaklade oggbjedanvky
    void setTextViewSinglePrice(TextView textView, String property, RelativeLayout relativeLayout) {
        String valueFromOrder = order.get(property);
        double value = 0.0;

        if (valueFromOrder != null) {

            if (!property.equals("total")) {
                if (property.equals("total_tax") & (valueFromOrder.equals("") | valueFromOrder.equals("0.0") | valueFromOrder.equals("0.00"))) {
                    relativeLayout.setVisibility(View.GONE);
                } else if (property.equals("shipping_total") & valueFromOrder.equals("0.0") | valueFromOrder.equals("0.00")) {
                    relativeLayout.setVisibility(View.GONE);
                } else if (valueFromOrder.equals("")) {
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    value = Double.parseDouble(valueFromOrder);
                }
            } else {
                // Example: "123.4" parses to 123.4 and is passed on as "123.4" for currency
                // formatting.
                if (!valueFromOrder.equals("")) {
                    value = Double.parseDouble(valueFromOrder);
                }
            }


        }
        textView.setText(General_Aux.getValueWithCurrency(order.get("currency"), String.valueOf(value), order.get("currency_symbol"), decimalFormat));
    }

    /**
     * Filled from the _hideemptyorderdetails setting in onCreateView, before any row is written.
     */
    boolean hideEmptyRows = false;

    /**
     * Writes one order value into textView, and a missing key leaves the view untouched. An empty
     * value shows the "not set" text and, with hideEmptyRows, hides card and hider. Dates are
     * converted to local time. Known statuses are shown with dashes removed, and unknown ones as
     * they are.
     */
    void setTextViewSingle(TextView textView, String property, MaterialCardView card, RelativeLayout hider) {
        String valueFromOrder = order.get(property);
        if (valueFromOrder != null) {
            if (!valueFromOrder.equals("")) {
                // An unpaid order holds the text "null" as date_paid. The date view is hidden and,
                // with hideEmptyRows, its row as well.
                if (property.equals("date_paid") & valueFromOrder.equals("null")) {
                    textView.setVisibility(View.GONE);
                    if (hideEmptyRows) {
                        hider.setVisibility(View.GONE);
                    }
                } else if (property.equals("date_created")) {
                    // date_created is parsed without the 'T' separator and date_paid with it,
                    // which shows the two come in different formats.
                    textView.setText(General_Time.getLocalDateTimeMod(valueFromOrder, "yyyy-MM-dd HH:mm:ss", 3, 3));
                } else if (property.equals("date_paid")) {
                    textView.setText(General_Time.getLocalDateTimeMod(valueFromOrder, "yyyy-MM-dd'T'HH:mm:ss", 3, 3));
                } else if (property.equals("status")) {
                    // A status is matched both as given and with dashes removed, so "on-hold" is
                    // also looked up as "onhold".
                    if (Order_Details.defaultStates.contains(valueFromOrder) || Order_Details.defaultStates.contains(valueFromOrder.replace("-", ""))) {
                        textView.setText(General_Aux.stringFromString(valueFromOrder.replace("-", "")));
                    } else {
                        textView.setText(valueFromOrder);
                    }
                } else {
                    textView.setText(valueFromOrder);
                }
            } else {
                textView.setText(R.string.notset);
                if (card != null && hideEmptyRows) {
                    card.setVisibility(View.GONE);
                }
                if ( hider != null && hideEmptyRows) {
                    hider.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Joins two order values as prefix, first, space, second, with "#" as prefix for customer_id.
     * A customer id of "0" or "null" shows the guest label. When either value is empty or missing
     * the view is hidden. Example: id 42 with an email gives "#42", a space, then the email.
     */
    void setTextViewCouple(TextView textView, String first, String second) {
        String f = order.get(first);
        String s = order.get(second);
        String prefix = "";
        if (f == null) f = "";
        if (s == null) s = "";
        if (first.equals("customer_id")) {
            prefix = "#";
        }
        if (first.equals("customer_id") & (f.equals("null") | f.equals("0"))) {
            textView.setText(this.getString(R.string.guest));
        } else {
            if (!f.equals("") & !s.equals("")) {
                textView.setText(String.format("%s%s %s", prefix, f, s));
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    //Zasilkovna
    void getOrderInvoice() {
        Web web = Webs_Aux.getWeb(order.get("webname"));
        // weburl is taken again from the order's own webname, the same web that onCreateView used.
        weburl = web.getWeburl();
        String urlOrder = RestApi_Universal.getSingleItemCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), order.get("id"), "orders");
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, urlOrder, null,
                response -> {
                    try {
                        JSONArray metaData = response.getJSONArray("meta_data");
                        boolean hasinvoice = false;

                        // Flags build up across entries and the button rules run again after each
                        // one, so visibility settles after the last entry whatever order the keys
                        // come in.
                        for (int i = 0; i < metaData.length(); i++) {
                            boolean hid = false;

                            //Zasilkovna od Zasilkovna
                            if (metaData.getJSONObject(i).get("key").equals("zasilkovna_id_dopravy")) {
                                zasilkovna_id_dopravy = metaData.getJSONObject(i).get("value").toString();
                                zasilkovnaCreatePackage.setVisibility(View.VISIBLE);
                                zasilkovnaHeader.setVisibility(View.VISIBLE);
                                zasilkovnaCat.setVisibility(View.VISIBLE);
                                zasilkovna = true;
                            } else if (metaData.getJSONObject(i).get("key").equals("zasilkovna_id_zasilky")) {
                                zasilkovna_id_zasilky = metaData.getJSONObject(i).get("value").toString();
                                zasilkovnaCreatePackage.setVisibility(View.GONE);
                                hid = true;
                                downloadzasilkovnaLabel.setVisibility(View.VISIBLE);
                                trackzasilkovnapackage.setVisibility(View.VISIBLE);
                                zasilkovnaCat.setVisibility(View.VISIBLE);
                                zasilkovnaHeader.setVisibility(View.VISIBLE);
                                zasilkovna = true;
                            } else if (metaData.getJSONObject(i).get("key").equals("zasilkovna_id_zasilky_dopravce")) {
                                zasilkovna_id_zasilky_dopravce = metaData.getJSONObject(i).get("value").toString();
                                zasilkovnaCreatePackage.setVisibility(View.VISIBLE);
                                zasilkovnaHeader.setVisibility(View.VISIBLE);
                                zasilkovnaCat.setVisibility(View.VISIBLE);
                                zasilkovna = true;
                            }

                            // hid is reset for each entry, so it hides the create button only
                            // right after the zasilkovna_id_zasilky entry.
                            if (hid) {
                                zasilkovnaCreatePackage.setVisibility(View.GONE);
                            }

                            //Gls label
                            if (metaData.getJSONObject(i).get("key").equals("gls_label_id") & !metaData.getJSONObject(i).get("value").toString().equals("")) {
                                gls_label_id = metaData.getJSONObject(i).get("value").toString();
                                gls = true;
                                trackGlsPackage.setVisibility(View.VISIBLE);
                                glsCat.setVisibility(View.VISIBLE);
                            }
                            //Hash ke stazeni Fakturoid
                            if (metaData.getJSONObject(i).get("key").equals("fakturoid_hash") & !metaData.getJSONObject(i).get("value").toString().equals("")) {
                                fakturoidHas = metaData.getJSONObject(i).get("value").toString();
                            }
                            //Test jestli je to Fakturoid forma
                            if (metaData.getJSONObject(i).get("key").equals("fakturoid_is_proforma")) {
                                if (metaData.getJSONObject(i).get("value").toString().equals("yes")) {
                                    fakturoidProform = true;
                                    fakturoid = false;
                                    fakturoidHeader.setVisibility(View.VISIBLE);
                                    fakturoidCat.setVisibility(View.VISIBLE);
                                } else if (metaData.getJSONObject(i).get("value").toString().equals("no")) {
                                    fakturoidProform = false;
                                    fakturoid = true;
                                    fakturoidHeader.setVisibility(View.VISIBLE);
                                    fakturoidCat.setVisibility(View.VISIBLE);
                                }
                            }

                            if (fakturoidProform & fakturoidHas != null) {
                                downloadFakturoidProform.setVisibility(View.VISIBLE);
                            } else if (fakturoid & fakturoidHas != null) {
                                downloadFakturoid.setVisibility(View.VISIBLE);
                            }

                            //Download IDokad
                            //Hash ke stazeni iDoklad
                            if (metaData.getJSONObject(i).get("key").equals("idoklad_hash") & !metaData.getJSONObject(i).get("value").toString().equals("")) {
                                idokladHas = metaData.getJSONObject(i).get("value").toString();
                            }
                            //Test jestli je to iDoklad forma
                            if (metaData.getJSONObject(i).get("key").equals("idoklad_proforma_id")) {
                                idokladProform = true;
                                idokladHeader.setVisibility(View.VISIBLE);
                                idokladCat.setVisibility(View.VISIBLE);
                            }
                            if (metaData.getJSONObject(i).get("key").equals("idoklad_invoice_id")) {
                                idoklad = true;
                                idokladHeader.setVisibility(View.VISIBLE);
                                idokladCat.setVisibility(View.VISIBLE);
                                downloadIdoklad.setVisibility(View.VISIBLE);
                            }

                            if (idoklad) {
                                downloadIdokladProform.setVisibility(View.GONE);
                            } else if (idokladProform) {
                                downloadIdokladProform.setVisibility(View.VISIBLE);
                            }

                            //Vyfakturuj
                            if (metaData.getJSONObject(i).get("key").equals("vyfakturuj_invoice_url") & !metaData.getJSONObject(i).get("value").toString().equals("")) {
                                vyfakturujHas = metaData.getJSONObject(i).get("value").toString();
                                vyfakturujHeader.setVisibility(View.VISIBLE);
                                hasinvoice = true;
                                downloadvyfakturuj.setVisibility(View.VISIBLE);
                                vyfakturujCat.setVisibility(View.VISIBLE);
                            }
                        }


                        // The scan is done, so the loader and the empty label go away before the
                        // section's final visibility is chosen.
                        loadingtoretbar.setVisibility(View.GONE);
                        emptytoret.setVisibility(View.GONE);

                        if (!idoklad & !idokladProform & !fakturoid & !fakturoidProform & !hasinvoice & !zasilkovna & !gls) {
                            hideToretCat();
                        } else {
                            toretCat.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException ignored) {
                    }
                }, error -> {
            hideToretCat();
        });
        // Tagged so that onStop cancels it together with the other detail requests.
        General_Context.getInstance().addToRequestQueue(stringRequest, "ORDERSDETAILS");
    }

    void hideToretCat() {
        loadingtoretbar.setVisibility(View.GONE);
        emptytoret.setVisibility(View.GONE);
        toretCat.setVisibility(View.GONE);
    }

    //Notes
    void getOrderNotesJSON(View v) {
        orderNotesListView = v.findViewById(R.id.ordernoteslistview);
        Web web = Webs_Aux.getWeb(order.get("webname"));

        if (web != null) {
            String pageUrl = RestApi_Order_Notes.getOrderNotesCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), order.get("id"));
            JsonArrayRequest arrayRequest = new JsonArrayRequest(pageUrl,
                    response -> {
                        try {

                            ArrayList<HashMap<String, String>> items = new ArrayList<>();

                            for (int i = 0; i < response.length(); i++) {

                                //Item
                                HashMap<String, String> item = new HashMap<>();
                                item.put("author", response.getJSONObject(i).get("author").toString());
                                item.put("date_created", response.getJSONObject(i).get("date_created").toString());
                                item.put("note", response.getJSONObject(i).get("note").toString());
                                item.put("customer_note", response.getJSONObject(i).get("customer_note").toString());
                                items.add(item);
                            }

                            if (items.size() == 0) {
                                hideOrderNotesCat();
                            } else {

                                // The response can arrive after the dialog is gone, and
                                // requireActivity would then throw.
                                if (isAdded()) {
                                    //RecyclerView
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
                                    orderNotesListView.setLayoutManager(mLayoutManager);

                                    Order_Details_Dialog_Notes_Adapter mAdapter = new Order_Details_Dialog_Notes_Adapter(requireActivity(), items, null);
                                    orderNotesListView.setAdapter(mAdapter);

                                    loadingordersbar.setVisibility(View.GONE);
                                    emptyordernotes.setVisibility(View.GONE);

                                    orderNotesCat.setVisibility(View.VISIBLE);
                                    orderNotesListView.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            hideOrderNotesCat();
                        }
                    },
                    error -> {
                        hideOrderNotesCat();
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    return General_Connection.getVolleyHeaders(Webs_Aux.getWeb(webName));
                }
            };

            arrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyOrderDetails());

            // Add the request to the RequestQueue.
            General_Context.getInstance().addToRequestQueue(arrayRequest, "ORDERSDETAILS");
        }
    }

    /**
     * Hides the whole notes block: title, list, loader and empty label.
     */
    void hideOrderNotesCat() {
        orderNotesCat.setVisibility(View.GONE);
        orderNotesListView.setVisibility(View.GONE);
        loadingordersbar.setVisibility(View.GONE);
        emptyordernotes.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Opens the store's admin edit page for this order in a browser. Any failure to start an
     * activity, such as no app for the link, is swallowed.
     */
    void openOrderOnline() {
        String url = Uri.encode(weburl + "/wp-admin/post.php?post="+order.get("id")+"&action=edit","UTF-8");
        Intent urlIntent = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(url)));
        urlIntent.setAction(Intent.ACTION_VIEW);
        try {
            startActivity(urlIntent);
        } catch (Exception ignored) {
        }
    }

    //Full smart screen dialog
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    //Only if order detail dael is invoked from tabs
    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!fromAllOrders & refreshOnDismiss ) {
            Tabs_Fragments_Activity.updateAdapterInTab();
        }
    }

    //Check permissions
    private boolean allPermissionsGranted() {
        for (String permission : Main_Activity.REQUIRED_PERMISSIONS_WRITE) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the shared request code is handled. The result is checked again with
     * allPermissionsGranted rather than read from grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If the write permissions are still refused after the permission request, the hosting
        // activity is closed, not just this dialog.
        if (requestCode == Main_Activity.REQUEST_CODE_PERMISSIONS && !allPermissionsGranted()) {
            Toast.makeText(requireActivity(), R.string.permisionnotgranted, Toast.LENGTH_SHORT).show();
            requireActivity().finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        General_Context.getInstance().cancelPendingRequests("ORDERSDETAILS");
    }


    /**
     * varTotal is the number of variation requests started, and varCounter counts finished ones,
     * whether they succeed or fail. resetOrderItemAdapter hides the items loader only when the two
     * are equal.
     */
    int varCounter = 0;
    int varTotal = 0;
    /**
     * Filled while items are parsed in onCreateView with ids missing from the local products
     * table.
     */
    ArrayList<String> varids = new ArrayList<>();
    ArrayList<String> ids = new ArrayList<>();

    /**
     * Fetches missing products: all parents in one request with comma-joined ids, and each
     * variation in its own request. Every response is saved and the item adapter rebuilt. With
     * nothing missing the adapter is built at once. Example: ids [5, 9] and varids [31] start two
     * requests and set varTotal to 1.
     */
    void getProductsFromOrder() {
        String productsIDs = order.get("item_product_id");
        String variationIds = order.get("item_variation_id");

        if (productsIDs != null || variationIds != null) {

           Web web = Webs_Aux.getWeb(order.get("webname"));

            if (web != null) {
                varTotal = varids.size();
                varCounter = 0;
                // Nothing needs fetching, so the list is shown from local data straight away.
                if (ids.size() == 0 && varids.size() == 0) {
                    resetOrderItemAdapter();
                } else {

                    //Nejak produkty
                    if (ids.size() != 0) {
                        // Parent ids are joined with commas into a single products-from-order
                        // request.
                        String urlProductsFromOrder = RestApi_Products.getUrlProductsFromOrder(web.getWeburl(), web.getWebck(), web.getWebcs(), TextUtils.join(",", ids));

                        JsonArrayRequest arrayRequest = new JsonArrayRequest(urlProductsFromOrder,
                                this::saveProductsFromOrderToDb, error -> {
                            resetOrderItemAdapter();
                        }) {
                            @Override
                            public Map<String, String> getHeaders() {

                                return General_Connection.getVolleyHeaders(web);
                            }
                        };

                        arrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyOrderDetails());

                        // Add the request to the RequestQueue.
                        General_Context.getInstance().addToRequestQueue(arrayRequest, "ORDERSDETAILS");
                    }

                    //Nejake variantu
                    if (varids.size() != 0) {
                        for (String varid : varids) {

                            String urlProductSIngle = RestApi_Products.getUrlProduct(web.getWeburl(), web.getWebck(), web.getWebcs(), varid);

                            JsonObjectRequest variationRequest = new JsonObjectRequest(Request.Method.GET, urlProductSIngle, null,
                                    response -> {
                                        // A variation is counted when its response arrives, before
                                        // the background save runs. The rebuild after saving then
                                        // compares the counter with varTotal.
                                        varCounter++;
                                        JSONArray array = new JSONArray();
                                        array.put(response);
                                        saveProductsFromOrderToDb(array);
                                    }, error -> {
                                // A failed variation still counts as finished, so the loader can
                                // be hidden once all requests are done.
                                varCounter++;
                                resetOrderItemAdapter();

                            }) {
                                @Override
                                public Map<String, String> getHeaders() {
                                    return General_Connection.getVolleyHeaders(web);
                                }
                            };

                            variationRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyOrderDetails());

                            // Add the request to the RequestQueue.
                            General_Context.getInstance().addToRequestQueue(variationRequest, "ORDERSDETAILS");

                        }

                    }
                }
            }
        }
    }

    //Save product
    void saveProductsFromOrderToDb(JSONArray response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Tabs_ProcessData.itemJsonToDb(response, Database_SQLite_Aux.getCorrectDbTableName(webName, "products"), webName, "products", false);
            uiHandler.post(this::resetOrderItemAdapter);
        }).start();
    }

    /**
     * Opens product or variation details for a tapped row. Shipping rows and rows with an empty
     * product id do nothing. A variation id other than "0" switches the lookup to the variation
     * row, and a dialog opens only if that row exists locally. The product id goes as parentID,
     * and the same map also goes as hashmapparent.
     */
    Order_Details_Dialog_Items_Adapter.RecyclerViewClickListener orderItemsAdapterListener = (view, position) -> {
        Database_SQLite db = Database_SQLite.getInstance(General_Context.getAppContext());
        String itemId;
        HashMap<String, String> itemss = null;
        boolean variation = false;

        itemId = items.get(position).get("itemid");

        if (!items.get(position).get("itemtype").equals("shipping")) {
            if (!items.get(position).get("itemid").equals("")) {
                if (!items.get(position).get("itemvarid").equals("0")) {
                    variation = true;
                    itemId = items.get(position).get("itemvarid");
                }

                if (db.isDbRowExists(itemId, Database_SQLite_Aux.getCorrectDbTableName(webName, "products"))) {
                    itemss = db.getDbRow(itemId, Database_SQLite_Aux.getCorrectDbTableName(webName, "products"));
                }
                if (itemss != null && itemss.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hashmap", itemss);
                    bundle.putString("webname", webName);
                    bundle.putString("fragmentTag", "products");
                    bundle.putSerializable("hashmapparent", itemss);
                    bundle.putString("parentID", items.get(position).get("itemid"));

                    if (variation) {
                        if (isAdded()) {
                            Product_Variation_Details_Dialog product_variation_details_dialog = Product_Variation_Details_Dialog.newInstance(bundle);
                            product_variation_details_dialog.show(requireActivity().getSupportFragmentManager(), "PRODUCT_VARIATION_DETAILS_DIALOG");
                        }

                    } else {
                        if (isAdded()) {
                            Product_Details_Dialog products_details_dialog = Product_Details_Dialog.newInstance(bundle);
                            products_details_dialog.show(requireActivity().getSupportFragmentManager(), "PRODUCTS_DETAILS_DIALOG");
                        }

                    }

                }
            }
        }
    };


    /**
     * Rebuilds the items adapter after each fetch, so the rows pick up newly stored product data.
     * Once varCounter equals varTotal it also hides the items loader. isAdded guards it, since
     * callbacks can arrive after the dialog is gone.
     */
    void resetOrderItemAdapter() {
        if (isAdded()) {
            Order_Details_Dialog_Items_Adapter mAdapter = new Order_Details_Dialog_Items_Adapter(requireActivity(), items, orderItemsAdapterListener, webName);
            orderItemsListView.setAdapter(mAdapter);

            if (varCounter == varTotal) {
                Order_Details_Dialog_Items_Adapter mAdapter2 = new Order_Details_Dialog_Items_Adapter(requireActivity(), items, orderItemsAdapterListener, webName);
                orderItemsListView.setAdapter(mAdapter2);
                view.findViewById(R.id.loadingorderitems).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the fee adapter from fees, guarded by isAdded like the items adapter.
     */
    void resetOrderFeesAdapter() {
        if (isAdded()) {
            Order_Details_Dialog_Fees_Adapter mAdapterV = new Order_Details_Dialog_Fees_Adapter(requireActivity(), fees, webName);
            orderFeesListView.setAdapter(mAdapterV);
        }
    }

    /**
     * Refreshes the list that opened this dialog, then dismisses it. From tabs, and only after a
     * change, the fragment at the ViewPager's current index in the activity's fragment list is
     * refreshed. That requires a Tabs_Fragments_Activity host with its fragments listed in tab
     * order. From all orders, the activity is refreshed whenever it is attached.
     */
    void closeFragment() {
        if (!fromAllOrders) {
            if (somethingHasChanged) {
                Tabs_Fragments_Activity mainActivity = (Tabs_Fragments_Activity) requireActivity();
                int clickedTab = mainActivity.viewPager.getCurrentItem();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                List<Fragment> fragmentList = fm.getFragments();
                Fragment fragment = fragmentList.get(clickedTab);
                ((Tabs_Fragment)fragment).updateItemsAdapter(false, false, true, false, null);
            }
        } else {
            if (allOrders_activity != null) {
                allOrders_activity.updateItemsAdapter(false, true, false);
            }
        }

        // Dismisses by looking up the tag "ORDERS_DETAILS_DIALOG", so the dialog must have been
        // shown with that tag for it to close here.
        Fragment orderDetailsFramgent = requireActivity().getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
        if (orderDetailsFramgent != null) {
            ((Order_Details_Dialog) orderDetailsFramgent).dismiss();
        }
    }

    /**
     * Sends a DELETE for the order. On success it removes the row from the local orders table,
     * shows the deleted state, and closes through closeFragment, which refreshes the source list.
     * On failure it shows the error state and the dialog stays open.
     */
    public void deleteItemFromEshop(Web web, String itemID) {

        //Order URL
        String url = RestApi_Order.deleteOrderCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), itemID);

        JSONObject postObject = new JSONObject();

        try {
            // The body repeats the order id that the URL already carries, and it is sent as JSON.
            postObject.put("id", itemID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.DELETE, url, postObject,
                response -> {
                    Database_SQLite db = Database_SQLite.getInstance(requireActivity());
                    db.deleteDbRow(General_Context.getInstance().sqLiteDatabase(), itemID, Database_SQLite_Aux.getCorrectDbTableName(webName, "orders"));

                    General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, requireActivity().getString(R.string.orderdeleted), requireActivity().getString(R.string.orderdeleted), progressDialog, requireActivity());
                    General_Dialogs.dismissDialogDelay(progressDialog);
                    // Set before closeFragment runs, so a dialog opened from tabs refreshes the
                    // current tab's list.
                    somethingHasChanged = true;
                    closeFragment();
                }, error -> {
            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, requireActivity().getString(R.string.deletefailed), requireActivity().getString(R.string.deletefailed), progressDialog, requireActivity());
            General_Dialogs.dismissDialogDelay(progressDialog);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };


        objectRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());

        // Add the request to the RequestQueue.
        General_Context.getInstance().addToRequestQueue(objectRequest, "ORDERSDETAILS");

    }
}
