package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_subscriptions.xml}.
 * It provides direct access to all the views that have an ID in the layout.
 *
 * <p>Call the {@link #getRoot()} method to obtain the root view; the public fields
 * hold the individual views.</p>
 *
 */
public final class ActivitySubscriptionsBinding implements ViewBinding {
  /**
   * The root element of activity_subscriptions must remain a RelativeLayout to match the cast in
   * bind().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autorenewing;

  @NonNull
  public final Button buyoneyear;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ProgressBar loadingsub;

  @NonNull
  public final TextView nosubavailable;

  @NonNull
  public final TextView nosubscription;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final TextView status;

  @NonNull
  public final MaterialToolbar subscriptionstoolbar;

  @NonNull
  public final MaterialCardView yearsubcard;

  /**
   * Private constructor for the binding class.
   *
   * @param rootView   The root view of the layout.
   * @param autorenewing A view in the layout.
   * @param buyoneyear A view in the layout.
   * @param details    A view in the layout.
   * @param loadingsub A view in the layout.
   * @param nosubavailable A view in the layout.
   * @param nosubscription A view in the layout.
   * @param refresh    A view in the layout.
   * @param remaining  A view in the layout.
   * @param status     A view in the layout.
   * @param subscriptionstoolbar A view in the layout.
   * @param yearsubcard A view in the layout.
   */
  private ActivitySubscriptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autorenewing, @NonNull Button buyoneyear, @NonNull LinearLayout details,
      @NonNull ProgressBar loadingsub, @NonNull TextView nosubavailable,
      @NonNull TextView nosubscription, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView remaining, @NonNull TextView status,
      @NonNull MaterialToolbar subscriptionstoolbar, @NonNull MaterialCardView yearsubcard) {
    this.rootView = rootView;
    this.autorenewing = autorenewing;
    this.buyoneyear = buyoneyear;
    this.details = details;
    this.loadingsub = loadingsub;
    this.nosubavailable = nosubavailable;
    this.nosubscription = nosubscription;
    this.refresh = refresh;
    this.remaining = remaining;
    this.status = status;
    this.subscriptionstoolbar = subscriptionstoolbar;
    this.yearsubcard = yearsubcard;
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
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, letting bind() search from it.
    View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the Nullable parent is allowed only with attachToParent
      // false.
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
  public static ActivitySubscriptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id set to that view, and the code after the block turns it
    // into the error.
    missingId: {
      id = R.id.autorenewing;
      // Every view listed here is required; a layout variant without one of these ids cannot be
      // bound with this class.
      TextView autorenewing = ViewBindings.findChildViewById(rootView, id);
      if (autorenewing == null) {
        break missingId;
      }

      id = R.id.buyoneyear;
      Button buyoneyear = ViewBindings.findChildViewById(rootView, id);
      if (buyoneyear == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.loadingsub;
      ProgressBar loadingsub = ViewBindings.findChildViewById(rootView, id);
      if (loadingsub == null) {
        break missingId;
      }

      id = R.id.nosubavailable;
      TextView nosubavailable = ViewBindings.findChildViewById(rootView, id);
      if (nosubavailable == null) {
        break missingId;
      }

      id = R.id.nosubscription;
      TextView nosubscription = ViewBindings.findChildViewById(rootView, id);
      if (nosubscription == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.remaining;
      TextView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subscriptionstoolbar;
      MaterialToolbar subscriptionstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionstoolbar == null) {
        break missingId;
      }

      id = R.id.yearsubcard;
      MaterialCardView yearsubcard = ViewBindings.findChildViewById(rootView, id);
      if (yearsubcard == null) {
        break missingId;
      }

      // Reached only when all eleven views exist, so callers can use every field without null
      // checks.
      return new ActivitySubscriptionsBinding((RelativeLayout) rootView, autorenewing, buyoneyear,
          details, loadingsub, nosubavailable, nosubscription, refresh, remaining, status,
          subscriptionstoolbar, yearsubcard);
    }
    // The id left by the break is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
