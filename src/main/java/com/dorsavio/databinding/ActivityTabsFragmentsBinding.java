package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.dorsavio.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_tabs_fragments.xml}.
 * It provides direct access to all the views that have an ID in the layout.
 *
 * <p>Call the {@link #getRoot()} method to obtain the root view; the public fields
 * hold the individual views.</p>
 *
 */
public final class ActivityTabsFragmentsBinding implements ViewBinding {
  /**
   * The root here is a CoordinatorLayout, unlike the RelativeLayout roots of the other activity
   * layouts; bind() casts to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialToolbar maintoolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private constructor for the binding class.
   *
   * @param rootView   The root view of the layout.
   * @param appbar     A view in the layout.
   * @param maintoolbar A view in the layout.
   * @param tabs       A view in the layout.
   * @param viewPager  A view in the layout.
   */
  private ActivityTabsFragmentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialToolbar maintoolbar, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.maintoolbar = maintoolbar;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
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
  public static ActivityTabsFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityTabsFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CoordinatorLayout root itself is returned and passed to bind().
    View root = inflater.inflate(R.layout.activity_tabs_fragments, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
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
  public static ActivityTabsFragmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first id not found is kept in id and reported after the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.maintoolbar;
      MaterialToolbar maintoolbar = ViewBindings.findChildViewById(rootView, id);
      if (maintoolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The id view_pager maps to the field viewPager; both follow the XML id name.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four views were found, so the fields can be NonNull.
      return new ActivityTabsFragmentsBinding((CoordinatorLayout) rootView, appbar, maintoolbar,
          tabs, viewPager);
    }
    // The message uses the id's resource name, which is easier to trace than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
