/*
 * Wraps the webs_dropdown_item layout, whose root is a single TextView with no child views to look
 * up. inflate creates it detached and attaches it only on request, then bind checks the root for
 * null and casts it.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavio.R;

/**
 * A view binding class for the layout resource {@code webs_dropdown_item.xml}.
 */
public final class WebsDropdownItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private WebsDropdownItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WebsDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebsDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the TextView itself rather than the parent, which only
        // supplies layout params.
        View root = inflater.inflate(R.layout.webs_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebsDropdownItemBinding bind(@NonNull View rootView) {
        // A null root is reported as NullPointerException with the message rootView, before any
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView makes this cast throw ClassCastException.
        return new WebsDropdownItemBinding((TextView) rootView);
    }
}
