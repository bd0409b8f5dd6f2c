// Stand-in for the app's ad-config and category servers: serves stubs/server/data over HTTPS on port 443.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Answers each HTTPS request from an answer() entry for its path first, then from a data file for
 * the config, categories or an image path, and otherwise with 404 and an empty JSON object,
 * logging every path and query in requests. start() runs once per JVM: it makes a self-signed key
 * for both hosts if none exists, then sets that certificate as the JVM's default trust so the
 * app's requests reach the server.
 */
public class StubServer {

    public static final Path DATA = Paths.get("stubs/server/data");
    /** Path and query of each request, in order of arrival. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private static final Map<String, Object[]> answers = new HashMap<>();
    private static final char[] PASS = "changeit".toCharArray();
    private static HttpsServer server;

    /** Makes {@code path} answer {@code status} and {@code body} until {@link #reset()}. */
    public static synchronized void answer(String path, int status, String body) {
        answers.put(path, new Object[]{status, body});
    }

    public static synchronized void reset() {
        answers.clear();
        requests.clear();
    }

    public static synchronized void start() {
        if (server != null) return;
        try {
            File dir = new File("target/stubs");
            File keys = new File(dir, "server.p12");
            if (!keys.exists()) {
                dir.mkdirs();
                Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                        "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-validity", "3650",
                        "-dname", "CN=ads.example", "-ext", "SAN=dns:ads.example,dns:categories.example",
                        "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "changeit")
                        .inheritIO().start();
                if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                ks.load(in, PASS);
            }
            KeyStore ts = KeyStore.getInstance("PKCS12");
            ts.load(null, null);
            ts.setCertificateEntry("stub", ks.getCertificate("stub"));
            File trust = new File(dir, "trust.p12");
            try (OutputStream out = new FileOutputStream(trust)) {
                ts.store(out, PASS);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, PASS);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            tmf.init(ts);
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

            // Listens where the hosts file points ads.example and categories.example.
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("ads.example"), 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ctx));
            s.createContext("/", StubServer::handle);
            s.start();
            server = s;

            SSLContext.setDefault(ctx);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
            System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(query == null ? path : path + "?" + query);
            Object[] canned;
            synchronized (StubServer.class) {
                canned = answers.get(path);
            }
            int status = 200;
            String type = "application/json";
            byte[] body;
            Path file = path.equals("/api/AIImageGenerator") ? DATA.resolve("config.json")
                    : path.equals("/OneTools/Imagegenerate_Categories") ? DATA.resolve("categories.json")
                    : path.matches("/images/[\\w.-]+") ? DATA.resolve(path.substring(1)) : null;
            if (canned != null) {
                status = (Integer) canned[0];
                body = ((String) canned[1]).getBytes(StandardCharsets.UTF_8);
            } else if (file != null && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                if (path.startsWith("/images/")) type = "image/png";
            } else {
                status = 404;
                body = "{}".getBytes(StandardCharsets.UTF_8);
            }
            send(ex, status, type, body);
        } catch (Throwable t) {
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Throwable ignored) {
                // the connection is gone; nothing left to tell the client
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
