/*
 * Wraps the row_produt_tag layout, a LinearLayout root holding a TextView with id tag. bind casts
 * the root once for ordermaincard and then looks up tag, so it returns a binding only when that
 * child exists. The inflate overloads reach bind after inflating the row.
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

public final class RowProdutTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ordermaincard;

  @NonNull
  public final TextView tag;

  private RowProdutTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ordermaincard, @NonNull TextView tag) {
    this.rootView = rootView;
    this.ordermaincard = ordermaincard;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProdutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProdutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the row itself because attach is false here.
    View root = inflater.inflate(R.layout.row_produt_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProdutTagBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException before the tag id is ever checked.
    LinearLayout ordermaincard = (LinearLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new RowProdutTagBinding((LinearLayout) rootView, ordermaincard, tag);
    }
    // Only a missing tag view leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
