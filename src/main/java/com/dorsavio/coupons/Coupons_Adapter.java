/*
 * Binds coupon rows, each a map from key to string value, to RecyclerView rows showing the code, a
 * formatted amount and the discount type. Clicks are passed on with the row position to a listener
 * kept in a static field.
 */
package com.dorsavio.coupons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.R;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.webs.Webs_Aux;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Coupons_Adapter extends RecyclerView.Adapter<Coupons_Adapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HashMap<String, String>> itemsList;
    String webname;
    Web web;
    /**
     * Static so each ViewHolder can reach it without a reference to the adapter; every new adapter
     * replaces it, so the last one built receives clicks from all holders.
     */
    private static RecyclerViewClickListener itemListener;
    private final DecimalFormat decimalFormat;

    public Coupons_Adapter(Context context, ArrayList<HashMap<String, String>> itemsList, RecyclerViewClickListener itemListener, String webname, Web web, DecimalFormat decimalFormat) {
        this.context = context;
        this.itemsList = itemsList;
        this.webname = webname;
        this.decimalFormat = decimalFormat;
        this.web = web;
        Coupons_Adapter.itemListener = itemListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView code;
        TextView amount;
        TextView type;

        ViewHolder(View itemView) {
            super(itemView);
            this.code = itemView.findViewById(R.id.code);
            this.amount = itemView.findViewById(R.id.amount);
            this.type = itemView.findViewById(R.id.discount_type);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemListener.recyclerViewListClicked(v, this.getLayoutPosition());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_coupon, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With this and getItemViewType returning the position, holders are not reused between
        // positions, so each row is bound for its own item.
        holder.setIsRecyclable(false);

        String amount;
        HashMap<String, String> couponData = itemsList.get(position);

        // Process amount
        if (couponData.get(Coupon_Details.COUPON_AMOUNT) == null) {
            amount = "0";
        }
        else {
            amount = couponData.get(Coupon_Details.COUPON_AMOUNT);
        }
        // Percent coupons show the amount through decimalFormat with a percent sign, e.g. "15"
        // with pattern 0.00 gives 15.00%; other types go through the shop's report currency. The
        // discount type must be present, since equals is called on it.
        if (couponData.get(Coupon_Details.COUPON_DISCOUNT_TYPE).equals("percent")) {
            amount = decimalFormat.format(Double.parseDouble(amount)) + "%";
        }
        else {
            amount = General_Aux.getValueWithCurrency(Webs_Aux.getWeb(webname).getReportsCurrency(),
                    amount, "", decimalFormat);
        }

        // Process type
        holder.code.setText(couponData.get(Coupon_Details.COUPON_CODE));
        // The label is looked up by the name "coupon_discount_type_" plus the stored type, e.g.
        // coupon_discount_type_fixed_cart, the same names whose prefix the create dialog strips.
        holder.type.setText(General_Aux.stringFromString("coupon_discount_type_" + couponData.get(Coupon_Details.COUPON_DISCOUNT_TYPE)));
        holder.amount.setText(amount);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);

    }
}
