/*
 * Resolves the R.layout.dialog_service_setup views: a LinearLayout root, the interval
 * TextInputEditText, the intervalcat TextInputLayout and the switchservice SwitchMaterial. bind
 * looks the three children up in that order, nesting each lookup inside the previous one's
 * success. It constructs the binding only when all three are present. A missing widget stops the
 * chain, and its resource name goes into the thrown exception; both inflate overloads route
 * through bind.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorsavio.R;

/**
 * The Class DialogServiceSetupBinding.
 */
public final class DialogServiceSetupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /** The interval. */
    @NonNull
    public final TextInputEditText interval;
    /** The intervalcat. */
    @NonNull
    public final TextInputLayout intervalcat;
    /** The switchservice. */
    @NonNull
    public final SwitchMaterial switchservice;
    /**
     * Private, so values come only from bind after its null checks. They are stored in final
     * fields and cannot be replaced later.
     */
    private DialogServiceSetupBinding(@NonNull final LinearLayout rootView, @NonNull TextInputEditText interval, @NonNull TextInputLayout intervalcat, @NonNull SwitchMaterial switchservice) {
        this.rootView = rootView;
        this.interval = interval;
        this.intervalcat = intervalcat;
        this.switchservice = switchservice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog service setup binding
     */
    @NonNull
    public static DialogServiceSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment. The caller decides where the
        // root goes.
        return DialogServiceSetupBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog service setup binding
     */
    @NonNull
    public static DialogServiceSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null. It is only used for layout params unless attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_service_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogServiceSetupBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogServiceSetupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.interval;
            TextInputEditText interval = ViewBindings.findChildViewById(rootView, id);
            if (interval != null) {
                id = R.id.intervalcat;
                TextInputLayout intervalcat = ViewBindings.findChildViewById(rootView, id);
                if (intervalcat != null) {
                    // Reached only if interval and intervalcat were both found. A missing switch
                    // leaves id as R.id.switchservice for the error.
                    id = R.id.switchservice;
                    SwitchMaterial switchservice = ViewBindings.findChildViewById(rootView, id);
                    if (switchservice != null) {
                        return new DialogServiceSetupBinding((LinearLayout) rootView, interval, intervalcat, switchservice);
                    }
                }
            }
        }
        // getResourceName turns the int id into a readable "package:type/name" string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
