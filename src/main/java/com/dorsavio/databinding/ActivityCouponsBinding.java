/*
 * Gives typed, final references to the views of the activity_coupons layout, so callers need no
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up nine child views by id and calls the private constructor only when every one of them is
 * found. A missing view ends in a NullPointerException that names its id, so no binding is ever
 * built with a null field. An instance holds only these references and never changes the views.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorsavio.R;

public final class ActivityCouponsBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot. It is the same view that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addfab;

  @NonNull
  public final TextView emptyitemsview;

  @NonNull
  public final FloatingActionButton filterfab;

  @NonNull
  public final TextView lastupdateview;

  @NonNull
  public final ProgressBar loadingbarview;

  @NonNull
  public final SwipeRefreshLayout mainrefresh;

  @NonNull
  public final TextView offlinemodeview;

  @NonNull
  public final RelativeLayout ordresbottom;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addfab, @NonNull TextView emptyitemsview,
      @NonNull FloatingActionButton filterfab, @NonNull TextView lastupdateview,
      @NonNull ProgressBar loadingbarview, @NonNull SwipeRefreshLayout mainrefresh,
      @NonNull TextView offlinemodeview, @NonNull RelativeLayout ordresbottom,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.addfab = addfab;
    this.emptyitemsview = emptyitemsview;
    this.filterfab = filterfab;
    this.lastupdateview = lastupdateview;
    this.loadingbarview = loadingbarview;
    this.mainrefresh = mainrefresh;
    this.offlinemodeview = offlinemodeview;
    this.ordresbottom = ordresbottom;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // attaching the root. The addView call below does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a failed lookup it still names that view,
    // which the error message uses.
    int id;
    // A break leaves this labeled block and skips the return, so control falls through to the
    // throw. Lookups run in a fixed order, so only the first missing view is reported: with addfab
    // found but emptyitemsview absent, id is left at emptyitemsview.
    missingId: {
      id = R.id.addfab;
      FloatingActionButton addfab = ViewBindings.findChildViewById(rootView, id);
      if (addfab == null) {
        break missingId;
      }

      id = R.id.emptyitemsview;
      TextView emptyitemsview = ViewBindings.findChildViewById(rootView, id);
      if (emptyitemsview == null) {
        break missingId;
      }

      id = R.id.filterfab;
      FloatingActionButton filterfab = ViewBindings.findChildViewById(rootView, id);
      if (filterfab == null) {
        break missingId;
      }

      id = R.id.lastupdateview;
      TextView lastupdateview = ViewBindings.findChildViewById(rootView, id);
      if (lastupdateview == null) {
        break missingId;
      }

      id = R.id.loadingbarview;
      ProgressBar loadingbarview = ViewBindings.findChildViewById(rootView, id);
      if (loadingbarview == null) {
        break missingId;
      }

      id = R.id.mainrefresh;
      SwipeRefreshLayout mainrefresh = ViewBindings.findChildViewById(rootView, id);
      if (mainrefresh == null) {
        break missingId;
      }

      id = R.id.offlinemodeview;
      TextView offlinemodeview = ViewBindings.findChildViewById(rootView, id);
      if (offlinemodeview == null) {
        break missingId;
      }

      id = R.id.ordresbottom;
      RelativeLayout ordresbottom = ViewBindings.findChildViewById(rootView, id);
      if (ordresbottom == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the root is any other layout type.
      return new ActivityCouponsBinding((RelativeLayout) rootView, addfab, emptyitemsview,
          filterfab, lastupdateview, loadingbarview, mainrefresh, offlinemodeview, ordresbottom,
          recyclerview);
    }
    // getResourceName returns the fully qualified package:type/entry name of the failed id, which
    // makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
