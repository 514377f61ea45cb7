/*
 * Maps R.layout.dialog_product_tags to fields: a LinearLayout root, the notags TextView and the
 * productagslist RecyclerView. inflate creates the tree and passes its root to bind. bind checks
 * notags first and productagslist second, and creates the binding only when both exist.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

/**
 * The Class DialogProductTagsBinding.
 */
public final class DialogProductTagsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, not a looked-up child.
     */
    @NonNull
    private final LinearLayout rootView;
    /** The notags. */
    @NonNull
    public final TextView notags;
    /** The productagslist. */
    @NonNull
    public final RecyclerView productagslist;
    /**
     * The field assignments mirror bind's lookup results one to one. The constructor itself does
     * no checking.
     */
    private DialogProductTagsBinding(@NonNull final LinearLayout rootView, @NonNull TextView notags, @NonNull RecyclerView productagslist) {
        this.rootView = rootView;
        this.notags = notags;
        this.productagslist = productagslist;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog product tags binding
     */
    @NonNull
    public static DialogProductTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogProductTagsBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog product tags binding
     */
    @NonNull
    public static DialogProductTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_product_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogProductTagsBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogProductTagsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.notags;
            // Lookups run in a fixed order, so if both views are absent the exception reports
            // R.id.notags, the first one tried.
            TextView notags = ViewBindings.findChildViewById(rootView, id);
            if (notags != null) {
                // Reached only when notags was found. Overwriting id here makes a later failure
                // report productagslist instead.
                id = R.id.productagslist;
                RecyclerView productagslist = ViewBindings.findChildViewById(rootView, id);
                if (productagslist != null) {
                    return new DialogProductTagsBinding((LinearLayout) rootView, notags, productagslist);
                }
            }
        }
        // Reached only by falling out of the labeled block, that is, after some lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
