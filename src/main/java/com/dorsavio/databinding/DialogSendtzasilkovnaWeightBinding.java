/*
 * Gives access to the R.layout.dialog_sendtzasilkovna_weight views: a LinearLayout root, a
 * TextInputLayout and a TextInputEditText named weight. bind looks up textinputlayout before
 * weight and creates the binding only when both are found. Callers get an instance through either
 * inflate overload, or by passing an already inflated root to bind.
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
import com.google.android.material.textfield.TextInputLayout;
import com.dorsavio.R;

/**
 * The Class DialogSendtzasilkovnaWeightBinding.
 */
public final class DialogSendtzasilkovnaWeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /** The weight. */
    @NonNull
    public final TextInputEditText weight;
    /** The textinputlayout. */
    @NonNull
    public final TextInputLayout textinputlayout;
    /**
     * textinputlayout comes before weight, matching bind's lookup order rather than the order in
     * which the fields are declared.
     */
    private DialogSendtzasilkovnaWeightBinding(@NonNull final LinearLayout rootView, @NonNull TextInputLayout textinputlayout, @NonNull TextInputEditText weight) {
        this.rootView = rootView;
        this.textinputlayout = textinputlayout;
        this.weight = weight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog sendtzasilkovna weight binding
     */
    @NonNull
    public static DialogSendtzasilkovnaWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogSendtzasilkovnaWeightBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog sendtzasilkovna weight binding
     */
    @NonNull
    public static DialogSendtzasilkovnaWeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView gives the same attachment as letting the inflater
        // attach, but keeps root as the returned view.
        View root = inflater.inflate(R.layout.dialog_sendtzasilkovna_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogSendtzasilkovnaWeightBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogSendtzasilkovnaWeightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up first, so if both views are missing the exception names textinputlayout.
            id = R.id.textinputlayout;
            TextInputLayout textinputlayout = ViewBindings.findChildViewById(rootView, id);
            if (textinputlayout != null) {
                id = R.id.weight;
                // The search covers every descendant of the root, so weight is found whether or
                // not it sits inside the TextInputLayout.
                TextInputEditText weight = ViewBindings.findChildViewById(rootView, id);
                if (weight != null) {
                    return new DialogSendtzasilkovnaWeightBinding((LinearLayout) rootView, textinputlayout, weight);
                }
            }
        }
        // Reached by breaking out of the labeled block when either lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
