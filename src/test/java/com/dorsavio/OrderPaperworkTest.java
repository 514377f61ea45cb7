/*
 * Drives an order's detail dialog against the ShopServer and checks the paperwork it produces:
 * invoice PDFs handed to Android's DownloadManager, a carrier ticket sent after weight and
 * dimension prompts, carrier labels written to the public Download folder, and tracking links
 * opened in other apps. Downloads finish only because downloadService plays the system service on
 * its own thread, marking each enqueued request done and broadcasting the completion to the app's
 * receivers. The carrier tests first call carrierHosts to restart the server, and meta reads back
 * what the app stored on the order.
 */
package com.dorsavio;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.locks.LockSupport;

import shopserver.ShopServer;

/** Jobs 7 and 8: an order's invoices, the carrier's ticket, label and tracking links. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaperworkTest extends OrderDialogTest {

    /**
     * As on a device, the public Download folder lies in the external storage (Robolectric keeps
     * two folders).
     */
    @Before
    public void deviceStorage() throws Exception {
        Path storage = RuntimeEnvironment.getTempDirectory().create("external-storage");
        // Both paths point at one temporary folder, so
        // Environment.getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), which the label test
        // reads, resolves to a Download folder inside it.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    @Test
    public void invoicesOfEachKindAreDownloadedAndOpened() throws Exception {
        openShop();
        String site = shop.getHttpsUrl();
        // Each row holds the order id, the button to tap, the URI the download must request and
        // the suffix of the file name, so a row yields the title Order_<id>-<suffix>.pdf.
        Object[][] invoices = {
                {1001, R.id.downloadfakturoid, site + "/?fakturoid-faktura=fk7a1c9e3b", "fakturoid"},
                {1006, R.id.downloadfakturoidproform, site + "/?fakturoid-faktura=fk0b77d1aa&proforma=yes", "fakturoidProform"},
                {1002, R.id.downloadidoklad, site + "/?idoklad-faktura=id55f3b2c1", "idoklad"},
                {1004, R.id.downloadidokladproform, site + "/?idoklad-proforma=ano&idoklad-faktura=id91aa07d4", "idokladProform"},
                {1003, R.id.downloadvyfakturuj, "https://www.vyfakturuj.cz/print/document/pdf/48211/5f9c2a7e/download/", "vyfakturuj"}};
        // The shadow records each enqueued request by index, which the loop reads back to check
        // its URI and title.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        openWithMeta(1001);
        click(R.id.downloadfakturoid); // without the storage permission it is asked for, and nothing is downloaded
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(tabs).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, downloads.getRequestCount());
        close();

        // Granted only now so the first tap takes the permission-request path; from here each tap
        // enqueues a download.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Started for exactly as many downloads as the loop enqueues; the service thread ends
        // after the last.
        downloadService(downloads, invoices.length);
        for (int i = 0; i < invoices.length; i++) {
            openWithMeta((int) invoices[i][0]);
            // The count before the tap lets the wait below notice the one toast the completion
            // receiver shows.
            int toasts = ShadowToast.shownToastCount();
            click((int) invoices[i][1]);
            assertEquals(toasts, ShadowToast.shownToastCount()); // the tap returns while the download runs
            String file = "Order_" + invoices[i][0] + "-" + invoices[i][3] + ".pdf";
            // Request i matches row i because the denied tap enqueued nothing, so the granted taps
            // are numbered 0 to 4 in row order.
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(i));
            assertEquals(invoices[i][2], request.getUri().toString());
            assertEquals(file, request.getTitle());
            // The toast comes from the app's completion receiver, posted to the main looper, which
            // waitUntil keeps idling.
            waitUntil("the download's end", () -> ShadowToast.shownToastCount() > toasts);
            assertEquals("Download completed", ShadowToast.getTextOfLatestToast());
            // The started intent carries in EXTRA_INTENT the viewer intent, whose data is the
            // downloaded file served through the app's FileProvider as a PDF.
            Intent pdf = started().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("content://com.dorsavio.provider/downloads/" + file + " application/pdf", pdf.getDataString() + " " + pdf.getType());
            close();
        }
    }

    /**
     * Android's download service, which runs beside the app: it finishes each download the app
     * enqueues half a second later and tells the app's receivers.
     */
    void downloadService(ShadowDownloadManager downloads, int count) {
        // Polls every 5 ms until download id has been enqueued, then waits half a second, so the
        // tap has already returned when the download completes, as the toast count check relies
        // on.
        Thread service = new Thread(() -> {
            for (long id = 0; id < count; LockSupport.parkNanos(5_000_000)) { // Robolectric numbers downloads from 0
                if (downloads.getRequestCount() > id) {
                    LockSupport.parkNanos(500_000_000);
                    synchronized (ShadowDownloadManager.class) {
                        // Marks the shadow request successful so a DownloadManager query for this
                        // id reports it finished.
                        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
                    }
                    // id++ sends the current id and moves the loop on to the next download.
                    Intent end = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id++);
                    // As on Android, a registered receiver is called with the activity that registered it.
                    new Handler(Looper.getMainLooper()).post(() -> shadowOf(app).getReceiversForIntent(end).forEach(receiver -> receiver.onReceive(tabs, end)));
                }
            }
        });
        // A daemon thread cannot keep the test JVM alive when fewer downloads than expected are
        // enqueued.
        service.setDaemon(true);
        service.start();
    }

    /** Opens the order and waits for its meta data (invoices, carrier). */
    void openWithMeta(long id) {
        tapOrder(id);
        // The progress bar hides once the meta data has arrived, so the buttons that depend on it
        // are tapped only after that.
        waitUntil("the order's meta data", () -> view(R.id.loadingtoretsbar).getVisibility() == View.GONE);
    }

    /** The carrier's and the ticket endpoint's hosts reach the stand-in on port 443. */
    void carrierHosts() throws Exception {
        shop.stop();
        // The server restarts with other start arguments, and the app is opened on it again before
        // any carrier request.
        shop = ShopServer.start(new File("stubs/shopserver/seed.json"), 0, 0, true);
        openShop();
        // Labels are written to the public Download folder, which needs the storage permission.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void carrierTicketAsksForWeightAndDimensions() throws Exception {
        carrierHosts();
        openWithMeta(1004);
        click(R.id.createzasilkovnapackage);
        waitUntil("the weight prompt", () -> prompt(R.id.weight));
        // A weight of zero is refused with a toast, so the button is tapped again for a fresh
        // prompt.
        answer(R.id.weight, "0");
        assertEquals("The package weight must not be zero", ShadowToast.getTextOfLatestToast());
        click(R.id.createzasilkovnapackage);
        waitUntil("the weight prompt", () -> prompt(R.id.weight));
        answer(R.id.weight, "1.5");
        // After the weight a second prompt asks for width, length and height; width and length are
        // set directly and answering the height sends the ticket.
        waitUntil("the dimensions prompt", () -> prompt(R.id.h));
        assertEquals("The package dimensions are missing.", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        ((TextView) alert().findViewById(R.id.w)).setText("30");
        ((TextView) alert().findViewById(R.id.l)).setText("20");
        answer(R.id.h, "10");
        waitUntil("the ticket sent", () -> tabs.getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG") == null);
        // The dimensions are stored joined by '|' in width, length, height order: 30, 20 and 10
        // become 30|20|10.
        assertEquals("1.5 30|20|10", meta(1004, "zasilkovna_custom_weight") + " " + meta(1004, "zasilkovna_custom_dimension"));
        // The server answers with a ten-digit packet id, which the app saves on the order.
        assertTrue(meta(1004, "zasilkovna_id_zasilky").matches("\\d{10}"));
        assertEquals(4, shop.getRequests().stream().filter(r -> r.startsWith("POST /?zasilkovnasendticket=send")).count());
    }

    static boolean prompt(int field) {
        // The latest dialog counts only while it is a showing AlertDialog holding the field, so a
        // dismissed prompt from an earlier step never ends a wait.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && alert().findViewById(field) != null;
    }

    String meta(long id, String key) throws Exception {
        // Reads the order as the server holds it, not the app's copy; returns the first matching
        // entry's value, or null when the key is absent.
        JSONArray meta = order(id).getJSONArray("meta_data");
        for (int i = 0; i < meta.length(); i++) {
            if (meta.getJSONObject(i).getString("key").equals(key)) {
                return meta.getJSONObject(i).getString("value");
            }
        }
        return null;
    }

    @Test
    public void carrierLabelsAndTrackingLinks() throws Exception {
        carrierHosts();
        openWithMeta(1002);
        click(R.id.downloadzasilkovnalabel); // no API password yet: it is asked for
        // An empty password is refused with a toast.
        answer(R.id.key, "");
        assertEquals("The password must not be empty", ShadowToast.getTextOfLatestToast());
        click(R.id.downloadzasilkovnalabel);
        answer(R.id.key, "not-the-password");
        // The dialog shown after the wrong password is kept so the wait can tell when the
        // carrier's error dialog replaces it.
        AlertDialog asked = alert();
        click(R.id.downloadzasilkovnalabel);
        waitUntil("the carrier's answer", () -> alert() != asked);
        assertEquals("Incorrect Packeta API password", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        alert().dismiss();

        // The right password, as the shop's settings store it.
        app.getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE).edit()
                .putString(web.getWebname() + "_zasilkovnaapipassword", auth("carrier_api_password")).commit();
        // With the password stored, the label downloads without a prompt.
        click(R.id.downloadzasilkovnalabel);
        File label = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Order_1002-zasilkovnaLabel.pdf");
        waitUntil("the label", label::exists);
        assertTrue(new String(Files.readAllBytes(label.toPath())).contains("Packeta  Z 3012345678"));
        Intent pdf = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.dorsavio.provider/downloads/Order_1002-zasilkovnaLabel.pdf", pdf.getDataString());
        close();

        openWithMeta(1003); // a courier's packet
        click(R.id.downloadzasilkovnalabel);
        File courier = new File(label.getParentFile(), "Order_1003-zasilkovnaLabel.pdf");
        waitUntil("the courier's label", courier::exists);
        assertTrue(new String(Files.readAllBytes(courier.toPath())).contains("Courier number DPD1234567890"));
        // Consumes the label's viewer start so the next started() returns the tracking link's.
        started();
        click(R.id.trackzasilkovna);
        assertEquals("https://tracking.packeta.com/?id=3012345679", started().getDataString());
        // This order has no tracking at the other carrier, so that button is hidden.
        assertEquals(View.GONE, view(R.id.trackGls).getVisibility());
        close();
        openWithMeta(1006);
        click(R.id.trackGls);
        assertEquals("https://gls-group.eu/CZ/cs/sledovani-zasilek?match=22226280412345", started().getDataString());
        // No further activity was started after the tracking link.
        assertNull(started());
    }
}
