/*
 * Swaps the QR analyzer's constructor for a shadow that keeps the listener the app passes in.
 * Before the test, one back-facing camera is registered and the scanner's permissions are granted.
 * The test walks the intro to its form, opens the scanner and plays the analyzer's part by calling
 * the captured listener with a not-found report and then a key and secret joined by "|". It checks
 * the intro fields, repeats the scan from the add-shop dialog, saves the shop and reads the key
 * and secret back from storage.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.dorsavio.databases.models.Web;
import com.dorsavio.intro.Intro_Activity;
import com.dorsavio.qr.QR_Analyzer;
import com.dorsavio.qr.QR_Listener;
import com.dorsavio.webs.Webs_Activity;
import com.dorsavio.webs.Webs_Aux;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Key and secret read from a "key|secret" QR code fill the intro's and the add-shop dialog's form.
 * A back camera stands in through Robolectric's camera shadows; it delivers no frames and ML Kit
 * doesn't run here, so the test takes the listener the app hands to QR_Analyzer and calls it as
 * the analyzer does for a decoded code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QrImportTest.Analyzer.class)
public class QrImportTest extends ShopTest {

    /**
     * Robolectric runs this constructor in place of QR_Analyzer's own, so no real analyzer work
     * happens and the listener is kept where the test can reach it.
     */
    @Implements(QR_Analyzer.class)
    public static class Analyzer {
        /**
         * The field is static because the test never holds the shadowed instance; it is cleared
         * before each scanner opening.
         */
        static QR_Listener listener;

        @Implementation
        protected void __constructor__(QR_Listener listener) {
            Analyzer.listener = listener;
        }
    }

    /**
     * Runs before each test, giving the camera library a back lens, a full hardware level, an
     * orientation, a capability and output sizes to choose from.
     */
    @Before
    public void backCamera() {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics characteristics = shadowOf(camera);
        characteristics.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        characteristics.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        characteristics.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        characteristics.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[]{ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21 /* JPEG's internal format */}) {
            // Each of the three formats gets the same two output sizes.
            sizes.addOutputSize(format, new Size(1280, 720)).addOutputSize(format, new Size(320, 240));
        }
        characteristics.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        // The characteristics are registered with the camera manager as camera "0".
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
        // The scanner's permissions are granted up front, so the app's permission check passes
        // when the scanner opens.
        shadowOf(app).grantPermissions(Main_Activity.REQUIRED_PERMISSIONS_QR);
    }

    @Test
    public void scannedKeyAndSecretFillIntroAndAddShopForm() throws Exception {
        String ck = auth("consumer_key"), cs = auth("consumer_secret");
        Intro_Activity intro = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        Button next = intro.findViewById(R.id.btn_next);
        // Next is tapped twice, idling the main looper after each tap, before skip opens the
        // scanner.
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so scanner() waits for the analyzer built by this opening, not a listener left
        // from earlier.
        Analyzer.listener = null;
        intro.findViewById(R.id.btn_skip).performClick();
        QR_Listener listener = scanner();
        Dialog scanner = ShadowDialog.getLatestDialog();
        // A code without "|" is not a key: the analyzer reports nothing found and the scanner stays.
        listener.qrCodeNotFound();
        assertTrue(scanner.isShowing());
        listener.onQRCodeFound(ck + "|" + cs);
        // Closing is checked after the found code and one more not-found report; by then the
        // dialog must be gone.
        listener.qrCodeNotFound();
        assertFalse(scanner.isShowing());
        // The part before "|" fills the key field and the part after it the secret field.
        assertEquals(ck, ((EditText) intro.findViewById(R.id.webcustomerkeyinput)).getText().toString());
        assertEquals(cs, ((EditText) intro.findViewById(R.id.webcustomersecretinput)).getText().toString());

        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        webs.findViewById(R.id.addwebfab).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        Analyzer.listener = null;
        // The add-shop dialog's neutral button opens the scanner.
        add.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        listener = scanner();
        listener.onQRCodeFound(ck + "|" + cs);
        listener.qrCodeNotFound();
        // Unlike the intro's scanner, the add dialog stays open after a scan, so name and URL can
        // still be typed.
        assertTrue(add.isShowing());
        assertEquals(ck, ((EditText) add.findViewById(R.id.webcustomerkeyinput)).getText().toString());
        ((EditText) add.findViewById(R.id.webnameinput)).setText("Scanned Shop");
        ((EditText) add.findViewById(R.id.weburlinput)).setText(shop.getHttpsUrl().replace("https://", ""));
        // The URL is typed without its https scheme.
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved shop is read back from storage by the name of the first row in the shop list.
        Web saved = Webs_Aux.getWeb(((Web) ((ListView) webs.findViewById(R.id.webslistview)).getAdapter().getItem(0)).getWebname());
        assertEquals(ck, saved.getWebck());
        assertEquals(cs, saved.getWebcs());
    }

    /** Waits for the camera to start and the app to hand its listener to a new QR_Analyzer. */
    private static QR_Listener scanner() {
        waitUntil("the camera", () -> Analyzer.listener != null);
        return Analyzer.listener;
    }
}
