/*
 * Holds typed references to the views of the dialog_details_coupons layout, so callers can reach
 * them without doing their own id lookups. Callers get an instance from one of the inflate
 * methods, which build the view tree from that layout, or from bind, which works on a tree that
 * already exists. Both routes end in bind. bind looks up each required child by id in a fixed
 * order, stops at the first one that is absent, and throws with that id's resource name. Only when
 * every view is found does it call the private constructor, which stores each view in a final
 * field; getRoot then returns the outer RelativeLayout.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dorsavio.R;

/**
 * Instances do not change once built: every reference is final and set once in the constructor, so
 * a binding stays tied to the one view tree it was made from, and inflating again yields a new
 * binding with a new tree.
 */
public final class DialogDetailsCouponsBinding implements ViewBinding {
  /**
   * The top view of the tree, which bind casts to RelativeLayout. It is kept private and exposed
   * through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most public fields come in pairs: a TextView such as amount and a RelativeLayout whose name
   * adds Cat, such as amountCat, each looked up by its own id. The fields without a partner are
   * cat1, deletecoupon, dialogtoolbar, help through help3, and image.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final RelativeLayout amountCat;

  @NonNull
  public final TextView cat1;

  @NonNull
  public final TextView code;

  @NonNull
  public final RelativeLayout codeCat;

  @NonNull
  public final TextView dateExpires;

  @NonNull
  public final RelativeLayout dateExpiresCat;

  /**
   * The only field typed as a Button. Any view of another type under the deletecoupon id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button deletecoupon;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout descriptionCat;

  /**
   * Typed as the Material Components toolbar, so the view with id dialogtoolbar must be a
   * MaterialToolbar or a subclass; any other class there fails the cast in bind.
   */
  @NonNull
  public final MaterialToolbar dialogtoolbar;

  @NonNull
  public final TextView discountType;

  @NonNull
  public final RelativeLayout discountTypeCat;

  @NonNull
  public final TextView emailRestrictions;

  @NonNull
  public final RelativeLayout emailRestrictionsCat;

  @NonNull
  public final TextView excludeSaleItems;

  @NonNull
  public final RelativeLayout excludeSaleItemsCat;

  @NonNull
  public final TextView excludedProductCategories;

  @NonNull
  public final RelativeLayout excludedProductCategoriesCat;

  @NonNull
  public final TextView excludedProductIds;

  @NonNull
  public final RelativeLayout excludedProductIdsCat;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView help0;

  @NonNull
  public final TextView help1;

  @NonNull
  public final TextView help2;

  @NonNull
  public final TextView help3;

