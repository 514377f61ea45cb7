/*
 * Gives typed access to the views of the dialog_edit_text layout: a label, a Material text input
 * layout and its edit field, all below a LinearLayout root. The inflate overloads create the view
 * tree and hand it to bind, which finds each required child once and builds the binding only if
 * all three exist. After that the object only returns stored references, so its fields stay tied
 * to that one view tree.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorsavio.R;

/**
 * Each public field is final and non-null once construction succeeds, because bind refuses to
 * build an instance if any view is absent.
 */
public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText name1;

  @NonNull
  public final TextView property;

  @NonNull
  public final TextInputLayout textinputlayout;

  private DialogEditTextBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText name1,
      @NonNull TextView property, @NonNull TextInputLayout textinputlayout) {
    this.rootView = rootView;
    this.name1 = name1;
    this.property = property;
    this.textinputlayout = textinputlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root but is not attached by the inflater,
    // so bind receives the layout root itself; the addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order name1, property, textinputlayout, and id is overwritten before each
    // one, so if property is missing the break leaves id at R.id.property and the message names
    // that view.
    missingId: {
      id = R.id.name1;
      TextInputEditText name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.property;
      TextView property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.textinputlayout;
      TextInputLayout textinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast fails with ClassCastException otherwise.
      return new DialogEditTextBinding((LinearLayout) rootView, name1, property, textinputlayout);
    }
    // The numeric id is turned into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
