/*
 * The non-REST parts of ShopServer's stand-in: WordPress media upload (/wp-json/wp/v2/media) and
 * the files under /wp-content/uploads/, the invoice PDF links, the carrier's XML API (label PDFs)
 * and the vendor's ticket endpoint that creates a carrier packet for an order.
 */
package shopserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import shopserver.ShopServer.Req;
import shopserver.ShopServer.Resp;

/**
 * Serves the shop's non-REST routes from the shared ShopStore and the uploads folder. The
 * constructor writes a generated 96x96 checkerboard image file for each seeded image entry whose
 * file is missing. media checks Basic credentials, stores the uploaded file under a year/month
 * folder and appends a media record to the store. uploaded serves those files. invoice and carrier
 * find an order by one of its meta values through orderByMeta and return a text-only page built by
 * pdf, the carrier one base64-wrapped in XML. ticket gives an order a packet id, which carrier
 * later looks up.
 */
final class ShopExtras {

    static final List<String> HOME_DELIVERY = Arrays.asList("zasilkovna>doruceni-na-adresu-hd", "zasilkovna>z-points", "zasilkovna>zasilkovna-vecerni-doruceni");
    static final List<String> LABEL_FORMATS = Arrays.asList("A6 on A4", "A6 on A6", "A7 on A7", "A7 on A4", "105x35mm on A4", "A8 on A8");

    private final ShopStore store;
    private final File uploads;

