/*
 * Builds a new shop product from form input in a full-screen dialog and posts it as JSON. Watchers
 * write each field into a shared JSON object as the user edits, keyed by the view's tag.
 * Dimensions and the uploaded image's src are kept in separate objects that createProduct merges
 * in just before sending. Categories and tags are fetched on tap, picked in a checklist dialog
 * backed by three index-aligned id/name/slug lists, and written back as JSON arrays. The image
 * button opens a camera or gallery chooser, onActivityResult copies and uploads the picked image,
 * and a successful create stores the returned product locally, refreshes the current tab and
 * closes the dialog.
 */
package com.dorsavio.products;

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
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_Files;
import com.dorsavio.general.General_RetryPolicies;
import com.dorsavio.restapi.RestApi_Products;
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
 * Form state is held in fields rather than read from the views at submit time, and only the camera
 * URI is saved across recreation. The listeners installed in onCreateView are what fill these
 * fields.
 */
public class Product_Create_Dialog extends DialogFragment {

    /**
     * Root of the inflated layout. Every set*Watcher helper looks up its view here, so they must
     * run after inflation in onCreateView.
     */
    View view;
    /**
     * Site key taken from the "webname" argument. Every request resolves the site's URL and
     * credentials from it through Webs_Aux.getWeb.
     */
    String webName;
    /**
     * Content URI of the file the camera app is told to write into. It is set before the chooser
     * opens and saved across recreation, because a camera result carries no data and this URI is
     * the only way to find the photo.
     */
    private Uri outputFileUri;
    /**
     * The product body being built. Watchers put string values under their view's tag, and the
     * category and tag dialogs put arrays. createProduct adds dimensions and images to this same
     * object and sends it.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Width, length and height values, nested under "dimensions" only when the product is
     * submitted.
     */
    JSONObject jsonObjectDimensions = new JSONObject();
    /**
     * Single image entry whose "src" is filled only after a successful upload. createProduct wraps
     * it in a one-element "images" array on every call, so with no upload the array holds an empty
     * object.
     */
    JSONObject jsonObjectImage = new JSONObject();

    /**
     * Three parallel lists for categories: position i in each describes the same category. Every
     * add and remove touches all three at once, so the positions stay aligned for getJSONArray.
     */
    private List<String> currentSelectedCategoriesId;
    private List<String> currentSelectedCategoriesName;
    private List<String> currentSelectedCategoriesSlug;

    /**
     * Same parallel-list arrangement for tags, with the same alignment rule.
     */
    private List<String> currentSelectedTagsId;
    private List<String> currentSelectedTagsName;
    private List<String> currentSelectedTagsSlug;

    /**
     * Category and tag names confirmed the last time a selection dialog was closed with the update
     * button. They are used to pre-check matching rows the next time it opens, and are null until
     * the first confirmation.
     */
    private String[] categoryNames;
    private String[] tagNames;
    /**
     * One progress dialog reference for every operation. Each operation creates a new dialog and
     * stores it here, and its callbacks update or dismiss it through this field.
     */
    private ProgressDialog progressDialog;

    /**
     * user:password pair for the image upload. It is rebuilt from shared preferences each time the
     * add-image button is tapped and passed to getAuthorizationWordpressHeader, and is empty until
     * then.
     */
    String pass="";

    /**
     * Busy indicator over the image area, shown while an upload is in flight.
     */
    LinearLayout progress;
    ImageView productImage;

