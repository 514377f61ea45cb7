/*
 * Fills the customers list from maps of customer fields: each row shows the name in "last first"
 * order, the e-mail and an avatar loaded by Glide. A tap on a row reports the view and its layout
 * position to the listener held in a static field. The adapter only reads itemsList, so the caller
 * owns the list and must notify the adapter after changing it. Holders are never recycled and
 * every position has its own view type, so each row gets its own freshly inflated views.
 */
package com.dorsavio.customers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorsavio.R;
import com.dorsavio.databinding.RowCustomerBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the customers tab: name, e-mail and avatar of each customer row.
 */
public class Customers_Adapter extends RecyclerView.Adapter<Customers_Adapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HashMap<String, String>> itemsList;
    /**
     * Static, so the listener passed to the newest instance handles the taps on the rows of every
     * instance.
     */
    private static RecyclerViewClickListener itemListener;

    public Customers_Adapter(Context context, ArrayList<HashMap<String, String>> itemsList, RecyclerViewClickListener itemListener) {
        this.context = context;
        this.itemsList = itemsList;
        Customers_Adapter.itemListener = itemListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final RowCustomerBinding binding;

        ViewHolder(RowCustomerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position is the row's index in the displayed list, taken at tap time; for
            // the third customer it is 2.
            itemListener.recyclerViewListClicked(v, this.getLayoutPosition());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowCustomerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Turning recycling off, together with one view type per position, keeps a holder from
        // being reused for another customer, so its views never show another customer's data.
        holder.setIsRecyclable(false);
        HashMap<String, String> customer = itemsList.get(position);

        // Same "last first" order as the customer details dialog.
        holder.binding.name.setText(String.format("%s %s", customer.get(Customer_Details.CUSTOMER_LAST_NAME), customer.get(Customer_Details.CUSTOMER_FIRST_NAME)));
        holder.binding.email.setText(customer.get(Customer_Details.CUSTOMER_EMAIL));

        String avatar = customer.get(Customer_Details.CUSTOMER_AVATAR_URL);
        // A null or empty URL skips Glide and shows the placeholder drawable at once. Any other
        // URL is loaded with that drawable shown until the image arrives, is cached on disk both
        // as downloaded and as transformed, and is cut to corners of radius 17 pixels.
        if (avatar != null && !avatar.equals("")) {
            Glide.with(context)
                    .load(avatar)
                    .placeholder(R.drawable.recenze)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCorners(17))
                    .into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(R.drawable.recenze);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a separate view type, for example 0, 1 and 2 for
        // three customers, so no holder is shared between rows.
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
