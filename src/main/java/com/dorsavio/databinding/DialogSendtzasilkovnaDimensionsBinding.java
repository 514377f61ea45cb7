/*
 * Provides typed references into R.layout.dialog_sendtzasilkovna_dimensions: a LinearLayout root
 * and three TextInputEditText views with ids h, l and w. bind resolves them in that order through
 * nested null checks. Only when all three are found does it build the instance; otherwise it
 * throws with the resource name of the first id that failed.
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
 * The Class DialogSendtzasilkovnaDimensionsBinding.
 */
public final class DialogSendtzasilkovnaDimensionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /** The h. */
    @NonNull
    public final TextInputEditText h;
    /** The l. */
    @NonNull
    public final TextInputEditText l;
    /** The w. */
    @NonNull
    public final TextInputEditText w;
    /**
     * Stores the root and the three fields in the order bind found them. It is private, so bind is
     * the only caller.
     */
    private DialogSendtzasilkovnaDimensionsBinding(@NonNull final LinearLayout rootView, @NonNull TextInputEditText h, @NonNull TextInputEditText l, @NonNull TextInputEditText w) {
        this.rootView = rootView;
        this.h = h;
        this.l = l;
        this.w = w;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog sendtzasilkovna dimensions binding
     */
    @NonNull
    public static DialogSendtzasilkovnaDimensionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached and its layout attributes are
        // not turned into layout params.
        return DialogSendtzasilkovnaDimensionsBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog sendtzasilkovna dimensions binding
     */
    @NonNull
    public static DialogSendtzasilkovnaDimensionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sendtzasilkovna_dimensions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogSendtzasilkovnaDimensionsBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogSendtzasilkovnaDimensionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first. If it is absent, l and w are never looked up.
            id = R.id.h;
            TextInputEditText h = ViewBindings.findChildViewById(rootView, id);
            if (h != null) {
                id = R.id.l;
                TextInputEditText l = ViewBindings.findChildViewById(rootView, id);
                if (l != null) {
                    // Each id assignment comes just before its lookup, so at the throw id always
                    // names the lookup that returned null.
                    id = R.id.w;
                    TextInputEditText w = ViewBindings.findChildViewById(rootView, id);
                    if (w != null) {
                        return new DialogSendtzasilkovnaDimensionsBinding((LinearLayout) rootView, h, l, w);
                    }
                }
            }
        }
        // For example, a layout lacking only w leaves id as R.id.w here. The message then reads
        // "Missing required view with ID: " followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
