/*
 * Collects the fields for a new product variation under a parent product, optionally uploads an
 * image to the site's WordPress media endpoint, and posts the assembled JSON to the URL built for
 * that parent. Edit fields and checkboxes write into shared JSON objects as the user types, and
 * createProduct merges the dimensions and image objects into the main one just before sending. The
 * image path runs from openImageIntent through onActivityResult, which copies the chosen picture
 * into a local file, uploads it with OkHttp and, on success, records a predicted URL in
 * jsonObjectImage. closeFragment dismisses the dialog through the host's fragment manager and can
 * ask the details dialog to reload its variations. The arguments must carry "webname" and
 * "parentID".
 */
package com.dorsavio.variations;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dorsavio.R;
import com.dorsavio.allorders.AllOrders_Activity;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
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
import java.util.ArrayList;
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

public class Product_Variation_Create_Dialog extends DialogFragment {

    /**
     * Upload spinner. It is hidden once the view is inflated and made visible while an image
     * upload is running.
     */
    LinearLayout progress;

    /**
     * Top-level request fields keyed by each view's tag. This object is serialized as the POST
     * body in createProduct.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Width, height and length are kept apart here and nested under "dimensions" only at send
     * time.
     */
    JSONObject jsonObjectDimensions= new JSONObject();

    View view;
    ImageView productImage;
    Context context;
    /**
     * Non-null only when the host activity is AllOrders_Activity. closeFragment uses this to
     * choose which host and fragment manager it works with.
     */
    AllOrders_Activity allOrders_activity = null;
    String webName;
    String parentID;
    /**
     * Created when Create is tapped, before createProduct runs, so the Volley callbacks have a
     * dialog to update and dismiss.
     */
    private ProgressDialog progressDialog;
    /**
     * Content URI handed to camera apps as EXTRA_OUTPUT. It is saved in the instance state so a
     * camera result can still find the file if the fragment is recreated while the camera app is
     * in front.
     */
    private Uri outputFileUri;
    /**
     * Gets a "src" key after a successful upload. It is sent as "image", and stays an empty object
     * if no upload succeeded.
     */
    JSONObject jsonObjectImage = new JSONObject();
    /**
     * The "user:password" pair read from preferences when Add image is tapped. The upload's
     * Authorization header is built from it.
     */
    private String pass;

    /**
     * The bundle is stored as the fragment's arguments so onCreate can read it, including after
     * the framework recreates the fragment.
     */
    public static Product_Variation_Create_Dialog newInstance(Bundle arguments){
        Product_Variation_Create_Dialog myFragment = new Product_Variation_Create_Dialog();
        myFragment.setArguments(arguments);
        return myFragment;
    }

    @Override
    public void onAttach(@NonNull Context upraveneContext) {
        super.onAttach(upraveneContext);

        if (upraveneContext instanceof AllOrders_Activity) {
            allOrders_activity = ((AllOrders_Activity) upraveneContext);
        }

        // closeFragment casts this to Tabs_Fragments_Activity whenever allOrders_activity is null,
        // so other hosts must be that type.
        context = getActivity();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.createDialog);

        setHasOptionsMenu(true);

        // Restores the camera target before any pending activity result is delivered to
        // onActivityResult.
        if (savedInstanceState != null) {
            outputFileUri = savedInstanceState.getParcelable("outputFileUri");
        }

        Bundle arg = getArguments();
        if (arg != null) {
            webName=arg.getString("webname");
            parentID=arg.getString("parentID");

        } else {
            // Without arguments there is no site or parent product to work with, so the dialog is
            // dismissed at once.
            dismiss();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inside this anonymous Dialog, dismiss() resolves to Dialog.dismiss. Back therefore
        // closes the window without going through closeFragment, and no tab list or variation
        // refresh happens on that path.
        Dialog dialog = new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.dialog_create_product_variation, container, false);

