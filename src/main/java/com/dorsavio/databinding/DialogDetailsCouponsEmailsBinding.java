/*
 * Holds typed references to the four child views of the dialog_details_coupons_emails layout under
 * its LinearLayout root. Instances come from inflate, which builds the tree and then calls bind,
 * or from bind called directly on an existing tree. bind checks each id in order, throws naming
 * the first one missing, and otherwise passes every view to the private constructor.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dorsavio.R;

public final class DialogDetailsCouponsEmailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button insertemail;

  /**
   * Typed as the Material TextInputEditText, so the view with id newemail must be of that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText newemail;

  @NonNull
  public final TextView noemails;

  @NonNull
  public final RecyclerView restrictedemaillist;

  private DialogDetailsCouponsEmailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button insertemail, @NonNull TextInputEditText newemail, @NonNull TextView noemails,
      @NonNull RecyclerView restrictedemaillist) {
    this.rootView = rootView;
    this.insertemail = insertemail;
    this.newemail = newemail;
    this.noemails = noemails;
    this.restrictedemaillist = restrictedemaillist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsCouponsEmailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsCouponsEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is done by hand, so bind gets the
    // layout's own root. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_details_coupons_emails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsCouponsEmailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.insertemail;
      Button insertemail = ViewBindings.findChildViewById(rootView, id);
      if (insertemail == null) {
        break missingId;
      }

      id = R.id.newemail;
      TextInputEditText newemail = ViewBindings.findChildViewById(rootView, id);
      if (newemail == null) {
        break missingId;
      }

      id = R.id.noemails;
      TextView noemails = ViewBindings.findChildViewById(rootView, id);
      if (noemails == null) {
        break missingId;
      }

      id = R.id.restrictedemaillist;
      RecyclerView restrictedemaillist = ViewBindings.findChildViewById(rootView, id);
      if (restrictedemaillist == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all four lookups succeed.
      return new DialogDetailsCouponsEmailsBinding((LinearLayout) rootView, insertemail, newemail,
          noemails, restrictedemaillist);
    }
    // For example, if restrictedemaillist alone is absent, the first three lookups pass and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
