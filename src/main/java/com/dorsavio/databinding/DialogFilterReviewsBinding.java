/*
 * Exposes the dialog_filter_reviews layout: four review status check boxes, for approved, hold,
 * spam and trash, inside a NestedScrollView root. The inflate overloads build the tree and call
 * bind, which resolves all four boxes and throws if any is missing, so a binding is never partly
 * filled.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

/**
 * Keeps the scroll view root returned by getRoot; the four check boxes are found among its
 * descendants.
 */
public final class DialogFilterReviewsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox statusApproved;

  @NonNull
  public final CheckBox statusHold;

  @NonNull
  public final CheckBox statusSpam;

  @NonNull
  public final CheckBox statusTrash;

  private DialogFilterReviewsBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox statusApproved, @NonNull CheckBox statusHold, @NonNull CheckBox statusSpam,
      @NonNull CheckBox statusTrash) {
    this.rootView = rootView;
    this.statusApproved = statusApproved;
    this.statusHold = statusHold;
    this.statusSpam = statusSpam;
    this.statusTrash = statusTrash;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // requires; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is approved, hold, spam, trash, and id holds the current one, so if status_spam is
    // absent the error names it and status_trash is never looked up.
    missingId: {
      id = R.id.status_approved;
      CheckBox statusApproved = ViewBindings.findChildViewById(rootView, id);
      if (statusApproved == null) {
        break missingId;
      }

      id = R.id.status_hold;
      CheckBox statusHold = ViewBindings.findChildViewById(rootView, id);
      if (statusHold == null) {
        break missingId;
      }

      id = R.id.status_spam;
      CheckBox statusSpam = ViewBindings.findChildViewById(rootView, id);
      if (statusSpam == null) {
        break missingId;
      }

      id = R.id.status_trash;
      CheckBox statusTrash = ViewBindings.findChildViewById(rootView, id);
      if (statusTrash == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException.
      return new DialogFilterReviewsBinding((NestedScrollView) rootView, statusApproved,
          statusHold, statusSpam, statusTrash);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
