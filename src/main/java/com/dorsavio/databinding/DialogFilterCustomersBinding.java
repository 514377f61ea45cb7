/*
 * Binds the dialog_filter_customers layout, which has a single required check box under a
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind, which finds
 * the box once and stores it with the root.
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

public final class DialogFilterCustomersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view kept; it is never null after construction.
   */
  @NonNull
  public final CheckBox discountType;

  private DialogFilterCustomersBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox discountType) {
    this.rootView = rootView;
    this.discountType = discountType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is the layout's own root, which bind
    // needs; addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterCustomersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so reaching the code after this block always means discount_type
    // was not found.
    missingId: {
      id = R.id.discount_type;
      CheckBox discountType = ViewBindings.findChildViewById(rootView, id);
      if (discountType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new DialogFilterCustomersBinding((LinearLayout) rootView, discountType);
    }
    // The exception message carries the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
