/*
 * Collects the R.layout.dialog_products_edit_dimensions views: a LinearLayout root with three
 * TextInputEditText fields, height, length and width. bind looks them up in that order, each
 * nested inside the success of the previous one, and builds the instance only when all three are
 * present. The first absent field ends the chain, and its name appears in the thrown exception.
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
 * The Class DialogProductsEditDimensionsBinding.
 */
public final class DialogProductsEditDimensionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /** The height. */
    @NonNull
    public final TextInputEditText height;
    /** The length. */
    @NonNull
    public final TextInputEditText length;
    /** The width. */
    @NonNull
    public final TextInputEditText width;
    /**
     * Arguments arrive in the same order as bind's lookups. All three must be non-null, which bind
     * has already checked.
     */
    private DialogProductsEditDimensionsBinding(@NonNull final LinearLayout rootView, @NonNull TextInputEditText height, @NonNull TextInputEditText length, @NonNull TextInputEditText width) {
        this.rootView = rootView;
        this.height = height;
        this.length = length;
        this.width = width;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog products edit dimensions binding
     */
    @NonNull
    public static DialogProductsEditDimensionsBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogProductsEditDimensionsBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog products edit dimensions binding
     */
    @NonNull
    public static DialogProductsEditDimensionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, supplies layout params for the root's XML layout attributes.
        // false keeps the inflater from attaching; the next lines attach on request.
        View root = inflater.inflate(R.layout.dialog_products_edit_dimensions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogProductsEditDimensionsBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogProductsEditDimensionsBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, which is what the error message
        // reports.
        int id;
        missingId: {
            id = R.id.height;
            TextInputEditText height = ViewBindings.findChildViewById(rootView, id);
            if (height != null) {
                id = R.id.length;
                TextInputEditText length = ViewBindings.findChildViewById(rootView, id);
                if (length != null) {
                    // Example: if height and length are found but width is absent, id is
                    // R.id.width at the throw, and the message ends with that resource's name.
                    id = R.id.width;
                    TextInputEditText width = ViewBindings.findChildViewById(rootView, id);
                    if (width != null) {
                        return new DialogProductsEditDimensionsBinding((LinearLayout) rootView, height, length, width);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
