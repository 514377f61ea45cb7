package com.dorsavio.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databinding.RowProdutTagCheckboxBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tag picker: one checkbox per tag, from maps keyed "id", "name", "slug" and
 * "included" ("true" starts checked). Checking or unchecking reports the row's id, name and slug.
 */
public class Product_Details_Dialog_Tags_Dialog_Adapter extends RecyclerView.Adapter<Product_Details_Dialog_Tags_Dialog_Adapter.ViewHolder> {
    private final ArrayList<HashMap<String, String>> itemsList;
    Context context;
    private final OnItemCheckListener onItemCheckListener;

    /**
     * Keeps the caller's list by reference; checking a box writes back into these maps.
     */
    Product_Details_Dialog_Tags_Dialog_Adapter(Context context, ArrayList<HashMap<String, String>> itemsListInput, OnItemCheckListener onItemCheckListener) {
        this.itemsList = itemsListInput;
        this.context = context;
        this.onItemCheckListener = onItemCheckListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(RowProdutTagCheckboxBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Rows are never recycled, so a holder keeps the listener set for its own row and never
        // reports a row it no longer shows.
        viewHolder.setIsRecyclable(false);
        // The map itself, not a copy, so the listener's writes reach the caller's list.
        HashMap<String, String> item = itemsList.get(position);
        viewHolder.binding.tagcheckbox.setText(item.get("name"));
        // The initial state is set before the listener, so it is not reported as a check.
        viewHolder.binding.tagcheckbox.setChecked("true".equals(item.get("included")));
        // The lambda holds this row's map, so id, name and slug are read at the moment of the
        // change; a missing key reports null.
        viewHolder.binding.tagcheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The map follows the box, so a rebound row keeps its state.
            item.put("included", String.valueOf(isChecked));
            if (isChecked) {
                // Check and uncheck pass the same three values, so a listener can match an uncheck
                // to the earlier check.
                onItemCheckListener.onItemCheck(item.get("id"), item.get("name"), item.get("slug"));
            } else {
                onItemCheckListener.onItemUncheck(item.get("id"), item.get("name"), item.get("slug"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between rows.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RowProdutTagCheckboxBinding binding;

        ViewHolder(RowProdutTagCheckboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(String id, String name, String slug);

        void onItemUncheck(String id, String name, String slug);
    }
}
