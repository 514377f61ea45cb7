/*
 * Shows one coupon of a store in a details view, fills each field from a map of string values, and
 * lets the user edit, bulk-select or delete the coupon through dialogs that send REST requests via
 * Volley. setCouponDetailsDialog stores the view, toolbar, context, map and store name, then
 * setDialog binds every field and click handler. The edit dialogs end in putProductProperty or
 * putProductPropertyArray, whose success callbacks write the server's reply into SQLite, reload
 * the coupon map from that row and redraw the changed field. Product and category choosers first
 * download every page of the catalogue at once, counting replies in shared fields before a
 * multi-choice dialog opens. closeFragment dismisses the hosting dialogs and refreshes the open
 * tab's list after a save or delete.
 */
package com.dorsavio.coupons;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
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
import com.dorsavio.orders.Order_Details_Dialog;
import com.dorsavio.products.Product_Details_Dialog;
import com.dorsavio.restapi.RestApi_Coupons;
import com.dorsavio.restapi.RestApi_Products;
import com.dorsavio.ui.Tabs_Details_Dialog;
import com.dorsavio.ui.Tabs_Fragment;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.ui.Tabs_ProcessData;
import com.dorsavio.webs.Webs_Aux;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controller object, not a View: it holds the state of one coupon screen, shared by its dialogs
 * and asynchronous callbacks. List-valued coupon properties sit in the map as one string with "%%"
 * between entries, which is why several methods split or replace on "%%".
 */
public class Coupon_Details_Dialog {
    Toolbar toolbar;
    /**
     * Current coupon row as key to string value. It is replaced by a fresh database read after
     * each successful PUT, so later dialogs and click handlers compare against and show the values
     * the server saved.
     */
    HashMap<String, String> coupon;
    Context context;
    View view;
    Database_SQLite dbHelper = Database_SQLite.getInstance(General_Context.getAppContext());
    String webName;
    /**
     * Count of product or category pages received in the current download; reset by
     * iteratePerPages and used as the storage key for each reply in allProducts.
     */
    int page_counter = 0;
    /**
     * Pages expected in the current download; the selection dialog opens when page_counter reaches
     * this number.
     */
    int max_product_pages = 1;
    /**
     * Downloaded pages keyed "1", "2", ... in arrival order, not by page number. It is not cleared
     * between downloads; a new download overwrites the keys it needs and showSelectProductsDialog
     * reads only keys up to max_product_pages.
     */
    JSONObject allProducts = new JSONObject();
    private EditText editText;
    /**
     * One progress dialog field shared by every request. Callbacks read the field when they run,
     * so they update whichever dialog was opened last.
     */
    private ProgressDialog progressDialog;
    /**
     * Working list of the email restrictions dialog; the adapter is built on this same list, so
     * adds and removals show after notifyDataSetChanged.
     */
    private ArrayList<String> emails;
    /**
     * Option picked in the single-choice dialog; reset to "" each time that dialog opens.
     */
    private String propertyForChange;
    /**
     * Set only after a successful single-property update or a deletion; closeFragment reads it to
     * decide whether to refresh the tab list.
     */
    private boolean somethingHasChanged = false;
    /**
     * Null when the screen is hosted by a Tabs_Fragments_Activity; then context must be that
     * activity, because the date picker and closeFragment cast it.
     */
    AllOrders_Activity allOrders_activity = null;
    Coupon_Details_Dialog_Emails_Adapter coupon_details_dialog_emails_adapter;
    /**
     * Kept so that a change of discount type can redraw the amount with "%" or with currency.
     */
    TextView amountTextView;

    /**
     * Store-specific number format, read once in setDialog and used for every amount shown.
     */
    String decimals;
    char thousand;
    char separator;
    DecimalFormat decimalFormat;

    /**
     * Entry point; it must run before any other method, since setDialog and every handler read the
     * fields set here. The view must already hold the coupon layout, as all fields are found in it
     * by id.
     */
    public void setCouponDetailsDialog(View view, Toolbar toolbar, Context context, HashMap<String, String> coupon, String webName, AllOrders_Activity allOrders_activity) {

        this.toolbar = toolbar;
        this.coupon = coupon;
        this.context = context;
        this.view = view;
        this.webName = webName;
        this.allOrders_activity = allOrders_activity;

        setDialog();
    }