  /**
   * The one ImageView in this binding. Like every field it is non-null, because bind never builds
   * an instance while any required id is missing.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView individualUse;

  @NonNull
  public final RelativeLayout individualUseCat;

  @NonNull
  public final TextView limitUsageToXItems;

  @NonNull
  public final RelativeLayout limitUsageToXItemsCat;

  @NonNull
  public final TextView maximumAmount;

  @NonNull
  public final RelativeLayout maximumAmountCat;

  @NonNull
  public final TextView minimumAmount;

  @NonNull
  public final RelativeLayout minimumAmountCat;

  @NonNull
  public final TextView productCategories;

  @NonNull
  public final RelativeLayout productCategoriesCat;

  @NonNull
  public final TextView productIds;

  @NonNull
  public final RelativeLayout productIdsCat;

  @NonNull
  public final TextView usageCount;

  @NonNull
  public final RelativeLayout usageCountCat;

  @NonNull
  public final TextView usageLimit;

  @NonNull
  public final RelativeLayout usageLimitCat;

  @NonNull
  public final TextView usageLimitPerUser;

  @NonNull
  public final RelativeLayout usageLimitPerUserCat;

  /**
   * Private, so an instance can only come from bind, which has already checked that no argument is
   * null. The argument order must match the call at the end of bind exactly, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private DialogDetailsCouponsBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull RelativeLayout amountCat, @NonNull TextView cat1, @NonNull TextView code,
      @NonNull RelativeLayout codeCat, @NonNull TextView dateExpires,
      @NonNull RelativeLayout dateExpiresCat, @NonNull Button deletecoupon,
      @NonNull TextView description, @NonNull RelativeLayout descriptionCat,
      @NonNull MaterialToolbar dialogtoolbar, @NonNull TextView discountType,
      @NonNull RelativeLayout discountTypeCat, @NonNull TextView emailRestrictions,
      @NonNull RelativeLayout emailRestrictionsCat, @NonNull TextView excludeSaleItems,
      @NonNull RelativeLayout excludeSaleItemsCat, @NonNull TextView excludedProductCategories,
      @NonNull RelativeLayout excludedProductCategoriesCat, @NonNull TextView excludedProductIds,
      @NonNull RelativeLayout excludedProductIdsCat, @NonNull TextView help,
      @NonNull TextView help0, @NonNull TextView help1, @NonNull TextView help2,
      @NonNull TextView help3, @NonNull ImageView image, @NonNull TextView individualUse,
      @NonNull RelativeLayout individualUseCat, @NonNull TextView limitUsageToXItems,
      @NonNull RelativeLayout limitUsageToXItemsCat, @NonNull TextView maximumAmount,
      @NonNull RelativeLayout maximumAmountCat, @NonNull TextView minimumAmount,
      @NonNull RelativeLayout minimumAmountCat, @NonNull TextView productCategories,
      @NonNull RelativeLayout productCategoriesCat, @NonNull TextView productIds,
      @NonNull RelativeLayout productIdsCat, @NonNull TextView usageCount,
      @NonNull RelativeLayout usageCountCat, @NonNull TextView usageLimit,
      @NonNull RelativeLayout usageLimitCat, @NonNull TextView usageLimitPerUser,
      @NonNull RelativeLayout usageLimitPerUserCat) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountCat = amountCat;
    this.cat1 = cat1;
    this.code = code;
    this.codeCat = codeCat;
    this.dateExpires = dateExpires;
    this.dateExpiresCat = dateExpiresCat;
    this.deletecoupon = deletecoupon;
    this.description = description;
    this.descriptionCat = descriptionCat;
    this.dialogtoolbar = dialogtoolbar;
    this.discountType = discountType;
    this.discountTypeCat = discountTypeCat;
    this.emailRestrictions = emailRestrictions;
    this.emailRestrictionsCat = emailRestrictionsCat;
    this.excludeSaleItems = excludeSaleItems;
    this.excludeSaleItemsCat = excludeSaleItemsCat;
    this.excludedProductCategories = excludedProductCategories;
    this.excludedProductCategoriesCat = excludedProductCategoriesCat;
    this.excludedProductIds = excludedProductIds;
    this.excludedProductIdsCat = excludedProductIdsCat;
    this.help = help;
    this.help0 = help0;
    this.help1 = help1;
    this.help2 = help2;
    this.help3 = help3;
    this.image = image;
    this.individualUse = individualUse;
    this.individualUseCat = individualUseCat;
    this.limitUsageToXItems = limitUsageToXItems;
    this.limitUsageToXItemsCat = limitUsageToXItemsCat;
    this.maximumAmount = maximumAmount;
    this.maximumAmountCat = maximumAmountCat;
    this.minimumAmount = minimumAmount;
    this.minimumAmountCat = minimumAmountCat;
    this.productCategories = productCategories;
    this.productCategoriesCat = productCategoriesCat;
    this.productIds = productIds;
    this.productIdsCat = productIdsCat;
    this.usageCount = usageCount;
    this.usageCountCat = usageCountCat;
    this.usageLimit = usageLimit;
    this.usageLimitCat = usageLimitCat;
    this.usageLimitPerUser = usageLimitPerUser;
    this.usageLimitPerUserCat = usageLimitPerUserCat;
  }

  /**
   * Returns the RelativeLayout that bind received. The return type is narrower than View, so
   * callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The result is a detached tree, and
   * with no parent given, the inflater has nothing to build layout parameters for the root from.
   */
  @NonNull
  public static DialogDetailsCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. attachToParent set to true needs a non-null parent, because
   * the code calls parent.addView directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static DialogDetailsCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching. This lets the inflater give the root layout
    // parameters suited to parent while still returning the root unattached. Attaching is done by
    // hand below so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_details_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing or mistyped child surfaces here as an exception from bind, which may come after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose top view is a RelativeLayout holding the required ids. It is the only
   * place where views are looked up, and both inflate methods rely on it.
   */
  @NonNull
  public static DialogDetailsCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup a single exit: break jumps past the return to
    // the error code, with id still holding the id that was not found.
    missingId: {
      id = R.id.amount;
      // ViewBindings.findChildViewById looks for the id among the views below rootView. Its
      // generic result is cast to the declared variable type here, so a view with the right id but
      // the wrong class throws ClassCastException instead of breaking out.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        // After the first null, no later lookups run, so only one missing id is reported even when
        // several are absent.
        break missingId;
      }

