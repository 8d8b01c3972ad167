// Stand-in for the servers the app calls (ad/promo config, the three video feeds, the wish API and
// the media hosts they name): answers every request, GET or POST, with the file <data>/<host>/<path>
// of the data folder it was given (a path ending in "/" reads "index"), or 404. HTTP on
// 127.0.0.1:80, HTTPS on 127.0.0.1:443. Host names reach it through stubs/hosts
// (-Djdk.net.hosts.file) and its certificate is trusted through stubs/truststore.p12.
//
// Key and trust stores were made with (run in stubs/):
//   keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=localhost" \
//     -ext SAN=dns:localhost,dns:sdk.example,dns:vigo.videofeed.example,dns:mxshorts.mxplay.com,dns:v.openbitex.com,dns:api.example,dns:media.example \
//     -storetype PKCS12 -keystore keystore.p12 -storepass changeit -keypass changeit
//   keytool -exportcert -rfc -alias stub -keystore keystore.p12 -storepass changeit -file /tmp/stub.pem
//   keytool -importcert -noprompt -alias stub -file /tmp/stub.pem -storetype PKCS12 -keystore truststore.p12 -storepass changeit
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    private final Path data;
    /**
     * Both servers share these four handler threads.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private HttpServer http;
    private HttpsServer https;

    private StubServer(Path data) {
        // Made absolute and normalized so the startsWith check in find compares like with like.
        this.data = data.toAbsolutePath().normalize();
    }

    public static StubServer start(Path dataDir) throws Exception {
        StubServer s = new StubServer(dataDir);
        // The same password the keytool commands in the header use for both stores.
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // Relative to the working directory unless the stub.keystore property names another file.
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("stub.keystore", "stubs/keystore.p12")))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        // Plain "TLS" from whatever provider is first (Conscrypt inside Robolectric).
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and random source mean the defaults; no client certificate is asked
        // for.
        ssl.init(kmf.getKeyManagers(), null, null);

        // Bound to loopback only. Backlog 0 takes the system default.
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{s.http, s.https}) {
            server.createContext("/", s::handle);
            server.setExecutor(s.pool);
            server.start();
        }
        return s;
    }

    public void close() {
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws java.io.IOException {
        // Request bodies, POST included, are read and dropped; the answer never depends on them.
        try (InputStream body = ex.getRequestBody()) {
            body.readAllBytes();
        }
        Path file = find(ex.getRequestHeaders().getFirst("Host"), ex.getRequestURI().getPath());
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", type(file.getFileName().toString()));
        // For sendResponseHeaders, 0 means a chunked body of any length, so an empty file must
        // send -1 (no body).
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The file for host and (already decoded) path, or null when there is none.
    private Path find(String host, String path) {
        if (host == null || path == null || !path.startsWith("/")) return null;
        // Drops the port and lowercases, e.g. "API.example:443" becomes "api.example".
        host = host.replaceFirst(":\\d+$", "").toLowerCase();
        // A host with "/" or ".." could point outside the data folder.
        if (host.isEmpty() || host.contains("/") || host.contains("..") || path.contains("..")) return null;
        // "/wishapp/" becomes "wishapp/index".
        if (path.endsWith("/")) path += "index";
        // substring(1) drops the leading slash; resolving an absolute path would replace the data
        // folder.
        Path file = data.resolve(host).resolve(path.substring(1)).normalize();
        // Checked again after normalize, so no resolved file lies outside the data folder.
        return file.startsWith(data) && Files.isRegularFile(file) ? file : null;
    }

    private static String type(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        switch (ext) {
            // No extension (as in "index") and ".php" answer as JSON, so "cat.php" is served as
            // JSON.
            case "": case "php": case "json": return "application/json; charset=utf-8";
            case "jpg": return "image/jpeg";
            case "png": return "image/png";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    public static void main(String[] args) throws Exception {
        // args[0] is the data folder; without an argument this throws before any server starts.
        start(Paths.get(args[0]));
    }
}
