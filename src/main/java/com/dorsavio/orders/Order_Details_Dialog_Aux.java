/*
 * Works behind the order details dialog. It talks to a parcel service's XML REST API to fetch
 * shipping labels, and saves the base64 PDF labels it returns. It downloads invoice PDFs through
 * the system DownloadManager. It also sends a parcel ticket through a server endpoint, and when a
 * field is missing it writes the missing weight or dimensions into the order's meta data and sends
 * again. Every network call goes on the shared Volley queue and reports back through callbacks, so
 * each method returns before its outcome is known. The download method and the onDownloadComplete
 * receiver share the static downloadID and downloadPath, so only the latest enqueued download is
 * followed. Finished PDFs are opened by openPDF, and failures end in showDownloadFailedDialog.
 */
package com.dorsavio.orders;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dorsavio.R;
import com.dorsavio.databases.Database_SQLite_Aux;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Aux;
import com.dorsavio.general.General_Connection;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Dialogs;
import com.dorsavio.general.General_RetryPolicies;
import com.dorsavio.general.XMLParser;
import com.dorsavio.restapi.RestApi_Order;
import com.dorsavio.webs.Webs_Aux;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Order_Details_Dialog_Aux {
    /**
     * Single endpoint for every call made by zasilkovnaRestApi; the action is told apart only by
     * the root element of the XML body.
     */
    static final String zasilkovnaRESTApi = "https://www.zasilkovna.cz/api/rest";

    /**
     * Builds the XML body for the action, posts it, and sorts the XML reply. A "fault" status is
     * matched to a message by searching the raw reply text for fault names. An "ok" status with a
     * result saves a label PDF, but only for the two label actions. An action outside the four
     * cases sends an empty body. An "ok" reply to "createPacket" or "createPacketClaim" matches no
     * case in the inner switch, so nothing more happens.
     */
    static void zasilkovnaRestApi(final Context context, final String orderId, final String zasilkovna_id_zasilky, final String zasilkovna_id_zasilky_dopravce, final String zasilkovna_id_dopravy, final String action, final String apiPassword) {
        String xmlApiData = "";
        switch (action) {
            case "createPacketClaim":
                xmlApiData = createZasilkovnaPacketClaim(apiPassword);
                break;
            case "createPacket":
                xmlApiData = createZasilkovnaPacket(apiPassword);
                break;
            case "getPacketLabel":
                xmlApiData = getZasilkovnaLabel(zasilkovna_id_zasilky, zasilkovna_id_zasilky_dopravce, zasilkovna_id_dopravy, apiPassword);
                break;
            case "getPacketClaimLabel":
                xmlApiData = getZasilkovnaLabelClaim(apiPassword);
                break;
        }

        // The lambdas and the anonymous request class can only capture effectively final
        // variables, and xmlApiData is reassigned in the switch above.
        final String finalXmlApiData = xmlApiData;
        StringRequest request = new StringRequest(Request.Method.POST, zasilkovnaRESTApi,
                result -> {
                    XMLParser parser = new XMLParser();
                    Document doc = parser.getDomElement(result);
                    // When there are several response elements, only the last one's status and
                    // result survive the loop. With no response element, status stays empty and
                    // resultValue stays null, so the reply falls through to the no-response
                    // dialog.
                    NodeList nodeList = doc.getElementsByTagName("response");
                    String status = "";
                    String resultValue = null;
                    for (int temp = 0; temp < nodeList.getLength(); temp++) {
                        Element e = (Element) nodeList.item(temp);
                        status = parser.getValue(e, "status");
                        resultValue = parser.getValue(e, "result");
                    }

                    if (status.equals("fault")) {
                        // Checks run in this order on substrings. A reply holding
                        // "NoPacketIdsFault" also contains "PacketIdsFault", so the longer name
                        // must be tested first to get its own message.
                        if (result.contains("IncorrectApiPassword")) {
                            showDownloadFailedDialog(context, context.getString(R.string.incorrectzasilkovnapassword));
                        } else if (result.contains("NoPacketIdsFault")) {
                            showDownloadFailedDialog(context, context.getString(R.string.z_api_error_nopacketidsfault));
                        } else if (result.contains("PacketIdsFault")) {
                            showDownloadFailedDialog(context, context.getString(R.string.z_api_error_packetidsfault));
                        } else if (result.contains("UnknownLabelFormatFault")) {
                            showDownloadFailedDialog(context, context.getString(R.string.z_api_error_unknownformatfault));
                        } else if (result.contains("NotSupportedFault")) {
                            showDownloadFailedDialog(context, context.getString(R.string.z_api_error_notsupportedfault));
                        } else if (result.contains("ExternalGatewayFault")) {
                            showDownloadFailedDialog(context, context.getString(R.string.z_api_error_extgatefault));
                        } else if (result.contains("InvalidCourierNumber")) {
                            showDownloadFailedDialog(context, context.getString(R.string.z_api_error_invalidcouriernumber));
                        } else if (result.contains("PacketIdFault")) {
                            showDownloadFailedDialog(context, context.getString(R.string.z_api_error_packetidfault));
                        } else {
                            showDownloadFailedDialog(context, context.getString(R.string.z_api_error_unknown));
                        }
                    } else if (resultValue != null & status.equals("ok")) {
                        switch (action) {
                            case "getPacketClaimLabel":
                                // An empty claim label only shows a short toast, while an empty
                                // packet label below opens the failure dialog.
                                if (!resultValue.equals("")) {
                                    saveZasilkovnaPacketLabel(resultValue, orderId, context, true);
                                } else {
                                    Toast.makeText(context, R.string.downloadfailedinvoice, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "getPacketLabel":
                                if (!resultValue.equals("")) {
                                    saveZasilkovnaPacketLabel(resultValue, orderId, context, false);
                                } else {
                                    showDownloadFailedDialog(context, context.getString(R.string.z_api_error_emptyresponse));
                                }
                                break;
                        }
                    } else {
                        showDownloadFailedDialog(context, context.getString(R.string.z_api_error_noresponse));
                    }
                },
                error -> showDownloadFailedDialog(context, context.getString(R.string.downloadfailedinvoice))) {
            @Override
            public String getBodyContentType() {
                return getParamsEncoding();
            }

            @Override
            public byte[] getBody() {
                try {
                    // If that encoding is not supported, null is returned, so no body bytes are
                    // supplied.
                    return finalXmlApiData.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> data = new HashMap<>();
                // Sets the XML media type for the posted body.
                data.put("Content-Type", "application/xml");
                return data;
            }
        };

        // The tag goes with the request onto the app-wide Volley queue, which runs it off the
        // calling thread.
        General_Context.getInstance().addToRequestQueue(request, "ORDERDETAILS");
    }

    /**
     * The packet id is a literal inside the string, so every call asks for the label of that same
     * packet; only the password changes.
     */
    static String getZasilkovnaLabelClaim(String apiPassword) {
        String code = "";
        code = "<packetLabelPdf><apiPassword>" + apiPassword + "</apiPassword><packetId>2639790820</packetId><format>A7 on A7</format><offset>0</offset></packetLabelPdf>";

        return code;
    }

    /**
     * Returns an empty string when the packet id is empty, and that empty body is still posted.
     * For example, packet id "123" with no carrier id gives a packetLabelPdf body. Packet id "123"
     * with carrier id "456" and a delivery id outside the three listed below gives a
     * packetCourierLabelPdf body with courierNumber 456.
     */
    static String getZasilkovnaLabel(final String zasilkovna_id_zasilky, final String zasilkovna_id_zasilky_dopravce, final String zasilkovna_id_dopravy, final String apiPassword) {
        String code = "";
        if (!zasilkovna_id_zasilky.equals("")) {
            if (!zasilkovna_id_zasilky_dopravce.equals("")) {
                // These three delivery ids get the ordinary packet label even when a carrier id is
                // present; every other delivery id with a carrier id gets the courier label.
                boolean home = zasilkovna_id_dopravy.equals("zasilkovna>doruceni-na-adresu-hd");
                home |= zasilkovna_id_dopravy.equals("zasilkovna>z-points");
                home |= zasilkovna_id_dopravy.equals("zasilkovna>zasilkovna-vecerni-doruceni");
                if (home) {
                    code = "<packetLabelPdf><apiPassword>" + apiPassword + "</apiPassword><packetId>" + zasilkovna_id_zasilky + "</packetId><format>A7 on A7</format><offset>0</offset></packetLabelPdf>";
                } else {
                    code = "<packetCourierLabelPdf><apiPassword>" + apiPassword + "</apiPassword><packetId>" + zasilkovna_id_zasilky + "</packetId><courierNumber>" + zasilkovna_id_zasilky_dopravce + "</courierNumber></packetCourierLabelPdf>";
                }
            } else {
                code = "<packetLabelPdf><apiPassword>" + apiPassword + "</apiPassword><packetId>" + zasilkovna_id_zasilky + "</packetId><format>A7 on A7</format><offset>0</offset></packetLabelPdf>";
            }
        }
        return code;
    }

    /**
     * Only the password varies; every claim attribute is a literal, so each call sends the same
     * claim.
     */
    static String createZasilkovnaPacketClaim(String apiPassword) {
        String code = "<createPacketClaim><apiPassword>" + apiPassword + "</apiPassword><claimAttributes><number>3103920206</number><email>customer@shop.example</email><value>100</value><currency>CZK</currency></claimAttributes></createPacketClaim>";
        return code;
    }

    /**
     * Like the claim builder, every packet attribute is a literal and only the password is
     * inserted.
     */
    static String createZasilkovnaPacket(String apiPassword) {
        String code = "<createPacket><apiPassword>" + apiPassword + "</apiPassword><packetAttributes><number>3103920206</number><name>name</name><surname>surname</surname><email>customer@shop.example</email><addressId>addressId</addressId><value>100</value><eshop>pepa</eshop></packetAttributes></createPacket>";
        return code;
    }

    /**
     * Decodes the base64 label, writes it to the public Downloads folder and opens it. Order id
     * 512 with claim true gives the file "Order_claim_512-zasilkovnaLabel.pdf", and with claim
     * false gives "Order_512-zasilkovnaLabel.pdf". FileOutputStream truncates an existing file of
     * that name, so an earlier label is replaced.
     */
    static void saveZasilkovnaPacketLabel(String pdf, String orderId, Context context, boolean claim) {
        File pdfFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String claimPart = "";
        if (claim) {
            claimPart = "claim_";
        }
        File pdfFile = new File(pdfFolder, "Order_" + claimPart + orderId + "-zasilkovnaLabel.pdf");
        // Flag 0 is Base64.DEFAULT.
        byte[] pdfAsBytes = Base64.decode(pdf, 0);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(pdfFile));
            bos.write(pdfAsBytes);
            bos.flush();
            bos.close();
            // The stream is flushed and closed before the file is opened, so the viewer reads the
            // complete PDF.
            Toast.makeText(context, R.string.downloadcompleted, Toast.LENGTH_SHORT).show();

            openPDF(pdfFile.getPath(), context);
        } catch (IOException e) {
            e.printStackTrace();
            showDownloadFailedDialog(context, context.getString(R.string.dowloadlabelfailed));
        }
    }

    /**
     * Shows the file in an app chosen by the user through a content URI. The authority must equal
     * the package name plus ".provider", matching the FileProvider declared for the app, or
     * getUriForFile throws IllegalArgumentException. The same happens when the file lies outside
     * the provider's configured paths.
     */
    public static void openPDF(String path, Context context) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(
                context, context.getApplicationContext()
                        .getPackageName() + ".provider", file);
        intent.setDataAndType(uri, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The read grant lets the chosen viewer open the content URI, which it could not read
        // otherwise.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent1 = Intent.createChooser(intent, "Open With");
        // When no app can take the intent, the failure dialog tells the user that no PDF reader
        // was found.
        try {
            context.startActivity(intent1);
        } catch (ActivityNotFoundException e) {
            showDownloadFailedDialog(context, context.getString(R.string.nopdfreaderfound));
        }
    }

    /**
     * Maps the invoice action to a source URL and a file name in Downloads. If that file already
     * exists it is opened at once; otherwise it is queued in DownloadManager, and
     * onDownloadComplete opens it later.
     */
    static void download(final Context context, final String action, final String weburl, final String order_id, final String url) {
        // The receiver is registered before enqueue so the completion broadcast is caught. It is
        // unregistered only in the success case of onDownloadComplete.
        context.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // path is a string ending in a slash, so path + fileName is a full file path for openPDF.
        // folder is the public Downloads directory as a File and is used for the existence check
        // and the destination.
        String path = Environment.getExternalStorageDirectory().getPath() + "/Download/";
        File folder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // With an action outside the switch, fileName stays empty. mFile is then the Downloads
        // folder itself, which exists, so openPDF is called with the folder path.
        String fileName = "";
        String fullWebUrl = "";
        switch (action) {
            case "fakturoidProform":
                // For weburl W, url "42" and order_id "7", this gives
                // "W/?fakturoid-faktura=42&proforma=yes" and the file
                // "Order_7-fakturoidProform.pdf".
                fullWebUrl = weburl + "/?fakturoid-faktura=" + url + "&proforma=yes";
                fileName = "Order_" + order_id + "-fakturoidProform.pdf";
                break;
            case "fakturoid":
                fullWebUrl = weburl + "/?fakturoid-faktura=" + url;
                fileName = "Order_" + order_id + "-fakturoid.pdf";
                break;
            case "idoklad":
                fullWebUrl = weburl + "/?idoklad-faktura=" + url;
                fileName = "Order_" + order_id + "-idoklad.pdf";
                break;
            case "vyfakturuj":
                String[] cutUrl = url.split("/");
                fullWebUrl = "https://www.vyfakturuj.cz/print/document/pdf/" + cutUrl[5] + "/" + cutUrl[6] + "/download/";
                fileName = "Order_" + order_id + "-vyfakturuj.pdf";
                break;
            case "idokladProform":
                fullWebUrl = weburl + "/?idoklad-proforma=ano&idoklad-faktura=" + url;
                fileName = "Order_" + order_id + "-idokladProform.pdf";
                break;
        }

        File mFile = new File(folder, fileName);
        // An existing file is reused as it is, so an invoice already in Downloads is not fetched
        // again.
        if (mFile.exists()) {
            openPDF(path + fileName, context);
        } else {
            Uri downloadUri = Uri.parse(fullWebUrl);
            String pdfPath = path + fileName;
            // The later setDestinationInExternalPublicDir call sets the destination again, to the
            // same Downloads/fileName location as setDestinationUri.
            DownloadManager.Request request = new DownloadManager.Request(downloadUri).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationUri(Uri.fromFile(new File(folder, fileName))).setTitle(fileName).setDescription(context.getString(R.string.downloadinginvoice)).setRequiresCharging(false).setAllowedOverMetered(true).setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, fileName).setAllowedOverRoaming(true);

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Both statics are set together for the receiver. Starting a second download before
            // the first ends overwrites them, and the first download's broadcast no longer
            // matches.
            downloadPath = pdfPath;
            downloadID = downloadManager.enqueue(request);
            // onDownloadComplete reads the status when the download ends, so this returns at once
            // and the calling thread does not wait for the download.
        }
    }

    /**
     * Shows a dialog with the failed-download title and a back button that only dismisses it; a
     * null message leaves the title alone.
     */
    static void showDownloadFailedDialog(Context context, String customMsg) {
        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(context);
        alert.setTitle(R.string.downloadfailedinvoice);
        if (customMsg != null) {
            alert.setMessage(customMsg);
        }
        alert.setIcon(R.drawable.warning_amber_24px);
        alert.setNegativeButton(R.string.back, (dialog, which) -> {
            dialog.dismiss();
        });
        alert.show();
    }

    /**
     * Id returned by the last enqueue; it is 0 until a download has been queued.
     */
    static long downloadID;
    // The file of that download. It was built from path, not folder, and must name the same file
    // the DownloadManager wrote.
    static String downloadPath;
    /**
     * Reacts to download-complete broadcasts by reading the matching DownloadManager row and
     * acting on its status.
     */
    static final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Broadcasts for other downloads, including earlier ones from this class, are ignored.
            if (downloadID == id) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(downloadID);
                Cursor cursor = downloadManager.query(q);
                // If the row has vanished, for example because the download was removed,
                // moveToFirst is false and nothing is shown.
                if (cursor.moveToFirst()) {
                    int colIndexStatus = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    // Only failed and successful downloads give the user feedback; paused and
                    // pending rows do nothing.
                    switch (cursor.getInt(colIndexStatus)) {
                        case DownloadManager.STATUS_FAILED:
                            Toast.makeText(context, R.string.downloadfailedinvoice, Toast.LENGTH_SHORT).show();
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            break;
                        case DownloadManager.STATUS_PENDING:
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            int colIndexTotal = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                            int colIndexDownloaded = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                            long bytesTotal = cursor.getLong(colIndexTotal);
                            if (bytesTotal >= 0) {
                                long bytesDownloaded = cursor.getLong(colIndexDownloaded);
                            }
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            Toast.makeText(context, R.string.downloadcompleted, Toast.LENGTH_SHORT).show();
                            // The receiver is unregistered through the context given to onReceive,
                            // which for a receiver added with registerReceiver is the context that
                            // registered it.
                            context.unregisterReceiver(onDownloadComplete);
                            // Opens the file the download was queued for, using the path stored
                            // before enqueue.
                            openPDF(downloadPath, context);
                            break;
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
    };

    /**
     * Posts the order id to the server and matches the reply text against four phrases. A missing
     * weight or missing dimensions opens an input dialog, and updateOrderZasilkovnaMeta stores the
     * entered value and calls this method again. The exchange can repeat until the reply reports
     * success or another outcome. A reply matching none of the four phrases changes nothing, so
     * the progress dialog stays as it is.
     */
    static void requestSendZasilkovnaTicker(Context context, String webname, String order_id) {
        // This progress dialog covers the whole exchange and is handed to
        // updateOrderZasilkovnaMeta, which dismisses it there as well.
        final ProgressDialog progressDialogSendZasilkovna = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.sendingpackage), context);
        final String address = "https://app.vendor.example/?zasilkovnasendticket=send";
        final StringRequest request = new StringRequest(Request.Method.POST, address,
                response -> {
                    // Weight is checked before dimensions. A reply naming both asks for the weight
                    // first, and the resend then reports the dimensions.
                    if (response.contains("Weight missing")) {
                        // The progress dialog is switched to its failure state and dismissed with
                        // a delay before the input dialog appears.
                        General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, false, "", General_Aux.getString(R.string.zasilkovnasent_notok_title), progressDialogSendZasilkovna, context);
                        General_Dialogs.dismissDialogDelay(progressDialogSendZasilkovna);
                        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(context);
                        final View view = View.inflate(context, R.layout.dialog_sendtzasilkovna_weight, null);
                        alert.setView(view);
                        alert.setTitle(R.string.zasilkovnasent_notok_title);
                        alert.setMessage(R.string.zasilkovnasent_notok_weight);
                        final EditText input = view.findViewById(R.id.weight);
                        alert.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());
                        alert.setPositiveButton(R.string.pokracovat, (dialog, which) -> {
                            String value = input.getText().toString();

                            // This is a text comparison, not a numeric one: "" and "0" are
                            // rejected, but "0.0" or "00" pass.
                            if (!value.equals("") && !value.equals("0")) {
                                updateOrderZasilkovnaMeta(context, "zasilkovna_custom_weight", value, Webs_Aux.getWeb(webname), order_id, progressDialogSendZasilkovna);
                            } else {
                                Toast.makeText(context, R.string.zeroweight, Toast.LENGTH_SHORT).show();
                            }
                            // The input dialog closes in both cases, so a rejected value ends the
                            // flow without a resend.
                            dialog.dismiss();
                        });
                        alert.show();
                    } else if (response.contains("Order Id missing")) {
                        General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, false, "", General_Aux.getString(R.string.zasilkovnasent_notok_title), progressDialogSendZasilkovna, context);
                        General_Dialogs.dismissDialogDelay(progressDialogSendZasilkovna);
                    } else if (response.contains("Dimensions missing")) {
                        General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, false, "", General_Aux.getString(R.string.zasilkovnasent_notok_title), progressDialogSendZasilkovna, context);
                        General_Dialogs.dismissDialogDelay(progressDialogSendZasilkovna);
                        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(context);
                        final View view = View.inflate(context, R.layout.dialog_sendtzasilkovna_dimensions, null);
                        alert.setView(view);
                        alert.setTitle(R.string.zasilkovnasent_notok_title);
                        alert.setMessage(R.string.zasilkovnasent_notok_dim);
                        final EditText inputW = view.findViewById(R.id.w);
                        final EditText inputL = view.findViewById(R.id.l);
                        final EditText inputH = view.findViewById(R.id.h);
                        alert.setNegativeButton(R.string.back, (dialog, which) -> dialog.dismiss());
                        alert.setPositiveButton(R.string.pokracovat, (dialog, which) -> {
                            String valueW = inputW.getText().toString();
                            String valueL = inputL.getText().toString();
                            String valueH = inputH.getText().toString();
                            // All three fields must be neither empty nor the text "0", or none of
                            // them is sent.
                            if (!valueW.equals("") && !valueW.equals("0") && !valueL.equals("") && !valueL.equals("0") && !valueH.equals("") && !valueH.equals("0")) {
                                // Width, length and height are joined with "|". For example, 10,
                                // 20 and 5 become "10|20|5".
                                updateOrderZasilkovnaMeta(context, "zasilkovna_custom_dimension", valueW + "|" + valueL + "|" + valueH, Webs_Aux.getWeb(webname), order_id, progressDialogSendZasilkovna);
                            } else {
                                Toast.makeText(context, R.string.zerodim, Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        });
                        alert.show();
                    } else if (response.contains("Successfully sended")) {
                        General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, General_Aux.getString(R.string.senttozasilkovnamsg), General_Aux.getString(R.string.senttozasilkovna), progressDialogSendZasilkovna, context);
                        General_Dialogs.dismissDialogDelay(progressDialogSendZasilkovna);
                        // The context must be an AppCompatActivity, or the cast throws
                        // ClassCastException. The order details dialog is closed only if a
                        // fragment with that tag is present.
                        Fragment dialog = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag("ORDERS_DETAILS_DIALOG");
                        if (dialog != null) {
                            ((Order_Details_Dialog) dialog).dismiss();
                        }
                    }
                },
                error -> {
                    General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, "", General_Aux.getString(R.string.zasilkovnasent_notok_title), progressDialogSendZasilkovna, context);
                    General_Dialogs.dismissDialogDelay(progressDialogSendZasilkovna);
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("order_id", order_id);
                return params;
            }
        };
        General_Context.getInstance().addToRequestQueue(request, "sendZasilkovna");
    }

    /**
     * Sends a PUT with {"meta_data":[{"key":metaName,"value":value}]} to the order update URL of
     * the given web. On success it stores the returned order in the local orders table and sends
     * the parcel ticket again. It shows its own progress dialog and also dismisses the caller's
     * dialog on both success and error.
     */
    public static void updateOrderZasilkovnaMeta(Context context, String metaName, String value, Web webDetails, String webOrderIdSQL, final ProgressDialog progressDialogSend) {
        final ProgressDialog progressDialog = General_Dialogs.initProgressDialog(context.getString(R.string.pleasewait), context.getString(R.string.updatinginshop), context);
        final String address = RestApi_Order.getUpdateOrderCompleteUrl(webDetails.getWeburl(), webDetails.getWebck(), webDetails.getWebcs(), webOrderIdSQL);

        final JSONObject datas = new JSONObject();
        final JSONArray metaDatas = new JSONArray();
        final JSONObject metaParams = new JSONObject();

        try {
            metaParams.put("key", metaName);
            metaParams.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        metaDatas.put(metaParams);
        try {
            datas.put("meta_data", metaDatas);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String webName = webDetails.getWebname();
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, address, datas,
                response -> {
                    // The single order in the reply is wrapped in a one-element array, and the
                    // table name comes from getCorrectDbTableName for this web's orders.
                    Orders_ProcessData.orderJsonToDb(new JSONArray().put(response), webName, Database_SQLite_Aux.getCorrectDbTableName(webName, "orders"), false);
                    General_Dialogs.changeProgressDialog(R.drawable.done_pimary_24px, false, General_Aux.getString(R.string.propertyupdatefailed), General_Aux.getString(R.string.propertyupdated), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);
                    // The caller's dialog is dismissed here because requestSendZasilkovnaTicker
                    // opens a new one for the resend.
                    General_Dialogs.dismissDialogDelay(progressDialogSend);
                    // Sends the ticket again with the stored meta value; another missing field
                    // starts one more round.
                    requestSendZasilkovnaTicker(context, webName, webOrderIdSQL);
                },
                error -> {
                    // On error, the caller's dialog is closed as well and no resend happens.
                    General_Dialogs.changeProgressDialog(R.drawable.close_accent_24px, true, General_Aux.getString(R.string.propertyupdatefailed), General_Aux.getString(R.string.propertyupdated), progressDialog, context);
                    General_Dialogs.dismissDialogDelay(progressDialog);
                    General_Dialogs.dismissDialogDelay(progressDialogSend);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers come from General_Connection for this web, so the request is sent with
                // the settings kept for that shop.
                return General_Connection.getVolleyHeaders(webDetails);
            }

            @Override
            public String getBodyContentType() {
                // The JSON body is declared as JSON to the server.
                return "application/json";
            }
        };
        // Uses the shared retry policy in place of Volley's default.
        request.setRetryPolicy(General_RetryPolicies.defaultRetryPolicyProductDetails());
        General_Context.getInstance().addToRequestQueue(request, "ORDERSDETAILS");
    }
}
