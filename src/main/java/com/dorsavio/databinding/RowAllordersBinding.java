/*
 * Binds one row_allorders card: a MaterialCardView root with five TextViews and two
 * MaterialButtons found by id. Both inflate overloads inflate the layout detached and then call
 * bind. bind searches the ids in a fixed order and stops at the first one absent, so the exception
 * names only that view even when later ones are missing too. The card is exposed twice, as the
 * private root returned by getRoot and as the public ordermaincard field, and both refer to the
 * same object.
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

public final class RowAllordersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateModified;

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

  @NonNull
  public final TextView webname;

  private RowAllordersBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dateModified, @NonNull TextView id,
      @NonNull MaterialCardView ordermaincard, @NonNull TextView price,
      @NonNull MaterialButton setcompleted, @NonNull MaterialButton setprocessing,
      @NonNull TextView state, @NonNull TextView webname) {
    this.rootView = rootView;
    this.dateModified = dateModified;
    this.id = id;
    this.ordermaincard = ordermaincard;
    this.price = price;
    this.setcompleted = setcompleted;
    this.setprocessing = setprocessing;
    this.state = state;
    this.webname = webname;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAllordersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAllordersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row its layout params without attaching it; only the
    // addView below attaches, and only when a non-null parent is given.
    View root = inflater.inflate(R.layout.row_allorders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAllordersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A successful run leaves the method through the return inside the block, so the code after
    // the block runs only after a break for a missing view.
    missingId: {
      id = R.id.date_modified;
      TextView dateModified = ViewBindings.findChildViewById(rootView, id);
      if (dateModified == null) {
        break missingId;
      }

      id = R.id.id;
      // The trailing underscore keeps this view apart from the int id local that tracks the
      // current lookup.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      // ordermaincard is the root itself rather than a child lookup, so it has no null check and
      // cannot be reported as missing; a wrong root type fails the cast instead.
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

      id = R.id.webname;
      TextView webname = ViewBindings.findChildViewById(rootView, id);
      if (webname == null) {
        break missingId;
      }

      // Casts the root again for the private rootView field; it is the same object as
      // ordermaincard.
      return new RowAllordersBinding((MaterialCardView) rootView, dateModified, id_,
          ordermaincard, price, setcompleted, setprocessing, state, webname);
    }
    // If price and state are both missing, id still holds R.id.price when the block is left, so
    // only price is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
