/*
 * Holds typed references to the views of the row_review layout, so callers do not repeat id
 * lookups. Both inflate overloads create the row without attaching it, add it to the parent only
 * when asked, and pass the root to bind. bind looks up date, name, picture, rating and status in
 * that order, and throws NullPointerException naming the first id it cannot find. The root must be
 * a MaterialCardView, which serves as both rootView and ordermaincard.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;

/**
 * A view binding class for the layout resource {@code row_review.xml}.
 */
public final class RowReviewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView name;

    /**
     * Same object as rootView, because bind casts the root itself rather than searching for a
     * child.
     */
    @NonNull
    public final MaterialCardView ordermaincard;

    @NonNull
    public final ImageView picture;

    @NonNull
    public final RatingBar rating;

    @NonNull
    public final TextView status;

    private RowReviewBinding(@NonNull MaterialCardView rootView, @NonNull TextView date,
                             @NonNull TextView name, @NonNull MaterialCardView ordermaincard,
                             @NonNull ImageView picture, @NonNull RatingBar rating,
                             @NonNull TextView status) {
        this.rootView = rootView;
        this.date = date;
        this.name = name;
        this.ordermaincard = ordermaincard;
        this.picture = picture;
        this.rating = rating;
        this.status = status;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row gets no container layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReviewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the row itself instead of the parent, while a given
        // parent still supplies layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.row_review, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReviewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Any failed lookup breaks out of this block, skipping the return and falling through to
        // the error with id still holding the missing view's id.
        missingId: {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a MaterialCardView.
            MaterialCardView ordermaincard = (MaterialCardView) rootView;

            id = R.id.picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.rating;
            RatingBar rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            return new RowReviewBinding((MaterialCardView) rootView, date, name, ordermaincard,
                    picture, rating, status);
        }
        // getResourceName gives the full name, such as com.dorsavio:id/rating when the rating
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
