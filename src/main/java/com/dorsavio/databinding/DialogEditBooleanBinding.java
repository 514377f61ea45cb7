/*
 * Holds typed references to the views of the dialog_edit_boolean layout: a text label and a
 * Material switch under a LinearLayout root. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated view to bind directly.
 * bind resolves each child once, and after that the object only hands out the stored references.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsavio.R;

/**
 * Instances are built only by bind, so both public fields point at views inside rootView and are
 * never null.
 */
public final class DialogEditBooleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView property;

  @NonNull
  public final SwitchMaterial switchproperty;

  private DialogEditBooleanBinding(@NonNull LinearLayout rootView, @NonNull TextView property,
      @NonNull SwitchMaterial switchproperty) {
    this.rootView = rootView;
    this.property = property;
    this.switchproperty = switchproperty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // makes it return the layout's own root rather than parent; attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_boolean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBooleanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being tried, so after a break it names the first view that was not
    // found, e.g. R.id.property if the label is absent.
    missingId: {
      id = R.id.property;
      TextView property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.switchproperty;
      SwitchMaterial switchproperty = ViewBindings.findChildViewById(rootView, id);
      if (switchproperty == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new DialogEditBooleanBinding((LinearLayout) rootView, property, switchproperty);
    }
    // getResourceName turns the numeric id into its textual name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
