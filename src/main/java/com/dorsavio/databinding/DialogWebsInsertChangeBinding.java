/*
 * Wraps the dialog_webs_insert_change layout. Its NestedScrollView root holds name, URL, key and
 * secret inputs with their TextInputLayout wrappers, a protocol TextView, and an
 * AutoCompleteTextView with its own wrapper. Both inflate overloads funnel into bind, which
 * resolves all eleven child views by id in a fixed order and stops at the first one that is
 * absent. An instance therefore exists only when every public field is non-null. The fields are
 * final and set once in the private constructor.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorsavio.R;

public final class DialogWebsInsertChangeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout keyL;

  @NonNull
  public final TextInputLayout nameL;

  @NonNull
  public final TextView protocolview;

  @NonNull
  public final TextInputLayout secretL;

  @NonNull
  public final AutoCompleteTextView spinner;

  @NonNull
  public final TextInputLayout spinnerview;

  @NonNull
  public final TextInputLayout urlL;

  @NonNull
  public final TextInputEditText webcustomerkeyinput;

  @NonNull
  public final TextInputEditText webcustomersecretinput;

  @NonNull
  public final TextInputEditText webnameinput;

  @NonNull
  public final TextInputEditText weburlinput;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private DialogWebsInsertChangeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout keyL, @NonNull TextInputLayout nameL,
      @NonNull TextView protocolview, @NonNull TextInputLayout secretL,
      @NonNull AutoCompleteTextView spinner, @NonNull TextInputLayout spinnerview,
      @NonNull TextInputLayout urlL, @NonNull TextInputEditText webcustomerkeyinput,
      @NonNull TextInputEditText webcustomersecretinput, @NonNull TextInputEditText webnameinput,
      @NonNull TextInputEditText weburlinput) {
    this.rootView = rootView;
    this.keyL = keyL;
    this.nameL = nameL;
    this.protocolview = protocolview;
    this.secretL = secretL;
    this.spinner = spinner;
    this.spinnerview = spinnerview;
    this.urlL = urlL;
    this.webcustomerkeyinput = webcustomerkeyinput;
    this.webcustomersecretinput = webcustomersecretinput;
    this.webnameinput = webnameinput;
    this.weburlinput = weburlinput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebsInsertChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebsInsertChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the view. When attachToParent is true the
    // view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_webs_insert_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebsInsertChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and the
    // block is left, id still names exactly the view that was missing. For example, if url_l is
    // found but webcustomerkeyinput is not, id holds R.id.webcustomerkeyinput.
    missingId: {
      id = R.id.key_l;
      TextInputLayout keyL = ViewBindings.findChildViewById(rootView, id);
      if (keyL == null) {
        break missingId;
      }

      id = R.id.name_l;
      TextInputLayout nameL = ViewBindings.findChildViewById(rootView, id);
      if (nameL == null) {
        break missingId;
      }

      id = R.id.protocolview;
      TextView protocolview = ViewBindings.findChildViewById(rootView, id);
      if (protocolview == null) {
        break missingId;
      }

      id = R.id.secret_l;
      TextInputLayout secretL = ViewBindings.findChildViewById(rootView, id);
      if (secretL == null) {
        break missingId;
      }

      id = R.id.spinner;
      AutoCompleteTextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerview;
      TextInputLayout spinnerview = ViewBindings.findChildViewById(rootView, id);
      if (spinnerview == null) {
        break missingId;
      }

      id = R.id.url_l;
      TextInputLayout urlL = ViewBindings.findChildViewById(rootView, id);
      if (urlL == null) {
        break missingId;
      }

      id = R.id.webcustomerkeyinput;
      TextInputEditText webcustomerkeyinput = ViewBindings.findChildViewById(rootView, id);
      if (webcustomerkeyinput == null) {
        break missingId;
      }

      id = R.id.webcustomersecretinput;
      TextInputEditText webcustomersecretinput = ViewBindings.findChildViewById(rootView, id);
      if (webcustomersecretinput == null) {
        break missingId;
      }

      id = R.id.webnameinput;
      TextInputEditText webnameinput = ViewBindings.findChildViewById(rootView, id);
      if (webnameinput == null) {
        break missingId;
      }

      id = R.id.weburlinput;
      TextInputEditText weburlinput = ViewBindings.findChildViewById(rootView, id);
      if (weburlinput == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type makes this
      // throw ClassCastException.
      return new DialogWebsInsertChangeBinding((NestedScrollView) rootView, keyL, nameL,
          protocolview, secretL, spinner, spinnerview, urlL, webcustomerkeyinput,
          webcustomersecretinput, webnameinput, weburlinput);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
