package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dorsavio.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_reports.xml}.
 * It provides direct access to all the views that have an ID in the layout.
 *
 * <p>Call the {@link #getRoot()} method to obtain the root view; the public fields
 * hold the individual views.</p>
 *
 */
public final class ActivityReportsBinding implements ViewBinding {
  /**
   * bind() casts the root to RelativeLayout, so the root element of activity_reports must stay
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChartView;

  @NonNull
  public final Button days;

  @NonNull
  public final AutoCompleteTextView menu;

  @NonNull
  public final Button months;

  @NonNull
  public final MaterialToolbar reporttoolbar;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final Button weeks;

  /**
   * Private constructor for the binding class.
   *
   * @param rootView   The root view of the layout.
   * @param barChartView A view in the layout.
   * @param days       A view in the layout.
   * @param menu       A view in the layout.
   * @param months     A view in the layout.
   * @param reporttoolbar A view in the layout.
   * @param toggleButton A view in the layout.
   * @param weeks      A view in the layout.
   */
  private ActivityReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChartView, @NonNull Button days, @NonNull AutoCompleteTextView menu,
      @NonNull Button months, @NonNull MaterialToolbar reporttoolbar,
      @NonNull MaterialButtonToggleGroup toggleButton, @NonNull Button weeks) {
    this.rootView = rootView;
    this.barChartView = barChartView;
    this.days = days;
    this.menu = menu;
    this.months = months;
    this.reporttoolbar = reporttoolbar;
    this.toggleButton = toggleButton;
    this.weeks = weeks;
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
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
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
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first missing view breaks out of this block, leaving its id in id for the error message.
    missingId: {
      // The field name barChartView comes from the id barChart_view; renaming the id in the XML
      // changes both.
      id = R.id.barChart_view;
      BarChart barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.days;
      Button days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.menu;
      AutoCompleteTextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.months;
      Button months = ViewBindings.findChildViewById(rootView, id);
      if (months == null) {
        break missingId;
      }

      id = R.id.reporttoolbar;
      MaterialToolbar reporttoolbar = ViewBindings.findChildViewById(rootView, id);
      if (reporttoolbar == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.weeks;
      Button weeks = ViewBindings.findChildViewById(rootView, id);
      if (weeks == null) {
        break missingId;
      }

      // Reached only when all seven views were found, so every field is non-null.
      return new ActivityReportsBinding((RelativeLayout) rootView, barChartView, days, menu, months,
          reporttoolbar, toggleButton, weeks);
    }
    // The resource name, not the integer id, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
