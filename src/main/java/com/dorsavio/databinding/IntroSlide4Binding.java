/*
 * Inflates the intro_slide4 layout, or wraps a view tree already inflated from it, and exposes its
 * LinearLayout root and two SwitchMaterial children as final fields. Both inflate overloads end in
 * bind. bind looks up each switch by id and calls the private constructor only once both are
 * found, so every instance holds non-null views. If a switch is absent, bind throws a
 * NullPointerException naming that id.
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
import com.dorsavio.R;

public final class IntroSlide4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchcheckerorders;

  @NonNull
  public final SwitchMaterial switchcheckerstates;

  private IntroSlide4Binding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchcheckerorders, @NonNull SwitchMaterial switchcheckerstates) {
    this.rootView = rootView;
    this.switchcheckerorders = switchcheckerorders;
    this.switchcheckerstates = switchcheckerstates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSlide4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to be resolved
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSlide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent only
    // supplies layout params and the addView below attaches the row exactly once; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.intro_slide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSlide4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // The cast holds only while the layout's top element is a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new IntroSlide4Binding((LinearLayout) rootView, switchcheckerorders,
          switchcheckerstates);
    }
    // Turns the numeric id left at the break into its resource name: a missing second switch
    // leaves id at R.id.switchcheckerstates, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
