/*
 * Shows one product's stored fields and pushes each edit to the store's product endpoint.
 * setDialog binds each row to a value in the argument map and to an edit dialog that calls one of
 * the put methods. On success the response is saved to the local products table, the map is
 * re-read from that row and the edited view is redrawn. Reviews and variations load on open and
 * are saved on a worker thread before the main thread reads them back. A new image goes through a
 * picker, an OkHttp upload and a product PUT.
 */
package com.dorsavio.products;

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
import android.os.Handler;
import android.os.Looper;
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
import android.view.Window;
import android.view.WindowManager;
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
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dorsavio.R;
import com.dorsavio.allorders.AllOrders_Activity;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_Files;
import com.dorsavio.general.General_RetryPolicies;
import com.dorsavio.orders.Order_Details_Dialog;
import com.dorsavio.restapi.RestApi_Products;
import com.dorsavio.restapi.RestApi_Reviews;
import com.dorsavio.ui.Tabs_Details_Dialog;
import com.dorsavio.ui.Tabs_Fragment;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.ui.Tabs_ProcessData;
import com.dorsavio.variations.Product_Details_Dialog_Attributes_Adapter;
import com.dorsavio.variations.Product_Variation_Create_Dialog;
import com.dorsavio.variations.Product_Variation_Details_Dialog;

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

import static com.dorsavio.Main_Activity.REQUEST_CODE_PERMISSIONS;
import static com.dorsavio.Main_Activity.REQUIRED_PERMISSIONS_QR;
import static com.dorsavio.databases.Database_SQLite_Aux.getCorrectDbTableName;
import static com.dorsavio.general.General_Connection.getAuthorizationWordpressHeader;
import static com.dorsavio.general.General_Connection.getVolleyHeaders;
import static com.dorsavio.general.General_Dialogs.initProgressDialog;
import static com.dorsavio.webs.Webs_Aux.getWeb;

/**
 * Two hosts are handled: when attached to AllOrders_Activity that reference is kept, and otherwise
 * context is cast to Tabs_Fragments_Activity wherever a fragment manager or the tab pager is
 * needed, so those paths require one of these two hosts.
 */
public class Product_Details_Dialog extends DialogFragment {
    /**
     * Current product keyed by field name; views read it through each TextView's tag, which must
     * equal the key. After each successful write it is replaced by the row re-read from the local
     * products table, so redraws show the values the server returned.
     */
    HashMap<String, String> product;
    Toolbar toolbar;
    /**
     * Store key read from the arguments in onCreate; getWeb, getCorrectDbTableName and the
     * number-format helpers all resolve per-store settings from it.
     */
    String webName;
    View view;
    ImageView productImageView;
    RelativeLayout stock_qty_cat;
    RelativeLayout backorder_allowed_cat;
    RelativeLayout stock_status_cat;
    /**
     * Set only when the host is AllOrders_Activity; null selects the Tabs_Fragments_Activity paths
     * in closeFragment and showReviewDetailsDialog.
     */
    AllOrders_Activity allOrders_activity = null;
    private String productID;
    private LinearLayout downloadingReviewsView;
    private TextView noreviewsView;
    RecyclerView productReviewsView;
    RelativeLayout varcat;
    CardView varcard;
    MaterialButton addVariationButton;
    /**
     * Variation rows read back from the local table; the click listener indexes it by adapter
     * position and closeFragment deletes each of its rows.
     */
    ArrayList<HashMap<String, String>> variantList;
    private LinearLayout downloadingVariationsView;
    private TextView novariationsView;
    Context context;
    Database_SQLite dbHelper = Database_SQLite.getInstance(General_Context.getAppContext());
    /**
     * These six lists hold the terms chosen in the category and tag pickers as parallel id, name
     * and slug lists: index i in each describes the same term, and each add or remove touches all
     * three together so the indexes stay aligned.
     */
    private List<String> currentSelectedCategoriesName = new ArrayList<>();
    private List<String> currentSelectedCategoriesId = new ArrayList<>();
    private List<String> currentSelectedCategoriesSlug = new ArrayList<>();
    private List<String> currentSelectedTagsId = new ArrayList<>();
    private List<String> currentSelectedTagsName = new ArrayList<>();
    private List<String> currentSelectedTagsSlug = new ArrayList<>();
    /**
     * Names of the product's current terms, split from the stored strings; the pickers pre-check a
     * server term when its name appears here. Assigned only when the id, name and slug strings are
     * all present.
     */
    private String[] categoryNames;
    private String[] tagNames;
    /**
     * Set by successful server writes, and by closeFragment when it removes cached variation rows;
     * when true, closing or dismissing asks the host tab to refresh its list.
     */
    private boolean somethingHasChanged = false;
    /**
     * Ids of variations that downloaded successfully, appended on worker threads and later turned
     * into the id array for the variation query.
     */
    private final List<String> variants = new ArrayList<>();
    /**
     * Colon-joined user name and application password from shared preferences, turned into the
     * Authorization header of the media upload.
     */
    private String pass;
    /**
     * Content URI the camera writes into; saved in onSaveInstanceState and restored in onCreate so
     * it survives recreation while the picker activity is in front.
     */
    private Uri outputFileUri;
    /**
     * Receives {"src": url} after a successful media upload; uploadImageToWC sends it as the
     * product's only images entry.
     */
    JSONObject jsonObjectImage = new JSONObject();
    LinearLayout progress;
    /**
     * varCounter counts finished variation requests, success or error, and varTotal the number
     * issued; the variation list is built only when they match.
     */
    int varCounter = 0;
    int varTotal = 0;
    /**
     * Formatter built from the store's decimals, separator and thousand settings; it must exist
     * before any price is drawn.
     */
    DecimalFormat decimalFormat;
    char thousand;
    char separator;
    String decimals;
    /**
     * Each operation assigns a new progress dialog here before queuing its request, and the
     * callbacks update and dismiss whichever one the field holds when they run.
     */
    private ProgressDialog progressDialog;
    /**
     * Value picked in the single-choice dialog; reset to an empty string each time that dialog
     * opens, so Update without a selection sends an empty value.
     */
    private String propertyForChange;

    public Product_Details_Dialog() {
        // Required empty public constructor
    }


