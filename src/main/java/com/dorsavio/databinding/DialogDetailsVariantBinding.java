/*
 * Gives typed, final access to the views of the dialog_details_variant layout. These are mostly
 * TextViews and RelativeLayouts whose ids end in _cat, many sharing a stem such as sku and
 * sku_cat, plus a card, a RecyclerView, a button, a toolbar, an ImageView and a LinearLayout. Both
 * inflate overloads build the view tree from the layout resource and hand its root to bind. bind
 * fetches forty-four child views by id in a fixed order, stopping at the first one that is missing
 * and throwing a NullPointerException that names it. When all are present it passes them with the
 * root to the private constructor, and getRoot later returns that root. The binding keeps no state
 * beyond these references and does nothing to fill or configure the views.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

public final class DialogDetailsVariantBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root it receives to that class. This is also
     * what getRoot hands back.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialCardView attrcard;

    @NonNull
    public final RelativeLayout attrcat;

    /**
     * Only found here. No adapter or layout manager is set by this class, so the caller has to
     * attach them before the list shows anything.
     */
    @NonNull
    public final RecyclerView attributeslist;

    /**
     * Like most fields here, backordersAllowed has a sibling RelativeLayout with a _cat id,
     * backordersAllowedCat. The two are looked up separately, so a layout that keeps one and drops
     * the other still fails bind on the missing one.
     */
    @NonNull
    public final TextView backordersAllowed;

    @NonNull
    public final RelativeLayout backordersAllowedCat;

    @NonNull
    public final TextView cat1;

    /**
     * Found and stored only. No click listener is set in this class, so the caller has to wire its
     * action.
     */
    @NonNull
    public final Button deleteproduct;

    @NonNull
    public final TextView description;

    @NonNull
    public final MaterialToolbar dialogtoolbar;

    @NonNull
    public final TextView height;

    @NonNull
    public final RelativeLayout heightCat;

    /**
     * A TextView field named id. Inside bind the name id is taken by the int holding the current
     * resource id, so that method keeps this view in a local called id_ and passes it to the
     * constructor in this position.
     */
    @NonNull
    public final TextView id;

    @NonNull
    public final RelativeLayout imageCat;

    @NonNull
    public final TextView length;

    @NonNull
    public final RelativeLayout lengthCat;

    @NonNull
    public final TextView manageStock;

    @NonNull
    public final RelativeLayout manageStockCat;

    /**
     * Looked up next to attributeslist. This class changes the visibility of neither, so deciding
     * which one the user sees is up to the caller.
     */
    @NonNull
    public final TextView noattributes;

    @NonNull
    public final RelativeLayout productidCat;

    /**
     * An ImageView this class does not load. Whatever image it shows comes from the layout or from
     * code that uses this field.
     */
    @NonNull
    public final ImageView productimage;

    @NonNull
    public final TextView productname;

    @NonNull
    public final RelativeLayout productnameCat;

    @NonNull
    public final TextView regularPrice;

    @NonNull
    public final RelativeLayout regularPriceCat;

    @NonNull
    public final TextView salePrice;

    @NonNull
    public final RelativeLayout salePriceCat;

    @NonNull
    public final TextView sku;

    @NonNull
    public final RelativeLayout skuCat;

    @NonNull
    public final TextView skuHelp;

    @NonNull
    public final TextView status;

    @NonNull
    public final RelativeLayout statusCat;

    @NonNull
    public final TextView stockQuantity;

    @NonNull
    public final RelativeLayout stockQuantityCat;

    @NonNull
    public final TextView stockStatus;

    @NonNull
    public final RelativeLayout stockStatusCat;

    @NonNull
    public final TextView type;

    @NonNull
    public final RelativeLayout typeCat;

    /**
     * A LinearLayout found like the rest. This binding sets neither its contents nor its
     * visibility.
     */
    @NonNull
    public final LinearLayout uploadingiamge;

    @NonNull
    public final TextView virtual;

    @NonNull
    public final RelativeLayout virtualCat;

    @NonNull
    public final TextView weight;

    @NonNull
    public final RelativeLayout weightCat;

    @NonNull
    public final TextView width;

    @NonNull
    public final RelativeLayout widthCat;

    /**
     * Takes the root plus forty-four views in the same order as the fields are declared. All are
     * positional, so an added view must go into the fields, this list and the call in bind at the
     * same position. Two views of one type swapped by mistake would still compile and be bound to
     * the wrong fields.
     */
    private DialogDetailsVariantBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialCardView attrcard, @NonNull RelativeLayout attrcat,
            @NonNull RecyclerView attributeslist, @NonNull TextView backordersAllowed,
            @NonNull RelativeLayout backordersAllowedCat, @NonNull TextView cat1,
            @NonNull Button deleteproduct, @NonNull TextView description,
            @NonNull MaterialToolbar dialogtoolbar, @NonNull TextView height,
            @NonNull RelativeLayout heightCat, @NonNull TextView id,
            @NonNull RelativeLayout imageCat, @NonNull TextView length,
            @NonNull RelativeLayout lengthCat, @NonNull TextView manageStock,
            @NonNull RelativeLayout manageStockCat, @NonNull TextView noattributes,
            @NonNull RelativeLayout productidCat, @NonNull ImageView productimage,
            @NonNull TextView productname, @NonNull RelativeLayout productnameCat,
            @NonNull TextView regularPrice, @NonNull RelativeLayout regularPriceCat,
            @NonNull TextView salePrice, @NonNull RelativeLayout salePriceCat, @NonNull TextView sku,
            @NonNull RelativeLayout skuCat, @NonNull TextView skuHelp, @NonNull TextView status,
            @NonNull RelativeLayout statusCat, @NonNull TextView stockQuantity,
            @NonNull RelativeLayout stockQuantityCat, @NonNull TextView stockStatus,
            @NonNull RelativeLayout stockStatusCat, @NonNull TextView type,
            @NonNull RelativeLayout typeCat, @NonNull LinearLayout uploadingiamge,
            @NonNull TextView virtual, @NonNull RelativeLayout virtualCat,
            @NonNull TextView weight, @NonNull RelativeLayout weightCat, @NonNull TextView width,
            @NonNull RelativeLayout widthCat) {
        this.rootView = rootView;
        this.attrcard = attrcard;
        this.attrcat = attrcat;
        this.attributeslist = attributeslist;
        this.backordersAllowed = backordersAllowed;
        this.backordersAllowedCat = backordersAllowedCat;
        this.cat1 = cat1;
        this.deleteproduct = deleteproduct;
        this.description = description;
        this.dialogtoolbar = dialogtoolbar;
        this.height = height;
        this.heightCat = heightCat;
        this.id = id;
        this.imageCat = imageCat;
        this.length = length;
        this.lengthCat = lengthCat;
        this.manageStock = manageStock;
        this.manageStockCat = manageStockCat;
        this.noattributes = noattributes;
        this.productidCat = productidCat;
        this.productimage = productimage;
        this.productname = productname;
        this.productnameCat = productnameCat;
        this.regularPrice = regularPrice;
        this.regularPriceCat = regularPriceCat;
        this.salePrice = salePrice;
        this.salePriceCat = salePriceCat;
        this.sku = sku;
        this.skuCat = skuCat;
        this.skuHelp = skuHelp;
        this.status = status;
        this.statusCat = statusCat;
        this.stockQuantity = stockQuantity;
        this.stockQuantityCat = stockQuantityCat;
        this.stockStatus = stockStatus;
        this.stockStatusCat = stockStatusCat;
        this.type = type;
        this.typeCat = typeCat;
        this.uploadingiamge = uploadingiamge;
        this.virtual = virtual;
        this.virtualCat = virtualCat;
        this.weight = weight;
        this.weightCat = weightCat;
        this.width = width;
        this.widthCat = widthCat;
    }

    /**
     * Returns the RelativeLayout given to the constructor. This is the view to add to a container,
     * since every public field points at a view beneath it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false, so the root gets no layout parameters
     * from a container and is returned unattached.
     */
    @NonNull
    public static DialogDetailsVariantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDetailsVariantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. With true, LayoutInflater
        // would return the parent instead of the layout root, and bind would then search and cast
        // the wrong view. A non-null parent is still used to build suitable layout parameters.
        View root = inflater.inflate(R.layout.dialog_details_variant, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; with a null parent this
            // line throws a NullPointerException and bind is never reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDetailsVariantBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // id is assigned before each lookup and left as is by a break, so the throw below sees the
        // id that failed. Example: with R.id.stock_status missing, the first thirty-three lookups
        // succeed and the thirty-fourth returns null. Control then jumps past the constructor call
        // with id equal to R.id.stock_status.
        missingId: {
            id = R.id.attrcard;
            MaterialCardView attrcard = ViewBindings.findChildViewById(rootView, id);
            if (attrcard == null) {
                break missingId;
            }

            id = R.id.attrcat;
            RelativeLayout attrcat = ViewBindings.findChildViewById(rootView, id);
            if (attrcat == null) {
                break missingId;
            }

            id = R.id.attributeslist;
            RecyclerView attributeslist = ViewBindings.findChildViewById(rootView, id);
            if (attributeslist == null) {
                break missingId;
            }

            id = R.id.backorders_allowed;
            TextView backordersAllowed = ViewBindings.findChildViewById(rootView, id);
            if (backordersAllowed == null) {
                break missingId;
            }

            id = R.id.backorders_allowed_cat;
            RelativeLayout backordersAllowedCat = ViewBindings.findChildViewById(rootView, id);
            if (backordersAllowedCat == null) {
                break missingId;
            }

            id = R.id.cat1;
            TextView cat1 = ViewBindings.findChildViewById(rootView, id);
            if (cat1 == null) {
                break missingId;
            }

            id = R.id.deleteproduct;
            Button deleteproduct = ViewBindings.findChildViewById(rootView, id);
            if (deleteproduct == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.dialogtoolbar;
            MaterialToolbar dialogtoolbar = ViewBindings.findChildViewById(rootView, id);
            if (dialogtoolbar == null) {
                break missingId;
            }

            id = R.id.height;
            TextView height = ViewBindings.findChildViewById(rootView, id);
            if (height == null) {
                break missingId;
            }

            id = R.id.height_cat;
            RelativeLayout heightCat = ViewBindings.findChildViewById(rootView, id);
            if (heightCat == null) {
                break missingId;
            }

            // The int id now holds R.id.id, and the view found for it is named id_. Declaring a
            // second local called id for the TextView would not compile while the int is in scope.
            id = R.id.id;
            TextView id_ = ViewBindings.findChildViewById(rootView, id);
            if (id_ == null) {
                break missingId;
            }

            id = R.id.image_cat;
            RelativeLayout imageCat = ViewBindings.findChildViewById(rootView, id);
            if (imageCat == null) {
                break missingId;
            }

            id = R.id.length;
            TextView length = ViewBindings.findChildViewById(rootView, id);
            if (length == null) {
                break missingId;
            }

            id = R.id.length_cat;
            RelativeLayout lengthCat = ViewBindings.findChildViewById(rootView, id);
            if (lengthCat == null) {
                break missingId;
            }

            id = R.id.manage_stock;
            TextView manageStock = ViewBindings.findChildViewById(rootView, id);
            if (manageStock == null) {
                break missingId;
            }

            id = R.id.manage_stock_cat;
            RelativeLayout manageStockCat = ViewBindings.findChildViewById(rootView, id);
            if (manageStockCat == null) {
                break missingId;
            }

            id = R.id.noattributes;
            TextView noattributes = ViewBindings.findChildViewById(rootView, id);
            if (noattributes == null) {
                break missingId;
            }

            id = R.id.productid_cat;
            RelativeLayout productidCat = ViewBindings.findChildViewById(rootView, id);
            if (productidCat == null) {
                break missingId;
            }

            id = R.id.productimage;
            ImageView productimage = ViewBindings.findChildViewById(rootView, id);
            if (productimage == null) {
                break missingId;
            }

            id = R.id.productname;
            TextView productname = ViewBindings.findChildViewById(rootView, id);
            if (productname == null) {
                break missingId;
            }

            id = R.id.productname_cat;
            RelativeLayout productnameCat = ViewBindings.findChildViewById(rootView, id);
            if (productnameCat == null) {
                break missingId;
            }

            id = R.id.regular_price;
            TextView regularPrice = ViewBindings.findChildViewById(rootView, id);
            if (regularPrice == null) {
                break missingId;
            }

            id = R.id.regular_price_cat;
            RelativeLayout regularPriceCat = ViewBindings.findChildViewById(rootView, id);
            if (regularPriceCat == null) {
                break missingId;
            }

            id = R.id.sale_price;
            TextView salePrice = ViewBindings.findChildViewById(rootView, id);
            if (salePrice == null) {
                break missingId;
            }

            id = R.id.sale_price_cat;
            RelativeLayout salePriceCat = ViewBindings.findChildViewById(rootView, id);
            if (salePriceCat == null) {
                break missingId;
            }

            id = R.id.sku;
            TextView sku = ViewBindings.findChildViewById(rootView, id);
            if (sku == null) {
                break missingId;
            }

            id = R.id.sku_cat;
            RelativeLayout skuCat = ViewBindings.findChildViewById(rootView, id);
            if (skuCat == null) {
                break missingId;
            }

            id = R.id.sku_help;
            TextView skuHelp = ViewBindings.findChildViewById(rootView, id);
            if (skuHelp == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_cat;
            RelativeLayout statusCat = ViewBindings.findChildViewById(rootView, id);
            if (statusCat == null) {
                break missingId;
            }

            id = R.id.stock_quantity;
            TextView stockQuantity = ViewBindings.findChildViewById(rootView, id);
            if (stockQuantity == null) {
                break missingId;
            }

            id = R.id.stock_quantity_cat;
            RelativeLayout stockQuantityCat = ViewBindings.findChildViewById(rootView, id);
            if (stockQuantityCat == null) {
                break missingId;
            }

            id = R.id.stock_status;
            TextView stockStatus = ViewBindings.findChildViewById(rootView, id);
            if (stockStatus == null) {
                break missingId;
            }

            id = R.id.stock_status_cat;
            RelativeLayout stockStatusCat = ViewBindings.findChildViewById(rootView, id);
            if (stockStatusCat == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.type_cat;
            RelativeLayout typeCat = ViewBindings.findChildViewById(rootView, id);
            if (typeCat == null) {
                break missingId;
            }

            id = R.id.uploadingiamge;
            LinearLayout uploadingiamge = ViewBindings.findChildViewById(rootView, id);
            if (uploadingiamge == null) {
                break missingId;
            }

            id = R.id.virtual;
            TextView virtual = ViewBindings.findChildViewById(rootView, id);
            if (virtual == null) {
                break missingId;
            }

            id = R.id.virtual_cat;
            RelativeLayout virtualCat = ViewBindings.findChildViewById(rootView, id);
            if (virtualCat == null) {
                break missingId;
            }

            id = R.id.weight;
            TextView weight = ViewBindings.findChildViewById(rootView, id);
            if (weight == null) {
                break missingId;
            }

            id = R.id.weight_cat;
            RelativeLayout weightCat = ViewBindings.findChildViewById(rootView, id);
            if (weightCat == null) {
                break missingId;
            }

            id = R.id.width;
            TextView width = ViewBindings.findChildViewById(rootView, id);
            if (width == null) {
                break missingId;
            }

            id = R.id.width_cat;
            RelativeLayout widthCat = ViewBindings.findChildViewById(rootView, id);
            if (widthCat == null) {
                break missingId;
            }

            // Reached only once all forty-four lookups returned non-null. rootView is cast here,
            // after the lookups, so a root of another type fails with a ClassCastException rather
            // than the missing-view message below.
            return new DialogDetailsVariantBinding((RelativeLayout) rootView, attrcard, attrcat,
                    attributeslist, backordersAllowed, backordersAllowedCat, cat1, deleteproduct,
                    description, dialogtoolbar, height, heightCat, id_, imageCat, length, lengthCat,
                    manageStock, manageStockCat, noattributes, productidCat, productimage,
                    productname, productnameCat, regularPrice, regularPriceCat, salePrice,
                    salePriceCat, sku, skuCat, skuHelp, status, statusCat, stockQuantity,
                    stockQuantityCat, stockStatus, stockStatusCat, type, typeCat, uploadingiamge,
                    virtual, virtualCat, weight, weightCat, width, widthCat);
        }
        // getResourceName turns the int id into a readable name such as
        // "com.dorsavio:id/sku_help" for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Every path out of bind ends in a full binding or this exception, never a null return.
        // Only the first missing id in lookup order is reported, so a layout missing several views
        // surfaces them one per run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
