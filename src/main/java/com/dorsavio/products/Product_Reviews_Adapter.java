/*
 * Shows product reviews from string maps in the row_product_review layout: star rating, reviewer
 * email, creation date, HTML review text and avatar. onCreateViewHolder copies the adapter's
 * listener into each holder, and a tap reports the holder's layout position to it.
 */
package com.dorsavio.products;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorsavio.R;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Context;

import java.util.ArrayList;
import java.util.HashMap;

public class Product_Reviews_Adapter extends RecyclerView.Adapter<Product_Reviews_Adapter.ViewHolder> {
    private final ArrayList<HashMap<String, String>> itemsList;
    /**
     * Receives clicks on the rows of this adapter.
     */
    private RecyclerViewClickListener itemListener;

    public Product_Reviews_Adapter(ArrayList<HashMap<String, String>> itemsListInput, RecyclerViewClickListener listener) {
        this.itemsList = itemsListInput;
        itemListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product_review, viewGroup, false);

        ViewHolder holder = new ViewHolder(view);
        // ViewHolder is a static class and cannot reach the adapter's field. Without this copy,
        // onClick would call a null listener.
        holder.listener = itemListener;
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between rows.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.setIsRecyclable(false);
        HashMap<String, String> item = itemsList.get(position);

        String rating = item.get("rating");
        if (rating != null) {
            // A non-numeric rating throws NumberFormatException. A missing rating leaves the bar
            // at its layout default.
            viewHolder.rating.setRating(Float.parseFloat(rating));
        }
        viewHolder.email.setText(item.get("reviewer_email"));
        String date = item.get("date_created");
        if (date != null) {
            // replace changes every "T", turning "YYYY-MM-DDThh:mm:ss" into "YYYY-MM-DD hh:mm:ss".
            date = date.replace("T"," ");
            viewHolder.date.setText(date);
        }
        String review=item.get("review");
        if (review!=null){
            // The HTML is parsed into styled text in compact mode, then passed through
            // General_Aux.noTrailingwhiteLines before it is shown.
            viewHolder.review.setText(General_Aux.noTrailingwhiteLines(Html.fromHtml(item.get("review"), Html.FROM_HTML_MODE_COMPACT)));
        }

        // Uses the application context, so the Glide request is tied to the application lifecycle
        // rather than to a screen.
        Context context = General_Context.getAppContext();
        Glide.with(context)
                .load(item.get("reviewer_avatar_urls"))
                .placeholder(R.drawable.recenze)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(17))
                .into(viewHolder.picture);

    }


    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView date;
        TextView email;
        TextView review;
        RatingBar rating;
        ImageView picture;
        RecyclerViewClickListener listener;


        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            email = itemView.findViewById(R.id.email);
            review = itemView.findViewById(R.id.review);
            rating = itemView.findViewById(R.id.rating);
            picture = itemView.findViewById(R.id.picture);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.recyclerViewListClicked(view, this.getLayoutPosition());
        }
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }
}
