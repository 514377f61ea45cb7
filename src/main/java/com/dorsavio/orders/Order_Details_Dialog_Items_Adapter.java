/*
 * Binds each line of an order's item list to a row showing quantity, price, an ID or SKU label, a
 * thumbnail and a name. Each item is a string map. onBindViewHolder looks up the item id and the
 * variant id in the per-site products table through Database_SQLite, then takes the image and name
 * from the variant row first and from the parent product row second. A preference keyed by webname
 * chooses between IDs and SKUs. Row clicks go to a listener kept in a static field, so the adapter
 * constructed last supplies the listener for every instance.
 */
package com.dorsavio.orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.general.General_Context;

import java.util.ArrayList;
import java.util.HashMap;

public class Order_Details_Dialog_Items_Adapter extends RecyclerView.Adapter<Order_Details_Dialog_Items_Adapter.ViewHolder> {
    Context context;

    /**
     * A single shared database helper built from the application context, used for the product
     * lookups in every bind.
     */
    Database_SQLite dbHelper = Database_SQLite.getInstance(General_Context.getAppContext());

    /**
     * Static, so each constructor call replaces the listener that every ViewHolder's onClick
     * reads.
     */
    private static RecyclerViewClickListener itemListener;
    /**
     * Each map is read by the keys itemid, itemvarid, itemtype, itemqty, itemprice and itemname.
     */
    private final ArrayList<HashMap<String, String>> itemsList;
    /**
     * Prefixes the preference key and selects the per-site products table through
     * getCorrectDbTableName.
     */
    String webname;

    Order_Details_Dialog_Items_Adapter(Context context, ArrayList<HashMap<String, String>> itemsList, RecyclerViewClickListener itemListener, String webname) {
        this.itemsList = itemsList;
        this.context = context;
        this.webname = webname;
        Order_Details_Dialog_Items_Adapter.itemListener = itemListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_order_cartitem_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "QueryPermissionsNeeded"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int listPosition) {
        // Rows are not recycled because some branches below change a view without resetting it,
        // such as hiding idvarView or leaving the image untouched, and a reused holder would carry
        // that state to another row.
        viewHolder.setIsRecyclable(false);
        final HashMap<String, String> item = itemsList.get(listPosition);

        String itemID = item.get("itemid");
        String itemVarID = item.get("itemvarid");
        // A map without "itemtype" throws here, before anything is shown.
        boolean iVariant = item.get("itemtype").equals("variant");
        String qty = item.get("itemqty");
        String itemprice = item.get("itemprice");
        String itemType = item.get("itemtype");


//        set qty and price value
        viewHolder.qtyView.setText(qty + "x");
        viewHolder.itempriceView.setText(itemprice);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext());
        // Any value other than exactly "sku", including the default "id", shows numeric IDs.
        String orderdetailsidPref = sharedPref.getString(webname + "_orderdetailsid", "id");
        String orderdetailIDorSKU = "";

        // Start with empty maps so that a missing database row makes the later get calls return
        // null instead of failing.
        HashMap<String, String> itemProduct = new HashMap<>();
        HashMap<String, String> itemProductVar = new HashMap<>();

        if (dbHelper.isDbRowExists(item.get("itemid"), Database_SQLite_Aux.getCorrectDbTableName(webname, "products"))) {
            itemProduct = dbHelper.getDbRow(item.get("itemid"), Database_SQLite_Aux.getCorrectDbTableName(webname, "products"));
        }

        // The variant is looked up in the same products table as its parent item.
        if (dbHelper.isDbRowExists(item.get("itemvarid"), Database_SQLite_Aux.getCorrectDbTableName(webname, "products"))) {
            itemProductVar = dbHelper.getDbRow(item.get("itemvarid"), Database_SQLite_Aux.getCorrectDbTableName(webname, "products"));
        }

