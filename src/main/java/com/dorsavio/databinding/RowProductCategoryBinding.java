/*
 * Wraps the row_product_category layout, whose LinearLayout root carries a single category
 * TextView. bind looks up that one child and builds the binding, and both inflate overloads reach
 * bind after inflating the row. The ordermaincard field refers to the root itself rather than to a
 * separate child.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

public final class RowProductCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  /**
   * Holds the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout ordermaincard;

  private RowProductCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull LinearLayout ordermaincard) {
    this.rootView = rootView;
    this.category = category;
    this.ordermaincard = ordermaincard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The root is reused under this name because findChildViewById skips the view it is called
      // on, so an id placed on the root cannot be found that way.
      LinearLayout ordermaincard = (LinearLayout) rootView;

      return new RowProductCategoryBinding((LinearLayout) rootView, category, ordermaincard);
    }
    // This is reached only when category is missing, since that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
