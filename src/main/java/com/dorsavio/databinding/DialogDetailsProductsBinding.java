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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

/**
 * A view binding for the 'dialog_details_products' layout resource file,
 * allowing direct access to its views.
 */
public final class DialogDetailsProductsBinding implements ViewBinding {

  // Reference to the root RelativeLayout of this layout resource
  @NonNull
  private final RelativeLayout rootView;

  // MaterialButton for adding variations, assigned to the addvariation variable
  @NonNull
  public final MaterialButton addvariation;

  // MaterialCardView for attributes, assigned to the attrcard variable
  @NonNull
  public final MaterialCardView attrcard;

  // RelativeLayout containing attribute-related views, assigned to the attrcat variable
  @NonNull
  public final RelativeLayout attrcat;

  // RecyclerView for displaying a list of attributes, assigned to the attributeslist variable
  @NonNull
  public final RecyclerView attributeslist;

  // TextView for backorders allowed, assigned to the backordersAllowed variable
  @NonNull
  public final TextView backordersAllowed;

  // RelativeLayout for backorders allowed, assigned to the backordersAllowedCat variable
  @NonNull
  public final RelativeLayout backordersAllowedCat;

  // TextView for category 1, assigned to the cat1 variable
  @NonNull
  public final TextView cat1;

  // TextView for catalog visibility, assigned to the catalogVisibility variable
  @NonNull
  public final TextView catalogVisibility;

  // RelativeLayout for catalog visibility, assigned to the catalogVisibilityCat variable
  @NonNull
  public final RelativeLayout catalogVisibilityCat;

  // RecyclerView for displaying a list of categories, assigned to the categories variable
  @NonNull
  public final RecyclerView categories;

  // MaterialCardView for categories, assigned to the categorycard variable
  @NonNull
  public final MaterialCardView categorycard;

  // Button for deleting a product, assigned to the deleteproduct variable
  @NonNull
  public final Button deleteproduct;

  // TextView for description, assigned to the description variable
  @NonNull
  public final TextView description;

  // MaterialToolbar for the dialog, assigned to the dialogtoolbar variable
  @NonNull
  public final MaterialToolbar dialogtoolbar;

  // TextView for height, assigned to the height variable
  @NonNull
  public final TextView height;

  // RelativeLayout for height, assigned to the heightCat variable
  @NonNull
  public final RelativeLayout heightCat;

  // TextView for ID, assigned to the id variable
  @NonNull
  public final TextView id;

  // RelativeLayout for image, assigned to the imageCat variable
  @NonNull
  public final RelativeLayout imageCat;

  // TextView for length, assigned to the length variable
  @NonNull
  public final TextView length;

  // RelativeLayout for length, assigned to the lengthCat variable
  @NonNull
  public final RelativeLayout lengthCat;

  // LinearLayout for loading reviews, assigned to the loadingreviews variable
  @NonNull
  public final LinearLayout loadingreviews;

  // LinearLayout for loading variations, assigned to the loadingvariations variable
  @NonNull
  public final LinearLayout loadingvariations;

  // TextView for managing stock, assigned to the manageStock variable
  @NonNull
  public final TextView manageStock;

  // RelativeLayout for managing stock, assigned to the manageStockCat variable
  @NonNull
  public final RelativeLayout manageStockCat;

  // TextView for no attributes message, assigned to the noattributes variable
  @NonNull
  public final TextView noattributes;

  // TextView for no reviews message, assigned to the noreviews variable
  @NonNull
  public final TextView noreviews;

  // TextView for no tags message, assigned to the notagsy variable
  @NonNull
  public final TextView notagsy;

  // TextView for products not in any category, assigned to the notinanycategory variable
  @NonNull
  public final TextView notinanycategory;

  // TextView for no variations message, assigned to the novariations variable
  @NonNull
  public final TextView novariations;

  // RelativeLayout for product ID, assigned to the productidCat variable
  @NonNull
  public final RelativeLayout productidCat;

