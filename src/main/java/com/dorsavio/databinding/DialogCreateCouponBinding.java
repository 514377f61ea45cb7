/*
 * Gives typed access to the nine views of the dialog_create_coupon layout: the amount, code and
 * minimum amount inputs, the discount type field, two checkboxes, the toolbar and the create
 * button. inflate builds the tree from that layout and passes it to bind. bind looks up every
 * required id under the root and only then calls the private constructor. A missing view ends the
 * lookup with a NullPointerException naming its id, so no partly filled binding is returned.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorsavio.R;

public final class DialogCreateCouponBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputEditText code;

  /**
   * Field names follow the layout ids used in bind, with snake_case turned into camelCase. For
   * example, code_cat becomes codeCat and discount_type becomes discountType.
   */
  @NonNull
  public final TextInputLayout codeCat;

  @NonNull
  public final Button createcoupon;

  @NonNull
  public final MaterialToolbar dialogtoolbar;

  @NonNull
  public final AutoCompleteTextView discountType;

  @NonNull
  public final CheckBox excludeSaleItems;

  @NonNull
  public final CheckBox individualUse;

  @NonNull
  public final TextInputEditText minimumAmount;

  /**
   * Receives views that bind has already checked for null. It only stores them and does no lookup
   * of its own.
   */
  private DialogCreateCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText amount, @NonNull TextInputEditText code,
      @NonNull TextInputLayout codeCat, @NonNull Button createcoupon,
      @NonNull MaterialToolbar dialogtoolbar, @NonNull AutoCompleteTextView discountType,
      @NonNull CheckBox excludeSaleItems, @NonNull CheckBox individualUse,
      @NonNull TextInputEditText minimumAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.code = code;
    this.codeCat = codeCat;
    this.createcoupon = createcoupon;
    this.dialogtoolbar = dialogtoolbar;
    this.discountType = discountType;
    this.excludeSaleItems = excludeSaleItems;
    this.individualUse = individualUse;
    this.minimumAmount = minimumAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. Attachment is left to the explicit addView
    // below, so a false flag leaves parent untouched.
    View root = inflater.inflate(R.layout.dialog_create_coupon, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot reach this call safely, so callers that
      // attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so the first absent id is the one reported. If both code and
    // minimum_amount are missing, only code appears in the message, because the block exits at the
    // first null.
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_cat;
      TextInputLayout codeCat = ViewBindings.findChildViewById(rootView, id);
      if (codeCat == null) {
        break missingId;
      }

      id = R.id.createcoupon;
      Button createcoupon = ViewBindings.findChildViewById(rootView, id);
      if (createcoupon == null) {
        break missingId;
      }

      id = R.id.dialogtoolbar;
      MaterialToolbar dialogtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogtoolbar == null) {
        break missingId;
      }

      id = R.id.discount_type;
      AutoCompleteTextView discountType = ViewBindings.findChildViewById(rootView, id);
      if (discountType == null) {
        break missingId;
      }

      id = R.id.exclude_sale_items;
      CheckBox excludeSaleItems = ViewBindings.findChildViewById(rootView, id);
      if (excludeSaleItems == null) {
        break missingId;
      }

      id = R.id.individual_use;
      CheckBox individualUse = ViewBindings.findChildViewById(rootView, id);
      if (individualUse == null) {
        break missingId;
      }

      id = R.id.minimum_amount;
      TextInputEditText minimumAmount = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmount == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. A root that is not a RelativeLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new DialogCreateCouponBinding((RelativeLayout) rootView, amount, code, codeCat,
          createcoupon, dialogtoolbar, discountType, excludeSaleItems, individualUse,
          minimumAmount);
    }
    // getResourceName turns the saved int id into a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
