/*
 * Holds typed references to the dialog_order_checker_setup_advanced layout: two Material edit
 * fields, interval and number, the text input layout intervalcat, and two Material switches, all
 * under a LinearLayout root. The inflate overloads create the tree and call bind, which finds all
 * five views or fails with an exception naming the first missing id. The binding only hands out
 * the views; reading or parsing what the fields hold is left to the caller.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorsavio.R;

public final class DialogOrderCheckerSetupAdvancedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * interval and intervalcat are stored as separate fields; the binding does not link the edit
   * field to the input layout.
   */
  @NonNull
  public final TextInputEditText interval;

  @NonNull
  public final TextInputLayout intervalcat;

  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final SwitchMaterial switchcheckerorders;

  @NonNull
  public final SwitchMaterial switchcheckerstates;

  /**
   * Parameter order matches the field order and the arguments passed by bind.
   */
  private DialogOrderCheckerSetupAdvancedBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText interval, @NonNull TextInputLayout intervalcat,
      @NonNull TextInputEditText number, @NonNull SwitchMaterial switchcheckerorders,
      @NonNull SwitchMaterial switchcheckerstates) {
    this.rootView = rootView;
    this.interval = interval;
    this.intervalcat = intervalcat;
    this.number = number;
    this.switchcheckerorders = switchcheckerorders;
    this.switchcheckerstates = switchcheckerstates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCheckerSetupAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCheckerSetupAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the layout root; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_checker_setup_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCheckerSetupAdvancedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in field order, and id is reassigned before each, so a missing
    // switchcheckerorders, the fourth, is the one reported and switchcheckerstates is never looked
    // up.
    missingId: {
      id = R.id.interval;
      TextInputEditText interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.intervalcat;
      TextInputLayout intervalcat = ViewBindings.findChildViewById(rootView, id);
      if (intervalcat == null) {
        break missingId;
      }

      id = R.id.number;
      TextInputEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.switchcheckerorders;
      SwitchMaterial switchcheckerorders = ViewBindings.findChildViewById(rootView, id);
      if (switchcheckerorders == null) {
        break missingId;
      }

      id = R.id.switchcheckerstates;
      SwitchMaterial switchcheckerstates = ViewBindings.findChildViewById(rootView, id);
      if (switchcheckerstates == null) {
        break missingId;
      }

      // A LinearLayout root is required; any other type fails the cast with ClassCastException.
      return new DialogOrderCheckerSetupAdvancedBinding((LinearLayout) rootView, interval,
          intervalcat, number, switchcheckerorders, switchcheckerstates);
    }
    // getResourceName gives the full textual name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
