/*
 * Wraps the view tree of R.layout.dialog_details_customers in an object whose public final fields
 * point straight at its required child views, so callers look each one up only once. Control runs
 * from inflate to bind to the private constructor: inflate builds the tree and may add it to a
 * parent, bind finds every child by id in a fixed order, and the constructor stores the results.
 * bind either returns an instance with every field set or throws, naming the first id it could not
 * find, so no instance with a missing view can exist. The layout's root must be a RelativeLayout,
 * because bind casts it to one.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dorsavio.R;

/**
 * Implements the androidx ViewBinding contract, whose only method is getRoot. Everything else is
 * tied to one layout resource, so any change to that layout's ids or view classes must be mirrored
 * in the fields, the constructor and bind together.
 */
public final class DialogDetailsCustomersBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that was handed to bind,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most TextView fields have a RelativeLayout partner whose name adds Cat, and each partner is
   * found by its own id. Both members of a pair are required, so removing either one from the
   * layout makes bind fail.
   */
  @NonNull
  public final TextView billingAddress1;

  @NonNull
  public final RelativeLayout billingAddress1Cat;

  @NonNull
  public final TextView billingAddress2;

  @NonNull
  public final RelativeLayout billingAddress2Cat;

  @NonNull
  public final TextView billingCity;

  @NonNull
  public final RelativeLayout billingCityCat;

  @NonNull
  public final TextView billingCompany;

  @NonNull
  public final RelativeLayout billingCompanyCat;

  @NonNull
  public final TextView billingCountry;

  @NonNull
  public final RelativeLayout billingCountryCat;

  @NonNull
  public final TextView billingEmail;

  @NonNull
  public final RelativeLayout billingEmailCat;

  @NonNull
  public final TextView billingFirstName;

  @NonNull
  public final RelativeLayout billingFirstNameCat;

  @NonNull
  public final TextView billingLastName;

  @NonNull
  public final RelativeLayout billingLastNameCat;

  @NonNull
  public final TextView billingPhone;

  @NonNull
  public final RelativeLayout billingPhoneCat;

  @NonNull
  public final TextView billingPostcode;

  @NonNull
  public final RelativeLayout billingPostcodeCat;

  @NonNull
  public final TextView billingState;

  @NonNull
  public final RelativeLayout billingStateCat;

  @NonNull
  public final TextView cat1;

  /**
   * The only Button in the binding. The binding attaches no listeners, so any click handling has
   * to be set by the code that holds this instance.
   */
  @NonNull
  public final Button deletecustomer;

  /**
   * Typed as MaterialToolbar, so the view with id dialogtoolbar in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final MaterialToolbar dialogtoolbar;

  @NonNull
  public final TextView email;

  /**
   * A LinearLayout, unlike the RelativeLayout containers elsewhere. Changing its element type in
   * the layout requires changing both this field type and the matching lookup in bind.
   */
  @NonNull
  public final LinearLayout emailedit;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final RelativeLayout firstNameCat;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final RelativeLayout lastNameCat;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout productnameCat;

  @NonNull
  public final TextView shippingAddress1;

  @NonNull
  public final RelativeLayout shippingAddress1Cat;

  @NonNull
  public final TextView shippingAddress2;

  @NonNull
  public final RelativeLayout shippingAddress2Cat;

  @NonNull
  public final TextView shippingCity;

  @NonNull
  public final RelativeLayout shippingCityCat;

  @NonNull
  public final TextView shippingCompany;

  @NonNull
  public final RelativeLayout shippingCompanyCat;

  @NonNull
  public final TextView shippingCountry;

  @NonNull
  public final RelativeLayout shippingCountryCat;

  @NonNull
  public final TextView shippingFirstName;

  @NonNull
  public final RelativeLayout shippingFirstNameCat;

  @NonNull
  public final TextView shippingLastName;

  @NonNull
  public final RelativeLayout shippingLastNameCat;

  @NonNull
  public final TextView shippingPostcode;

  @NonNull
  public final RelativeLayout shippingPostcodeCat;

  @NonNull
  public final TextView shippingState;

  @NonNull
  public final RelativeLayout shippingStateCat;

  @NonNull
  public final TextView username;

  @NonNull
  public final RelativeLayout usernameCat;

  /**
   * Private, so bind is the only way to build an instance, and bind checks every view for null
   * first. Many neighbouring parameters share a type, so swapping two arguments at the call in
   * bind would still compile but would silently wire fields to the wrong views. The argument list
   * there must follow this order exactly.
   */
  private DialogDetailsCustomersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billingAddress1, @NonNull RelativeLayout billingAddress1Cat,
      @NonNull TextView billingAddress2, @NonNull RelativeLayout billingAddress2Cat,
      @NonNull TextView billingCity, @NonNull RelativeLayout billingCityCat,
      @NonNull TextView billingCompany, @NonNull RelativeLayout billingCompanyCat,
      @NonNull TextView billingCountry, @NonNull RelativeLayout billingCountryCat,
      @NonNull TextView billingEmail, @NonNull RelativeLayout billingEmailCat,
      @NonNull TextView billingFirstName, @NonNull RelativeLayout billingFirstNameCat,
      @NonNull TextView billingLastName, @NonNull RelativeLayout billingLastNameCat,
      @NonNull TextView billingPhone, @NonNull RelativeLayout billingPhoneCat,
      @NonNull TextView billingPostcode, @NonNull RelativeLayout billingPostcodeCat,
      @NonNull TextView billingState, @NonNull RelativeLayout billingStateCat, @NonNull TextView cat1,
      @NonNull Button deletecustomer, @NonNull MaterialToolbar dialogtoolbar,
      @NonNull TextView email, @NonNull LinearLayout emailedit, @NonNull TextView firstName,
      @NonNull RelativeLayout firstNameCat, @NonNull ImageView image, @NonNull TextView lastName,
      @NonNull RelativeLayout lastNameCat, @NonNull TextView name,
      @NonNull RelativeLayout productnameCat, @NonNull TextView shippingAddress1,
      @NonNull RelativeLayout shippingAddress1Cat, @NonNull TextView shippingAddress2,
      @NonNull RelativeLayout shippingAddress2Cat, @NonNull TextView shippingCity,
      @NonNull RelativeLayout shippingCityCat, @NonNull TextView shippingCompany,
      @NonNull RelativeLayout shippingCompanyCat, @NonNull TextView shippingCountry,
      @NonNull RelativeLayout shippingCountryCat, @NonNull TextView shippingFirstName,
      @NonNull RelativeLayout shippingFirstNameCat, @NonNull TextView shippingLastName,
      @NonNull RelativeLayout shippingLastNameCat, @NonNull TextView shippingPostcode,
      @NonNull RelativeLayout shippingPostcodeCat, @NonNull TextView shippingState,
      @NonNull RelativeLayout shippingStateCat, @NonNull TextView username,
      @NonNull RelativeLayout usernameCat) {
    // Plain assignments with no checks; the non-null guarantee rests on bind, not on this
    // constructor.
    this.rootView = rootView;
    this.billingAddress1 = billingAddress1;
    this.billingAddress1Cat = billingAddress1Cat;
    this.billingAddress2 = billingAddress2;
    this.billingAddress2Cat = billingAddress2Cat;
    this.billingCity = billingCity;
    this.billingCityCat = billingCityCat;
    this.billingCompany = billingCompany;
    this.billingCompanyCat = billingCompanyCat;
    this.billingCountry = billingCountry;
    this.billingCountryCat = billingCountryCat;
    this.billingEmail = billingEmail;
    this.billingEmailCat = billingEmailCat;
    this.billingFirstName = billingFirstName;
    this.billingFirstNameCat = billingFirstNameCat;
    this.billingLastName = billingLastName;
    this.billingLastNameCat = billingLastNameCat;
    this.billingPhone = billingPhone;
    this.billingPhoneCat = billingPhoneCat;
    this.billingPostcode = billingPostcode;
    this.billingPostcodeCat = billingPostcodeCat;
    this.billingState = billingState;
    this.billingStateCat = billingStateCat;
    this.cat1 = cat1;
    this.deletecustomer = deletecustomer;
    this.dialogtoolbar = dialogtoolbar;
    this.email = email;
    this.emailedit = emailedit;
    this.firstName = firstName;
    this.firstNameCat = firstNameCat;
    this.image = image;
    this.lastName = lastName;
    this.lastNameCat = lastNameCat;
    this.name = name;
    this.productnameCat = productnameCat;
    this.shippingAddress1 = shippingAddress1;
    this.shippingAddress1Cat = shippingAddress1Cat;
    this.shippingAddress2 = shippingAddress2;
    this.shippingAddress2Cat = shippingAddress2Cat;
    this.shippingCity = shippingCity;
    this.shippingCityCat = shippingCityCat;
    this.shippingCompany = shippingCompany;
    this.shippingCompanyCat = shippingCompanyCat;
    this.shippingCountry = shippingCountry;
    this.shippingCountryCat = shippingCountryCat;
    this.shippingFirstName = shippingFirstName;
    this.shippingFirstNameCat = shippingFirstNameCat;
    this.shippingLastName = shippingLastName;
    this.shippingLastNameCat = shippingLastNameCat;
    this.shippingPostcode = shippingPostcode;
    this.shippingPostcodeCat = shippingPostcodeCat;
    this.shippingState = shippingState;
    this.shippingStateCat = shippingStateCat;
    this.username = username;
    this.usernameCat = usernameCat;
  }

  /**
   * Returns the root of the inflated or bound tree, typed as RelativeLayout rather than View;
   * callers hand this to a container or dialog as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a view that is not yet placed anywhere.
   */
  @NonNull
  public static DialogDetailsCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to derive layout parameters for
    // the root, and nothing is attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate returns the parent when it attaches; this method always returns a
   * binding whose root is the layout's own top view.
   */
  @NonNull
  public static DialogDetailsCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that it
    // returns the layout's root rather than the parent. The parent is still passed so the root
    // gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.dialog_details_customers, parent, false);
    // When attachToParent is true, parent must not be null, because the next line calls addView on
    // it and would throw a NullPointerException.
    if (attachToParent) {
      // The root is added only after inflation completes, and goes in as the parent's last child.
      parent.addView(root);
    }
    // bind only reads the tree, so the same path serves freshly inflated trees and trees that
    // already exist.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all the required ids, not only one produced by inflate;
   * rootView must be non-null, since its resources are read on the error path.
   */
  @NonNull
  public static DialogDetailsCustomersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labelled block: each failed lookup breaks out to the error path after the block, while
    // reaching the return inside means all required views were found. Lookups run in a fixed order
    // and stop at the first failure. For example, if both billing_city and username are absent,
    // only billing_city is reported, and username is never searched.
    missingId: {
      id = R.id.billing_address_1;
      // findChildViewById is generic in its return type, so the cast to TextView happens at this
      // assignment. A view that exists with this id but has an unrelated class throws
      // ClassCastException here instead of reaching the missing-view error.
      TextView billingAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress1 == null) {
        break missingId;
      }

      // Finding a TextView does not guarantee that its Cat partner exists; each id is checked on
      // its own.
      id = R.id.billing_address_1_cat;
      RelativeLayout billingAddress1Cat = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress1Cat == null) {
        break missingId;
      }

      id = R.id.billing_address_2;
      TextView billingAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress2 == null) {
        break missingId;
      }

      id = R.id.billing_address_2_cat;
      RelativeLayout billingAddress2Cat = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress2Cat == null) {
        break missingId;
      }

      id = R.id.billing_city;
      TextView billingCity = ViewBindings.findChildViewById(rootView, id);
      if (billingCity == null) {
        break missingId;
      }

      id = R.id.billing_city_cat;
      RelativeLayout billingCityCat = ViewBindings.findChildViewById(rootView, id);
      if (billingCityCat == null) {
        break missingId;
      }

      id = R.id.billing_company;
      TextView billingCompany = ViewBindings.findChildViewById(rootView, id);
      if (billingCompany == null) {
        break missingId;
      }

      id = R.id.billing_company_cat;
      RelativeLayout billingCompanyCat = ViewBindings.findChildViewById(rootView, id);
      if (billingCompanyCat == null) {
        break missingId;
      }

      id = R.id.billing_country;
      TextView billingCountry = ViewBindings.findChildViewById(rootView, id);
      if (billingCountry == null) {
        break missingId;
      }

      id = R.id.billing_country_cat;
      RelativeLayout billingCountryCat = ViewBindings.findChildViewById(rootView, id);
      if (billingCountryCat == null) {
        break missingId;
      }

      id = R.id.billing_email;
      TextView billingEmail = ViewBindings.findChildViewById(rootView, id);
      if (billingEmail == null) {
        break missingId;
      }

      id = R.id.billing_email_cat;
      RelativeLayout billingEmailCat = ViewBindings.findChildViewById(rootView, id);
      if (billingEmailCat == null) {
        break missingId;
      }

      id = R.id.billing_first_name;
      TextView billingFirstName = ViewBindings.findChildViewById(rootView, id);
      if (billingFirstName == null) {
        break missingId;
      }

      id = R.id.billing_first_name_cat;
      RelativeLayout billingFirstNameCat = ViewBindings.findChildViewById(rootView, id);
      if (billingFirstNameCat == null) {
        break missingId;
      }

      id = R.id.billing_last_name;
      TextView billingLastName = ViewBindings.findChildViewById(rootView, id);
      if (billingLastName == null) {
        break missingId;
      }

      id = R.id.billing_last_name_cat;
      RelativeLayout billingLastNameCat = ViewBindings.findChildViewById(rootView, id);
      if (billingLastNameCat == null) {
        break missingId;
      }

      id = R.id.billing_phone;
      TextView billingPhone = ViewBindings.findChildViewById(rootView, id);
      if (billingPhone == null) {
        break missingId;
      }

      id = R.id.billing_phone_cat;
      RelativeLayout billingPhoneCat = ViewBindings.findChildViewById(rootView, id);
      if (billingPhoneCat == null) {
        break missingId;
      }

      id = R.id.billing_postcode;
      TextView billingPostcode = ViewBindings.findChildViewById(rootView, id);
      if (billingPostcode == null) {
        break missingId;
      }

      id = R.id.billing_postcode_cat;
      RelativeLayout billingPostcodeCat = ViewBindings.findChildViewById(rootView, id);
      if (billingPostcodeCat == null) {
        break missingId;
      }

      id = R.id.billing_state;
      TextView billingState = ViewBindings.findChildViewById(rootView, id);
      if (billingState == null) {
        break missingId;
      }

      id = R.id.billing_state_cat;
      RelativeLayout billingStateCat = ViewBindings.findChildViewById(rootView, id);
      if (billingStateCat == null) {
        break missingId;
      }

      // Has no Cat partner, yet it is required like every other view here.
      id = R.id.cat1;
      TextView cat1 = ViewBindings.findChildViewById(rootView, id);
      if (cat1 == null) {
        break missingId;
      }

      id = R.id.deletecustomer;
      // The same typed-assignment rule applies: the view with this id must be a Button or a
      // subclass, otherwise a ClassCastException is thrown rather than the missing-view error.
      Button deletecustomer = ViewBindings.findChildViewById(rootView, id);
      if (deletecustomer == null) {
        break missingId;
      }

      id = R.id.dialogtoolbar;
      MaterialToolbar dialogtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogtoolbar == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailedit;
      LinearLayout emailedit = ViewBindings.findChildViewById(rootView, id);
      if (emailedit == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_cat;
      RelativeLayout firstNameCat = ViewBindings.findChildViewById(rootView, id);
      if (firstNameCat == null) {
        break missingId;
      }

      id = R.id.image;
      // None of the lookups is optional; an absent image fails the whole bind just as a missing
      // text field would.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_cat;
      RelativeLayout lastNameCat = ViewBindings.findChildViewById(rootView, id);
      if (lastNameCat == null) {
        break missingId;
      }

      id = R.id.name;
      // Has no Cat partner, unlike firstName, lastName and username.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.productname_cat;
      // Required even though no view with a matching productname id is looked up.
      RelativeLayout productnameCat = ViewBindings.findChildViewById(rootView, id);
      if (productnameCat == null) {
        break missingId;
      }

      // The shipping lookups mirror the billing ones pair for pair, except that there is no
      // shipping email or shipping phone.
      id = R.id.shipping_address_1;
      TextView shippingAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1 == null) {
        break missingId;
      }

      id = R.id.shipping_address_1_cat;
      RelativeLayout shippingAddress1Cat = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1Cat == null) {
        break missingId;
      }

      id = R.id.shipping_address_2;
      TextView shippingAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress2 == null) {
        break missingId;
      }

      id = R.id.shipping_address_2_cat;
      RelativeLayout shippingAddress2Cat = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress2Cat == null) {
        break missingId;
      }

      id = R.id.shipping_city;
      TextView shippingCity = ViewBindings.findChildViewById(rootView, id);
      if (shippingCity == null) {
        break missingId;
      }

      id = R.id.shipping_city_cat;
      RelativeLayout shippingCityCat = ViewBindings.findChildViewById(rootView, id);
      if (shippingCityCat == null) {
        break missingId;
      }

      id = R.id.shipping_company;
      TextView shippingCompany = ViewBindings.findChildViewById(rootView, id);
      if (shippingCompany == null) {
        break missingId;
      }

      id = R.id.shipping_company_cat;
      RelativeLayout shippingCompanyCat = ViewBindings.findChildViewById(rootView, id);
      if (shippingCompanyCat == null) {
        break missingId;
      }

      id = R.id.shipping_country;
      TextView shippingCountry = ViewBindings.findChildViewById(rootView, id);
      if (shippingCountry == null) {
        break missingId;
      }

      id = R.id.shipping_country_cat;
      RelativeLayout shippingCountryCat = ViewBindings.findChildViewById(rootView, id);
      if (shippingCountryCat == null) {
        break missingId;
      }

      id = R.id.shipping_first_name;
      TextView shippingFirstName = ViewBindings.findChildViewById(rootView, id);
      if (shippingFirstName == null) {
        break missingId;
      }

      id = R.id.shipping_first_name_cat;
      RelativeLayout shippingFirstNameCat = ViewBindings.findChildViewById(rootView, id);
      if (shippingFirstNameCat == null) {
        break missingId;
      }

      id = R.id.shipping_last_name;
      TextView shippingLastName = ViewBindings.findChildViewById(rootView, id);
      if (shippingLastName == null) {
        break missingId;
      }

      id = R.id.shipping_last_name_cat;
      RelativeLayout shippingLastNameCat = ViewBindings.findChildViewById(rootView, id);
      if (shippingLastNameCat == null) {
        break missingId;
      }

      id = R.id.shipping_postcode;
      TextView shippingPostcode = ViewBindings.findChildViewById(rootView, id);
      if (shippingPostcode == null) {
        break missingId;
      }

      id = R.id.shipping_postcode_cat;
      RelativeLayout shippingPostcodeCat = ViewBindings.findChildViewById(rootView, id);
      if (shippingPostcodeCat == null) {
        break missingId;
      }

      id = R.id.shipping_state;
      TextView shippingState = ViewBindings.findChildViewById(rootView, id);
      if (shippingState == null) {
        break missingId;
      }

      id = R.id.shipping_state_cat;
      RelativeLayout shippingStateCat = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateCat == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_cat;
      // The last lookup. Once it succeeds, every local from billingAddress1 onward is non-null, so
      // the constructor call below receives only found views.
      RelativeLayout usernameCat = ViewBindings.findChildViewById(rootView, id);
      if (usernameCat == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another class throws
      // ClassCastException here rather than the missing-view error. The arguments must stay in the
      // constructor's parameter order.
      return new DialogDetailsCustomersBinding((RelativeLayout) rootView, billingAddress1,
          billingAddress1Cat, billingAddress2, billingAddress2Cat, billingCity, billingCityCat,
          billingCompany, billingCompanyCat, billingCountry, billingCountryCat, billingEmail,
          billingEmailCat, billingFirstName, billingFirstNameCat, billingLastName,
          billingLastNameCat, billingPhone, billingPhoneCat, billingPostcode, billingPostcodeCat,
          billingState, billingStateCat, cat1, deletecustomer, dialogtoolbar, email, emailedit,
          firstName, firstNameCat, image, lastName, lastNameCat, name, productnameCat,
          shippingAddress1, shippingAddress1Cat, shippingAddress2, shippingAddress2Cat, shippingCity,
          shippingCityCat, shippingCompany, shippingCompanyCat, shippingCountry, shippingCountryCat,
          shippingFirstName, shippingFirstNameCat, shippingLastName, shippingLastNameCat,
          shippingPostcode, shippingPostcodeCat, shippingState, shippingStateCat, username,
          usernameCat);
    }
    // Reached only through a break, while id still holds the id whose lookup failed.
    // getResourceName turns that number into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException with the resource name appended. For example,
    // if only username were absent, the message would end with the username id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