  // ImageView for displaying product image, assigned to the productimage variable
  @NonNull
  public final ImageView productimage;

  // TextView for product name, assigned to the productname variable
  @NonNull
  public final TextView productname;

  // RelativeLayout for product name, assigned to the productnameCat variable
  @NonNull
  public final RelativeLayout productnameCat;

  // TextView for regular price, assigned to the regularPrice variable
  @NonNull
  public final TextView regularPrice;

  // RelativeLayout for regular price, assigned to the regularPriceCat variable
  @NonNull
  public final RelativeLayout regularPriceCat;

  // RecyclerView for displaying a list of reviews, assigned to the reviews variable
  @NonNull
  public final RecyclerView reviews;

  // TextView for sale price, assigned to the salePrice variable
  @NonNull
  public final TextView salePrice;

  // RelativeLayout for sale price, assigned to the salePriceCat variable
  @NonNull
  public final RelativeLayout salePriceCat;

  // TextView for short description, assigned to the shortDescription variable
  @NonNull
  public final TextView shortDescription;

  // TextView for SKU, assigned to the sku variable
  @NonNull
  public final TextView sku;

  // RelativeLayout for SKU, assigned to the skuCat variable
  @NonNull
  public final RelativeLayout skuCat;

  // TextView for SKU help, assigned to the skuHelp variable
  @NonNull
  public final TextView skuHelp;

  // TextView for sold individually, assigned to the soldIndividually variable
  @NonNull
  public final TextView soldIndividually;

  // RelativeLayout for sold individually, assigned to the soldIndividuallyCat variable
  @NonNull
  public final RelativeLayout soldIndividuallyCat;

  // TextView for status, assigned to the status variable
  @NonNull
  public final TextView status;

  // RelativeLayout for status, assigned to the statusCat variable
  @NonNull
  public final RelativeLayout statusCat;

  // TextView for stock quantity, assigned to the stockQuantity variable
  @NonNull
  public final TextView stockQuantity;

  // RelativeLayout for stock quantity, assigned to the stockQuantityCat variable
  @NonNull
  public final RelativeLayout stockQuantityCat;

  // TextView for stock status, assigned to the stockStatus variable
  @NonNull
  public final TextView stockStatus;

  // RelativeLayout for stock status, assigned to the stockStatusCat variable
  @NonNull
  public final RelativeLayout stockStatusCat;

  // MaterialCardView for tags, assigned to the tagcard variable
  @NonNull
  public final MaterialCardView tagcard;

  // RecyclerView for displaying a list of tags, assigned to the tags variable
  @NonNull
  public final RecyclerView tags;

  // TextView for total sales, assigned to the totalSales variable
  @NonNull
  public final TextView totalSales;

  // RelativeLayout for total sales, assigned to the totalSalesCat variable
  @NonNull
  public final RelativeLayout totalSalesCat;

  // TextView for product type, assigned to the type variable
  @NonNull
  public final TextView type;

  // RelativeLayout for product type, assigned to the typeCat variable
  @NonNull
  public final RelativeLayout typeCat;

  // LinearLayout for uploading image, assigned to the uploadingiamge variable
  @NonNull
  public final LinearLayout uploadingiamge;

  // MaterialCardView for variations, assigned to the varcard variable
  @NonNull
  public final MaterialCardView varcard;

  // RelativeLayout for variations, assigned to the varcat variable
  @NonNull
  public final RelativeLayout varcat;

  // RecyclerView for displaying a list of variants, assigned to the variantslist variable
  @NonNull
  public final RecyclerView variantslist;

  // TextView for virtual product, assigned to the virtual variable
  @NonNull
  public final TextView virtual;

  // RelativeLayout for virtual product, assigned to the virtualCat variable
  @NonNull
  public final RelativeLayout virtualCat;

  // TextView for weight, assigned to the weight variable
  @NonNull
  public final TextView weight;