        if (itemID != null || itemVarID != null) {
            // the separator is dropped when either the item id or the variant id is missing
            String separator = " / ";
            String varIDorSKU = "";
            // An id of "0" counts as absent, the same as null.
            if (itemID != null && !itemID.equals("0")) {
                if (orderdetailsidPref.equals("sku")) {
                    String sku = itemProduct.get("sku");

                    // In SKU mode a product without a SKU leaves its part of the label empty.
                    if (sku != null && !sku.equals("")) {
                        orderdetailIDorSKU = "SKU " + sku;
                    }
                } else {
                    orderdetailIDorSKU = "ID " + itemID;
                }
            } else {
                separator = "";
            }

            if (itemVarID != null && !itemVarID.equals("0")) {
                if (orderdetailsidPref.equals("sku")) {
                    String sku = itemProductVar.get("sku");

                    if (sku != null && !sku.equals("")) {
                        varIDorSKU = "VAR SKU " + sku;
                    }
                } else {
                    varIDorSKU = "VAR ID " + itemVarID;
                }
            } else {
                separator = "";
            }
            // For example, itemid 12 and itemvarid 34 in ID mode give "ID 12 / VAR ID 34", and
            // itemvarid "0" gives "ID 12".
            viewHolder.idvarView.setText(orderdetailIDorSKU + separator + varIDorSKU);

        } else {
            viewHolder.idvarView.setVisibility(View.GONE);
        }


//      setitemimage
        String itemImageLink = null;
        String colectedByName = "";

        // Variants try their own image first.
        if (iVariant) {
            itemImageLink = itemProductVar.get("product_images_src");
        }

        // Fall back to the parent product's image when the variant has none and the parent row was
        // found.
        if ((itemImageLink == null || itemImageLink.equals("")) && !itemProduct.isEmpty()) {
            itemImageLink = itemProduct.get("product_images_src");
        }

        // Normalised to "" so the equals test below can run on a missing link.
        if (itemImageLink == null) {
            itemImageLink = "";
        }

        // Order of choice: a null type gets the product placeholder, shipping gets its icon, an
        // item id with a link loads the link, and "item" gets the placeholder; any other type
        // keeps the layout's default image.
        if (itemType == null) {
            viewHolder.productImage.setImageResource(R.drawable.produkt);
        } else if (itemType.equals("shipping")) {
            viewHolder.productImage.setImageResource(R.drawable.doprava_icon_02);
        } else if (item.get("itemid") != null & !itemImageLink.equals("")) {

            // Glide shows the placeholder while loading, caches on disk and rounds the corners
            // with radius 17.
            Glide.with(context)
                    .load(itemImageLink)
                    .placeholder(R.drawable.produkt)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCorners(17))
                    .into(viewHolder.productImage);
        } else if (itemType.equals("item")) {
            viewHolder.productImage.setImageResource(R.drawable.produkt);
        }

        // Shipping lines take their name from the order map; all other lines take it from the
        // database, variant first and then parent.
        if (!itemType.equals("shipping")) {
            String itemName = null;
            if (iVariant) itemName = itemProductVar.get("name");

            if ((itemName == null || itemName.equals("")) && !itemProduct.isEmpty())
                itemName = itemProduct.get("name");
            if (itemName != null) colectedByName = itemName;

            viewHolder.itemnameView.setText(colectedByName);
        } else {
            viewHolder.itemnameView.setText(item.get("itemname"));
        }
    }


    @Override
    public int getItemCount() {
        return itemsList.size();
    }


    @Override
    public long getItemId(int position) {
        // Positions double as ids, so the ids follow list order rather than the items.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never hands one row's holder to
        // another position.
        return position;
    }

    @SuppressWarnings("CanBeFinal")
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView itemnameView;
        final TextView qtyView;
        final TextView itempriceView;
        final ImageView productImage;
        final TextView idvarView;

        ViewHolder(View view) {
            super(view);
            itemnameView = view.findViewById(R.id.itemname);
            qtyView = view.findViewById(R.id.qty);
            itempriceView = view.findViewById(R.id.itemprice);
            productImage = view.findViewById(R.id.productimage);
            idvarView = view.findViewById(R.id.idvar);

            // The whole row is clickable, and taps are passed on with the row's layout position.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemListener.recyclerViewListClicked(v, this.getLayoutPosition());
        }
    }


    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }
}
