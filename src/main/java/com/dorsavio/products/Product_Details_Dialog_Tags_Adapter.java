/*
 * Shows one row per tag map, with the map's "name" in the tag view, and reports a tap on a row to
 * the listener as the view and its layout position. The adapter reads the caller's list without
 * copying or changing it. Recycling is off and each position is its own view type, so every row
 * keeps its own holder.
 */
package com.dorsavio.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databinding.RowProdutTagBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the product's tags, one name per row, from maps keyed "id", "name" and "slug".
 */
public class Product_Details_Dialog_Tags_Adapter extends RecyclerView.Adapter<Product_Details_Dialog_Tags_Adapter.ViewHolder> {
    private final ArrayList<HashMap<String, String>> itemsList;
    Context context;
    /**
     * Static, so the newest adapter's listener handles the clicks of every instance.
     */
    private static RecyclerViewClickListener itemListener;

    Product_Details_Dialog_Tags_Adapter(Context context, ArrayList<HashMap<String, String>> itemsListInput, RecyclerViewClickListener listener) {
        this.itemsList = itemsListInput;
        this.context = context;
        itemListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(RowProdutTagBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.setIsRecyclable(false);
        // A map without "name" gives null, which setText shows as an empty row.
        viewHolder.binding.tag.setText(itemsList.get(position).get("name"));
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list as it stands, so the caller notifies the adapter
        // after changing it.
        return itemsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, for example 0 to 2 for three tags, so no holder is shared.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final RowProdutTagBinding binding;

        ViewHolder(RowProdutTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder listens for taps on the whole row; the listener is set once, at creation.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the layout position, the row's index in the displayed list at tap time; the
            // first tag gives 0.
            itemListener.recyclerViewListClicked(view, this.getLayoutPosition());
        }
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }
}
