/*
 * Shows the details of one coupon, review or customer in a dialog. The arguments bundle gives the
 * web name, the item kind, the list position and a serialized map of the item's fields.
 * onCreateView inflates a layout chosen by kind and passes the view, toolbar and map to that
 * kind's detail helper. A toolbar action opens the item's admin page in a browser. Closing the
 * dialog refreshes the first tab through Tabs_Fragments_Activity, and stopping it cancels pending
 * requests under fixed tags.
 */
package com.dorsavio.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.dorsavio.R;
import com.dorsavio.allorders.AllOrders_Activity;
import com.dorsavio.coupons.Coupon_Details_Dialog;
import com.dorsavio.customers.Customer_Details_Dialog;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.reviews.Review_Details_Dialog;
import com.dorsavio.webs.Webs_Aux;

import java.util.HashMap;

public class Tabs_Details_Dialog extends DialogFragment {

    String webName, detailTag;
    HashMap<String, String> item;
    int itemPosition;

    /**
     * Stays null unless the host is an AllOrders_Activity, and it is passed to the detail helpers
     * as it is.
     */
    AllOrders_Activity allOrders_activity = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AllOrders_Activity) {
            allOrders_activity = (AllOrders_Activity) context;
        }
    }

    public static Tabs_Details_Dialog newInstance(Bundle arg) {
        Tabs_Details_Dialog f = new Tabs_Details_Dialog();
        f.setArguments(arg);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.detailsDialog);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            webName = arguments.getString("webname");
            detailTag = arguments.getString("fragmentTag");
            // getInt gives 0 when "position" is absent.
            itemPosition = arguments.getInt("position");
        } else {
            // With no arguments the dialog dismisses itself and webName and detailTag stay unset.
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is overridden so that it refreshes the first tab's list before the dialog closes.
        final Dialog d = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                Tabs_Fragments_Activity.updateAdapterInTab();
                dismiss();
            }
        };
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is found by name, so detailTag "coupons" selects dialog_details_coupons, and
        // each such layout has to contain a dialogtoolbar view.
        View view = inflater.inflate(General_Aux.layoutFromString("dialog_details_" + detailTag), container, false);
        Toolbar toolbar = view.findViewById(R.id.dialogtoolbar);
        toolbar.setNavigationIcon(General_Aux.setDialogCloseIcon());
        toolbar.setNavigationOnClickListener(v -> dismiss());
        toolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.openitemonline) openOnline();
            if (id == R.id.tip) General_Dialogs.showTipDialog(requireActivity());
            // Returns false so that the click is reported as not consumed.
            return false;
        });

        // Starts as an empty map so that the helpers and openOnline get a non-null map even when
        // "hashmap" is missing.
        item = new HashMap<>();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getSerializable("hashmap") != null) {
            item = (HashMap<String, String>) arguments.getSerializable("hashmap");
        }

        // For any other tag the layout is still inflated, but no helper fills it.
        switch (detailTag) {
            case "coupons":
                new Coupon_Details_Dialog().setCouponDetailsDialog(view, toolbar, requireContext(), item, webName, allOrders_activity);
                break;
            case "reviews":
                new Review_Details_Dialog().setReviewDetailsDialog(view, toolbar, requireContext(), item, webName, allOrders_activity);
                break;
            case "customers":
                // Only the customer helper receives the list position.
                new Customer_Details_Dialog().setCustomerDetailsDialog(view, toolbar, requireContext(), item, webName, itemPosition, allOrders_activity);
                break;
        }
        return view;
    }

    private void openOnline() {
        String webUrl =  Webs_Aux.getWeb(webName).getWeburl();
        // Matches by suffix and appends the admin path for the kind, so a site URL U and coupon id
        // 42 give U/wp-admin/post.php?post=42&action=edit.
        if (detailTag.endsWith("customers"))
            webUrl = webUrl + "/wp-admin/user-edit.php?user_id=" + item.get("id");
        else if (detailTag.endsWith("coupons"))
            webUrl = webUrl + "/wp-admin/post.php?post=" + item.get("id") + "&action=edit";
        else if (detailTag.endsWith("reviews"))
            webUrl = webUrl + "/wp-admin/comment.php?action=editcomment&c=" + item.get("id");
        if (webUrl != null) {
            String encodedUrl = Uri.encode(webUrl, "UTF-8");
            // The constructor's first argument is replaced as the action on the next line, so the
            // intent ends up as an ACTION_VIEW of the URL.
            Intent orderLink = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(encodedUrl)));
            orderLink.setAction(Intent.ACTION_VIEW);
            startActivity(orderLink);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels queued requests for posting and details of every item kind, so no responses
        // arrive for a dialog that is no longer shown.
        General_Context.getInstance().cancelPendingRequests("PRODUCTPOST");
        General_Context.getInstance().cancelPendingRequests("REVIEWSPOST");
        General_Context.getInstance().cancelPendingRequests("COUPONSPOST");
        General_Context.getInstance().cancelPendingRequests("CUSTOMERSPOST");
        General_Context.getInstance().cancelPendingRequests("ORDERSPOST");
        General_Context.getInstance().cancelPendingRequests("ORDERSDETAILS");
    }

    @Override
    public void onDismiss (final DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the toolbar close, and needs
        // Tabs_Fragments_Activity's static fragment list to hold at least one fragment.
        Tabs_Fragments_Activity.updateAdapterInTab();
    }
}
