/*
 * Exposes the views of the row_product_review layout. Under a LinearLayout root sit text views for
 * date, email and review, an ImageView picture and a RatingBar. Inflation always ends in bind,
 * which checks five ids in order and builds the binding only when every one resolves;
 * ordermaincard is simply the root reused. All fields are final and set once, so a binding
 * describes one inflated row and stays tied to it.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

public final class RowProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout ordermaincard;

  @NonNull
  public final ImageView picture;

  /**
   * The view with id rating must be a RatingBar in the layout. findChildViewById returns a generic
   * type, so any other view type fails with ClassCastException at the assignment.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView review;

  private RowProductReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView email, @NonNull LinearLayout ordermaincard, @NonNull ImageView picture,
      @NonNull RatingBar rating, @NonNull TextView review) {
    this.rootView = rootView;
    this.date = date;
    this.email = email;
    this.ordermaincard = ordermaincard;
    this.picture = picture;
    this.rating = rating;
    this.review = review;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Taking the root between the email and picture lookups cannot fail, so it does not change
      // which id a failure reports.
      LinearLayout ordermaincard = (LinearLayout) rootView;

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // When picture and review are both absent, the message names picture, because it is checked
      // first.
      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      return new RowProductReviewBinding((LinearLayout) rootView, date, email, ordermaincard,
          picture, rating, review);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
