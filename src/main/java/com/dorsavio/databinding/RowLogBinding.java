/*
 * Binds one row_log card: a MaterialCardView root with three TextViews found by id. Both inflate
 * overloads inflate the layout detached and then call bind. bind checks the children in a fixed
 * order and throws a NullPointerException naming the first missing id. The logrow field is the
 * root card itself, so it and getRoot return one object.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

public final class RowLogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView logdate;

  @NonNull
  public final TextView logmessage;

  @NonNull
  public final MaterialCardView logrow;

  @NonNull
  public final TextView logweb;

  private RowLogBinding(@NonNull MaterialCardView rootView, @NonNull TextView logdate,
      @NonNull TextView logmessage, @NonNull MaterialCardView logrow, @NonNull TextView logweb) {
    this.rootView = rootView;
    this.logdate = logdate;
    this.logmessage = logmessage;
    this.logrow = logrow;
    this.logweb = logweb;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.logdate;
      TextView logdate = ViewBindings.findChildViewById(rootView, id);
      if (logdate == null) {
        break missingId;
      }

      id = R.id.logmessage;
      TextView logmessage = ViewBindings.findChildViewById(rootView, id);
      if (logmessage == null) {
        break missingId;
      }

      // logrow is not looked up by id, so a log row cannot fail on it; a root of another type
      // fails this cast instead.
      MaterialCardView logrow = (MaterialCardView) rootView;

      id = R.id.logweb;
      TextView logweb = ViewBindings.findChildViewById(rootView, id);
      if (logweb == null) {
        break missingId;
      }

      // rootView and logrow are passed the same card.
      return new RowLogBinding((MaterialCardView) rootView, logdate, logmessage, logrow, logweb);
    }
    // A row missing only logweb leaves id at R.id.logweb, giving a message that names logweb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
