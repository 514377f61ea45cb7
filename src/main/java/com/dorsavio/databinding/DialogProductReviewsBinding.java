/*
 * Turns R.layout.dialog_product_reviews into a typed holder of a LinearLayout and its
 * productreviewslist RecyclerView. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds the list and wraps root and list in a new instance, or throws a
 * NullPointerException naming the missing id.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

/**
 * The Class DialogProductReviewsBinding.
 */
public final class DialogProductReviewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /** The productreviewslist. */
    @NonNull
    public final RecyclerView productreviewslist;
    private DialogProductReviewsBinding(@NonNull final LinearLayout rootView, @NonNull RecyclerView productreviewslist) {
        this.rootView = rootView;
        this.productreviewslist = productreviewslist;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog product reviews binding
     */
    @NonNull
    public static DialogProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
        return DialogProductReviewsBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog product reviews binding
     */
    @NonNull
    public static DialogProductReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_product_reviews, parent, false);
        // attachToParent is read only here. When it is true, parent must be non-null, because
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogProductReviewsBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogProductReviewsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.productreviewslist;
            // The search covers the root's descendants, so the list may sit at any depth under the
            // LinearLayout.
            RecyclerView productreviewslist = ViewBindings.findChildViewById(rootView, id);
            if (productreviewslist != null) {
                // The cast assumes the layout's root element is a LinearLayout. Any other type
                // throws ClassCastException here.
                return new DialogProductReviewsBinding((LinearLayout) rootView, productreviewslist);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
