/*
 * Binds the row_allwebs layout, a MaterialCardView root holding one required ImageView. Both
 * inflate overloads inflate the layout detached and then call bind. bind finds the image by id and
 * throws a NullPointerException naming that id if it is absent. The card itself is reached only
 * through getRoot.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

public final class RowAllwebsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView neworders;

  private RowAllwebsBinding(@NonNull MaterialCardView rootView, @NonNull ImageView neworders) {
    this.rootView = rootView;
    this.neworders = neworders;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAllwebsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAllwebsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // once, in the addView below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_allwebs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAllwebsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.neworders;
      // The lookup searches the views under the root, so the image can sit at any depth inside the
      // card.
      ImageView neworders = ViewBindings.findChildViewById(rootView, id);
      if (neworders == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MaterialCardView, otherwise
      // ClassCastException is thrown here.
      return new RowAllwebsBinding((MaterialCardView) rootView, neworders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
