/*
 * Maps the activity_orders layout to typed, final fields for nineteen child views under a
 * RelativeLayout root. These include the expandable FAB widgets (ExpandableFab,
 * ExpandableFabLayout, FabOption, Overlay) and several Chips alongside the standard views. Both
 * inflate overloads create the tree and pass the root to bind. bind looks up every child by id in
 * a fixed sequence and builds the instance through the private constructor only after all nineteen
 * succeed. The first missing id aborts binding with a NullPointerException naming it. Instances
 * hold nothing but these references, so there is no shared state and no required call order beyond
 * obtaining the binding through inflate or bind.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.nambimobile.widgets.efab.Overlay;
import com.dorsavio.R;

public final class ActivityOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the passed view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FabOption clearfilters;

  @NonNull
  public final Chip clearshippingfilter;

  @NonNull
  public final Chip clearstatusfilter;

  @NonNull
  public final TextView emptyitemsview;

  /**
   * Declared as ExpandableFab, while filterfab below is the ExpandableFabLayout. The two are
   * separate views with separate ids.
   */
  @NonNull
  public final ExpandableFab filter;

  @NonNull
  public final ExpandableFabLayout filterfab;

  @NonNull
  public final Overlay filteroverlay;

  @NonNull
  public final TextView lastupdateview;

  @NonNull
  public final ProgressBar loadingbarview;

  @NonNull
  public final SwipeRefreshLayout mainrefresh;

  @NonNull
  public final Chip nrfilteredorders;

  @NonNull
  public final TextView offlinemodeview;

  @NonNull
  public final RelativeLayout orderfilterstatusbar;

  @NonNull
  public final RelativeLayout ordresbottom;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * One of two fields typed as the plain FloatingActionButton, the other being sortfab.
   */
  @NonNull
  public final FloatingActionButton refreshrecyclerfab;

  @NonNull
  public final FabOption shippingfilter;

  @NonNull
  public final FloatingActionButton sortfab;

  @NonNull
  public final FabOption statusfilter;

  /**
   * Private: the only caller is bind, which passes nineteen views already checked for null, plus
   * the cast root.
   */
  private ActivityOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull FabOption clearfilters, @NonNull Chip clearshippingfilter,
      @NonNull Chip clearstatusfilter, @NonNull TextView emptyitemsview,
      @NonNull ExpandableFab filter, @NonNull ExpandableFabLayout filterfab,
      @NonNull Overlay filteroverlay, @NonNull TextView lastupdateview,
      @NonNull ProgressBar loadingbarview, @NonNull SwipeRefreshLayout mainrefresh,
      @NonNull Chip nrfilteredorders, @NonNull TextView offlinemodeview,
      @NonNull RelativeLayout orderfilterstatusbar, @NonNull RelativeLayout ordresbottom,
      @NonNull RecyclerView recyclerview, @NonNull FloatingActionButton refreshrecyclerfab,
      @NonNull FabOption shippingfilter, @NonNull FloatingActionButton sortfab,
      @NonNull FabOption statusfilter) {
    this.rootView = rootView;
    this.clearfilters = clearfilters;
    this.clearshippingfilter = clearshippingfilter;
    this.clearstatusfilter = clearstatusfilter;
    this.emptyitemsview = emptyitemsview;
    this.filter = filter;
    this.filterfab = filterfab;
    this.filteroverlay = filteroverlay;
    this.lastupdateview = lastupdateview;
    this.loadingbarview = loadingbarview;
    this.mainrefresh = mainrefresh;
    this.nrfilteredorders = nrfilteredorders;
    this.offlinemodeview = offlinemodeview;
    this.orderfilterstatusbar = orderfilterstatusbar;
    this.ordresbottom = ordresbottom;
    this.recyclerview = recyclerview;
    this.refreshrecyclerfab = refreshrecyclerfab;
    this.shippingfilter = shippingfilter;
    this.sortfab = sortfab;
    this.statusfilter = statusfilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false gives the root suitable layout params without attaching it. The explicit
    // addView attaches it only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a failure it still holds the id that was not found.
    int id;
    // Each null result breaks out of this block, skips the return, and reaches the throw. Because
    // the sequence is fixed, with shippingfilter and statusfilter both absent only shippingfilter
    // is named, since it is checked first.
    missingId: {
      id = R.id.clearfilters;
      FabOption clearfilters = ViewBindings.findChildViewById(rootView, id);
      if (clearfilters == null) {
        break missingId;
      }

      id = R.id.clearshippingfilter;
      Chip clearshippingfilter = ViewBindings.findChildViewById(rootView, id);
      if (clearshippingfilter == null) {
        break missingId;
      }

      id = R.id.clearstatusfilter;
      Chip clearstatusfilter = ViewBindings.findChildViewById(rootView, id);
      if (clearstatusfilter == null) {
        break missingId;
      }

      id = R.id.emptyitemsview;
      TextView emptyitemsview = ViewBindings.findChildViewById(rootView, id);
      if (emptyitemsview == null) {
        break missingId;
      }

      // The declared local type decides what findChildViewById returns. A view with this id but an
      // incompatible class would fail with ClassCastException, not NullPointerException.
      id = R.id.filter;
      ExpandableFab filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterfab;
      ExpandableFabLayout filterfab = ViewBindings.findChildViewById(rootView, id);
      if (filterfab == null) {
        break missingId;
      }

      id = R.id.filteroverlay;
      Overlay filteroverlay = ViewBindings.findChildViewById(rootView, id);
      if (filteroverlay == null) {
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

      id = R.id.nrfilteredorders;
      Chip nrfilteredorders = ViewBindings.findChildViewById(rootView, id);
      if (nrfilteredorders == null) {
        break missingId;
      }

      id = R.id.offlinemodeview;
      TextView offlinemodeview = ViewBindings.findChildViewById(rootView, id);
      if (offlinemodeview == null) {
        break missingId;
      }

      id = R.id.orderfilterstatusbar;
      RelativeLayout orderfilterstatusbar = ViewBindings.findChildViewById(rootView, id);
      if (orderfilterstatusbar == null) {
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

      // This and sortfab are the two lookups typed as FloatingActionButton.
      id = R.id.refreshrecyclerfab;
      FloatingActionButton refreshrecyclerfab = ViewBindings.findChildViewById(rootView, id);
      if (refreshrecyclerfab == null) {
        break missingId;
      }

      id = R.id.shippingfilter;
      FabOption shippingfilter = ViewBindings.findChildViewById(rootView, id);
      if (shippingfilter == null) {
        break missingId;
      }

      id = R.id.sortfab;
      FloatingActionButton sortfab = ViewBindings.findChildViewById(rootView, id);
      if (sortfab == null) {
        break missingId;
      }

      id = R.id.statusfilter;
      FabOption statusfilter = ViewBindings.findChildViewById(rootView, id);
      if (statusfilter == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. A root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ActivityOrdersBinding((RelativeLayout) rootView, clearfilters, clearshippingfilter,
          clearstatusfilter, emptyitemsview, filter, filterfab, filteroverlay, lastupdateview,
          loadingbarview, mainrefresh, nrfilteredorders, offlinemodeview, orderfilterstatusbar,
          ordresbottom, recyclerview, refreshrecyclerfab, shippingfilter, sortfab, statusfilter);
    }
    // Converts the failing id to its full package:type/entry name so the exception identifies the
    // view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
