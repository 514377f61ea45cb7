/*
 * Holds the LinearLayout root of R.layout.dialog_settings_apppass and its two TextInputEditText
 * fields, key and username. bind finds key first and username second, and creates the binding only
 * when both exist. Otherwise it throws with the name of the first missing id.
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
 * The Class DialogSettingsApppassBinding.
 */
public final class DialogSettingsApppassBinding implements ViewBinding {
    /**
     * The inflated root, exposed through getRoot. It is typed as LinearLayout, so bind's cast
     * requires that root type.
     */
    @NonNull
    private final LinearLayout rootView;
    /** The key. */
    @NonNull
    public final TextInputEditText key;
    /** The username. */
    @NonNull
    public final TextInputEditText username;
    /**
     * Takes key before username, the same order in which bind finds them.
     */
    private DialogSettingsApppassBinding(@NonNull final LinearLayout rootView, @NonNull TextInputEditText key, @NonNull TextInputEditText username) {
        this.rootView = rootView;
        this.key = key;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog settings apppass binding
     */
    @NonNull
    public static DialogSettingsApppassBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogSettingsApppassBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog settings apppass binding
     */
    @NonNull
    public static DialogSettingsApppassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent but not attached by the inflater. Attachment, if
        // requested, happens just below.
        View root = inflater.inflate(R.layout.dialog_settings_apppass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogSettingsApppassBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogSettingsApppassBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.key;
            TextInputEditText key = ViewBindings.findChildViewById(rootView, id);
            if (key != null) {
                // Overwritten only after key was found, so the error names username only when key
                // exists and username does not.
                id = R.id.username;
                TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
                if (username != null) {
                    return new DialogSettingsApppassBinding((LinearLayout) rootView, key, username);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is thrown here, so callers see the failure at bind time rather
        // than through a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
