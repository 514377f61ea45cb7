/*
 * Shows one product variation in a full-screen dialog fragment and lets the user edit its fields,
 * delete it or replace its image, sending each change to the store's REST API and copying the
 * server's reply into the local SQLite products table. The arguments supply the site name, the
 * variation row as a string map and the parent product id. onCreateView reads them, and setDialog
 * binds every field row to an edit, choice, switch or dimensions dialog. Each edit dialog opens a
 * progress dialog and calls putProductProperty or putProductProperties; their success handlers
 * rewrite the local row, reload the product map and refresh the affected TextView. Image
 * replacement runs openImageIntent, then onActivityResult copies and uploads the picked file with
 * OkHttp, and uploadImageToWC links it to the variation. Any successful write sets
 * somethingHasChanged, and a set flag makes dismissal refresh the list in the host tab.
 */
package com.dorsavio.variations;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dorsavio.R;
import com.dorsavio.allorders.AllOrders_Activity;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_Files;
import com.dorsavio.general.General_RetryPolicies;
import com.dorsavio.products.Product_Details_Dialog;
import com.dorsavio.restapi.RestApi_Products_Variations;
import com.dorsavio.ui.Tabs_Fragment;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.ui.Tabs_ProcessData;
import com.dorsavio.webs.Webs_Aux;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment state lives in fields filled during onAttach, onCreate and onCreateView. The request
 * callbacks below read product, progressDialog, view and context from these fields when the
 * responses arrive, not when the requests are made.
 */
@SuppressWarnings("deprecation")
public class Product_Variation_Details_Dialog extends DialogFragment {

    /**
     * Built in onCreateView from the site's decimals, separator and thousand settings before
     * setDialog runs. Only setTextViewSinglePrice uses it, so the price rows are formatted only
     * after these four fields are set.
     */
    DecimalFormat decimalFormat;
    String decimals;
    char thousand;
    char separator;
    LinearLayout progress;
    /**
     * The variation as property name to string value. It starts as the "hashmap" argument and is
     * replaced by the database row after each successful update, so later dialogs prefill and
     * preselect the server's current values.
     */
    HashMap<String, String> product;
    /**
     * Set in onAttach to the host activity. It is used for strings, dialog builders, toasts and
     * the casts in closeFragment.
     */
    Context context;
    Toolbar toolbar;
    /**
     * Taken from the product's "id" entry. It appears in the toolbar title, in the request URLs
     * and as the key for reloading the local row.
     */
    private String productID;
    String parentID;
    String webName;
    View view;
    /**
     * A "user:password" pair read from shared preferences when the user taps Change on the image.
     * onActivityResult later passes it to build the Authorization header of the media upload.
     */
    private String pass;

    /**
     * Shared helper for the local products table; deletes and row reloads go through it.
     */
    Database_SQLite dbHelper = Database_SQLite.getInstance(General_Context.getAppContext());

    /**
     * Content URI that the camera app writes to. It is saved in onSaveInstanceState and restored
     * in onCreate so it survives recreation while the chooser is open, and onActivityResult reads
     * it when the result comes from a camera.
     */
    private Uri outputFileUri;
    /**
     * One progress dialog shared by every network action. Each action replaces it before queuing
     * its request, and the response handlers update and dismiss whichever instance is current at
     * that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * Set true only by a successful delete, property update or image link. The back press,
     * onDismiss and closeFragment check it to decide whether the host list must be refreshed.
     */
    private boolean somethingHasChanged = false;
    /**
     * Holds the raw value picked in showChoiceDialog until Update is pressed; it is reset to ""
     * each time that dialog opens, so a choice from an earlier dialog does not carry over.
     */
    private String propertyForChange;

    /**
     * Wrapper rows whose visibility follows the manage_stock value; setDialog sets them and the
     * manage_stock text watcher toggles them.
     */
    RelativeLayout stock_qty_cat;
    RelativeLayout stock_status_cat;
    RelativeLayout backorder_allowed_cat;

    /**
     * Non-null only when the host activity is AllOrders_Activity. When it is null, closeFragment
     * casts context to Tabs_Fragments_Activity.
     */
    AllOrders_Activity allOrders_activity = null;

    /**
     * Receives the "src" of the uploaded image after the media upload succeeds; uploadImageToWC
     * then sends it as the variation's "image".
     */
    JSONObject jsonObjectImage = new JSONObject();

    /**
     * Stores the bundle as the fragment's arguments. The keys read later are "webname" in
     * onCreate, and "hashmap" and "parentID" in onCreateView.
     */
    public static Product_Variation_Details_Dialog newInstance(Bundle extras) {
        Product_Variation_Details_Dialog variationDetailsDialog = new Product_Variation_Details_Dialog();
        variationDetailsDialog.setArguments(extras);
        return variationDetailsDialog;
    }

