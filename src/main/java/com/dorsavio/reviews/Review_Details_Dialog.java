/*
 * Shows one product review inside a details dialog and lets the user edit or delete it on the shop
 * through its REST API. setReviewDetailsDialog must run first, because it stores the view,
 * context, review map and site name that every other method reads. Tapping a field opens a text,
 * choice or switch dialog. A changed value goes to putReviewProperty as a Volley PUT, and a delete
 * goes to deleteItemFromEshop as a DELETE. On success, each request updates the local SQLite
 * reviews table, sets somethingHasChanged and shares progressDialog with its callbacks.
 * closeFragment uses that flag to refresh the tab list before dismissing the open details dialogs.
 */
package com.dorsavio.reviews;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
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
import com.dorsavio.orders.Order_Details_Dialog;
import com.dorsavio.products.Product_Details_Dialog;
import com.dorsavio.restapi.RestApi_Reviews;
import com.dorsavio.ui.Tabs_Details_Dialog;
import com.dorsavio.ui.Tabs_Fragment;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.ui.Tabs_ProcessData;
import com.dorsavio.webs.Webs_Aux;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the dialog's state for one review at a time; the edit dialogs, the request callbacks and
 * closeFragment all read these fields.
 */
public class Review_Details_Dialog {
    Toolbar toolbar;
    /**
     * Column name to string value for the shown review; it must hold "id", and it is replaced by a
     * fresh database read after each successful update.
     */
    HashMap<String, String> review;
    Context context;
    View view;
    Database_SQLite dbHelper;
    String webName;
    /**
     * The raw value picked in a choice dialog; it is cleared each time a choice dialog opens and
     * is read by that dialog's update button.
     */
    private String propertyForChange;
    /**
     * Kept as a field so the update button's lambda reads the input of the edit dialog that is
     * currently open.
     */
    private EditText editText;
    /**
     * Each request that starts replaces this, and its success or error callback changes and
     * dismisses whichever dialog is current.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only after a successful PUT or DELETE; closeFragment reads it to decide whether the tab
     * list needs reloading.
     */
    private boolean somethingHasChanged = false;
    /**
     * Null means the host is a Tabs_Fragments_Activity reached through context; non-null means
     * this activity's fragment manager is used instead.
     */
    AllOrders_Activity allOrders_activity = null;

    public Review_Details_Dialog() {
        // The application context is used, so the helper exists before any view context is
        // supplied.
        dbHelper = Database_SQLite.getInstance(General_Context.getAppContext());
    }


    /**
     * Stores the arguments, then builds the UI; item supplies every displayed value and its "id"
     * is used in every request URL.
     */
    public void setReviewDetailsDialog(View view, Toolbar toolbar, Context con, HashMap<String, String> item, String webName, AllOrders_Activity allOrders_activity) {
        this.toolbar = toolbar;
        this.review = item;
        this.context = con;
        this.view = view;
        this.webName = webName;
        this.allOrders_activity = allOrders_activity;

        setDialog();
    }

