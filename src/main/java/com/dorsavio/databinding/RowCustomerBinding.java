/*
 * Binds one row_customer card: a MaterialCardView root with two TextViews and an ImageView found
 * by id. Both inflate overloads inflate the layout detached and then call bind. bind checks email,
 * name and picture in that order and throws on the first one absent, naming its id. The
 * ordermaincard field is the root card itself, the same object getRoot returns.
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

public final class RowCustomerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialCardView ordermaincard;

  @NonNull
  public final ImageView picture;

  private RowCustomerBinding(@NonNull MaterialCardView rootView, @NonNull TextView email,
      @NonNull TextView name, @NonNull MaterialCardView ordermaincard,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.email = email;
    this.name = name;
    this.ordermaincard = ordermaincard;
    this.picture = picture;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching through addView means the row is added at most once, and
    // only when a non-null parent is given.
    View root = inflater.inflate(R.layout.row_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This is the root view, so it needs no lookup or null check; if the root is not a
      // MaterialCardView, the cast throws ClassCastException instead.
      MaterialCardView ordermaincard = (MaterialCardView) rootView;

      id = R.id.picture;
      // Picture is looked up after the root is assigned, so a missing picture still breaks out
      // with id set to R.id.picture.
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      return new RowCustomerBinding((MaterialCardView) rootView, email, name, ordermaincard,
          picture);
    }
    // If name and picture are both absent, id is left at R.id.name, and only name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
