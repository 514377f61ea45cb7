/*
 * Gives typed access to the views of the row_order_fee layout, which is a RelativeLayout root
 * holding two TextViews. Both inflate overloads end in bind. bind finds each child by id in a
 * fixed order and throws when one is absent, so a returned instance always has every field set.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

public final class RowOrderFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feeName;

  @NonNull
  public final TextView feePrice;

  private RowOrderFeeBinding(@NonNull RelativeLayout rootView, @NonNull TextView feeName,
      @NonNull TextView feePrice) {
    this.rootView = rootView;
    this.feeName = feeName;
    this.feePrice = feePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true. Inflating with attach true would
    // return the parent instead of the row root, and bind would then search the wrong view. The
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.row_order_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderFeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fee_name;
      TextView feeName = ViewBindings.findChildViewById(rootView, id);
      if (feeName == null) {
        break missingId;
      }

      id = R.id.fee_price;
      TextView feePrice = ViewBindings.findChildViewById(rootView, id);
      if (feePrice == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException instead of returning a binding.
      return new RowOrderFeeBinding((RelativeLayout) rootView, feeName, feePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
