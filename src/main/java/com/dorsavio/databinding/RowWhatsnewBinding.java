/*
 * Binds the row_whatsnew layout, whose LinearLayout root holds two text views, text and version.
 * inflate creates the row detached, attaches it only when asked, and passes it to bind. bind looks
 * up text and then version, and throws NullPointerException naming the first missing id.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.R;

/**
 * A view binding class for the layout resource {@code row_whatsnew.xml}.
 */
public final class RowWhatsnewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView version;

    private RowWhatsnewBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
                               @NonNull TextView version) {
        this.rootView = rootView;
        this.text = text;
        this.version = version;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowWhatsnewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowWhatsnewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // false here makes inflate return the row itself; a given parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.row_whatsnew, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowWhatsnewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Breaking out skips the return, so the error below reports the id last assigned.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // The root is cast, so a root that is not a LinearLayout throws ClassCastException.
            return new RowWhatsnewBinding((LinearLayout) rootView, text, version);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
