/*
 * Exposes the activity_logs layout's toolbar and list as typed fields on a LinearLayout root.
 * inflate builds the tree and calls bind, which looks up both children and builds the binding only
 * when both exist; otherwise it throws with the missing id's name.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dorsavio.R;

public final class ActivityLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar logtoolbar;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityLogsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar logtoolbar, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.logtoolbar = logtoolbar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogsBinding bind(@NonNull View rootView) {
    int id;
    // logtoolbar is checked first, so if both views are missing the exception names logtoolbar.
    missingId: {
      id = R.id.logtoolbar;
      MaterialToolbar logtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (logtoolbar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Both children were found, so the root is cast and wrapped. A root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityLogsBinding((LinearLayout) rootView, logtoolbar, recyclerview);
    }
    // Name of the id that failed, as stored in the variable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
