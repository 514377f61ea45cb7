/*
 * Binds each order summary map to a card showing a date, a status chip, the id or number with the
 * customer's name, the total with currency, and quick buttons for changing the status. Per-site
 * preferences keyed by webname choose which date is shown, whether only the time is shown, and
 * whether the id or the order number is used. A new-order flag overrides the chip and the card's
 * colours. Row taps and button taps go to a static listener together with the row's views, so the
 * listener can restyle the card in place.
 */
package com.dorsavio.orders;

import static com.dorsavio.general.General_Aux.color;
import static com.dorsavio.general.General_Aux.setCardBackgroundColor;
import static com.dorsavio.general.General_Aux.setCardBackgroundNewOrderColor;
import static com.dorsavio.orders.Order_Details.defaultStates;
import static java.util.Objects.requireNonNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Time;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Orders_Adapter extends RecyclerView.Adapter<Orders_Adapter.ViewHolder> {
    /**
     * The static item listener.
     */
    private static RecyclerViewClickListener itemListener;

    /**
     * The Context.
     */
    private final Context context;

    /**
     * The Orders list.
     */
    private final ArrayList<HashMap<String, String>> ordersList;

    /**
     * Prefix for the per-site preference keys read in onBindViewHolder.
     */
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private final String webname;

    /**
     * Passed to getValueWithCurrency to format each order total.
     */
    private final DecimalFormat decimalFormat;

    @SuppressWarnings("unused")
    private final Web web;

    /**
     * Instantiates a new Orders adapter.
     *
     * @param context        the context
     * @param ordersList     the orders list
     * @param itemListener   the item listener
     * @param webname        the webname
     * @param web            the web
     * @param decimalFormat  the decimal format
     */
    public Orders_Adapter(Context context, ArrayList<HashMap<String, String>> ordersList, RecyclerViewClickListener itemListener, String webname, Web web, DecimalFormat decimalFormat) {
        this.context = context;
        this.ordersList = ordersList;
        this.webname = webname;
        this.decimalFormat = decimalFormat;
        this.web = web;
        // Static, so the adapter constructed last supplies the listener for the ViewHolders of
        // every instance.
        Orders_Adapter.itemListener = itemListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int listPosition) {
        // Rows are not recycled because the stroke width and the chip are changed only in some
        // branches and are not reset.
        viewHolder.setIsRecyclable(false);
        final HashMap<String, String> order = ordersList.get(listPosition);


        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext());
        // The key is spelled "_ordresdate" here; "modified" picks date_modified, while "created",
        // "time" and any other value pick date_created.
        String ordersdatePref = sharedPref.getString(webname + "_ordresdate", "created");
        String ordersidPref = sharedPref.getString(webname + "_ordersid", "id");

        String dateModified = "";
        if (ordersdatePref.equals("created")) {
            dateModified = order.get("date_created");
        } else if (ordersdatePref.equals("modified")) {
            dateModified = order.get("date_modified");
        } else {
            dateModified = order.get("date_created");
        }

        String id = order.get("id");
        String orderStateValue = order.get("status");
        String newOrder = order.get("neworder");
        String firstname = order.get("first_name");
        String lastname = order.get("last_name");
        String price = order.get("total");
        String currency = order.get("currency");
        String currencySymbol = order.get("currency_symbol");
        String orderNumber = order.get("number");


        // A missing status is treated as "completed", which shows no action buttons.
        if (orderStateValue == null) {
            orderStateValue = "completed";
        }

        // key without hyphens, used for the default state lookups
        String orderStateKey = orderStateValue.replace("-","");

        // A missing flag defaults to "1", so the order is drawn as new.
        if (newOrder == null) {
            newOrder = "1";
        }

        if (ordersdatePref.equals("time")) {
            // The "time" setting shows only the time; requireNonNull throws if the chosen date
            // field is missing. The date is parsed with the pattern yyyy-MM-dd HH:mm:ss.
            viewHolder.dateModifiedView.setText(General_Time.getLocalTimeMod(requireNonNull(dateModified), "yyyy-MM-dd HH:mm:ss", 3));

        } else {
            viewHolder.dateModifiedView.setText(General_Time.getLocalDateTimeMod(requireNonNull(dateModified), "yyyy-MM-dd HH:mm:ss", 3, 3));
        }

        // For example, "on-hold" becomes the key "onhold"; if that key is a default state, it
        // supplies the label and the tint, with the suffix "_text" for the text colour.
        String orderStateName = orderStateKey;
        if (defaultStates.contains(orderStateKey)) {
            try {
                orderStateName = General_Aux.stringFromString(orderStateKey);
            }catch (Exception ignored){}

            try {
                viewHolder.stateView.getBackground().setTint(General_Aux.colorFromString(orderStateKey, ""));
                viewHolder.stateView.setTextColor(General_Aux.colorFromString(orderStateKey, "_text"));
            }catch (Exception ignored){}
        } else {
            // Custom statuses get a chartDark chip with white text and show the raw value, hyphens
            // included.
            if (General_Aux.isDarkMode()) {
                viewHolder.stateView.getBackground().setTint(context.getResources().getColor(R.color.chartDark, null));
                viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.white, null));
            } else {
                viewHolder.stateView.getBackground().setTint(context.getResources().getColor(R.color.chartDark, null));
                viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.white, null));
            }
            orderStateName = orderStateValue;
        }

        viewHolder.stateView.setText(orderStateName);

        // The default "id" shows the id; any other setting shows the number, as "#" followed by
        // the value, the first name and the last name.
        if (ordersidPref.equals("id")) {
            viewHolder.idView.setText("#" + id + " " + firstname + " " + lastname);
        } else {
            viewHolder.idView.setText("#" + orderNumber + " " + firstname + " " + lastname);
        }


        String priceWithCurrencySymbol = General_Aux.getValueWithCurrency(currency, price, currencySymbol, decimalFormat);
        viewHolder.priceView.setText(priceWithCurrencySymbol);


        // Both buttons are hidden first; then pending and on-hold show both, processing shows only
        // the completed button, and every other status shows none.
        viewHolder.setCompletedView.setVisibility(View.GONE);
        viewHolder.setProcessingView.setVisibility(View.GONE);
        // The switch uses the raw value with hyphens, so "on-hold" matches its case.
        switch (orderStateValue) {
            case "on-hold":
            case "pending":
                viewHolder.setCompletedView.setVisibility(View.VISIBLE);
                viewHolder.setProcessingView.setVisibility(View.VISIBLE);
                break;
            case "processing":
                viewHolder.setCompletedView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


        // A new order replaces the chip's text and colours set above and gives the card the
        // new-order background and a secondaryBrand stroke.
        if (newOrder.equals("1")) {
            viewHolder.orderCardView.setCardBackgroundColor(color(setCardBackgroundNewOrderColor()));
            viewHolder.orderCardView.setStrokeColor(color(R.color.secondaryBrand));
            viewHolder.stateView.getBackground().setTint(color(R.color.secondaryBrand));
            viewHolder.stateView.setTextColor(color(R.color.primaryBrand));
            viewHolder.stateView.setText(context.getString(R.string.neworderstatus));
        } else {
            viewHolder.orderCardView.setCardBackgroundColor(color(setCardBackgroundColor()));
            // Other orders get the normal background with no stroke.
            viewHolder.orderCardView.setStrokeWidth(0);
        }
    }


    @Override
    public int getItemCount() {
        return ordersList.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so the ids follow list order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each row's holder tied to that position.
        return position;
    }


    /**
     * The RecyclerView ViewHolder
     */
    @SuppressWarnings("CanBeFinal")
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView dateModifiedView;
        final TextView stateView;
        final TextView idView;
        final TextView priceView;
        final MaterialButton setProcessingView;
        final MaterialButton setCompletedView;
        final MaterialCardView orderCardView;

        ViewHolder(View view) {
            super(view);
            dateModifiedView = view.findViewById(R.id.date_modified);
            stateView = view.findViewById(R.id.state);
            idView = view.findViewById(R.id.id);
            priceView = view.findViewById(R.id.price);
            setProcessingView = view.findViewById(R.id.setprocessing);
            setCompletedView = view.findViewById(R.id.setcompleted);
            orderCardView = view.findViewById(R.id.ordermaincard);

            // Tapping the card passes its layout position along with the chip and card views.
            view.setOnClickListener(this);

            // The adapter position is read at tap time, and each button passes its target status,
            // "completed" or "processing", with the views the listener may restyle.
            setCompletedView.setOnClickListener(v -> itemListener.setButtonOnClick(getAdapterPosition(), stateView, setCompletedView, setProcessingView, orderCardView, "completed"));
            setProcessingView.setOnClickListener(v -> itemListener.setButtonOnClick(getAdapterPosition(), stateView, setCompletedView, setProcessingView, orderCardView, "processing"));
        }

        @Override
        public void onClick(View v) {
            itemListener.recyclerViewListClicked(v, this.getLayoutPosition(), stateView, orderCardView);
        }
    }


    /**
     * Recycler View Click Listener.
     */
    public interface RecyclerViewClickListener {
        /**
         * Recycler view list clicked.
         *
         * @param v            the v
         * @param position     the position
         * @param orderStateTV the order state tv
         * @param orderCV      the order cv
         */
        void recyclerViewListClicked(View v, int position, TextView orderStateTV, MaterialCardView orderCV);
        /**
         * set Button On Click Listener.
         *
         * @param position             the position
         * @param orderStateTV         the order state text view
         * @param setCompletedButton   the set completed button view
         * @param setProcessingButton  the set processing button view
         * @param orderCV              the order material card view
         * @param orderState           the order state
         */
    void setButtonOnClick(int position, TextView orderStateTV, MaterialButton setCompletedButton, MaterialButton setProcessingButton, MaterialCardView orderCV, String orderState);
    }
}
