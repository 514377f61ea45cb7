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
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.nambimobile.widgets.efab.Overlay;
import com.dorsavio.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_products.xml}.
 * It provides direct access to all the views that have an ID in the layout.
 *
 * <p>Call the {@link #getRoot()} method to obtain the root view; the public fields
 * hold the individual views.</p>
 *
 */
public final class ActivityProductsBinding implements ViewBinding {
  /**
   * The cast in bind() fixes this type, so the layout's root element has to stay a RelativeLayout
   * or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addfab;

  @NonNull
  public final FabOption categoryfilter;

  @NonNull
  public final FabOption clearfilters;

  @NonNull
  public final TextView emptyitemsview;

  @NonNull
  public final ExpandableFab filter;

  @NonNull
  public final ExpandableFabLayout filterfab;

  @NonNull
  public final Overlay filteroverlay;

  @NonNull
  public final FabOption generalfilterfab;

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
   * Private constructor for the binding class.
   *
   * @param rootView   The root view of the layout.
   * @param addfab     A view in the layout.
   * @param categoryfilter A view in the layout.
   * @param clearfilters A view in the layout.
   * @param emptyitemsview A view in the layout.
   * @param filter     A view in the layout.
   * @param filterfab  A view in the layout.
   * @param filteroverlay A view in the layout.
   * @param generalfilterfab A view in the layout.
   * @param lastupdateview A view in the layout.
   * @param loadingbarview A view in the layout.
   * @param mainrefresh A view in the layout.
   * @param offlinemodeview A view in the layout.
   * @param ordresbottom A view in the layout.
   * @param recyclerview A view in the layout.
   * @param sortfab    A view in the layout.
   */
  private ActivityProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addfab, @NonNull FabOption categoryfilter,
      @NonNull FabOption clearfilters, @NonNull TextView emptyitemsview,
      @NonNull ExpandableFab filter, @NonNull ExpandableFabLayout filterfab,
      @NonNull Overlay filteroverlay, @NonNull FabOption generalfilterfab,
      @NonNull TextView lastupdateview, @NonNull ProgressBar loadingbarview,
      @NonNull SwipeRefreshLayout mainrefresh, @NonNull TextView offlinemodeview,
      @NonNull RelativeLayout ordresbottom, @NonNull RecyclerView recyclerview,
      @NonNull FloatingActionButton sortfab) {
    this.rootView = rootView;
    this.addfab = addfab;
    this.categoryfilter = categoryfilter;
    this.clearfilters = clearfilters;
    this.emptyitemsview = emptyitemsview;
    this.filter = filter;
    this.filterfab = filterfab;
    this.filteroverlay = filteroverlay;
    this.generalfilterfab = generalfilterfab;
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

  /**
   * Inflates the layout associated with this binding class.
   * Call this method when you want to create a new instance of the layout file.
   *
   * @param inflater The LayoutInflater object to be used.
   * @return The newly created binding object.
   */
  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout associated with this binding class.
   * Call this method when you want to create a new instance of the layout file.
   *
   * @param inflater The LayoutInflater object to be used.
   * @param parent   The parent view.
   * @param attachToParent Whether to attach the inflated view to the parent view.
   * @return The newly created binding object.
   */
  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached (attachToRoot false) and added by hand below, so root is
    // always the layout's own root and never the parent; with parent given, its layout params are
    // still generated.
    View root = inflater.inflate(R.layout.activity_products, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of the layout file with the binding object.
   * Call this method when the layout has already been inflated.
   *
   * @param rootView The root view of the layout file.
   * @return The binding object.
   */
  @NonNull
  public static ActivityProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A labelled block takes the place of nested ifs: the first lookup that comes back null breaks
    // out, and id still holds that view's id for the message below.
    missingId: {
      id = R.id.addfab;
      // findChildViewById searches the descendants of rootView by id, and the result is cast to
      // the declared type, so changing a widget's type in the XML without changing it here fails
      // at run time.
      FloatingActionButton addfab = ViewBindings.findChildViewById(rootView, id);
      if (addfab == null) {
        break missingId;
      }

      id = R.id.categoryfilter;
      FabOption categoryfilter = ViewBindings.findChildViewById(rootView, id);
      if (categoryfilter == null) {
        break missingId;
      }

      id = R.id.clearfilters;
      FabOption clearfilters = ViewBindings.findChildViewById(rootView, id);
      if (clearfilters == null) {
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

      id = R.id.generalfilterfab;
      FabOption generalfilterfab = ViewBindings.findChildViewById(rootView, id);
      if (generalfilterfab == null) {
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

      id = R.id.sortfab;
      FloatingActionButton sortfab = ViewBindings.findChildViewById(rootView, id);
      if (sortfab == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found, which is what lets every field be marked
      // NonNull.
      return new ActivityProductsBinding((RelativeLayout) rootView, addfab, categoryfilter,
          clearfilters, emptyitemsview, filter, filterfab, filteroverlay, generalfilterfab,
          lastupdateview, loadingbarview, mainrefresh, offlinemodeview, ordresbottom,
          recyclerview, sortfab);
    }
    // The id is turned into its resource name, for example
    // "com.dorsavio:id/addfab", so the message names the missing view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though no null was dereferenced; callers see it when
    // the layout lacks an id this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
