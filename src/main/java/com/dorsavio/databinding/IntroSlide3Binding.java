/*
 * Wraps the intro_slide3 layout: a LinearLayout root holding a TextView exposed as gethelp, plus
 * the customer key and secret inputs with their TextInputLayout wrappers. The key and secret ids
 * match those used by DialogWebsInsertChangeBinding for the same fields. Both inflate overloads
 * end in bind, which resolves the five children in order and throws NullPointerException naming
 * the first missing one. Every public field of a returned binding is therefore non-null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorsavio.R;

public final class IntroSlide3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gethelp;

  @NonNull
  public final TextInputLayout keyL;

  @NonNull
  public final TextInputLayout secretL;

  @NonNull
  public final TextInputEditText webcustomerkeyinput;

  @NonNull
  public final TextInputEditText webcustomersecretinput;

  /**
   * Private so that instances come only from bind, after all five lookups succeed.
   */
  private IntroSlide3Binding(@NonNull LinearLayout rootView, @NonNull TextView gethelp,
      @NonNull TextInputLayout keyL, @NonNull TextInputLayout secretL,
      @NonNull TextInputEditText webcustomerkeyinput,
      @NonNull TextInputEditText webcustomersecretinput) {
    this.rootView = rootView;
    this.gethelp = gethelp;
    this.keyL = keyL;
    this.secretL = secretL;
    this.webcustomerkeyinput = webcustomerkeyinput;
    this.webcustomersecretinput = webcustomersecretinput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSlide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSlide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets a given parent supply layout params without attaching the view. The view is added
    // below only when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.intro_slide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSlide3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id first, so a break leaves id naming the missing view. If gethelp
    // and key_l are found but secret_l is not, the message reports secret_l.
    missingId: {
      id = R.id.gethelp;
      TextView gethelp = ViewBindings.findChildViewById(rootView, id);
      if (gethelp == null) {
        break missingId;
      }

      id = R.id.key_l;
      TextInputLayout keyL = ViewBindings.findChildViewById(rootView, id);
      if (keyL == null) {
        break missingId;
      }

      id = R.id.secret_l;
      TextInputLayout secretL = ViewBindings.findChildViewById(rootView, id);
      if (secretL == null) {
        break missingId;
      }

      id = R.id.webcustomerkeyinput;
      TextInputEditText webcustomerkeyinput = ViewBindings.findChildViewById(rootView, id);
      if (webcustomerkeyinput == null) {
        break missingId;
      }

      id = R.id.webcustomersecretinput;
      TextInputEditText webcustomersecretinput = ViewBindings.findChildViewById(rootView, id);
      if (webcustomersecretinput == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new IntroSlide3Binding((LinearLayout) rootView, gethelp, keyL, secretL,
          webcustomerkeyinput, webcustomersecretinput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
