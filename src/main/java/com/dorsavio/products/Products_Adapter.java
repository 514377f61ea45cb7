/*
 * Renders product list rows: name, price with the web's report currency, a stock status label with
 * the quantity and a colour, and a thumbnail. The currency is found through
 * Webs_Aux.getWeb(webname) on every bind, and the caller's DecimalFormat is used for all rows.
 * Taps go to the listener that onCreateViewHolder copies into each holder, with the row's layout
 * position.
 */
package com.dorsavio.products;

import static com.dorsavio.products.Product_Details.PRODUCT_IMAGES_SRC;
import static com.dorsavio.products.Product_Details.PRODUCT_NAME;
import static com.dorsavio.products.Product_Details.PRODUCT_PRICE;
import static com.dorsavio.products.Product_Details.PRODUCT_STOCK_STATUS;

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
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.webs.Webs_Aux;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Products_Adapter extends RecyclerView.Adapter<Products_Adapter.ViewHolder> {
    private final ArrayList<HashMap<String, String>> itemsList;
    /**
     * Click listener for the rows of this adapter.
     */
    private final RecyclerViewClickListener itemListener;
    String webname;
    /**
     * Supplied by the caller and shared by every row.
     */
    private final DecimalFormat decimalFormat;
    private final Context context;
    Web web;

    public Products_Adapter(Context contextInput, ArrayList<HashMap<String, String>> itemsListInput, RecyclerViewClickListener listener, String webnameInput, Web web, DecimalFormat decimalFormat) {
        this.context = contextInput;
        this.itemsList = itemsListInput;
        itemListener = listener;
        this.webname = webnameInput;
        this.decimalFormat = decimalFormat;
        this.web = web;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_product, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // The static ViewHolder cannot reach the adapter's listener, so it is copied in here.
        // onClick relies on it.
        holder.itemListener = itemListener;
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so no holder is reused for another row.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.setIsRecyclable(false);
        HashMap<String, String> item = itemsList.get(position);
        viewHolder.name.setText(item.get(PRODUCT_NAME));

        String price = item.get(PRODUCT_PRICE);
        // Only an empty price shows "-". A missing price is null, takes the else branch, and is
        // passed to getValueWithCurrency as null.
        if (price != null && price.equals("")) {
            viewHolder.price.setText("-");
        } else {
            // Looks up the web by name on each bind to get its report currency.
            viewHolder.price.setText(General_Aux.getValueWithCurrency(Webs_Aux.getWeb(webname).getReportsCurrency(), price, "", decimalFormat));
        }
        String stockqty = item.get("stock_quantity");
        // The text "null" or a missing key adds nothing. Any other value is appended in brackets,
        // so "5" gives " (5)".
        if (stockqty != null) {
            if (stockqty.equals("null")) {
                stockqty = "";
            } else {
                stockqty = " (" + stockqty + ")";
            }
        } else {
            stockqty = "";
        }
        String stockstatus;
        // The label comes from General_Aux.stringFromString with the key "product_stock_status_"
        // plus the status, for example product_stock_status_instock. A missing status yields a key
        // ending in "null".
        stockstatus = General_Aux.stringFromString("product_stock_status_" + item.get(PRODUCT_STOCK_STATUS));
        stockstatus = stockstatus + stockqty;
        viewHolder.stockStatus.setText(stockstatus);
        // The variable is reused to hold the raw status for choosing a colour. Values other than
        // instock and outofstock keep the text colour from the layout.
        stockstatus = item.get(PRODUCT_STOCK_STATUS);
        if (stockstatus != null) {
            if (stockstatus.equals("instock")) {
                viewHolder.stockStatus.setTextColor(General_Aux.color(R.color.instock));
            } else if (stockstatus.equals("outofstock")) {
                viewHolder.stockStatus.setTextColor(General_Aux.color(R.color.outofstock));
            }
        }


        String picturelink = null;
        try {
            picturelink = item.get(PRODUCT_IMAGES_SRC);
        } catch (Exception ignore) {

        }

        if (picturelink == null) {
            picturelink = "";
        }
        // Maps built by getProductJSONdata hold at most one image URL here, so the whole value is
        // used as the URL without splitting on "%%".
        if (!picturelink.equals("")) {
            Glide.with(context)
                    .load(picturelink)
                    .placeholder(R.drawable.produkt)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCorners(17))
                    .into(viewHolder.picture);
        } else {
            viewHolder.picture.setImageResource(R.drawable.produkt);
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
        TextView name;
        TextView price;
        TextView stockStatus;
        ImageView picture;
        RecyclerViewClickListener itemListener;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.itemname);
            price = itemView.findViewById(R.id.itemprice);
            stockStatus = itemView.findViewById(R.id.itemstock);
            picture = itemView.findViewById(R.id.productimage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // itemListener is assigned in onCreateViewHolder before the holder is returned.
            itemListener.recyclerViewListClicked(view, this.getLayoutPosition());
        }
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }
}