    /**
     * Arguments must carry "webname" and may carry the product map under "hashmap"; onCreate
     * dismisses the dialog when there are no arguments at all.
     */
    public static Product_Details_Dialog newInstance(Bundle argus) {
        Product_Details_Dialog fragment = new Product_Details_Dialog();
        fragment.setArguments(argus);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The typed host reference is kept only for AllOrders_Activity; context is the activity in
        // both cases.
        if (context instanceof AllOrders_Activity) {
            allOrders_activity = (AllOrders_Activity) context;
        }
        this.context = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The details style set here is what getTheme returns to onCreateDialog for the Dialog it
        // builds.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.detailsDialog);
        setHasOptionsMenu(true);
        // Restores the camera target URI so onActivityResult can still read the photo after
        // recreation.
        if (savedInstanceState != null) {
            outputFileUri = savedInstanceState.getParcelable("outputFileUri");
        }
        // check if bundle is not null
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            webName = bundle.getString("webname");
        } else {
            // Without arguments there is no store key, so the dialog closes instead of drawing.
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog subclass whose back key refreshes the host tab when something changed
        // before closing, the same refresh onDismiss performs.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (somethingHasChanged) {
                    Tabs_Fragments_Activity.updateAdapterInTab();
                }
                dismiss();
            }
        };
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (somethingHasChanged) {
            Tabs_Fragments_Activity.updateAdapterInTab();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is looked up by resource name through General_Aux rather than by a generated
        // id.
        this.view = inflater.inflate(General_Aux.layoutFromString("dialog_details_products"), container, false);
        product = new HashMap<>();
        // check if bundle is not null
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Without a "hashmap" argument product stays empty, so productID and every field read
            // as null and the rows show the not-set text.
            if (bundle.getSerializable("hashmap") != null) {
                product = (HashMap<String, String>) bundle.getSerializable("hashmap");
            }
        }

        productID = product.get("id");

        toolbar = view.findViewById(R.id.dialogtoolbar);
        toolbar.setNavigationIcon(General_Aux.setDialogCloseIcon());
        // This listener is replaced below: the later one runs closeFragment, so the close icon
        // also clears cached variation rows and refreshes the tab.
        toolbar.setNavigationOnClickListener(v -> {
            dismiss();
        });
        toolbar.setTitle(getString(R.string.productidhas) + productID);

        toolbar.setOnMenuItemClickListener(item -> {
            int itemid = item.getItemId();
            // Menu clicks return false, leaving the event unconsumed.
            if (itemid == R.id.openitemonline) {
                openOnline();
            }
            if (itemid == R.id.tip) {
                General_Dialogs.showTipDialog(requireActivity());
            }
            return false;
        });
        toolbar.setNavigationOnClickListener(v -> {
            closeFragment();
        });
        // All view binding and the first network calls happen in setDialog, after product and
        // productID are set.
        setDialog();
        return view;
    }


    private void setDialog() {
        // Number format settings are read first because setTextView for the two prices formats
        // them through decimalFormat.
        decimals = General_Aux.get_decimals(webName);
        thousand = General_Aux.get_thousand(webName);
        separator = General_Aux.get_separator(webName);
        decimalFormat = General_Aux.get_number_format(decimals, separator, thousand);
        // Each choice array lists the raw values sent to the server; their labels are string
        // resources named product_<property>_<value>, so adding a value needs a matching resource.
        setTextViewChoice(R.id.status, R.id.status_cat, "status", new String[]{"draft", "pending", "private", "publish"});
        setTextViewChoice(R.id.catalog_visibility, R.id.catalog_visibility_cat, "catalog_visibility", new String[]{"visible", "hidden", "search", "private"});
        setTextViewChoice(R.id.type, R.id.type_cat, "type", new String[]{"simple", "grouped", "subscription", "external", "variable"});
        setTextViewChoice(R.id.stock_status, R.id.stock_status_cat, "stock_status", new String[]{"instock", "outofstock", "onbackorder"});

        // Arguments are view id, row id, product key, read-only flag, keyboard type and whether
        // the value is a price; the id and total_sales rows open their editor in read-only mode.
        setTextView(R.id.productname, R.id.productname_cat, "name", false, InputType.TYPE_CLASS_TEXT, false);
        setTextView(R.id.stock_quantity, R.id.stock_quantity_cat, "stock_quantity", false, InputType.TYPE_CLASS_NUMBER, false);
        setTextView(R.id.sku, R.id.sku_cat, "sku", false, InputType.TYPE_CLASS_NUMBER, false);
        setTextView(R.id.weight, R.id.weight_cat, "weight", false, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
        setTextView(R.id.id, R.id.productid_cat, "id", true, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
        setTextView(R.id.total_sales, R.id.total_sales_cat, "total_sales", true, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
        setTextView(R.id.regular_price, R.id.regular_price_cat, "regular_price", false, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
        setTextView(R.id.sale_price, R.id.sale_price_cat, "sale_price", false, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);


        stock_qty_cat = view.findViewById(R.id.stock_quantity_cat);
        stock_status_cat = view.findViewById(R.id.stock_status_cat);
        backorder_allowed_cat = view.findViewById(R.id.backorders_allowed_cat);
        // Stock rows follow manage_stock: "true" shows quantity and backorders but hides stock
        // status, a missing value shows all three, and any other value shows only stock status.
        String managestockstring = product.get("manage_stock");
        if (managestockstring == null) {
            managestockstring = context.getString(R.string.notset);
        }
        if (managestockstring.equals("true")) {
            stock_status_cat.setVisibility(View.GONE);
            stock_qty_cat.setVisibility(View.VISIBLE);
            backorder_allowed_cat.setVisibility(View.VISIBLE);
        } else if (managestockstring.equals(context.getString(R.string.notset))) {
            stock_status_cat.setVisibility(View.VISIBLE);
            stock_qty_cat.setVisibility(View.VISIBLE);
            backorder_allowed_cat.setVisibility(View.VISIBLE);
        } else {
            stock_status_cat.setVisibility(View.VISIBLE);
            stock_qty_cat.setVisibility(View.GONE);
            backorder_allowed_cat.setVisibility(View.GONE);
        }
        TextView manage_stock = view.findViewById(R.id.manage_stock);
        // When the manage_stock text is redrawn after an update the same visibility rule runs
        // again; it reads the product map, which putProductProperty reloads before redrawing the
        // text.
        manage_stock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String managestockstring = product.get("manage_stock");
                if (managestockstring == null) {
                    managestockstring = context.getString(R.string.notset);
                }
                if (managestockstring.equals("true")) {
                    stock_status_cat.setVisibility(View.GONE);
                    stock_qty_cat.setVisibility(View.VISIBLE);
                    backorder_allowed_cat.setVisibility(View.VISIBLE);
                } else if (managestockstring.equals(context.getString(R.string.notset))) {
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
        // backorders_allowed opens its switch read-only; the other three open an editable switch.
        setTextViewBool(R.id.backorders_allowed, R.id.backorders_allowed_cat, "backorders_allowed", true);
        setTextViewBool(R.id.sold_individually, R.id.sold_individually_cat, "sold_individually", false);
        setTextViewBool(R.id.manage_stock, R.id.manage_stock_cat, "manage_stock", false);
        setTextViewBool(R.id.virtual, R.id.virtual_cat, "virtual", false);

        TextView height = view.findViewById(R.id.height);
        RelativeLayout heightcat = view.findViewById(R.id.height_cat);
        // The three dimensions share one click handler that edits all of them in one dialog.
        setTextViewSingle(height, "height", false);

        TextView length = view.findViewById(R.id.length);
        RelativeLayout lengthcat = view.findViewById(R.id.length_cat);
        setTextViewSingle(length, "length", false);

        TextView width = view.findViewById(R.id.width);
        RelativeLayout widtcat = view.findViewById(R.id.width_cat);
        setTextViewSingle(width, "width", false);

        View.OnClickListener dimensionsOnClick = v -> {
            // Views go in length, width, height order to match the property order
            // putProductProperties redraws on success.
            showEditTextDimensionsDialog(context, webName, productID, new TextView[]{length, width, height});
        };
        heightcat.setOnClickListener(dimensionsOnClick);
        lengthcat.setOnClickListener(dimensionsOnClick);
        widtcat.setOnClickListener(dimensionsOnClick);

        TextView description = view.findViewById(R.id.description);
        setTextViewSingle(description, "description", false);
        // Tapping the description shows it rendered from HTML; Update then opens the plain text
        // editor on the raw stored value.
        description.setOnClickListener(v -> {
            final MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
            alertDialog.setTitle(R.string.description);
            String getdesc = product.get("description");
            if (getdesc == null) {
                getdesc = context.getString(R.string.notset);
            }
            // A missing description falls back to the not-set text before rendering; an empty one
            // is then replaced by the not-set message.
            alertDialog.setMessage(General_Aux.noTrailingwhiteLines(Html.fromHtml(getdesc, Html.FROM_HTML_MODE_COMPACT)));
            if (getdesc.equals("")) {
                alertDialog.setMessage(context.getString(R.string.notset));
            }
            alertDialog.setPositiveButton(R.string.update, (dialog, which) -> {
                showEditTextPropertyDialog(context, webName, productID, description, false, InputType.TYPE_CLASS_TEXT);
            });
            alertDialog.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());
            alertDialog.show();
        });

        TextView shortdescription = view.findViewById(R.id.short_description);
        setTextViewSingle(shortdescription, "short_description", false);
        shortdescription.setOnClickListener(v -> {
            final MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
            alertDialog.setTitle(R.string.shortdescription);
            String getdesc = product.get("short_description");
            if (getdesc == null) {
                getdesc = context.getString(R.string.notset);
            }
            alertDialog.setMessage(General_Aux.noTrailingwhiteLines(Html.fromHtml(getdesc, Html.FROM_HTML_MODE_COMPACT)));
            if (getdesc.equals("")) {
                alertDialog.setMessage(context.getString(R.string.notset));
            }
            alertDialog.setPositiveButton(R.string.update, (dialog, which) -> {
                showEditTextPropertyDialog(context, webName, productID, shortdescription, false, InputType.TYPE_CLASS_TEXT);
            });
            alertDialog.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());
            alertDialog.show();
        });


        /* project image */
        setCategoriesAdapter();
        // Both term rows are built here so categoryNames and tagNames exist before either picker
        // can be opened.
        setTagsAdapter();
        productImageView = view.findViewById(R.id.productimage);
        String productImage = product.get("product_images_src");
        // A null image leaves the layout's default picture, an empty one shows the placeholder,
        // and otherwise Glide loads and disk-caches the remote image.
        if (productImage != null) {
            if (!productImage.equals("")) {
                Glide.with(context).load(product.get("product_images_src")).placeholder(R.drawable.produkt).diskCacheStrategy(DiskCacheStrategy.ALL).into(productImageView);
            } else {
                productImageView.setImageResource(R.drawable.produkt);
            }
        }
        productImageView.setOnClickListener(v -> {
            // The enlarged view reuses the drawable already loaded into the small image, so
            // nothing is downloaded again.
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context, R.style.imageDialog);
            View dialogview;
            dialogview = View.inflate(context, R.layout.dialog_product_large_image, null);
            builder.setView(dialogview);
            ImageView imageView = dialogview.findViewById(R.id.image);
            imageView.setImageDrawable(productImageView.getDrawable());
            builder.setNegativeButton(context.getString(R.string.back), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setPositiveButton(context.getString(R.string.change), (dialog, which) -> {
                SharedPreferences sharedPreferences = General_Context.getAppContext().getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
                // The upload authenticates with a WordPress application password, not the API
                // keys: with either stored part empty the user is asked for them and no picker
                // opens.
                pass = sharedPreferences.getString(webName + "_wordpresshesloaplikace_user","") + ":" + sharedPreferences.getString(webName + "_wordpresshesloaplikace","");
                if (sharedPreferences.getString(webName + "_wordpresshesloaplikace","").equals("") || sharedPreferences.getString(webName + "_wordpresshesloaplikace_user","").equals("")) {
                    General_Dialogs.appPasswordDialog(requireActivity(), webName);
                } else {
                    try {
                        // The picker opens directly only if every permission in
                        // REQUIRED_PERMISSIONS_QR is already held.
                        if (allPermissionsGranted()) {
                            openImageIntent();
                        } else {
                            // The request code must match the one checked in
                            // onRequestPermissionsResult. That callback reopens the picker once
                            // everything is granted.
                            requestPermissions(
                                    REQUIRED_PERMISSIONS_QR,
                                    REQUEST_CODE_PERMISSIONS);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        });

        /* project reviews */
        downloadingReviewsView = view.findViewById(R.id.loadingreviews);

        noreviewsView = view.findViewById(R.id.noreviews);
        // Reviews start loading at once; the loading view stays visible until the result is stored
        // and read back.
        noreviewsView.setVisibility(View.GONE);
        getProductReviews(getWeb(webName), productID);

        Button deleteItem = view.findViewById(R.id.deleteproduct);
        deleteItem.setOnClickListener(v -> {
            AlertDialog.Builder deleteDialog = new MaterialAlertDialogBuilder(context);
            deleteDialog.setTitle(R.string.delete);
            deleteDialog.setMessage(R.string.deleteconfirm);
            deleteDialog.setIcon(R.drawable.warning_24px);
            deleteDialog.setNegativeButton(context.getString(R.string.back), (dialog, which) -> dialog.dismiss());
            deleteDialog.setPositiveButton(context.getString(R.string.proced), (dialog, which) -> {
                // The progress dialog must exist before the request is queued, since both
                // callbacks update it.
                progressDialog = initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.deletingproduct), context);
                deleteItemFromEshop(getWeb(webName), productID);
            });
            deleteDialog.show();
        });

        // varianty
        addVariationButton = view.findViewById(R.id.addvariation);
        varcard = view.findViewById(R.id.varcard);
        varcat = view.findViewById(R.id.varcat);
        downloadingVariationsView = view.findViewById(R.id.loadingvariations);

        novariationsView = view.findViewById(R.id.novariations);
        novariationsView.setVisibility(View.GONE);
        addVariationButton.setOnClickListener(v -> {
            // The create dialog receives only the store key and this product's id as parent.
            Bundle bundleD = new Bundle();
            bundleD.putString("webname", webName);
            bundleD.putString("parentID", productID);
            Product_Variation_Create_Dialog productDetailsDialog = Product_Variation_Create_Dialog.newInstance(bundleD);
            productDetailsDialog.show(requireActivity().getSupportFragmentManager(), "PRODUCT_VARIATION_CREATE_DIALOG");
        });
        // Shows and loads variations only for products of type variable.
        showVariationsCat();

        // image show progress
        progress = view.findViewById(R.id.uploadingiamge);
        // The upload indicator stays hidden until a picked image is being sent.
        progress.setVisibility(View.GONE);

        // ATTRIBUTES
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        // Attributes are stored as a JSON array; each element's name and options become one row.
        // With options ["S","M"], join gives "S", "M" with quotes and the replace leaves S, M.
        String attributes = product.get("attributes");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(attributes);
            for (int i = 0; i < jsonArray.length(); i++) {
                HashMap<String, String> attr = new HashMap<>();
                attr.put("name", jsonArray.getJSONObject(i).get("name").toString());
                attr.put("option", jsonArray.getJSONObject(i).getJSONArray("options").join(", ").replace("\"", ""));
                arrayList.add(attr);
            }
        } catch (JSONException e) {
            // A parse failure stops the loop, keeping the rows read before it.
            e.printStackTrace();
        }
        // With no rows the no-attributes message from the layout stays visible.
        if (arrayList.size() > 0) {
            view.findViewById(R.id.noattributes).setVisibility(View.GONE);
            RecyclerView recyclerView = view.findViewById(R.id.attributeslist);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            recyclerView.setAdapter(new Product_Details_Dialog_Attributes_Adapter(requireActivity(), arrayList, null, webName));
        }
    }

    public void showVariationsCat() {
        // Called on open and again after each single-property update, so switching the type to
        // variable shows the section and downloads variations; a missing type changes nothing.
        String productType = product.get("type");
        if (productType != null) {
            if (productType.equals("variable")) {
                downloadingVariationsView.setVisibility(View.VISIBLE);
                varcard.setVisibility(View.VISIBLE);
                varcat.setVisibility(View.VISIBLE);
                getProductVariants();
            } else {
                downloadingVariationsView.setVisibility(View.GONE);
                varcard.setVisibility(View.GONE);
                varcat.setVisibility(View.GONE);
            }
        }
    }

    private void getProductVariants() {
        // varCounter restarts on each call because the list is built only when it reaches the new
        // varTotal.
        varCounter = 0;
        Web web = getWeb(webName);
        // Variation ids are stored joined by "%%"; they are turned into commas and split, so
        // "31%%32" gives two ids, varTotal 2 and one GET per id.
        String variants = product.get("variations");
        variants = variants.replace("%%", ",");
        ArrayList<String> items = new ArrayList<>(Arrays.asList(variants.split(",")));
        varTotal = items.size();
        for (String item : items) {
            String url = RestApi_Products.getUrlProduct(web.getWeburl(), web.getWebck(), web.getWebcs(), item);
            // Success and error both count toward varTotal; success hands the single object to the
            // saver as a one-element array.
            JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null, response -> {
                varCounter++;
                saveProductsFromOrderToDb(new JSONArray().put(response));
            }, error -> {
                // On error the failure text replaces the loading view, but setProductVariantsList
                // is not posted from here, so the list is built only after a success that brings
                // the count to the total.
                varCounter++;
                novariationsView.setVisibility(View.VISIBLE);
                novariationsView.setText(R.string.failedtodownloadvariations);
                downloadingVariationsView.setVisibility(View.GONE);
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    // Headers come from the store settings for each GET.
                    return getVolleyHeaders(web);
                }
            };
            // Tagged ORDERSDETAILS, so onStop, which cancels only PRODUCTPOST, leaves these
            // running.
            jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyOrderDetails());
            // Adding the method to the queue by calling the method getInstance of the class VolleySingleton and the method getRequestqueue and adding then the StringRequest in the queue
            General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "ORDERSDETAILS");
        }
    }

    void saveProductsFromOrderToDb(JSONArray response) {

        // The handler is bound to the main looper so the UI update after the database write runs
        // on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (int i = 0; i < response.length(); i++) {
                try {
                    // Ids come from the response, not from the requested list, and are added
                    // before the write so the later query includes them.
                    variants.add(response.getJSONObject(i).get("id").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Variations are written into the same products table as parent products;
            // closeFragment removes those rows again.
            Tabs_ProcessData.itemJsonToDb(response, getCorrectDbTableName(webName, "products"), webName, "products", false);
            // Posted after the write so the read in setProductVariantsList sees the new rows.
            handler.post(this::setProductVariantsList);
        }).start();
    }

    private void setProductVariantsList() {
        // Nothing is built until every issued request has counted itself; posted calls that run
        // earlier do nothing.
        if (varCounter == varTotal) {
            downloadingVariationsView.setVisibility(View.GONE);
            Database_SQLite database_sqLite = Database_SQLite.getInstance(context);
            if (variants.size() > 0) {
                // Rows are selected by the collected ids; toArray sizes its result to the list,
                // which holds at least one id here.
                variantList = database_sqLite.getDbProductVariants(General_Context.getInstance().sqLiteDatabase(), getCorrectDbTableName(webName, "products"), variants.toArray(new String[1]));
                if (variantList.size() > 0) {
                    varcard.setVisibility(View.VISIBLE);
                    varcat.setVisibility(View.VISIBLE);
                }
                // The fragment may be detached by the time the worker posts back, and
                // requireActivity would throw then.
                if (isAdded()) {
                    RecyclerView recyclerView = view.findViewById(R.id.variantslist);
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    Product_Details_Dialog_Variants_Adapter myAdapter = new Product_Details_Dialog_Variants_Adapter(requireActivity(), variantList, variationItemAdapterListener, webName);
                    recyclerView.setAdapter(myAdapter);
                }
            } else {
                novariationsView.setVisibility(View.VISIBLE);
                novariationsView.setText(R.string.novariations);
                downloadingVariationsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Item click adapter
     */
    Product_Details_Dialog_Variants_Adapter.RecyclerViewClickListener variationItemAdapterListener = (v, position) -> {
        // Opens the variation details with the variation row, the parent map and the parent id; a
        // row without an id opens nothing.
        String id = variantList.get(position).get("id");
        if (id != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("hashmap", variantList.get(position));
            bundle.putSerializable("hashmapparent", product);
            bundle.putString("webname", webName);
            bundle.putString("fragmentTag", "products");
            bundle.putString("parentID", product.get("id"));
            if (isAdded()) {
                Product_Variation_Details_Dialog productDetailsDialog = Product_Variation_Details_Dialog.newInstance(bundle);
                productDetailsDialog.show(requireActivity().getSupportFragmentManager(), "PRODUCT_VARIATION_DETAILS_DIALOG");
            }
        }
    };

    /* project detete from database */
    public void deleteItemFromEshop(Web web, String item_id) {
        // Deletes the product on the server; only on success is the local row removed, the change
        // flag set and the dialogs closed, while failure just reports through the progress dialog.
        String url = RestApi_Products.deleteProductCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), item_id);
        // The id is sent as a JSON body as well as in the URL.
        JSONObject administratorArray = new JSONObject();
        try {
            administratorArray.put("id", item_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(com.android.volley.Request.Method.DELETE, url, administratorArray, response ->
        {
            dbHelper.deleteDbRow(General_Context.getInstance().sqLiteDatabase(), item_id, getCorrectDbTableName(webName, "products"));
            General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, context.getString(R.string.productdeleted), context.getString(R.string.productdeleted), progressDialog, context);
            General_Dialogs.dismissDialogDelay(progressDialog);
            somethingHasChanged = true;
            // closeFragment sees somethingHasChanged already set and refreshes the current tab
            // before closing.
            closeFragment();
        }, error -> {
            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.deletefailed), context.getString(R.string.deletefailed), progressDialog, context);
            General_Dialogs.dismissDialogDelay(progressDialog);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        // Adding the method to the queue by calling the method getInstance of the class VolleySingleton and the method getRequestqueue and adding then the StringRequest in the queue
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PRODUCTSPOST");
    }

    /**
     * Removes cached variations, refreshes the current tab if something changed
     * and dismisses the open details dialogs.
     */
    void closeFragment() {
        // Variation rows cached by saveProductsFromOrderToDb are deleted from the products table
        // on close; removing any of them sets the change flag so the tab list is refreshed.
        if (variantList != null) {
            if (variantList.size() > 0) {
                for (int i = 0; i < variantList.size(); i++) {
                    somethingHasChanged = true;
                    dbHelper.deleteDbRow(General_Context.getInstance().sqLiteDatabase(), variantList.get(i).get("id"), getCorrectDbTableName(webName, "products"));
                }
            }
        }
        // Refreshing a tab only applies when the host is Tabs_Fragments_Activity. The pager's
        // adapter adds each page's fragment under the tag "f" + its position.
        if (allOrders_activity == null && somethingHasChanged) {
            // get current fragment
            int currentPosition = ((Tabs_Fragments_Activity) context).viewPager.getCurrentItem();
            Tabs_Fragment fragment = (Tabs_Fragment) ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("f" + currentPosition);
            fragment.updateItemsAdapter(false, false, true, false, null);
        }
        // Dismisses the review, product and order details dialogs found by tag in the host's
        // manager, so this dialog closes here only if it was shown under PRODUCTS_DETAILS_DIALOG.
        Fragment reviewsDetailsDialog;
        Fragment productsDetailsDialog;
        Fragment ordersDetailsDialog;
        if (allOrders_activity == null) {
            reviewsDetailsDialog = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("REVIEWS_DETAILS_DIALOG");
            productsDetailsDialog = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
            ordersDetailsDialog = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
        } else {
            reviewsDetailsDialog = allOrders_activity.getSupportFragmentManager().findFragmentByTag("REVIEWS_DETAILS_DIALOG");
            productsDetailsDialog = allOrders_activity.getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
            ordersDetailsDialog = allOrders_activity.getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
        }
        if (reviewsDetailsDialog != null) {
            ((Tabs_Details_Dialog) reviewsDetailsDialog).dismiss();
        }
        if (productsDetailsDialog != null) {
            ((Product_Details_Dialog) productsDetailsDialog).dismiss();
        }
        if (ordersDetailsDialog != null) {
            ((Order_Details_Dialog) ordersDetailsDialog).dismiss();
        }
    }


    /* Stuff for put data or load data from eshop */

    public void putProductProperty(Web web, String property, String value, String itemId, TextView textView) {

        // Sends a PUT whose body is a single field, e.g. property "status" and value "draft" give
        // {"status":"draft"}; the response is the updated product and replaces the local row.
        String urlCompleteUrl = RestApi_Products.getUpdateProductCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), itemId);

        JSONObject administratorArray = new JSONObject();
        try {
            administratorArray.put(property, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // initialize jsonobject request for
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(com.android.volley.Request.Method.PUT, urlCompleteUrl, administratorArray, response ->
        {

            Tabs_ProcessData.itemJsonToDb(new JSONArray().put(response), getCorrectDbTableName(webName, "products"), webName, "products", false);
            // Reloading the map before redrawing lets the views and the manage_stock watcher read
            // the values the server returned.
            product = dbHelper.getDbRow(itemId, getCorrectDbTableName(webName, "products"));
            // Re-evaluated because the update may have changed the product type.
            showVariationsCat();
            // Keys containing "price", such as regular_price and sale_price, are formatted with
            // currency; other keys go through the pretty-label path.
            if (!property.contains("price")) {
                setTextViewSingle(textView, property, true);
            } else {
                setTextViewSinglePrice(textView, property);
            }
            // Success and failure callbacks pass the same pair of texts, differing in icon and
            // flag.
            General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
            General_Dialogs.dismissDialogDelay(progressDialog);
            somethingHasChanged = true;

        }, error -> {
            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
            General_Dialogs.dismissDialogDelay(progressDialog);
        }) {
            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() {
                return getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        // Adding the method to the queue by calling the method getInstance of the class VolleySingleton and the method getRequestqueue and adding then the StringRequest in the queue
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PRODUCTPOST");
    }

    /**
     * Sends several fields nested under one key, e.g. productKeyname "dimensions" with 10, 5, 2
     * gives {"dimensions":{"length":"10","width":"5","height":"2"}}. property and value must have
     * the same length, and property and textView need at least three entries since success redraws
     * exactly three.
     */
    public void putProductProperties(Web web, String[] property, String[] value, String itemId, TextView[] textView, String productKeyname) throws JSONException {

        String urlCompleteUrl = RestApi_Products.getUpdateProductCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), itemId);

        JSONObject administratorArray = new JSONObject();
        for (int i = 0; i < property.length; i++) {
            // A JSONException from put propagates to the caller before anything is queued.
            administratorArray.put(property[i], value[i]);
        }
        JSONObject administratorArrayFinal = new JSONObject().put(productKeyname, administratorArray);

        // initialize jsonobject request for
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(com.android.volley.Request.Method.PUT, urlCompleteUrl, administratorArrayFinal, response ->
        {
            Tabs_ProcessData.itemJsonToDb(new JSONArray().put(response), getCorrectDbTableName(webName, "products"), webName, "products", false);
            product = dbHelper.getDbRow(itemId, getCorrectDbTableName(webName, "products"));
            // The redraw re-reads each key from the reloaded map and shows plain text without
            // pretty labels.
            setTextViewSingle(textView[0], property[0], false);
            setTextViewSingle(textView[1], property[1], false);
            setTextViewSingle(textView[2], property[2], false);
            General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
            General_Dialogs.dismissDialogDelay(progressDialog);
            somethingHasChanged = true;
        }, error -> {
            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
            General_Dialogs.dismissDialogDelay(progressDialog);
        }) {
            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() {
                return getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        // Adding the method to the queue by calling the method getInstance of the class VolleySingleton and the method getRequestqueue and adding then the StringRequest in the queue
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PRODUCTPOST");
    }

    /**
     * Replaces the product's whole category or tag list. property "categories" selects the
     * category lists and any other value the tag lists; two selected categories produce
     * {"categories":[{"id":..,"name":..,"slug":..},{...}]}.
     */
    public void putProductCategoriesOrTags(Web web, String property, String itemId) throws JSONException {

        String urlCompleteUrl = RestApi_Products.getUpdateProductCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), itemId);

        JSONArray administratorArray = new JSONArray();
        JSONObject administratorArrayFinal = new JSONObject();
        List<String> currentSelectedNames;
        List<String> currentSelectedIds;
        List<String> currentSelectedSlugs;
        if (property.equals("categories")) {
            currentSelectedNames = this.currentSelectedCategoriesName;
            currentSelectedIds = this.currentSelectedCategoriesId;
            currentSelectedSlugs = this.currentSelectedCategoriesSlug;
        } else {
            currentSelectedNames = this.currentSelectedTagsName;
            currentSelectedIds = this.currentSelectedTagsId;
            currentSelectedSlugs = this.currentSelectedTagsSlug;
        }
        // With nothing selected, an empty list is sent, which takes every term off the product.
        if (currentSelectedNames.size() > 0) {
            // The loop runs over the id list and reads names and slugs at the same index, relying
            // on the three lists staying parallel.
            for (int i = 0; i < currentSelectedIds.size(); i++) {
                JSONObject categoryObject = new JSONObject();
                categoryObject.put("id", currentSelectedIds.get(i));
                categoryObject.put("name", currentSelectedNames.get(i));
                categoryObject.put("slug", currentSelectedSlugs.get(i));
                administratorArray.put(categoryObject);
            }
        }
        administratorArrayFinal.put(property, administratorArray);

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(com.android.volley.Request.Method.PUT, urlCompleteUrl, administratorArrayFinal, response ->
        {

            Tabs_ProcessData.itemJsonToDb(new JSONArray().put(response), getCorrectDbTableName(webName, "products"), webName, "products", false);
            product = dbHelper.getDbRow(itemId, getCorrectDbTableName(webName, "products"));
            // All six selection lists are replaced after success, so the next picker starts from
            // the reloaded product.
            this.currentSelectedCategoriesName = new ArrayList<>();
            this.currentSelectedCategoriesId = new ArrayList<>();
            this.currentSelectedCategoriesSlug = new ArrayList<>();
            currentSelectedTagsName = new ArrayList<>();
            currentSelectedTagsId = new ArrayList<>();
            currentSelectedTagsSlug = new ArrayList<>();
            // Only the edited list is rebuilt; that adapter also refreshes categoryNames or
            // tagNames from the new row.
            if (property.equals("categories")) {
                setCategoriesAdapter();
            } else {
                setTagsAdapter();
            }
            General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
            General_Dialogs.dismissDialogDelay(progressDialog);
            somethingHasChanged = true;
        }, error -> {
            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
            General_Dialogs.dismissDialogDelay(progressDialog);
        }) {
            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() {
                return getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        // Adding the method to the queue by calling the method getInstance of the class VolleySingleton and the method getRequestqueue and adding then the StringRequest in the queue
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PRODUCTPOST");
    }

    public void getProductReviews(Web web, String itemID) {

        // Fetches the product's reviews; failures are ignored, so the loading view stays on
        // screen.
        String urlCompleteUrl = RestApi_Products.getProductReviewsCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), itemID);
        // Initialize a new JsonArrayRequest instance
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                urlCompleteUrl,
                this::saveProductReviewsFromOrderToDb,
                error -> {
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return getVolleyHeaders(getWeb(webName));
            }
        };
        // Volley's DefaultRetryPolicy adds timeout times multiplier on each retry, so with 1f the
        // timeout doubles: 3750, 7500, 15000 and 30000 ms across the first try and three retries.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(3750, 3, 1f));
        // Adding the method to the queue by calling the method getInstance of the class VolleySingleton and the method getRequestqueue and adding then the StringRequest in the queue
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PRODUCTPOST");
    }

    void saveProductReviewsFromOrderToDb(JSONArray response) {

        // Reviews go into the reviews table off the main thread; the adapter is rebuilt afterwards
        // on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Tabs_ProcessData.itemJsonToDb(response, getCorrectDbTableName(webName, "reviews"), webName, "reviews", false);
            handler.post(this::resetProductReviewsAdapter);
        }).start();
    }

    public void getProductCategories(Web web) {
        // With no network only the offline dialog shows and no progress dialog is created.
        if (General_Connection.isNetworkDisconnected(context)) {
            General_Dialogs.noInternerDialog(context);
        } else {
            // This progress dialog is closed by showProductsCategoriesDialog on success or by the
            // error callback.
            progressDialog = initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.loadingproductcats), context);
            String urlCompleteUrl = RestApi_Products.getProductCategoriesCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs());
            // Initialize a new JsonArrayRequest instance
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                    urlCompleteUrl,
                    this::showProductsCategoriesDialog,
                    error -> {
                        // The error text is set and the dialog dismissed straight away.
                        General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.failedtodowncats), null, progressDialog, context);
                        progressDialog.dismiss();
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    return getVolleyHeaders(getWeb(webName));
                }
            };

            jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
            // Adding the method to the queue by calling the method getInstance of the class VolleySingleton and the method getRequestqueue and adding then the StringRequest in the queue
            General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PRODUCTPOST");
        }
    }

    public void getProductTags(Web web) {
        // Same flow as the category loader, feeding showProductsTagsDialog instead.
        if (General_Connection.isNetworkDisconnected(context)) {
            General_Dialogs.noInternerDialog(context);
        } else {
            progressDialog = initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.loadingproducttags), context);
            String urlCompleteUrl = RestApi_Products.getProductTagsCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs());
            // Initialize a new JsonArrayRequest instance
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                    urlCompleteUrl,
                    this::showProductsTagsDialog,
                    error -> {
                        General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.failedtodowntags), null, progressDialog, context);
                        progressDialog.dismiss();
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    return getVolleyHeaders(getWeb(webName));
                }
            };

            jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
            // Adding the method to the queue by calling the method getInstance of the class VolleySingleton and the method getRequestqueue and adding then the StringRequest in the queue
            General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PRODUCTPOST");
        }
    }

    /**
     * Reset adapter woth data
     */
    void resetProductReviewsAdapter() {
        // Reads the stored reviews whose product_id matches this product through getDbRows.
        Database_SQLite database_sqLite = Database_SQLite.getInstance(context);
        HashMap<String, String> columnsAndValues = new HashMap<>();
        columnsAndValues.put("product_id", productID);
        ArrayList<HashMap<String, String>> arrayList = database_sqLite.getDbRows(General_Context.getInstance().sqLiteDatabase(), getCorrectDbTableName(webName, "reviews"), null, true, "5",
                "reviews", columnsAndValues, true);
        downloadingReviewsView.setVisibility(View.GONE);
        // A null result hides the loading view and leaves the no-reviews text hidden; an empty one
        // shows it.
        if (arrayList != null) {
            if (arrayList.size() == 0) {
                noreviewsView.setVisibility(View.VISIBLE);
            } else {
                productReviewsView = view.findViewById(R.id.reviews);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                productReviewsView.setLayoutManager(linearLayoutManager);
                // Tapping a review downloads a fresh copy by id before its details open.
                Product_Reviews_Adapter productReviewsAdapter = new Product_Reviews_Adapter(arrayList, (v, position) -> downloadProductReview(arrayList.get(position).get("id")));
                productReviewsView.setAdapter(productReviewsAdapter);
                noreviewsView.setVisibility(View.GONE);
            }
        }
    }

    private void downloadProductReview(String reviewID) {
        Web web = getWeb(webName);
        // Network is checked first; offline only shows a dialog.
        if (General_Connection.isNetworkDisconnected(context)) {
            General_Dialogs.noInternerDialog(context);
        } else {
            progressDialog = initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.downloadingreview), context);
            String urlCompleteUrl = RestApi_Reviews.getReviewCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), reviewID);
            // Initialize a new JsonArrayRequest instance
            JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(
                    com.android.volley.Request.Method.GET,
                    urlCompleteUrl,
                    null,
                    response -> {
                        // Progress closes before the save; the details dialog opens once the row
                        // is written.
                        progressDialog.dismiss();
                        saveProductReview(new JSONArray().put(response), reviewID);
                    },
                    error -> {
                        General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.failedtodownlloadproductreview), null, progressDialog, context);
                        progressDialog.dismiss();
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    return getVolleyHeaders(getWeb(webName));
                }
            };

            jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
            // Adding the method to the queue by calling the method getInstance of the class VolleySingleton and the method getRequestqueue and adding then the StringRequest in the queue
            General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PRODUCTPOST");
        }
    }

    void saveProductReview(JSONArray response, String reviewId) {

        // Writes the review on a worker thread, then opens its details on the main thread so the
        // row already exists when it is read.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Tabs_ProcessData.itemJsonToDb(response, getCorrectDbTableName(webName, "reviews"), webName, "reviews", false);
            handler.post(() -> showReviewDetailsDialog(reviewId));
        }).start();
    }

    /* show review details dialog */
    private void showReviewDetailsDialog(String reviewId) {
        // Looks the review up by id; a missing or empty row opens nothing.
        Database_SQLite database_sqLite = Database_SQLite.getInstance(General_Context.getAppContext());
        HashMap<String, String> review = null;
        if (database_sqLite.isDbRowExists(reviewId, getCorrectDbTableName(webName, "reviews"))) {
            review = database_sqLite.getDbRow(reviewId, getCorrectDbTableName(webName, "reviews"));
        }
        if (review != null) {
            if (review.size() > 0) {
                Bundle bundleD = new Bundle();
                bundleD.putSerializable("hashmap", review);
                bundleD.putString("webname", webName);
                bundleD.putString("fragmentTag", "reviews");
                Tabs_Details_Dialog reviewDetailsDialog;
                // The dialog is shown under REVIEWS_DETAILS_DIALOG in the host's manager, the tag
                // closeFragment dismisses.
                if (allOrders_activity == null) {
                    reviewDetailsDialog = Tabs_Details_Dialog.newInstance(bundleD);
                    reviewDetailsDialog.show(((Tabs_Fragments_Activity) context).getSupportFragmentManager(), "REVIEWS_DETAILS_DIALOG");
                } else {
                    reviewDetailsDialog = Tabs_Details_Dialog.newInstance(bundleD);
                    reviewDetailsDialog.show(allOrders_activity.getSupportFragmentManager(), "REVIEWS_DETAILS_DIALOG");
                }
            }
        }
    }

    // PROPERTY UPDATE CHOICE DIALOG

    void showChoiceDialog(String[] choices, TextView textView) {
        // Labels come from resources named product_<tag>_<choice>; tag "status" with choice
        // "draft" looks up product_status_draft.
        propertyForChange = "";
        String[] choicesPrettyNames = new String[choices.length];
        for (int i = 0; i < choices.length; i++) {
            choicesPrettyNames[i] = General_Aux.stringFromString("product_" + (textView).getTag().toString() + "_" + choices[i]);
        }
        // The current value's index pre-checks a row; a value outside choices gives -1 and nothing
        // is checked.
        int currentIndexCheckedItem = Arrays.asList(choices).indexOf(product.get((textView).getTag().toString()));
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
        alertDialog.setIcon(R.drawable.create_24px);
        alertDialog.setTitle(context.getString(R.string.editproeprty) + General_Aux.stringFromString((textView).getTag().toString()));
        alertDialog.setSingleChoiceItems(choicesPrettyNames, currentIndexCheckedItem, (dialog, which) -> {
            // We have got the parameter of the selection
            propertyForChange = choices[which];
        });
        alertDialog.setPositiveButton(R.string.update, (dialog, which) -> {
            // propertyForChange is sent without comparing it to the current value.
            progressDialog = initProgressDialog(context.getString(R.string.proeprtyupdate), context.getString(R.string.updatingwait), context);
            putProductProperty(getWeb(webName), textView.getTag().toString(), propertyForChange, productID, textView);
            dialog.dismiss();
        });
        alertDialog.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    // PROPERTY EDIT


    /**
     * PROPERTY UPDATE TEXTVIEW
     */
    private void setTextViewChoice(int modifyTextViewId, int fullScreenTextViewId, String property, String[] choices) {

        TextView textView = view.findViewById(modifyTextViewId);
        // The value view shows the pretty label; clicks go on the surrounding row layout.
        RelativeLayout rc = view.findViewById(fullScreenTextViewId);

        // set view content
        setTextViewSingle(textView, property, true);

        // set onclick
        rc.setOnClickListener(view -> showChoiceDialog(choices, textView));

    }

    /**
     * PROPERTY UPDATE TEXTVIEW
     */
    private void setTextViewBool(int modifyTextViewId, int fullScreenTextViewId, String property, boolean readonly) {

        TextView textView = view.findViewById(modifyTextViewId);
        // Like setTextViewChoice, but the row opens the switch dialog with readonly passed
        // through.
        RelativeLayout rc = view.findViewById(fullScreenTextViewId);

        // set view content
        setTextViewSingle(textView, property, true);

        // set onclick
        rc.setOnClickListener(view -> showEditBoolPropertyDialog(context, webName, productID, textView, readonly));

    }

    private void setTextView(int modifyTextViewId, int fullScreenTextViewId, String property, boolean readOnly, int inputType, boolean isPrice) {
        // Draws the current value, prices with currency, and makes the row open the text editor;
        // the editor takes its key from the TextView's tag, not from property.
        TextView textView = view.findViewById(modifyTextViewId);
        if (isPrice) {
            setTextViewSinglePrice(textView, property);
        } else {
            setTextViewSingle(textView, property, false);
        }
        RelativeLayout rc = view.findViewById(fullScreenTextViewId);
        rc.setOnClickListener(view -> showEditTextPropertyDialog(context, webName, productID, textView, readOnly, inputType));
    }

    private void showEditTextPropertyDialog(Context context, String webname, String productID, TextView textView, boolean readOnly, int inputType) {
        // The key to edit is the TextView's tag, so the tag must match the product field name.
        String editableProperty = textView.getTag().toString();
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this.context);
        alertDialog.setIcon(R.drawable.create_24px);
        View dialogView;
        dialogView = View.inflate(context, R.layout.dialog_edit_text, null);
        alertDialog.setTitle(getString(R.string.edit));
        alertDialog.setCancelable(false);
        alertDialog.setView(dialogView);
        TextView propert = dialogView.findViewById(R.id.property);
        propert.setText(General_Aux.stringFromString(editableProperty));
        TextInputLayout textInputLayout = dialogView.findViewById(R.id.textinputlayout);
        EditText name = dialogView.findViewById(R.id.name1);
        String getvaluepro = product.get(editableProperty);
        name.setText(getvaluepro);
        name.setInputType(inputType);
        // Because | binds tighter than &&, this reads not-null and (empty or "null"); such values
        // start as an empty field with the property name as hint.
        if (getvaluepro != null && getvaluepro.equals("") | getvaluepro.equals("null")) {
            name.setHint(General_Aux.stringFromString(editableProperty));
            name.setText("");
            // A key exactly equal to "price" starts at 0.0 instead of empty.
            if (editableProperty.equals("price")) {
                name.setText("0.0");
            }
        }
        // Read-only fields cannot be focused, show a read-only hint, toast on tap and get no
        // Update button.
        if (readOnly) {
            name.setClickable(false);
            name.setFocusableInTouchMode(false);
            textInputLayout.setHint(this.context.getString(R.string.readonly));
            name.setOnClickListener(view -> {
                Toast.makeText(this.context, this.context.getString(R.string.readonly), Toast.LENGTH_SHORT).show();
            });
        } else if (editableProperty.contains("description") | editableProperty.contains("name")) {
            name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            name.setMinLines(3);
            name.setMaxLines(15);
            name.setVerticalScrollBarEnabled(true);
        }
        if (!readOnly) {
            alertDialog.setPositiveButton(context.getString(R.string.update), (dialog, which) -> {
                String inputText2 = name.getText().toString();
                // Nothing is sent when the text equals the original; a null original differs from
                // any text, even an empty one.
                if (!inputText2.equals(getvaluepro)) {
                    progressDialog = initProgressDialog(this.context.getString(R.string.proeprtyupdate), this.context.getString(R.string.updatingwait), this.context);
                    putProductProperty(getWeb(webname), editableProperty, inputText2, productID, textView);
                } else {
                    Toast.makeText(this.context, this.context.getString(R.string.valuenotchange), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            });
        }
        alertDialog.setNegativeButton(context.getString(R.string.back), (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    private void showEditTextDimensionsDialog(Context context, String webname, String productID, TextView[] textViews) {
        // Edits length, width and height together; Update always sends all three as strings under
        // "dimensions", changed or not.
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this.context);
        alertDialog.setIcon(R.drawable.create_24px);
        View dialogView;
        dialogView = View.inflate(context, R.layout.dialog_products_edit_dimensions, null);
        alertDialog.setView(dialogView);
        alertDialog.setTitle(R.string.editproductdimensions);
        alertDialog.setCancelable(false);
        EditText length = dialogView.findViewById(R.id.length);
        EditText width = dialogView.findViewById(R.id.width);
        EditText height = dialogView.findViewById(R.id.height);
        String getLength = product.get("length");
        String getHeight = product.get("height");
        String getWidth = product.get("width");
        // A missing value leaves its field empty, since TextView shows null text as empty.
        length.setText(getLength);
        width.setText(getWidth);
        height.setText(getHeight);
        length.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        width.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        height.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        alertDialog.setPositiveButton(context.getString(R.string.update), (dialog, which) -> {
            String lengthS = length.getText().toString();
            String widthS = width.getText().toString();
            String heightS = height.getText().toString();

            String[] contentArray = new String[]{lengthS, widthS, heightS};
            String[] propertyArray = new String[]{"length", "width", "height"};
            progressDialog = initProgressDialog(this.context.getString(R.string.proeprtyupdate), this.context.getString(R.string.updatingwait), this.context);
            try {
                putProductProperties(getWeb(webname), propertyArray, contentArray, productID, textViews, "dimensions");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });
        alertDialog.setNegativeButton(context.getString(R.string.back), (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    private void showEditBoolPropertyDialog(Context context, String webname, String productID, TextView textView, boolean readonly) {
        // Switch editor for true/false fields; Update sends "true" or "false" only when the state
        // changed.
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this.context);
        alertDialog.setIcon(R.drawable.create_24px);
        View dialogView;
        dialogView = View.inflate(context, R.layout.dialog_edit_boolean, null);
        alertDialog.setView(dialogView);
        alertDialog.setTitle(this.context.getString(R.string.edit));
        TextView propert = dialogView.findViewById(R.id.property);
        propert.setText(General_Aux.stringFromString(textView.getTag().toString()));
        alertDialog.setCancelable(false);
        SwitchMaterial switchMaterial = dialogView.findViewById(R.id.switchproperty);
        // Boolean.parseBoolean treats anything other than a case-insensitive "true", null
        // included, as false.
        Boolean getBool = Boolean.parseBoolean(product.get(textView.getTag().toString()));
        switchMaterial.setChecked(getBool);
        // The label comes from product_<tag>_<value>, e.g. product_virtual_true, and follows the
        // switch afterwards.
        switchMaterial.setText(General_Aux.stringFromString("product_" + textView.getTag().toString() + "_" + product.get(textView.getTag().toString())));
        // Read-only switches ignore taps, show a toast and get no Update button.
        if (readonly) {
            switchMaterial.setClickable(false);
            switchMaterial.setText(this.context.getString(R.string.readonly));
            switchMaterial.setFocusableInTouchMode(false);
            switchMaterial.setOnClickListener(view -> {
                Toast.makeText(this.context, this.context.getString(R.string.readonly), Toast.LENGTH_SHORT).show();
            });
        }
        switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switchMaterial.setText(General_Aux.stringFromString("product_" + textView.getTag().toString() + "_true"));
            } else {
                switchMaterial.setText(General_Aux.stringFromString("product_" + textView.getTag().toString() + "_false"));
            }
        });
        if (!readonly) {
            alertDialog.setPositiveButton(context.getString(R.string.update), (dialog, which) -> {
                boolean getValue = switchMaterial.isChecked();
                if (getValue != getBool) {
                    progressDialog = initProgressDialog(this.context.getString(R.string.pleasewait), this.context.getString(R.string.updatingwait), this.context);
                    putProductProperty(getWeb(webname), textView.getTag().toString(), String.valueOf(getValue), productID, textView);
                } else {
                    Toast.makeText(this.context, this.context.getString(R.string.valuenotchange), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            });
        }
        alertDialog.setNegativeButton(context.getString(R.string.back), (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    /**
     * PROPERTY UPDATE TEXTVIEW
     */
    @SuppressLint("StringFormatInvalid")
    void setTextViewSingle(TextView textView, String propertyName, boolean isPretty) {

        // set text
        String textString = product.get(propertyName);
        // Values are trimmed first; null, empty and the literal "null" all show the not-set text.
        if (textString != null) {
            textString = textString.trim();
        }
        if (textString != null) {
            if (!textString.equals("") & !textString.equals("null")) {
                // Descriptions are rendered from HTML with trailing blank lines removed.
                if (propertyName.equals("short_description") | propertyName.equals("description")) {
                    textView.setText(General_Aux.noTrailingwhiteLines(Html.fromHtml(textString, Html.FROM_HTML_MODE_COMPACT)));
                } else {
                    // The free-text keys name, sku, stock_quantity and weight are always shown
                    // raw.
                    boolean excluded = propertyName.equals("name") | propertyName.equals("sku") | propertyName.equals("stock_quantity");
                    excluded |= propertyName.equals("weight");
                    if (excluded) {
                        textView.setText(textString);
                    } else {
                        // Pretty mode maps the value to a label resource, e.g. tag stock_status
                        // and value instock give product_stock_status_instock; any exception in
                        // the lookup falls back to the raw text.
                        if (isPretty) {
                            try {
                                textView.setText(General_Aux.stringFromString("product_" + textView.getTag().toString() + "_" + textString));
                            } catch (Exception e) {
                                textView.setText(textString);
                            }
                        } else {
                            textView.setText(textString);
                        }
                    }
                }
            } else {
                textView.setText(R.string.notset);
            }
        } else {
            textView.setText(R.string.notset);
        }
    }

    void setTextViewSinglePrice(TextView textView, String propertyName) {
        // Null or empty prices show as 0.0; otherwise the stored string must parse as a double.
        // "19.5" becomes 19.5 and is passed as "19.5" to the currency formatter with
        // decimalFormat.
        String textString = product.get(propertyName);
        double value = 0.0;
        if (textString != null) {
            if (!textString.equals("")) {
                value = Double.parseDouble(textString);
            }
        }
        textView.setText(General_Aux.getValueWithCurrency(getWeb(webName).getReportsCurrency(), String.valueOf(value), "", decimalFormat));
    }

    /**
     * Choice categories dialog
     */
    private void showProductsCategoriesDialog(JSONArray productCategories) {
        // Builds the picker from every category the store returned: ones whose name is in
        // categoryNames start checked and seed the selection, which is cleared first so reopening
        // does not duplicate entries.
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this.context);
        alertDialog.setIcon(R.drawable.create_24px);
        View dialogView;
        dialogView = View.inflate(context, R.layout.dialog_product_categories, null);
        alertDialog.setView(dialogView);
        alertDialog.setTitle(R.string.productscategories);
        currentSelectedCategoriesId.clear();
        currentSelectedCategoriesName.clear();
        currentSelectedCategoriesSlug.clear();
        // Initialize a new array list to hold WordPress category
        ArrayList<HashMap<String, String>> categories = new ArrayList<>();
        try {
            for (int i = 0; i < productCategories.length(); i++) {
                // Create a new WordPress category and insert into array list
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("name", productCategories.getJSONObject(i).get("name").toString());
                // Terms already on the product start checked and are added to the selection,
                // which is emptied each time the picker opens.
                if (Arrays.asList(categoryNames).contains(productCategories.getJSONObject(i).get("name").toString())) {
                    item.put("included", "true");
                    currentSelectedCategoriesId.add(productCategories.getJSONObject(i).get("id").toString());
                    currentSelectedCategoriesName.add(productCategories.getJSONObject(i).get("name").toString());
                    currentSelectedCategoriesSlug.add(productCategories.getJSONObject(i).get("slug").toString());
                } else {
                    item.put("included", "false");
                }
                item.put("id", productCategories.getJSONObject(i).get("id").toString());
                item.put("slug", productCategories.getJSONObject(i).get("slug").toString());
                categories.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = dialogView.findViewById(R.id.productcategoriesslist);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Finally, data bind the recycler view with our custom adapter
        Product_Details_Dialog_Categories_Dialog_Adapter myAdapter = new Product_Details_Dialog_Categories_Dialog_Adapter(context, categories, new Product_Details_Dialog_Categories_Dialog_Adapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(String id, String name, String slug) {
                // Checking appends to all three lists at the same index.
                currentSelectedCategoriesId.add(id);
                currentSelectedCategoriesName.add(name);
                currentSelectedCategoriesSlug.add(slug);
            }

            @Override
            public void onItemUncheck(String id, String name, String slug) {
                // Unchecking finds the term by id and removes that index from all three lists; an
                // unknown id changes nothing.
                int index = currentSelectedCategoriesId.indexOf(id);
                if (index >= 0) {
                    currentSelectedCategoriesId.remove(index);
                    currentSelectedCategoriesName.remove(index);
                    currentSelectedCategoriesSlug.remove(index);
                }
            }
        });
        recyclerView.setAdapter(myAdapter);
        TextView noCats = dialogView.findViewById(R.id.nocats);
        if (categories.size() > 0) {
            noCats.setVisibility(View.GONE);
        } else {
            noCats.setVisibility(View.VISIBLE);
        }
        // Update sends the current selection as the product's full category list.
        alertDialog.setPositiveButton(context.getString(R.string.update), (dialog, which) -> {
            try {
                progressDialog = initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.updatingwait), context);
                putProductCategoriesOrTags(getWeb(webName), "categories", productID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });
        alertDialog.setNegativeButton(context.getString(R.string.back), (dialog, which) -> {
            dialog.dismiss();
        });
        // Closes the loading dialog from getProductCategories before the picker shows.
        progressDialog.dismiss();
        alertDialog.show();
    }

    /**
     * Choice tags dialog
     */
    private void showProductsTagsDialog(JSONArray productTags) {
        // Same as the category picker, working on the tag lists and tagNames and sending "tags".
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this.context);
        alertDialog.setIcon(R.drawable.create_24px);
        View dialogView;
        dialogView = View.inflate(context, R.layout.dialog_product_tags, null);
        alertDialog.setView(dialogView);
        alertDialog.setTitle(R.string.producttags);
        currentSelectedTagsId.clear();
        currentSelectedTagsName.clear();
        currentSelectedTagsSlug.clear();
        // Initialize a new array list to hold WooCommerce tags
        ArrayList<HashMap<String, String>> tags = new ArrayList<>();
        try {
            for (int i = 0; i < productTags.length(); i++) {
                // Create a new WooCommerce tag and insert into array list
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("name", productTags.getJSONObject(i).get("name").toString());
                // Requires tagNames, which setTagsAdapter sets only when all three stored tag
                // strings are present.
                if (Arrays.asList(tagNames).contains(productTags.getJSONObject(i).get("name").toString())) {
                    item.put("included", "true");
                    currentSelectedTagsId.add(productTags.getJSONObject(i).get("id").toString());
                    currentSelectedTagsName.add(productTags.getJSONObject(i).get("name").toString());
                    currentSelectedTagsSlug.add(productTags.getJSONObject(i).get("slug").toString());
                } else {
                    item.put("included", "false");
                }
                item.put("id", productTags.getJSONObject(i).get("id").toString());
                item.put("slug", productTags.getJSONObject(i).get("slug").toString());
                tags.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = dialogView.findViewById(R.id.productagslist);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Finally, data bind the recycler view with our custom adapter
        Product_Details_Dialog_Tags_Dialog_Adapter myAdapter = new Product_Details_Dialog_Tags_Dialog_Adapter(context, tags, new Product_Details_Dialog_Tags_Dialog_Adapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(String id, String name, String slug) {
                currentSelectedTagsId.add(id);
                currentSelectedTagsName.add(name);
                currentSelectedTagsSlug.add(slug);
            }

            @Override
            public void onItemUncheck(String id, String name, String slug) {
                int index = currentSelectedTagsId.indexOf(id);
                if (index >= 0) {
                    currentSelectedTagsId.remove(index);
                    currentSelectedTagsName.remove(index);
                    currentSelectedTagsSlug.remove(index);
                }
            }
        });
        recyclerView.setAdapter(myAdapter);
        TextView noTags = dialogView.findViewById(R.id.notags);
        if (tags.size() > 0) {
            noTags.setVisibility(View.GONE);
        } else {
            noTags.setVisibility(View.VISIBLE);
        }
        alertDialog.setPositiveButton(context.getString(R.string.update), (dialog, which) -> {
            try {
                progressDialog = initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.updatingwait), context);
                putProductCategoriesOrTags(getWeb(webName), "tags", productID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });
        alertDialog.setNegativeButton(context.getString(R.string.back), (dialog, which) -> {
            dialog.dismiss();
        });
        progressDialog.dismiss();
        alertDialog.show();
    }

    /**
     * Set categories adapter
     */
    void setCategoriesAdapter() {
        // Category ids, names and slugs are stored as three strings joined by "%%". cat_id
        // "15%%22", cat_name "Shoes%%Sale" and cat_slug "shoes%%sale" give two items; the three
        // strings must split into the same number of parts.
        String productCategoryIds = product.get("cat_id");
        String productCategoryNames = product.get("cat_name");
        String productCategorySlugs = product.get("cat_slug");
        RecyclerView recyclerView;
        // Initialize a new array list to hold categories
        ArrayList<HashMap<String, String>> categories = null;
        // All three must be present; otherwise categories stays null and the not-in-any-category
        // text shows.
        if (productCategoryIds != null & productCategoryNames != null & productCategorySlugs != null) {
            String[] productCategoryIdsArray = productCategoryIds.split("%%");
            categoryNames = productCategoryNames.split("%%");
            String[] productCategorySlugsArray = productCategorySlugs.split("%%");
            categories = new ArrayList<>();
            // An empty id string splits to one empty element, which yields an empty list rather
            // than a blank item.
            if (!productCategoryIdsArray[0].equals("")) {
                for (int i = 0; i < productCategoryIdsArray.length; i++) {
                    // Create a new WordPress category and insert into array list
                    HashMap<String, String> item = new HashMap<>();
                    item.put("id", productCategoryIdsArray[i]);
                    item.put("name", categoryNames[i]);
                    item.put("slug", productCategorySlugsArray[i]);
                    categories.add(item);
                }
            }
        }
        // if categories are nul or empty
        CardView addCategories;
        TextView notInAnyCategory;
        addCategories = view.findViewById(R.id.categorycard);
        notInAnyCategory = view.findViewById(R.id.notinanycategory);
        recyclerView = view.findViewById(R.id.categories);
        // Both the card and any category row load the server list and open the picker.
        addCategories.setOnClickListener(v -> getProductCategories(getWeb(webName)));
        if (categories != null) {
            // An empty list leaves the not-in-any-category view as it was.
            if (categories.size() > 0) {
                notInAnyCategory.setVisibility(View.GONE);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Finally, data bind the recycler view with our custom adapter
            Product_Details_Dialog_Categories_Adapter myAdapter = new Product_Details_Dialog_Categories_Adapter(context, categories, (v, position) ->
                    getProductCategories(getWeb(webName)));
            recyclerView.setAdapter(myAdapter);
        } else {
            notInAnyCategory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set tags adapter
     */
    void setTagsAdapter() {
        // Tags follow the same "%%"-joined layout and rules as categories.
        String productTagIds = product.get("tag_id");
        String productTagNames = product.get("tag_name");
        String productTagSlugs = product.get("tag_slug");
        RecyclerView recyclerView;
        // Initialize a new array list to hold tags
        ArrayList<HashMap<String, String>> tags = null;
        if (productTagIds != null & productTagNames != null & productTagSlugs != null) {
            String[] productTagIdsArray = productTagIds.split("%%");
            tagNames = productTagNames.split("%%");
            String[] productTagSlugsArray = productTagSlugs.split("%%");
            tags = new ArrayList<>();
            if (!productTagIdsArray[0].equals("")) {
                for (int i = 0; i < productTagIdsArray.length; i++) {
                    // Create a new tag and insert into array list
                    HashMap<String, String> item = new HashMap<>();
                    item.put("id", productTagIdsArray[i]);
                    item.put("name", tagNames[i]);
                    item.put("slug", productTagSlugsArray[i]);
                    tags.add(item);
                }
            }
        }
        // if tags are nul or empty
        CardView addTags = view.findViewById(R.id.tagcard);
        TextView notTags;
        notTags = view.findViewById(R.id.notagsy);
        recyclerView = view.findViewById(R.id.tags);
        addTags.setOnClickListener(v -> getProductTags(getWeb(webName)));
        if (tags != null) {
            if (tags.size() > 0) {
                notTags.setVisibility(View.GONE);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Finally, data bind the recycler view with our custom adapter
            Product_Details_Dialog_Tags_Adapter myAdapter = new Product_Details_Dialog_Tags_Adapter(context, tags, (v, position) ->
                    getProductTags(getWeb(webName)));
            recyclerView.setAdapter(myAdapter);
        } else {
            notTags.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Open product front end in browser.
     */
    private void openOnline() {
        // Nothing happens without a permalink.
        String getLink = product.get("permalink");
        if (getLink != null) {
            // The link is encoded and then decoded before parsing; the constructor's action string
            // is replaced by setAction, so the intent is sent as ACTION_VIEW.
            String url = Uri.encode(getLink, "UTF-8");
            Intent intent = new Intent("android.intent.category.BROWSABLE", Uri.parse(Uri.decode(url)));
            intent.setAction("android.intent.action.VIEW");
            startActivity(intent);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a photo taken after recreation can still be found.
        outState.putParcelable("outputFileUri", outputFileUri);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels queued requests tagged PRODUCTPOST: field updates, reviews, categories, tags and
        // the review download. Variation loads and the image PUT use ORDERSDETAILS and the delete
        // uses PRODUCTSPOST, so those continue.
        General_Context.getInstance().cancelPendingRequests("PRODUCTPOST");
    }










    /* project image upload methods */


    private boolean allPermissionsGranted() {
        // Returns false at the first permission not held.
        for (String permission : REQUIRED_PERMISSIONS_QR) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any missing permission closes the whole host activity; with all granted the picker
        // opens.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (!allPermissionsGranted()) {
                Toast.makeText(requireActivity(), R.string.permisionnotgranted, Toast.LENGTH_SHORT).show();
                requireActivity().finish();
            } else {
                try {
                    openImageIntent();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; 7834 is the code openImageIntent starts the chooser
        // with.
        if (resultCode == Activity.RESULT_OK) {

            // Starts as camera and switches to gallery only when the result carries a data URI
            // whose action is not ACTION_IMAGE_CAPTURE; a result with no data therefore uses
            // outputFileUri.
            boolean isCamera = true;
            if (requestCode == 7834) {
                if (data != null) {
                    if (data.getData() != null) {
                        String action = data.getAction();
                        isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }
                }
                Uri uri;
                if (isCamera) {
                    uri = outputFileUri;
                } else {
                    uri = data.getData();
                }
                // process -----------

                String fileName;
                // For camera shots the value is the text from the last dot of the URI, e.g.
                // photo.jpg gives .jpg; gallery picks pass the display name through
                // General_Files.getExtension. Either is handed to createImageFile.
                if (!isCamera) {
                    // The query reads the picked item's display name from its first row before the
                    // cursor is closed.
                    Cursor returnCursor = requireActivity().getContentResolver().query(uri, null, null, null, null);
                    returnCursor.moveToFirst();
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    fileName = General_Files.getExtension(returnCursor.getString(nameIndex));
                    returnCursor.close();
                } else {
                    fileName = uri.toString().substring(uri.toString().lastIndexOf("."));
                }

                // The picked content is copied into a new local file; each step is skipped when an
                // earlier one failed, and both streams are closed afterwards.
                File imgToUpload = null;
                try {
                    imgToUpload = General_Files.createImageFile(fileName);
                } catch (IOException ignored) {
                }
                InputStream in = null;
                try {
                    in = requireActivity().getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                FileOutputStream out = null;
                try {
                    if (imgToUpload != null)
                        out = new FileOutputStream(imgToUpload);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    if (in != null && out != null)
                        General_Files.copyStream(in, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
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

                String mimeType = requireActivity().getContentResolver().getType(uri);

                if (isCamera) {
                    mimeType = "image/jpeg";
                } else if (mimeType == null) {
                    mimeType = "image/*";
                }

                //final send
                String upUrl = getWeb(webName).getWeburl() + "/wp-json/wp/v2/media";

                OkHttpClient client = new OkHttpClient();
                MultipartBody.Builder multipartBodyBuilder = null;
                if (imgToUpload != null) {
                    // The multipart part is named file and carries the local file's name; the
                    // request headers add the mime type, an attachment filename and the
                    // application-password Authorization.
                    multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", imgToUpload.getName(),
                            RequestBody.create(MediaType.parse("image/*"), imgToUpload));
                }
                RequestBody requestBody = null;
                if (multipartBodyBuilder != null) {
                    requestBody = multipartBodyBuilder.build();
                }
                Request request = null;
                if (imgToUpload != null) {
                    // Without a local file, request stays null and nothing is sent.
                    request = new Request.Builder()
                            .url(upUrl)
                            .addHeader("Authorization", getAuthorizationWordpressHeader(pass))
                            .addHeader("Content-Type", mimeType)
                            .addHeader("Content-Disposition", "attachment; filename=\"" + imgToUpload.getName() + "\"")
                            .post(requestBody)
                            .build();
                }

                progress.setVisibility(View.VISIBLE);

                // FINAL IMAGE URL
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                month++;
                String month_string = String.valueOf(month);
                if (month < 10) {
                    month_string = "0" + month;
                }
                String image_url = null;
                if (imgToUpload != null) {
                    image_url = getWeb(webName).getWeburl() + "/wp-content/uploads/" + year + "/" + month_string + "/" + imgToUpload.getName();
                }

                if (request != null) {
                    String finalImage_url = image_url;
                    // FirebasePerfOkHttpClient wraps the enqueue; callbacks run on an OkHttp
                    // thread, so UI work goes through runOnUiThread and is skipped once the
                    // fragment is detached.
                    FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            if (isAdded()) {
                                requireActivity().runOnUiThread(() -> {
                                    Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                    progress.setVisibility(View.GONE);
                                });
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            // A missing body is treated as a failed upload.
                            if (response.body() != null) {
                                try {
                                    // A 401 means the WordPress application password was refused.
                                    // Any other error code fails the upload. A successful
                                    // response starts the product update.
                                    if (response.code() == 401) {
                                        if (isAdded()) {
                                            requireActivity().runOnUiThread(() -> {
                                                Toast.makeText(requireActivity(), R.string.autherror, Toast.LENGTH_LONG).show();
                                                progress.setVisibility(View.GONE);
                                            });
                                        }
                                    } else if (!response.isSuccessful()) {
                                        if (isAdded()) {
                                            requireActivity().runOnUiThread(() -> {
                                                Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                                progress.setVisibility(View.GONE);
                                            });
                                        }
                                    } else {
                                        // The predicted URL is stored for the product update,
                                        // which runs on the main thread after the new image is
                                        // shown.
                                        jsonObjectImage.put("src", finalImage_url);
                                        if (isAdded()) {
                                            requireActivity().runOnUiThread(() -> {
                                                progressDialog = initProgressDialog(context.getString(R.string.proeprtyupdate), context.getString(R.string.updatingwait), context);
                                                Glide.with(requireActivity()).load(finalImage_url).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(5)).into(productImageView);
                                                progress.setVisibility(View.GONE);
                                                Toast.makeText(requireActivity(), R.string.imageuploaded, Toast.LENGTH_LONG).show();
                                                uploadImageToWC();
                                            });
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (isAdded()) {
                                        requireActivity().runOnUiThread(() -> {
                                            Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                            progress.setVisibility(View.GONE);
                                        });
                                    }
                                }
                            } else {
                                if (isAdded()) {
                                    requireActivity().runOnUiThread(() -> {
                                        Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                        progress.setVisibility(View.GONE);
                                    });
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Creates the camera target first, then builds one explicit capture intent per installed
     * camera activity, each writing to outputFileUri, and offers them beside a GET_CONTENT image
     * picker.
     */
    private void openImageIntent() throws IOException {

        // Determine Uri of camera image to save.
        outputFileUri = FileProvider.getUriForFile(requireActivity(), "com.dorsavio.provider", General_Files.createCameraFile());

        List<Intent> intents = new ArrayList<>();
        Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        for (ResolveInfo res : requireActivity().getPackageManager().queryIntentActivities(camIntent, 0)) {

            String packageName = res.activityInfo.packageName;
            Intent cameraIntent = new Intent(camIntent);
            cameraIntent.setComponent(new ComponentName(packageName, res.activityInfo.name));
            cameraIntent.setPackage(packageName);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            intents.add(cameraIntent);
        }

        // Intent to pick an image from the gallery
        Intent pickIntent = new Intent();
        // The gallery intent is the chooser's main entry; the camera intents go in as
        // EXTRA_INITIAL_INTENTS.
        pickIntent.setType("image/*");
        pickIntent.setAction(Intent.ACTION_GET_CONTENT);

        String pickTitle = getString(R.string.selectsource);
        Intent chooserIntent = Intent.createChooser(pickIntent, pickTitle);
        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[0]));
        // 7834 is the request code onActivityResult checks.
        startActivityForResult(chooserIntent, 7834);
    }

    public void uploadImageToWC() {
        // Sets the product's images to the single uploaded entry, {"images":[{"src":...}]}.
        Web web = getWeb(webName);
        String urlCompleteUrl = RestApi_Products.getUpdateProductCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), productID);
        JSONObject requestJson = new JSONObject();
        JSONArray images = new JSONArray();
        images.put(jsonObjectImage);
        try {
            requestJson.put("images", images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // org.json escapes slashes, so a/b would appear as a\/b; the replace restores plain
        // slashes in the URL before sending.
        final String requestBody = requestJson.toString().replace("\\/", "/");
        // The response is parsed and stored as the product row; the change flag is set only when
        // that parse succeeds.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.PUT, urlCompleteUrl, response -> {
            try {
                Tabs_ProcessData.itemJsonToDb(new JSONArray().put(new JSONObject(response)), getCorrectDbTableName(webName, "products"), webName, "products", false);
                somethingHasChanged = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The progress dialog is updated only while attached but is always dismissed.
            if (isAdded()) {
                General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
            }
            General_Dialogs.dismissDialogDelay(progressDialog);
        }, error -> {
            if (isAdded()) {
                General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
            }
            General_Dialogs.dismissDialogDelay(progressDialog);
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // Volley's default params encoding is UTF-8; an unsupported encoding sends no
                    // body.
                    return requestBody.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                // Headers are built here instead of through getVolleyHeaders, using
                // General_Connection.getAuthorizationHeader for the store.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", General_Connection.getAuthorizationHeader(web));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Also tagged ORDERSDETAILS, outside onStop's cancellation.
        stringRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        // Adding the method to the queue by calling the method getInstance of the class VolleySingleton and the method getRequestqueue and adding then the StringRequest in the queue
        General_Context.getInstance().addToRequestQueue(stringRequest, "ORDERSDETAILS");
    }
}
