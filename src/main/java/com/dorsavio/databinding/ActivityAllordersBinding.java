/*
 * Binds the views of the activity_allorders layout to typed fields so callers avoid repeated id
 * lookups. inflate builds the layout, optionally adds it to a parent, and then hands the root to
 * bind. bind looks up every required child by id, in a fixed order, and builds an immutable holder
 * only when all of them are found. The first id that is not found makes bind throw a
 * NullPointerException that names that resource.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.nambimobile.widgets.efab.Overlay;
import com.dorsavio.R;

@SuppressWarnings("unused")
public final class ActivityAllordersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to RelativeLayout, so the layout's root
   * must be that type.
   */
  private final RelativeLayout rootView;

  public final AppBarLayout appbar;

  public final FabOption clearfilters;

  public final Chip clearshippingfilter;

  public final Chip clearstatusfilter;

  public final TextView emptyitemsview;

  public final ExpandableFab filter;

  public final ExpandableFabLayout filterfab;

  public final Overlay filteroverlay;

  public final TextView lastupdateview;

  public final ProgressBar loadingbarview;

  public final SwipeRefreshLayout mainrefresh;

  public final MaterialToolbar maintoolbar;

  public final Chip nrfilteredorders;

  public final TextView offlinemodeview;

  public final RelativeLayout orderfilterstatusbar;

  public final RelativeLayout ordresbottom;

  public final RecyclerView recyclerview;

  public final FloatingActionButton refreshrecyclerfab;

  public final FabOption shippingfilter;

  public final FabOption statusfilter;

  /**
   * Private, so bind is the only way to get an instance; bind calls it only after every lookup
   * returned non-null, so no public field is ever null.
   */
  private ActivityAllordersBinding(RelativeLayout rootView, AppBarLayout appbar,
      FabOption clearfilters, Chip clearshippingfilter, Chip clearstatusfilter,
      TextView emptyitemsview, ExpandableFab filter, ExpandableFabLayout filterfab,
      Overlay filteroverlay, TextView lastupdateview, ProgressBar loadingbarview,
      SwipeRefreshLayout mainrefresh, MaterialToolbar maintoolbar, Chip nrfilteredorders,
      TextView offlinemodeview, RelativeLayout orderfilterstatusbar, RelativeLayout ordresbottom,
      RecyclerView recyclerview, FloatingActionButton refreshrecyclerfab, FabOption shippingfilter,
      FabOption statusfilter) {
    this.rootView = rootView;
    this.appbar = appbar;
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
    this.maintoolbar = maintoolbar;
    this.nrfilteredorders = nrfilteredorders;
    this.offlinemodeview = offlinemodeview;
    this.orderfilterstatusbar = orderfilterstatusbar;
    this.ordresbottom = ordresbottom;
    this.recyclerview = recyclerview;
    this.refreshrecyclerfab = refreshrecyclerfab;
    this.shippingfilter = shippingfilter;
    this.statusfilter = statusfilter;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent to build layout params from, so the root's
   * layout_* attributes take effect only once the view is added to a container.
   */
  public static ActivityAllordersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAllordersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; inflating with true
    // would return the parent instead of the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_allorders, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view inflated from activity_allorders, or an equivalent tree that holds every id below
   * under a RelativeLayout root.
   */
  public static ActivityAllordersBinding bind(View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      // The labeled block replaces a throw after each lookup: each failed lookup breaks out, and
      // id still holds the id that was just tried, which the code after the block reports.
      missingId: {
          // Lookups run in field order, so when several views are missing, only the first one in
          // this order is named in the exception.
          id = R.id.appbar;
          // The result is assigned straight to the declared view type; if the found view is of
          // another type, a ClassCastException is thrown rather than the missing-view error.
          AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
          if (appbar == null) {
              break missingId;
          }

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

          id = R.id.maintoolbar;
          MaterialToolbar maintoolbar = ViewBindings.findChildViewById(rootView, id);
          if (maintoolbar == null) {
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

          id = R.id.statusfilter;
          FabOption statusfilter = ViewBindings.findChildViewById(rootView, id);
          if (statusfilter == null) {
              break missingId;
          }

          // Reached only when all twenty lookups succeeded; the root cast throws
          // ClassCastException if rootView is not a RelativeLayout.
          return new ActivityAllordersBinding((RelativeLayout) rootView, appbar, clearfilters,
              clearshippingfilter, clearstatusfilter, emptyitemsview, filter, filterfab,
              filteroverlay, lastupdateview, loadingbarview, mainrefresh, maintoolbar,
              nrfilteredorders, offlinemodeview, orderfilterstatusbar, ordresbottom, recyclerview,
              refreshrecyclerfab, shippingfilter, statusfilter);
      }
      // getResourceName turns the numeric id into its full name in package:type/entry form, for
      // example ending in id/appbar when the toolbar container is missing.
      String missingId = rootView.getResources().getResourceName(id);
      // The binding fails fast instead of returning an instance with null fields.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
