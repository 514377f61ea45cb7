/*
 * Wraps the intro_slide1 layout, which has a LinearLayout root and no child views with ids to
 * expose, so the binding holds only the root. Both inflate overloads end in bind, which rejects a
 * null root and casts it to LinearLayout.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavio.R;

public final class IntroSlide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IntroSlide1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSlide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSlide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the view is attached below only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.intro_slide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSlide1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IntroSlide1Binding((LinearLayout) rootView);
  }
}
