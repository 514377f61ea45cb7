/*
 * Binds the row_product layout: a MaterialCardView holding a product image and three text views
 * for name, price and stock. The inflate overloads create the row and delegate to bind. bind finds
 * the children by id in the order itemname, itemprice, itemstock, productimage and returns a
 * binding only when all four exist. The ordermaincard field is not looked up; it is the root card
 * itself, so it and getRoot return the same object.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

public final class RowProductBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView itemname;

  @NonNull
  public final TextView itemprice;

  @NonNull
  public final TextView itemstock;

  /**
   * This is the same object as rootView; bind sets it from a cast of the root, not from an id
   * lookup.
   */
  @NonNull
  public final MaterialCardView ordermaincard;

  @NonNull
  public final ImageView productimage;

  private RowProductBinding(@NonNull MaterialCardView rootView, @NonNull TextView itemname,
      @NonNull TextView itemprice, @NonNull TextView itemstock,
      @NonNull MaterialCardView ordermaincard, @NonNull ImageView productimage) {
    this.rootView = rootView;
    this.itemname = itemname;
    this.itemprice = itemprice;
    this.itemstock = itemstock;
    this.ordermaincard = ordermaincard;
    this.productimage = productimage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemname;
      TextView itemname = ViewBindings.findChildViewById(rootView, id);
      if (itemname == null) {
        break missingId;
      }

      id = R.id.itemprice;
      TextView itemprice = ViewBindings.findChildViewById(rootView, id);
      if (itemprice == null) {
        break missingId;
      }

      id = R.id.itemstock;
      TextView itemstock = ViewBindings.findChildViewById(rootView, id);
      if (itemstock == null) {
        break missingId;
      }

      // The card is the layout root, so it is taken from rootView directly. findChildViewById
      // skips the view it is called on, so searching for it would not find it.
      MaterialCardView ordermaincard = (MaterialCardView) rootView;

      id = R.id.productimage;
      ImageView productimage = ViewBindings.findChildViewById(rootView, id);
      if (productimage == null) {
        break missingId;
      }

      return new RowProductBinding((MaterialCardView) rootView, itemname, itemprice, itemstock,
          ordermaincard, productimage);
    }
    // If productimage is the only missing view, id still holds R.id.productimage here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
