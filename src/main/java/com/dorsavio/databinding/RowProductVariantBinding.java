/*
 * Binds the row_product_variant layout: a RelativeLayout root with a LinearLayout named image, an
 * item name TextView and a product ImageView. bind resolves image, itemname and productimage in
 * that order and builds the binding only when all three are present. Both inflate overloads feed
 * their newly inflated row into bind. Any failed lookup stops further searching and raises a
 * NullPointerException naming the missing id.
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

public final class RowProductVariantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a LinearLayout container; the ImageView in this row is productimage.
   */
  @NonNull
  public final LinearLayout image;

  @NonNull
  public final TextView itemname;

  @NonNull
  public final ImageView productimage;

  private RowProductVariantBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout image,
      @NonNull TextView itemname, @NonNull ImageView productimage) {
    this.rootView = rootView;
    this.image = image;
    this.itemname = itemname;
    this.productimage = productimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root. Passing true would return parent, which
    // bind would then search instead.
    View root = inflater.inflate(R.layout.row_product_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductVariantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      LinearLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemname;
      TextView itemname = ViewBindings.findChildViewById(rootView, id);
      if (itemname == null) {
        break missingId;
      }

      id = R.id.productimage;
      ImageView productimage = ViewBindings.findChildViewById(rootView, id);
      if (productimage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new RowProductVariantBinding((RelativeLayout) rootView, image, itemname, productimage
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
