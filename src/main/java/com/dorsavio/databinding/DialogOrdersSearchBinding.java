/*
 * Wraps the views inflated from R.layout.dialog_orders_search: a LinearLayout root and the
 * searchFor text field, held as typed fields. Either inflate overload ends in bind. bind resolves
 * searchFor once and throws if it is absent, so a constructed instance always holds both views.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dorsavio.R;

/**
 * The Class DialogOrdersSearchBinding.
 */
public final class DialogOrdersSearchBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to LinearLayout, so a layout with
     * another root type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    /** The searchFor. */
    @NonNull
    public final TextInputEditText searchFor;
    private DialogOrdersSearchBinding(@NonNull final LinearLayout rootView, @NonNull TextInputEditText searchFor) {
        this.rootView = rootView;
        this.searchFor = searchFor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog orders search binding
     */
    @NonNull
    public static DialogOrdersSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogOrdersSearchBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog orders search binding
     */
    @NonNull
    public static DialogOrdersSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built against it.
        // Attaching is done separately on the next lines, and with no parent the root is left
        // detached.
        View root = inflater.inflate(R.layout.dialog_orders_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogOrdersSearchBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogOrdersSearchBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup fall out with id still holding the resource that
        // was not found. The lines after the block turn that id into the error message.
        missingId: {
            id = R.id.searchFor;
            TextInputEditText searchFor = ViewBindings.findChildViewById(rootView, id);
            if (searchFor != null) {
                return new DialogOrdersSearchBinding((LinearLayout) rootView, searchFor);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
