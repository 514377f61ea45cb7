/*
 * Checks that an image picked on a product or variation details dialog is uploaded to the server's
 * media library and set on the item. picture writes a small PNG where the app's FileProvider
 * serves it, and pick walks the dialogs from the image tap to the chooser's result. Each test then
 * reads the server's product or variation and compares the uploaded file byte for byte with the
 * picked one.
 */
package com.dorsavio;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.Database_SQLite_Aux;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Product and variation details: a new image picked, uploaded to the shop's media library and set on the product (an http shop) or variation. */
@RunWith(RobolectricTestRunner.class)
public class ProductImageTest extends ProductTestBase {

    /** An image that the user picks, kept where the app's FileProvider serves it. */
    private File picture(String name) throws Exception {
        shadowOf(app).grantPermissions(Main_Activity.REQUIRED_PERMISSIONS_QR);
        // The FileProvider must be set up before pick asks it for the file's content URI.
        Robolectric.setupContentProvider(FileProvider.class);
        File picked = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 4x4 PNG is enough for the byte-for-byte comparison after upload.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picked;
    }

    /** Taps the details' image, Change, gives the WordPress user and application password the first time, and picks the image. */
    private void pick(View details, File picked) throws Exception {
        details.findViewById(R.id.productimage).performClick();
        idle();
        // The first Change asks for the user and application password instead of opening the
        // picker, so the image is tapped twice.
        click(latest(), BUTTON_POSITIVE);
        type(latest(), R.id.username, auth("wp_user"));
        type(latest(), R.id.key, auth("wp_application_password"));
        click(latest(), BUTTON_POSITIVE);
        details.findViewById(R.id.productimage).performClick();
        idle();
        click(latest(), BUTTON_POSITIVE);
        // The picker opens through a chooser for a result; the test answers that request with the
        // file's content URI.
        Intent chooser = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = FileProvider.getUriForFile(app, "com.dorsavio.provider", picked);
        // The picked file's content is read from the provider as a stream (Robolectric's file descriptors need java.io opened).
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(picked));
        shadowOf(tabs).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void pickedImageUploadedAndSet() throws Exception {
        https = false; // a plain http shop: the image is set by the request its URL is signed for
        File picked = picture("beanie photo.png");
        openProductsTab();
        pick(openProduct("Winter Beanie"), picked);

        // Waits until the server's product holds one image.
        waitUntil("the product's new image", () -> shop.find("products", 103).optJSONArray("images").length() == 1);
        String src = shop.find("products", 103).getJSONArray("images").getJSONObject(0).getString("src");
        // The source lies in the uploads folder under a four-digit and a two-digit folder, with
        // the twm_upload_ prefix and the .png extension.
        assertTrue(src, src.matches("\\{site}/wp-content/uploads/\\d{4}/\\d{2}/twm_upload_.*\\.png"));
        // Dropping the site prefix leaves the path relative to the server's uploads folder.
        File uploaded = new File(shop.getUploadsDir(), src.replace("{site}/wp-content/uploads/", ""));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(uploaded.toPath()));
        assertEquals(app.getString(R.string.imageuploaded), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The app's own SQLite row for product 103 must also end up with the uploaded file's name
        // in its image source.
        waitUntil("the product saved with its image", () -> Database_SQLite.getInstance(app).getDbRow("103",
                Database_SQLite_Aux.getCorrectDbTableName(web.getWebname(), "products")).get("product_images_src").endsWith(uploaded.getName()));
    }

    @Test
    public void pickedImageSetOnVariation() throws Exception {
        https = false;
        File picked = picture("hoodie.png");
        openProductsTab();
        RecyclerView variations = openProduct("Hoodie").findViewById(R.id.variantslist);
        // The variations list fills after its own request, so the wait checks for the row's text.
        waitUntil("the variations", () -> variations.getAdapter() != null && column(variations, R.id.itemname).contains("ID 203\nHoodie - Red, L"));
        tapRow(variations, column(variations, R.id.itemname).indexOf("ID 203\nHoodie - Red, L"));
        pick(((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("PRODUCT_VARIATION_DETAILS_DIALOG")).requireView(), picked);

        waitUntil("the variation's new image", () -> !shop.find("variations", 203).isNull("image"));
        // The variation is updated by a PUT on its product's variations endpoint with a query
        // string.
        assertTrue(shop.getRequests().stream().anyMatch(r -> r.startsWith("PUT /wp-json/wc/v3/products/102/variations/203?")));
        String src = shop.find("variations", 203).getJSONObject("image").getString("src");
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(shop.getUploadsDir(), src.replace("{site}/wp-content/uploads/", "")).toPath()));
    }
}
