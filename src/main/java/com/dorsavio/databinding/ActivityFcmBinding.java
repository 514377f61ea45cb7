/*
 * Wraps the activity_fcm layout, whose only bound view is its ConstraintLayout root. inflate
 * builds the tree and bind wraps the root without any child lookups.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorsavio.R;

public final class ActivityFcmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFcmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView below attaches only on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_fcm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFcmBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this is the only check bind makes. A root of another type
    // fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFcmBinding((ConstraintLayout) rootView);
  }
}
