/*
 * Holds typed references to the views of the row_web layout: the images checkerrunning and
 * neworders, and the text views weblastupdate, webname and weburl. inflate builds the row
 * detached, adds it to the parent only on request, then passes it to bind. bind finds each child
 * by id in that order and throws NullPointerException naming the first one absent. The root view
 * must be a MaterialCardView, and getRoot returns it.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

/**
 * A view binding class for the layout resource {@code row_web.xml}.
 */
public final class RowWebBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView checkerrunning;

    @NonNull
    public final ImageView neworders;

    @NonNull
    public final TextView weblastupdate;

    @NonNull
    public final TextView webname;

    @NonNull
    public final TextView weburl;

    private RowWebBinding(@NonNull MaterialCardView rootView, @NonNull ImageView checkerrunning,
                          @NonNull ImageView neworderfew, @NonNull TextView weblastupdate,
                          @NonNull TextView webname, @NonNull TextView weburl) {
        this.rootView = rootView;
        this.checkerrunning = checkerrunning;
        // The constructor parameter neworderfew fills the neworders field; both hold the view
        // found under R.id.neworders.
        this.neworders = neworderfew;
        this.weblastupdate = weblastupdate;
        this.webname = webname;
        this.weburl = weburl;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // attachToRoot stays false so the result is the row, not the parent; parent only shapes
        // the layout params.
        View root = inflater.inflate(R.layout.row_web, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowWebBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // A break here skips the return, leaving id on the view that was not found for the error
        // below.
        missingId: {
            id = R.id.checkerrunning;
            ImageView checkerrunning = ViewBindings.findChildViewById(rootView, id);
            if (checkerrunning == null) {
                break missingId;
            }

            id = R.id.neworders;
            ImageView neworderfew = ViewBindings.findChildViewById(rootView, id);
            if (neworderfew == null) {
                break missingId;
            }

            id = R.id.weblastupdate;
            TextView weblastupdate = ViewBindings.findChildViewById(rootView, id);
            if (weblastupdate == null) {
                break missingId;
            }

            id = R.id.webname;
            TextView webname = ViewBindings.findChildViewById(rootView, id);
            if (webname == null) {
                break missingId;
            }

            id = R.id.weburl;
            TextView weburl = ViewBindings.findChildViewById(rootView, id);
            if (weburl == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a MaterialCardView.
            return new RowWebBinding((MaterialCardView) rootView, checkerrunning, neworderfew,
                    weblastupdate, webname, weburl);
        }
        // Resolves the numeric id to its resource name, for example com.dorsavio:id/weburl, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
