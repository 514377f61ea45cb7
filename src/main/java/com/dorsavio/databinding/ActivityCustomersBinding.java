/*
 * Binds the activity_customers layout to typed, final view fields, covering nine children under a
 * RelativeLayout root. The inflate overloads create the tree and hand its root to bind, which is
 * also the entry point for a view that is already inflated. bind resolves each id in a fixed order
 * and builds the object through the private constructor only once all ids resolve. If any view is
 * absent it throws a NullPointerException carrying that id's resource name, so a binding never
 * holds a null field. Nothing is cached or shared between instances.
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

public final class ActivityCustomersBinding implements ViewBinding {
  /**
   * Root view of the layout, exposed through getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final FloatingActionButton sortfab;

  /**
   * Only bind calls this, so every reference it receives has already passed a null check.
   */
  private ActivityCustomersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyitemsview, @NonNull FloatingActionButton filterfab,
      @NonNull TextView lastupdateview, @NonNull ProgressBar loadingbarview,
      @NonNull SwipeRefreshLayout mainrefresh, @NonNull TextView offlinemodeview,
      @NonNull RelativeLayout ordresbottom, @NonNull RecyclerView recyclerview,
      @NonNull FloatingActionButton sortfab) {
    this.rootView = rootView;
    this.emptyitemsview = emptyitemsview;
    this.filterfab = filterfab;
    this.lastupdateview = lastupdateview;
    this.loadingbarview = loadingbarview;
    this.mainrefresh = mainrefresh;
    this.offlinemodeview = offlinemodeview;
    this.ordresbottom = ordresbottom;
    this.recyclerview = recyclerview;
    this.sortfab = sortfab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent still shapes its layout
    // params. Attaching, when asked for, happens in the explicit addView that follows, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomersBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that on failure it identifies the view that was not found.
    int id;
    // Every failed check breaks out of this block to the throw below. Because the checks are
    // sequential, with emptyitemsview and sortfab both absent only emptyitemsview is reported.
    missingId: {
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

      // Last check. Passing it means all nine views exist beneath the root.
      id = R.id.sortfab;
      FloatingActionButton sortfab = ViewBindings.findChildViewById(rootView, id);
      if (sortfab == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityCustomersBinding((RelativeLayout) rootView, emptyitemsview, filterfab,
          lastupdateview, loadingbarview, mainrefresh, offlinemodeview, ordresbottom, recyclerview,
          sortfab);
    }
    // Turns the numeric id into its full resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
