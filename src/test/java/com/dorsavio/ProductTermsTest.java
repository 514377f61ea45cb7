/*
 * Drives a product's details dialog through its real views: after the products tab and one product
 * are opened, it reads the attribute, category and tag lists row by row. It then ticks and unticks
 * boxes in the category and tag pickers and confirms each change. Every confirmed change is
 * checked twice: by polling until the details lists show the new terms, then by reading the term
 * ids stored for the product. A second test opens the product's reviews, taps one and checks its
 * details dialog and the request made for that review.
 */
package com.dorsavio;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Product details: attributes shown; categories and tags checked and unchecked in their pickers; the product's reviews. */
@RunWith(RobolectricTestRunner.class)
public class ProductTermsTest extends ProductTestBase {

    @Test
    public void categoriesAndTagsPicked() throws Exception {
        openProductsTab();
        View details = openProduct("Hoodie");
        RecyclerView attributes = details.findViewById(R.id.attributeslist);
        assertEquals(List.of("Color", "Size"), column(attributes, R.id.attribute_name));
        assertEquals(List.of("Blue, Red", "M, L"), column(attributes, R.id.attribute_value));
        RecyclerView categories = details.findViewById(R.id.categories);
        RecyclerView tags = details.findViewById(R.id.tags);
        assertEquals(List.of("Clothing", "Hoodies"), column(categories, R.id.category));
        assertEquals(List.of("cotton", "winter"), column(tags, R.id.tag));

        // The picker is filled after its own download, so dialogWith polls until the latest dialog
        // holds the list instead of taking whatever dialog is latest.
        details.findViewById(R.id.categorycard).performClick();
        AlertDialog picker = dialogWith(R.id.productcategoriesslist);
        RecyclerView boxes = picker.findViewById(R.id.productcategoriesslist);
        // The picker lists more categories than the product has, so unticked rows such as
        // Accessories and Music are there to tick.
        assertEquals(List.of("Accessories", "Clothing", "Hoodies", "Music", "Uncategorized"), column(boxes, R.id.categorycheckbox));
        tick(boxes, R.id.categorycheckbox, "Hoodies", false);
        tick(boxes, R.id.categorycheckbox, "Accessories", true);
        tick(boxes, R.id.categorycheckbox, "Music", true);
        click(picker, BUTTON_POSITIVE);
        // The kept Clothing stays first and the newly ticked ones follow, with Hoodies dropped;
        // Clothing, Accessories and Music come back as ids 10, 12 and 13.
        waitUntil("the new categories", () -> column(categories, R.id.category).equals(List.of("Clothing", "Accessories", "Music")));
        assertEquals(List.of(10L, 12L, 13L), ids(shop.find("products", 102).getJSONArray("categories")));

        details.findViewById(R.id.tagcard).performClick();
        picker = dialogWith(R.id.productagslist);
        boxes = picker.findViewById(R.id.productagslist);
        // Unticking cotton and ticking gift leaves winter first and gift appended, stored as ids
        // 21 and 22.
        tick(boxes, R.id.tagcheckbox, "cotton", false);
        tick(boxes, R.id.tagcheckbox, "gift", true);
        click(picker, BUTTON_POSITIVE);
        waitUntil("the new tags", () -> column(tags, R.id.tag).equals(List.of("winter", "gift")));
        assertEquals(List.of(21L, 22L), ids(shop.find("products", 102).getJSONArray("tags")));

        details.findViewById(R.id.tagcard).performClick(); // a tick left by Back is not sent later
        picker = dialogWith(R.id.productagslist);
        tick(picker.findViewById(R.id.productagslist), R.id.tagcheckbox, "cotton", true);
        click(picker, BUTTON_NEGATIVE);
        details.findViewById(R.id.tagcard).performClick();
        picker = dialogWith(R.id.productagslist);
        boxes = picker.findViewById(R.id.productagslist);
        // Only winter and gift are ticked at this point, so unticking both leaves the product with
        // no tags at all.
        tick(boxes, R.id.tagcheckbox, "winter", false);
        tick(boxes, R.id.tagcheckbox, "gift", false);
        click(picker, BUTTON_POSITIVE);
        waitUntil("no tags", () -> column(tags, R.id.tag).isEmpty());
        // The stored tags array must end up empty rather than keep the earlier tags.
        assertEquals(0, shop.find("products", 102).getJSONArray("tags").length());
    }

    @Test
    public void reviewsOfTheProduct() throws Exception {
        openProductsTab();
        View details = openProduct("Logo T-Shirt");
        RecyclerView reviews = details.findViewById(R.id.reviews);
        // The reviews list has no adapter until its data arrives, so the rows are read only after
        // polling for it.
        waitUntil("the product's reviews", () -> reviews.getAdapter() != null);
        assertEquals(List.of("lucie.d@example.com", "jana.novakova@example.cz"), column(reviews, R.id.email));
        assertEquals(List.of("OK for the price.", "Great quality shirt, fits well."), column(reviews, R.id.review));

        // Row 1 is the second review shown; its details open as a dialog fragment found by tag.
        tapRow(reviews, 1);
        waitUntil("the review's details", () -> tabs.getSupportFragmentManager().findFragmentByTag("REVIEWS_DETAILS_DIALOG") != null);
        View review = tabs.getSupportFragmentManager().findFragmentByTag("REVIEWS_DETAILS_DIALOG").requireView();
        assertEquals("Jana Nov\u00e1kov\u00e1|jana.novakova@example.cz|101|Great quality shirt, fits well.", String.join("|", text(review, R.id.reviewer),
                text(review, R.id.reviewer_email), text(review, R.id.product_id), text(review, R.id.review)));
        // The recorded request paths must include the one for review 401.
        assertTrue(shop.getRequests().stream().anyMatch(r -> r.contains("/products/reviews/401")));
    }
}
