/*
 * Lists a product's attributes, one row per map, with "name" in the name view and "option" in the
 * value view. A tap on a row reports the view and its layout position to the static listener, but
 * only when a listener was set before the holder was created. The caller's list is read and never
 * changed. Recycling is off and each position is its own view type, so every row keeps its own
 * holder.
 */
package com.dorsavio.variations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databinding.RowProductAttributeBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows product attributes as name and value rows, from maps keyed "name" and "option".
 */
public class Product_Details_Dialog_Attributes_Adapter extends RecyclerView.Adapter<Product_Details_Dialog_Attributes_Adapter.ViewHolder> {
    private final ArrayList<HashMap<String, String>> itemsList;
    Context context;
    String webname;
    /**
     * Static, so the newest adapter's listener handles the clicks of every instance. Callers pass
     * null, and rows are then not clickable.
     */
    private static RecyclerViewClickListener itemListener;

    public Product_Details_Dialog_Attributes_Adapter(Context context, ArrayList<HashMap<String, String>> itemsListInput, RecyclerViewClickListener listener, String webname) {
        this.itemsList = itemsListInput;
        this.context = context;
        this.webname = webname;
        itemListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(RowProductAttributeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Recycling is off, so this holder is never reused for another attribute.
        viewHolder.setIsRecyclable(false);
        HashMap<String, String> item = itemsList.get(position);
        // Missing keys give null, which shows as empty text.
        viewHolder.binding.attributeName.setText(item.get("name"));
        viewHolder.binding.attributeValue.setText(item.get("option"));
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, for example 0 and 1 for two attributes, so no holder is
        // shared.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final RowProductAttributeBinding binding;

        ViewHolder(RowProductAttributeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The check runs once, when the holder is created, against the static field as it is
            // at that moment. When the field is null the row gets no click listener, so onClick
            // never runs for it.
            if (itemListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // Reached only through the listener set in the constructor, so itemListener was
            // non-null when this holder was made; the position is the row's index in the displayed
            // list.
            itemListener.recyclerViewListClicked(view, this.getLayoutPosition());
        }
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }
}
