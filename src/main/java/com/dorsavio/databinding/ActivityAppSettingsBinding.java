/*
 * Binds the activity_app_settings layout, whose LinearLayout root must hold one FrameLayout with
 * id settings. inflate builds the layout and passes its root to bind; bind throws a
 * NullPointerException naming the id when that child is missing.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

@SuppressWarnings("unused")
public final class ActivityAppSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout settings;

  private ActivityAppSettingsBinding(LinearLayout rootView, FrameLayout settings) {
    this.rootView = rootView;
    this.settings = settings;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAppSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned, then adds it to parent by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppSettingsBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      return new ActivityAppSettingsBinding((LinearLayout) rootView, settings);
    }
    // Only the settings id can reach this point, since it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
