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

/**
 * A view binding class for the layout file {@code res/layout/activity_reviews.xml}.
 * It provides direct access to all the views that have an ID in the layout.
 *
 * <p>Call the {@link #getRoot()} method to obtain the root view; the public fields
 * hold the individual views.</p>
 *
 */
public final class ActivityReviewsBinding implements ViewBinding {
  /**
   * bind() casts the root to RelativeLayout; any other root element type in activity_reviews would
   * throw a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyitemsview;

  /**
   * Here filterfab is a plain FloatingActionButton, while the products layout's filterfab is an
   * ExpandableFabLayout; the same id name is bound to different types per layout.
   */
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
   * Private constructor for the binding class.
   *
   * @param rootView   The root view of the layout.
   * @param emptyitemsview A view in the layout.
   * @param filterfab  A view in the layout.
   * @param lastupdateview A view in the layout.
   * @param loadingbarview A view in the layout.
   * @param mainrefresh A view in the layout.
   * @param offlinemodeview A view in the layout.
   * @param ordresbottom A view in the layout.
   * @param recyclerview A view in the layout.
   */
  private ActivityReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyitemsview, @NonNull FloatingActionButton filterfab,
      @NonNull TextView lastupdateview, @NonNull ProgressBar loadingbarview,
      @NonNull SwipeRefreshLayout mainrefresh, @NonNull TextView offlinemodeview,
      @NonNull RelativeLayout ordresbottom, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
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

  /**
   * Inflates the layout associated with this binding class.
   * Call this method when you want to create a new instance of the layout file.
   *
   * @param inflater The LayoutInflater object to be used.
   * @return The newly created binding object.
   */
  @NonNull
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind() always receives the inflated layout's own root instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_reviews, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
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
  public static ActivityReviewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first view that is missing, so only that one id
    // is reported even if several are absent.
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

      // All eight lookups succeeded, which is what the NonNull fields rely on.
      return new ActivityReviewsBinding((RelativeLayout) rootView, emptyitemsview, filterfab,
          lastupdateview, loadingbarview, mainrefresh, offlinemodeview, ordresbottom,
          recyclerview);
    }
    // getResourceName gives the package, type and entry name of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
