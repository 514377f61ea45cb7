/*
 * Pairs the LinearLayout root of R.layout.dialog_promo_code with its promocode TextInputEditText.
 * inflate builds the tree, and bind resolves promocode. bind returns a binding that holds root and
 * field, or throws when the field is absent.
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
 * The Class DialogPromoCodeBinding.
 */
public final class DialogPromoCodeBinding implements ViewBinding {
    /**
     * Final and set once in the constructor. getRoot returns this same reference every time.
     */
    @NonNull
    private final LinearLayout rootView;
    /** The promocode. */
    @NonNull
    public final TextInputEditText promocode;
    private DialogPromoCodeBinding(@NonNull final LinearLayout rootView, @NonNull TextInputEditText promocode) {
        this.rootView = rootView;
        this.promocode = promocode;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog promo code binding
     */
    @NonNull
    public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogPromoCodeBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog promo code binding
     */
    @NonNull
    public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_promo_code, parent, false);
        // Attaching here, rather than passing true to the inflater, means the inflater always
        // returns the layout's own root view.
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogPromoCodeBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogPromoCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.promocode;
            // The generic return type is inferred as TextInputEditText. If the found view had
            // another type, the assignment would fail with ClassCastException.
            TextInputEditText promocode = ViewBindings.findChildViewById(rootView, id);
            if (promocode != null) {
                return new DialogPromoCodeBinding((LinearLayout) rootView, promocode);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