    /**
     * Records the host as AllOrders_Activity when it is one; any other host leaves
     * allOrders_activity null, which closeFragment uses to pick the tab-based path.
     */
    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        if (activity instanceof AllOrders_Activity) {
            allOrders_activity = (AllOrders_Activity) activity;
        }
        context = getActivity();
    }

    /**
     * Applies the dialog style, enables the options menu and restores the camera URI saved in
     * onSaveInstanceState. Without arguments the fragment is dismissed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.detailsDialog);
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            outputFileUri = savedInstanceState.getParcelable("outputFileUri");
        }

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            webName = bundle.getString("webname");
        } else dismiss();

    }

    /**
     * Returns a plain Dialog themed with the style set in onCreate, so the back key can be
     * intercepted here.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        /* When user clicks back button close this fragment */
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // A successful change refreshes the tab adapter before the dialog closes.
                if (somethingHasChanged) Tabs_Fragments_Activity.updateAdapterInTab();
                dismiss();
            }
        };
    }

    /**
     * Runs on each path that dismisses the dialog, including the close icon, the back key and
     * closeFragment, so a flagged change refreshes the tab adapter.
     */
    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);

        if (somethingHasChanged) Tabs_Fragments_Activity.updateAdapterInTab();
    }

    /**
     * The order matters: the layout is inflated, the product map and number format are set, the
     * ids are read, and only then does setDialog bind the rows, because it uses view, product and
     * decimalFormat.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout resource is looked up by its name through General_Aux rather than by a
        // generated id.
        view = inflater.inflate(General_Aux.layoutFromString("dialog_details_variant"), container, false);

        // Starts as an empty map so that lookups in setDialog return null, and the rows show "not
        // set", when the "hashmap" argument is absent.
        product = new HashMap<>();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.getSerializable("hashmap") != null) {
                product = (HashMap<String, String>) bundle.getSerializable("hashmap");
            }
        }
        // The number format settings are stored per site and read with webName, which onCreate set
        // from the arguments.
        decimals = General_Aux.get_decimals(webName);
        thousand = General_Aux.get_thousand(webName);
        separator = General_Aux.get_separator(webName);
        decimalFormat = General_Aux.get_number_format(decimals, separator, thousand);

        productID = product.get("id");
        // Every variation URL is built under this parent id, for updates, the image link and the
        // delete.
        parentID = bundle.getString("parentID");

        // Add title and close button to toolbar
        toolbar = view.findViewById(R.id.dialogtoolbar);
        toolbar.setNavigationIcon(General_Aux.setDialogCloseIcon());
        // This listener is replaced by the one set a few lines below.
        toolbar.setNavigationOnClickListener(v -> dismiss());

        String title = getString(R.string.productidhas) + productID;
        toolbar.setTitle(title);
        // Handles the two menu items: opening the product page in a browser and showing the tip
        // dialog. Both return false.
        toolbar.setOnMenuItemClickListener(item -> {
            int itemID = item.getItemId();
            if (itemID == R.id.openitemonline) {
                openOnline();
            }
            if (itemID == R.id.tip) {
                General_Dialogs.showTipDialog(requireActivity());
            }
            return false;
        });

        // Replaces the earlier listener, so the close icon runs closeFragment(false), which
        // refreshes the host tab when something changed and reopens the parent dialog's variations
        // section.
        toolbar.setNavigationOnClickListener(v -> closeFragment(false));

        /* Set other details based on data from wc db table */
        setDialog();

        return view;
    }

    /**
     * Here set product details
     */
    @SuppressLint("SetTextI18n")
    private void setDialog() {

        // Choice rows show a translated label looked up as "product_<tag>_<value>" and open
        // showChoiceDialog with the listed raw values. Each TextView's tag must equal its property
        // name, because the dialogs send textView.getTag() as the JSON key.
        setTextViewChoice(R.id.status, R.id.status_cat, "status",
                new String[]{"draft", "pending", "private", "publish"});
        setTextViewChoice(R.id.stock_status, R.id.stock_status_cat, "stock_status",
                new String[]{"instock", "outofstock", "onbackorder"});

        // The arguments after the ids are readOnly, the input type for the edit field and isPrice.
        // The name and id rows open read-only dialogs with no Update button, and the two price
        // rows are shown with the site's currency.
        setTextView(R.id.productname, R.id.productname_cat,
                "name", true, 1, false);
        setTextView(R.id.stock_quantity, R.id.stock_quantity_cat,
                "stock_quantity", false, 2, false);
        setTextView(R.id.sku, R.id.sku_cat,
                "sku", false, 2, false);
        setTextView(R.id.weight, R.id.weight_cat,
                "weight", false, 8194, false);
        setTextView(R.id.id, R.id.productid_cat,
                "id", true, 8194, false);
        setTextView(R.id.regular_price, R.id.regular_price_cat,
                "regular_price", false, 8194, true);
        setTextView(R.id.sale_price, R.id.sale_price_cat,
                "sale_price", false, 8194, true);

        // Stock
        stock_qty_cat = view.findViewById(R.id.stock_quantity_cat);
        stock_status_cat = view.findViewById(R.id.stock_status_cat);
        backorder_allowed_cat = view.findViewById(R.id.backorders_allowed_cat);

        // A missing manage_stock is mapped to the "not set" string so the checks below have a
        // single fallback branch. For example, "true" hides the status row and shows quantity and
        // backorders, "false" does the opposite, and a missing value shows all three rows.
        String manageStockValue = product.get("manage_stock");
        if (manageStockValue == null) manageStockValue = context.getString(R.string.notset);

        /*
         * If manage stock is true, hide stock_status_cat
         * else show stock_status_cat
         */
        // and if value is not set show all of them
        if (manageStockValue.equals("true")) {
            stock_status_cat.setVisibility(View.GONE);
            stock_qty_cat.setVisibility(View.VISIBLE);
            backorder_allowed_cat.setVisibility(View.VISIBLE);
        } else if (manageStockValue.equals(context.getString(R.string.notset))) {
            stock_status_cat.setVisibility(View.VISIBLE);
            stock_qty_cat.setVisibility(View.VISIBLE);
            backorder_allowed_cat.setVisibility(View.VISIBLE);
        } else {
            stock_status_cat.setVisibility(View.VISIBLE);
            stock_qty_cat.setVisibility(View.GONE);
            backorder_allowed_cat.setVisibility(View.GONE);
        }

        // When text in manage_stock switch is changed
        TextView manageStockTextView = view.findViewById(R.id.manage_stock);
        // The watcher is registered before setTextViewBool fills the manage_stock row, so it also
        // runs once during setup. Later it fires when a successful update rewrites the text, and
        // it reads the reloaded product map rather than the displayed label.
        manageStockTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                /*
                 * If manage stock is true, hide stock_status_cat
                 * else show stock_status_cat
                 * and hide stock quantity and backorders
                 */
                String manageStockValue = product.get("manage_stock");
                if (manageStockValue == null)
                    manageStockValue = context.getString(R.string.notset);

                if (manageStockValue.equals("true")) {
                    stock_status_cat.setVisibility(View.GONE);
                    stock_qty_cat.setVisibility(View.VISIBLE);
                    backorder_allowed_cat.setVisibility(View.VISIBLE);
                } else if (manageStockValue.equals(context.getString(R.string.notset))) {
                    stock_status_cat.setVisibility(View.VISIBLE);
                    stock_qty_cat.setVisibility(View.VISIBLE);
                    backorder_allowed_cat.setVisibility(View.VISIBLE);
                } else {
                    stock_status_cat.setVisibility(View.VISIBLE);
                    stock_qty_cat.setVisibility(View.GONE);
                    backorder_allowed_cat.setVisibility(View.GONE);
                }
            }
        });

        // Switches
        setTextViewBool(R.id.backorders_allowed, R.id.backorders_allowed_cat,
                "backorders_allowed", true);
        setTextViewBool(R.id.manage_stock, R.id.manage_stock_cat,
                "manage_stock", false);
        setTextViewBool(R.id.virtual, R.id.virtual_cat,
                "virtual", false);

        // Dimensions
        final TextView height = view.findViewById(R.id.height);
        final RelativeLayout height_cat = view.findViewById(R.id.height_cat);
        // The dimension rows show raw values with no label lookup; the shared listener below opens
        // their editing dialog.
        setTextViewSingle(height, "height", false);
        final TextView length = view.findViewById(R.id.length);
        final RelativeLayout length_cat = view.findViewById(R.id.length_cat);
        setTextViewSingle(length, "length", false);
        final TextView width = view.findViewById(R.id.width);
        final RelativeLayout width_cat = view.findViewById(R.id.width_cat);
        setTextViewSingle(width, "width", false);

        // All three rows open one dialog that edits every dimension. The array order, length then
        // width then height, must match the property name order in showEditTextDimensionsDialog,
        // because putProductProperties refreshes textViews[i] with propertiesName[i].
        View.OnClickListener showDialogDimentions = v -> {
            TextView[] tvs = new TextView[3];
            tvs[0] = length;
            tvs[1] = width;
            tvs[2] = height;
            showEditTextDimensionsDialog(context, webName, productID, tvs);
        };

        height_cat.setOnClickListener(showDialogDimentions);
        length_cat.setOnClickListener(showDialogDimentions);
        width_cat.setOnClickListener(showDialogDimentions);

        // Description
        final TextView description = view.findViewById(R.id.description);
        setTextViewSingle(description, "description", false);

        // A tap first shows the rendered HTML read-only. Update then opens the edit dialog, where
        // any property whose name contains "description" is switched to a multi-line field
        // regardless of the input type passed here.
        description.setOnClickListener(view -> {
            String propertyValue;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.description);
            builder.setMessage(General_Aux.noTrailingwhiteLines(Html.fromHtml(
                    product.get("description") == null ? "" : product.get("description"),
                    FROM_HTML_MODE_COMPACT)));

            // A null description renders as an empty message through the ternary above; only a
            // stored empty string replaces the message with "not set".
            propertyValue = product.get("description");
            if (propertyValue == null) propertyValue = context.getString(R.string.notset);
            if (propertyValue.equals("")) builder.setMessage(context.getString(R.string.notset));

            builder.setPositiveButton(R.string.update, (dialog, which) ->
                    showEditTextPropertyDialog(context, webName, productID, description, false, 1));

            builder.setNegativeButton(R.string.back, (dialog, which) ->
                    dialog.dismiss());
            builder.show();

        });

        // Set image
        final ImageView productImage = view.findViewById(R.id.productimage);
        // A null src leaves the layout's default image; an empty src shows the placeholder
        // drawable; any other src is loaded by Glide with the placeholder and full disk caching.
        String imageSRC = product.get("product_images_src");
        if (imageSRC != null) {
            if (!imageSRC.equals("")) {
                RequestBuilder requestBuilder = Glide.with(context)
                        .load(product.get("product_images_src"))
                        .placeholder(R.drawable.produkt)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                requestBuilder.into(productImage);
            } else productImage.setImageResource(R.drawable.produkt);
        }
        // The large view shows a copy of the drawable currently in the row. Change starts the
        // image replacement only when stored application credentials exist.
        productImage.setOnClickListener(listener -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context,
                    R.style.imageDialog);
            View view = View.inflate(context, R.layout.dialog_product_large_image, null);
            builder.setView(view);

            // Set big product image to imageview in dialog
            ImageView image = view.findViewById(R.id.image);
            image.setImageDrawable(productImage.getDrawable());

            builder.setNegativeButton(context.getString(R.string.back),
                    (dialog, whichButton) -> dialog.dismiss());
            builder.setPositiveButton(context.getString(R.string.change),
                    (dialog, whichButton) -> {
                        final SharedPreferences preferences = General_Context.getAppContext()
                                .getSharedPreferences("toretwcmanager_preferenecs",
                                        Context.MODE_PRIVATE);

                        // The pair is built even when both parts are empty. The check below opens
                        // the chooser only when both the user name and the password are non-empty,
                        // and otherwise asks for them with appPasswordDialog.
                        pass = preferences.getString(webName + "_wordpresshesloaplikace_user", "") + ":"
                                + preferences.getString(webName + "_wordpresshesloaplikace", "");

                        if (!preferences.getString(webName + "_wordpresshesloaplikace", "").equals("")
                                && !preferences.getString(webName + "_wordpresshesloaplikace_user", "").equals("")) {
                            try {
                                // An IOException from creating the camera file is only printed,
                                // and no chooser is shown.
                                openImageIntent();
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        } else {
                            General_Dialogs.appPasswordDialog(requireActivity(), webName);
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();

            //noinspection ConstantConditions
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        });

        // Delete product button
        Button deleteproductbutton = view.findViewById(R.id.deleteproduct);
        // The delete runs only after confirmation. Proceed opens the progress dialog first,
        // because the delete handlers update and dismiss it.
        deleteproductbutton.setOnClickListener(listener -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.delete);
            builder.setMessage(R.string.deleteconfirm);
            builder.setIcon(R.drawable.warning_24px);

            builder.setNegativeButton(context.getString(R.string.back),
                    (dialog, whichButton) -> dialog.dismiss());
            builder.setPositiveButton(context.getString(R.string.proced),
                    (dialog, whichButton) -> {
                        progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait),
                                context.getString(R.string.deletingproduct), context);
                        deleteItemFromEshop(Webs_Aux.getWeb(webName), productID);
                    });
            builder.show();
        });

        // The image upload bar stays hidden until onActivityResult starts an upload.
        progress = view.findViewById(R.id.uploadingiamge);
        progress.setVisibility(View.GONE);

        // Create array with attributes
        ArrayList<HashMap<String, String>> data = new ArrayList<>();
        // The attributes are stored as one JSON array string whose elements each hold "name" and
        // "option". Text that is not a JSON array, or an element missing either key, throws
        // JSONException; the loop then stops, and the entries parsed so far are kept.
        String attributes = product.get("attributes");

        try {
            JSONArray array = new JSONArray(attributes);
            for (int i = 0; i < array.length(); i++) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name", array.getJSONObject(i).get("name").toString());
                hashMap.put("option", array.getJSONObject(i).get("option").toString());
                data.add(hashMap);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }


        // With no parsed attributes, the "no attributes" view stays visible and the list gets no
        // adapter.
        if (data.size() > 0) {
            View noAttributes = view.findViewById(R.id.noattributes);
            noAttributes.setVisibility(View.GONE);

            RecyclerView recyclerView = view.findViewById(R.id.attributeslist);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            Product_Details_Dialog_Attributes_Adapter adapter =
                    new Product_Details_Dialog_Attributes_Adapter(
                            requireActivity(), data, null, webName);
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Sends a DELETE to the variation URL built from the site URL, keys, variation id and
     * parentID, and repeats the id in the JSON body. On success it removes the local row, shows
     * the done state, flags the change and calls closeFragment(true). On error the progress dialog
     * shows the failure icon and closes, while this dialog stays open.
     */
    public void deleteItemFromEshop(Web web, String productIdToDelete) {
        String delete_item_url = RestApi_Products_Variations.getUrlDeleteProductVariation(
                web.getWeburl(), web.getWebck(), web.getWebcs(), productIdToDelete, parentID);

        // Add product id to JSON Object
        JSONObject params = new JSONObject();
        try {
            params.put("id", productIdToDelete);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // Launch VolleyRequest
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                com.android.volley.Request.Method.DELETE, delete_item_url, params,
                response -> {

                    // Delete from database
                    dbHelper.deleteDbRow(
                            General_Context.getInstance().sqLiteDatabase(),
                            productIdToDelete,
                            Database_SQLite_Aux.getCorrectDbTableName(webName, "products"));

                    // The same text is passed as the old and the new progress text, so the message
                    // stays the same and only the icon changes.
                    String oldProgressText = context.getString(R.string.productdeleted);
                    String newProgressText = context.getString(R.string.productdeleted);
                    int succesDrawable = R.drawable.done_pimary_24px;

                    General_Dialogs.changeProgressDialog(
                            succesDrawable, false, oldProgressText, newProgressText,
                            progressDialog, context);

                    General_Dialogs.dismissDialogDelay(progressDialog);

                    somethingHasChanged = true;
                    closeFragment(true);
                },
                error -> {

                    // On failure the icon switches to the close drawable and the failure flag is
                    // passed as true; the local row is not touched.
                    String oldProgressText = context.getString(R.string.deletefailed);
                    String newProgressText = context.getString(R.string.deletefailed);
                    int succesDrawable = R.drawable.close_accent_24px;

                    General_Dialogs.changeProgressDialog(
                            succesDrawable, true, oldProgressText, newProgressText,
                            progressDialog, context);

                    General_Dialogs.dismissDialogDelay(progressDialog);
                }
        ) {
            /**
             * Passing API keys as header
             */
            @Override
            public Map<String, String> getHeaders() {
                // Supplies the site's credential headers from General_Connection for this request.
                return General_Connection.getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // Make a queue to all requests are executed
        jsonObjectRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(jsonObjectRequest,
                "PRODUCTSPOST");
    }


    /**
     * Refreshes the list first, then dismisses this dialog and reopens the variations section of
     * the parent details dialog. Both dialogs are found by their fragment tags in the host's
     * fragment manager. With the tab host, a flagged change also reloads the current page's
     * adapter; for example, page 2 is looked up as "f2".
     */
    void closeFragment(boolean deletedItem) {

        // Send back updated data to the main fragment
        if (allOrders_activity == null) {
            // Only the tab host gets this refresh; under AllOrders_Activity the list is not
            // reloaded here.
            if (somethingHasChanged) {
                Tabs_Fragments_Activity tabsFragmentsActivity =
                        ((Tabs_Fragments_Activity) context);

                // The pager's adapter adds each page's fragment under the tag "f" + its position.
                int tabPosition = tabsFragmentsActivity.viewPager.getCurrentItem();

                Tabs_Fragment tabsFragment =
                        (Tabs_Fragment) tabsFragmentsActivity.getSupportFragmentManager().
                                findFragmentByTag("f" + tabPosition);

                tabsFragment
                        .updateItemsAdapter(
                                false, false, true, false, null);
            }
        }

        // Get fragments
        Fragment productVariationDetailsDialog;
        Fragment productDetailsDialog;
        // Both dialogs are searched in whichever activity hosts them; the tags must match the ones
        // used when they were shown.
        if (allOrders_activity == null) {
            Tabs_Fragments_Activity tabsFragmentsActivity =
                    ((Tabs_Fragments_Activity) context);
            productVariationDetailsDialog = tabsFragmentsActivity.getSupportFragmentManager().
                    findFragmentByTag("PRODUCT_VARIATION_DETAILS_DIALOG");
            productDetailsDialog = tabsFragmentsActivity.getSupportFragmentManager().
                    findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
        } else {
            productVariationDetailsDialog = allOrders_activity.getSupportFragmentManager().
                    findFragmentByTag("PRODUCT_VARIATION_DETAILS_DIALOG");
            productDetailsDialog = allOrders_activity.getSupportFragmentManager().
                    findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
        }

        // If this dialog was not shown under the "PRODUCT_VARIATION_DETAILS_DIALOG" tag, nothing
        // is dismissed here.
        if (productVariationDetailsDialog != null) {
            ((Product_Variation_Details_Dialog) productVariationDetailsDialog).dismiss();

            if (productDetailsDialog != null) {
                ((Product_Details_Dialog) productDetailsDialog).showVariationsCat();
            }
        }


        // After a delete, showVariationsCat also runs when this dialog was not found by its tag;
        // when both dialogs were found it runs a second time.
        if (deletedItem) {
            if (productDetailsDialog != null) {
                ((Product_Details_Dialog) productDetailsDialog).showVariationsCat();
            }
        }


    }


    /**
     * Update just one property and show it, price properties are shown with currency
     */
    public void putProductProperty(Web web, String propertyName,
                                   String propertyValue, String productID, TextView textView) {

        // The URL uses the productID field, while the productID parameter is used only to reload
        // the local row. The body is a single pair, for example {"sku":"AB-1"}. On success the
        // full variation returned by the server is written to the products table, product is
        // reloaded from it, and the TextView is refreshed: names containing "price" through
        // currency formatting, others with translated labels.
        String upload_url = RestApi_Products_Variations.getUrlUpdateProductVariation(
                web.getWeburl(), web.getWebck(), web.getWebcs(), parentID, this.productID);

        // Add property to JSON Object
        JSONObject params = new JSONObject();
        try {
            params.put(propertyName, propertyValue);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // Launch VolleyRequest
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                com.android.volley.Request.Method.PUT, upload_url, params,
                response -> {

                    // Delete db row and write new downloaded
                    JSONArray productJA = new JSONArray().put(response);
                    Tabs_ProcessData.itemJsonToDb(productJA,
                            Database_SQLite_Aux.getCorrectDbTableName(webName, "products"),
                            webName, "products", false);
                    product = dbHelper.getDbRow(productID,
                            Database_SQLite_Aux.getCorrectDbTableName(webName, "products"));

                    // Price property to control currency
                    if (propertyName.contains("price")) {
                        setTextViewSinglePrice(textView, propertyName);
                    } else {
                        setTextViewSingle(textView, propertyName, true);
                    }

                    // The failure text goes in as the old text and the success text as the new
                    // one; the flag and the icon tell changeProgressDialog which outcome to show.
                    String oldProgressText = context.getString(R.string.propertyupdatefailed);
                    String newProgressText = context.getString(R.string.propertyupdated);
                    int succesDrawable = R.drawable.done_pimary_24px;

                    General_Dialogs.changeProgressDialog(
                            succesDrawable, false, oldProgressText, newProgressText,
                            progressDialog, context);

                    General_Dialogs.dismissDialogDelay(progressDialog);
                    somethingHasChanged = true;
                },
                error -> {
                    // On error the local row and the product map stay unchanged, so the TextView
                    // keeps showing the old value.
                    String oldProgressText = context.getString(R.string.propertyupdatefailed);
                    String newProgressText = context.getString(R.string.propertyupdated);
                    int succesDrawable = R.drawable.close_accent_24px;

                    General_Dialogs.changeProgressDialog(
                            succesDrawable, true, oldProgressText, newProgressText,
                            progressDialog, context);

                    General_Dialogs.dismissDialogDelay(progressDialog);
                }
        ) {
            /**
             * Passing API keys as header
             */
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // Make a queue to all requests are executed
        jsonObjectRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        // The "PRODUCTPOST" tag lets onStop cancel a pending update when the fragment stops.
        General_Context.getInstance().addToRequestQueue(jsonObjectRequest, "PRODUCTPOST");
    }


    /**
     * Update several properties wrapped in one object and show them
     */
    public void putProductProperties(Web web, String[] propertiesName, String[] propertiesValue,
                                     String productID, TextView[] textViews, String simplePropertyName) throws JSONException {

        // Nests all pairs under one key, for example
        // {"dimensions":{"length":"10","width":"5","height":"2"}}. propertiesValue must be at
        // least as long as propertiesName. The success handler refreshes exactly three TextViews
        // with the first three names, so callers pass three of each in matching order. A
        // JSONException from building the body reaches the caller before any request is queued.
        String upload_url = RestApi_Products_Variations.getUrlUpdateProductVariation(
                web.getWeburl(), web.getWebck(), web.getWebcs(), parentID, this.productID);

        // Add properties to JSON Object
        JSONObject propertiesJO = new JSONObject();
        for (int i = 0; i < propertiesName.length; i++) {
            propertiesJO.put(propertiesName[i], propertiesValue[i]);
        }

        JSONObject params = new JSONObject().put(simplePropertyName, propertiesJO);

        // Launch VolleyRequest
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                com.android.volley.Request.Method.PUT, upload_url, params,
                response -> {

                    // Delete db row and write new downloaded
                    JSONArray productJA = new JSONArray().put(response);
                    // The server's reply replaces the local row, so the displayed dimensions are
                    // the values the server stored.
                    Tabs_ProcessData.itemJsonToDb(productJA,
                            Database_SQLite_Aux.getCorrectDbTableName(webName, "products"),
                            webName, "products", false);
                    product = dbHelper.getDbRow(productID,
                            Database_SQLite_Aux.getCorrectDbTableName(webName, "products"));

                    // Update all three textviews
                    setTextViewSingle(textViews[0], propertiesName[0], false);
                    setTextViewSingle(textViews[1], propertiesName[1], false);
                    setTextViewSingle(textViews[2], propertiesName[2], false);

                    String oldProgressText = context.getString(R.string.propertyupdatefailed);
                    String newProgressText = context.getString(R.string.propertyupdated);
                    int succesDrawable = R.drawable.done_pimary_24px;

                    General_Dialogs.changeProgressDialog(
                            succesDrawable, false, oldProgressText, newProgressText,
                            progressDialog, context);

                    General_Dialogs.dismissDialogDelay(progressDialog);

                    somethingHasChanged = true;
                },
                error -> {

                    String oldProgressText = context.getString(R.string.propertyupdatefailed);
                    String newProgressText = context.getString(R.string.propertyupdated);
                    int succesDrawable = R.drawable.close_accent_24px;

                    General_Dialogs.changeProgressDialog(
                            succesDrawable, true, oldProgressText, newProgressText,
                            progressDialog, context);

                    General_Dialogs.dismissDialogDelay(progressDialog);
                }
        ) {
            /**
             * Passing API keys as header
             */
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // Make a queue to all requests are executed
        jsonObjectRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(jsonObjectRequest, "PRODUCTPOST");
    }


    /**
     * This dialog create choose dialog
     */
    void showChoiceDialog(String[] propertyValues, TextView textView) {

        // Each raw value is translated through "product_<tag>_<value>"; for example, the status
        // value "publish" looks up "product_status_publish".
        propertyForChange = "";
        String[] translate = new String[propertyValues.length];
        for (int i = 0; i < propertyValues.length; i++) {
            translate[i] = General_Aux.stringFromString(
                    "product_" + textView.getTag().toString() + "_" + propertyValues[i]);
        }

        List<String> statuses = Arrays.asList(propertyValues);
        // When the current value is not in the list, indexOf gives -1 and no item starts checked.
        int preselect = statuses.indexOf(product.get(textView.getTag().toString()));

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setIcon(R.drawable.create_24px);
        builder.setTitle(context.getString(R.string.editproeprty) + General_Aux.stringFromString(
                textView.getTag().toString()));


        // Stores the raw value, not the translated label, because the raw value is what the
        // request sends.
        builder.setSingleChoiceItems(translate, preselect, (dialog, which) -> // Get selected choice and save it
                propertyForChange = propertyValues[which]);

        builder.setPositiveButton(R.string.update, (dialog, which) -> {
            // The progress dialog must exist before putProductProperty queues the request, since
            // its handlers update it.
            progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.proeprtyupdate),
                    context.getString(R.string.updatingwait), context);

            putProductProperty(Webs_Aux.getWeb(webName), textView.getTag().toString(),
                    propertyForChange, productID, textView);

            dialog.dismiss();
        });

        builder.setNegativeButton(R.string.back, (dialog, which) ->
                dialog.dismiss());

        builder.show();
    }

    /**
     * Method to set TextView with choice button
     *
     * @param textView_id    id of textview in layout
     * @param wrapperId     id if card thats include textview
     * @param propertyName   name of the property in JSON
     * @param propertyValues different possible values of the choice property
     */
    private void setTextViewChoice(int textView_id, int wrapperId, final String propertyName, final String[] propertyValues) {
        // Fills the row with its translated label and makes the whole wrapper open the choice
        // dialog for that TextView.
        final TextView textView = view.findViewById(textView_id);
        RelativeLayout wrapper = view.findViewById(wrapperId);
        setTextViewSingle(textView, propertyName, true);
        wrapper.setOnClickListener(view -> showChoiceDialog(propertyValues, textView));
    }

    /**
     * Method to set TextView with boolean switch dialog
     *
     * @param textView_id  id of textview in layout
     * @param wrapperId   id if card thats include textview
     * @param propertyName name of the property in JSON
     */
    private void setTextViewBool(int textView_id, int wrapperId, final String propertyName, boolean readOnly) {
        // Fills the row with its translated label; readOnly is passed to the switch dialog, which
        // then offers no Update button.
        final TextView textView = view.findViewById(textView_id);
        RelativeLayout wrapper = view.findViewById(wrapperId);
        setTextViewSingle(textView, propertyName, true);
        wrapper.setOnClickListener(v -> showEditBoolPropertyDialog(context, webName, productID, textView, readOnly));
    }


    /**
     * Method to set TextView with code for show normal edit dialog
     *
     * @param textView_id  id of textview in layout
     * @param wrapperId   id if card thats include textview
     * @param propertyName name of the property in JSON
     * @param readOnly     if is true property is readonly
     * @param inputType    choose input textview type
     */
    private void setTextView(int textView_id, int wrapperId, final String propertyName, final boolean readOnly, int inputType, boolean isPrice) {
        // isPrice chooses the currency formatter for the initial text; the edit dialog receives
        // the readOnly flag and the input type unchanged.
        final TextView textView = view.findViewById(textView_id);
        if (isPrice) setTextViewSinglePrice(textView, propertyName);
        else setTextViewSingle(textView, propertyName, false);
        RelativeLayout wrapper = view.findViewById(wrapperId);
        wrapper.setOnClickListener(view -> showEditTextPropertyDialog(context, webName, productID,
                textView, readOnly, inputType));
    }


    /**
     * This dialog create edit text dialog and put new value to WC
     */
    @SuppressLint("InflateParams")
    private void showEditTextPropertyDialog(Context context, final String webName, final String productID,
                                            final TextView clickedTextView, boolean readOnly, int inputType) {

        // What property
        final String propertyName = clickedTextView.getTag().toString();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context);
        builder.setIcon(R.drawable.create_24px);

        View view = View.inflate(context, R.layout.dialog_edit_text, null);
        builder.setTitle(getString(R.string.edit));
        builder.setCancelable(false);

        builder.setView(view);

        // The heading shows the property's translated name.
        TextView v = view.findViewById(R.id.property);
        v.setText(General_Aux.stringFromString(propertyName));

        final TextInputLayout containerLayout = view.findViewById(R.id.textinputlayout);

        final EditText nName = view.findViewById(R.id.name1);
        final String oldValue = product.get(propertyName);
        // The field starts with the stored value; the input type passed by the caller applies
        // unless the branches below change it.
        nName.setText(oldValue);
        // Get input text for description (multiline) or input
        nName.setInputType(inputType);


        // If no old value, do not write null, write nothing
        if (oldValue != null && oldValue.equals("") | oldValue.equals("null")) {
            // For example, an sku stored as "null" opens with an empty field and the translated
            // property name as the hint. Only a property named exactly "price" gets "0.0".
            nName.setHint(General_Aux.stringFromString(propertyName));
            nName.setText("");
            if (propertyName.equals("price")) nName.setText("0.0");
        }

        // Read-only fields cannot be focused, the layout hint says read-only and a tap shows a
        // toast. No Update button is added below, so Back is the only action.
        if (readOnly) {
            nName.setClickable(false);
            nName.setFocusableInTouchMode(false);
            containerLayout.setHint(this.context.getString(R.string.readonly));
            nName.setOnClickListener(v1 ->
                    Toast.makeText(this.context, this.context.getString(R.string.readonly),
                            Toast.LENGTH_SHORT).show());
        } else if (propertyName.contains("description") | propertyName.contains("name")) {
            // This overrides the caller's input type for any property whose name contains
            // "description" or "name", giving a multi-line field of 3 to 15 lines.
            nName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            nName.setMinLines(3);
            nName.setMaxLines(15);
            nName.setVerticalScrollBarEnabled(true);
        }

        // The request is sent only when the text differs from the stored string. For example, a
        // stored "5" left as "5" shows the "value not changed" toast and sends nothing.
        if (!readOnly)
            builder.setPositiveButton(context.getString(R.string.update), (dialog, which) -> {
                // If for example user changed description, push new description to WP
                String newValue = nName.getText().toString();
                if (!newValue.equals(oldValue)) {
                    progressDialog = General_Dialogs.initProgressDialog(this.context.getString(R.string.proeprtyupdate),
                            this.context.getString(R.string.updatingwait), this.context);

                    putProductProperty(Webs_Aux.getWeb(webName), propertyName,
                            newValue, productID, clickedTextView);
                } else {
                    Toast.makeText(this.context, this.context.getString(R.string.valuenotchange), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            });
        builder.setNegativeButton(context.getString(R.string.back), (dialog, which) ->
                // User changed his mind, return
                dialog.dismiss());
        builder.show();
    }


    /**
     * This dialog create edit text dimentions dialog and put new value to WC
     */
    @SuppressLint("InflateParams")
    private void showEditTextDimensionsDialog(Context context, final String webName, final String productID,
                                              final TextView[] clickedTextView) {

        // The fields are prefilled with the stored length, width and height and accept decimal
        // numbers. Update sends all three values without comparing them to the old ones, and Back
        // closes the dialog without changes.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context);
        builder.setIcon(R.drawable.create_24px);

        View view = View.inflate(context, R.layout.dialog_products_edit_dimensions, null);
        builder.setView(view);
        builder.setTitle(R.string.editproductdimensions);
        builder.setCancelable(false);

        final EditText length = view.findViewById(R.id.length);
        final EditText width = view.findViewById(R.id.width);
        final EditText height = view.findViewById(R.id.height);

        final String oldLength = product.get("length");
        final String oldHeight = product.get("height");
        final String oldWidth = product.get("width");

        length.setText(oldLength);
        width.setText(oldWidth);
        height.setText(oldHeight);

        length.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        width.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        height.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        builder.setPositiveButton(context.getString(R.string.update), (dialog, which) -> {

            // Push new dimensions to WC
            String newLength = length.getText().toString();
            String newHeight = height.getText().toString();
            String newWidth = width.getText().toString();


            // Names and values line up by index, and both follow the length, width, height order
            // of the TextView array built in setDialog.
            String[] propertyNames = new String[]{"length", "width", "height"};
            String[] propertyValues = new String[]{newLength, newWidth, newHeight};
            progressDialog = General_Dialogs.initProgressDialog(this.context.getString(R.string.proeprtyupdate),
                    this.context.getString(R.string.updatingwait), this.context);

            try {
                // "dimensions" is the outer key under which putProductProperties nests the three
                // values.
                putProductProperties(Webs_Aux.getWeb(webName),
                        propertyNames, propertyValues, productID, clickedTextView, "dimensions");
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            dialog.dismiss();
        });
        builder.setNegativeButton(context.getString(R.string.back), (dialog, which) ->
                // User changed his mind
                dialog.dismiss());
        builder.show();
    }


    /**
     * This dialog create edit boolean dialog and put new value to WC
     */
    @SuppressLint("InflateParams")
    private void showEditBoolPropertyDialog(Context context, final String webName, final String productID,
                                            final TextView clickedTextView, boolean readOnly) {

        // Builds a switch dialog for a true/false property; the property name is again taken from
        // the TextView's tag.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context);
        builder.setIcon(R.drawable.create_24px);

        View view = View.inflate(context, R.layout.dialog_edit_boolean, null);
        builder.setView(view);
        builder.setTitle(this.context.getString(R.string.edit));

        TextView v = view.findViewById(R.id.property);
        v.setText(General_Aux.stringFromString(clickedTextView.getTag().toString()));
        builder.setCancelable(false);

        final SwitchMaterial switchM = view.findViewById(R.id.switchproperty);
        // parseBoolean treats anything other than "true", ignoring case, as false, so a missing
        // value starts the switch off.
        final boolean oldValue = Boolean.parseBoolean(product.get(clickedTextView.getTag().toString()));
        switchM.setChecked(oldValue);
        // The switch label is the translated "product_<tag>_<value>" string for the stored value.
        switchM.setText(General_Aux.stringFromString("product_" + clickedTextView.getTag().toString() +
                "_" + product.get(clickedTextView.getTag().toString())));

        // If property is read only, than disable switch
        if (readOnly) {
            switchM.setClickable(false);
            switchM.setText(this.context.getString(R.string.readonly));
            switchM.setFocusableInTouchMode(false);
            switchM.setOnClickListener(view1 ->
                    Toast.makeText(this.context, this.context.getString(R.string.readonly),
                            Toast.LENGTH_SHORT).show());
        }

        // If value is changed change text
        switchM.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) switchM.setText(General_Aux.stringFromString("product_" +
                    clickedTextView.getTag().toString() + "_true"));
            else switchM.setText(General_Aux.stringFromString("product_" +
                    clickedTextView.getTag().toString() + "_false"));
        });

        if (!readOnly)
            builder.setPositiveButton(context.getString(R.string.update), (dialog, which) -> {
                // If user changed the value, push new value to WC
                boolean newValue = switchM.isChecked();
                // Only a changed value is sent, as the string "true" or "false"; an unchanged
                // value shows a toast and sends nothing.
                if (newValue != oldValue) {
                    progressDialog = General_Dialogs.initProgressDialog(this.context.getString(R.string.pleasewait),
                            this.context.getString(R.string.updatingwait), this.context);
                    putProductProperty(Webs_Aux.getWeb(webName), clickedTextView.getTag().toString(),
                            String.valueOf(newValue), productID, clickedTextView);
                } else
                    Toast.makeText(this.context, this.context.getString(R.string.valuenotchange),
                            Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            });
        builder.setNegativeButton(context.getString(R.string.back), (dialog, which) ->
                // No, user is not sure
                dialog.dismiss());
        builder.show();
    }


    /**
     * Set JSON data to textview
     *
     * @param textView   textview to fill
     * @param value      JSON propertyName
     * @param useStrings Do we want too use string with this word?
     */
    void setTextViewSingle(TextView textView, String value, boolean useStrings) {

        // The value is trimmed first. A missing value, an empty value or the literal "null" shows
        // "not set". Descriptions are rendered as HTML; name, sku, stock_quantity and weight are
        // shown as raw text; other values are translated through "product_<tag>_<value>" when
        // useStrings is true, falling back to the raw text if the lookup throws. For example,
        // "draft" on the status row looks up "product_status_draft".
        String propertyValue = product.get(value);
        if (propertyValue != null) {
            propertyValue = propertyValue.trim();
        }
        if (propertyValue != null) {
            if (!propertyValue.equals("") & !propertyValue.equals("null")) {
                // Both description fields are rendered from HTML with trailing blank lines
                // removed.
                if (value.equals("short_description") | value.equals("description")) {
                    textView.setText(
                            General_Aux.noTrailingwhiteLines(
                                    Html.fromHtml(
                                            propertyValue, FROM_HTML_MODE_COMPACT)));
                } else {
                    boolean productNameBool = value.equals("name");
                    boolean skuBool = value.equals("sku");
                    boolean stockBool = value.equals("stock_quantity");
                    // add multiple boolean so do not use || but use |
                    boolean noStrings = productNameBool | skuBool | stockBool;
                    // Weight joins the raw-text group, so its number is never run through a label
                    // lookup.
                    noStrings = noStrings | value.equals("weight");

                    if (noStrings) {
                        textView.setText(propertyValue);
                    } else {
                        if (useStrings) {
                            try {
                                // The key is built from the TextView's tag, not from the property
                                // name argument, so the row's tag decides which label is looked
                                // up.
                                String key = "product_" +
                                        textView.getTag().toString() +
                                        "_" + propertyValue;
                                textView.setText(General_Aux.stringFromString(key));
                            } catch (Exception e) {
                                textView.setText(propertyValue);
                            }
                        } else textView.setText(propertyValue);
                    }
                }
            } else textView.setText(R.string.notset);
        } else textView.setText(R.string.notset);
    }


    /**
     * Set JSON data to textview, !! choose only PRICE PROPERTIES
     */
    void setTextViewSinglePrice(TextView textView, String value) {

        // A missing or empty price counts as 0.0. For example, "19.9" parses to 19.9 and is passed
        // on as "19.9", and the site's currency and decimalFormat then shape the shown text.
        String propertyValue = product.get(value);

        double price = 0.0;
        if (propertyValue != null && !propertyValue.equals("")) {
            price = Double.parseDouble(propertyValue);
        }

        // The currency comes from the site's report settings, found by webName.
        textView.setText(General_Aux.getValueWithCurrency(
                Webs_Aux.getWeb(webName).getReportsCurrency(),
                String.valueOf(price), "", decimalFormat));
    }


    private void openOnline() {
        // Without a permalink nothing happens.
        String productUrl = product.get("permalink");

        if (productUrl != null) {
            // Encoding and then decoding gives back the permalink text, which Uri.parse turns into
            // the target; the action set below replaces the category string passed to the
            // constructor.
            String encodedUrlString = Uri.encode(productUrl, "UTF-8");
            Intent intent = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(encodedUrlString)));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target URI across recreation; onCreate reads it back under the same
        // key.
        outState.putParcelable("outputFileUri", outputFileUri);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only requests tagged "PRODUCTPOST", which are the property updates; the delete
        // and the image link use other tags.
        General_Context.getInstance().cancelPendingRequests("PRODUCTPOST");
    }


    /*
     *  ##################################################
     *               UPLOAD IMAGE TO STORE
     *  ##################################################
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful result for request code 7834, the code openImageIntent passes.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 7834) {
                boolean isCamera;

                // A camera capture writes to the EXTRA_OUTPUT URI and returns no data URI, so a
                // missing intent or data URI is treated as a camera result.
                if (data == null || data.getData() == null) {
                    isCamera = true;
                } else {
                    String action = data.getAction();
                    isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }

                Uri selectedImage = isCamera ? outputFileUri : data.getData();
                InputStream in = null;
                FileOutputStream out = null;
                File file = null;

                // An IOException while naming the file leaves file null; every later step checks
                // file or request, so no copy or upload happens.
                try {

                    String suffix;
                    if (!isCamera) {
                        // For gallery picks the extension comes from the provider's display name.
                        // For example, "IMG_1.png" gives ".png". A name without a dot gives no
                        // extension.
                        Cursor returnCursor = requireActivity().getContentResolver().query(selectedImage, null, null, null, null);
                        returnCursor.moveToFirst();
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        suffix = General_Files.getExtension(returnCursor.getString(nameIndex));
                        returnCursor.close();
                    } else {
                        // just get the extension
                        suffix = selectedImage.toString().substring(
                                selectedImage.toString().lastIndexOf("."));
                    }

                    // Get the new filename of the image
                    file = General_Files.createImageFile(suffix);

                } catch (IOException ignored) {
                }


                // The same content resolver call opens both camera and gallery URIs.
                try {
                    in = requireActivity().getContentResolver().openInputStream(selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                try {
                    if (file != null)
                        out = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // The copy runs only when both streams were opened.
                if (in != null && out != null) {
                    try {
                        General_Files.copyStream(in, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Close the streams
                try {
                    // Each stream is closed separately, so a failure while closing one does not
                    // skip closing the other.
                    if (out != null)
                        out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (in != null)
                        in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                String mimeType =
                        requireActivity().getContentResolver().getType(selectedImage);

                if (isCamera) mimeType = "image/jpeg";     // Force override
                else if (mimeType == null) mimeType = "image/*";

                // The media endpoint sits under the site URL, and a new OkHttp client is created
                // for each upload.
                String url = Webs_Aux.getWeb(webName).getWeburl() + "/wp-json/wp/v2/media";
                OkHttpClient client = new OkHttpClient();

                MultipartBody requestBody = null;
                if (file != null) {
                    requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                            .build();
                }

                Request request = null;
                if (file != null) {
                    // Authorization is built from pass, the credential pair stored when Change was
                    // tapped, and the file name is repeated in Content-Disposition.
                    request = new Request.Builder()
                            .url(url)
                            .addHeader("Authorization", General_Connection.getAuthorizationWordpressHeader(pass))
                            .addHeader("Content-Type", mimeType)
                            .addHeader("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"")
                            .post(requestBody)
                            .build();
                }

                // The upload bar is shown before the call is queued and is hidden in each failure
                // branch and after success.
                progress.setVisibility(View.VISIBLE);

                Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH) + 1;

                String mMont = String.valueOf(currentMonth);
                if (currentMonth < 10) {
                    mMont = "0" + currentMonth;
                }

                String imageUrl = null;
                if (file != null) {
                    imageUrl = Webs_Aux.getWeb(webName).getWeburl() +
                            "/wp-content/uploads/" + mYear + "/" + mMont + "/" +
                            file.getName();
                }

                final String finalImage_url = imageUrl;

                if (request != null) {
                    // The callbacks run on an OkHttp background thread, so each UI change is
                    // posted with runOnUiThread and skipped when the fragment is no longer added.
                    FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
                        @Override
                        public void onFailure(@NonNull final Call call, @NonNull IOException e) {
                            if (isAdded())
                                requireActivity().runOnUiThread(() -> {
                                    Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                    progress.setVisibility(View.GONE);
                                });
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull final Response response) {
                            // A null body, a 401, any other unsuccessful code and a JSON error
                            // each end with a toast and a hidden bar. Success stores the src,
                            // shows the new image and then links it with uploadImageToWC.
                            if (response.body() != null) {
                                try {
                                    if (response.code() == 401) {
                                        // UI work is skipped when the fragment has been detached.
                                        if (isAdded())
                                            requireActivity().runOnUiThread(() -> {
                                                Toast.makeText(requireActivity(),
                                                        R.string.autherror, Toast.LENGTH_LONG).show();
                                                progress.setVisibility(View.GONE);
                                            });
                                    } else if (!response.isSuccessful()) {
                                        if (isAdded())
                                            requireActivity().runOnUiThread(() -> {
                                                Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                                progress.setVisibility(View.GONE);
                                            });
                                    } else {
                                        // Put the src of the uploaded image to json object
                                        jsonObjectImage.put("src", finalImage_url);

                                        // The progress dialog is assigned on the fragment before
                                        // uploadImageToWC runs, because that method's handlers
                                        // update and dismiss this same instance.
                                        Product_Variation_Details_Dialog thisDialog =
                                                Product_Variation_Details_Dialog.this;
                                        if (isAdded())
                                            requireActivity().runOnUiThread(() -> {
                                                thisDialog.progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.proeprtyupdate),
                                                        context.getString(R.string.updatingwait), context);

                                                // Glide loads the predicted src into the row's image
                                                // with rounded corners, without a placeholder.
                                                RequestBuilder requestBuilder = Glide.with(requireActivity()).load(finalImage_url).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(5));
                                                requestBuilder.into((ImageView) view.findViewById(R.id.productimage));

                                                progress.setVisibility(View.GONE);
                                                Toast.makeText(requireActivity(), R.string.imageuploaded, Toast.LENGTH_LONG).show();

                                                uploadImageToWC();
                                            });
                                    }
                                } catch (JSONException jsonEx) {
                                    jsonEx.printStackTrace();
                                    if (isAdded())
                                        requireActivity().runOnUiThread(() -> {
                                            Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                            progress.setVisibility(View.GONE);
                                        });
                                }
                            } else {
                                if (isAdded())
                                    requireActivity().runOnUiThread(() -> {
                                        Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                        progress.setVisibility(View.GONE);
                                    });
                            }
                        }
                    });

                }
            }
        }
    }

    private void openImageIntent() throws IOException {

        // Save the camera file to the cache directory
        File imagePath = General_Files.createCameraFile();

        // Get the URI for a camera file
        outputFileUri = FileProvider.getUriForFile(requireActivity(),
                "com.dorsavio.provider",
                imagePath);

        // 1. The camera intents
        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = requireActivity().getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // One explicit intent per camera activity lets each camera app appear as its own chooser
        // entry, and each gets the same output URI.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraIntents.add(intent);
        }

        // 2. Choose image intents
        final Intent galleryIntent = new Intent();
        // The gallery intent is the chooser's main intent; the camera intents are added as extra
        // initial entries.
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        // Chooser
        final Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.selectsource));

        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        // 7834 is the request code that onActivityResult checks.
        startActivityForResult(chooserIntent, 7834);
    }

    /**
     * Sends the uploaded image's src as the variation's "image", then stores the returned
     * variation in the local table.
     */
    public void uploadImageToWC() {

        // Links the uploaded src to the variation under its parent with a PUT, then stores the
        // returned variation in the local table and flags the change. A reply that is not valid
        // JSON is printed and not stored, but the progress dialog still shows success.
        Web web = Webs_Aux.getWeb(webName);

        // Get URL: the variation is addressed under its parent, as in putProductProperty
        String upload_url = RestApi_Products_Variations.getUrlUpdateProductVariation(
                web.getWeburl(), web.getWebck(), web.getWebcs(), parentID, productID);

        JSONObject params = new JSONObject();
        // A variation has one image
        try {
            // The body takes the form {"image":{"src":"<uploaded url>"}}.
            params.put("image", jsonObjectImage);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // org.json escapes "/" as "\/" in toString, so the replace restores plain slashes in the
        // src; for example, "a\/b.jpg" becomes "a/b.jpg".
        final String requestBody = params.toString().replace("\\/", "/");

        // Launch VolleyRequest
        StringRequest postRequest = new StringRequest(
                com.android.volley.Request.Method.PUT, upload_url,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        JSONArray productJA = new JSONArray().put(jsonObject);
                        Tabs_ProcessData.itemJsonToDb(productJA,
                                Database_SQLite_Aux.getCorrectDbTableName(webName, "products"),
                                webName, "products", false);
                        somethingHasChanged = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The progress text is changed only while the fragment is added, because it
                    // needs context strings; dismissDialogDelay runs either way.
                    if (isAdded()) {
                        String oldProgressText =
                                context.getString(R.string.propertyupdatefailed);
                        String newProgressText = context.getString(R.string.propertyupdated);
                        int succesDrawable = R.drawable.done_pimary_24px;

                        General_Dialogs.changeProgressDialog(
                                succesDrawable, false, oldProgressText, newProgressText,
                                progressDialog, context);
                    }

                    General_Dialogs.dismissDialogDelay(progressDialog);
                },
                error -> {

                    if (isAdded()) {
                        String oldProgressText =
                                context.getString(R.string.propertyupdatefailed);
                        String newProgressText = context.getString(R.string.propertyupdated);
                        int succesDrawable = R.drawable.close_accent_24px;

                        General_Dialogs.changeProgressDialog(
                                succesDrawable, true, oldProgressText, newProgressText,
                                progressDialog, context);
                    }

                    General_Dialogs.dismissDialogDelay(progressDialog);
                }
        ) {
            @Override
            public byte[] getBody() {
                try {
                    // Volley's default params encoding is UTF-8; if the encoding is unsupported,
                    // no body is sent.
                    return requestBody.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                // Builds its own headers: a JSON Content-Type plus the Authorization value from
                // getAuthorizationHeader, not the getVolleyHeaders map that the other requests
                // use.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                String auth = General_Connection.getAuthorizationHeader(web);
                params.put("Authorization", auth);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // Make a queue to all requests are executed
        postRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        // Queued under "ORDERSDETAILS", which onStop does not cancel, so the link request
        // continues after the fragment stops.
        General_Context.getInstance().addToRequestQueue(postRequest, "ORDERSDETAILS");
    }

}
