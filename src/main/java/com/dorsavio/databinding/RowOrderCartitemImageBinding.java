/*
 * Binds one row_order_cartitem_image row: a RelativeLayout root with four TextViews, a
 * LinearLayout and an ImageView, each found by id. Both inflate overloads inflate the layout
 * detached and then call bind. bind checks the six children in a fixed order and builds the
 * binding only once all are present, throwing on the first absent one with its resource name. The
 * root is reached only through getRoot.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

public final class RowOrderCartitemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idvar;

  /**
   * Despite its name this is a LinearLayout container; the picture itself is the separate
   * productimage ImageView.
   */
  @NonNull
  public final LinearLayout image;

  @NonNull
  public final TextView itemname;

  @NonNull
  public final TextView itemprice;

  @NonNull
  public final ImageView productimage;

  @NonNull
  public final TextView qty;

  private RowOrderCartitemImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView idvar,
      @NonNull LinearLayout image, @NonNull TextView itemname, @NonNull TextView itemprice,
      @NonNull ImageView productimage, @NonNull TextView qty) {
    this.rootView = rootView;
    this.idvar = idvar;
    this.image = image;
    this.itemname = itemname;
    this.itemprice = itemprice;
    this.productimage = productimage;
    this.qty = qty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderCartitemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderCartitemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView attaches the row exactly once,
    // and only when a non-null parent is supplied.
    View root = inflater.inflate(R.layout.row_order_cartitem_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderCartitemImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.idvar;
      TextView idvar = ViewBindings.findChildViewById(rootView, id);
      if (idvar == null) {
        break missingId;
      }

      id = R.id.image;
      // The result is assigned to a LinearLayout, so a view under R.id.image of another type
      // throws ClassCastException here instead of being reported as missing.
      LinearLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      id = R.id.productimage;
      ImageView productimage = ViewBindings.findChildViewById(rootView, id);
      if (productimage == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new RowOrderCartitemImageBinding((RelativeLayout) rootView, idvar, image, itemname,
          itemprice, productimage, qty);
    }
    // If qty is the only missing view, every earlier lookup passes, id ends at R.id.qty, and the
    // message names qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
