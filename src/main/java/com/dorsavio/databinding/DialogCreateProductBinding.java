/*
 * Gives typed access to the twenty views of the dialog_create_product layout. These include text
 * inputs for the product's details and dimensions, a product type field, two checkboxes, image
 * views and buttons. Either inflate overload builds the tree and hands it to bind. bind finds each
 * required view under the root in field order and builds the binding only after all twenty are
 * found. The first id that cannot be found stops the walk. Its resource name goes into a
 * NullPointerException, so callers get either a fully wired binding or an exception.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.dorsavio.R;

public final class DialogCreateProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind supplies it by casting the root it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addimage;

  @NonNull
  public final TextView cat1;

  @NonNull
  public final TextInputEditText categories;

  @NonNull
  public final Button createproduct;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final MaterialToolbar dialogtoolbar;

  @NonNull
  public final CheckBox downloadable;

  @NonNull
  public final TextInputEditText height;

  /**
   * Typed as RelativeLayout, so bind's lookup of R.id.image yields a container, separate from the
   * productimage ImageView.
   */
  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final TextInputEditText length;

  @NonNull
  public final TextInputEditText name;

  /**
   * Mapped from the layout id product_type. regular_price and short_description map to
   * regularPrice and shortDescription the same way.
   */
  @NonNull
  public final AutoCompleteTextView productType;

  @NonNull
  public final ImageView productimage;

  @NonNull
  public final TextInputEditText regularPrice;

  @NonNull
  public final TextInputEditText shortDescription;

  @NonNull
  public final TextInputEditText tags;

  /**
   * The name matches the layout id R.id.uploadingiamge exactly. Renaming only the field does not
   * change what bind looks up.
   */
  @NonNull
  public final LinearLayout uploadingiamge;

  @NonNull
  public final CheckBox virtual;

  @NonNull
  public final TextInputEditText weight;

  @NonNull
  public final TextInputEditText width;

  /**
   * Parameter order must match the argument order in bind's final call. Many neighbouring
   * parameters share the type TextInputEditText, so swapping two of them would still compile but
   * store the wrong views.
   */
  private DialogCreateProductBinding(@NonNull RelativeLayout rootView, @NonNull Button addimage,
      @NonNull TextView cat1, @NonNull TextInputEditText categories,
      @NonNull Button createproduct, @NonNull TextInputEditText description,
      @NonNull MaterialToolbar dialogtoolbar, @NonNull CheckBox downloadable,
      @NonNull TextInputEditText height, @NonNull RelativeLayout image,
      @NonNull TextInputEditText length, @NonNull TextInputEditText name,
      @NonNull AutoCompleteTextView productType, @NonNull ImageView productimage,
      @NonNull TextInputEditText regularPrice, @NonNull TextInputEditText shortDescription,
      @NonNull TextInputEditText tags, @NonNull LinearLayout uploadingiamge,
      @NonNull CheckBox virtual, @NonNull TextInputEditText weight,
      @NonNull TextInputEditText width) {
    this.rootView = rootView;
    this.addimage = addimage;
    this.cat1 = cat1;
    this.categories = categories;
    this.createproduct = createproduct;
    this.description = description;
    this.dialogtoolbar = dialogtoolbar;
    this.downloadable = downloadable;
    this.height = height;
    this.image = image;
    this.length = length;
    this.name = name;
    this.productType = productType;
    this.productimage = productimage;
    this.regularPrice = regularPrice;
    this.shortDescription = shortDescription;
    this.tags = tags;
    this.uploadingiamge = uploadingiamge;
    this.virtual = virtual;
    this.weight = weight;
    this.width = width;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. It is attached
    // separately below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_product, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups follow the field order from addimage to width. If, say, addimage and cat1 exist
    // but categories does not, id is left at R.id.categories when the block exits. None of the
    // later views are searched.
    missingId: {
      id = R.id.addimage;
      Button addimage = ViewBindings.findChildViewById(rootView, id);
      if (addimage == null) {
        break missingId;
      }

      id = R.id.cat1;
      TextView cat1 = ViewBindings.findChildViewById(rootView, id);
      if (cat1 == null) {
        break missingId;
      }

      id = R.id.categories;
      TextInputEditText categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.createproduct;
      Button createproduct = ViewBindings.findChildViewById(rootView, id);
      if (createproduct == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dialogtoolbar;
      MaterialToolbar dialogtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogtoolbar == null) {
        break missingId;
      }

      id = R.id.downloadable;
      CheckBox downloadable = ViewBindings.findChildViewById(rootView, id);
      if (downloadable == null) {
        break missingId;
      }

      id = R.id.height;
      TextInputEditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      // The generic lookup returns the type of the receiving variable. If the view with this id is
      // not a RelativeLayout, the assignment fails with ClassCastException rather than null.
      id = R.id.image;
      RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.length;
      TextInputEditText length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.product_type;
      AutoCompleteTextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.productimage;
      ImageView productimage = ViewBindings.findChildViewById(rootView, id);
      if (productimage == null) {
        break missingId;
      }

      id = R.id.regular_price;
      TextInputEditText regularPrice = ViewBindings.findChildViewById(rootView, id);
      if (regularPrice == null) {
        break missingId;
      }

      id = R.id.short_description;
      TextInputEditText shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.tags;
      TextInputEditText tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.uploadingiamge;
      LinearLayout uploadingiamge = ViewBindings.findChildViewById(rootView, id);
      if (uploadingiamge == null) {
        break missingId;
      }

      id = R.id.virtual;
      CheckBox virtual = ViewBindings.findChildViewById(rootView, id);
      if (virtual == null) {
        break missingId;
      }

      id = R.id.weight;
      TextInputEditText weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.width;
      TextInputEditText width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout.
      return new DialogCreateProductBinding((RelativeLayout) rootView, addimage, cat1, categories,
          createproduct, description, dialogtoolbar, downloadable, height, image, length, name,
          productType, productimage, regularPrice, shortDescription, tags, uploadingiamge, virtual,
          weight, width);
    }
    // Converts the failed int id into its package:id/name form so the exception names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
