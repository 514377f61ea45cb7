/*
 * Holds the views of the row_produt_category_checkbox layout: a RelativeLayout root and its
 * CheckBox with id categorycheckbox. Both inflate overloads inflate the row without attaching it
 * through the inflater, optionally add it to the parent, and pass it to bind. bind finds the
 * checkbox and pairs it with the root, which is also exposed as ordermaincard.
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

public final class RowProdutCategoryCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox categorycheckbox;

  @NonNull
  public final RelativeLayout ordermaincard;

  private RowProdutCategoryCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox categorycheckbox, @NonNull RelativeLayout ordermaincard) {
    this.rootView = rootView;
    this.categorycheckbox = categorycheckbox;
    this.ordermaincard = ordermaincard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static RowProdutCategoryCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProdutCategoryCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_produt_category_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProdutCategoryCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.categorycheckbox;
      CheckBox categorycheckbox = ViewBindings.findChildViewById(rootView, id);
      if (categorycheckbox == null) {
        break missingId;
      }

      // ordermaincard names the root, so no lookup is needed. This cast and the one in the
      // constructor call both need a RelativeLayout root.
      RelativeLayout ordermaincard = (RelativeLayout) rootView;

      return new RowProdutCategoryCheckboxBinding((RelativeLayout) rootView, categorycheckbox,
          ordermaincard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
