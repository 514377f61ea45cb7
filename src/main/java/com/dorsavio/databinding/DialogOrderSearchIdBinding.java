/*
 * Binds the dialog_order_search_id layout, a LinearLayout root with one Material edit field named
 * orderid. The inflate overloads inflate the layout and pass the root to bind, which finds the
 * field and stores it with the root.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dorsavio.R;

public final class DialogOrderSearchIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once the binding exists; any text in it is read and interpreted by the caller.
   */
  @NonNull
  public final TextInputEditText orderid;

  private DialogOrderSearchIdBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText orderid) {
    this.rootView = rootView;
    this.orderid = orderid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSearchIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSearchIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the inflater returns the layout root;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_search_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSearchIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so leaving this block early always means orderid was absent.
    missingId: {
      id = R.id.orderid;
      TextInputEditText orderid = ViewBindings.findChildViewById(rootView, id);
      if (orderid == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogOrderSearchIdBinding((LinearLayout) rootView, orderid);
    }
    // The missing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
