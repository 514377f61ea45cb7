/*
 * Binds product variant rows, one string map each, to the row_product_variant layout. Each row
 * shows "ID <id>" above the name, plus the first image from the %%-joined image list or a
 * placeholder. Taps are forwarded to a listener kept in a static field, with the row's layout
 * position.
 */
package com.dorsavio.products;

import static com.dorsavio.products.Product_Details.PRODUCT_ID;
import static com.dorsavio.products.Product_Details.PRODUCT_IMAGES_SRC;
import static com.dorsavio.products.Product_Details.PRODUCT_NAME;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorsavio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Product_Details_Dialog_Variants_Adapter extends RecyclerView.Adapter<Product_Details_Dialog_Variants_Adapter.ViewHolder> {
    private final ArrayList<HashMap<String, String>> itemsList;
    Context context;
    String webname;
    /**
     * Static, so every instance shares it. Constructing a new adapter replaces the listener that
     * existing holders call.
     */
    private static RecyclerViewClickListener itemListener;

    Product_Details_Dialog_Variants_Adapter(Context context, ArrayList<HashMap<String, String>> itemsListInput, RecyclerViewClickListener listener, String webname) {
        this.itemsList = itemsListInput;
        this.context = context;
        this.webname = webname;
        itemListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product_variant, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Returning the position as the view type gives each row its own type, so RecyclerView never
     * hands a holder from one position to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.setIsRecyclable(false);
        HashMap<String, String> item = itemsList.get(position);
        String picturelink = "";
        String productname = item.get(PRODUCT_NAME);
        String productID = item.get(PRODUCT_ID);
        String fullname = "";


        // For id "42" and name "Blue" the row reads "ID 42" then "Blue" on the next line. A
        // missing key is printed as "null".
        fullname = "ID " + productID + "\n" + productname;


        viewHolder.itemnameView.setText(fullname);


        picturelink = item.get(PRODUCT_IMAGES_SRC);
        if (picturelink == null) {
            picturelink = "";
        }
        // Limit -1 keeps empty pieces, and [0] takes the first URL: "a.jpg%%b.jpg" gives "a.jpg",
        // and an empty string stays empty and falls through to the placeholder.
        picturelink = picturelink.split("%%", -1)[0];
        if (!picturelink.equals("")) {


            // Glide shows the placeholder until the image loads, caches both the original and the
            // transformed image, and rounds the corners by 17 px.
            Glide.with(context)
                    .load(picturelink)
                    .placeholder(R.drawable.produkt)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCorners(17))
                    .into(viewHolder.productImage);

        } else {
            viewHolder.productImage.setImageResource(R.drawable.produkt);
        }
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
        final TextView itemnameView;

        final ImageView productImage;
        final TextView idvarView;


        ViewHolder(View itemView) {
            super(itemView);
            itemnameView = itemView.findViewById(R.id.itemname);
            productImage = itemView.findViewById(R.id.productimage);
            idvarView=itemView.findViewById(R.id.idvar);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The layout position is passed so the listener can index its own copy of the list.
            itemListener.recyclerViewListClicked(view, this.getLayoutPosition());
        }

    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);

    }
}
