/*
 * Looks up each view it needs in one inflated layout by resource id and keeps them as typed final
 * fields, so callers reach a view through a field instead of calling findViewById. Either inflate
 * overload builds the view tree and hands its root to bind; bind can also be called directly on a
 * tree inflated elsewhere. bind checks the ids one at a time in a fixed order and stops at the
 * first one that is absent, throwing an exception that carries that id's resource name. Only when
 * every id is found does it call the private constructor, which stores each reference once. An
 * instance holds no other state, and getRoot returns the root it was built from.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

/**
 * Implements ViewBinding, whose one required method is getRoot. The constructor is private and
 * only bind calls it, so every instance reflects a tree in which each looked-up id was found with
 * a compatible view class.
 */
public final class DialogDetailsOrdersBackupBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the root to that class. It is exposed
   * only through getRoot. It is the view passed to bind, not a parent that the layout may have
   * been added to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each billing text field from here through billingState has a RelativeLayout partner whose name
   * ends in Cat. The two are looked up by separate ids, so if either is removed from the layout,
   * bind fails even when the other is still present.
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
  public final TextView billingFirstName;

  @NonNull
  public final RelativeLayout billingFirstNameCat;

  @NonNull
  public final TextView billingLastName;

  @NonNull
  public final RelativeLayout billingLastNameCat;

  @NonNull
  public final TextView billingPostcode;

  @NonNull
  public final RelativeLayout billingPostcodeCat;

  @NonNull
  public final TextView billingState;

  @NonNull
  public final RelativeLayout billingStateCat;

  /**
   * billingemail and billingphone have no Cat partner, unlike the nine billing pairs above. Their
   * ids have no underscores and match R.id.billingemail and R.id.billingphone in bind.
   */
  @NonNull
  public final TextView billingemail;

  @NonNull
  public final TextView billingphone;

  @NonNull
  public final TextView couponename;

  @NonNull
  public final TextView couponeprice;

  @NonNull
  public final RelativeLayout couponview;

  @NonNull
  public final TextView customer;

  /**
   * The header suffix does not fix the class. customerheader, emailheader and phoneheader are
   * MaterialCardViews, while feeheader, paidonheader, paymentviaheader, shippingheader,
   * statusheader, subtotalheader, totalcostheader and vatheader are RelativeLayouts.
   * itemstopheader and itemsbotttomheader are LinearLayouts. Check the declared type before
   * treating one header like another.
   */
  @NonNull
  public final MaterialCardView customerheader;

  @NonNull
  public final TextView customernote;

  @NonNull
  public final TextView datecreated;

  @NonNull
  public final TextView datepaid;

  /**
   * Declared as the plain Button class, while the other buttons here are MaterialButton. The cast
   * in bind accepts any Button subclass for this id, so a MaterialButton placed under it would
   * still bind.
   */
  @NonNull
  public final Button deleteorder;

  @NonNull
  public final MaterialToolbar dialogtoolbar;

  /**
   * The six download buttons starting here are only stored by this class. No listener or enabled
   * state is set in it, so any click handling has to be attached by the code that holds the
   * binding.
   */
  @NonNull
  public final MaterialButton downloadfakturoid;

  @NonNull
  public final MaterialButton downloadfakturoidproform;

  @NonNull
  public final MaterialButton downloadidoklad;

  @NonNull
  public final MaterialButton downloadidokladproform;

  @NonNull
  public final MaterialButton downloadvyfakturuj;

  @NonNull
  public final MaterialButton downloadzasilkovnalabel;

  /**
   * emailedit and phoneedit are LinearLayouts that sit beside the MaterialCardView fields
   * emailheader and phoneheader. bind requires all four to be present.
   */
  @NonNull
  public final LinearLayout emailedit;

  @NonNull
  public final MaterialCardView emailheader;

  @NonNull
  public final TextView emptyordernotes;

  @NonNull
  public final TextView emptytoret;

  /**
   * Here the Cat suffix is on a MaterialCardView, not on a RelativeLayout as in the address pairs.
   * It comes with a matching TextView whose name ends in Header. The same card-plus-header pattern
   * appears four more times further down, each pair found by two separate lookups.
   */
  @NonNull
  public final MaterialCardView fakturoidCat;

  @NonNull
  public final TextView fakturoidHeader;

  @NonNull
  public final RelativeLayout feeheader;

  /**
   * Although its name suggests a card, generalcardone is held as a RelativeLayout, and bind casts
   * to that class.
   */
  @NonNull
  public final RelativeLayout generalcardone;

  @NonNull
  public final MaterialCardView glsCat;

  @NonNull
  public final TextView glsHeader;

  /**
   * help, help4, help5 and help6 are independent TextViews with their own ids. Like every other
   * field, each one is required, and a layout without any one of them makes bind throw.
   */
  @NonNull
  public final TextView help;

  @NonNull
  public final TextView help4;

  @NonNull
  public final TextView help5;

  @NonNull
  public final TextView help6;

  @NonNull
  public final MaterialCardView idokladCat;

  @NonNull
  public final TextView idokladHeader;

  /**
   * Despite the Cat suffix, this one is a TextView, as are orderNotesCat and toretCat. The suffix
   * says nothing reliable about the view class across this binding.
   */
  @NonNull
  public final TextView itemsCat;

  /**
   * The spelling with three t's matches R.id.itemsbotttomheader, the id bind looks up. Renaming
   * the field would not change which view is found.
   */
  @NonNull
  public final LinearLayout itemsbotttomheader;

  /**
   * This class only locates this list. Nothing here sets an adapter or a layout manager, and a
   * RecyclerView without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView itemslist;

  @NonNull
  public final TextView itemssubtotal;

  @NonNull
  public final LinearLayout itemstopheader;

  @NonNull
  public final TextView kupnhelp;

  @NonNull
  public final ProgressBar loadingordersbar;

  @NonNull
  public final ProgressBar loadingtoretsbar;

  @NonNull
  public final TextView orderNotesCat;

  @NonNull
  public final MaterialCardView ordercard;

  /**
   * A second RecyclerView, independent of itemslist. Each list needs its own adapter and layout
   * manager from the holder of the binding.
   */
  @NonNull
  public final RecyclerView ordernoteslistview;

  @NonNull
  public final TextView ordernumber;

  @NonNull
  public final RelativeLayout ordernumbercat;

  @NonNull
  public final RelativeLayout paidonheader;

  @NonNull
  public final TextView payment;

  @NonNull
  public final RelativeLayout paymentviaheader;

  @NonNull
  public final LinearLayout phoneedit;

  @NonNull
  public final MaterialCardView phoneheader;

  /**
   * The shipping fields repeat the billing pattern with nine TextView and Cat RelativeLayout pairs
   * whose ids use the shipping_ prefix. A shipping view and its billing counterpart are different
   * ids, so one layout must provide both sets.
   */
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
  public final RelativeLayout shippingheader;

  @NonNull
  public final TextView shippingtitle;

  /**
   * Despite the name, this is only the TextView with id R.id.state. It carries no state of the
   * binding itself, which has none beyond its final view references.
   */
  @NonNull
  public final TextView state;

  @NonNull
  public final RelativeLayout statusheader;

  @NonNull
  public final RelativeLayout subtotalheader;

  @NonNull
  public final TextView toretCat;

  /**
   * The totals are plain TextViews. This class holds no amounts or formatting, so whatever they
   * show is the text the holder sets.
   */
  @NonNull
  public final TextView totalcost;

  @NonNull
  public final RelativeLayout totalcostheader;

  @NonNull
  public final TextView totalfee;

  @NonNull
  public final TextView totalshipping;

  @NonNull
  public final TextView totaltax;

  /**
   * The two tracking buttons are MaterialButtons like the download buttons. Their ids differ in
   * capitalisation, and bind matches each one exactly as written.
   */
  @NonNull
  public final MaterialButton trackGls;

  @NonNull
  public final MaterialButton trackzasilkovna;

  @NonNull
  public final RelativeLayout vatheader;

  @NonNull
  public final MaterialCardView vyfakturujCat;

  @NonNull
  public final TextView vyfakturujHeader;

  @NonNull
  public final MaterialCardView zasilkovnaCat;

  @NonNull
  public final TextView zasilkovnaHeader;

  private DialogDetailsOrdersBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billingAddress1, @NonNull RelativeLayout billingAddress1Cat,
      @NonNull TextView billingAddress2, @NonNull RelativeLayout billingAddress2Cat,
      @NonNull TextView billingCity, @NonNull RelativeLayout billingCityCat,
      @NonNull TextView billingCompany, @NonNull RelativeLayout billingCompanyCat,
      @NonNull TextView billingCountry, @NonNull RelativeLayout billingCountryCat,
      @NonNull TextView billingFirstName, @NonNull RelativeLayout billingFirstNameCat,
      @NonNull TextView billingLastName, @NonNull RelativeLayout billingLastNameCat,
      @NonNull TextView billingPostcode, @NonNull RelativeLayout billingPostcodeCat,
      @NonNull TextView billingState, @NonNull RelativeLayout billingStateCat,
      @NonNull TextView billingemail, @NonNull TextView billingphone, @NonNull TextView couponename,
      @NonNull TextView couponeprice, @NonNull RelativeLayout couponview,
      @NonNull TextView customer, @NonNull MaterialCardView customerheader,
      @NonNull TextView customernote, @NonNull TextView datecreated, @NonNull TextView datepaid,
      @NonNull Button deleteorder, @NonNull MaterialToolbar dialogtoolbar,
      @NonNull MaterialButton downloadfakturoid,
      @NonNull MaterialButton downloadfakturoidproform, @NonNull MaterialButton downloadidoklad,
      @NonNull MaterialButton downloadidokladproform, @NonNull MaterialButton downloadvyfakturuj,
      @NonNull MaterialButton downloadzasilkovnalabel, @NonNull LinearLayout emailedit,
      @NonNull MaterialCardView emailheader, @NonNull TextView emptyordernotes,
      @NonNull TextView emptytoret, @NonNull MaterialCardView fakturoidCat,
      @NonNull TextView fakturoidHeader, @NonNull RelativeLayout feeheader,
      @NonNull RelativeLayout generalcardone, @NonNull MaterialCardView glsCat,
      @NonNull TextView glsHeader, @NonNull TextView help, @NonNull TextView help4,
      @NonNull TextView help5, @NonNull TextView help6, @NonNull MaterialCardView idokladCat,
      @NonNull TextView idokladHeader, @NonNull TextView itemsCat,
      @NonNull LinearLayout itemsbotttomheader, @NonNull RecyclerView itemslist,
      @NonNull TextView itemssubtotal, @NonNull LinearLayout itemstopheader,
      @NonNull TextView kupnhelp, @NonNull ProgressBar loadingordersbar,
      @NonNull ProgressBar loadingtoretsbar, @NonNull TextView orderNotesCat,
      @NonNull MaterialCardView ordercard, @NonNull RecyclerView ordernoteslistview,
      @NonNull TextView ordernumber, @NonNull RelativeLayout ordernumbercat,
      @NonNull RelativeLayout paidonheader, @NonNull TextView payment,
      @NonNull RelativeLayout paymentviaheader, @NonNull LinearLayout phoneedit,
      @NonNull MaterialCardView phoneheader, @NonNull TextView shippingAddress1,
      @NonNull RelativeLayout shippingAddress1Cat, @NonNull TextView shippingAddress2,
      @NonNull RelativeLayout shippingAddress2Cat, @NonNull TextView shippingCity,
      @NonNull RelativeLayout shippingCityCat, @NonNull TextView shippingCompany,
      @NonNull RelativeLayout shippingCompanyCat, @NonNull TextView shippingCountry,
      @NonNull RelativeLayout shippingCountryCat, @NonNull TextView shippingFirstName,
      @NonNull RelativeLayout shippingFirstNameCat, @NonNull TextView shippingLastName,
      @NonNull RelativeLayout shippingLastNameCat, @NonNull TextView shippingPostcode,
      @NonNull RelativeLayout shippingPostcodeCat, @NonNull TextView shippingState,
      @NonNull RelativeLayout shippingStateCat, @NonNull RelativeLayout shippingheader,
      @NonNull TextView shippingtitle, @NonNull TextView state,
      @NonNull RelativeLayout statusheader, @NonNull RelativeLayout subtotalheader,
      @NonNull TextView toretCat, @NonNull TextView totalcost,
      @NonNull RelativeLayout totalcostheader, @NonNull TextView totalfee,
      @NonNull TextView totalshipping, @NonNull TextView totaltax,
      @NonNull MaterialButton trackGls, @NonNull MaterialButton trackzasilkovna,
      @NonNull RelativeLayout vatheader, @NonNull MaterialCardView vyfakturujCat,
      @NonNull TextView vyfakturujHeader, @NonNull MaterialCardView zasilkovnaCat,
      @NonNull TextView zasilkovnaHeader) {
    // Every field is assigned exactly once here and declared final, so a binding never switches to
    // a different view later. If views in the tree are replaced, only a new bind call picks up the
    // new ones. Holding the binding keeps every referenced view reachable.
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
    this.billingFirstName = billingFirstName;
    this.billingFirstNameCat = billingFirstNameCat;
    this.billingLastName = billingLastName;
    this.billingLastNameCat = billingLastNameCat;
    this.billingPostcode = billingPostcode;
    this.billingPostcodeCat = billingPostcodeCat;
    this.billingState = billingState;
    this.billingStateCat = billingStateCat;
    this.billingemail = billingemail;
    this.billingphone = billingphone;
    this.couponename = couponename;
    this.couponeprice = couponeprice;
    this.couponview = couponview;
    this.customer = customer;
    this.customerheader = customerheader;
    this.customernote = customernote;
    this.datecreated = datecreated;
    this.datepaid = datepaid;
    this.deleteorder = deleteorder;
    this.dialogtoolbar = dialogtoolbar;
    this.downloadfakturoid = downloadfakturoid;
    this.downloadfakturoidproform = downloadfakturoidproform;
    this.downloadidoklad = downloadidoklad;
    this.downloadidokladproform = downloadidokladproform;
    this.downloadvyfakturuj = downloadvyfakturuj;
    this.downloadzasilkovnalabel = downloadzasilkovnalabel;
    this.emailedit = emailedit;
    this.emailheader = emailheader;
    this.emptyordernotes = emptyordernotes;
    this.emptytoret = emptytoret;
    this.fakturoidCat = fakturoidCat;
    this.fakturoidHeader = fakturoidHeader;
    this.feeheader = feeheader;
    this.generalcardone = generalcardone;
    this.glsCat = glsCat;
    this.glsHeader = glsHeader;
    this.help = help;
    this.help4 = help4;
    this.help5 = help5;
    this.help6 = help6;
    this.idokladCat = idokladCat;
    this.idokladHeader = idokladHeader;
    this.itemsCat = itemsCat;
    this.itemsbotttomheader = itemsbotttomheader;
    this.itemslist = itemslist;
    this.itemssubtotal = itemssubtotal;
    this.itemstopheader = itemstopheader;
    this.kupnhelp = kupnhelp;
    this.loadingordersbar = loadingordersbar;
    this.loadingtoretsbar = loadingtoretsbar;
    this.orderNotesCat = orderNotesCat;
    this.ordercard = ordercard;
    this.ordernoteslistview = ordernoteslistview;
    this.ordernumber = ordernumber;
    this.ordernumbercat = ordernumbercat;
    this.paidonheader = paidonheader;
    this.payment = payment;
    this.paymentviaheader = paymentviaheader;
    this.phoneedit = phoneedit;
    this.phoneheader = phoneheader;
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
    this.shippingheader = shippingheader;
    this.shippingtitle = shippingtitle;
    this.state = state;
    this.statusheader = statusheader;
    this.subtotalheader = subtotalheader;
    this.toretCat = toretCat;
    this.totalcost = totalcost;
    this.totalcostheader = totalcostheader;
    this.totalfee = totalfee;
    this.totalshipping = totalshipping;
    this.totaltax = totaltax;
    this.trackGls = trackGls;
    this.trackzasilkovna = trackzasilkovna;
    this.vatheader = vatheader;
    this.vyfakturujCat = vyfakturujCat;
    this.vyfakturujHeader = vyfakturujHeader;
    this.zasilkovnaCat = zasilkovnaCat;
    this.zasilkovnaHeader = zasilkovnaHeader;
  }

  /**
   * Returns the same view that was passed to bind. After inflate, that is the layout's own root,
   * never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached. Without a parent the inflater cannot
   * create LayoutParams for the root, so the root element's layout_ attributes have no effect
   * until the view is added somewhere with params of its own.
   */
  @NonNull
  public static DialogDetailsOrdersBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static DialogDetailsOrdersBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attachToRoot set to false. The parent still lets the inflater
    // build LayoutParams of the right type for the root, and the returned view stays the layout's
    // root. Inflating with true would return parent instead, which bind would then search and try
    // to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_details_orders_backup, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as attaching during inflation, but
      // root keeps pointing at the layout root. It happens before bind, so if bind then throws,
      // the new views stay in parent.
      parent.addView(root);
    }
    // bind does every lookup. The inflate overloads add nothing to the binding beyond producing
    // and optionally attaching the tree.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate here, as long as each required id exists
   * below rootView with a compatible class and rootView itself is a RelativeLayout. Lookups run in
   * a fixed order and the first absent id ends the search. When several ids are missing, the
   * message names only the earliest one in this order.
   */
  @NonNull
  public static DialogDetailsOrdersBackupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed. The code after the block turns that id into a name.
    int id;
    // A labeled block used as one shared exit. Each failed lookup breaks out of it and skips the
    // return at its end, so control falls through to the exception below. Only the success path
    // leaves by return.
    missingId: {
      // Each step stores the id in id before looking it up. Keeping that order is what makes the
      // error name the view that was actually missing.
      id = R.id.billing_address_1;
      // findChildViewById is generic in its return type, so the cast to TextView is inserted at
      // this assignment. If a view of an incompatible class is found under this id,
      // ClassCastException is thrown here, not the missing-view exception. It searches rootView's
      // children and does not match rootView itself. If rootView is not a ViewGroup, it returns
      // null, so this first lookup fails.
      TextView billingAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress1 == null) {
        // A null result means no child subtree holds the id. Breaking here leaves id equal to
        // R.id.billing_address_1, so the message names that resource.
        break missingId;
      }

      id = R.id.billing_address_1_cat;
      // Duplicate ids are not rejected. The lookup returns the first match in child order, so
      // which of two views with the same id gets bound depends on where each sits in the tree.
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

      id = R.id.billingemail;
      TextView billingemail = ViewBindings.findChildViewById(rootView, id);
      if (billingemail == null) {
        break missingId;
      }

      id = R.id.billingphone;
      TextView billingphone = ViewBindings.findChildViewById(rootView, id);
      if (billingphone == null) {
        break missingId;
      }

      id = R.id.couponename;
      TextView couponename = ViewBindings.findChildViewById(rootView, id);
      if (couponename == null) {
        break missingId;
      }

      id = R.id.couponeprice;
      TextView couponeprice = ViewBindings.findChildViewById(rootView, id);
      if (couponeprice == null) {
        break missingId;
      }

      id = R.id.couponview;
      RelativeLayout couponview = ViewBindings.findChildViewById(rootView, id);
      if (couponview == null) {
        break missingId;
      }

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.customerheader;
      // The found view must be a MaterialCardView or a subclass of it for the inserted cast to
      // pass. A plain CardView under this id would throw ClassCastException.
      MaterialCardView customerheader = ViewBindings.findChildViewById(rootView, id);
      if (customerheader == null) {
        break missingId;
      }

      id = R.id.customernote;
      TextView customernote = ViewBindings.findChildViewById(rootView, id);
      if (customernote == null) {
        break missingId;
      }

      id = R.id.datecreated;
      TextView datecreated = ViewBindings.findChildViewById(rootView, id);
      if (datecreated == null) {
        break missingId;
      }

      id = R.id.datepaid;
      TextView datepaid = ViewBindings.findChildViewById(rootView, id);
      if (datepaid == null) {
        break missingId;
      }

      id = R.id.deleteorder;
      // Assigning to Button accepts any Button subclass, so this lookup is looser about the view's
      // class than the MaterialButton lookups that follow.
      Button deleteorder = ViewBindings.findChildViewById(rootView, id);
      if (deleteorder == null) {
        break missingId;
      }

      id = R.id.dialogtoolbar;
      MaterialToolbar dialogtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogtoolbar == null) {
        break missingId;
      }

      id = R.id.downloadfakturoid;
      // From here the download and tracking buttons are cast to MaterialButton. A plain Button
      // under one of these ids fails the cast, even though it would satisfy the Button lookup
      // above.
      MaterialButton downloadfakturoid = ViewBindings.findChildViewById(rootView, id);
      if (downloadfakturoid == null) {
        break missingId;
      }

      id = R.id.downloadfakturoidproform;
      MaterialButton downloadfakturoidproform = ViewBindings.findChildViewById(rootView, id);
      if (downloadfakturoidproform == null) {
        break missingId;
      }

      id = R.id.downloadidoklad;
      MaterialButton downloadidoklad = ViewBindings.findChildViewById(rootView, id);
      if (downloadidoklad == null) {
        break missingId;
      }

      id = R.id.downloadidokladproform;
      MaterialButton downloadidokladproform = ViewBindings.findChildViewById(rootView, id);
      if (downloadidokladproform == null) {
        break missingId;
      }

      id = R.id.downloadvyfakturuj;
      MaterialButton downloadvyfakturuj = ViewBindings.findChildViewById(rootView, id);
      if (downloadvyfakturuj == null) {
        break missingId;
      }

      id = R.id.downloadzasilkovnalabel;
      MaterialButton downloadzasilkovnalabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadzasilkovnalabel == null) {
        break missingId;
      }

      id = R.id.emailedit;
      LinearLayout emailedit = ViewBindings.findChildViewById(rootView, id);
      if (emailedit == null) {
        break missingId;
      }

      id = R.id.emailheader;
      MaterialCardView emailheader = ViewBindings.findChildViewById(rootView, id);
      if (emailheader == null) {
        break missingId;
      }

      id = R.id.emptyordernotes;
      TextView emptyordernotes = ViewBindings.findChildViewById(rootView, id);
      if (emptyordernotes == null) {
        break missingId;
      }

      id = R.id.emptytoret;
      TextView emptytoret = ViewBindings.findChildViewById(rootView, id);
      if (emptytoret == null) {
        break missingId;
      }

      id = R.id.fakturoidCat;
      MaterialCardView fakturoidCat = ViewBindings.findChildViewById(rootView, id);
      if (fakturoidCat == null) {
        break missingId;
      }

      id = R.id.fakturoidHeader;
      TextView fakturoidHeader = ViewBindings.findChildViewById(rootView, id);
      if (fakturoidHeader == null) {
        break missingId;
      }

      id = R.id.feeheader;
      RelativeLayout feeheader = ViewBindings.findChildViewById(rootView, id);
      if (feeheader == null) {
        break missingId;
      }

      id = R.id.generalcardone;
      RelativeLayout generalcardone = ViewBindings.findChildViewById(rootView, id);
      if (generalcardone == null) {
        break missingId;
      }

      id = R.id.glsCat;
      MaterialCardView glsCat = ViewBindings.findChildViewById(rootView, id);
      if (glsCat == null) {
        break missingId;
      }

      id = R.id.glsHeader;
      TextView glsHeader = ViewBindings.findChildViewById(rootView, id);
      if (glsHeader == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.help4;
      TextView help4 = ViewBindings.findChildViewById(rootView, id);
      if (help4 == null) {
        break missingId;
      }

      id = R.id.help5;
      TextView help5 = ViewBindings.findChildViewById(rootView, id);
      if (help5 == null) {
        break missingId;
      }

      id = R.id.help6;
      TextView help6 = ViewBindings.findChildViewById(rootView, id);
      if (help6 == null) {
        break missingId;
      }

      id = R.id.idokladCat;
      MaterialCardView idokladCat = ViewBindings.findChildViewById(rootView, id);
      if (idokladCat == null) {
        break missingId;
      }

      id = R.id.idokladHeader;
      TextView idokladHeader = ViewBindings.findChildViewById(rootView, id);
      if (idokladHeader == null) {
        break missingId;
      }

      id = R.id.itemsCat;
      TextView itemsCat = ViewBindings.findChildViewById(rootView, id);
      if (itemsCat == null) {
        break missingId;
      }

      id = R.id.itemsbotttomheader;
      LinearLayout itemsbotttomheader = ViewBindings.findChildViewById(rootView, id);
      if (itemsbotttomheader == null) {
        break missingId;
      }

      id = R.id.itemslist;
      RecyclerView itemslist = ViewBindings.findChildViewById(rootView, id);
      if (itemslist == null) {
        break missingId;
      }

      id = R.id.itemssubtotal;
      TextView itemssubtotal = ViewBindings.findChildViewById(rootView, id);
      if (itemssubtotal == null) {
        break missingId;
      }

      id = R.id.itemstopheader;
      LinearLayout itemstopheader = ViewBindings.findChildViewById(rootView, id);
      if (itemstopheader == null) {
        break missingId;
      }

      id = R.id.kupnhelp;
      TextView kupnhelp = ViewBindings.findChildViewById(rootView, id);
      if (kupnhelp == null) {
        break missingId;
      }

      id = R.id.loadingordersbar;
      ProgressBar loadingordersbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingordersbar == null) {
        break missingId;
      }

      id = R.id.loadingtoretsbar;
      ProgressBar loadingtoretsbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingtoretsbar == null) {
        break missingId;
      }

      id = R.id.orderNotesCat;
      TextView orderNotesCat = ViewBindings.findChildViewById(rootView, id);
      if (orderNotesCat == null) {
        break missingId;
      }

      id = R.id.ordercard;
      MaterialCardView ordercard = ViewBindings.findChildViewById(rootView, id);
      if (ordercard == null) {
        break missingId;
      }

      id = R.id.ordernoteslistview;
      RecyclerView ordernoteslistview = ViewBindings.findChildViewById(rootView, id);
      if (ordernoteslistview == null) {
        break missingId;
      }

      id = R.id.ordernumber;
      TextView ordernumber = ViewBindings.findChildViewById(rootView, id);
      if (ordernumber == null) {
        break missingId;
      }

      id = R.id.ordernumbercat;
      RelativeLayout ordernumbercat = ViewBindings.findChildViewById(rootView, id);
      if (ordernumbercat == null) {
        break missingId;
      }

      id = R.id.paidonheader;
      RelativeLayout paidonheader = ViewBindings.findChildViewById(rootView, id);
      if (paidonheader == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paymentviaheader;
      RelativeLayout paymentviaheader = ViewBindings.findChildViewById(rootView, id);
      if (paymentviaheader == null) {
        break missingId;
      }

      id = R.id.phoneedit;
      LinearLayout phoneedit = ViewBindings.findChildViewById(rootView, id);
      if (phoneedit == null) {
        break missingId;
      }

      id = R.id.phoneheader;
      MaterialCardView phoneheader = ViewBindings.findChildViewById(rootView, id);
      if (phoneheader == null) {
        break missingId;
      }

      id = R.id.shipping_address_1;
      // The shipping pairs start here. Each TextView and its Cat layout are separate lookups, so a
      // missing Cat view fails bind even when its TextView is present.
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

      id = R.id.shippingheader;
      RelativeLayout shippingheader = ViewBindings.findChildViewById(rootView, id);
      if (shippingheader == null) {
        break missingId;
      }

      id = R.id.shippingtitle;
      TextView shippingtitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingtitle == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.statusheader;
      RelativeLayout statusheader = ViewBindings.findChildViewById(rootView, id);
      if (statusheader == null) {
        break missingId;
      }

      id = R.id.subtotalheader;
      RelativeLayout subtotalheader = ViewBindings.findChildViewById(rootView, id);
      if (subtotalheader == null) {
        break missingId;
      }

      id = R.id.toretCat;
      TextView toretCat = ViewBindings.findChildViewById(rootView, id);
      if (toretCat == null) {
        break missingId;
      }

      id = R.id.totalcost;
      TextView totalcost = ViewBindings.findChildViewById(rootView, id);
      if (totalcost == null) {
        break missingId;
      }

      id = R.id.totalcostheader;
      RelativeLayout totalcostheader = ViewBindings.findChildViewById(rootView, id);
      if (totalcostheader == null) {
        break missingId;
      }

      id = R.id.totalfee;
      TextView totalfee = ViewBindings.findChildViewById(rootView, id);
      if (totalfee == null) {
        break missingId;
      }

      id = R.id.totalshipping;
      TextView totalshipping = ViewBindings.findChildViewById(rootView, id);
      if (totalshipping == null) {
        break missingId;
      }

      id = R.id.totaltax;
      TextView totaltax = ViewBindings.findChildViewById(rootView, id);
      if (totaltax == null) {
        break missingId;
      }

      id = R.id.trackGls;
      MaterialButton trackGls = ViewBindings.findChildViewById(rootView, id);
      if (trackGls == null) {
        break missingId;
      }

      id = R.id.trackzasilkovna;
      MaterialButton trackzasilkovna = ViewBindings.findChildViewById(rootView, id);
      if (trackzasilkovna == null) {
        break missingId;
      }

      id = R.id.vatheader;
      RelativeLayout vatheader = ViewBindings.findChildViewById(rootView, id);
      if (vatheader == null) {
        break missingId;
      }

      id = R.id.vyfakturujCat;
      MaterialCardView vyfakturujCat = ViewBindings.findChildViewById(rootView, id);
      if (vyfakturujCat == null) {
        break missingId;
      }

      id = R.id.vyfakturujHeader;
      TextView vyfakturujHeader = ViewBindings.findChildViewById(rootView, id);
      if (vyfakturujHeader == null) {
        break missingId;
      }

      id = R.id.zasilkovnaCat;
      MaterialCardView zasilkovnaCat = ViewBindings.findChildViewById(rootView, id);
      if (zasilkovnaCat == null) {
        break missingId;
      }

      id = R.id.zasilkovnaHeader;
      // The last required id. Reaching the return below means every lookup above produced a
      // non-null view of its declared class.
      TextView zasilkovnaHeader = ViewBindings.findChildViewById(rootView, id);
      if (zasilkovnaHeader == null) {
        break missingId;
      }

      // rootView is cast only now, after all the lookups. A root that contains every id but is not
      // a RelativeLayout therefore fails here with ClassCastException, not with the missing-view
      // message. The arguments must stay in the constructor's parameter order.
      return new DialogDetailsOrdersBackupBinding((RelativeLayout) rootView, billingAddress1,
          billingAddress1Cat, billingAddress2, billingAddress2Cat, billingCity, billingCityCat,
          billingCompany, billingCompanyCat, billingCountry, billingCountryCat, billingFirstName,
          billingFirstNameCat, billingLastName, billingLastNameCat, billingPostcode,
          billingPostcodeCat, billingState, billingStateCat, billingemail, billingphone, couponename,
          couponeprice, couponview, customer, customerheader, customernote, datecreated, datepaid,
          deleteorder, dialogtoolbar, downloadfakturoid, downloadfakturoidproform, downloadidoklad,
          downloadidokladproform, downloadvyfakturuj, downloadzasilkovnalabel, emailedit,
          emailheader, emptyordernotes, emptytoret, fakturoidCat, fakturoidHeader, feeheader,
          generalcardone, glsCat, glsHeader, help, help4, help5, help6, idokladCat, idokladHeader,
          itemsCat, itemsbotttomheader, itemslist, itemssubtotal, itemstopheader, kupnhelp,
          loadingordersbar, loadingtoretsbar, orderNotesCat, ordercard, ordernoteslistview,
          ordernumber, ordernumbercat, paidonheader, payment, paymentviaheader, phoneedit,
          phoneheader, shippingAddress1, shippingAddress1Cat, shippingAddress2, shippingAddress2Cat,
          shippingCity, shippingCityCat, shippingCompany, shippingCompanyCat, shippingCountry,
          shippingCountryCat, shippingFirstName, shippingFirstNameCat, shippingLastName,
          shippingLastNameCat, shippingPostcode, shippingPostcodeCat, shippingState,
          shippingStateCat, shippingheader, shippingtitle, state, statusheader, subtotalheader,
          toretCat, totalcost, totalcostheader, totalfee, totalshipping, totaltax, trackGls,
          trackzasilkovna, vatheader, vyfakturujCat, vyfakturujHeader, zasilkovnaCat,
          zasilkovnaHeader);
    }
    // Reached only through a break, with id holding the id of the lookup that failed.
    // getResourceName turns it into the full package:type/entry form. For example, a missing
    // R.id.totalcost is reported as a name ending in id/totalcost instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so code
    // that wants to detect one must catch that type. No instance is created on this path, so a
    // half-filled binding never exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
