/*
 * Binds a list of orders, each a map of string fields, to card rows showing the modified date, a
 * status badge, the order number with the customer name, the formatted total and the shop title.
 * Taps on a row and on its two status buttons go to a RecyclerViewClickListener along with the
 * row's views, so the listener can restyle the row itself. Each bind resets every property it
 * styles, except the card stroke color.
 */
package com.dorsavio.allorders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Time;
import com.dorsavio.orders.Order_Details;
import com.dorsavio.webs.Webs_Aux;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AllOrders_Adapter extends RecyclerView.Adapter<AllOrders_Adapter.ViewHolder> {

    private final ArrayList<HashMap<String, String>> ordersList;       // arraylist of orders
    private final Context context;
    /**
     * Static, so every adapter and every ViewHolder shares it, and each constructor call replaces
     * the listener for all of them.
     */
    private static RecyclerViewClickListener itemListener;  // list item listener

    public AllOrders_Adapter(Context context, ArrayList<HashMap<String, String>> ordersList, RecyclerViewClickListener listener) {
        this.context = context;
        this.ordersList = ordersList;
        itemListener = listener;
    }

    // View holder (store and recycle/reuse views as they may be scrolled off screen)
    // (define access to the views in order item layout)
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView dateModifiedView;
        final TextView stateView;
        final TextView idView;
        final TextView priceView;
        final TextView webname;
        final MaterialButton setProcessingView;
        final MaterialButton setCompletedView;
        final MaterialCardView orderCardView;

        ViewHolder(View itemView) {

            super(itemView);

            dateModifiedView = itemView.findViewById(R.id.date_modified);
            stateView = itemView.findViewById(R.id.state);
            idView = itemView.findViewById(R.id.id);
            priceView = itemView.findViewById(R.id.price);
            setProcessingView = itemView.findViewById(R.id.setprocessing);
            setCompletedView = itemView.findViewById(R.id.setcompleted);
            orderCardView = itemView.findViewById(R.id.ordermaincard);
            webname = itemView.findViewById(R.id.webname);

            itemView.setOnClickListener(this);

            // Passes the bound adapter position, which RecyclerView reports as NO_POSITION (-1)
            // when the holder is not bound, together with the target state string.
            setCompletedView.setOnClickListener(view -> itemListener.setButtonOnClick(getBindingAdapterPosition(), stateView, setCompletedView, setProcessingView, orderCardView, "completed"));

            setProcessingView.setOnClickListener(view -> itemListener.setButtonOnClick(getBindingAdapterPosition(), stateView, setCompletedView, setProcessingView, orderCardView, "processing"));

        }

        /**
         * A tap anywhere on the row reports the layout position from the latest layout pass, which
         * can differ from the adapter position while updates are pending.
         */
        @Override
        public void onClick(View v) {
            // getLayoutPosition() returns the current position of the item
            itemListener.recyclerViewListClicked(v, getLayoutPosition(), stateView, orderCardView);
        }

    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position, TextView stateHolder, MaterialCardView orderCard);

        void setButtonOnClick(int position, TextView stateHolder, MaterialButton doneButton, MaterialButton processingbutton, MaterialCardView orderCard, String newstate);
    }

    // Create view holder and inflate its xml layout
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_allorders, parent, false);
        return new ViewHolder(view);
    }

    // Bind data values (called by layout manager to replace contents of the itemview)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Set recycle view item static properties
        holder.setIsRecyclable(false);

        // Orderlist item
        HashMap<String, String> orderhashmap = ordersList.get(position);
        // Any key may be absent and return null. status and neworder get fallbacks below, while
        // date_modified must be present because requireNonNull throws on null.
        String id = orderhashmap.get("id");
        String date_modified = orderhashmap.get("date_modified");
        String status = orderhashmap.get("status");
        String statusHeader = orderhashmap.get("neworder");
        String first_name = orderhashmap.get("first_name");
        String last_name = orderhashmap.get("last_name");
        String total = orderhashmap.get("total");
        String currency = orderhashmap.get("currency");
        String currency_symbol = orderhashmap.get("currency_symbol");
        String order_number = orderhashmap.get("_order_number");
        String webname = orderhashmap.get("webname");

        // Retrieved orderlist item fallbacks
        if (status == null) status = "completed";
        // A missing neworder flag counts as "1", so such an order is drawn as a new order.
        if (statusHeader == null) statusHeader = "1";

        // Clean status string
        String cleanStatus = status.replace("-", "");
        // Hyphens are dropped only for the lookups, so "on-hold" is looked up as "onhold". The raw
        // status is still used for the fallback text and for the button switch.
        String statusText = cleanStatus;

        // Set date modified
        holder.dateModifiedView.setText(General_Time.getLocalDateTimeMod(Objects.requireNonNull(date_modified), "yyyy-MM-dd HH:mm:ss", 3, 3));

        // Set status
        if (Order_Details.defaultStates.contains(cleanStatus)) {
            // Estado en ingles
            //noinspection CatchMayIgnoreException
            try {
                // The label and colors are looked up by the clean status, with suffix "" for the
                // badge tint and "_text" for its text. If the label lookup throws, the clean
                // status is shown. If a color lookup throws, the badge keeps its current colors.
                statusText = General_Aux.stringFromString(cleanStatus);
                try {
                    holder.stateView.getBackground().setTint(General_Aux.colorFromString(cleanStatus, ""));
                    holder.stateView.setTextColor(General_Aux.colorFromString(cleanStatus, "_text"));
                } catch (Exception exception) {
                    // Color for this state is not defined, keep the default one
                }
            } catch (Exception exception) {
                statusText = cleanStatus;
            }
        } else {

            // States outside defaultStates get neutral badge colors chosen by dark mode and show
            // the raw status, hyphens included.
            if (General_Aux.isDarkMode()) {
                holder.stateView.getBackground()
                        .setTint(context.getResources().getColor(R.color.darksurface, null));
                holder.stateView.setTextColor(context.getResources().getColor(R.color.white, null));
            } else {
                holder.stateView.getBackground()
                        .setTint(context.getResources().getColor(R.color.status_pending, null));
                holder.stateView.setTextColor(context.getResources().getColor(R.color.black, null));
            }

            statusText = status;
        }

        holder.stateView.setText(statusText);

        // Set id
        if (order_number == null) {
            // Without an "_order_number" field the id is shown, and with one the "number" field is
            // shown instead. For example, id 57 with names A and B gives "#57 A B".
            holder.idView.setText("#" + id + " " + first_name + " " + last_name);
        } else {
            holder.idView.setText("#" + orderhashmap.get("number") + " " + first_name + " " + last_name);
        }

        // Price
        String decimals = General_Aux.get_decimals(webname);
        char thousand = General_Aux.get_thousand(webname);
        char decimal = General_Aux.get_separator(webname);
        java.text.DecimalFormat pattern = General_Aux.get_number_format(decimals, decimal, thousand);
        holder.priceView.setText(General_Aux.getValueWithCurrency(currency, total, currency_symbol, pattern));

        // Set buttons view
        holder.setCompletedView.setVisibility(View.GONE);
        holder.setProcessingView.setVisibility(View.GONE);
        // The switch uses the raw status. on-hold and pending show both buttons, and processing
        // shows only the completed one. Any other state, including the "completed" fallback, keeps
        // both hidden from the reset above.
        switch (status) {
            case "on-hold":
            case "pending":
                holder.setCompletedView.setVisibility(View.VISIBLE);
                holder.setProcessingView.setVisibility(View.VISIBLE);
                break;
            case "processing":
                holder.setCompletedView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Set webname
        holder.webname.setText(Webs_Aux.getWeb(orderhashmap.get("webname")).getWebTitle());

        // Set card color depending on status
        if (statusHeader.equals("1")) {

            // A new order overrides the status styling above. The card gets the new-order
            // background and a brand stroke color, and the badge gets brand colors and the
            // new-order label in place of statusText.
            holder.orderCardView.setCardBackgroundColor((General_Aux.color(General_Aux.setCardBackgroundNewOrderColor())));
            holder.orderCardView.setStrokeColor(General_Aux.color(R.color.secondaryBrand));
            holder.stateView.getBackground().setTint(General_Aux.color(R.color.secondaryBrand));
            holder.stateView.setTextColor(General_Aux.color(R.color.primaryBrand));
            holder.stateView.setText(context.getString(R.string.neworderstatus));

        } else {
            holder.orderCardView.setCardBackgroundColor((General_Aux.color(General_Aux.setCardBackgroundColor())));
            // Other orders get the regular background and a zero stroke width, while the stroke
            // color is left as it was.
            holder.orderCardView.setStrokeWidth(0);

        }

    }

    // Return the size of your data (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return ordersList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they identify slots rather than orders and shift when the list
        // changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a pooled holder can only be
        // reused at the same position.
        return position;
    }

}
