/*
 * Binds one row_coupon_email row: a RelativeLayout root holding a TextView and a Button, each
 * found by id. Both inflate overloads inflate the layout detached and then call bind. bind
 * constructs the binding only when both children are present; otherwise it throws naming the first
 * missing id. The ordermaincard field is the root layout itself, the same object getRoot returns.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

public final class RowCouponEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponemail;

  @NonNull
  public final Button deleteemail;

  @NonNull
  public final RelativeLayout ordermaincard;

  private RowCouponEmailBinding(@NonNull RelativeLayout rootView, @NonNull TextView couponemail,
      @NonNull Button deleteemail, @NonNull RelativeLayout ordermaincard) {
    this.rootView = rootView;
    this.couponemail = couponemail;
    this.deleteemail = deleteemail;
    this.ordermaincard = ordermaincard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCouponEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCouponEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the addView below is the single place that
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.row_coupon_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCouponEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.couponemail;
      TextView couponemail = ViewBindings.findChildViewById(rootView, id);
      if (couponemail == null) {
        break missingId;
      }

      id = R.id.deleteemail;
      // The field is typed Button, so any view under this id must be a Button or a subclass of it.
      Button deleteemail = ViewBindings.findChildViewById(rootView, id);
      if (deleteemail == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it is never reported as missing; a root that is
      // not a RelativeLayout fails this cast.
      RelativeLayout ordermaincard = (RelativeLayout) rootView;

      return new RowCouponEmailBinding((RelativeLayout) rootView, couponemail, deleteemail,
          ordermaincard);
    }
    // For example, a row lacking the delete button leaves id at R.id.deleteemail, so the message
    // names deleteemail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
