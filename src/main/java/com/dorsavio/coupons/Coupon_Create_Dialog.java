/*
 * Collects coupon fields from a full-screen dialog into one shared JSONObject and posts it to the
 * shop's REST API. Each input view's tag names the JSON key it writes: text watchers store raw
 * strings, checkbox listeners store "true" or "false", and the discount-type dropdown stores the
 * chosen value with its prefix stripped. Pressing the create button checks that a non-empty code
 * is in the JSON, opens a progress dialog and calls createCoupon. Its success handler stores the
 * returned coupon, refreshes the current pager list and dismisses the dialog. Requests carry the
 * tag INSERTCOUPON so that onStop can cancel any that are still pending.
 */
package com.dorsavio.coupons;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_RetryPolicies;
import com.dorsavio.restapi.RestApi_Coupons;
import com.dorsavio.ui.Tabs_Fragment;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.ui.Tabs_ProcessData;
import com.dorsavio.webs.Webs_Aux;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Coupon_Create_Dialog extends DialogFragment {

    // UI references.
    private TextInputLayout code;
    /**
     * Root of the inflated layout; the set*Watcher helpers look up their views in it, so they only
     * work after onCreateView has assigned it.
     */
    View view;

    /**
     * Name of the shop from the "webname" argument; createCoupon resolves the shop's URL and
     * credentials from it.
     */
    String webName;
    /**
     * Request body built up field by field by the listeners; a key is absent until its view first
     * changes, so untouched fields are not sent at all.
     */
    JSONObject jsonObject = new JSONObject();

    //creating the progress dialog
    private ProgressDialog progressDialog;

    public static Coupon_Create_Dialog newInstance(Bundle arguments) {
        Coupon_Create_Dialog coupon_create_dialog = new Coupon_Create_Dialog();
        coupon_create_dialog.setArguments(arguments);
        return coupon_create_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.createDialog);
        setHasOptionsMenu(true);
        // Without an arguments bundle there is no shop to post to, so the dialog is dismissed at
        // once and webName stays null.
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            dismiss();        }
        else {
            webName = bundle.getString("webname");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        /*
        Close the dialog on back press
         */
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Get layout view id
        view = inflater.inflate(R.layout.dialog_create_coupon, container, false);

        // Get toolbar
        Toolbar toolbar = view.findViewById(R.id.dialogtoolbar);
        // Show icon and handle close
        toolbar.setNavigationIcon(General_Aux.setDialogCloseIcon());
        toolbar.setNavigationOnClickListener(v -> dismiss());

        // This TextInputLayout only shows the mandatory-field error; the code value itself reaches
        // the JSON through the text watcher on the view with id code.
        code = view.findViewById(R.id.code_cat);

        // Set up the action to do in order to create the coupon
        Button createssubmitButton = view.findViewById(R.id.createcoupon);
        createssubmitButton.setOnClickListener(v -> {
            // Validation looks only at the JSON body, not at the view: the code key exists once
            // the code field has been edited, and an empty string there (text typed then erased)
            // counts as missing, as does a JSONException.
            boolean cancel = false;

            // Check that constant data is right
            if (jsonObject.has("code")) {
                try {
                    if (jsonObject.get("code").equals("")) {
                        code.setError(getString(R.string.mandatory));
                        cancel = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancel = true;
                }
            }
            else {
                code.setError(getString(R.string.mandatory));
                cancel = true;
            }

            // The progress dialog is created before createCoupon because both response handlers
            // update and dismiss it.
            if (!cancel) {
                // Get the progress dialog ready
                progressDialog = General_Dialogs.initProgressDialog(getString(R.string.pleasewait),getString(R.string.creatingcouponineshop),requireActivity());

                // Try to create the coupon
                createCoupon();
            }
        });

        // Each call binds a view by id and uses its tag as the JSON key; the decimal flag lets
        // amounts such as 12.50 be typed.
        setTextWatcher(R.id.code, InputType.TYPE_CLASS_TEXT);
        setTextWatcher(R.id.minimum_amount, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setTextWatcher(R.id.amount, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Titles and values are parallel arrays: the title at index i is shown and the value at
        // index i is stored, so both must keep the same order.
        setAutocompleteWatcher(R.id.discount_type,
                new String[]{getString(R.string.coupon_discount_type_percent),
                        getString(R.string.coupon_discount_type_fixed_cart),
                        getString(R.string.coupon_discount_type_fixed_product)},
                new String[]{"coupon_discount_type_percent",
                        "coupon_discount_type_fixed_cart",
                        "coupon_discount_type_fixed_product"});

        // Checkbox fields are only sent after the user has toggled them at least once.
        setBoolWatcher(R.id.individual_use);
        setBoolWatcher(R.id.exclude_sale_items);

        return view;
    }

    /**
     * Sets the input type of an EditText and mirrors every edit into jsonObject under the view's
     * tag, storing the raw string even when it is empty.
     */
    void setTextWatcher(int id, int inputType) {
        // Get the view
        EditText textEdit = view.findViewById(id);

        // Type class
        textEdit.setInputType(inputType);

        // Variables that cannot change within the text watcher
        final String property = textEdit.getTag().toString();

        textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing anything into the code field clears the mandatory error; emptying it sets
                // no error until the next create press.
                if (property.equals("code") & s.toString().length() > 0) {
                    code.setError(null);
                }

                try {
                    jsonObject.put(property, s.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the checkbox state as the string "true" or "false" under the view's tag, overwriting
     * the previous value on each toggle.
     */
    void setBoolWatcher(int id) {
        // Get the view
        CheckBox checkBox = view.findViewById(id);

        // Variables that cannot change within the listener
        final String property = checkBox.getTag().toString();

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                try {
                    jsonObject.put(property, "true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else {
                try {
                    jsonObject.put(property, "false");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the dropdown with titleArray and maps the chosen title back to valueArray by its
     * adapter position, so the JSON gets a value and not the display text.
     */
    void setAutocompleteWatcher(int id, String[] titleArray, String[] valueArray) {
        // Fill the array into a list
        List<String> array = Arrays.asList(titleArray);

        // Provides a set of suggestions for when the user clicks on the text field.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(),
                android.R.layout.simple_list_item_1, array);

        // Get the view
        final AutoCompleteTextView editTextFilledExposedDropdown = view.findViewById(id);

        // Variables that cannot change within the text watcher
        final String property = editTextFilledExposedDropdown.getTag().toString();

        // Set theme color to the items
        editTextFilledExposedDropdown.setDropDownBackgroundDrawable(new ColorDrawable(getResources().getColor(General_Aux.getDropdownBackgroundColor(),null)));

        // Add the adapter
        editTextFilledExposedDropdown.setAdapter(adapter);

        editTextFilledExposedDropdown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // getPosition returns -1 for text that is not one of the titles; in that case
                    // the property is removed instead of indexing valueArray.
                    int position = adapter.getPosition(s.toString());
                    if (position < 0) {
                        jsonObject.remove(property);
                        return;
                    }
                    // For the third title, valueArray[2] is "coupon_discount_type_fixed_product",
                    // which is stored as "fixed_product".
                    jsonObject.put(property, valueArray[position].replace("coupon_discount_type_",""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resolves the shop from webName, builds the create URL from its URL and two credential
     * fields, and POSTs the current jsonObject as a JSON body with the shop's Volley headers.
     */
    public void createCoupon() {
        Web web = Webs_Aux.getWeb(webName);
        String mUrl = RestApi_Coupons.getCreateCouponCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs());

        JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST,
                mUrl,
                jsonObject,
                response -> {
                    // Save the created coupon in the db
                    Tabs_ProcessData.itemJsonToDb(new JSONArray().put(response), Database_SQLite_Aux.getCorrectDbTableName(webName, "coupons"), webName, "coupons", false);
                    // Dismiss progressDialog
                    General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px,false, null, getString(R.string.couponinserted),progressDialog, requireActivity());
                    // After a success the progress dialog shows the inserted message before
                    // closeFragment refreshes the list and closes this dialog.
                    General_Dialogs.dismissDialogDelay(progressDialog);

                    closeFragment();

                }, error -> {
                    // Dismiss progressDialog
                    General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px,true, getString(R.string.couponinsertfaield), null, progressDialog, requireActivity());
                    // On failure this dialog stays open with its entered values, so pressing
                    // create again resends the same body.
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

        // Uses the product-details retry policy; the INSERTCOUPON tag is what onStop cancels.
        myReq.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(myReq, "INSERTCOUPON");
    }

    /**
     * Refreshes the list fragment on the current pager page, then closes the dialog. The pager's
     * adapter adds each page's fragment under the tag "f" + its position.
     */
    void closeFragment() {
        // Get current view pager position
        int position = ((Tabs_Fragments_Activity) requireActivity()).viewPager.getCurrentItem();

        // Run the command that updates the fragment
        Tabs_Fragment myFragment;
        // For pager position 2 this looks up the fragment tagged "f2"; the casts need the host
        // activity to be a Tabs_Fragments_Activity and the page a Tabs_Fragment.
        myFragment = (Tabs_Fragment) requireActivity().getSupportFragmentManager().findFragmentByTag("f" + position);
        // Update the items adapter
        myFragment.updateItemsAdapter(false, false, true, false, null);

        // The dialog is closed only after the refresh call, so the user comes back to an updated
        // list.
        dismiss();
    }

    /**
     * Cancelling by tag when the dialog stops means a response that arrives later is not delivered
     * to the handlers in createCoupon.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Stop the requests
        General_Context.getInstance().cancelPendingRequests("INSERTCOUPON");
    }
}
