/*
 * Wraps the intro_slide2 layout: a LinearLayout root holding name and URL inputs with their
 * TextInputLayout wrappers, plus an AutoCompleteTextView and its wrapper. Its ids and field names
 * match those of the same inputs in DialogWebsInsertChangeBinding, though here the root is a
 * LinearLayout. bind resolves the six children in a fixed order and throws NullPointerException at
 * the first absent one, so a returned binding never holds a null field. Both inflate overloads end
 * in bind.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorsavio.R;

public final class IntroSlide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout nameL;

  @NonNull
  public final AutoCompleteTextView spinner;

  @NonNull
  public final TextInputLayout spinnerview;

  @NonNull
  public final TextInputLayout urlL;

  @NonNull
  public final TextInputEditText webnameinput;

  @NonNull
  public final TextInputEditText weburlinput;

  private IntroSlide2Binding(@NonNull LinearLayout rootView, @NonNull TextInputLayout nameL,
      @NonNull AutoCompleteTextView spinner, @NonNull TextInputLayout spinnerview,
      @NonNull TextInputLayout urlL, @NonNull TextInputEditText webnameinput,
      @NonNull TextInputEditText weburlinput) {
    this.rootView = rootView;
    this.nameL = nameL;
    this.spinner = spinner;
    this.spinnerview = spinnerview;
    this.urlL = urlL;
    this.webnameinput = webnameinput;
    this.weburlinput = weburlinput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSlide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSlide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_slide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSlide2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so after a break it still names the view not found. With
    // name_l and spinner present but spinnerview absent, the message reports spinnerview and the
    // later lookups are skipped.
    missingId: {
      id = R.id.name_l;
      TextInputLayout nameL = ViewBindings.findChildViewById(rootView, id);
      if (nameL == null) {
        break missingId;
      }

      id = R.id.spinner;
      AutoCompleteTextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerview;
      TextInputLayout spinnerview = ViewBindings.findChildViewById(rootView, id);
      if (spinnerview == null) {
        break missingId;
      }

      id = R.id.url_l;
      TextInputLayout urlL = ViewBindings.findChildViewById(rootView, id);
      if (urlL == null) {
        break missingId;
      }

      id = R.id.webnameinput;
      TextInputEditText webnameinput = ViewBindings.findChildViewById(rootView, id);
      if (webnameinput == null) {
        break missingId;
      }

      id = R.id.weburlinput;
      TextInputEditText weburlinput = ViewBindings.findChildViewById(rootView, id);
      if (weburlinput == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new IntroSlide2Binding((LinearLayout) rootView, nameL, spinner, spinnerview, urlL,
          webnameinput, weburlinput);
    }
    // getResourceName maps the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
