/*
 * Gives typed access to the sixteen views of the dialog_create_product_variation layout. It shares
 * id names such as addimage, createproduct and regular_price with DialogCreateProductBinding, but
 * has no categories, name, product type or short description fields. inflate builds the tree from
 * this class's own layout and passes it to bind. bind finds each required view in field order and
 * constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogCreateProductVariationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the root handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addimage;

  @NonNull
  public final TextView cat1;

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

  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final TextInputEditText length;

  @NonNull
  public final ImageView productimage;

  @NonNull
  public final TextInputEditText regularPrice;

  @NonNull
  public final TextInputEditText tags;

  @NonNull
  public final LinearLayout uploadingiamge;

  @NonNull
  public final CheckBox virtual;

  @NonNull
  public final TextInputEditText weight;

  @NonNull
  public final TextInputEditText width;

  /**
   * Arguments arrive in the same order as bind's final call. Many neighbouring parameters are
   * TextInputEditText, so their order has to stay in step with that call.
   */
  private DialogCreateProductVariationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addimage, @NonNull TextView cat1, @NonNull Button createproduct,
      @NonNull TextInputEditText description, @NonNull MaterialToolbar dialogtoolbar,
      @NonNull CheckBox downloadable, @NonNull TextInputEditText height,
      @NonNull RelativeLayout image, @NonNull TextInputEditText length,
      @NonNull ImageView productimage, @NonNull TextInputEditText regularPrice,
      @NonNull TextInputEditText tags, @NonNull LinearLayout uploadingiamge,
      @NonNull CheckBox virtual, @NonNull TextInputEditText weight,
      @NonNull TextInputEditText width) {
    this.rootView = rootView;
    this.addimage = addimage;
    this.cat1 = cat1;
    this.createproduct = createproduct;
    this.description = description;
    this.dialogtoolbar = dialogtoolbar;
    this.downloadable = downloadable;
    this.height = height;
    this.image = image;
    this.length = length;
    this.productimage = productimage;
    this.regularPrice = regularPrice;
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
  public static DialogCreateProductVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateProductVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates this class's own layout, so matching id names in DialogCreateProductBinding do not
    // make the two classes interchangeable.
    View root = inflater.inflate(R.layout.dialog_create_product_variation, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateProductVariationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first null lookup exits the block with id set to that view. For example, if description
    // is absent, the message names description, and dialogtoolbar onward are not searched.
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

      // If this id refers to a view that is not an ImageView, the assignment fails with
      // ClassCastException rather than returning null.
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

      // Reached only when all sixteen lookups returned views. The cast assumes the layout root is
      // a RelativeLayout.
      return new DialogCreateProductVariationBinding((RelativeLayout) rootView, addimage, cat1,
          createproduct, description, dialogtoolbar, downloadable, height, image, length,
          productimage, regularPrice, tags, uploadingiamge, virtual, weight, width);
    }
    // Turns the saved int id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