      id = R.id.amount_cat;
      RelativeLayout amountCat = ViewBindings.findChildViewById(rootView, id);
      if (amountCat == null) {
        break missingId;
      }

      id = R.id.cat1;
      TextView cat1 = ViewBindings.findChildViewById(rootView, id);
      if (cat1 == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_cat;
      RelativeLayout codeCat = ViewBindings.findChildViewById(rootView, id);
      if (codeCat == null) {
        break missingId;
      }

      id = R.id.date_expires;
      TextView dateExpires = ViewBindings.findChildViewById(rootView, id);
      if (dateExpires == null) {
        break missingId;
      }

      id = R.id.date_expires_cat;
      RelativeLayout dateExpiresCat = ViewBindings.findChildViewById(rootView, id);
      if (dateExpiresCat == null) {
        break missingId;
      }

      id = R.id.deletecoupon;
      Button deletecoupon = ViewBindings.findChildViewById(rootView, id);
      if (deletecoupon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_cat;
      RelativeLayout descriptionCat = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCat == null) {
        break missingId;
      }

      id = R.id.dialogtoolbar;
      MaterialToolbar dialogtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogtoolbar == null) {
        break missingId;
      }

      id = R.id.discount_type;
      TextView discountType = ViewBindings.findChildViewById(rootView, id);
      if (discountType == null) {
        break missingId;
      }

