/*
 * Binds the row_produt_tag_checkbox layout, a RelativeLayout root with one CheckBox named
 * tagcheckbox. bind takes the root as ordermaincard first, then finds the checkbox and builds the
 * binding. When the checkbox is absent, bind throws a NullPointerException naming the id.
 * Inflation through either overload always ends in bind.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

public final class RowProdutTagCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ordermaincard;

  @NonNull
  public final CheckBox tagcheckbox;

  private RowProdutTagCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ordermaincard, @NonNull CheckBox tagcheckbox) {
    this.rootView = rootView;
    this.ordermaincard = ordermaincard;
    this.tagcheckbox = tagcheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProdutTagCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProdutTagCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_produt_tag_checkbox, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProdutTagCheckboxBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a RelativeLayout fails with ClassCastException before
    // the checkbox lookup runs.
    RelativeLayout ordermaincard = (RelativeLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tagcheckbox;
      // The lookup searches the root's descendants but skips the root itself, which is why
      // ordermaincard comes from the cast above.
      CheckBox tagcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tagcheckbox == null) {
        break missingId;
      }

      return new RowProdutTagCheckboxBinding((RelativeLayout) rootView, ordermaincard, tagcheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
