/*
 * Binds the row_order_note layout, whose root is a MaterialCardView, to three TextView fields for
 * author, note text and type. Each inflate overload produces the row root and passes it to bind.
 * bind resolves the three ids in order and builds the object only when all are found. A missing id
 * surfaces as a NullPointerException naming that resource, so a layout edit that renames or drops
 * one of these views fails at bind time rather than at a later field access.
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

import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

public final class RowOrderNoteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView ordernoteauthor;

  @NonNull
  public final TextView ordernotenote;

  @NonNull
  public final TextView ordernotetype;

  private RowOrderNoteBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView ordernoteauthor, @NonNull TextView ordernotenote,
      @NonNull TextView ordernotetype) {
    this.rootView = rootView;
    this.ordernoteauthor = ordernoteauthor;
    this.ordernotenote = ordernotenote;
    this.ordernotetype = ordernotetype;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate the root's layout params from. Use
    // the three-argument overload when the row's parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ordernoteauthor;
      TextView ordernoteauthor = ViewBindings.findChildViewById(rootView, id);
      if (ordernoteauthor == null) {
        break missingId;
      }

      id = R.id.ordernotenote;
      TextView ordernotenote = ViewBindings.findChildViewById(rootView, id);
      if (ordernotenote == null) {
        break missingId;
      }

      id = R.id.ordernotetype;
      TextView ordernotetype = ViewBindings.findChildViewById(rootView, id);
      if (ordernotetype == null) {
        break missingId;
      }

      return new RowOrderNoteBinding((MaterialCardView) rootView, ordernoteauthor, ordernotenote,
          ordernotetype);
    }
    // getResourceName gives the id's full name in package:type/entry form. For example, the name
    // ends in id/ordernotetype when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
