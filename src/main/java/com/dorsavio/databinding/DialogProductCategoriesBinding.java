/*
 * Holds the R.layout.dialog_product_categories views: a LinearLayout root, the nocats TextView and
 * the productcategoriesslist RecyclerView. bind looks the two children up in that order inside
 * nested checks. The constructor runs only after both are found, so every instance carries
 * non-null references to all three views.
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
 * The Class DialogProductCategoriesBinding.
 */
public final class DialogProductCategoriesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /** The nocats. */
    @NonNull
    public final TextView nocats;
    /** The productcategoriesslist. */
    @NonNull
    public final RecyclerView productcategoriesslist;
    /**
     * Private so that instances come only from bind, which has already checked each child argument
     * for null.
     */
    private DialogProductCategoriesBinding(@NonNull final LinearLayout rootView, @NonNull TextView nocats, @NonNull RecyclerView productcategoriesslist) {
        this.rootView = rootView;
        this.nocats = nocats;
        this.productcategoriesslist = productcategoriesslist;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog product categories binding
     */
    @NonNull
    public static DialogProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogProductCategoriesBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog product categories binding
     */
    @NonNull
    public static DialogProductCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_product_categories, parent, false);
        // addView runs after inflation, so with attachToParent true the root is already a child of
        // parent when bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogProductCategoriesBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogProductCategoriesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nocats;
            TextView nocats = ViewBindings.findChildViewById(rootView, id);
            if (nocats != null) {
                // id is reassigned before each lookup. If this RecyclerView is missing while
                // nocats was found, the block exits with id equal to R.id.productcategoriesslist,
                // and the error names that view rather than nocats.
                id = R.id.productcategoriesslist;
                RecyclerView productcategoriesslist = ViewBindings.findChildViewById(rootView, id);
                if (productcategoriesslist != null) {
                    // The root is not looked up by id. The view passed in is cast and used as-is.
                    return new DialogProductCategoriesBinding((LinearLayout) rootView, nocats, productcategoriesslist);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
