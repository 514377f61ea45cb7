/*
 * Wraps the dialog_whatsnew layout, a LinearLayout root with one ListView exposed as
 * whatsnewListview. Both inflate overloads end in bind, which finds the list among the root's
 * descendants. If the list is absent, bind throws NullPointerException with its resource name, so
 * a returned binding never holds a null list.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

public final class DialogWhatsnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView whatsnewListview;

  private DialogWhatsnewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView whatsnewListview) {
    this.rootView = rootView;
    this.whatsnewListview = whatsnewListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatsnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_whatsnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatsnewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, the error message below can name the
      // view that was not found.
      id = R.id.whatsnewListview;
      ListView whatsnewListview = ViewBindings.findChildViewById(rootView, id);
      if (whatsnewListview == null) {
        break missingId;
      }

      return new DialogWhatsnewBinding((LinearLayout) rootView, whatsnewListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