        Toolbar toolbar =  view.findViewById(R.id.dialogtoolbar);
        toolbar.setNavigationIcon(R.drawable.cancel_24px);
        // Cancel goes through closeFragment(false). That refreshes the current tab's list when not
        // hosted by AllOrders_Activity, but does not ask the details dialog to reload its
        // variations.
        toolbar.setNavigationOnClickListener(v -> closeFragment(false));
        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.tip){
                General_Dialogs.showCreateTipDialog(requireActivity());
            }
            return false;
        });

        Button createProduct = view.findViewById(R.id.createproduct);
        createProduct.setOnClickListener(v -> {
            progressDialog = General_Dialogs.initProgressDialog(getString(R.string.pleasewait), getString(R.string.creatingproductineshop), requireActivity());
            createProduct();
        });

        // Each field's tag is used as its JSON key, and number fields still store their text as
        // strings. For example, typing 30 into a field tagged "length" yields dimensions
        // {"length":"30"}.
        setTextWatcher(R.id.regular_price, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.weight, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.length, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.width, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.height, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.description, InputType.TYPE_CLASS_TEXT);

        // Checkboxes store "true" or "false" as strings. A box the user never touches adds no key
        // at all.
        setBoolWatcher(R.id.downloadable);
        setBoolWatcher(R.id.virtual);

        Button addImage =  view.findViewById(R.id.addimage);

        // Both the stored user name and the application password for this site must be non-empty
        // before the picker opens. Otherwise the app-password dialog is shown instead. An
        // IOException from creating the camera file is only logged, and no picker appears.
        addImage.setOnClickListener(view -> {

            SharedPreferences preferences = General_Context.getAppContext().getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
            pass = preferences.getString(webName+"_wordpresshesloaplikace_user", "") + ":" + preferences.getString(webName+"_wordpresshesloaplikace", "");

            if (!(preferences.getString(webName+"_wordpresshesloaplikace", "").equals("") || preferences.getString(webName+"_wordpresshesloaplikace_user", "").equals(""))){
                try {

                    openImageIntent();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                General_Dialogs.appPasswordDialog(requireActivity(),webName);
            }
        });

        productImage = view.findViewById(R.id.productimage);

        // Tapping the thumbnail shows the current drawable enlarged in a separate dialog. The
        // window is resized after show(), once it exists, so that it spans the screen width.
        productImage.setOnClickListener(view -> {

            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);

            View dialogView = View.inflate(requireActivity(), R.layout.dialog_product_large_image, null);

            materialAlertDialogBuilder.setView(dialogView);

            ImageView image = dialogView.findViewById(R.id.image);

            image.setImageDrawable(productImage.getDrawable());

            AlertDialog alertDialog = materialAlertDialogBuilder.create();

            alertDialog.show();

            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        });

        progress = view.findViewById(R.id.uploadingiamge);
        
        progress.setVisibility(View.GONE);

        return view;
    }

    /**
     * Sets the input type and then mirrors the text into JSON on every change. The EditText must
     * have a non-null tag. Clearing a field leaves its key present with an empty string rather
     * than removing it.
     */
    void setTextWatcher(int viewID, int inputType){

        EditText editText=view.findViewById(viewID);
        editText.setInputType(inputType);
        String property = editText.getTag().toString();

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Only these three tags are routed to the dimensions object; every other tag
                    // goes to the top level.
                    if (property.equals("width") | property.equals("height") |  property.equals("length")) {
                        jsonObjectDimensions.put(property, s.toString());
                    }else{
                        jsonObject.put(property, s.toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same tag-to-key rule as setTextWatcher, applied to a CheckBox. Each toggle overwrites the
     * previous value.
     */
    void setBoolWatcher(int viewID){
        CheckBox checkbox=view.findViewById(viewID);
        String property = checkbox.getTag().toString();

        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                try {
                    jsonObject.put(property,"true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    jsonObject.put(property,"false");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Builds the create URL from the site's stored URL, the key and secret, and parentID. Then it
     * sends the JSON collected so far as a POST request through the shared Volley queue.
     */
    public void createProduct(){
        Web web = Webs_Aux.getWeb(webName);
        String url = RestApi_Products_Variations.getUrlCreateProductVariation(web.getWeburl(), web.getWebck(),web.getWebcs(),parentID);

        try {
            // Both nested objects are put again on every call, replacing the earlier entries, so a
            // retry after an error sends the current field values.
            jsonObject.put("dimensions", jsonObjectDimensions);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put("image", jsonObjectImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonObject.toString().replace("\\/", "/");

        // On success the reply is parsed as one JSON object and wrapped in a one-element array for
        // itemJsonToDb, which stores it in this site's products table. The dialog then closes with
        // refreshFragment true.
        StringRequest createProduct = new StringRequest(com.android.volley.Request.Method.POST, url, output -> {

            try {
                Tabs_ProcessData.itemJsonToDb(new JSONArray().put(new JSONObject(output)), Database_SQLite_Aux.getCorrectDbTableName(webName, "products"), webName,"products",false);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

            General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false,null,getString(R.string.productinserted), progressDialog, requireActivity());
            General_Dialogs.dismissDialogDelay(progressDialog);
            closeFragment(true);

        }, error -> {
            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true,getString(R.string.productinsertfaield),null, progressDialog, requireActivity());
            General_Dialogs.dismissDialogDelay(progressDialog);
        }){

            @Override
            public byte[] getBody() {
                try {
                    return requestBody.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                // Authorization comes from the site's stored connection data, not from the app
                // password used for image uploads.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", General_Connection.getAuthorizationHeader(web));
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // The "INSERTPRODUCT" tag is what onStop uses to cancel this request.
        createProduct.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(createProduct, "INSERTPRODUCT");
    }

    /**
     * When not hosted by AllOrders_Activity, this first refreshes the tab fragment shown in the
     * pager. That fragment is found by the tag "f" plus the current page index. It then looks up
     * both dialogs by tag in the host's fragment manager. Dismissal therefore relies on this
     * dialog having been shown with the tag PRODUCT_VARIATION_CREATE_DIALOG. If it was shown under
     * another tag, the lookup returns null and the dialog stays open.
     */
    void closeFragment(boolean refreshFragment){

        int currentTab;

        if (allOrders_activity==null) {


            currentTab = ((Tabs_Fragments_Activity) context).viewPager.getCurrentItem();
            Tabs_Fragment tabsFragment = (Tabs_Fragment) ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("f" + currentTab);


            tabsFragment.updateItemsAdapter(false,false,true,false,null);
        }



        Fragment fragmentCreate;
        Fragment fragmentDetails;

        if(allOrders_activity==null)
        {
            fragmentCreate = ((Tabs_Fragments_Activity)context).getSupportFragmentManager().findFragmentByTag("PRODUCT_VARIATION_CREATE_DIALOG");
            fragmentDetails = ((Tabs_Fragments_Activity)context).getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");

        } else {
            fragmentCreate = allOrders_activity.getSupportFragmentManager().findFragmentByTag("PRODUCT_VARIATION_CREATE_DIALOG");
            fragmentDetails = allOrders_activity.getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
        }

        if (fragmentCreate!=null){
            ((Product_Variation_Create_Dialog)fragmentCreate).dismiss();

        }

        // Only a successful create passes true, so the details dialog reloads its variations only
        // when a new one exists.
        if (refreshFragment){
            if (fragmentDetails!=null){
                ((Product_Details_Dialog)fragmentDetails).showVariationsCat();
            }
        }


    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file URI across recreation. onCreate reads it back.
        outState.putParcelable("outputFileUri", outputFileUri);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any queued or running create request, and Volley then delivers no response for
        // it. The OkHttp image upload is not tied to this tag; its callbacks check isAdded
        // instead.
        General_Context.getInstance().cancelPendingRequests("INSERTPRODUCT");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 7834 is the request code used by openImageIntent
            if (requestCode == 7834) {

                int columnIndex;
                // A result with no data URI is treated as a camera capture, because camera apps
                // given EXTRA_OUTPUT write to outputFileUri and may return no data. With a data
                // URI, it counts as camera only when the action is ACTION_IMAGE_CAPTURE.
                boolean isCamera = true;

                if (data != null && data.getData() != null) {
                    String action = data.getAction();
                    isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }

                Uri selectedImageUri;

                if (isCamera) {
                    selectedImageUri = outputFileUri;

                } else {
                    selectedImageUri = data.getData();
                }

                String extension = null;

                File folder = null;
                try {
                    // For a gallery pick, the extension comes from the provider's display name.
                    // For the camera file it is the URI text from the last dot onward, so a URI
                    // ending in IMG_1.jpg gives ".jpg", dot included.
                    if (!isCamera){
                        Cursor returnCursor = requireActivity().getContentResolver().query(selectedImageUri, null, null, null, null);

                        returnCursor.moveToFirst();
                        columnIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        extension = General_Files.getExtension(returnCursor.getString(columnIndex));
                        returnCursor.close();

                    } else {
                        extension = selectedImageUri.toString().substring(selectedImageUri.toString().lastIndexOf("."));
                    }

                    // If the query or the file creation throws, folder stays null. In that case
                    // nothing is copied and no upload request is built.
                    folder = General_Files.createImageFile(extension);
                } catch (IOException ignored) {}

                InputStream input = null;
                try {
                    input = requireActivity().getContentResolver().openInputStream(selectedImageUri);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                FileOutputStream output = null;

                try {
                    if (folder != null) {
                        output = new FileOutputStream(folder);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Copies the picked image into the local file so a plain File can be attached to
                // the multipart body. Both streams are closed afterwards whether or not the copy
                // succeeded.
                if (input != null && output != null) {
                    try {
                        General_Files.copyStream(input, output);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }


                String type = requireActivity().getContentResolver().getType(selectedImageUri);

                if (isCamera) {
                    type = "image/jpeg";
                } else if (type == null) {
                    type = "image/*";
                }

                // WordPress REST media endpoint of the site. It is authenticated with the
                // application password rather than the shop key and secret.
                String urlString = Webs_Aux.getWeb(webName).getWeburl() + "/wp-json/wp/v2/media";

                OkHttpClient client = new OkHttpClient();

                RequestBody requestBody = null;

                // The single form part is named "file" and carries the local file's name, which
                // also appears in the Content-Disposition header below.
                if (folder != null) {
                    requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", folder.getName(),
                                    RequestBody.create(MediaType.parse("image/*"), folder))
                            .build();
                }



                Request request = null;

                if (folder != null) {

                    request = new Request.Builder()
                            .url(urlString)
                            .addHeader("Authorization", General_Connection.getAuthorizationWordpressHeader(pass))
                            .addHeader("Content-Type", type)
                            .addHeader("Content-Disposition", "attachment; filename=\"" + folder.getName() + "\"")
                            .post(requestBody)
                            .build();

                }

                progress.setVisibility(View.VISIBLE);

                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                month=month +1;
                String monthString =  String.valueOf(month);

                if(month<10){
                    monthString="0"+month;
                }

                String src = null;

                if (folder != null) {
                    src =  Webs_Aux.getWeb(webName).getWeburl() + "/wp-content/uploads/" +year + "/"+ monthString + "/"+folder.getName();
                }

                // request is null only when no local file exists, and in that case nothing is
                // sent.
                if (request!=null){
                    String finalSrc = src;

                    FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {

                        // OkHttp calls back on a background thread, so UI work is posted to the UI
                        // thread, and only while the fragment is still attached.
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {

                            if(isAdded())
                            {
                                requireActivity().runOnUiThread(() -> {
                                    Toast.makeText(requireActivity(),R.string.failedtouploadimage,Toast.LENGTH_LONG).show();
                                    progress.setVisibility(View.GONE);

                                });
                            }
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) {

                            // A response without a body is reported the same way as a failed
                            // upload.
                            if (response.body() != null){
                                try {

                                    int code = response.code();

                                    // Only 401 is reported as an authentication error. Any other
                                    // unsuccessful status is reported as a failed upload. A
                                    // successful status with a body is treated as success, and the
                                    // predicted src is stored in jsonObjectImage for createProduct
                                    // to send.
                                    if (code == 401){

                                        if (isAdded()){
                                            requireActivity().runOnUiThread(() -> {
                                                Toast.makeText(requireActivity(), R.string.autherror, Toast.LENGTH_LONG).show();
                                                progress.setVisibility(View.GONE);

                                            });
                                        }
                                        
                                    } else if (!response.isSuccessful()) {

                                        if (isAdded()){
                                            requireActivity().runOnUiThread(() -> {
                                                Toast.makeText(requireActivity(), R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                                progress.setVisibility(View.GONE);
                                            });
                                        }

                                    } else {
                                        // Stored before the UI update so createProduct sends this
                                        // image even if the fragment is no longer attached.
                                        jsonObjectImage.put("src", finalSrc);

                                        if(isAdded()){
                                            requireActivity().runOnUiThread(() -> {
                                                // Loads the predicted URL into the thumbnail, which
                                                // doubles as a check that the file is reachable at
                                                // that address.
                                                Glide.with(requireActivity()).load(finalSrc).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(5)).into(productImage);
                                                progress.setVisibility(View.GONE);

                                                Toast.makeText(requireActivity(),R.string.imageuploaded,Toast.LENGTH_LONG).show();
                                            });

                                        }
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();

                                    if(isAdded()) {
                                        requireActivity().runOnUiThread(() -> {
                                            Toast.makeText(requireActivity(),R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
                                            progress.setVisibility(View.GONE);
                                        });
                                    }
                                }
                            } else {
                                if (isAdded()){
                                    requireActivity().runOnUiThread(() -> {
                                        Toast.makeText(requireActivity(),R.string.failedtouploadimage, Toast.LENGTH_LONG).show();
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
     * Each call makes a fresh camera file and replaces outputFileUri before launching, so the
     * result handler reads the file for this request. The FileProvider authority must match a
     * provider declared by the app.
     */
    private void openImageIntent() throws IOException {

        outputFileUri = FileProvider.getUriForFile(requireActivity(),
                "com.dorsavio.provider",
                General_Files.createCameraFile());

        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // One explicit intent is built per installed camera activity, each carrying the same
        // EXTRA_OUTPUT target. They are offered beside the gallery picker in a single chooser.
        List<ResolveInfo> listCam = requireActivity().getPackageManager().queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraIntents.add(intent);
        }

        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.selectsource));

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        // Request code 7834 must match the check in onActivityResult. Any other code is ignored
        // there.
        startActivityForResult(chooserIntent, 7834);
    }

}