  // RelativeLayout for weight, assigned to the weightCat variable
  @NonNull
  public final RelativeLayout weightCat;

  // TextView for width, assigned to the width variable
  @NonNull
  public final TextView width;

  // RelativeLayout for width, assigned to the widthCat variable
  @NonNull
  public final RelativeLayout widthCat;

  // Constructor to initialize the ViewBinding object with all the views
  private DialogDetailsProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addvariation, @NonNull MaterialCardView attrcard,
      @NonNull RelativeLayout attrcat, @NonNull RecyclerView attributeslist,
      @NonNull TextView backordersAllowed, @NonNull RelativeLayout backordersAllowedCat,
      @NonNull TextView cat1, @NonNull TextView catalogVisibility,
      @NonNull RelativeLayout catalogVisibilityCat, @NonNull RecyclerView categories,
      @NonNull MaterialCardView categorycard, @NonNull Button deleteproduct,
      @NonNull TextView description, @NonNull MaterialToolbar dialogtoolbar, @NonNull TextView height,
      @NonNull RelativeLayout heightCat, @NonNull TextView id, @NonNull RelativeLayout imageCat,
      @NonNull TextView length, @NonNull RelativeLayout lengthCat,
      @NonNull LinearLayout loadingreviews, @NonNull LinearLayout loadingvariations,
      @NonNull TextView manageStock, @NonNull RelativeLayout manageStockCat,
      @NonNull TextView noattributes, @NonNull TextView noreviews, @NonNull TextView notagsy,
      @NonNull TextView notinanycategory, @NonNull TextView novariations,
      @NonNull RelativeLayout productidCat, @NonNull ImageView productimage,
      @NonNull TextView productname, @NonNull RelativeLayout productnameCat,
      @NonNull TextView regularPrice, @NonNull RelativeLayout regularPriceCat,
      @NonNull RecyclerView reviews, @NonNull TextView salePrice,
      @NonNull RelativeLayout salePriceCat, @NonNull TextView shortDescription,
      @NonNull TextView sku, @NonNull RelativeLayout skuCat, @NonNull TextView skuHelp,
      @NonNull TextView soldIndividually, @NonNull RelativeLayout soldIndividuallyCat,
      @NonNull TextView status, @NonNull RelativeLayout statusCat,
      @NonNull TextView stockQuantity, @NonNull RelativeLayout stockQuantityCat,
      @NonNull TextView stockStatus, @NonNull RelativeLayout stockStatusCat,
      @NonNull MaterialCardView tagcard, @NonNull RecyclerView tags, @NonNull TextView totalSales,
      @NonNull RelativeLayout totalSalesCat, @NonNull TextView type,
      @NonNull RelativeLayout typeCat, @NonNull LinearLayout uploadingiamge,
      @NonNull MaterialCardView varcard, @NonNull RelativeLayout varcat,
      @NonNull RecyclerView variantslist, @NonNull TextView virtual,
      @NonNull RelativeLayout virtualCat, @NonNull TextView weight,
      @NonNull RelativeLayout weightCat, @NonNull TextView width, @NonNull RelativeLayout widthCat) {
    // The constructor is private and performs no checks, so every instance comes from bind(). Each
    // field is therefore non-null and fixed for the life of the binding.
    this.rootView = rootView;
    this.addvariation = addvariation;
    this.attrcard = attrcard;
    this.attrcat = attrcat;
    this.attributeslist = attributeslist;
    this.backordersAllowed = backordersAllowed;
    this.backordersAllowedCat = backordersAllowedCat;
    this.cat1 = cat1;
    this.catalogVisibility = catalogVisibility;
    this.catalogVisibilityCat = catalogVisibilityCat;
    this.categories = categories;
    this.categorycard = categorycard;
    this.deleteproduct = deleteproduct;
    this.description = description;
    this.dialogtoolbar = dialogtoolbar;
    this.height = height;
    this.heightCat = heightCat;
    this.id = id;
    this.imageCat = imageCat;
    this.length = length;
    this.lengthCat = lengthCat;
    this.loadingreviews = loadingreviews;
    this.loadingvariations = loadingvariations;
    this.manageStock = manageStock;
    this.manageStockCat = manageStockCat;
    this.noattributes = noattributes;
    this.noreviews = noreviews;
    this.notagsy = notagsy;
    this.notinanycategory = notinanycategory;
    this.novariations = novariations;
    this.productidCat = productidCat;
    this.productimage = productimage;
    this.productname = productname;
    this.productnameCat = productnameCat;
    this.regularPrice = regularPrice;
    this.regularPriceCat = regularPriceCat;
    this.reviews = reviews;
    this.salePrice = salePrice;
    this.salePriceCat = salePriceCat;
    this.shortDescription = shortDescription;
    this.sku = sku;
    this.skuCat = skuCat;
    this.skuHelp = skuHelp;
    this.soldIndividually = soldIndividually;
    this.soldIndividuallyCat = soldIndividuallyCat;
    this.status = status;
    this.statusCat = statusCat;
    this.stockQuantity = stockQuantity;
    this.stockQuantityCat = stockQuantityCat;
    this.stockStatus = stockStatus;
    this.stockStatusCat = stockStatusCat;
    this.tagcard = tagcard;
    this.tags = tags;
    this.totalSales = totalSales;
    this.totalSalesCat = totalSalesCat;
    this.type = type;
    this.typeCat = typeCat;
    this.uploadingiamge = uploadingiamge;
    this.varcard = varcard;
    this.varcat = varcat;
    this.variantslist = variantslist;
    this.virtual = virtual;
    this.virtualCat = virtualCat;
    this.weight = weight;
    this.weightCat = weightCat;
    this.width = width;
    this.widthCat = widthCat;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use the root as that type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view that was passed to bind(). After inflate() it is never the parent,
    // even when attachToParent was true.
    return rootView;
  }

  // Static method to inflate the layout without attaching it to a parent view
  @NonNull
  public static DialogDetailsProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes declared on the root element are not applied. The
    // returned root also has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  // Static method to inflate the layout with an optional parent ViewGroup
  @NonNull
  public static DialogDetailsProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false, even when the caller asks to attach.
    // The parent is still passed so the root's layout_ attributes are resolved against it.
    // Attaching then happens by hand below, so bind() always receives the inflated root itself and
    // never the parent.
    View root = inflater.inflate(R.layout.dialog_details_products, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent. Otherwise this call
      // throws a NullPointerException after the view has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  // Static method to bind the views from the layout resource file
  @NonNull
  public static DialogDetailsProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every successful path returns from inside this labeled block. The statements after the block
    // therefore run only when some lookup came back null, and id then holds the resource ID of
    // that first missing view.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view. Only that one view is
      // reported, even if several IDs are missing from the layout.
      id = R.id.addvariation;
      // The lookup searches the descendants of rootView by ID and yields null when none matches. A
      // view that exists but has a different class fails the assignment with a ClassCastException
      // rather than reaching the null check.
      MaterialButton addvariation = ViewBindings.findChildViewById(rootView, id);
      if (addvariation == null) {
        break missingId;
      }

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

      id = R.id.catalog_visibility;
      TextView catalogVisibility = ViewBindings.findChildViewById(rootView, id);
      if (catalogVisibility == null) {
        break missingId;
      }

      id = R.id.catalog_visibility_cat;
      RelativeLayout catalogVisibilityCat = ViewBindings.findChildViewById(rootView, id);
      if (catalogVisibilityCat == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categorycard;
      MaterialCardView categorycard = ViewBindings.findChildViewById(rootView, id);
      if (categorycard == null) {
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

      // The int id already holds the current resource ID, so this TextView is kept in id_. It is
      // passed on as the id field of the binding.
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

      id = R.id.loadingreviews;
      LinearLayout loadingreviews = ViewBindings.findChildViewById(rootView, id);
      if (loadingreviews == null) {
        break missingId;
      }

      id = R.id.loadingvariations;
      LinearLayout loadingvariations = ViewBindings.findChildViewById(rootView, id);
      if (loadingvariations == null) {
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

      id = R.id.noreviews;
      TextView noreviews = ViewBindings.findChildViewById(rootView, id);
      if (noreviews == null) {
        break missingId;
      }

      id = R.id.notagsy;
      TextView notagsy = ViewBindings.findChildViewById(rootView, id);
      if (notagsy == null) {
        break missingId;
      }

      id = R.id.notinanycategory;
      TextView notinanycategory = ViewBindings.findChildViewById(rootView, id);
      if (notinanycategory == null) {
        break missingId;
      }

      id = R.id.novariations;
      TextView novariations = ViewBindings.findChildViewById(rootView, id);
      if (novariations == null) {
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

      id = R.id.reviews;
      RecyclerView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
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

      id = R.id.short_description;
      TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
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

      id = R.id.sold_individually;
      TextView soldIndividually = ViewBindings.findChildViewById(rootView, id);
      if (soldIndividually == null) {
        break missingId;
      }

      id = R.id.sold_individually_cat;
      RelativeLayout soldIndividuallyCat = ViewBindings.findChildViewById(rootView, id);
      if (soldIndividuallyCat == null) {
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

      id = R.id.tagcard;
      MaterialCardView tagcard = ViewBindings.findChildViewById(rootView, id);
      if (tagcard == null) {
        break missingId;
      }

      id = R.id.tags;
      RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.total_sales;
      TextView totalSales = ViewBindings.findChildViewById(rootView, id);
      if (totalSales == null) {
        break missingId;
      }

      id = R.id.total_sales_cat;
      RelativeLayout totalSalesCat = ViewBindings.findChildViewById(rootView, id);
      if (totalSalesCat == null) {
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

      id = R.id.varcard;
      MaterialCardView varcard = ViewBindings.findChildViewById(rootView, id);
      if (varcard == null) {
        break missingId;
      }

      id = R.id.varcat;
      RelativeLayout varcat = ViewBindings.findChildViewById(rootView, id);
      if (varcat == null) {
        break missingId;
      }

      id = R.id.variantslist;
      RecyclerView variantslist = ViewBindings.findChildViewById(rootView, id);
      if (variantslist == null) {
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

      // The root passed in must itself be a RelativeLayout, or this cast throws a
      // ClassCastException. The check happens only after every child lookup has succeeded.
      return new DialogDetailsProductsBinding((RelativeLayout) rootView, addvariation, attrcard,
          attrcat, attributeslist, backordersAllowed, backordersAllowedCat, cat1,
          catalogVisibility, catalogVisibilityCat, categories, categorycard, deleteproduct,
          description, dialogtoolbar, height, heightCat, id_, imageCat, length, lengthCat,
          loadingreviews, loadingvariations, manageStock, manageStockCat, noattributes, noreviews,
          notagsy, notinanycategory, novariations, productidCat, productimage, productname,
          productnameCat, regularPrice, regularPriceCat, reviews, salePrice, salePriceCat,
          shortDescription, sku, skuCat, skuHelp, soldIndividually, soldIndividuallyCat, status,
          statusCat, stockQuantity, stockQuantityCat, stockStatus, stockStatusCat, tagcard, tags,
          totalSales, totalSalesCat, type, typeCat, uploadingiamge, varcard, varcat, variantslist,
          virtual, virtualCat, weight, weightCat, width, widthCat);
    }
    // The numeric ID is turned into its resource name so the error message shows which view is
    // missing. For example, it shows the package-qualified name of the missing entry instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException. Callers that catch other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