    private void setDialog() {
        // The title is the localized label followed by the review id.
        toolbar.setTitle(context.getString(R.string.reviewhas) + this.review.get("id"));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeFragment();
            }
        });


        ImageView image = this.view.findViewById(R.id.image);
        String temp = review.get("reviewer_avatar_urls");
        Integer resourceId = R.drawable.recenze;
        // A non-empty avatar URL is loaded with the default drawable as placeholder, while a null
        // or empty one loads the default drawable directly; both get 17-pixel rounded corners.
        if (temp != null) {
            if (!temp.equals("")) {
                Glide.with(context).load(review.get("reviewer_avatar_urls")).placeholder(R.drawable.recenze).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(17)).into(image);
            } else {
                Glide.with(context).load(resourceId).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(17)).into(image);
            }

        } else {
            Glide.with(context).load(resourceId).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(17)).into(image);
        }


        setTextView(R.id.reviewer, R.id.reviewer_cat, "reviewer", false, InputType.TYPE_CLASS_TEXT);
        // These are the raw API status values; the choice dialog shows them through their
        // review_status_* labels and sends the raw value picked.
        String[] values = new String[]{"approved", "hold", "spam", "trash"};
        setTextViewChoice(R.id.status, R.id.status_cat, "status", values);

        setTextView(R.id.product_id, R.id.product_id_cat, "product_id", false, InputType.TYPE_CLASS_NUMBER);

        // Ratings take the number-choice branch in setTextViewChoice, so these strings are shown
        // and sent unchanged.
        String[] ratings = new String[]{"1", "2", "3", "4", "5"};
        setTextViewChoice(R.id.rating, R.id.rating_cat, "rating", ratings);

        setTextViewBool(R.id.verified, R.id.verified_cat, "verified", false);


        TextView email = this.view.findViewById(R.id.reviewer_email);
        // Passing -1 as the row id skips the tap-to-edit row; for email, editing is wired to the
        // separate emailedit layout below instead.
        setTextView(R.id.reviewer_email, -1, "reviewer_email", false, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setOnClickListener(v -> {
            // Only a non-empty address opens the mail chooser; an empty one makes the tap do
            // nothing.
            if (!this.review.get("reviewer_email").equals("")) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.review.get("reviewer_email")});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                // The new-task flag lets startActivity succeed even when the context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(
                        intent, General_Context.getAppContext().getString(R.string.chooseemailclient)));
            }
        });

        LinearLayout emailcart = this.view.findViewById(R.id.emailedit);
        emailcart.setOnClickListener(v -> {
            showEditTextPropertyDialog(context, webName, this.review.get("id"), email, false, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        });


        final TextView review1 = this.view.findViewById(R.id.review);
        // The review text is shown as rendered HTML by setTextViewSingle; tapping it opens a read
        // view whose update button leads to the text editor.
        setTextViewSingle(review1, "review", false);
        review1.setOnClickListener(v -> {


            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.review);
            // A review with no "review" key shows the "not set" text as its message.
            String temprev = this.review.get("review");
            if (temprev == null) {
                temprev = context.getString(R.string.notset);
            }
            builder.setMessage(General_Aux.noTrailingwhiteLines(Html.fromHtml(temprev, Html.FROM_HTML_MODE_COMPACT)));
            // For an empty review this second setMessage replaces the rendered HTML with the "not
            // set" text.
            if (temprev.equals("")) {

                builder.setMessage(context.getString(R.string.notset));
            }
            builder.setPositiveButton(R.string.update, (dialog, which) -> {
                showEditTextPropertyDialog(context, webName, this.review.get("id"), review1, false, InputType.TYPE_CLASS_TEXT);
            });
            builder.setNegativeButton(R.string.back, (dialog, which) -> {
                dialog.dismiss();
            });
            builder.show();

        });


        Button deletereview = this.view.findViewById(R.id.deletereview);
        // Deleting asks for confirmation first; only the proceed button opens the progress dialog
        // and sends the request.
        deletereview.setOnClickListener(v ->
        {
            MaterialAlertDialogBuilder build = new MaterialAlertDialogBuilder(context);
            build.setTitle(R.string.delete);
            build.setMessage(R.string.deleteconfirm);
            build.setIcon(R.drawable.warning_24px);
            build.setNegativeButton(context.getString(R.string.back), (dialog, which) -> dialog.dismiss());
            build.setPositiveButton(context.getString(R.string.proced), (dialog, which) ->
            {
                progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.deletingreview), context);
                deleteItemFromEshop(Webs_Aux.getWeb(webName), this.review.get("id"));
            });

            build.show();
        });

    }

    /**
     * Sends a DELETE for review id to the given site. On success it removes the local row, marks
     * the progress dialog done, sets the change flag and closes the dialogs. On failure it marks
     * the progress dialog as failed and leaves both the local row and the dialog in place.
     */
    public void deleteItemFromEshop(Web web, String id) {


        // The URL is built from the site's base URL and its two stored credentials, plus the
        // review id.
        String url = RestApi_Reviews.deleteReviewCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), id);

        JSONObject jsonBody = new JSONObject();
        try {
            //the id is also sent in the request body
            jsonBody.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The local database row is deleted only inside the success callback, so a failed request
        // never removes it.
        JsonObjectRequest requestDelete = new JsonObjectRequest
                (Request.Method.DELETE, url, jsonBody, response -> {
                    //in this case, simply remove row from db


                    dbHelper.deleteDbRow(General_Context.getInstance().sqLiteDatabase(), id, Database_SQLite_Aux.getCorrectDbTableName(webName, "reviews"));
                    General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, context.getString(R.string.reviewdeleted), context.getString(R.string.reviewdeleted), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);
                    // The flag must be set before closeFragment runs, because closeFragment reads
                    // it to decide whether the tab list is reloaded.
                    somethingHasChanged = true;
                    closeFragment();


                }, error -> {

                    General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.deletefailed), context.getString(R.string.deletefailed), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);

                }) {
            //this is the part, that adds the header to the request
            @Override
            public Map<String, String> getHeaders() {

                // The request headers come from the site record, so each site sends its own.
                Map<String, String> params = General_Connection.getVolleyHeaders(web);
                return params;
            }

            //override this to return correct Content-type
            @Override
            public String getBodyContentType() {
                // This matches the JSON body built above.
                return "application/json";
            }

        };


        // The tag "REVIEWSPOST" groups this request in the shared queue, so the queue can cancel
        // such requests together.
        requestDelete.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(requestDelete, "REVIEWSPOST");
    }


    /**
     * Reloads the current tab's list only when the host is the tabs activity and a change
     * succeeded. It then dismisses whichever of the review, product and order details dialogs that
     * fragment manager holds.
     */
    void closeFragment() {
        if (allOrders_activity == null) {
            if (somethingHasChanged) {

                // The pager's adapter adds each page's fragment under the tag "f" + its position.
                int id = ((Tabs_Fragments_Activity) context).viewPager.getCurrentItem();
                // For example, when the pager shows page 2, the fragment looked up is the one
                // tagged "f2".
                Tabs_Fragment fv = (Tabs_Fragment) (((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("f" + id));

                //update data in table
                fv.updateItemsAdapter(false, false, true, false, null);


            }
        }


        //first determine if this class is called from orders activity or from fragment (different fragmentManager)
        Fragment reviewDetailsDialog, productDetailsDialog, orderDetailsDialog;
        // The dialogs live in the fragment manager of whichever activity hosts them, so the lookup
        // must use that same manager.
        if (allOrders_activity == null) {
            reviewDetailsDialog = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("REVIEWS_DETAILS_DIALOG");
            productDetailsDialog = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
            orderDetailsDialog = ((Tabs_Fragments_Activity) context).getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");


        } else {
            reviewDetailsDialog = allOrders_activity.getSupportFragmentManager().findFragmentByTag("REVIEWS_DETAILS_DIALOG");
            productDetailsDialog = allOrders_activity.getSupportFragmentManager().findFragmentByTag("PRODUCTS_DETAILS_DIALOG");
            orderDetailsDialog = allOrders_activity.getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");

        }


        // Each dialog found is dismissed, so closing from here also closes an open product or
        // order details dialog.
        if (reviewDetailsDialog != null) {
            ((Tabs_Details_Dialog) reviewDetailsDialog).dismiss();
        }
        if (productDetailsDialog != null) {
            ((Product_Details_Dialog) productDetailsDialog).dismiss();
        }
        if (orderDetailsDialog != null) {
            ((Order_Details_Dialog) orderDetailsDialog).dismiss();
        }


    }


    /**
     * Shows the value through its review_* label and makes the whole row open the switch dialog.
     */
    private void setTextViewBool(int id, int textviewcat, String prop, boolean readonly) {
        //textview with value (one line, not array)
        TextView tv = view.findViewById(id);
        RelativeLayout rltv = this.view.findViewById(textviewcat);

        setTextViewSingle(tv, prop, true);


        rltv.setOnClickListener(v -> {

            showEditBoolPropertyDialog(context, webName, review.get("id"), tv, readonly);

        });


    }

    /**
     * Shows the value through its label lookup; tapping the row opens the plain number list for
     * "rating" and the labelled list for any other property.
     */
    private void setTextViewChoice(int id, int textviewcat, String prop, String[] values) {
        TextView tv = view.findViewById(id);
        RelativeLayout rltv = this.view.findViewById(textviewcat);

        //keep prop useCorrespondingWords to "true"
        setTextViewSingle(tv, prop, true);


        rltv.setOnClickListener(v -> {
            if (prop.equals("rating")) {
                showNumberChoiceDialog(values, tv);

            } else {
                showChoiceDialog(values, tv);
            }

        });

    }

    /**
     * Shows the raw value; a row id other than -1 makes that row open the text editor for prop
     * with the given input type.
     */
    private void setTextView(int id, int textviewcat, String prop, boolean readonly, int intype) {
        //textview with value (one line, not array)
        TextView tv = view.findViewById(id);



        setTextViewSingle(tv, prop, false);

        if (textviewcat != -1) {
            RelativeLayout rltv = this.view.findViewById(textviewcat);
            rltv.setOnClickListener(v -> {

                showEditTextPropertyDialog(context, webName, review.get("id"), tv, readonly, intype);

            });

        }
    }

    /**
     * The value is trimmed first, and null, "" or the literal "null" show the "not set" text.
     * "review" is rendered as HTML and "rating" is shown as is. Any other value is looked up as
     * review_<tag>_<value> when labels are requested: a status TextView tagged "status" with
     * "hold" looks up "review_status_hold".
     */
    void setTextViewSingle(TextView tv, String prop, boolean useCorrespondingWords) {
        String value = this.review.get(prop);
        if (value != null) {
            value = value.trim();
        }

        if (value == null) {
            tv.setText(R.string.notset);
        } else if (!value.equals("") & !value.equals("null")) {
            if (prop.equals("review")) {
                tv.setText(General_Aux.noTrailingwhiteLines(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT)));
            } else if (prop.equals("rating")) {
                tv.setText(value);
            } else {

                if (useCorrespondingWords) {
                    try {
                        // A TextView without a tag, or a failed label lookup, lands in the catch
                        // and shows the raw value.
                        String tag = tv.getTag().toString();
                        String correspond = "review_" + tag + "_" + value;
                        String finaltext = General_Aux.stringFromString(correspond);
                        tv.setText(finaltext);
                    } catch (Exception ex) {
                        tv.setText(value);
                    }

                } else {
                    tv.setText(value);
                }

            }

        } else {
            tv.setText(R.string.notset);
        }

    }


    //edit dialog for one line and text fields
    private void showEditTextPropertyDialog(Context c, String webName, String productid, TextView tv, boolean readonly, int inputType) {
        // The edited property is the TextView's tag, which must match a key in review; the
        // productid argument is the review id used in the request URL.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setIcon(R.drawable.create_24px);
        View dialogView = View.inflate(c, R.layout.dialog_edit_text, null);
        builder.setView(dialogView);
        builder.setTitle(context.getString(R.string.edit));


        TextView property = dialogView.findViewById(R.id.property);
        property.setText(General_Aux.stringFromString(tv.getTag().toString()));


        // The dialog cannot be dismissed by tapping outside it, so only its buttons close it.
        builder.setCancelable(false);
        final TextInputLayout textInputLayout = dialogView.findViewById(R.id.textinputlayout);
        editText = dialogView.findViewById(R.id.name1);

        // Applied before any override below; a stored "" or "null" is shown as an empty field with
        // the property name as hint.
        String currentValue = review.get(tv.getTag().toString());
        editText.setText(currentValue);
        editText.setInputType(inputType);
        if (currentValue != null) {
            if (currentValue.equals("") | currentValue.equals("null")) {
                editText.setHint(General_Aux.stringFromString(tv.getTag().toString()));
                editText.setText("");
            }
        }

        // In read-only mode there is no update button, so nothing can be sent.
        if (readonly) {
            editText.setClickable(false);
            editText.setFocusableInTouchMode(false);
            textInputLayout.setHint(context.getString(R.string.readonly));
            //since editText do have touch, the 2 above are not enough to disable input, we need to add clicklistener
            editText.setOnClickListener(v -> {
                Toast.makeText(context, context.getString(R.string.readonly), Toast.LENGTH_SHORT).show();
            });
        } else if (tv.getTag().toString().equals("review")) {
            // The review text replaces the given input type with multi-line input, 3 to 15 lines
            // tall.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setMinLines(3);
            editText.setMaxLines(15);
            editText.setVerticalScrollBarEnabled(true);
        }

        if (!readonly) {
            builder.setPositiveButton(c.getString(R.string.update), (dialog, which) -> {

                String finalvalue = editText.getText().toString();

                //special case for rating
                if (tv.getTag().toString().equals("rating")) {
                    boolean isstupid = false;
                    isstupid = isstupid | Integer.parseInt(finalvalue) < 1;
                    isstupid = isstupid | Integer.parseInt(finalvalue) > 5;
                    if (isstupid) {

                        Toast.makeText(context, context.getString(R.string.hodnocenibad), Toast.LENGTH_SHORT).show();
                    } else {
                        progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.proeprtyupdate), context.getString(R.string.updatingwait), context);
                        putReviewProperty(Webs_Aux.getWeb(webName), tv.getTag().toString(), finalvalue, productid, tv);

                    }
                } else {


                    // For other fields, a request is sent only when the text differs from the
                    // stored value; otherwise a "value not changed" toast is shown.
                    if (!finalvalue.equals(currentValue)) {
                        progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.proeprtyupdate), context.getString(R.string.updatingwait), context);
                        putReviewProperty(Webs_Aux.getWeb(webName), tv.getTag().toString(), finalvalue, productid, tv);

                    } else {
                        Toast.makeText(context, context.getString(R.string.valuenotchange), Toast.LENGTH_SHORT).show();

                    }

                }


                // The edit dialog closes in every branch, including a rejected rating.
                dialog.dismiss();

            });
        }
        builder.setNegativeButton(c.getString(R.string.back), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();

    }

    /**
     * Opens a single-choice list of the review_<tag>_<value> labels with the current value
     * preselected; update sends the raw value picked. For example, "spam" is listed as the text of
     * "review_status_spam". A current value not in the list gives index -1, so no item starts
     * checked.
     */
    void showChoiceDialog(String[] values, TextView tv) {
        this.propertyForChange = "";
        //count positions of current value
        String status = review.get(tv.getTag().toString());
        List<String> list = Arrays.asList(values);
        int position = list.indexOf(status);

        String[] valuesCorrespondence = new String[values.length];
        for (int j = 0; j < values.length; j++) {
            String correspond = "review_" + tv.getTag().toString() + "_" + values[j];
            String finaltext = General_Aux.stringFromString(correspond);
            valuesCorrespondence[j] = finaltext;
        }


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setIcon(R.drawable.create_24px);
        builder.setTitle(context.getString(R.string.editproeprty) + General_Aux.stringFromString(tv.getTag().toString()));
        builder.setSingleChoiceItems(valuesCorrespondence, position, (dialog, which) -> propertyForChange = values[which]);
        builder.setPositiveButton(R.string.update, (dialog, which) -> {
            progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.proeprtyupdate), context.getString(R.string.updatingwait), context);
            putReviewProperty(Webs_Aux.getWeb(webName), tv.getTag().toString(), propertyForChange, review.get("id"), tv);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.back, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();


    }

    /**
     * Same as showChoiceDialog, but the values are listed as they are, without label lookup.
     */
    void showNumberChoiceDialog(String[] values, TextView tv) {
        this.propertyForChange = "";
        //count positions of current value
        String status = review.get(tv.getTag().toString());
        List<String> list = Arrays.asList(values);
        int position = list.indexOf(status);


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setIcon(R.drawable.create_24px);
        builder.setTitle(context.getString(R.string.editproeprty) + General_Aux.stringFromString(tv.getTag().toString()));
        builder.setSingleChoiceItems(values, position, (dialog, which) -> propertyForChange = values[which]);
        builder.setPositiveButton(R.string.update, (dialog, which) -> {
            progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.proeprtyupdate), context.getString(R.string.updatingwait), context);
            putReviewProperty(Webs_Aux.getWeb(webName), tv.getTag().toString(), propertyForChange, review.get("id"), tv);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.back, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();


    }

    /**
     * Edits a true/false property with a switch. The stored text is parsed with
     * Boolean.parseBoolean, so only "true", in any case, starts checked. A request is sent only
     * when the switch ends in a different state, and the value goes as the string "true" or
     * "false".
     */
    private void showEditBoolPropertyDialog(Context c, String webName, String productid, TextView tv, boolean readonly) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setIcon(R.drawable.create_24px);
        View dialogView = View.inflate(c, R.layout.dialog_edit_boolean, null);
        builder.setView(dialogView);
        builder.setTitle(context.getString(R.string.edit));


        TextView property = dialogView.findViewById(R.id.property);
        property.setText(General_Aux.stringFromString(tv.getTag().toString()));


        builder.setCancelable(false);
        // This layout is used only to show the read-only hint.
        final TextInputLayout textInputLayout = dialogView.findViewById(R.id.textinputlayout);

        SwitchMaterial switchmaterial = dialogView.findViewById(R.id.switchproperty);
        boolean valuebool = Boolean.parseBoolean(review.get(tv.getTag().toString()));
        switchmaterial.setChecked(valuebool);
        // The switch caption is the label for the stored value, for example
        // "review_verified_true".
        String curvalue = General_Aux.stringFromString("review_" + tv.getTag().toString() + "_" + review.get(tv.getTag().toString()));//original value as its corresponding text
        switchmaterial.setText(curvalue);

        if (readonly) {
            switchmaterial.setClickable(false);
            switchmaterial.setFocusableInTouchMode(false);
            textInputLayout.setHint(context.getString(R.string.readonly));
            //the 2 above are not enough to disable input, we need to add clicklistener
            switchmaterial.setOnClickListener(v -> {
                Toast.makeText(context, context.getString(R.string.readonly), Toast.LENGTH_SHORT).show();
            });
        }


        // Registered after setChecked, so the initial state does not trigger it; each later toggle
        // swaps the caption to the matching true or false label.
        switchmaterial.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                String curvalue2 = General_Aux.stringFromString("review_" + tv.getTag().toString() + "_" + "true");
                switchmaterial.setText(curvalue2);
            } else {
                String curvalue2 = General_Aux.stringFromString("review_" + tv.getTag().toString() + "_" + "false");
                switchmaterial.setText(curvalue2);
            }
        });


        if (!readonly) {
            builder.setPositiveButton(c.getString(R.string.update), (dialog, which) -> {

                boolean finalvalue = switchmaterial.isChecked();
                if (finalvalue != valuebool) {
                    progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.updatingwait), context);
                    putReviewProperty(Webs_Aux.getWeb(webName), tv.getTag().toString(), String.valueOf(finalvalue), productid, tv);
                } else {
                    Toast.makeText(context, context.getString(R.string.valuenotchange), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();

            });
        }
        builder.setNegativeButton(c.getString(R.string.back), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();


    }

    /**
     * Sends a PUT whose JSON body holds only the one property. The returned review object is
     * wrapped in a one-element array so the shared itemJsonToDb stores it. The row is then re-read
     * into review, and tv is redrawn from the server's value.
     */
    public void putReviewProperty(Web web, String property, String finalvalue, String id, TextView tv) {
        String url = RestApi_Reviews.getUpdateReviewCompleteUrl(web.getWeburl(), web.getWebck(), web.getWebcs(), id);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(property, finalvalue);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        JsonObjectRequest request = new JsonObjectRequest
                (Request.Method.PUT, url, jsonBody, response -> {


                    JSONArray responseList = new JSONArray();
                    responseList.put(response);
                    // The response must be stored before the re-read below, so review reflects
                    // what the server returned.
                    Tabs_ProcessData.itemJsonToDb(responseList, Database_SQLite_Aux.getCorrectDbTableName(webName, "reviews"), webName, "reviews", false);

                    //re-read data
                    review = dbHelper.getDbRow(id, Database_SQLite_Aux.getCorrectDbTableName(webName, "reviews"));
                    boolean useCorrespondingWords = true;
                    if (!property.equals("status") & !property.equals("verified")) {
                        // Only status and verified have review_* labels; the other fields are
                        // shown as typed.
                        useCorrespondingWords = false;
                    }
                    setTextViewSingle(tv, property, useCorrespondingWords);


                    General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);
                    // Marks the list for reloading when the dialog closes.
                    somethingHasChanged = true;

                }, error -> {
                    // On failure neither review nor tv changes, so the old value stays on screen.
                    General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, context.getString(R.string.propertyupdatefailed), context.getString(R.string.propertyupdated), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);

                }) {
            //this is the part, that adds the header to the request
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = General_Connection.getVolleyHeaders(web);
                return params;
            }

            //override this to return correct Content-type
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };


        // Uses the same retry policy and queue tag as the delete request.
        request.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(request, "REVIEWSPOST");
    }


}
