/*
 * Binds one row_order card: a MaterialCardView root with four TextViews and two MaterialButtons,
 * each found by id. Both inflate overloads inflate the layout detached and then call bind. bind
 * checks the children in a fixed order and calls the private constructor only after all six are
 * found; otherwise it throws naming the first missing id. The ordermaincard field and getRoot
 * refer to the same card.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

public final class RowOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateModified;

  /**
   * This field is a TextView for the row's id view, not a resource id number.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final MaterialCardView ordermaincard;

  @NonNull
  public final TextView price;

  @NonNull
  public final MaterialButton setcompleted;

  @NonNull
  public final MaterialButton setprocessing;

  @NonNull
  public final TextView state;

  private RowOrderBinding(@NonNull MaterialCardView rootView, @NonNull TextView dateModified,
      @NonNull TextView id, @NonNull MaterialCardView ordermaincard, @NonNull TextView price,
      @NonNull MaterialButton setcompleted, @NonNull MaterialButton setprocessing,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.dateModified = dateModified;
    this.id = id;
    this.ordermaincard = ordermaincard;
    this.price = price;
    this.setcompleted = setcompleted;
    this.setprocessing = setprocessing;
    this.state = state;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the addView below is the only attach; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block is left normally only by the return inside it, so reaching the lines after it
    // always means a lookup came back null.
    missingId: {
      id = R.id.date_modified;
      TextView dateModified = ViewBindings.findChildViewById(rootView, id);
      if (dateModified == null) {
        break missingId;
      }

      id = R.id.id;
      // The underscore separates this view from the int id local that records which lookup is
      // running.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      // The root card serves as ordermaincard without a lookup, so it is never named in the
      // missing-view message; a wrong root type fails the cast.
      MaterialCardView ordermaincard = (MaterialCardView) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.setcompleted;
      MaterialButton setcompleted = ViewBindings.findChildViewById(rootView, id);
      if (setcompleted == null) {
        break missingId;
      }

      id = R.id.setprocessing;
      MaterialButton setprocessing = ViewBindings.findChildViewById(rootView, id);
      if (setprocessing == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Argument order must match the constructor: dateModified, id_, ordermaincard, price,
      // setcompleted, setprocessing, state.
      return new RowOrderBinding((MaterialCardView) rootView, dateModified, id_, ordermaincard,
          price, setcompleted, setprocessing, state);
    }
    // If both buttons are missing, id stops at R.id.setcompleted, because that lookup runs first,
    // and the message names only setcompleted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
