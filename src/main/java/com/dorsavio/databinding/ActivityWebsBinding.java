/*
 * Holds typed references to the views of the activity_webs layout, so callers reach them as fields
 * instead of looking them up by id. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called on a tree inflated elsewhere. It finds each required view under
 * the root in a fixed order, then calls the private constructor. If any id is absent it throws a
 * NullPointerException naming the first missing one, so every returned binding has all its fields
 * filled.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorsavio.R;

public final class ActivityWebsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given root, so that root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addwebfab;

  /**
   * The included row layout is exposed through its own binding object rather than as a bare View.
   */
  @NonNull
  public final RowAllwebsBinding allrowsinclude;

  @NonNull
  public final MaterialToolbar introtoolbar;

  @NonNull
  public final FloatingActionButton quickrefreshfab;

  @NonNull
  public final FloatingActionButton showlogfab;

  @NonNull
  public final ListView webslistview;

  @NonNull
  public final SwipeRefreshLayout webslistviewrefresh;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityWebsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addwebfab, @NonNull RowAllwebsBinding allrowsinclude,
      @NonNull MaterialToolbar introtoolbar, @NonNull FloatingActionButton quickrefreshfab,
      @NonNull FloatingActionButton showlogfab, @NonNull ListView webslistview,
      @NonNull SwipeRefreshLayout webslistviewrefresh) {
    this.rootView = rootView;
    this.addwebfab = addwebfab;
    this.allrowsinclude = allrowsinclude;
    this.introtoolbar = introtoolbar;
    this.quickrefreshfab = quickrefreshfab;
    this.showlogfab = showlogfab;
    this.webslistview = webslistview;
    this.webslistviewrefresh = webslistviewrefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without attaching it. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_webs, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addwebfab;
      FloatingActionButton addwebfab = ViewBindings.findChildViewById(rootView, id);
      if (addwebfab == null) {
        break missingId;
      }

      id = R.id.allrowsinclude;
      View allrowsinclude = ViewBindings.findChildViewById(rootView, id);
      if (allrowsinclude == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before the remaining lookups run.
      RowAllwebsBinding binding_allrowsinclude = RowAllwebsBinding.bind(allrowsinclude);

      id = R.id.introtoolbar;
      MaterialToolbar introtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (introtoolbar == null) {
        break missingId;
      }

      id = R.id.quickrefreshfab;
      FloatingActionButton quickrefreshfab = ViewBindings.findChildViewById(rootView, id);
      if (quickrefreshfab == null) {
        break missingId;
      }

      id = R.id.showlogfab;
      FloatingActionButton showlogfab = ViewBindings.findChildViewById(rootView, id);
      if (showlogfab == null) {
        break missingId;
      }

      id = R.id.webslistview;
      ListView webslistview = ViewBindings.findChildViewById(rootView, id);
      if (webslistview == null) {
        break missingId;
      }

      id = R.id.webslistviewrefresh;
      SwipeRefreshLayout webslistviewrefresh = ViewBindings.findChildViewById(rootView, id);
      if (webslistviewrefresh == null) {
        break missingId;
      }

      return new ActivityWebsBinding((RelativeLayout) rootView, addwebfab, binding_allrowsinclude,
          introtoolbar, quickrefreshfab, showlogfab, webslistview, webslistviewrefresh);
    }
    // id still holds the lookup that failed. For example, if addwebfab and allrowsinclude are
    // found but introtoolbar is not, id is R.id.introtoolbar. getResourceName then gives a
    // package:id/introtoolbar string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
