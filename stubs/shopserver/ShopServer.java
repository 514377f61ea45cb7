/*
 * Stand-in for the outside services the app talks to, which cannot be reached here:
 *  - the shop: a WordPress site with WooCommerce (REST API /wp-json/wc/v3/..., WordPress media
 *    upload /wp-json/wp/v2/media, files under /wp-content/uploads/, invoice PDF links
 *    /?fakturoid-faktura=.., /?idoklad-faktura=..);
 *  - the carrier API (Packeta XML REST API, https://www.zasilkovna.cz/api/rest), and the invoice
 *    service link https://www.vyfakturuj.cz/print/document/pdf/../../download/;
 *  - the vendor's ticket endpoint (https://app.vendor.example/?zasilkovnasendticket=send).
 * All of them are served on the same ports (plain http and https with a certificate made at start
 * time), routed by path. Data comes from a seed JSON file and lives in memory; every answer is
 * computed from it and writes change it. Used by tests in-process (start/stop/getters) and by hand
 * (main). Only the JDK and org.json are used.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers the shop's REST paths and the other services' paths from one in-memory JSON store on
 * loopback http and https listeners. It picks the service by path and query alone, so the Host a
 * request names never chooses it. Unlike a real WordPress site, nothing is kept in a database:
 * data and used nonces last only as long as this object. Each request is routed under the store
 * lock, one at a time.
 */
public class ShopServer {

    public static final String TRUSTSTORE_PASSWORD = "changeit";
    private static File tlsDir;
    private static SSLContext serverTls, clientTls;

