package resultsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's results server, which can't be had here: plain Java on the JDK's HTTPS
 * server, answering the two calls of Interface/RestServices. Its port is an HTTP proxy that
 * tunnels each CONNECT to that server, whose certificate, made by the JDK's keytool once per
 * process, names results.example; {@link #routeThisProcess} points this JVM's https proxy and
 * trust store at it.
 * <ul>
 * <li>GET /webservices/api.php?api=signup&amp;mobile=N signs N up or logs it in: success "1" for a
 * number of digits only (registered the first time, logged in after), "0" for any other, with a
 * status text under Data.</li>
 * <li>GET /webservices_test/APIResult.php?id=I&amp;num=K answers {"data": [{"test": row}, ...]}
 * with the rows the data file holds for id I, or an empty "data" for an id it does not hold.</li>
 * </ul>
 * The data file is a JSON object: id -> array of rows, each row an array of 11 strings (the
 * row's label, then its ten values). Alone: {@code mvn -q compile exec:java
 * -Dexec.mainClass=resultsserver.ResultsServer -Dexec.args="PORT DATAFILE"}.
 */
public class ResultsServer {

    private static final String PASSWORD = "results";
    private static Path keyStore;

    private final HttpsServer server;
    private final ServerSocket proxy;
    private final JsonObject rowsById;
    private final Set<String> registered = ConcurrentHashMap.newKeySet();

    /** Serves on 127.0.0.1; port 0 takes a free one. */
    public ResultsServer(int port, String dataFile) throws IOException {
        rowsById = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.start();
        proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(this::acceptTunnels);
    }

    /** The proxy's port. */
    public int getPort() {
        return proxy.getLocalPort();
    }

    public void stop() {
        server.stop(0);
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
    }

    /** Sends this JVM's https requests through this server's proxy and trusts its certificate. */
    public void routeThisProcess() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(getPort()));
        System.setProperty("javax.net.ssl.trustStore", keyStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static synchronized SSLContext sslContext() throws IOException {
        try {
            if (keyStore == null) {
                Path file = Files.createTempDirectory("results-server").resolve("keys.p12");
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "results", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=results.example",
                        "-ext", "SAN=dns:results.example", "-storetype", "PKCS12",
                        "-keystore", file.toString(), "-storepass", PASSWORD).redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                if (keytool.waitFor() != 0) throw new IOException("keytool failed");
                keyStore = file;
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            // Builds the JDK's TLS tables now: once Robolectric puts Conscrypt first among the
            // security providers, the JDK can no longer build them.
            context.createSSLEngine();
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Answers each CONNECT request with 200, then relays the bytes both ways to the HTTPS server. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                InputStream in = client.getInputStream();
                for (int last = 0, b; last != 0x0d0a0d0a && (b = in.read()) >= 0; ) last = last << 8 | b;
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                Socket target = new Socket("127.0.0.1", server.getAddress().getPort());
                daemon(() -> relay(client, target));
                daemon(() -> relay(target, client));
            } catch (IOException e) {
                // the proxy was closed
            }
        }
    }

    /** Copies one way until either end closes, then closes both. */
    private static void relay(Socket from, Socket to) {
        try (Socket in = from; Socket out = to) {
            in.getInputStream().transferTo(out.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "results-server");
        thread.setDaemon(true);
        thread.start();
    }

    protected void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = null;
        if (path.equals("/webservices/api.php") && "signup".equals(query.get("api"))) {
            answer = signUp(query.get("mobile"));
        } else if (path.equals("/webservices_test/APIResult.php")) {
            answer = results(query.get("id"));
        }
        byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject signUp(String mobile) {
        boolean valid = mobile != null && mobile.matches("[0-9]+");
        boolean added = valid && registered.add(mobile);
        JsonObject data = new JsonObject();
        data.addProperty("status", !valid ? "Invalid mobile number" : added ? "Mobile number " + mobile + " registered" : "Mobile number " + mobile + " logged in");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", valid ? "1" : "0");
        answer.add("Data", data);
        return answer;
    }

    private JsonObject results(String id) {
        JsonArray data = new JsonArray();
        if (id != null && rowsById.has(id)) {
            for (JsonElement row : rowsById.getAsJsonArray(id)) {
                JsonObject item = new JsonObject();
                item.add("test", row);
                data.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        ResultsServer server = new ResultsServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Results server's proxy on 127.0.0.1:" + server.getPort() + " with " + args[1] + ", trusting " + keyStore);
    }
}