    ShopExtras(ShopStore store, File uploads) throws Exception {
        this.store = store;
        this.uploads = uploads;
        // The seed's media library entries get a small picture each, so their URLs serve an image.
        JSONArray media = store.arr("media");
        for (int i = 0; i < media.length(); i++) {
            JSONObject m = media.getJSONObject(i);
            File f = new File(uploads, m.optString("source_url").replaceFirst(".*/wp-content/uploads/", ""));
            String ext = f.getName().replaceAll(".*\\.", "").toLowerCase(Locale.ROOT);
            if (m.optString("mime_type").startsWith("image/") && !f.exists() && Arrays.asList("png", "jpg", "jpeg", "gif").contains(ext)) {
                f.getParentFile().mkdirs();
                BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                int rgb = m.optString("source_url").hashCode() & 0xFFFFFF;
                for (int y = 0; y < 96; y++) {
                    for (int x = 0; x < 96; x++) {
                        img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? rgb : 0xFFFFFF);
                    }
                }
                ImageIO.write(img, ext.equals("jpeg") ? "jpg" : ext, f);
            }
        }
    }

    // --- WordPress media upload, authenticated with user + application password ---

    Resp media(Req r) throws Exception {
        if (!r.method.equals("POST")) {
            return Resp.error(404, "rest_no_route", "No route was found matching the URL and request method.");
        }
        JSONObject auth = store.db.getJSONObject("auth");
        String h = r.headers.getFirst("Authorization");
        if (h == null || !h.startsWith("Basic ")) {
            return Resp.error(401, "rest_cannot_create", "Sorry, you are not allowed to create posts as this user.");
        }
        String pair = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
        String user = pair.contains(":") ? pair.substring(0, pair.indexOf(':')) : pair;
        String pass = pair.contains(":") ? pair.substring(pair.indexOf(':') + 1) : "";
        if (!user.equals(auth.optString("wp_user")) && !user.equalsIgnoreCase(auth.optString("wp_user_email"))) {
            return Resp.error(401, "invalid_username", "Unknown username. Check again or try your email address.");
        }
        if (!pass.replace(" ", "").equals(auth.optString("wp_application_password").replace(" ", ""))) {
            return Resp.error(401, "incorrect_password", "The provided password is an invalid application password.");
        }
        String name = null;
        byte[] data = null;
        String ct = r.headers.getFirst("Content-Type") == null ? "" : r.headers.getFirst("Content-Type");
        if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            String boundary = ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
                if (end >= 0 && Pattern.compile("(?i)[;\\s]name=\"file\"").matcher(part.substring(0, end)).find() && fn.find()) {
                    name = fn.group(1);
                    data = part.substring(end + 4).replaceFirst("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        } else if (r.headers.getFirst("Content-Disposition") != null) {
            Matcher fn = Pattern.compile("filename=\"?([^\";]+)\"?").matcher(r.headers.getFirst("Content-Disposition"));
            if (fn.find()) {
                name = fn.group(1);
                data = r.body;
            }
        }
        if (data == null || data.length == 0) {
            return Resp.error(400, "rest_upload_no_data", "No data supplied.");
        }
        name = name.replaceAll(".*[/\\\\]", "").trim().replaceAll("\\s+", "-");
        String ext = name.replaceAll(".*\\.", "").toLowerCase(Locale.ROOT);
        // WordPress by default also accepts many other types, such as plain text or audio files;
        // here any extension outside these six is refused.
        String mime = ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif"
                : ext.equals("webp") ? "image/webp" : ext.equals("pdf") ? "application/pdf" : null;
        if (mime == null || !name.contains(".")) {
            return Resp.error(500, "rest_upload_unknown_error", "Sorry, you are not allowed to upload this file type.");
        }
        String folder = LocalDate.now().toString().substring(0, 7).replace('-', '/');
        File dir = new File(uploads, folder);
        dir.mkdirs();
        String base = name.substring(0, name.lastIndexOf('.'));
        for (int i = 1; new File(dir, name).exists(); i++) {
            name = base + "-" + i + "." + ext;
        }
        Files.write(new File(dir, name).toPath(), data);
        long id = store.nextId();
        JSONObject m = new JSONObject().put("id", id);
        ShopStore.stamp(m, "date");
        // For images, WordPress also records width, height and the generated resized copies in
        // media_details; here only filesize and file are stored, and no resized files are written.
        m.put("slug", base.toLowerCase(Locale.ROOT)).put("status", "inherit").put("type", "attachment").put("link", "{site}/?attachment_id=" + id)
                .put("title", new JSONObject().put("rendered", base)).put("author", auth.optLong("wp_user_id", 1)).put("alt_text", "")
                .put("media_type", mime.startsWith("image/") ? "image" : "file").put("mime_type", mime)
                .put("media_details", new JSONObject().put("filesize", data.length).put("file", folder + "/" + name))
                .put("source_url", "{site}/wp-content/uploads/" + folder + "/" + name);
        store.arr("media").put(m);
        Resp resp = Resp.json(201, m);
        resp.headers.put("Location", r.site() + "/wp-json/wp/v2/media/" + id);
        return resp;
    }

    Resp uploaded(Req r) throws Exception {
        String rel = URLDecoder.decode(r.path.substring("/wp-content/uploads/".length()).replace("+", "%2B"), "UTF-8");
        File f = new File(uploads, rel).getCanonicalFile();
        if (!r.method.equals("GET") || !f.getPath().startsWith(uploads.getCanonicalPath() + File.separator) || !f.isFile()) {
            return Resp.text(404, "text/html", "<html><body><h1>Not Found</h1></body></html>");
        }
        String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
        return new Resp(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    // --- invoice PDF links of the shop's invoicing plugins, and the invoice service's download link ---

    Resp invoice(Req r) throws Exception {
        JSONObject order = null;
        String title = "Invoice", number = "";
        if (r.q.containsKey("fakturoid-faktura")) {
            boolean proforma = r.q("proforma").equals("yes");
            order = orderByMeta("fakturoid_hash", r.q("fakturoid-faktura"));
            if (order != null && proforma != ShopStore.metaValue(order, "fakturoid_is_proforma").equals("yes")) {
                order = null;
            }
            title = proforma ? "Proforma invoice" : "Invoice";
        } else if (r.q.containsKey("idoklad-faktura")) {
            boolean proforma = r.q("idoklad-proforma").equals("ano");
            order = orderByMeta("idoklad_hash", r.q("idoklad-faktura"));
            number = order == null ? "" : ShopStore.metaValue(order, proforma ? "idoklad_proforma_id" : "idoklad_invoice_id");
            order = number.isEmpty() ? null : order;
            title = proforma ? "Proforma invoice" : "Invoice";
        } else {
            String[] want = r.path.split("/"); // "", print, document, pdf, A, B, download
            JSONArray orders = store.arr("orders");
            for (int i = 0; i < orders.length() && want.length > 5; i++) {
                String[] p = ShopStore.metaValue(orders.getJSONObject(i), "vyfakturuj_invoice_url").split("/");
                if (p.length > 6 && p[5].equals(want[4]) && p[6].equals(want[5])) {
                    order = orders.getJSONObject(i);
                }
            }
        }
        if (order == null) {
            return Resp.text(404, "text/html", "<html><body><h1>Not Found</h1></body></html>");
        }
        List<String> lines = new ArrayList<>();
        lines.add(title + " " + (number.isEmpty() ? order.optString("number") : number) + " - order #" + order.optString("number"));
        lines.add("Date: " + order.optString("date_created").replace('T', ' '));
        JSONObject b = order.optJSONObject("billing");
        lines.add("Customer: " + b.optString("first_name") + " " + b.optString("last_name") + ", " + b.optString("city"));
        JSONArray items = order.optJSONArray("line_items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            lines.add(it.optString("quantity") + " x " + it.optString("name") + "   " + it.optString("total"));
        }
        JSONArray fees = order.optJSONArray("fee_lines");
        for (int i = 0; fees != null && i < fees.length(); i++) {
            lines.add(fees.getJSONObject(i).optString("name") + "   " + fees.getJSONObject(i).optString("total"));
        }
        lines.add("Discount: " + order.optString("discount_total") + "   Shipping: " + order.optString("shipping_total") + "   Tax: " + order.optString("total_tax"));
        lines.add("Total: " + order.optString("total") + " " + order.optString("currency"));
        Resp resp = new Resp(200, "application/pdf", pdf(595, 842, lines));
        resp.headers.put("Content-Disposition", "attachment; filename=\"invoice-" + order.optString("number") + ".pdf\"");
        return resp;
    }

    private JSONObject orderByMeta(String key, String value) {
        JSONArray orders = store.arr("orders");
        for (int i = 0; i < orders.length() && !value.isEmpty(); i++) {
            if (ShopStore.metaValue(orders.optJSONObject(i), key).equals(value)) {
                return orders.optJSONObject(i);
            }
        }
        return null;
    }

    // --- carrier XML API: packet labels ---

    Resp carrier(Req r) throws Exception {
        Element root;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = f.newDocumentBuilder().parse(new ByteArrayInputStream(r.body)).getDocumentElement();
        } catch (Exception e) {
            return carrierFault("InvalidXmlFault", "The request is not valid XML.");
        }
        String method = root.getTagName(), packetId = text(root, "packetId");
        if (!text(root, "apiPassword").equals(store.db.getJSONObject("auth").optString("carrier_api_password"))) {
            return carrierFault("IncorrectApiPasswordFault", "Incorrect API password.");
        }
        if (!method.equals("packetLabelPdf") && !method.equals("packetCourierLabelPdf")) {
            return carrierFault("NotSupportedFault", "Method " + method + " is not supported here.");
        }
        JSONObject order = orderByMeta("zasilkovna_id_zasilky", packetId);
        if (order == null) {
            return carrierFault("PacketIdFault", "Invalid packet ID \"" + packetId + "\".");
        }
        List<String> lines = new ArrayList<>();
        int w = 210, h = 298; // A7 in points
        if (method.equals("packetLabelPdf")) {
            if (!LABEL_FORMATS.contains(text(root, "format"))) {
                return carrierFault("UnknownLabelFormatFault", "Unknown label format \"" + text(root, "format") + "\".");
            }
            lines.add("Packeta  Z " + packetId);
        } else {
            String courier = ShopStore.metaValue(order, "zasilkovna_id_zasilky_dopravce");
            if (courier.isEmpty() || !courier.equals(text(root, "courierNumber"))) {
                return carrierFault("InvalidCourierNumber", "Invalid courier number \"" + text(root, "courierNumber") + "\".");
            }
            lines.add("Packet Z " + packetId);
            lines.add("Courier number " + courier);
            w = 298;
            h = 420; // A6
        }
        JSONObject s = order.optJSONObject("shipping").optString("last_name").isEmpty() ? order.optJSONObject("billing") : order.optJSONObject("shipping");
        lines.add(s.optString("first_name") + " " + s.optString("last_name"));
        lines.add(s.optString("address_1"));
        lines.add(s.optString("postcode") + " " + s.optString("city") + " " + s.optString("country"));
        lines.add("Order " + order.optString("number") + "  " + ShopStore.metaValue(order, "zasilkovna_id_dopravy"));
        String pdf = Base64.getEncoder().encodeToString(pdf(w, h, lines));
        return Resp.text(200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<response><status>ok</status><result>" + pdf + "</result></response>");
    }

    private static String text(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
    }

    private static Resp carrierFault(String fault, String message) {
        return Resp.text(200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<response><status>fault</status><fault>" + fault
                + "</fault><string>" + message.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + "</string></response>");
    }

    // --- vendor ticket endpoint: creates the carrier packet for an order of the shop ---

    Resp ticket(Req r) throws Exception {
        List<String[]> form = new ArrayList<>(r.params);
        ShopServer.parseQuery(r.bodyText(), form);
        String orderId = "";
        for (String[] kv : form) {
            orderId = kv[0].equals("order_id") ? kv[1].trim() : orderId;
        }
        if (!r.method.equals("POST") || orderId.isEmpty()) {
            return Resp.text(200, "text/html", "Order Id missing");
        }
        JSONObject order = orderId.matches("\\d+") ? store.find("orders", Long.parseLong(orderId)) : null;
        String carrier = order == null ? "" : ShopStore.metaValue(order, "zasilkovna_id_dopravy");
        if (order == null || (carrier.isEmpty() && ShopStore.metaValue(order, "zasilkovna_id_zasilky_dopravce").isEmpty())) {
            return Resp.text(200, "text/html", "Order Id missing: no order " + orderId + " shipped by Packeta");
        }
        double weight = ShopStore.num(ShopStore.metaValue(order, "zasilkovna_custom_weight"));
        boolean dimensions = ShopStore.metaValue(order, "zasilkovna_custom_dimension").matches("[\\d.,]+\\|[\\d.,]+\\|[\\d.,]+");
        boolean allDimensions = true;
        double sum = 0;
        JSONArray items = order.optJSONArray("line_items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            JSONObject product = store.find("products", it.optLong("product_id"));
            JSONObject variation = it.optLong("variation_id") == 0 ? null : store.find("variations", it.optLong("variation_id"));
            String w = variation != null && !variation.optString("weight").isEmpty() ? variation.optString("weight") : product == null ? "" : product.optString("weight");
            sum += ShopStore.num(w) * it.optDouble("quantity", 1);
            JSONObject d = variation != null && !variation.optJSONObject("dimensions").optString("length").isEmpty() ? variation.optJSONObject("dimensions")
                    : product == null ? new JSONObject() : product.optJSONObject("dimensions");
            allDimensions &= !d.optString("length").isEmpty() && !d.optString("width").isEmpty() && !d.optString("height").isEmpty();
        }
        weight = weight > 0 ? weight : sum;
        if (weight <= 0) {
            return Resp.text(200, "text/html", "Weight missing");
        }
        if (!HOME_DELIVERY.contains(carrier) && !dimensions && !allDimensions) {
            return Resp.text(200, "text/html", "Dimensions missing");
        }
        String packet = ShopStore.metaValue(order, "zasilkovna_id_zasilky");
        if (packet.isEmpty()) {
            packet = String.valueOf(3000000000L + store.nextId());
            store.meta(order, new JSONArray().put(new JSONObject().put("key", "zasilkovna_id_zasilky").put("value", packet)));
            ShopStore.stamp(order, "date_modified");
            store.addNote(order.getLong("id"), "Packeta packet Z " + packet + " created, weight " + ShopStore.dec2(weight) + " kg.", "system", false);
        }
        return Resp.text(200, "text/html", "Successfully sended, packet Z " + packet);
    }

    // --- a one-page PDF with lines of text (Helvetica), built by hand ---

    static byte[] pdf(int width, int height, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 " + (width < 300 ? 9 : 12) + " Tf " + (width < 300 ? 12 : 16) + " TL 14 " + (height - 28) + " Td\n");
        for (String line : lines) {
            String ascii = Normalizer.normalize(line, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replaceAll("[^\\x20-\\x7e]", "?");
            content.append('(').append(ascii.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