    private void setDialog() {

        // The toolbar title is the "coupon" label followed by the coupon id; the back arrow closes
        // the screen the same way as after a delete.
        toolbar.setTitle(context.getString(R.string.couponhas) + coupon.get("id"));
        toolbar.setNavigationOnClickListener(v -> closeFragment());

        amountTextView = view.findViewById(R.id.amount);

        // The store's decimals, thousand and decimal separator feed one DecimalFormat shared by
        // setTextViewSingle and getAmountWithUnits.
        decimals = General_Aux.get_decimals(webName);
        thousand = General_Aux.get_thousand(webName);
        separator = General_Aux.get_separator(webName);
        decimalFormat = General_Aux.get_number_format(decimals, separator, thousand);

        // The three raw discount types are the values sent to the server; their labels are looked
        // up under "coupon_discount_type_<value>".
        setTextViewChoice(R.id.discount_type, R.id.discount_type_cat, "discount_type", new String[]{"percent", "fixed_cart", "fixed_product"});
        // The fourth argument is readOnly; of these calls only usage_count passes true, so its
        // edit dialog shows no update button.
        setTextView(R.id.usage_limit, R.id.usage_limit_cat, "usage_limit", false, InputType.TYPE_CLASS_NUMBER, false);
        setTextView(R.id.limit_usage_to_x_items, R.id.limit_usage_to_x_items_cat, "limit_usage_to_x_items", false, InputType.TYPE_CLASS_NUMBER, false);
        setTextView(R.id.usage_limit_per_user, R.id.usage_limit_per_user_cat, "usage_limit_per_user", false, InputType.TYPE_CLASS_NUMBER, false);
        setTextView(R.id.usage_count, R.id.usage_count_cat, "usage_count", true, InputType.TYPE_CLASS_NUMBER, false);
        setTextView(R.id.amount, R.id.amount_cat, "amount", false, InputType.TYPE_CLASS_NUMBER, false);
        // Code and description pass -1 as the row id, so the text view itself takes the click
        // instead of a surrounding row.
        setTextView(R.id.code, -1, "code", false, InputType.TYPE_CLASS_TEXT, false);
        setTextView(R.id.description, -1, "description", false, InputType.TYPE_CLASS_TEXT, false);
        setTextView(R.id.minimum_amount, R.id.minimum_amount_cat, "minimum_amount", false, InputType.TYPE_CLASS_NUMBER, false);
        setTextView(R.id.maximum_amount, R.id.maximum_amount_cat, "maximum_amount", false, InputType.TYPE_CLASS_NUMBER, false);
        // Boolean properties open a switch dialog instead of a text field and show looked-up
        // labels for "true" and "false".
        setTextViewBool(R.id.individual_use, R.id.individual_use_cat, "individual_use", false);
        setTextViewBool(R.id.exclude_sale_items, R.id.exclude_sale_items_cat, "exclude_sale_items", false);

        TextView date_expires_textview = view.findViewById(R.id.date_expires);
        // Raw stored date; it is also used below to seed the date picker, which is why it is kept
        // in this variable.
        String dateInternational = coupon.get("date_expires");
        if (dateInternational != null) {
            if (dateInternational.contains("1999")) {// coupon without date
                dateInternational = context.getString(R.string.notset);
                date_expires_textview.setText(dateInternational);
            } else {
                date_expires_textview.setText(General_Time.getDateFromWc(dateInternational));
            }
        }
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(R.string.expiration_date);
        builder.setTheme(R.style.materialDatePicker);
        // The stored date is in the database form; with 'T' it parses in the store form. The
        // not-set text does not parse, so the picker then starts on today.
        builder.setSelection(General_Time.getMilisecondsFromDate(dateInternational.replace(' ', 'T')));
        MaterialDatePicker<Long> picker = builder.build();
        RelativeLayout date_expires_cat = view.findViewById(R.id.date_expires_cat);
        // The picker is shown on the fragment manager of AllOrders_Activity when one was passed,
        // otherwise on the context cast to Tabs_Fragments_Activity.
        date_expires_cat.setOnClickListener(v -> picker.show(allOrders_activity != null ? allOrders_activity.getSupportFragmentManager() : ((Tabs_Fragments_Activity) context).getSupportFragmentManager(), "MATERIAL_DATE_PICKER"));
        // The chosen day, in milliseconds, is turned into the store's date-time text and sent with
        // the text view's tag as the property name.
        picker.addOnPositiveButtonClickListener(selection -> {
            progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.proeprtyupdate), context.getString(R.string.updatingwait), context);
            putProductProperty(Webs_Aux.getWeb(webName), date_expires_textview.getTag().toString(), General_Time.getDateTimeForWC(selection), coupon.get("id"), date_expires_textview);
        });

        // The four id lists share one pattern: an empty stored value shows not set, otherwise the
        // names are fetched by id; a click opens the full chooser with the current ids, split on
        // "%%", as preselected.
        TextView product_ids_textview = view.findViewById(R.id.product_ids);
        if (coupon.get("product_ids").equals("")) {
            product_ids_textview.setText(context.getString(R.string.notset));
        } else {
            getProductsFromEshopIds(Webs_Aux.getWeb(webName), "product_ids", product_ids_textview);
        }
        RelativeLayout product_ids_cat = view.findViewById(R.id.product_ids_cat);
        // The split runs at click time, so it uses the coupon map as reloaded after the last save,
        // not the map from when the screen opened.
        product_ids_cat.setOnClickListener(v -> iteratePerPages(coupon.get("product_ids").split("%%"), "product_ids", product_ids_textview));

        TextView exp_categories_textview = view.findViewById(R.id.excluded_product_categories);
        if (coupon.get("excluded_product_categories").equals("")) {
            exp_categories_textview.setText(context.getString(R.string.notset));
        } else {
            getProductsFromEshopIds(Webs_Aux.getWeb(webName), "excluded_product_categories", exp_categories_textview);
        }
        RelativeLayout exp_categories_cat = view.findViewById(R.id.excluded_product_categories_cat);
        exp_categories_cat.setOnClickListener(v -> iteratePerPages(coupon.get("excluded_product_categories").split("%%"), "excluded_product_categories", exp_categories_textview));

        TextView exp_products_textview = view.findViewById(R.id.excluded_product_ids);
        if (coupon.get("excluded_product_ids").equals("")) {
            exp_products_textview.setText(context.getString(R.string.notset));
        } else {
            getProductsFromEshopIds(Webs_Aux.getWeb(webName), "excluded_product_ids", exp_products_textview);
        }
        RelativeLayout exp_products_cat = view.findViewById(R.id.excluded_product_ids_cat);
        exp_products_cat.setOnClickListener(v -> iteratePerPages(coupon.get("excluded_product_ids").split("%%"), "excluded_product_ids", exp_products_textview));

        TextView product_category_textview = view.findViewById(R.id.product_categories);
        if (coupon.get("product_categories").equals("")) {
            product_category_textview.setText(context.getString(R.string.notset));
        } else {
            getProductsFromEshopIds(Webs_Aux.getWeb(webName), "product_categories", product_category_textview);
        }
        RelativeLayout product_category_cat = view.findViewById(R.id.product_categories_cat);
        product_category_cat.setOnClickListener(v -> iteratePerPages(coupon.get("product_categories").split("%%"), "product_categories", product_category_textview));

        // Email restrictions are shown straight from the map, one per line after a leading
        // newline, without a server request.
        TextView email_restrictions_textview = view.findViewById(R.id.email_restrictions);
        RelativeLayout email_restrictions_cat = view.findViewById(R.id.email_restrictions_cat);
        if (coupon.get("email_restrictions").equals("")) {
            email_restrictions_textview.setText(context.getString(R.string.notset));
        } else {
            email_restrictions_textview.setText(String.format("\n%s", coupon.get("email_restrictions").replace("%%", "\n")));
        }
        email_restrictions_cat.setOnClickListener(v -> showEmailsRestrictedDialog(coupon.get("email_restrictions"), email_restrictions_textview));

        Button deleteCoupon = view.findViewById(R.id.deletecoupon);
        // Deletion needs a confirmation; only the proceed button opens the progress dialog and
        // sends the request.
        deleteCoupon.setOnClickListener(v -> {
            MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(context);
            builder1.setTitle(R.string.delete);
            builder1.setMessage(R.string.deleteconfirm);
            builder1.setIcon(R.drawable.warning_24px);
            builder1.setNegativeButton(context.getString(R.string.back), (dialog, which) -> dialog.dismiss());
            builder1.setPositiveButton(context.getString(R.string.proced), (dialog, which) -> {
                progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.deletinggcoupon), context);
                deleteItemFromEshop(Webs_Aux.getWeb(webName), coupon.get("id"));
            });
            builder1.show();
        });
    }

    /**
     * Sends a DELETE for the coupon, with its id also in the JSON body. On success the local row
     * is deleted, somethingHasChanged is set and closeFragment closes the screen and refreshes the
     * list; on failure the progress dialog shows the error and closes, and the row and screen
     * stay.
     */
    public void deleteItemFromEshop(Web web, String couponId) {

        String deleteCouponUrl = RestApi_Coupons.deleteCouponCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), couponId);

        JSONObject params = new JSONObject();
        try {
            params.put("id", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.DELETE, deleteCouponUrl, params,
                response -> {
                    // The row is removed from the store-specific coupons table, so the refreshed
                    // list no longer shows the coupon.
                    dbHelper.deleteDbRow(General_Context.getInstance().sqLiteDatabase(), couponId, Database_SQLite_Aux.getCorrectDbTableName(webName, "coupons"));
                    General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, context.getString(R.string.itemdeleted), context.getString(R.string.itemdeleted), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);
                    somethingHasChanged = true;
                    closeFragment();
                },
                error -> {
                    General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.deletefailed), context.getString(R.string.deletefailed), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);
                }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(web);
            }
        };
        // The request joins the shared Volley queue under the "COUPONSPOST" tag with the same
        // retry policy as the other coupon requests.
        postRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(postRequest, "COUPONSPOST");
    }

    /**
     * Binds a boolean property: its text shows a looked-up label, and a click on the surrounding
     * row opens the switch dialog.
     */
    private void setTextViewBool(int textViewID, int cateforyID, String requestPropertyName, boolean readOnly) {

        TextView textView = view.findViewById(textViewID);
        RelativeLayout item_cat = view.findViewById(cateforyID);
        setTextViewSingle(textView, requestPropertyName, true);
        item_cat.setOnClickListener(v -> showEditBoolPropertyDialog(context, webName, coupon.get("id"), textView, readOnly));
    }

    /**
     * Binds a text or number property. Its displayed value is never a looked-up label, and the
     * click goes to the row, or to the text view itself when cateforyID is -1.
     */
    private void setTextView(int textViewID, int cateforyID, String requestPropertyName, boolean readOnly, int inputType, boolean transformTextView) {

        TextView textView = view.findViewById(textViewID);
        setTextViewSingle(textView, requestPropertyName, false);
        if (cateforyID == -1) {
            textView.setOnClickListener(v -> showEditTextPropertyDialog(context, webName, coupon.get("id"), textView, readOnly, inputType));
        } else {
            RelativeLayout item_cat = view.findViewById(cateforyID);
            item_cat.setOnClickListener(v -> showEditTextPropertyDialog(context, webName, coupon.get("id"), textView, readOnly, inputType));
        }
    }

    /**
     * Binds a property limited to the values in arrayDATA; the row click opens a single-choice
     * dialog over them.
     */
    private void setTextViewChoice(int textViewID, int cateforyID, String requestPropertyName, String[] arrayDATA) {

        TextView textView = view.findViewById(textViewID);
        RelativeLayout item_cat = view.findViewById(cateforyID);
        setTextViewSingle(textView, requestPropertyName, true);
        item_cat.setOnClickListener(v -> showChoiceDialog(arrayDATA, textView));
    }

    /**
     * Renders one coupon property into textView. Null, blank after trimming, or the literal "null"
     * shows not set. Amount goes through getAmountWithUnits, minimum and maximum through currency
     * formatting, the date through getDateFromWc. Other values, with transformTextView true, show
     * the text looked up for "coupon_<tag>_<value>", for example "coupon_discount_type_percent";
     * if that lookup throws, the raw value is shown.
     */
    void setTextViewSingle(TextView textView, String requestPropertyName, boolean transformTextView) {

        String textViewString = coupon.get(requestPropertyName);
        if (textViewString != null) {
            textViewString = textViewString.trim();
        }
        if (textViewString != null) {
            if (textViewString.equals("") | textViewString.equals("null")) {
                textView.setText(R.string.notset);
            } else {
                if (requestPropertyName.equals("amount")) {//number
                    textView.setText(getAmountWithUnits(textViewString));
                } else if (requestPropertyName.equals("minimum_amount") | requestPropertyName.equals("maximum_amount")) {//number
                    textView.setText(General_Aux.getValueWithCurrency(Webs_Aux.getWeb(webName).getReportsCurrency(), textViewString, "", decimalFormat));
                } else if (requestPropertyName.equals("date_expires")) {//date
                    textView.setText(General_Time.getDateFromWc(textViewString));
                } else {
                    if (transformTextView) {
                        try {
                            textView.setText(General_Aux.stringFromString(("coupon_" + textView.getTag().toString() + "_" + textViewString)));
                        } catch (Exception e) {
                            textView.setText(textViewString);
                        }
                    } else {
                        textView.setText(textViewString);
                    }
                }
            }
        } else {
            textView.setText(R.string.notset);
        }
    }

    /**
     * The unit depends on the coupon's current discount_type, not on the amount. With "percent",
     * "15" is parsed to 15.0, formatted with decimalFormat and gets "%" added; for any other type
     * the text is formatted with the store's report currency. discount_type must be present in the
     * map.
     */
    String getAmountWithUnits(String textViewString) {

        if (coupon.get("discount_type").equals("percent")) {
            return (decimalFormat.format(Double.parseDouble(textViewString))) + "%";
        } else {
            return General_Aux.getValueWithCurrency(Webs_Aux.getWeb(webName).getReportsCurrency(), textViewString, "", decimalFormat);
        }
    }

    /**
     * The property name comes from the text view's tag, so each tag must equal its coupon key. The
     * field starts with the stored value, or empty with the property name as hint when that value
     * is "" or "null". On update the entry is compared with the stored text: equal text shows a
     * not-changed toast, different text sends a PUT. The dialog closes in both cases.
     */
    private void showEditTextPropertyDialog(Context context1, String webName, String couponId, TextView textView, boolean readOnly, int inputType) {
        String requestPropertyName = textView.getTag().toString();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setIcon(R.drawable.create_24px);
        View viewInflated = View.inflate(context1, R.layout.dialog_edit_text, null);
        builder.setView(viewInflated);
        builder.setTitle(context.getString(R.string.edit));
        TextView propetyNameTextView = viewInflated.findViewById(R.id.property);
        propetyNameTextView.setText(General_Aux.stringFromString(requestPropertyName));
        builder.setCancelable(false);
        TextInputLayout textInputLayout = viewInflated.findViewById(R.id.textinputlayout);
        // Kept in the instance field, which the update lambda reads when the button is pressed.
        editText = viewInflated.findViewById(R.id.name1);

        String textViewContent = coupon.get(requestPropertyName);
        editText.setText(textViewContent);
        editText.setInputType(inputType);
        if (textViewContent != null) {
            if (textViewContent.equals("") | textViewContent.equals("null")) {
                editText.setHint(General_Aux.stringFromString(requestPropertyName));
                editText.setText("");
            }
        }

        // Email restrictions are edited as one comma-separated line, so the stored "%%" separators
        // are swapped for commas and the label says so.
        if (requestPropertyName.equals("email_restrictions")) {
            propetyNameTextView.setText(String.format("%s, %s", General_Aux.stringFromString(requestPropertyName), context.getString(R.string.commaseparated)));
            editText.setText(coupon.get(requestPropertyName).replace("%%", ","));
        }

        // Read-only fields cannot take focus and only show a toast when tapped; no update button
        // is added below for them.
        if (readOnly) {
            editText.setClickable(false);
            editText.setFocusableInTouchMode(false);
            textInputLayout.setHint(context.getString(R.string.readonly));
            editText.setOnClickListener(v -> Toast.makeText(context, context.getString(R.string.readonly), Toast.LENGTH_SHORT).show());
        } else {
            // Descriptions get a multi-line text field that replaces the input type passed in.
            if (requestPropertyName.contains("description")) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setMinLines(3);
                editText.setMaxLines(15);
                editText.setVerticalScrollBarEnabled(true);
            }
        }

        if (!readOnly) {
            builder.setPositiveButton(context1.getString(R.string.update), (dialog, which) -> {
                String edittextEntry = editText.getText().toString();
                //check for changes
                if (!edittextEntry.equals(textViewContent)) {
                    // Example: with discount_type "percent", entering 150 shows the
                    // hundred-percent toast and sends nothing; with "fixed_cart", 150 is sent. An
                    // empty entry skips the parse and is sent.
                    if (requestPropertyName.equals("amount") && (coupon.get("discount_type").equals("percent") && !edittextEntry.isEmpty() && Double.parseDouble(edittextEntry) > 100)) {
                        Toast.makeText(context, context.getString(R.string.hundretpercentlimit), Toast.LENGTH_SHORT).show();
                    } else {
                        progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.proeprtyupdate), context.getString(R.string.updatingwait), context);
                        putProductProperty(Webs_Aux.getWeb(webName), requestPropertyName, edittextEntry, couponId, textView);
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.valuenotchange), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            });
        }
        builder.setNegativeButton(context1.getString(R.string.back), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Labels are looked up as "coupon_<tag>_<option>", but the value sent is the raw option. The
     * stored value's index preselects it; a value not in the list gives -1, which leaves nothing
     * checked. propertyForChange is set only when an option is tapped, so pressing update without
     * tapping sends "".
     */
    void showChoiceDialog(String[] arrayDATA, TextView textView) {
        String requestPropertyName = textView.getTag().toString();
        propertyForChange = "";
        String[] DATA = new String[arrayDATA.length];
        for (int i = 0; i < arrayDATA.length; i++) {
            DATA[i] = General_Aux.stringFromString("coupon_" + requestPropertyName + "_" + arrayDATA[i]);
        }
        final int[] currentChoiceArrayIndex = {Arrays.asList(arrayDATA).indexOf(coupon.get(requestPropertyName))};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setIcon(R.drawable.create_24px);
        builder.setTitle(context.getString(R.string.editproeprty) + General_Aux.stringFromString(requestPropertyName));
        builder.setSingleChoiceItems(DATA, currentChoiceArrayIndex[0], (dialog, which) -> propertyForChange = arrayDATA[which]);
        builder.setPositiveButton(R.string.update, (dialog, which) -> {
            progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.proeprtyupdate), context.getString(R.string.updatingwait), context);
            putProductProperty(Webs_Aux.getWeb(webName), requestPropertyName, propertyForChange, coupon.get("id"), textView);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * productId carries the coupon id passed by setTextViewBool. parseBoolean gives true only for
     * "true" in any letter case; null and any other text give false. The switch label comes from
     * the stored text, then from "_true" or "_false" on each toggle. Update sends "true" or
     * "false" as text, and only when the switch differs from its starting state.
     */
    private void showEditBoolPropertyDialog(Context context1, String webName, String productId, TextView textView, boolean readOnly) {
        String requestPropertyName = textView.getTag().toString();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setIcon(R.drawable.create_24px);
        View viewInflated = View.inflate(context1, R.layout.dialog_edit_boolean, null);
        builder.setView(viewInflated);
        builder.setTitle(context.getString(R.string.edit));
        TextView propetyNameTextView = viewInflated.findViewById(R.id.property);
        propetyNameTextView.setText(General_Aux.stringFromString(requestPropertyName));
        builder.setCancelable(false);
        SwitchMaterial switchMaterial = viewInflated.findViewById(R.id.switchproperty);

        boolean switchState = Boolean.parseBoolean(coupon.get(requestPropertyName));
        switchMaterial.setChecked(switchState);
        switchMaterial.setText(General_Aux.stringFromString("coupon_" + requestPropertyName + "_" + coupon.get(requestPropertyName)));

        if (readOnly) {
            switchMaterial.setClickable(false);
            switchMaterial.setFocusableInTouchMode(false);
            switchMaterial.setOnClickListener(v -> Toast.makeText(context, context.getString(R.string.readonly), Toast.LENGTH_SHORT).show());
        }
        switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switchMaterial.setText(General_Aux.stringFromString("coupon_" + requestPropertyName + "_true"));
            } else {
                switchMaterial.setText(General_Aux.stringFromString("coupon_" + requestPropertyName + "_false"));
            }
        });
        if (!readOnly) {
            builder.setPositiveButton(context1.getString(R.string.update), (dialog, which) -> {
                boolean edittextEntry = switchMaterial.isChecked();
                //check for changes
                if (edittextEntry != switchState) {
                    progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.updatingwait), context);
                    putProductProperty(Webs_Aux.getWeb(webName), requestPropertyName, String.valueOf(edittextEntry), productId, textView);
                } else {
                    Toast.makeText(context, context.getString(R.string.valuenotchange), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            });
        }
        builder.setNegativeButton(context1.getString(R.string.back), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /*<editor-fold desc="PUT PRODUCT PROPERTY">*/
    public void putProductProperty(Web web, String requestPropertyName, String propertyString, String couponId, TextView textView) {

        // Sends a PUT setting one coupon property to propertyString. The reply, the updated
        // coupon, is wrapped in a one-element array because itemJsonToDb takes an array; it is
        // written to the store's coupons table and the row is read back into coupon, so the
        // display uses the stored form, with lists joined by "%%".
        String classUrl = RestApi_Coupons.getUpdateCouponCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), couponId);

        JSONObject params = new JSONObject();
        try {
            params.put(requestPropertyName, propertyString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.PUT, classUrl, params,
                response -> {
                    JSONArray categories_array = new JSONArray();
                    categories_array.put(response);
                    Tabs_ProcessData.itemJsonToDb(categories_array, Database_SQLite_Aux.getCorrectDbTableName(webName, "coupons"), webName, "coupons", false);
                    coupon = dbHelper.getDbRow(couponId, Database_SQLite_Aux.getCorrectDbTableName(webName, "coupons"));

                    // Email restrictions are not rendered by setTextViewSingle; they are shown one
                    // per line, or as not set when the stored list is empty.
                    if (requestPropertyName.equals("email_restrictions")) {
                        if (coupon.get("email_restrictions").equals("")) {
                            textView.setText(context.getString(R.string.notset));
                        } else {
                            textView.setText(String.format("\n%s", coupon.get("email_restrictions").replace("%%", "\n")));
                        }
                    } else {
                        // The transform flag is true for the properties shown with looked-up
                        // labels, matching the calls in setTextViewChoice and setTextViewBool;
                        // contains() also matches names that merely include those words.
                        setTextViewSingle(textView, requestPropertyName, requestPropertyName.equals("exclude_sale_items") | requestPropertyName.contains("individual_use")
                                | requestPropertyName.contains("discount_type"));

                        // The amount's unit follows the discount type, so it is redrawn too:
                        // switching from "percent" to "fixed_cart" turns an amount shown as 10%
                        // into a currency amount.
                        if (requestPropertyName.equals("discount_type")) {
                            amountTextView.setText(getAmountWithUnits(coupon.get("amount")));
                        }
                    }

                    General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);

                    somethingHasChanged = true;
                },
                error -> {
                    // On failure the database row and coupon map are untouched, so the field keeps
                    // showing the old value.
                    General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);
                }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(web);
            }
        };
        postRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(postRequest, "COUPONSPOST");
    }
    /*</editor-fold>*/

    void iteratePerPages(String[] preshosenIds, String whichToShow, TextView textView) {

        // Starts a fresh download. Categories always request six pages. Products request the
        // store's total item count divided by 90, rounded up: 200 products give ceil(2.22) = 3,
        // and pages 1, 2 and 3 are requested at once. A count of zero gives zero pages, so no
        // request is sent and the progress dialog closes without a chooser.
        page_counter = 0;
        Web web = Webs_Aux.getWeb(webName);
        // "categor" matches both product_categories and excluded_product_categories, which choose
        // the category URL and texts.
        if (whichToShow.contains("categor")) {
            progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.downloading_productscategories), context);
            max_product_pages = 6;
        } else {
            progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.downloading_products), context);
            max_product_pages = (int) Math.ceil(Double.parseDouble(web.getTotalItemsOnWeb("products")) / (double) 90);
        }
        for (int page = 1; page < max_product_pages + 1; page++) {
            getProductsFromEshopPage(web, page, preshosenIds, whichToShow, textView);
        }
        if (max_product_pages == 0) {
            progressDialog.dismiss();
        }
    }

    void getProductsFromEshopIds(Web web, String whichToShow, TextView textView) {

        // Fetches all listed items in one request: stored ids "12%%40" become "12,40". The names
        // are shown one per line after a leading newline, and an empty reply shows not set. Errors
        // are ignored, so the text view keeps its previous text; a null entry sends no request.
        String ids = coupon.get(whichToShow);
        if (ids != null) {
            String idsShow = ids.replace("%%", ",");

            String productsUrl = RestApi_Products.getUrlProductsFromOrder(web.getWeburl(), web.getWebck(), web.getWebcs(), idsShow);
            if (whichToShow.contains("categor")) {
                productsUrl = RestApi_Products.getUrlProductCategoriesFromOrder(web.getWeburl(), web.getWebck(), web.getWebcs(), idsShow);
            }

            JsonArrayRequest postRequest = new JsonArrayRequest(productsUrl,
                    response -> {
                        try {
                            StringJoiner sj = new StringJoiner("\n");
                            for (int i = 0; i < response.length(); i++) {
                                // Putting the object in a new array and reading element 0 yields
                                // the same object, whose "name" is then added.
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(response.getJSONObject(i));
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                sj.add(jsonObject.get("name").toString());
                            }
                            if (!sj.toString().equals("")) {
                                textView.setText(String.format("\n%s", sj.toString()));
                            } else {
                                textView.setText(context.getString(R.string.notset));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    },
                    error -> {
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    return General_Connection.getVolleyHeaders(Webs_Aux.getWeb(webName));
                }
            };
            postRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
            General_Context.getInstance().addToRequestQueue(postRequest, "COUPONSPOST");
        }
    }

    void getProductsFromEshopPage(Web web, int page, String[] preshosenIds, String whichToShow, TextView textView) {

        // Requests one page of 90 items, products or categories, from the store's REST API.
        String productsUrl = RestApi_Products.getAllProductsLimitedCompleteUrl(web.getWeburl(), 90, page, web.getWebck(), web.getWebcs());
        if (whichToShow.contains("categor")) {
            productsUrl = RestApi_Products.getAllProductsCategoriesLimitedCompleteUrl(web.getWeburl(), 90, page, web.getWebck(), web.getWebcs());
        }

        JsonArrayRequest postRequest = new JsonArrayRequest(productsUrl,
                response -> {
                    // Replies can arrive in any order; each is stored under the count of replies
                    // so far, so keys 1 to max_product_pages are filled without gaps whichever
                    // page answered. The last reply to arrive closes the progress dialog and opens
                    // the chooser.
                    page_counter++;
                    try {
                        allProducts.put(String.valueOf(page_counter), response);
                        if (page_counter == max_product_pages) {
                            progressDialog.dismiss();
                            showSelectProductsDialog(preshosenIds, whichToShow, textView);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    // A failed page never increments page_counter, so the count cannot reach
                    // max_product_pages any more: the failure message shows and the dialog closes.
                    if (page_counter < max_product_pages) {
                        if (whichToShow.contains("categor")) {
                            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.failedtodownloadproductcategories), null, progressDialog, context);
                        } else {
                            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.failedtodownloadproducts), null, progressDialog, context);
                        }
                        General_Dialogs.dismissDialogDelay(progressDialog);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(Webs_Aux.getWeb(webName));
            }
        };
        postRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(postRequest, "PRODUCTPOST");
    }

    /**
     * Builds three lists with a shared index, IDs, NAMEs and booleans, from the stored pages "1"
     * to max_product_pages; an item starts checked when its id is among preshosenIds. selectedIds
     * starts as a copy of the preselected ids, so ids that appear on no page stay in it and are
     * sent back.
     */
    void showSelectProductsDialog(String[] preshosenIds, String whichToShow, TextView textView) throws JSONException {

        List<String> IDs = new ArrayList<>();
        List<String> NAMEs = new ArrayList<>();
        List<Boolean> booleans = new ArrayList<>();
        List<String> currentlySelectedProducts = new ArrayList<>();

        List<String> preshosenIdsList = Arrays.asList(preshosenIds);
        List<String> selectedIds = new ArrayList<>(preshosenIdsList);

        for (int currentPage = 0; currentPage < max_product_pages; currentPage++) {

            for (int y = 0; y < allProducts.getJSONArray(String.valueOf(currentPage + 1)).length(); y++) {
                IDs.add(allProducts.getJSONArray(String.valueOf(currentPage + 1)).getJSONObject(y).get("id").toString());
                String name = allProducts.getJSONArray(String.valueOf(currentPage + 1)).getJSONObject(y).get("name").toString();
                NAMEs.add(name);
                booleans.add(preshosenIdsList.contains(allProducts.getJSONArray(String.valueOf(currentPage + 1)).getJSONObject(y).get("id").toString()));
            }
        }

        // The dialog needs a primitive boolean array, one entry per listed item; the names of
        // already checked items seed currentlySelectedProducts, which becomes the displayed text
        // after saving.
        boolean[] bolArray = new boolean[booleans.size()];
        for (int i = 0; i < IDs.size(); i++) {
            bolArray[i] = General_Aux.getPrimitiveBoolean(booleans.get(i));
            if (booleans.get(i)) {
                currentlySelectedProducts.add(NAMEs.get(i));
            }
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.filter);
        builder.setIcon(R.drawable.filter_list_24px);
        // Checking adds the item's id and name; unchecking removes the first equal entry from each
        // list. Example: with "12" and "40" preselected, unticking id 40 leaves selectedIds as
        // ["12"].
        builder.setMultiChoiceItems(NAMEs.toArray(new String[1]), bolArray, (dialog, which, isChecked) -> {
            if (isChecked) {
                selectedIds.add(IDs.get(which));
                currentlySelectedProducts.add(NAMEs.get(which));
            } else {
                selectedIds.remove(IDs.get(which));
                currentlySelectedProducts.remove(NAMEs.get(which));
            }
        });

        builder.setNegativeButton(context.getString(R.string.back), (dialog, which) -> dialog.dismiss());
        // Proceed sends the edited id list; back discards every change made in the dialog.
        builder.setPositiveButton(context.getString(R.string.proced), (dialog, which) -> {

            try {
                putProductPropertyArray(Webs_Aux.getWeb(webName), whichToShow, selectedIds, currentlySelectedProducts, coupon.get("id"), textView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        builder.show();
    }

    /*<editor-fold desc="PUT PRODUCT PROPERTY ARRAY">*/
    public void putProductPropertyArray(Web web, String requestPropertyName, List<String> ids, List<String> names, String couponId, TextView textView) throws JSONException {
        // Joins the ids with commas, so ["12", "40"] is sent as the single string "12,40" under
        // requestPropertyName. After the reply is stored and the row reloaded, the text shows the
        // given names one per line; null names marks the email call, whose text comes from the
        // reloaded email_restrictions instead.
        String updateCouponUrl = RestApi_Coupons.getUpdateCouponCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), couponId);

        JSONObject params = new JSONObject();
        params.put(requestPropertyName, TextUtils.join(",", ids));

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.PUT, updateCouponUrl, params,
                response -> {
                    JSONArray coupon2JsonArray = new JSONArray();
                    coupon2JsonArray.put(response);
                    Tabs_ProcessData.itemJsonToDb(coupon2JsonArray, Database_SQLite_Aux.getCorrectDbTableName(webName, "coupons"), webName, "coupons", false);
                    coupon = dbHelper.getDbRow(couponId, Database_SQLite_Aux.getCorrectDbTableName(webName, "coupons"));

                    String textViewString;
                    if (names != null) {
                        textViewString = TextUtils.join("\n", names);
                    } else {
                        textViewString = coupon.get("email_restrictions").replace("%%", "\n");
                    }
                    if (textViewString.equals("")) {
                        textView.setText(context.getString(R.string.notset));
                    } else {
                        textView.setText(String.format("\n%s", textViewString));
                    }

                    General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);
                },
                error -> {
                    General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);
                }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(web);
            }
        };
        postRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(postRequest, "COUPONSPOST");
    }
    /*</editor-fold>*/

    private void showEmailsRestrictedDialog(String textViewString, TextView textView) {

        // Edits a new list built from the stored string: "a@x%%b@y" gives two entries. Adds must
        // pass isValidEmail and deletes remove by position. Update sends the whole list; back
        // discards it, and the next opening rebuilds the list from the coupon map read at click
        // time.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setIcon(R.drawable.create_24px);
        View viewInflated = View.inflate(context, R.layout.dialog_details_coupons_emails, null);
        builder.setView(viewInflated);
        builder.setTitle(R.string.email_restrictions);

        emails = new ArrayList<>(Arrays.asList(textViewString.split("%%")));
        // Splitting "" yields one empty entry, so an empty stored value is replaced by an empty
        // list.
        if (textViewString.equals("")) {
            emails = new ArrayList<>();
        }
        TextView noEmails = viewInflated.findViewById(R.id.noemails);

        RecyclerView recyclerViewshippings = viewInflated.findViewById(R.id.restrictedemaillist);
        recyclerViewshippings.setLayoutManager(new LinearLayoutManager(context));
        coupon_details_dialog_emails_adapter = new Coupon_Details_Dialog_Emails_Adapter(context, emails, (delete, pos) -> {

            // The adapter reports the position of the tapped entry; after removal the empty-list
            // label is shown when no email remains.
            emails.remove(pos);
            if (emails.size() > 0) {
                noEmails.setVisibility(View.GONE);
            } else {
                noEmails.setVisibility(View.VISIBLE);
            }
            coupon_details_dialog_emails_adapter.notifyDataSetChanged();
        });
        recyclerViewshippings.setAdapter(coupon_details_dialog_emails_adapter);

        if (emails.size() > 0) {
            noEmails.setVisibility(View.GONE);
        } else {
            noEmails.setVisibility(View.VISIBLE);
        }

        EditText newemail = viewInflated.findViewById(R.id.newemail);
        Button insertemail = viewInflated.findViewById(R.id.insertemail);
        insertemail.setOnClickListener(v -> {
            if (General_Aux.isValidEmail(newemail.getText().toString())) {
                // A valid address is added to the end and the input is cleared for the next one.
                emails.add(newemail.getText().toString());
                coupon_details_dialog_emails_adapter.notifyDataSetChanged();
                newemail.setText("");
                if (emails.size() > 0) {
                    noEmails.setVisibility(View.GONE);
                } else {
                    noEmails.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(context, context.getString(R.string.notvalidemail), Toast.LENGTH_SHORT).show();
            }
        });

        builder.setPositiveButton(context.getString(R.string.update), (dialog, which) -> {
            try {
                // The progress dialog opens before the request so its callbacks have a dialog to
                // update and close.
                progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.updatingwait), context);
                putProductPropertyArray(Webs_Aux.getWeb(webName), "email_restrictions", emails, null, coupon.get("id"), textView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });
        builder.setNegativeButton(context.getString(R.string.back), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * The open tab's list is refreshed only when this was not opened from AllOrders_Activity and
     * something was saved or deleted. The pager's adapter adds each page's fragment under the tag
     * "f" + its position.
     */
    void closeFragment() {
        if (allOrders_activity == null) {
            if (somethingHasChanged) {
                int currentItem = ((Tabs_Fragments_Activity) context).viewPager.getCurrentItem();
                Tabs_Fragment fragment1 = (Tabs_Fragment) ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("f" + currentItem);
                fragment1.updateItemsAdapter(false, false, true, false, null);
            }
        }

        // All three detail dialog tags are looked up in the host's fragment manager, and each one
        // found is dismissed, not only the coupon dialog.
        Fragment couponDetailsDialog;
        Fragment productDetailsDialog;
        Fragment orderDetailsDialog;
        if (allOrders_activity == null) {
            couponDetailsDialog = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("COUPONS_DETAILS_DIALOG");
            productDetailsDialog = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
            orderDetailsDialog = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
        } else {
            couponDetailsDialog = allOrders_activity.getSupportFragmentManager().findFragmentByTag("COUPONS_DETAILS_DIALOG");
            productDetailsDialog = allOrders_activity.getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
            orderDetailsDialog = allOrders_activity.getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
        }
        if (couponDetailsDialog != null) {
            Tabs_Details_Dialog callFragment = (Tabs_Details_Dialog) couponDetailsDialog;
            callFragment.dismiss();
        }
        if (productDetailsDialog != null) {
            Product_Details_Dialog callFragment = (Product_Details_Dialog) productDetailsDialog;
            callFragment.dismiss();
        }
        if (orderDetailsDialog != null) {
            Order_Details_Dialog callFragment = (Order_Details_Dialog) orderDetailsDialog;
            callFragment.dismiss();
        }
    }
}