      id = R.id.discount_type_cat;
      RelativeLayout discountTypeCat = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeCat == null) {
        break missingId;
      }

      id = R.id.email_restrictions;
      TextView emailRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (emailRestrictions == null) {
        break missingId;
      }

      id = R.id.email_restrictions_cat;
      RelativeLayout emailRestrictionsCat = ViewBindings.findChildViewById(rootView, id);
      if (emailRestrictionsCat == null) {
        break missingId;
      }

      id = R.id.exclude_sale_items;
      TextView excludeSaleItems = ViewBindings.findChildViewById(rootView, id);
      if (excludeSaleItems == null) {
        break missingId;
      }

      id = R.id.exclude_sale_items_cat;
      RelativeLayout excludeSaleItemsCat = ViewBindings.findChildViewById(rootView, id);
      if (excludeSaleItemsCat == null) {
        break missingId;
      }

      id = R.id.excluded_product_categories;
      TextView excludedProductCategories = ViewBindings.findChildViewById(rootView, id);
      if (excludedProductCategories == null) {
        break missingId;
      }

      id = R.id.excluded_product_categories_cat;
      RelativeLayout excludedProductCategoriesCat = ViewBindings.findChildViewById(rootView, id);
      if (excludedProductCategoriesCat == null) {
        break missingId;
      }

      id = R.id.excluded_product_ids;
      TextView excludedProductIds = ViewBindings.findChildViewById(rootView, id);
      if (excludedProductIds == null) {
        break missingId;
      }

      id = R.id.excluded_product_ids_cat;
      RelativeLayout excludedProductIdsCat = ViewBindings.findChildViewById(rootView, id);
      if (excludedProductIdsCat == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.help0;
      TextView help0 = ViewBindings.findChildViewById(rootView, id);
      if (help0 == null) {
        break missingId;
      }

      id = R.id.help1;
      TextView help1 = ViewBindings.findChildViewById(rootView, id);
      if (help1 == null) {
        break missingId;
      }

      id = R.id.help2;
      TextView help2 = ViewBindings.findChildViewById(rootView, id);
      if (help2 == null) {
        break missingId;
      }

      id = R.id.help3;
      TextView help3 = ViewBindings.findChildViewById(rootView, id);
      if (help3 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.individual_use;
      TextView individualUse = ViewBindings.findChildViewById(rootView, id);
      if (individualUse == null) {
        break missingId;
      }

      id = R.id.individual_use_cat;
      RelativeLayout individualUseCat = ViewBindings.findChildViewById(rootView, id);
      if (individualUseCat == null) {
        break missingId;
      }

      id = R.id.limit_usage_to_x_items;
      TextView limitUsageToXItems = ViewBindings.findChildViewById(rootView, id);
      if (limitUsageToXItems == null) {
        break missingId;
      }

      id = R.id.limit_usage_to_x_items_cat;
      RelativeLayout limitUsageToXItemsCat = ViewBindings.findChildViewById(rootView, id);
      if (limitUsageToXItemsCat == null) {
        break missingId;
      }

      id = R.id.maximum_amount;
      TextView maximumAmount = ViewBindings.findChildViewById(rootView, id);
      if (maximumAmount == null) {
        break missingId;
      }

      id = R.id.maximum_amount_cat;
      RelativeLayout maximumAmountCat = ViewBindings.findChildViewById(rootView, id);
      if (maximumAmountCat == null) {
        break missingId;
      }

      id = R.id.minimum_amount;
      TextView minimumAmount = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmount == null) {
        break missingId;
      }

      id = R.id.minimum_amount_cat;
      RelativeLayout minimumAmountCat = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmountCat == null) {
        break missingId;
      }

      id = R.id.product_categories;
      TextView productCategories = ViewBindings.findChildViewById(rootView, id);
      if (productCategories == null) {
        break missingId;
      }

      id = R.id.product_categories_cat;
      RelativeLayout productCategoriesCat = ViewBindings.findChildViewById(rootView, id);
      if (productCategoriesCat == null) {
        break missingId;
      }

      id = R.id.product_ids;
      TextView productIds = ViewBindings.findChildViewById(rootView, id);
      if (productIds == null) {
        break missingId;
      }

      id = R.id.product_ids_cat;
      RelativeLayout productIdsCat = ViewBindings.findChildViewById(rootView, id);
      if (productIdsCat == null) {
        break missingId;
      }

      id = R.id.usage_count;
      TextView usageCount = ViewBindings.findChildViewById(rootView, id);
      if (usageCount == null) {
        break missingId;
      }

      id = R.id.usage_count_cat;
      RelativeLayout usageCountCat = ViewBindings.findChildViewById(rootView, id);
      if (usageCountCat == null) {
        break missingId;
      }

      id = R.id.usage_limit;
      TextView usageLimit = ViewBindings.findChildViewById(rootView, id);
      if (usageLimit == null) {
        break missingId;
      }

      id = R.id.usage_limit_cat;
      RelativeLayout usageLimitCat = ViewBindings.findChildViewById(rootView, id);
      if (usageLimitCat == null) {
        break missingId;
      }

      id = R.id.usage_limit_per_user;
      TextView usageLimitPerUser = ViewBindings.findChildViewById(rootView, id);
      if (usageLimitPerUser == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required view was found.
      id = R.id.usage_limit_per_user_cat;
      RelativeLayout usageLimitPerUserCat = ViewBindings.findChildViewById(rootView, id);
      if (usageLimitPerUserCat == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is reached only after all lookups succeed. A root
      // of another type that holds every id therefore throws ClassCastException here, not the
      // missing-view error.
      return new DialogDetailsCouponsBinding((RelativeLayout) rootView, amount, amountCat, cat1,
          code, codeCat, dateExpires, dateExpiresCat, deletecoupon, description, descriptionCat,
          dialogtoolbar, discountType, discountTypeCat, emailRestrictions, emailRestrictionsCat,
          excludeSaleItems, excludeSaleItemsCat, excludedProductCategories,
          excludedProductCategoriesCat, excludedProductIds, excludedProductIdsCat, help, help0,
          help1, help2, help3, image, individualUse, individualUseCat, limitUsageToXItems,
          limitUsageToXItemsCat, maximumAmount, maximumAmountCat, minimumAmount, minimumAmountCat,
          productCategories, productCategoriesCat, productIds, productIdsCat, usageCount,
          usageCountCat, usageLimit, usageLimitCat, usageLimitPerUser, usageLimitPerUserCat);
    }
    // Turns the numeric id into its full resource name for the message. For example, if the layout
    // has amount, amount_cat and cat1 but no code, the fourth lookup returns null, id is left as
    // R.id.code, and the message ends with a name of the form package:id/code.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required view fails at once instead of leaving
    // a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