    final ShopStore store;
    final ShopExtras extras;
    private final File uploads;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> nonces = new HashSet<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shopserver");
        t.setDaemon(true);
        return t;
    });
    private int httpPort, httpsPort;

    private ShopServer(String seedJson) throws Exception {
        uploads = Files.createTempDirectory("shopserver-uploads").toFile();
        store = new ShopStore(new JSONObject(seedJson));
        extras = new ShopExtras(store, uploads);
    }

    /** Starts on free ports (http and https), without port 443. */
    public static ShopServer start(File seed) throws Exception {
        return start(seed, 0, 0, false);
    }

    public static ShopServer start(String seedJson) throws Exception {
        return start(seedJson, 0, 0, false);
    }

    public static ShopServer start(File seed, int httpPort, int httpsPort, boolean also443) throws Exception {
        return start(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), httpPort, httpsPort, also443);
    }

    /** Ports 0 pick free ones. also443 adds an https listener on 443 (needs root), for the fixed hosts. */
    public static ShopServer start(String seedJson, int httpPort, int httpsPort, boolean also443) throws Exception {
        initTls();
        ShopServer s = new ShopServer(seedJson);
        InetAddress lo = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(lo, httpPort), 50);
        s.servers.add(http);
        s.servers.add(HttpsServer.create(new InetSocketAddress(lo, httpsPort), 50));
        if (also443) {
            s.servers.add(HttpsServer.create(new InetSocketAddress(lo, 443), 50));
        }
        for (HttpServer server : s.servers) {
            if (server instanceof HttpsServer) {
                ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(serverTls));
            }
            server.createContext("/", s::handle);
            server.setExecutor(s.executor);
            server.start();
        }
        s.httpPort = http.getAddress().getPort();
        s.httpsPort = s.servers.get(1).getAddress().getPort();
        return s;
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        executor.shutdownNow();
    }

    public int getHttpPort() { return httpPort; }

    public int getHttpsPort() { return httpsPort; }

    public String getHttpUrl() { return "http://127.0.0.1:" + httpPort; }

    public String getHttpsUrl() { return "https://127.0.0.1:" + httpsPort; }

    /** The live store: {"orders":[..],"products":[..],"variations":[..],"auth":{..},..}; requests are served while holding its lock. */
    public JSONObject getData() { return store.db; }

    /** A live collection of the store, e.g. "orders", "products", "variations", "order_notes", "media". */
    public JSONArray getArray(String name) { return store.db.optJSONArray(name); }

    /** The stored object with that id in a collection, or null. */
    public JSONObject find(String name, long id) {
        synchronized (store.db) {
            return store.find(name, id);
        }
    }

    /** "METHOD /path?query" of every request so far. */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public File getUploadsDir() { return uploads; }

    // --- TLS: a self-signed certificate made once per JVM by the JDK's keytool ---

    static synchronized void initTls() throws Exception {
        if (serverTls != null) {
            return;
        }
        tlsDir = Files.createTempDirectory("shopserver-tls").toFile();
        File ks = new File(tlsDir, "server.p12");
        String pass = Long.toHexString(new SecureRandom().nextLong());
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "shop", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1,dns:www.zasilkovna.cz,dns:app.vendor.example,dns:www.vyfakturuj.cz",
                "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", pass, "-keypass", pass)
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = Files.newInputStream(ks.toPath())) {
            keys.load(in, pass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass.toCharArray());
        serverTls = SSLContext.getInstance("TLS");
        serverTls.init(kmf.getKeyManagers(), null, null);

        Certificate cert = keys.getCertificate("shop");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("shop", cert);
        try (OutputStream o = Files.newOutputStream(getTrustStoreFile().toPath())) {
            trust.store(o, TRUSTSTORE_PASSWORD.toCharArray());
        }
        String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(cert.getEncoded()) + "\n-----END CERTIFICATE-----\n";
        Files.write(getCertPemFile().toPath(), pem.getBytes(StandardCharsets.US_ASCII));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        clientTls = SSLContext.getInstance("TLS");
        clientTls.init(null, tmf.getTrustManagers(), null);
        for (File f : new File[]{ks, getTrustStoreFile(), getCertPemFile(), tlsDir}) {
            f.deleteOnExit();
        }
    }

    /** An SSLContext that trusts this server's certificate (e.g. for HttpsURLConnection.setDefaultSSLSocketFactory). */
    public static SSLContext getClientSslContext() throws Exception {
        initTls();
        return clientTls;
    }

    /** PKCS12 trust store holding only this server's certificate, password {@link #TRUSTSTORE_PASSWORD}. */
    public static File getTrustStoreFile() throws Exception {
        initTls();
        return new File(tlsDir, "truststore.p12");
    }

    public static File getCertPemFile() throws Exception {
        initTls();
        return new File(tlsDir, "cert.pem");
    }

    // --- HTTP plumbing ---

    static final class Req {
        String method, path, rawQuery, host;
        boolean https;
        byte[] body;
        com.sun.net.httpserver.Headers headers;
        final List<String[]> params = new ArrayList<>();
        final Map<String, String> q = new LinkedHashMap<>();

        String q(String key) {
            String v = q.get(key);
            return v == null ? "" : v;
        }

        String site() {
            return (https ? "https://" : "http://") + host;
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    static final class Resp {
        int status;
        String type;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, Object json) {
            return new Resp(status, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Resp text(int status, String type, String text) {
            return new Resp(status, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Resp error(int status, String code, String message) {
            JSONObject o = new JSONObject();
            try {
                o.put("code", code).put("message", message).put("data", new JSONObject().put("status", status));
            } catch (Exception ignored) {
            }
            return json(status, o);
        }
    }

    static void parseQuery(String raw, List<String[]> into) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.add(new String[]{URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8")});
            } catch (Exception e) {
                into.add(new String[]{k, v});
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            URI uri = ex.getRequestURI();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = uri.getRawPath();
            r.rawQuery = uri.getRawQuery();
            r.https = ex instanceof HttpsExchange;
            r.headers = ex.getRequestHeaders();
            // With no Host header, links and the OAuth base string use 127.0.0.1.
            r.host = r.headers.getFirst("Host") != null ? r.headers.getFirst("Host") : "127.0.0.1";
            r.body = ex.getRequestBody().readAllBytes();
            parseQuery(r.rawQuery, r.params);
            for (String[] kv : r.params) {
                r.q.put(kv[0], kv[1]);
            }
            requests.add(r.method + " " + uri);
            synchronized (store.db) {
                resp = route(r);
            }
            // Any literal "{site}" in a JSON answer becomes this request's scheme and Host, so
            // stored links follow whatever address the client used, whereas a real site answers
            // with its configured home URL.
            if (resp.type.startsWith("application/json")) {
                resp.body = new String(resp.body, StandardCharsets.UTF_8).replace("{site}", r.site()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Throwable t) {
            resp = Resp.error(500, "internal_server_error", String.valueOf(t));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(resp.body);
        }
    }

    private Resp route(Req r) throws Exception {
        String p = r.path;
        if (p.equals("/api/rest")) {
            return extras.carrier(r);
        }
        if (r.q.containsKey("zasilkovnasendticket")) {
            return extras.ticket(r);
        }
        if (r.q.containsKey("fakturoid-faktura") || r.q.containsKey("idoklad-faktura") || p.startsWith("/print/document/pdf/")) {
            return extras.invoice(r);
        }
        if (p.startsWith("/wp-content/uploads/")) {
            return extras.uploaded(r);
        }
        if (p.replaceAll("/+$", "").equals("/wp-json/wp/v2/media")) {
            return extras.media(r);
        }
        if (p.startsWith("/wp-json/wc/v3/")) {
            Resp denied = authenticate(r);
            return denied != null ? denied : store.api(r, p.substring("/wp-json/wc/v3/".length()));
        }
        return Resp.error(404, "rest_no_route", "No route was found matching the URL and request method.");
    }

    // --- Authentication as WooCommerce does it ---

    /** Returns null when the request may go on, otherwise the 401 answer. */
    private Resp authenticate(Req r) throws Exception {
        JSONObject auth = store.db.getJSONObject("auth");
        String key = auth.getString("consumer_key"), secret = auth.getString("consumer_secret");
        String error = null;
        // Basic header or query keys count only over https (is_ssl()).
        if (r.https) {
            String ck = null, cs = null, h = r.headers.getFirst("Authorization");
            if (h != null && h.startsWith("Basic ")) {
                String pair = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
                int colon = pair.indexOf(':');
                if (colon > 0 && colon < pair.length() - 1) {
                    ck = pair.substring(0, colon);
                    cs = pair.substring(colon + 1);
                }
            } else if (!r.q("consumer_key").isEmpty() && !r.q("consumer_secret").isEmpty()) {
                ck = r.q("consumer_key");
                cs = r.q("consumer_secret");
            }
            if (ck != null) {
                if (!ck.equals(key)) {
                    error = "Consumer key is invalid.";
                } else if (!cs.equals(secret)) {
                    error = "Consumer secret is invalid.";
                } else {
                    return permission(r, auth);
                }
            }
        }
        String[] names = {"oauth_consumer_key", "oauth_timestamp", "oauth_nonce", "oauth_signature", "oauth_signature_method"};
        List<String> missing = new ArrayList<>();
        for (String n : names) {
            if (r.q(n).isEmpty()) {
                missing.add(n);
            }
        }
        if (missing.size() == names.length) {
            if (error != null) {
                return Resp.error(401, "woocommerce_rest_authentication_error", error);
            }
            return r.method.equals("GET") ? Resp.error(401, "woocommerce_rest_cannot_view", "Sorry, you cannot list resources.")
                    : Resp.error(401, "woocommerce_rest_cannot_edit", "Sorry, you are not allowed to edit this resource.");
        }
        if (!missing.isEmpty()) {
            return Resp.error(401, "woocommerce_rest_authentication_missing_parameter", "Missing OAuth parameter(s) " + String.join(", ", missing));
        }
        if (!r.q("oauth_consumer_key").equals(key)) {
            return Resp.error(401, "woocommerce_rest_authentication_error", "Consumer key is invalid.");
        }
        String method = r.q("oauth_signature_method");
        if (!method.equals("HMAC-SHA1") && !method.equals("HMAC-SHA256")) {
            return Resp.error(401, "woocommerce_rest_authentication_error", "Invalid signature - signature method is invalid.");
        }
        // Every query parameter but the signature, sorted by key, each part RFC 3986 encoded.
        Map<String, String> sorted = new java.util.TreeMap<>();
        for (String[] kv : r.params) {
            if (!kv[0].equals("oauth_signature")) {
                sorted.put(kv[0], kv[1]);
            }
        }
        StringBuilder ps = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            ps.append(ps.length() > 0 ? "&" : "").append(rfc3986(e.getKey())).append('=').append(rfc3986(e.getValue()));
        }
        // The signed URL is built from the request's scheme and Host header, while WooCommerce
        // builds it from the site's home URL, so here a signature made for whatever host the
        // client sent is accepted.
        String base = r.method + "&" + rfc3986(r.site() + r.path) + "&" + rfc3986(ps.toString());
        String alg = method.equals("HMAC-SHA1") ? "HmacSHA1" : "HmacSHA256";
        Mac mac = Mac.getInstance(alg);
        mac.init(new SecretKeySpec((secret + "&").getBytes(StandardCharsets.UTF_8), alg));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
        String given = r.q("oauth_signature").replace(' ', '+');
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), given.getBytes(StandardCharsets.UTF_8))) {
            return Resp.error(401, "woocommerce_rest_authentication_error", "Invalid signature - provided signature does not match.");
        }
        long ts;
        try {
            ts = Long.parseLong(r.q("oauth_timestamp"));
        } catch (NumberFormatException e) {
            ts = 0;
        }
        if (ts < System.currentTimeMillis() / 1000 - 15 * 60) {
            return Resp.error(401, "woocommerce_rest_authentication_error", "Invalid timestamp.");
        }
        // Used nonces are kept only in this instance, paired with their timestamp and never
        // pruned. WooCommerce stores them with the API key and rejects a nonce already used within
        // its window whatever the timestamp, so the same nonce with a new timestamp passes only
        // here.
        if (!nonces.add(r.q("oauth_nonce") + "@" + ts)) {
            return Resp.error(401, "woocommerce_rest_authentication_error", "Invalid nonce - nonce has already been used.");
        }
        return permission(r, auth);
    }

    private static Resp permission(Req r, JSONObject auth) {
        String perm = auth.optString("permissions", "read_write");
        boolean read = r.method.equals("GET") || r.method.equals("HEAD");
        if (perm.equals("read") && !read) {
            return Resp.error(401, "woocommerce_rest_authentication_error", "The API key provided does not have write permissions.");
        }
        if (perm.equals("write") && read) {
            return Resp.error(401, "woocommerce_rest_authentication_error", "The API key provided does not have read permissions.");
        }
        return null;
    }

    /** PHP rawurlencode: everything but A-Z a-z 0-9 - _ . ~ percent-encoded, space as %20. */
    static String rfc3986(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (Exception e) {
            return s;
        }
    }

    /** Usage: ShopServer seed.json httpPort httpsPort [--443] */
    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: shopserver.ShopServer <seed.json> <http port> <https port> [--443]");
            System.exit(2);
        }
        boolean also443 = args.length > 3 && args[3].equals("--443");
        ShopServer s = start(new File(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]), also443);
        System.out.println("http port " + s.getHttpPort() + "  " + s.getHttpUrl());
        System.out.println("https port " + s.getHttpsPort() + "  " + s.getHttpsUrl() + (also443 ? "  (and port 443)" : ""));
        System.out.println("trust store " + getTrustStoreFile() + " (password " + TRUSTSTORE_PASSWORD + "), certificate " + getCertPemFile());
        System.out.println("uploads " + s.getUploadsDir());
        JSONObject auth = s.store.db.getJSONObject("auth");
        System.out.println("consumer key " + auth.getString("consumer_key") + "  secret " + auth.getString("consumer_secret"));
        System.out.flush();
        Thread.currentThread().join();
    }
}
