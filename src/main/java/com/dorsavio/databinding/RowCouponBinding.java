/*
 * Binds one row_coupon card: a MaterialCardView root holding three TextViews and an ImageView,
 * each found by id. Both inflate overloads inflate the layout detached and then call bind. bind
 * checks the children in a fixed order and builds the binding only when all four are found;
 * otherwise it throws naming the first id that is missing. The ordermaincard field and getRoot
 * return the same card object.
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

public final class RowCouponBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView discountType;

  @NonNull
  public final MaterialCardView ordermaincard;

  @NonNull
  public final ImageView productimage;

  private RowCouponBinding(@NonNull MaterialCardView rootView, @NonNull TextView amount,
      @NonNull TextView code, @NonNull TextView discountType,
      @NonNull MaterialCardView ordermaincard, @NonNull ImageView productimage) {
    this.rootView = rootView;
    this.amount = amount;
    this.code = code;
    this.discountType = discountType;
    this.ordermaincard = ordermaincard;
    this.productimage = productimage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens at most once, through the addView
    // below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so at any break the variable names exactly the view
    // that failed.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.discount_type;
      TextView discountType = ViewBindings.findChildViewById(rootView, id);
      if (discountType == null) {
        break missingId;
      }

      // No lookup and no break here, because the card is the root itself; a root of another type
      // fails the cast rather than being reported as a missing id.
      MaterialCardView ordermaincard = (MaterialCardView) rootView;

      id = R.id.productimage;
      ImageView productimage = ViewBindings.findChildViewById(rootView, id);
      if (productimage == null) {
        break missingId;
      }

      // The root and ordermaincard arguments are one and the same view.
      return new RowCouponBinding((MaterialCardView) rootView, amount, code, discountType,
          ordermaincard, productimage);
    }
    // If amount is found but code is not, id holds R.id.code when the block is left, and the
    // message names code even if discount_type or productimage is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
