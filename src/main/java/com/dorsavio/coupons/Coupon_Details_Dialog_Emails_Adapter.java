package com.dorsavio.coupons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databinding.RowCouponEmailBinding;

import java.util.ArrayList;

/**
 * Lists the coupon's allowed e-mails, each with a delete button. The list is the caller's: it
 * adds and removes e-mails itself and then notifies this adapter.
 */
public class Coupon_Details_Dialog_Emails_Adapter extends RecyclerView.Adapter<Coupon_Details_Dialog_Emails_Adapter.ViewHolder> {
    /**
     * Not read by any shown method.
     */
    private final Context context;
    private final ArrayList<String> emailsList;
    /**
     * Static, so the newest adapter's listener handles the delete buttons of every instance.
     */
    private static RecyclerViewClickListener itemListener;

    /**
     * Keeps the caller's list itself, not a copy, so the caller's later changes show once it
     * notifies the adapter.
     */
    Coupon_Details_Dialog_Emails_Adapter(Context context, ArrayList<String> emailsList, RecyclerViewClickListener itemListener) {
        this.context = context;
        this.emailsList = emailsList;
        // Replaces the listener for every instance, including adapters built earlier.
        Coupon_Details_Dialog_Emails_Adapter.itemListener = itemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(RowCouponEmailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Rows are never recycled, so each holder stays bound to one position and a new view is
        // made for every row scrolled in.
        viewHolder.setIsRecyclable(false);
        viewHolder.binding.couponemail.setText(emailsList.get(position));
    }

    @Override
    public int getItemCount() {
        return emailsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when an e-mail before it is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so no holder is ever shared between two positions.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final RowCouponEmailBinding binding;

        ViewHolder(RowCouponEmailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.deleteemail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is the index into the e-mails list, which the listener removes.
            itemListener.recyclerViewListClicked(v, this.getLayoutPosition());
        }
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }
}
