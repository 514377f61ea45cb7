/*
 * Wraps the views of the dialog_details_reviews layout so callers reach them as typed, final
 * fields instead of repeated findViewById calls. Either inflate overload turns the layout resource
 * into a view tree and hands its root to bind. bind looks up eighteen child views by id in a fixed
 * order and passes them, with the root, to the private constructor. A binding object exists only
 * when every lookup succeeded; the first view that cannot be found ends bind with a
 * NullPointerException naming that id. The object keeps no other state, and getRoot returns the
 * tree's top RelativeLayout for the caller to show.
 */
package com.dorsavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dorsavio.R;

public final class DialogDetailsReviewsBinding implements ViewBinding {
    /**
     * Holds the very view passed to bind, so getRoot returns the top of the tree that the public
     * fields were found in.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and is set only from a lookup that bind has already checked
     * for null, so code holding a binding can use these fields without null checks.
     */
    @NonNull
    public final TextView cat1;

    @NonNull
    public final Button deletereview;

    @NonNull
    public final MaterialToolbar dialogtoolbar;

    @NonNull
    public final LinearLayout emailedit;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView productId;

    @NonNull
    public final RelativeLayout productIdCat;

    @NonNull
    public final TextView rating;

    @NonNull
    public final RelativeLayout ratingCat;

    @NonNull
    public final TextView review;

    @NonNull
    public final RelativeLayout reviewCat;

    @NonNull
    public final TextView reviewer;

    @NonNull
    public final RelativeLayout reviewerCat;

    @NonNull
    public final TextView reviewerEmail;

    @NonNull
    public final TextView status;

    @NonNull
    public final RelativeLayout statusCat;

    @NonNull
    public final TextView verified;

    @NonNull
    public final RelativeLayout verifiedCat;

    /**
     * Private, so bind is the one path that builds a binding. The arguments are positional, so
     * adding or removing a view means changing the field list, this parameter list and the
     * constructor call in bind together.
     */
    private DialogDetailsReviewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView cat1,
            @NonNull Button deletereview, @NonNull MaterialToolbar dialogtoolbar,
            @NonNull LinearLayout emailedit, @NonNull ImageView image, @NonNull TextView productId,
            @NonNull RelativeLayout productIdCat, @NonNull TextView rating,
            @NonNull RelativeLayout ratingCat, @NonNull TextView review,
            @NonNull RelativeLayout reviewCat, @NonNull TextView reviewer,
            @NonNull RelativeLayout reviewerCat, @NonNull TextView reviewerEmail,
            @NonNull TextView status, @NonNull RelativeLayout statusCat, @NonNull TextView verified,
            @NonNull RelativeLayout verifiedCat) {
        this.rootView = rootView;
        this.cat1 = cat1;
        this.deletereview = deletereview;
        this.dialogtoolbar = dialogtoolbar;
        this.emailedit = emailedit;
        this.image = image;
        this.productId = productId;
        this.productIdCat = productIdCat;
        this.rating = rating;
        this.ratingCat = ratingCat;
        this.review = review;
        this.reviewCat = reviewCat;
        this.reviewer = reviewer;
        this.reviewerCat = reviewerCat;
        this.reviewerEmail = reviewerEmail;
        this.status = status;
        this.statusCat = statusCat;
        this.verified = verified;
        this.verifiedCat = verifiedCat;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root gets no layout parameters from any
     * container and comes back unattached.
     */
    @NonNull
    public static DialogDetailsReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDetailsReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. LayoutInflater then returns
        // the layout's own root rather than the parent, and bind needs that root. The parent, when
        // given, still supplies matching layout parameters.
        View root = inflater.inflate(R.layout.dialog_details_reviews, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature but must be non-null when attachToParent is
            // true, or this call throws a NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDetailsReviewsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // id is set before every lookup and a break leaves it untouched, so after a break it names
        // the view that was missing. Example: if the layout lacks R.id.rating, the first seven
        // lookups succeed and the eighth returns null. id is left as R.id.rating, and the break
        // skips the constructor call and falls through to the throw.
        missingId: {
            id = R.id.cat1;
            TextView cat1 = ViewBindings.findChildViewById(rootView, id);
            if (cat1 == null) {
                break missingId;
            }

            id = R.id.deletereview;
            Button deletereview = ViewBindings.findChildViewById(rootView, id);
            if (deletereview == null) {
                break missingId;
            }

            id = R.id.dialogtoolbar;
            MaterialToolbar dialogtoolbar = ViewBindings.findChildViewById(rootView, id);
            if (dialogtoolbar == null) {
                break missingId;
            }

            id = R.id.emailedit;
            LinearLayout emailedit = ViewBindings.findChildViewById(rootView, id);
            if (emailedit == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.product_id;
            TextView productId = ViewBindings.findChildViewById(rootView, id);
            if (productId == null) {
                break missingId;
            }

            id = R.id.product_id_cat;
            RelativeLayout productIdCat = ViewBindings.findChildViewById(rootView, id);
            if (productIdCat == null) {
                break missingId;
            }

            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.rating_cat;
            RelativeLayout ratingCat = ViewBindings.findChildViewById(rootView, id);
            if (ratingCat == null) {
                break missingId;
            }

            id = R.id.review;
            TextView review = ViewBindings.findChildViewById(rootView, id);
            if (review == null) {
                break missingId;
            }

            id = R.id.review_cat;
            RelativeLayout reviewCat = ViewBindings.findChildViewById(rootView, id);
            if (reviewCat == null) {
                break missingId;
            }

            id = R.id.reviewer;
            TextView reviewer = ViewBindings.findChildViewById(rootView, id);
            if (reviewer == null) {
                break missingId;
            }

            id = R.id.reviewer_cat;
            RelativeLayout reviewerCat = ViewBindings.findChildViewById(rootView, id);
            if (reviewerCat == null) {
                break missingId;
            }

            id = R.id.reviewer_email;
            TextView reviewerEmail = ViewBindings.findChildViewById(rootView, id);
            if (reviewerEmail == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_cat;
            RelativeLayout statusCat = ViewBindings.findChildViewById(rootView, id);
            if (statusCat == null) {
                break missingId;
            }

            id = R.id.verified;
            TextView verified = ViewBindings.findChildViewById(rootView, id);
            if (verified == null) {
                break missingId;
            }

            id = R.id.verified_cat;
            RelativeLayout verifiedCat = ViewBindings.findChildViewById(rootView, id);
            if (verifiedCat == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned views. rootView is cast here, after
            // the lookups, so a layout whose top element is not a RelativeLayout fails with a
            // ClassCastException rather than the missing-view message.
            return new DialogDetailsReviewsBinding((RelativeLayout) rootView, cat1, deletereview,
                    dialogtoolbar, emailedit, image, productId, productIdCat, rating, ratingCat,
                    review, reviewCat, reviewer, reviewerCat, reviewerEmail, status, statusCat,
                    verified, verifiedCat);
        }
        // getResourceName gives the package-qualified name, for example
        // "com.dorsavio:id/status", which is more useful in the message than the
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it returns a complete binding or throws. A layout edit that
        // drops or renames any of these ids therefore shows up here at runtime, on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
