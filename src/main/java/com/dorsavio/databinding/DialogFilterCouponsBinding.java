/*
 * Wraps the dialog_filter_coupons layout, exposing three check boxes below a LinearLayout root so
 * callers can read or set each box directly. Inflation goes through the inflate overloads, which
 * build the tree and call bind; bind can also be used alone on a view inflated elsewhere. bind
 * checks all three boxes and yields either a complete binding or an exception naming the missing
 * id.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

/**
 * Instances come only from bind, so every field refers to a view inside rootView.
 */
public final class DialogFilterCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three boxes are plain CheckBox widgets, which do not exclude each other, so any
   * combination may be checked at once.
   */
  @NonNull
  public final CheckBox discountType1;

  @NonNull
  public final CheckBox discountType2;

  @NonNull
  public final CheckBox discountType3;

  private DialogFilterCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox discountType1, @NonNull CheckBox discountType2,
      @NonNull CheckBox discountType3) {
    this.rootView = rootView;
    this.discountType1 = discountType1;
    this.discountType2 = discountType2;
    this.discountType3 = discountType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // attaching afterwards with addView requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterCouponsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in order discount_type_1, _2, _3; id keeps the one that failed, so a layout missing
    // both discount_type_2 and discount_type_3 reports only discount_type_2.
    missingId: {
      id = R.id.discount_type_1;
      CheckBox discountType1 = ViewBindings.findChildViewById(rootView, id);
      if (discountType1 == null) {
        break missingId;
      }

      id = R.id.discount_type_2;
      CheckBox discountType2 = ViewBindings.findChildViewById(rootView, id);
      if (discountType2 == null) {
        break missingId;
      }

      id = R.id.discount_type_3;
      CheckBox discountType3 = ViewBindings.findChildViewById(rootView, id);
      if (discountType3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type raises ClassCastException.
      return new DialogFilterCouponsBinding((LinearLayout) rootView, discountType1, discountType2,
          discountType3);
    }
    // getResourceName gives the textual name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
