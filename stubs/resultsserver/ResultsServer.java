package resultsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's results server, which can't be had here: plain Java on the JDK's HTTP
 * server, answering the two calls of Interface/RestServices.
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

    private final HttpServer server;
    private final JsonObject rowsById;
    private final Set<String> registered = ConcurrentHashMap.newKeySet();

    /** Serves on 127.0.0.1; port 0 takes a free one. */
    public ResultsServer(int port, String dataFile) throws IOException {
        rowsById = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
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
        System.out.println("Results server on 127.0.0.1:" + server.getPort() + " with " + args[1]);
    }
}
