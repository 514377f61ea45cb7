/*
 * Binds the views of the dialog_details_orders layout to typed, non-null public fields, so that
 * callers can use each view without looking it up themselves. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * root straight to bind. bind looks up every required id in a fixed sequence and stops at the
 * first id it cannot find, throwing with that id's resource name. It builds the object only when
 * all of them resolve. The object holds no other state: the private constructor assigns every
 * field once and nothing reassigns it later.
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

public final class DialogDetailsOrdersBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot; bind casts
   * whatever root it is given to RelativeLayout, so a layout whose root is another type fails at
   * that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billingAddress1;

  /**
   * Each billing TextView from billingAddress1 to billingState has a RelativeLayout partner with a
   * Cat suffix, looked up under its own id ending in _cat; the binding stores the two
   * independently and never checks whether one contains the other.
   */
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
   * billingemail and billingphone have no Cat partner, unlike the billing fields above them, and
   * their ids carry no underscores.
   */
  @NonNull
  public final TextView billingemail;

  @NonNull
  public final TextView billingphone;

  @NonNull
  public final TextView couponename;

  @NonNull
  public final TextView couponeprice;

  /**
   * couponview is a RelativeLayout, while couponename and couponeprice are TextViews; this class
   * sets no text or visibility on any of them, so showing or hiding the coupon row is left to the
   * caller.
   */
  @NonNull
  public final RelativeLayout couponview;

  /**
   * None of the MaterialButton fields gets a click listener from this class; whoever holds the
   * binding must attach handlers after bind returns.
   */
  @NonNull
  public final MaterialButton createzasilkovnapackage;

  @NonNull
  public final TextView customer;

  @NonNull
  public final MaterialCardView customerheader;

  @NonNull
  public final TextView customernote;

  @NonNull
  public final TextView datecreated;

  @NonNull
  public final TextView datepaid;

  /**
   * deleteorder is typed as a plain Button rather than MaterialButton, so the view under its id
   * only needs to be a Button or a subclass of it for the lookup's assignment to succeed.
   */
  @NonNull
  public final Button deleteorder;

  /**
   * The toolbar is found by id like any other view; nothing here installs it as an action bar or
   * sets its title, navigation or menu.
   */
  @NonNull
  public final MaterialToolbar dialogtoolbar;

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
   * emailedit is a LinearLayout reference, as is phoneedit further down; any child views inside
   * them are not bound here and must be reached through the layout itself.
   */
  @NonNull
  public final LinearLayout emailedit;

  @NonNull
  public final MaterialCardView emailheader;

  @NonNull
  public final TextView emptyordernotes;

  @NonNull
  public final TextView emptytoret;

  @NonNull
  public final MaterialCardView fakturoidCat;

  @NonNull
  public final TextView fakturoidHeader;

  /**
   * feeslist is one of three RecyclerView fields, with itemslist and ordernoteslistview; none
   * receives a layout manager or adapter in this class, so each stays empty until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView feeslist;

  @NonNull
  public final MaterialCardView generalCard;

  @NonNull
  public final TextView generalTitle;

  @NonNull
  public final RelativeLayout generalcardone;

  @NonNull
  public final MaterialCardView glsCat;

  @NonNull
  public final TextView glsHeader;

  /**
   * help, help4, help5 and help6 are TextViews looked up under ids with the same names; the class
   * declares no help1, help2 or help3.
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

  @NonNull
  public final TextView itemsCat;

  @NonNull
  public final LinearLayout itemsbotttomheader;

  @NonNull
  public final RecyclerView itemslist;

  @NonNull
  public final LinearLayout itemstopheader;

  /**
   * kupnhelp is a TextView looked up under an id of the same name.
   */
  @NonNull
  public final TextView kupnhelp;

  /**
   * loadingorderitems, noteLoad and toretLoad are LinearLayouts, and loadingordersbar and
   * loadingtoretsbar are ProgressBars; this class never changes their visibility, so right after
   * bind they show whatever state the layout declares.
   */
  @NonNull
  public final LinearLayout loadingorderitems;

  @NonNull
  public final ProgressBar loadingordersbar;

  @NonNull
  public final ProgressBar loadingtoretsbar;

  /**
   * The field name is camel case while its id is note_load; the same mapping turns general_card
   * into generalCard and order_billing_card into orderBillingCard, whereas ids that already have
   * no underscores keep their names unchanged.
   */
  @NonNull
  public final LinearLayout noteLoad;

  @NonNull
  public final MaterialCardView orderBillingCard;

  @NonNull
  public final TextView orderBillingTitle;

  @NonNull
  public final TextView orderNotesCat;

  @NonNull
  public final MaterialCardView ordercard;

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

  @NonNull
  public final TextView shippingAddress1;

  @NonNull
  public final RelativeLayout shippingAddress1Cat;

  @NonNull
  public final TextView shippingAddress2;

  @NonNull
  public final RelativeLayout shippingAddress2Cat;

  /**
   * shippingCard is a MaterialCardView; it is stored like the other cards, with no check of which
   * views it contains.
   */
  @NonNull
  public final MaterialCardView shippingCard;

  @NonNull
  public final TextView shippingCity;

  @NonNull
  public final RelativeLayout shippingCityCat;

  @NonNull
  public final TextView shippingCompany;

  @NonNull
  public final RelativeLayout shippingCompanyCat;

  /**
   * shippingCompanyHelp is the only shipping TextView without a Cat partner and is looked up under
   * shipping_company_help; every other shipping TextView from shippingAddress1 to shippingState
   * pairs with a RelativeLayout under an id ending in _cat.
   */
  @NonNull
  public final TextView shippingCompanyHelp;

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
  public final TextView shippingtitle;

  /**
   * state is a TextView looked up under the id state; statusheader, the RelativeLayout below it,
   * has a separate id.
   */
  @NonNull
  public final TextView state;

  @NonNull
  public final RelativeLayout statusheader;

  @NonNull
  public final TextView toretCat;

  @NonNull
  public final LinearLayout toretLoad;

  @NonNull
  public final TextView totalcost;

  @NonNull
  public final RelativeLayout totalcostheader;

  @NonNull
  public final MaterialButton trackGls;

  @NonNull
  public final MaterialButton trackzasilkovna;

  @NonNull
  public final MaterialCardView vyfakturujCat;

  @NonNull
  public final TextView vyfakturujHeader;

  @NonNull
  public final MaterialCardView zasilkovnaCat;

  @NonNull
  public final TextView zasilkovnaHeader;

  /**
   * Private, so bind is the only way to get an instance; it performs no null checks of its own and
   * relies on bind having rejected every missing view before calling it.
   */
  private DialogDetailsOrdersBinding(@NonNull RelativeLayout rootView,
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
      @NonNull MaterialButton createzasilkovnapackage, @NonNull TextView customer,
      @NonNull MaterialCardView customerheader, @NonNull TextView customernote,
      @NonNull TextView datecreated, @NonNull TextView datepaid, @NonNull Button deleteorder,
      @NonNull MaterialToolbar dialogtoolbar, @NonNull MaterialButton downloadfakturoid,
      @NonNull MaterialButton downloadfakturoidproform, @NonNull MaterialButton downloadidoklad,
      @NonNull MaterialButton downloadidokladproform, @NonNull MaterialButton downloadvyfakturuj,
      @NonNull MaterialButton downloadzasilkovnalabel, @NonNull LinearLayout emailedit,
      @NonNull MaterialCardView emailheader, @NonNull TextView emptyordernotes,
      @NonNull TextView emptytoret, @NonNull MaterialCardView fakturoidCat,
      @NonNull TextView fakturoidHeader, @NonNull RecyclerView feeslist,
      @NonNull MaterialCardView generalCard, @NonNull TextView generalTitle,
      @NonNull RelativeLayout generalcardone, @NonNull MaterialCardView glsCat,
      @NonNull TextView glsHeader, @NonNull TextView help, @NonNull TextView help4,
      @NonNull TextView help5, @NonNull TextView help6, @NonNull MaterialCardView idokladCat,
      @NonNull TextView idokladHeader, @NonNull TextView itemsCat,
      @NonNull LinearLayout itemsbotttomheader, @NonNull RecyclerView itemslist,
      @NonNull LinearLayout itemstopheader, @NonNull TextView kupnhelp,
      @NonNull LinearLayout loadingorderitems, @NonNull ProgressBar loadingordersbar,
      @NonNull ProgressBar loadingtoretsbar, @NonNull LinearLayout noteLoad,
      @NonNull MaterialCardView orderBillingCard, @NonNull TextView orderBillingTitle,
      @NonNull TextView orderNotesCat, @NonNull MaterialCardView ordercard,
      @NonNull RecyclerView ordernoteslistview, @NonNull TextView ordernumber,
      @NonNull RelativeLayout ordernumbercat, @NonNull RelativeLayout paidonheader,
      @NonNull TextView payment, @NonNull RelativeLayout paymentviaheader,
      @NonNull LinearLayout phoneedit, @NonNull MaterialCardView phoneheader,
      @NonNull TextView shippingAddress1, @NonNull RelativeLayout shippingAddress1Cat,
      @NonNull TextView shippingAddress2, @NonNull RelativeLayout shippingAddress2Cat,
      @NonNull MaterialCardView shippingCard, @NonNull TextView shippingCity,
      @NonNull RelativeLayout shippingCityCat, @NonNull TextView shippingCompany,
      @NonNull RelativeLayout shippingCompanyCat, @NonNull TextView shippingCompanyHelp,
      @NonNull TextView shippingCountry, @NonNull RelativeLayout shippingCountryCat,
      @NonNull TextView shippingFirstName, @NonNull RelativeLayout shippingFirstNameCat,
      @NonNull TextView shippingLastName, @NonNull RelativeLayout shippingLastNameCat,
      @NonNull TextView shippingPostcode, @NonNull RelativeLayout shippingPostcodeCat,
      @NonNull TextView shippingState, @NonNull RelativeLayout shippingStateCat,
      @NonNull TextView shippingtitle, @NonNull TextView state,
      @NonNull RelativeLayout statusheader, @NonNull TextView toretCat,
      @NonNull LinearLayout toretLoad, @NonNull TextView totalcost,
      @NonNull RelativeLayout totalcostheader, @NonNull MaterialButton trackGls,
      @NonNull MaterialButton trackzasilkovna, @NonNull MaterialCardView vyfakturujCat,
      @NonNull TextView vyfakturujHeader, @NonNull MaterialCardView zasilkovnaCat,
      @NonNull TextView zasilkovnaHeader) {
    // The assignments follow the parameter order one to one; since many parameters share the types
    // TextView or RelativeLayout, a swapped name in this list would still compile but would store
    // the wrong view in a field.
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
    this.createzasilkovnapackage = createzasilkovnapackage;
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
    this.feeslist = feeslist;
    this.generalCard = generalCard;
    this.generalTitle = generalTitle;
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
    this.itemstopheader = itemstopheader;
    this.kupnhelp = kupnhelp;
    this.loadingorderitems = loadingorderitems;
    this.loadingordersbar = loadingordersbar;
    this.loadingtoretsbar = loadingtoretsbar;
    this.noteLoad = noteLoad;
    this.orderBillingCard = orderBillingCard;
    this.orderBillingTitle = orderBillingTitle;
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
    this.shippingCard = shippingCard;
    this.shippingCity = shippingCity;
    this.shippingCityCat = shippingCityCat;
    this.shippingCompany = shippingCompany;
    this.shippingCompanyCat = shippingCompanyCat;
    this.shippingCompanyHelp = shippingCompanyHelp;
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
    this.shippingtitle = shippingtitle;
    this.state = state;
    this.statusheader = statusheader;
    this.toretCat = toretCat;
    this.toretLoad = toretLoad;
    this.totalcost = totalcost;
    this.totalcostheader = totalcostheader;
    this.trackGls = trackGls;
    this.trackzasilkovna = trackzasilkovna;
    this.vyfakturujCat = vyfakturujCat;
    this.vyfakturujHeader = vyfakturujHeader;
    this.zasilkovnaCat = zasilkovnaCat;
    // This is the last field assigned; after the constructor returns, every final field holds the
    // view bind found and none of them changes afterwards.
    this.zasilkovnaHeader = zasilkovnaHeader;
  }

  /**
   * Satisfies the ViewBinding contract by handing back the layout root typed as RelativeLayout
   * rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, namely the root that bind received and cast.
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and does not attach, so the caller must add the
   * returned root to a hierarchy itself.
   */
  @NonNull
  public static DialogDetailsOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater generates no layout params for the root, so the layout_
    // attributes on the root element take effect only after the caller adds it to a parent that
    // supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds; attachToParent set to true
   * requires a non-null parent, because the method calls addView on it.
   */
  @NonNull
  public static DialogDetailsOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; with attach
    // enabled, LayoutInflater returns the parent instead of the layout root, and bind would then
    // search from, and try to cast, the wrong view. Passing parent still lets the inflater build
    // layout params from it.
    View root = inflater.inflate(R.layout.dialog_details_orders, parent, false);
    // Attaching happens here by hand, so root stays the layout's own root while still ending up
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing, the root has already been
    // added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Accepts any view, whether inflated here or elsewhere; it casts the root to RelativeLayout only
   * after every lookup has succeeded, so a missing id is reported before a wrong root type would
   * be.
   */
  @NonNull
  public static DialogDetailsOrdersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message then names.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so the two do not clash.
    missingId: {
      // Each step first stores the id it is about to look up, then searches for it, so that id
      // always names the current lookup when a break happens.
      id = R.id.billing_address_1;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // has it; assigning to a TextView local inserts a cast, so a view of another type under this
      // id throws ClassCastException here rather than being skipped.
      TextView billingAddress1 = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole block at once; no later lookups run, so only the first
      // missing id in this sequence is ever reported.
      if (billingAddress1 == null) {
        break missingId;
      }

      // Every step repeats the same pattern of setting id, looking up, and breaking on null; the
      // sequence matches the field and constructor order, so for example a layout missing both
      // couponview and note_load reports couponview, which is looked up first.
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

      // The id has no underscores, so the field name and the id read the same.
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

      id = R.id.createzasilkovnapackage;
      MaterialButton createzasilkovnapackage = ViewBindings.findChildViewById(rootView, id);
      if (createzasilkovnapackage == null) {
        break missingId;
      }

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.customerheader;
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

      // The local is typed Button, so a MaterialButton or any other Button subclass under this id
      // also passes, while a view that is not a Button fails the cast.
      id = R.id.deleteorder;
      Button deleteorder = ViewBindings.findChildViewById(rootView, id);
      if (deleteorder == null) {
        break missingId;
      }

      // The toolbar is only located, not configured; any setup of it happens in the caller after
      // bind returns.
      id = R.id.dialogtoolbar;
      MaterialToolbar dialogtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogtoolbar == null) {
        break missingId;
      }

      id = R.id.downloadfakturoid;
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

      // The RecyclerView is returned exactly as the layout inflated it, with no adapter or layout
      // manager attached by this method.
      id = R.id.feeslist;
      RecyclerView feeslist = ViewBindings.findChildViewById(rootView, id);
      if (feeslist == null) {
        break missingId;
      }

      id = R.id.general_card;
      MaterialCardView generalCard = ViewBindings.findChildViewById(rootView, id);
      if (generalCard == null) {
        break missingId;
      }

      id = R.id.general_title;
      TextView generalTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalTitle == null) {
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

      // help is looked up before help4, help5 and help6; if all four were missing, the error would
      // name help.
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

      id = R.id.loadingorderitems;
      LinearLayout loadingorderitems = ViewBindings.findChildViewById(rootView, id);
      if (loadingorderitems == null) {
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

      // The id is note_load while the field and local are noteLoad, so a search for the literal id
      // finds it only in this lookup.
      id = R.id.note_load;
      LinearLayout noteLoad = ViewBindings.findChildViewById(rootView, id);
      if (noteLoad == null) {
        break missingId;
      }

      id = R.id.order_billing_card;
      MaterialCardView orderBillingCard = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingCard == null) {
        break missingId;
      }

      id = R.id.order_billing_title;
      TextView orderBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingTitle == null) {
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

      id = R.id.shipping_card;
      MaterialCardView shippingCard = ViewBindings.findChildViewById(rootView, id);
      if (shippingCard == null) {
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

      // This is the only shipping lookup without a matching _cat lookup right after it.
      id = R.id.shipping_company_help;
      TextView shippingCompanyHelp = ViewBindings.findChildViewById(rootView, id);
      if (shippingCompanyHelp == null) {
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

      id = R.id.shippingtitle;
      TextView shippingtitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingtitle == null) {
        break missingId;
      }

      // The local named state is a TextView unrelated to any Android state object; it simply holds
      // the view under the id state.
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

      id = R.id.toretCat;
      TextView toretCat = ViewBindings.findChildViewById(rootView, id);
      if (toretCat == null) {
        break missingId;
      }

      id = R.id.toret_load;
      LinearLayout toretLoad = ViewBindings.findChildViewById(rootView, id);
      if (toretLoad == null) {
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

      // This is the last lookup; reaching the line after its null check means every required id in
      // the layout was found under rootView.
      id = R.id.zasilkovnaHeader;
      TextView zasilkovnaHeader = ViewBindings.findChildViewById(rootView, id);
      if (zasilkovnaHeader == null) {
        break missingId;
      }

      // Only this path builds the object; rootView is cast to RelativeLayout here, so a root of
      // any other type throws ClassCastException even though every id resolved. Arguments are
      // positional and must stay in constructor order.
      return new DialogDetailsOrdersBinding((RelativeLayout) rootView, billingAddress1,
          billingAddress1Cat, billingAddress2, billingAddress2Cat, billingCity, billingCityCat,
          billingCompany, billingCompanyCat, billingCountry, billingCountryCat, billingFirstName,
          billingFirstNameCat, billingLastName, billingLastNameCat, billingPostcode,
          billingPostcodeCat, billingState, billingStateCat, billingemail, billingphone, couponename,
          couponeprice, couponview, createzasilkovnapackage, customer, customerheader, customernote,
          datecreated, datepaid, deleteorder, dialogtoolbar, downloadfakturoid,
          downloadfakturoidproform, downloadidoklad, downloadidokladproform, downloadvyfakturuj,
          downloadzasilkovnalabel, emailedit, emailheader, emptyordernotes, emptytoret,
          fakturoidCat, fakturoidHeader, feeslist, generalCard, generalTitle, generalcardone,
          glsCat, glsHeader, help, help4, help5, help6, idokladCat, idokladHeader, itemsCat,
          itemsbotttomheader, itemslist, itemstopheader, kupnhelp, loadingorderitems,
          loadingordersbar, loadingtoretsbar, noteLoad, orderBillingCard, orderBillingTitle,
          orderNotesCat, ordercard, ordernoteslistview, ordernumber, ordernumbercat, paidonheader,
          payment, paymentviaheader, phoneedit, phoneheader, shippingAddress1, shippingAddress1Cat,
          shippingAddress2, shippingAddress2Cat, shippingCard, shippingCity, shippingCityCat,
          shippingCompany, shippingCompanyCat, shippingCompanyHelp, shippingCountry,
          shippingCountryCat, shippingFirstName, shippingFirstNameCat, shippingLastName,
          shippingLastNameCat, shippingPostcode, shippingPostcodeCat, shippingState,
          shippingStateCat, shippingtitle, state, statusheader, toretCat, toretLoad, totalcost,
          totalcostheader, trackGls, trackzasilkovna, vyfakturujCat, vyfakturujHeader,
          zasilkovnaCat, zasilkovnaHeader);
    }
    // Reached only by a break; getResourceName turns the failing id into its full resource name in
    // package:type/entry form, for example one ending in id/note_load when note_load was the first
    // id not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The method reports the failure as a NullPointerException that names the missing view, for
    // example "Missing required view with ID: " followed by a name ending in id/note_load, and
    // never returns a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
