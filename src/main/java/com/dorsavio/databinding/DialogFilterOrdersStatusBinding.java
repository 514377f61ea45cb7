/*
 * Gives typed access to the dialog_filter_orders_status layout: a NestedScrollView root with a
 * radio group and nine radio buttons for order statuses, from all through trash. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves all ten views in a fixed
 * order and builds the binding only if each one is present. Each button and the group are looked
 * up from the root, not from the group, so the lookups do not depend on how the buttons are
 * nested.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

/**
 * The root is the scroll container, so getRoot returns a NestedScrollView rather than a
 * LinearLayout.
 */
public final class DialogFilterOrdersStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final RadioButton cancelled;

  @NonNull
  public final RadioButton completed;

  @NonNull
  public final RadioButton failed;

  @NonNull
  public final RadioButton onhold;

  @NonNull
  public final RadioButton pending;

  @NonNull
  public final RadioButton processing;

  @NonNull
  public final RadioButton refunded;

  /**
   * Held as its own field next to the buttons; the binding records nothing about which buttons
   * belong to it.
   */
  @NonNull
  public final RadioGroup statusGroup;

  @NonNull
  public final RadioButton trash;

  /**
   * Parameters are in alphabetical order of field name, which is also the order bind passes them;
   * adding a view means keeping both lists aligned.
   */
  private DialogFilterOrdersStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioButton all, @NonNull RadioButton cancelled, @NonNull RadioButton completed,
      @NonNull RadioButton failed, @NonNull RadioButton onhold, @NonNull RadioButton pending,
      @NonNull RadioButton processing, @NonNull RadioButton refunded,
      @NonNull RadioGroup statusGroup, @NonNull RadioButton trash) {
    this.rootView = rootView;
    this.all = all;
    this.cancelled = cancelled;
    this.completed = completed;
    this.failed = failed;
    this.onhold = onhold;
    this.pending = pending;
    this.processing = processing;
    this.refunded = refunded;
    this.statusGroup = statusGroup;
    this.trash = trash;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterOrdersStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterOrdersStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root that bind expects; when
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_orders_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterOrdersStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the ten lookups, so after a break it holds the first one
    // missing; a layout without onhold stops at the fifth lookup, reports R.id.onhold, and never
    // checks the later ones.
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.cancelled;
      RadioButton cancelled = ViewBindings.findChildViewById(rootView, id);
      if (cancelled == null) {
        break missingId;
      }

      id = R.id.completed;
      RadioButton completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.failed;
      RadioButton failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.onhold;
      RadioButton onhold = ViewBindings.findChildViewById(rootView, id);
      if (onhold == null) {
        break missingId;
      }

      id = R.id.pending;
      RadioButton pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.processing;
      RadioButton processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.refunded;
      RadioButton refunded = ViewBindings.findChildViewById(rootView, id);
      if (refunded == null) {
        break missingId;
      }

      id = R.id.statusGroup;
      RadioGroup statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.trash;
      RadioButton trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new DialogFilterOrdersStatusBinding((NestedScrollView) rootView, all, cancelled,
          completed, failed, onhold, pending, processing, refunded, statusGroup, trash);
    }
    // getResourceName turns the id into its textual name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