    /**
     * Arguments should include "webname". onCreate dismisses the dialog when no arguments were set
     * at all.
     */
    public static Product_Create_Dialog newInstance(Bundle args) {
        Product_Create_Dialog frag = new Product_Create_Dialog();
        frag.setArguments(args);
        return frag;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, so the
     * selection lists are created here rather than in onCreate.
     */
    public Product_Create_Dialog() {
        currentSelectedCategoriesId = new ArrayList<>();
        currentSelectedCategoriesName= new ArrayList<>();
        currentSelectedCategoriesSlug= new ArrayList<>();

        currentSelectedTagsId= new ArrayList<>();
        currentSelectedTagsName= new ArrayList<>();
        currentSelectedTagsSlug= new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the theme before the dialog is built, since onCreateDialog reads it back with
        // getTheme().
        setStyle(STYLE_NORMAL, R.style.createDialog);
        setHasOptionsMenu(true);
        // Restores the camera target URI saved in onSaveInstanceState, so a photo taken while the
        // fragment was recreated can still be located.
        if (savedInstanceState != null) {
            outputFileUri = savedInstanceState.getParcelable("outputFileUri");
        }

        Bundle bundle = getArguments();
        if(bundle!=null){
            webName = bundle.getString("webname");
        }else{
            // Without arguments webName stays null, so the dialog closes at once instead of
            // working on no site.
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key closes the dialog directly. Inside this anonymous subclass, the unqualified
        // dismiss() resolves to the Dialog's own method, not the fragment's.
        return new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with attachToRoot false, because the DialogFragment attaches the returned view
        // itself.
        view = inflater.inflate(R.layout.dialog_create_product, container, false);

        final Toolbar toolbar = view.findViewById(R.id.dialogtoolbar);
        toolbar.setNavigationIcon(R.drawable.cancel_24px);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only the tip item is handled, and returning false reports the click as not consumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                if (id == R.id.tip) {
                    General_Dialogs.showCreateTipDialog(requireActivity());
                }
                return false;
            }
        });
        Button createproduct=view.findViewById(R.id.createproduct);
        createproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is created before the request is queued, so both the success
                // and error callbacks in createProduct can update and dismiss it.
                progressDialog = General_Dialogs.initProgressDialog(getString(R.string.pleasewait), getString(R.string.creatingproductineshop),requireActivity());
                createProduct();
            }
        });


        // Each watched view carries its JSON key in its view tag. The second argument is its input
        // type: decimal numbers for price, weight and the three dimensions.
        setTextWatcher(R.id.name, InputType.TYPE_CLASS_TEXT);
        setTextWatcher(R.id.regular_price, InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.weight, InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.length, InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.width, InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.height, InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.description, InputType.TYPE_CLASS_TEXT);
        setTextWatcher(R.id.short_description, InputType.TYPE_CLASS_TEXT);

        // Offers the localized product type labels. The watcher translates the chosen label back
        // to the API value, and the order here only sets the dropdown order.
        setAutocompleteWatcher(R.id.product_type, new String[]{getString(R.string.product_type_simple),getString(R.string.product_type_external),getString(R.string.product_type_grouped),getString(R.string.product_type_subscription),getString(R.string.product_type_variable)});

        // Checkbox fields write string values, not JSON booleans.
        setBoolWatcher(R.id.downloadable);
        setBoolWatcher(R.id.virtual);

        // Category and tag fields are not typed into. Tapping them fetches the current list from
        // the shop.
        setArrayWatcher(R.id.categories);
        setArrayWatcher(R.id.tags);

        //images
        MaterialButton addimage=view.findViewById(R.id.addimage);
        addimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both credential entries are read under keys prefixed with the site name, so each
                // site keeps its own pair.
                SharedPreferences sharedPreferences= General_Context.getAppContext().getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
                // pass is built even when an entry is empty. The check below decides whether the
                // picker opens at all.
                pass=(sharedPreferences.getString(webName+"_wordpresshesloaplikace_user", "")) + ":" + (sharedPreferences.getString(webName+"_wordpresshesloaplikace", ""));
                // If either the user entry or the password entry is empty, the app-password dialog
                // is shown instead and no picker opens.
                if(sharedPreferences.getString(webName+"_wordpresshesloaplikace", "").equals("") || sharedPreferences.getString(webName+"_wordpresshesloaplikace_user", "").equals("")){
                    General_Dialogs.appPasswordDialog(requireActivity(), webName);
                }else {
                    try {
                        openImageIntent();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        productImage=view.findViewById(R.id.productimage);
        productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the thumbnail shows its current drawable in a full-screen dialog.
                // Nothing is downloaded again; whatever drawable productImage holds is reused.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                final View viewLocal = View.inflate(requireActivity(), R.layout.dialog_product_large_image, null);
                builder.setView(viewLocal);
                ImageView imp=viewLocal.findViewById(R.id.image);
                imp.setImageDrawable(productImage.getDrawable());

                AlertDialog dialog = builder.create();
                dialog.show();
                // Stretches the window to full width and content height. This is done after
                // show(), so it acts on the dialog's window as created.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        progress=view.findViewById(R.id.uploadingiamge);
        // Hidden until an upload starts in onActivityResult.
        progress.setVisibility(View.GONE);
        return view;
    }

    /**
     * Both array fields open a selection dialog on tap. The tag "categories" gets the category
     * fetch, and any other tag gets the tag fetch.
     */
    void setArrayWatcher (int id){
        EditText editText=view.findViewById(id);
        String property = editText.getTag().toString();
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(property.equals("categories")) {
                    getProductCategories(editText);
                }else{
                    getProductTags(editText);
                }
            }
        });
    }

    /**
     * Binds an EditText so every edit overwrites its key in the body. Clearing a field stores an
     * empty string rather than removing the key.
     */
    void setTextWatcher (int id, int type){
        EditText editText=view.findViewById(id);
        editText.setInputType(type);
        final String property = editText.getTag().toString();
        // Any tag containing "description" overrides the input type passed in with multi-line
        // text, so long descriptions can wrap.
        if(property.contains("description")) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setVerticalScrollBarEnabled(true);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            try {
                // The three dimension keys go into the nested object. The single | evaluates all
                // three comparisons but gives the same result as ||. Example: typing 12.5 into the
                // width field stores dimensions.width = "12.5" as a string.
                if(property.equals("width")|property.equals("height")|property.equals("length")){
                    jsonObjectDimensions.put(property,s.toString());
                }else{
                    // Every other field becomes a top-level key named by its tag, still holding
                    // the text as a string.
                    jsonObject.put(property,s.toString());
                }
            }catch (JSONException e){
                e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds a CheckBox by its tag. The key is absent from the body until the box is first toggled,
     * and then holds the text "true" or "false".
     */
    void setBoolWatcher(int id){
        CheckBox checkBox=view.findViewById(id);
        final String property=checkBox.getTag().toString();
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    try {
                        jsonObject.put(property,"true");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }else{
                    try {
                        jsonObject.put(property,"false");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    void setAutocompleteWatcher(int id, String[] strings){
        // Arrays.asList gives a fixed-size list view of the label array, which is enough for a
        // read-only adapter.
        List<String> arrItems = Arrays.asList(strings);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1,arrItems);
        final AutoCompleteTextView autoCompleteTextView=view.findViewById(id);
        final String property = autoCompleteTextView.getTag().toString();
        autoCompleteTextView.setAdapter(adapter);

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               try {
                   // Text matching none of the four labels ends as "simple"; this covers the
                   // simple label, a partial entry or free text. Example: typing the external
                   // label letter by letter stores "simple" after each keystroke until the full
                   // label matches, then "external".
                   String type="simple";
                   if(s.toString().equals(getString(R.string.product_type_external))){
                       type="external";
                   }
                   if(s.toString().equals(getString(R.string.product_type_grouped))){
                       type="grouped";
                   }
                   if(s.toString().equals(getString(R.string.product_type_variable))){
                       type="variable";
                   }
                   if(s.toString().equals(getString(R.string.product_type_subscription))){
                       type="subscription";
                   }
                   // Written after every change, so the last text in the field decides the type.
                   jsonObject.put(property,type);
               }catch (JSONException e){
                   e.printStackTrace();
               }
            }
        });
    }

    /**
     * Builds the final body and posts it. It needs the site record from Webs_Aux for the URL, keys
     * and auth header, and progressDialog already created by the create button handler.
     */
    public void createProduct () {
        final Web webLocal = Webs_Aux.getWeb(webName);
        // The create URL is built from the site URL and the two key values of the site record.
        String requestUrl = RestApi_Products.getCreateProductCompleteUrl(webLocal.getWeburl(), webLocal.getWebck(), webLocal.getWebcs());
        // jsonBody is the same object as jsonObject, not a copy, so the dimensions and images
        // added below stay in the form state. A second tap replaces them with the current values,
        // because put overwrites an existing key.
        final JSONObject jsonBody = jsonObject;

        try {
            jsonBody.put("dimensions",jsonObjectDimensions);

        }catch (JSONException e){
            e.printStackTrace();
        }
        // A new array is built on each call, so repeated submits never stack images.
        JSONArray jsonImagesArray=new JSONArray();
        jsonImagesArray.put(jsonObjectImage);
        try {
            jsonBody.put("images",jsonImagesArray);
        }catch (JSONException e){
            e.printStackTrace();
        }


        // org.json escapes every slash as \/ when serializing. This turns them back into plain
        // slashes, so URLs such as the image src go out unescaped.
        final String requestBody = jsonBody.toString().replace("\\/","/");
        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST, requestUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The create response is a single product object. It is wrapped in a
                    // one-element array because itemJsonToDb takes an array, then stored in this
                    // site's products table.
                    JSONArray productArray=new JSONArray();
                    JSONObject productObject=new JSONObject(response);
                    productArray.put(productObject);
                    Tabs_ProcessData.itemJsonToDb(productArray, Database_SQLite_Aux.getCorrectDbTableName(webName, "products"),webName, "products", false);
                }catch (JSONException e){
                    e.printStackTrace();
                }

                // These run even when parsing the response failed: the request itself succeeded,
                // so the user sees success and the list is refreshed.
                General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px,false,null,getString(R.string.productinserted),progressDialog, requireActivity());
                General_Dialogs.dismissDialogDelay(progressDialog);
                // closeFragment refreshes the visible tab and dismisses this dialog, and needs the
                // host to be a Tabs_Fragments_Activity.
                closeFragment();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog stays open with the entered values still in the body, so
                // the user can submit again.
                General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px,true,getString(R.string.productinsertfaield),null,progressDialog, requireActivity());
                General_Dialogs.dismissDialogDelay(progressDialog);
            }
        }) {
            // The body's content type matches the JSON string produced above.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    // Volley's default params encoding is UTF-8. null is returned only if that
                    // encoding is reported unsupported.
                    return requestBody.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                // Authorization comes from the site record, separate from the user:password pair
                // used for image uploads.
                headers.put("Authorization", General_Connection.getAuthorizationHeader(webLocal));
                return headers;
            }


        };
        // The retry policy is shared with the product detail requests. The tag "INSERTPRODUCT"
        // lets onStop cancel the request if the dialog stops before it finishes.
        strReq.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(strReq, "INSERTPRODUCT");
    }


    /**
     * Fetches the shop's categories and opens the checklist dialog. The request is tagged
     * "INSERTPRODUCT", so it is also cancelled in onStop.
     */
    public void getProductCategories(final EditText editText) {
        final Web webLocal = Webs_Aux.getWeb(webName);
        progressDialog = General_Dialogs.initProgressDialog(getString(R.string.pleasewait), getString(R.string.loadingproductcats), requireActivity());
        String requestUrl= RestApi_Products.getProductCategoriesCompleteUrl(webLocal.getWeburl(),webLocal.getWebck(),webLocal.getWebcs());
        // This constructor form of JsonArrayRequest issues a GET, and the response must parse as a
        // JSON array.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(requestUrl, new com.android.volley.Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                showProductsCategoriesDialog(response, editText);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error icon is shown and the progress dialog dismissed straight away. The
                // field text is left as it was.
                General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, getString(R.string.failedtodowncats), null, progressDialog, requireActivity());
                progressDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are rebuilt from a fresh site lookup at send time.
                return General_Connection.getVolleyHeaders(Webs_Aux.getWeb(webName));
            }
        };
        jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "INSERTPRODUCT");
    }

    /**
     * Same flow for tags, with two differences. The callbacks return early once the fragment is
     * detached, and the request tag is "PRODUCTPOST", so onStop does not cancel it.
     */
    public void getProductTags(final EditText editText) {
        final Web webLocal = Webs_Aux.getWeb(webName);
        progressDialog = General_Dialogs.initProgressDialog(getString(R.string.pleasewait), getString(R.string.loadingproducttags), requireActivity());
        String requestUrl= RestApi_Products.getProductTagsCompleteUrl(webLocal.getWeburl(),webLocal.getWebck(),webLocal.getWebcs());

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(requestUrl, new com.android.volley.Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                // A response can arrive after the dialog has closed. requireActivity() would throw
                // then, so the callback stops here.
                if (!isAdded()) {
                    return;
                }
                showProductsTagsDialog(response, editText);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }

                General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, getString(R.string.failedtodowntags), null, progressDialog, requireActivity());
                progressDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(Webs_Aux.getWeb(webName));
            }
        };

        jsonArrayRequest.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(jsonArrayRequest, "PRODUCTPOST");
    }


    /**
     * Builds the category checklist. The three category lists are cleared, then refilled with the
     * rows whose names are in categoryNames, so the dialog opens with the last confirmed choice
     * checked.
     */
    private void showProductsCategoriesDialog(JSONArray response, EditText editText) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setIcon(R.drawable.create_24px);

        final View viewLocal = View.inflate(requireActivity(), R.layout.dialog_product_categories, null);
        builder.setView(viewLocal);
        builder.setTitle(R.string.productscategories);
        currentSelectedCategoriesId.clear();
        currentSelectedCategoriesName.clear();
        currentSelectedCategoriesSlug.clear();
        // Each row map carries name, id, slug and included ("true" or "false") for the adapter.
        ArrayList<HashMap<String, String>> productCategoriesList = new ArrayList<>();

        try {
            // A JSONException, such as a row without name, id or slug, ends the loop. Rows parsed
            // before it are still shown.
            for (int i = 0; i < response.length(); i++) {
                HashMap<String, String> productCategoriesMap = new HashMap<>();
                productCategoriesMap.put("name", response.getJSONObject(i).get("name").toString());
                if (categoryNames != null) {
                    // Matching is by name, not id, so a category renamed in the shop since the
                    // last confirmation shows unchecked.
                    if (Arrays.asList(categoryNames).contains(response.getJSONObject(i).get("name").toString())) {
                        productCategoriesMap.put("included", "true");
                        currentSelectedCategoriesId.add(response.getJSONObject(i).get("id").toString());
                        currentSelectedCategoriesName.add(response.getJSONObject(i).get("name").toString());
                        currentSelectedCategoriesSlug.add(response.getJSONObject(i).get("slug").toString());
                    } else {
                        productCategoriesMap.put("included", "false");
                    }
                } else {
                    productCategoriesMap.put("included", "false");

                }
                productCategoriesMap.put("id", response.getJSONObject(i).get("id").toString());
                productCategoriesMap.put("slug", response.getJSONObject(i).get("slug").toString());
                productCategoriesList.add(productCategoriesMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RecyclerView productCategoriesListView = viewLocal.findViewById(R.id.productcategoriesslist);
        productCategoriesListView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter reports each checkbox change. Checking appends the row to all three lists at
        // the same position.
        Product_Details_Dialog_Categories_Dialog_Adapter pdca = new Product_Details_Dialog_Categories_Dialog_Adapter(requireActivity(), productCategoriesList, new Product_Details_Dialog_Categories_Dialog_Adapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(String id, String name,String slug) {
               currentSelectedCategoriesId.add(id);
               currentSelectedCategoriesName.add(name);
               currentSelectedCategoriesSlug.add(slug);
            }

            @Override
            public void onItemUncheck(String id, String name,String slug) {
              // Removal is by the position of the id, so the same entry leaves all three lists
              // and the index alignment between them is kept.
              int index = currentSelectedCategoriesId.indexOf(id);
              if (index >= 0) {
                  currentSelectedCategoriesId.remove(index);
                  currentSelectedCategoriesName.remove(index);
                  currentSelectedCategoriesSlug.remove(index);
              }
            }
        });

        productCategoriesListView.setAdapter(pdca);
        TextView nocats=viewLocal.findViewById(R.id.nocats);
        // The empty-state text is shown only when the shop returned no categories or the first row
        // failed to parse.
        if (productCategoriesList.size()>0){
            nocats.setVisibility(View.GONE);
        }else{
            nocats.setVisibility(View.VISIBLE);
        }

        builder.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Converts the checked entries to an array of {id, name, slug} objects. An
                    // empty selection writes an empty array.
                    JSONArray category = getJSONArray("categories");
                    jsonObject.put("categories", category);
                    // The field shows one name per line; the separator is a space followed by a
                    // newline.
                    editText.setText(TextUtils.join(" \n", currentSelectedCategoriesName));
                    // toArray into a one-slot array. With one or more names the result holds
                    // exactly those names. With none it is a one-element array holding null, which
                    // matches no category name.
                    categoryNames = currentSelectedCategoriesName.toArray(new String[1]);


                    // Fresh lists drop the confirmed selection from the working state.
                    // categoryNames now carries it, and the next dialog rebuilds the lists from
                    // it.
                    currentSelectedCategoriesName = new ArrayList<>();
                    currentSelectedCategoriesId = new ArrayList<>();
                    currentSelectedCategoriesSlug =new ArrayList<>();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

        });
        // Back discards the changes made in this session: the body and categoryNames keep their
        // earlier values. The next open rebuilds the lists from categoryNames.
        builder.setNegativeButton(getString(R.string.back), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The loading dialog created in getProductCategories is dismissed only now, when the
        // checklist is ready to show.
        progressDialog.dismiss();
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Tag counterpart of showProductsCategoriesDialog, working on the tag lists and tagNames.
     */
    private void showProductsTagsDialog(JSONArray response, EditText editText) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setIcon(R.drawable.create_24px);

        final View viewLocal = View.inflate(requireActivity(), R.layout.dialog_product_tags, null);
        builder.setView(viewLocal);
        builder.setTitle(R.string.producttags);
        currentSelectedTagsId.clear();
        currentSelectedTagsName.clear();
        currentSelectedTagsSlug.clear();
        ArrayList<HashMap<String, String>> productTagsList = new ArrayList<>();

        try {
            for (int i = 0; i < response.length(); i++) {
                HashMap<String, String> productTagsMap = new HashMap<>();
                productTagsMap.put("name", response.getJSONObject(i).get("name").toString());

                // Pre-checks rows whose name is in tagNames, adding them to the three tag lists at
                // the same positions.
                if (tagNames != null) {
                    if (Arrays.asList(tagNames).contains(response.getJSONObject(i).get("name").toString())) {
                        productTagsMap.put("included", "true");
                        currentSelectedTagsId.add(response.getJSONObject(i).get("id").toString());
                        currentSelectedTagsName.add(response.getJSONObject(i).get("name").toString());
                        currentSelectedTagsSlug.add(response.getJSONObject(i).get("slug").toString());
                    } else {
                        productTagsMap.put("included", "false");
                    }
                } else {
                    productTagsMap.put("included", "false");
                }
                productTagsMap.put("id", response.getJSONObject(i).get("id").toString());
                productTagsMap.put("slug", response.getJSONObject(i).get("slug").toString());
                productTagsList.add(productTagsMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RecyclerView productTagsListView = viewLocal.findViewById(R.id.productagslist);
        productTagsListView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        Product_Details_Dialog_Tags_Dialog_Adapter pdda = new Product_Details_Dialog_Tags_Dialog_Adapter(requireActivity(), productTagsList, new Product_Details_Dialog_Tags_Dialog_Adapter.OnItemCheckListener() {

            @Override
            public void onItemCheck(String id, String name,String slug) {
               currentSelectedTagsId.add(id);
               currentSelectedTagsName.add(name);
               currentSelectedTagsSlug.add(slug);
            }

            @Override
            public void onItemUncheck(String id, String name,String slug) {
                // Removal by the id's position takes the same entry out of all three tag lists, so
                // they stay aligned.
                int index = currentSelectedTagsId.indexOf(id);
                if (index >= 0) {
                    currentSelectedTagsId.remove(index);
                    currentSelectedTagsName.remove(index);
                    currentSelectedTagsSlug.remove(index);
                }
            }
        });

        productTagsListView.setAdapter(pdda);

        TextView nocats=viewLocal.findViewById(R.id.notags);
        if (productTagsList.size()>0){
            nocats.setVisibility(View.GONE);
        }else{
            nocats.setVisibility(View.VISIBLE);
        }
        builder.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    JSONArray tag = getJSONArray("tags");
                    jsonObject.put("tags", tag);
                    editText.setText(TextUtils.join(" \n", currentSelectedTagsName));
                    // Same one-slot toArray as for categories: an empty selection leaves tagNames
                    // as a one-element array holding null.
                    tagNames = currentSelectedTagsName.toArray(new String[1]);

                    currentSelectedTagsId = new ArrayList<>();
                    currentSelectedTagsName = new ArrayList<>();
                    currentSelectedTagsSlug = new ArrayList<>();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.back), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Dismisses the loading dialog from getProductTags before the checklist appears.
        progressDialog.dismiss();
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Turns the working lists into a JSON array of {id, name, slug} objects in selection order:
     * the category lists for "categories", the tag lists for any other type. Example: ids
     * ["7","9"] with names ["A","B"] give [{"id":"7","name":"A",...},{"id":"9","name":"B",...}],
     * with ids kept as strings.
     */
    JSONArray getJSONArray(String type) throws JSONException {
        JSONArray arrayproperties = new JSONArray();
        List<String> currentSelectedNames;
        List<String> currentSelectedIds;
        List<String> currentSelectedSlugs;

        if (type.equals("categories")) {
            currentSelectedNames = currentSelectedCategoriesName;
            currentSelectedIds = currentSelectedCategoriesId;
            currentSelectedSlugs = currentSelectedCategoriesSlug;
        } else {
            currentSelectedNames = currentSelectedTagsName;
            currentSelectedIds = currentSelectedTagsId;
            currentSelectedSlugs = currentSelectedTagsSlug;
        }
        // Requires the three lists to have the same length. The loop walks the ids and reads the
        // name and slug at the same index.
        if (currentSelectedNames.size() > 0) {
            for (int i = 0; i < currentSelectedIds.size(); i++) {
                JSONObject tempObj = new JSONObject();
                tempObj.put("id", currentSelectedIds.get(i));
                tempObj.put("name", currentSelectedNames.get(i));
                tempObj.put("slug", currentSelectedSlugs.get(i));
                arrayproperties.put(tempObj);
            }
        }
        return arrayproperties;
    }

    void closeFragment(){
        // Takes the visible tab's fragment (the pager's adapter tags it "f" + its position), then
        // asks it to refresh before this dialog closes.
        int pos = ((Tabs_Fragments_Activity) requireActivity()).viewPager.getCurrentItem();
        // Requires a Tabs_Fragment registered under that tag, since the cast and the refresh call
        // depend on it.
        Tabs_Fragment tabsFragment = (Tabs_Fragment)requireActivity().getSupportFragmentManager().findFragmentByTag("f" + pos);
        tabsFragment.updateItemsAdapter(false, false, true, false, null);
        dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera URI is kept across recreation. The form's JSON state lives in fields and
        // is not saved here.
        outState.putParcelable("outputFileUri", outputFileUri);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the product create and category requests, both tagged "INSERTPRODUCT", when the
        // dialog stops. The tag request, tagged "PRODUCTPOST", keeps running.
        General_Context.getInstance().cancelPendingRequests("INSERTPRODUCT");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7834) {
                // No returned content means the picture came from the camera
                final boolean isCamera;
                if (data == null || data.getData() == null)
                    isCamera = true;
                else {
                    // A returned data URI with no action is a gallery pick. With an action, it
                    // counts as a camera shot only for the image-capture action.
                    final String action = data.getAction();
                    if (action == null)
                        isCamera = false;
                    else {
                        isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }
                }

                final Uri selectedFileUri;
                if (isCamera) {
                    // Camera shots are read back from the URI chosen in openImageIntent, since the
                    // camera writes there and returns no data.
                    selectedFileUri = outputFileUri;
                } else {
                    selectedFileUri = data.getData();
                }


                File imageFile = null;
                final String fileExtension;
                try {
                    String extension="";
                    if (!isCamera) {
                        // A gallery URI gives no file name directly, so the display name is read
                        // through the content resolver and its extension kept for the local copy.
                        Cursor returnCursor = requireActivity().getContentResolver().query(selectedFileUri, null, null, null, null);
                        returnCursor.moveToFirst();
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        // The extension includes the dot, for example ".png". If the display name
                        // has no dot, the extension stays empty.
                        extension = General_Files.getExtension(returnCursor.getString(nameIndex));
                        returnCursor.close();
                    } else {
                        if(selectedFileUri!=null) {
                            // For the camera, the extension is everything from the last dot of the
                            // camera file's URI.
                            extension = selectedFileUri.toString().substring(selectedFileUri.toString().lastIndexOf("."));
                        }
                    }
                    // The local copy gets the extension found above. If this step fails, imageFile
                    // stays null, nothing is copied and no request is built.
                    imageFile = General_Files.createImageFile(extension);

                } catch (IOException e) {
                    e.printStackTrace();
                }


                FileOutputStream outputStream = null;
                InputStream imageFileStream = null;

                try {
                    // Reads the chosen image through the content resolver, which serves both the
                    // file-provider URI and gallery URIs.
                    imageFileStream = requireActivity().getContentResolver().openInputStream(selectedFileUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                try {
                    if (imageFile != null) {
                        outputStream = new FileOutputStream(imageFile);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // The copy runs only if both streams opened. The output is closed before the input,
                // and each close is attempted on its own.
                if (imageFileStream != null && outputStream != null) {
                    try {
                        General_Files.copyStream(imageFileStream, outputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (imageFileStream != null) {
                    try {
                        imageFileStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }



                // fileExtension receives the resolver's MIME type string, for example image/png,
                // or null when none is known.
                fileExtension = requireActivity().getContentResolver().getType(selectedFileUri);

                String contentType = fileExtension;

                // Camera shots are labelled image/jpeg whatever the resolver reports. Gallery
                // picks use the resolver's MIME type, or image/* when it reports none.
                if (isCamera) {
                    contentType = "image/jpeg";
                } else if (contentType == null) {
                    contentType = "image/*";
                }

                // Upload the copied image to the WordPress media library
                String url = Webs_Aux.getWeb(webName).getWeburl() + "/wp-json/wp/v2/media";

                MediaType MEDIA_TYPE = MediaType.parse("image/*");
                // A new client is made per upload. The call is enqueued asynchronously through the
                // Firebase Performance wrapper, which records the request's timing.
                OkHttpClient client = new OkHttpClient();

                String filename = "";
                RequestBody requestBody = null;
                if (imageFile != null) {
                    filename = imageFile.getName();
                    // The file goes in a form part named "file", with the local copy's name as its
                    // file name.
                    requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", filename, RequestBody.create(MEDIA_TYPE, imageFile))
                            .build();
                }


                Request request = null;
                if (imageFile != null) {
                    // Authorization is built from pass, the user:password pair read when the
                    // add-image button was tapped. Content-Disposition repeats the local file
                    // name.
                    request = new Request.Builder()
                            .url(url)
                            .addHeader("Authorization", General_Connection.getAuthorizationWordpressHeader(pass))
                            .addHeader("Content-Type", contentType)
                            .addHeader("Content-Disposition", "attachment; filename=\"" + imageFile.getName() + "\"")
                            .post(requestBody)
                            .build();
                }

                // The indicator is shown before the upload starts, and the callbacks below hide it
                // again.
                progress.setVisibility(View.VISIBLE);
                String thumbnailUrl=null;
                // The expected URL uses the current year and a two-digit month. Example:
                // Calendar's zero-based month index 2 becomes 3 and is padded to "03"; index 10
                // becomes 11 and stays "11".
                Calendar cal = Calendar.getInstance();
                int year=cal.get(Calendar.YEAR);
                int month=(cal.get(Calendar.MONTH)+1);
                String smonth=String.valueOf(month);
                if(month<10){
                    smonth="0"+month;
                }

                if(imageFile!=null) {
                    thumbnailUrl = Webs_Aux.getWeb(webName).getWeburl() + "/wp-content/uploads/" + year + "/" + smonth + "/" + imageFile.getName();
                }

                if(request!=null) {
                    // Effectively final copy, so the callback lambdas can capture it.
                    String finalThumbnailUrl = thumbnailUrl;
                    FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            if(isAdded()) {
                                requireActivity().runOnUiThread(() -> {
                                            Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                            progress.setVisibility(View.GONE);
                                        }

                                );
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            // OkHttp calls back on a worker thread, so every UI change is posted
                            // with runOnUiThread. Each branch checks isAdded() before calling
                            // requireActivity().
                            if(response.body()!=null){
                                try{
                                    // 401 is checked first, so an authentication problem gets its
                                    // own message before the general non-success branch.
                                    if(response.code()==401){
                                        if (isAdded()) {
                                            requireActivity().runOnUiThread(() -> {
                                                Toast.makeText(requireActivity(), R.string.autherror, Toast.LENGTH_LONG).show();
                                                progress.setVisibility(View.GONE);
                                            });
                                        }
                                    }else if (!response.isSuccessful()) {
                                        if (isAdded()) {
                                            requireActivity().runOnUiThread(() -> {
                                                Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                                progress.setVisibility(View.GONE);
                                            });
                                        }
                                    }else {
                                        // A successful status is treated as success, and the
                                        // predicted URL is stored as the image src for the product
                                        // body.
                                        jsonObjectImage.put("src", finalThumbnailUrl);
                                        // jsonObjectImage is written on OkHttp's thread before the
                                        // UI update, so it is filled even if the fragment has just
                                        // detached.
                                        if (isAdded()) {
                                            requireActivity().runOnUiThread(() -> {
                                                        // Loads the predicted URL into the thumbnail with
                                                        // 5-pixel rounded corners, caching both the source
                                                        // and the transformed image on disk.
                                                        Glide.with(requireActivity()).load(finalThumbnailUrl).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(5)).into(productImage);
                                                        progress.setVisibility(View.GONE);
                                                        Toast.makeText(requireActivity(), R.string.imageuploaded, Toast.LENGTH_LONG).show();

                                                    }
                                            );

                                        }
                                    }

                                }catch (JSONException e){
                                    e.printStackTrace();
                                    if(isAdded()){
                                        requireActivity().runOnUiThread(() -> {
                                                    Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                                    progress.setVisibility(View.GONE);
                                                }

                                        );

                                    }
                                }
                            }else{
                                // A response without a body is reported as a failed upload.
                                if(isAdded()){
                                    requireActivity().runOnUiThread(() -> {
                                                Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                                progress.setVisibility(View.GONE);
                                            }

                                    );
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Prepares the camera target, then opens a chooser offering a gallery picker plus every
     * installed camera activity. outputFileUri is set before the chooser opens, so
     * onActivityResult can find a camera shot.
     */
    private void openImageIntent() throws IOException {
        // The camera file is exposed through FileProvider under authority com.dorsavio.provider,
        // which must match the provider declared for the app, so camera apps can write into it.
        outputFileUri = FileProvider.getUriForFile(requireActivity() , "com.dorsavio.provider",General_Files.createCameraFile());

        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = requireActivity().getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // One explicit capture intent per camera activity. Each gets EXTRA_OUTPUT, so the photo
        // lands in the prepared file and the result carries no data.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraIntents.add(intent);
        }

        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        // The gallery intent is the chooser's main choice, and the camera intents are added as
        // extra initial entries.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.selectsource));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));
        // 7834 is the request code that onActivityResult checks before accepting this result.
        startActivityForResult(chooserIntent, 7834);
    }
}
