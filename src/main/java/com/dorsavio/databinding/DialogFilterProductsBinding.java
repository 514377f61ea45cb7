/*
 * Binds the dialog_filter_products layout: a NestedScrollView root holding seven check boxes, one
 * for downloadable and six for product types. The inflate overloads inflate the layout and pass it
 * to bind, which finds every box by id and only then builds the object, so a returned binding
 * always has all seven references set. The boxes are independent check boxes, so any combination
 * can be checked at once.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

public final class DialogFilterProductsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox downloadable;

  @NonNull
  public final CheckBox typeExternal;

  @NonNull
  public final CheckBox typeGrouped;

  @NonNull
  public final CheckBox typeSimple;

  @NonNull
  public final CheckBox typeSubscription;

  @NonNull
  public final CheckBox typeVariable;

  @NonNull
  public final CheckBox typeVirtual;

  /**
   * Constructor parameters follow the field order and the argument order of the bind call; keep
   * them aligned when adding a view.
   */
  private DialogFilterProductsBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox downloadable, @NonNull CheckBox typeExternal, @NonNull CheckBox typeGrouped,
      @NonNull CheckBox typeSimple, @NonNull CheckBox typeSubscription,
      @NonNull CheckBox typeVariable, @NonNull CheckBox typeVirtual) {
    this.rootView = rootView;
    this.downloadable = downloadable;
    this.typeExternal = typeExternal;
    this.typeGrouped = typeGrouped;
    this.typeSimple = typeSimple;
    this.typeSubscription = typeSubscription;
    this.typeVariable = typeVariable;
    this.typeVirtual = typeVirtual;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, so it returns the layout's root rather than
    // the parent; attaching happens with addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from downloadable to type_virtual, and id keeps the one being tried; the first
    // missing view, e.g. type_grouped as the third lookup, ends the search and is named in the
    // error.
    missingId: {
      id = R.id.downloadable;
      CheckBox downloadable = ViewBindings.findChildViewById(rootView, id);
      if (downloadable == null) {
        break missingId;
      }

      id = R.id.type_external;
      CheckBox typeExternal = ViewBindings.findChildViewById(rootView, id);
      if (typeExternal == null) {
        break missingId;
      }

      id = R.id.type_grouped;
      CheckBox typeGrouped = ViewBindings.findChildViewById(rootView, id);
      if (typeGrouped == null) {
        break missingId;
      }

      id = R.id.type_simple;
      CheckBox typeSimple = ViewBindings.findChildViewById(rootView, id);
      if (typeSimple == null) {
        break missingId;
      }

      id = R.id.type_subscription;
      CheckBox typeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (typeSubscription == null) {
        break missingId;
      }

      id = R.id.type_variable;
      CheckBox typeVariable = ViewBindings.findChildViewById(rootView, id);
      if (typeVariable == null) {
        break missingId;
      }

      id = R.id.type_virtual;
      CheckBox typeVirtual = ViewBindings.findChildViewById(rootView, id);
      if (typeVirtual == null) {
        break missingId;
      }

      // This requires the root to be a NestedScrollView; a different root type throws
      // ClassCastException.
      return new DialogFilterProductsBinding((NestedScrollView) rootView, downloadable,
          typeExternal, typeGrouped, typeSimple, typeSubscription, typeVariable, typeVirtual);
    }
    // The failing id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
