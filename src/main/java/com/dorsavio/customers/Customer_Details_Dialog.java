/*
 * Fills a customer detail view from a customer map and lets the user edit single fields or delete
 * the customer through REST calls sent on the shared Volley queue. setCustomerDetailsDialog stores
 * its arguments and calls setDialog. setDialog binds each field through setTextView and wires
 * click handlers. A field tap opens showEditTextPropertyDialog, whose Update button calls
 * putProductProperty, and the delete confirmation calls deleteItemFromEshop. A successful response
 * updates the local SQLite customers table and sets somethingHasChanged. closeFragment reads that
 * flag to refresh the current list tab before it dismisses the open detail dialogs. The
 * progressDialog and editText fields are overwritten by each new dialog and read later by
 * callbacks.
 */
package com.dorsavio.customers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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
import com.dorsavio.orders.Order_Details_Dialog;
import com.dorsavio.products.Product_Details_Dialog;
import com.dorsavio.restapi.RestApi_Customers;
import com.dorsavio.ui.Tabs_Details_Dialog;
import com.dorsavio.ui.Tabs_Fragment;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.ui.Tabs_ProcessData;
import com.dorsavio.webs.Webs_Aux;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call setCustomerDetailsDialog before any other method. Until then the view, context and customer
 * fields are null.
 */
public class Customer_Details_Dialog {
    Toolbar toolbar;
    Context context;
    View view;
    String webName;
    Database_SQLite dbHelper = Database_SQLite.getInstance(General_Context.getAppContext());
    /**
     * Map keyed by the Customer_Details constants. It is replaced by a fresh database row after
     * each successful update, so later edit dialogs see the new values.
     */
    HashMap<String, String> customer;
    /**
     * Each operation replaces this field, and the Volley callbacks read it when they run. It
     * therefore refers to the most recently opened progress dialog.
     */
    private ProgressDialog progressDialog;
    private EditText editText;
    /**
     * Set to true only after a successful delete or update. closeFragment reads it to decide
     * whether the list needs a refresh.
     */
    private boolean somethingHasChanged=false;
    int position;
    //needed only if we are calling dialog from AllOrders_Activity
    AllOrders_Activity allOrders_activity = null;

    /**
     * When allOrders_activity is null, context must be a Tabs_Fragments_Activity, because
     * closeFragment casts it. The view must contain every id that setDialog looks up.
     */
    public void setCustomerDetailsDialog(View view, Toolbar toolbar, Context context, HashMap<String, String> customer, String webName, int position, AllOrders_Activity allOrders_activity) {
        this.toolbar = toolbar;
        this.customer = customer;
        this.context = context;
        this.view = view;
        this.webName = webName;
        this.position = position;
        this.allOrders_activity=allOrders_activity;
        setDialog();

    }

