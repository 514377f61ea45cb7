/*
 * Gives typed access to the R.layout.dialog_pdf view tree, whose RelativeLayout root holds a
 * WebView. The one-argument inflate passes no parent, and the three-argument one may attach the
 * root. Both end in bind, which looks up webView and builds the instance only if it exists.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

/**
 * The Class DialogPdfBinding.
 */
public final class DialogPdfBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /** The webView. */
    @NonNull
    public final WebView webView;
    private DialogPdfBinding(@NonNull final RelativeLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @return the dialog pdf binding
     */
    @NonNull
    public static DialogPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes have no container to be resolved
        // against. The caller sets layout params, or accepts the defaults, when it adds the root
        // later.
        return DialogPdfBinding.inflate(inflater, null, false);
    }

    /**
     * Inflate.
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog pdf binding
     */
    @NonNull
    public static DialogPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogPdfBinding.bind(root);
    }

    @NonNull
    @SuppressWarnings("ReplaceJavadocWithInheritDoc")
    public static DialogPdfBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webView;
            // Only one view is required here, so reaching the throw below always reports
            // R.id.webView.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                return new DialogPdfBinding((RelativeLayout) rootView, webView);
            }
        }
        // getResourceName gives the package-qualified name of the id, so the message names the
        // exact view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
