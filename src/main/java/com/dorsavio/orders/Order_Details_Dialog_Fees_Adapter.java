/*
 * Fills the order dialog's totals list: each map in feesList becomes one row that puts its
 * "feename" value in the name view and its "feeprice" value in the price view, in list order. Rows
 * take no taps, and the holder keeps only the binding.
 */
package com.dorsavio.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databinding.RowOrderFeeBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the order's totals breakdown (items subtotal, fees, shipping, tax) from maps keyed
 * "feename" and "feeprice"; prices arrive already formatted with currency.
 */
public class Order_Details_Dialog_Fees_Adapter extends RecyclerView.Adapter<Order_Details_Dialog_Fees_Adapter.ViewHolder> {
    private final Context context;
    private final ArrayList<HashMap<String, String>> feesList;
    String webname;

    Order_Details_Dialog_Fees_Adapter(Context context, ArrayList<HashMap<String, String>> feesList, String webname) {
        this.context = context;
        this.feesList = feesList;
        this.webname = webname;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(RowOrderFeeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Recycling is off and each position has its own view type, so every row keeps its own
        // holder and views.
        viewHolder.setIsRecyclable(false);
        HashMap<String, String> fee = feesList.get(position);
        // A map without the key gives null, which setText shows as empty text.
        viewHolder.binding.feeName.setText(fee.get("feename"));
        viewHolder.binding.feePrice.setText(fee.get("feeprice"));
    }

    @Override
    public int getItemCount() {
        // The count follows feesList as it stands, so after changing the list the caller must
        // notify the adapter.
        return feesList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, for example 0 to 3 for four lines of totals.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RowOrderFeeBinding binding;

        ViewHolder(RowOrderFeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
