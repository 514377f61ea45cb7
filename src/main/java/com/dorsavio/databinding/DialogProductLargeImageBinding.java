/*
 * Exposes the R.layout.dialog_product_large_image tree, whose RelativeLayout root contains the
 * image ImageView. Only image is looked up. relativeLayout2 and rootView are filled from the same
 * root object, so both fields and getRoot return one view. bind throws if image is missing and
 * otherwise builds the instance.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

/**
 * The Class DialogProductLargeImageBinding.
 */
public final class DialogProductLargeImageBinding implements ViewBinding {
    /**
     * Holds the same View reference as relativeLayout2, so changes made through either field act
     * on the one root view.
     */
    @NonNull
    private final RelativeLayout rootView;
    /** The image. */
    @NonNull
    public final ImageView image;
    /** The relativelayout2. */
    @NonNull
    public final RelativeLayout relativeLayout2;
    private DialogProductLargeImageBinding(@NonNull final RelativeLayout rootView, @NonNull ImageView image, @NonNull RelativeLayout relativeLayout2) {
        this.rootView = rootView;
        this.image = image;
        this.relativeLayout2 = relativeLayout2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog product large image binding
     */
    @NonNull
    public static DialogProductLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogProductLargeImageBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog product large image binding
     */
    @NonNull
    public static DialogProductLargeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_product_large_image, parent, false);
        // With attachToParent false the root stays detached, and the caller must add getRoot() to
        // a container or dialog itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogProductLargeImageBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogProductLargeImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // image is the single id checked, so a failed lookup always reports R.id.image in the
            // exception built below.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                // relativeLayout2 is the root view itself
                RelativeLayout relativeLayout2 = (RelativeLayout) rootView;
                return new DialogProductLargeImageBinding((RelativeLayout) rootView, image, relativeLayout2);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
