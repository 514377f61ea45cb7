/*
 * Fills the reviews list from maps of review fields: each row shows the reviewer, the creation
 * date, a star rating, a status label looked up by key and an avatar loaded by Glide. A tap on a
 * row reports the view and its layout position to the listener passed to the newest instance,
 * because that field is static. The adapter reads the caller's list without changing it. Holders
 * are never recycled and each position has its own view type, so every row keeps its own views.
 */
package com.dorsavio.reviews;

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
import com.dorsavio.databinding.RowReviewBinding;
import com.dorsavio.general.General_Aux;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the reviews tab: reviewer, date, rating, status and avatar of each review row.
 */
public class Reviews_Adapter extends RecyclerView.Adapter<Reviews_Adapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HashMap<String, String>> itemsList;
    /**
     * Static, so creating a new adapter replaces the listener for the rows of earlier instances
     * too.
     */
    private static RecyclerViewClickListener itemListener;

    public Reviews_Adapter(Context context, ArrayList<HashMap<String, String>> itemsList, RecyclerViewClickListener itemListener) {
        this.context = context;
        this.itemsList = itemsList;
        Reviews_Adapter.itemListener = itemListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final RowReviewBinding binding;

        ViewHolder(RowReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps anywhere on the row reach onClick; the holder is set as its own listener once,
            // when it is created.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position is the row's index in the displayed list at tap time; the second
            // review gives 1.
            itemListener.recyclerViewListClicked(v, this.getLayoutPosition());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowReviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // With recycling off and one view type per position, a holder never shows another review's
        // rating or avatar.
        holder.setIsRecyclable(false);
        HashMap<String, String> review = itemsList.get(position);

        // The reviewer is shown as stored; a missing key gives null, which the view shows as empty
        // text.
        holder.binding.name.setText(review.get(Review_Details.REVIEW_REVIEWER));
        // Dates are stored already converted to the database format.
        holder.binding.date.setText(review.get(Review_Details.REVIEW_DATE_CREATED));
        // The rating must be a number in text, such as "4" or "3.5", which parses to 4.0 or 3.5
        // stars.
        String rating = review.get(Review_Details.REVIEW_RATING);
        // When the rating is null, the bar keeps the value set by the layout.
        if (rating != null) {
            holder.binding.rating.setRating(Float.parseFloat(rating));
        }
        // Same localized labels as the details dialog: review_status_<value>.
        holder.binding.status.setText(General_Aux.stringFromString("review_status_" + review.get(Review_Details.REVIEW_STATUS)));

        // The stored avatar is the size-96 URL, or "" when the review had none.
        Glide.with(context)
                .load(review.get(Review_Details.REVIEW_AVATAR_URLS))
                .placeholder(R.drawable.recenze)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(17))
                .into(holder.binding.picture);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row a separate view type, for example 0 to 9 for ten
        // reviews.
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