    private void setDialog() {
        // The title is the string resource followed by the raw id. For example, an id of "42"
        // gives the resource text plus "42".
        toolbar.setTitle(context.getString(R.string.customerhas) + customer.get(Customer_Details.CUSTOMER_ID));
        toolbar.setNavigationOnClickListener(view -> closeFragment());

        TextView name = view.findViewById(R.id.name);
        // Shows the last name before the first name. String.format prints a missing value as
        // "null".
        name.setText(String.format("%s %s", customer.get(Customer_Details.CUSTOMER_LAST_NAME), customer.get(Customer_Details.CUSTOMER_FIRST_NAME)));

        ImageView imageView = view.findViewById(R.id.image);
        // A null avatar value leaves the ImageView as it is. An empty value loads the placeholder
        // drawable itself. Any other value loads the URL and shows the placeholder while it loads.
        String test = customer.get(Customer_Details.CUSTOMER_AVATAR_URL);
        if (test != null) {
            if (!test.equals("")) {

                Glide.with(context)
                        .load(customer.get(Customer_Details.CUSTOMER_AVATAR_URL))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.recenze)
                        .transform(new RoundedCorners(17))
                        .into(imageView);

            } else {
                Glide.with(context)
                        .load(R.drawable.recenze)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.recenze)
                        .transform(new RoundedCorners(17))
                        .into(imageView);

            }
        }

        // The true flag makes the username read-only. Its edit dialog shows a read-only hint and
        // has no Update button.
        setTextView(R.id.username,R.id.username_cat,Customer_Details.CUSTOMER_USERNAME,true, InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.first_name,R.id.first_name_cat,Customer_Details.CUSTOMER_FIRST_NAME,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.last_name,R.id.last_name_cat,Customer_Details.CUSTOMER_LAST_NAME,false,InputType.TYPE_CLASS_TEXT);

        setTextView(R.id.billing_first_name,R.id.billing_first_name_cat,Customer_Details.CUSTOMER_BILLING_FIRSTNAME,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.billing_last_name,R.id.billing_last_name_cat,Customer_Details.CUSTOMER_BILLING_LASTNAME,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.billing_company,R.id.billing_company_cat,Customer_Details.CUSTOMER_BILLING_COMPANY,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.billing_address_1,R.id.billing_address_1_cat,Customer_Details.CUSTOMER_BILLING_ADDRESS1,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.billing_address_2,R.id.billing_address_2_cat,Customer_Details.CUSTOMER_BILLING_ADDRESS2,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.billing_city,R.id.billing_city_cat,Customer_Details.CUSTOMER_BILLING_CITY,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.billing_postcode,R.id.billing_postcode_cat,Customer_Details.CUSTOMER_BILLING_POSTCODE,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.billing_state,R.id.billing_state_cat,Customer_Details.CUSTOMER_BILLING_STATE,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.billing_country,R.id.billing_country_cat,Customer_Details.CUSTOMER_BILLING_COUNTRY,false,InputType.TYPE_CLASS_TEXT);
        // The input type is passed on to the EditText in the edit dialog, so the email and phone
        // fields open a matching keyboard.
        setTextView(R.id.billing_email,R.id.billing_email_cat,Customer_Details.CUSTOMER_BILLING_EMAIL,false,InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        setTextView(R.id.billing_phone,R.id.billing_phone_cat,Customer_Details.CUSTOMER_BILLING_PHONE,false,InputType.TYPE_CLASS_PHONE);

        setTextView(R.id.shipping_first_name,R.id.shipping_first_name_cat,Customer_Details.CUSTOMER_SHIPPING_FIRSTNAME,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.shipping_last_name,R.id.shipping_last_name_cat,Customer_Details.CUSTOMER_SHIPPING_LASTNAME,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.shipping_company,R.id.shipping_company_cat,Customer_Details.CUSTOMER_SHIPPING_COMPANY,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.shipping_address_1,R.id.shipping_address_1_cat,Customer_Details.CUSTOMER_SHIPPING_ADDRESS1,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.shipping_address_2,R.id.shipping_address_2_cat,Customer_Details.CUSTOMER_SHIPPING_ADDRESS2,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.shipping_city,R.id.shipping_city_cat,Customer_Details.CUSTOMER_SHIPPING_CITY,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.shipping_postcode,R.id.shipping_postcode_cat,Customer_Details.CUSTOMER_SHIPPING_POSTCODE,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.shipping_state,R.id.shipping_state_cat,Customer_Details.CUSTOMER_SHIPPING_STATE,false,InputType.TYPE_CLASS_TEXT);
        setTextView(R.id.shipping_country,R.id.shipping_country_cat,Customer_Details.CUSTOMER_SHIPPING_COUNTRY,false,InputType.TYPE_CLASS_TEXT);

        TextView email = view.findViewById(R.id.email);
        // -1 means no category row: the email row stays clickable for sending mail, and editing is
        // attached to the separate emailedit layout below.
        setTextView(R.id.email,-1,Customer_Details.CUSTOMER_EMAIL,false, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setOnClickListener(view -> {
            // The check uses the stored map value, not the displayed text, so a "not set" label
            // does not stop the chooser opening for a stored literal "null".
            if (!customer.get(Customer_Details.CUSTOMER_EMAIL).equals("")){
                //send email
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // The rfc822 MIME type limits the chooser to apps that handle email.
                sendIntent.setType("message/rfc822");
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { customer.get(Customer_Details.CUSTOMER_EMAIL) });
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                // FLAG_ACTIVITY_NEW_TASK allows starting the chooser even when context is not an
                // Activity.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(sendIntent, General_Context.getAppContext().getString(R.string.chooseemailclient)));

            }
        });

        LinearLayout editEmail = view.findViewById(R.id.emailedit);
        // Passing the email TextView lets a successful update refresh that view. Its layout tag
        // must equal the email key, because the edit dialog reads the property name from the tag.
        editEmail.setOnClickListener(view -> showEditTextPropertyDialog(context,webName,customer.get(Customer_Details.CUSTOMER_ID),email,false,InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));

        //delete customer
        Button deleteCustomer = view.findViewById(R.id.deletecustomer);
        deleteCustomer.setOnClickListener(view -> {
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
            alertDialog.setTitle(R.string.delete);
            alertDialog.setMessage(R.string.deleteconfirm);
            alertDialog.setIcon(R.drawable.warning_24px);
            alertDialog.setNegativeButton(context.getString(R.string.back), (dialogInterface, i) ->  dialogInterface.dismiss());
            // The progress dialog is opened before the request so that both response handlers can
            // update it.
            alertDialog.setPositiveButton(context.getString(R.string.proced), (dialogInterface, i) -> {
                //open a progress dialog
                progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.deletingcustomer), context);
                deleteItemFromEshop(Webs_Aux.getWeb(webName),customer.get(Customer_Details.CUSTOMER_ID));
            });
            alertDialog.show();

        });

    }

    /**
     * Sends a DELETE for the customer, with a URL built from the web's URL, ck and cs values and
     * the id, and a body holding only the id. On success, it removes the local row, marks the
     * change and closes the dialogs. On failure, it only reports the error, so the local row and
     * the open dialog stay.
     */
    public void deleteItemFromEshop(Web web,String customerId) {

        String urlput = RestApi_Customers.deleteCustomerCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), customerId);
        JSONObject updateProductBody = new JSONObject();

        try {
            updateProductBody.put("id", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE, urlput, updateProductBody, response -> {
            // The table name depends on the web, so each web's customers live in their own table.
            dbHelper.deleteDbRow(General_Context.getInstance().sqLiteDatabase(), customerId, Database_SQLite_Aux.getCorrectDbTableName(webName, "customers"));
            //update the progress dialog
            General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px,false,context.getString(R.string.customerdeleted),context.getString(R.string.customerdeleted),progressDialog,context);
            General_Dialogs.dismissDialogDelay(progressDialog);
            // The flag must be set before closeFragment, or the list would not be refreshed after
            // the delete.
            somethingHasChanged=true;
            closeFragment();


        }, error -> {

            //update the progress dialog
            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px,true,context.getString(R.string.deletefailed),context.getString(R.string.deletefailed),progressDialog,context);
            General_Dialogs.dismissDialogDelay(progressDialog);



        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers come per web from General_Connection.
                return General_Connection.getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };

        // Uses the same retry policy as the product detail requests.
        jsonObjReq.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());

        // Adding JsonObject request to request queue
        General_Context.getInstance().
                addToRequestQueue(jsonObjReq, "CUSTOMERSPOST");

    }

    /**
     * Refreshes the list if needed, then dismisses the customer, product and order detail dialogs
     * that are found by tag. Closing customer details therefore also closes any product or order
     * detail dialog that is open.
     */
    void closeFragment() {
        // The list refresh is only possible inside Tabs_Fragments_Activity. It refreshes the
        // fragment of the current ViewPager page, which the pager's adapter tags "f" + position.
        if (allOrders_activity==null) {
            // A refresh happens only inside Tabs_Fragments_Activity and only after a successful
            // delete or update.
            if (somethingHasChanged) {
                //refresh the list of the currently shown tab
                int position =((Tabs_Fragments_Activity)context).viewPager.getCurrentItem();
                ((Tabs_Fragment) ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("f" + position)).updateItemsAdapter(false, false, true, false,null);
            }
        }

        Fragment fragment_customerDetails;
        Fragment fragment_orderDetails;
        Fragment fragment_productDetails;

        // Picks the fragment manager to search: AllOrders_Activity's if one was given, otherwise
        // the context's, cast to Tabs_Fragments_Activity.
        if (allOrders_activity==null) {
             fragment_customerDetails = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("CUSTOMERS_DETAILS_DIALOG");
             fragment_productDetails = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
             fragment_orderDetails = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
        } else {
            fragment_customerDetails =allOrders_activity.getSupportFragmentManager().findFragmentByTag("CUSTOMERS_DETAILS_DIALOG");
            fragment_productDetails =allOrders_activity.getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
            fragment_orderDetails =allOrders_activity.getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
        }

        // Each dialog is dismissed only if its tag is found, so dialogs that are not open are
        // skipped.
        if (fragment_customerDetails != null) {
            Tabs_Details_Dialog customersFragmentDialog = (Tabs_Details_Dialog) fragment_customerDetails;
            customersFragmentDialog.dismiss();
        }

        if (fragment_productDetails != null) {
            Product_Details_Dialog productsFragmentDialog = (Product_Details_Dialog) fragment_productDetails;
            productsFragmentDialog.dismiss();
        }

        if (fragment_orderDetails != null) {
            Order_Details_Dialog orderFragmentDialog = (Order_Details_Dialog) fragment_orderDetails;
            orderFragmentDialog.dismiss();
        }
    }

    /**
     * Fills the TextView without any translated lookup. Unless idcat is -1, it makes the category
     * row open the edit dialog for that TextView. The dialog uses the TextView's tag, not the
     * property argument, as the key. The two must therefore match in the layout.
     */
    private void setTextView(int id,int idcat,String property,boolean readOnly,int inputType) {
        TextView textView = view.findViewById(id);
        setTextViewSingle(textView,property,false);

        if (idcat!=-1) {
            RelativeLayout category = view.findViewById(idcat);
            category.setOnClickListener(v -> {
                //open a dialog and show a edittext to edit the customer property was pressed
                showEditTextPropertyDialog(context,webName,customer.get(Customer_Details.CUSTOMER_ID),textView,readOnly,inputType);
            });
        }

    }

    /**
     * Trims the stored value. null, empty or the literal "null" are shown as the "not set" string.
     * JSONObject.NULL turns into "null" when getCustomerJSONdata flattens the JSON. With lowerCase
     * set, it looks up "customer_" + tag + "_" + value. For example, tag "role" and value
     * "customer" give "customer_role_customer". If that lookup fails for any reason, it falls back
     * to the raw text.
     */
    void setTextViewSingle(TextView textView, String property, boolean lowerCase) {
        String text = customer.get(property);
        if (text != null) {
            text = text.trim();
        }

        if (text != null) {
            //guaranteeing the string is not empty or truly null
            if (text.equals("") | text.equals("null")) {
                textView.setText(R.string.notset);
            } else {
                if (lowerCase) {
                    try {
                        textView.setText(General_Aux.stringFromString("customer_" + textView.getTag().toString() + "_" + text));
                    } catch (Exception e) {
                        textView.setText(text);
                    }
                } else {
                    textView.setText(text);
                }
            }
        } else {
            textView.setText(R.string.notset);
        }
    }

    /**
     * productid receives the customer id. The TextView's tag is the property key. It is used to
     * read the current value, build the label and name the field sent to the server.
     */
    private void showEditTextPropertyDialog(Context ctx, String webName, String productid,TextView textViewdesc,boolean readOnly,int inputType) {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
        alertDialog.setIcon(R.drawable.create_24px);
        View customLayout = View.inflate(ctx, R.layout.dialog_edit_text, null);
        alertDialog.setView(customLayout);
        String preTag;
        // split("_")[0] of "billing_first_name" is "billing". Any tag containing that word
        // anywhere gets "billing_" removed from its label.
        if (textViewdesc.getTag().toString().contains(Customer_Details.CUSTOMER_BILLING_FIRSTNAME.split("_")[0])){
            preTag=Customer_Details.CUSTOMER_BILLING_FIRSTNAME.split("_")[0]+"_";
        } else {
            if (textViewdesc.getTag().toString().contains(Customer_Details.CUSTOMER_SHIPPING_FIRSTNAME.split("_")[0])) {
                preTag = Customer_Details.CUSTOMER_SHIPPING_FIRSTNAME.split("_")[0] + "_";
            } else {
                preTag = "";
            }
        }

        alertDialog.setTitle(context.getString(R.string.edit));
        // Not cancelable, so only the buttons close the dialog.
        alertDialog.setCancelable(false);

        TextView editTextPropertyName = customLayout.findViewById(R.id.property);
        // For example, the tag "billing_city" gives the label key "city", which
        // General_Aux.stringFromString turns into the shown label.
        String prototitle = textViewdesc.getTag().toString().replace(preTag,"");
        editTextPropertyName.setText(General_Aux.stringFromString(prototitle));

        TextInputLayout textInputLayout = customLayout.findViewById(R.id.textinputlayout);
        // Stored in a field that the Update lambda reads. Each newly opened dialog replaces it.
        editText = customLayout.findViewById(R.id.name1);

        String dbproperty = customer.get(textViewdesc.getTag().toString());
        editText.setText(dbproperty);
        editText.setInputType(inputType);

        // An empty or "null" stored value shows a blank field with the label as a hint.
        if (dbproperty != null) {
            if (dbproperty.equals("") | dbproperty.equals("null")) {
                editText.setHint(General_Aux.stringFromString(prototitle));
                editText.setText("");
            }
        }

        if (readOnly) {
            editText.setClickable(false);
            textInputLayout.setHint(context.getString(R.string.readonly));
            editText.setFocusableInTouchMode(false);
            editText.setOnClickListener(view -> Toast.makeText(context, context.getString(R.string.readonly), Toast.LENGTH_SHORT).show());
        }

        // Read-only fields get no Update button, so only Back closes them.
        if (!readOnly) {
            alertDialog.setPositiveButton(ctx.getString(R.string.update), (dialogInterface, i) -> {
                String typedCategoryName = editText.getText().toString();
                // The typed text is compared with the raw stored value. A stored "null" left blank
                // gives "" versus "null", which still sends a request.
                if (!typedCategoryName.equals(dbproperty)) {
                    //open a progress dialog
                    progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.proeprtyupdate), context.getString(R.string.updatingwait), context);
                    // The TextView is passed through so the response handler can refresh exactly
                    // that view.
                    putProductProperty(Webs_Aux.getWeb(webName), textViewdesc.getTag().toString(), typedCategoryName, productid,textViewdesc);
                } else {
                    Toast.makeText(context, context.getString(R.string.valuenotchange), Toast.LENGTH_SHORT).show();
                }
                dialogInterface.dismiss();
            });
        }
        alertDialog.setNegativeButton(ctx.getString(R.string.back), (dialogInterface, i) -> dialogInterface.dismiss());
        alertDialog.show();
    }


    //sends the edited customer property to the server
    public void putProductProperty(Web web, String property, String typedProperty, String productID, TextView TextViewDbColumn) {
        // The URL is built from the web's URL, ck and cs values and the customer id.
        String url = RestApi_Customers.getUpdateCustomerCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), productID);

        JSONObject updateProductBody = new JSONObject();
        //billing and shipping properties are sent nested in their own object
        String preTag="";
        String purifiedProperty=property;
        // Shipping is checked before billing here, whereas the edit dialog checks billing first. A
        // key containing "shipping" goes to the shipping object.
        if (property.contains(Customer_Details.CUSTOMER_SHIPPING_FIRSTNAME.split("_")[0])){
            preTag=Customer_Details.CUSTOMER_SHIPPING_FIRSTNAME.split("_")[0];
            // For example, "shipping_city" becomes "city". replace removes every "shipping_" in
            // the key, not just the leading one.
            purifiedProperty = property.replace(preTag + "_","");
        } else {
            if (property.contains(Customer_Details.CUSTOMER_BILLING_FIRSTNAME.split("_")[0])) {
                preTag = Customer_Details.CUSTOMER_BILLING_FIRSTNAME.split("_")[0];
                purifiedProperty = property.replace(preTag + "_", "");
            }
        }


        try {
            // A failure here leaves the body empty, and the request is still sent.
            updateProductBody.put(purifiedProperty, typedProperty);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject requestBody = new JSONObject();
        // Top-level fields are sent flat, for example {"first_name": value}. Billing and shipping
        // fields are wrapped, for example {"billing": {"city": value}}.
        if (preTag.equals("")) {
            requestBody = updateProductBody;
        } else {
            try {
                requestBody.put(preTag, updateProductBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Request a json response from the provided URL.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT, url, requestBody, response -> {

            //process item
            Tabs_ProcessData.itemJsonToDb(new JSONArray().put(response), Database_SQLite_Aux.getCorrectDbTableName(webName, "customers") , webName, "customers",false);

            // Reloads the map from the database, so the shown value reflects what the server
            // returned rather than what was typed.
            customer = dbHelper.getDbRow(productID, Database_SQLite_Aux.getCorrectDbTableName(webName, "customers"));

            // Only the edited TextView is refreshed. It uses the full key, including any billing
            // or shipping prefix.
            setTextViewSingle(TextViewDbColumn,property,false);


            //update the progress dialog
            General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px,false,  context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated),  progressDialog,context);

            General_Dialogs.dismissDialogDelay(progressDialog);
            // The flag makes closeFragment refresh the list tab later.
            somethingHasChanged=true;
        },
                error -> {
            //update the progress dialog
            General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px,true, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog,context);
            // On failure, the local data and the shown value stay unchanged.
            General_Dialogs.dismissDialogDelay(progressDialog);
        }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                return General_Connection.getVolleyHeaders(web);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };

        //set retry policy
        jsonObjReq.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());

        // Adding JsonObject request to request queue
        General_Context.getInstance().addToRequestQueue(jsonObjReq, "CUSTOMERSPOST");

    }



}
