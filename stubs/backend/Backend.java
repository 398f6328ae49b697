package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend, a PHP service that can't be had here. One endpoint answers the
 * app's form POSTs by their flag from tables kept in memory, loaded from a seed file (one row a
 * line: table|column=value|...), with {"success":"1","data":[...]}, or {"success":"0"} when
 * nothing matched or changed. A GET serves the file of that path beside the seed file.
 * Run: java stubs/backend/Backend.java PORT SEEDFILE (it listens on 127.0.0.1).
 */
public class Backend {
    public final HttpServer server;
    final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    final Path root;

    public static void main(String[] args) throws IOException {
        new Backend(Integer.parseInt(args[0]), Paths.get(args[1]));
    }

    public Backend(int port, Path seed) throws IOException {
        root = seed.toAbsolutePath().getParent();
        for (String line : Files.readAllLines(seed, UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\\|");
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 1; i < cells.length; i++) {
                int eq = cells[i].indexOf('=');
                row.put(cells[i].substring(0, eq), cells[i].substring(eq + 1));
            }
            rows(cells[0]).add(row);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    List<Map<String, String>> rows(String table) {
        return tables.computeIfAbsent(table, name -> new ArrayList<>());
    }

    /** The rows of a table whose columns hold the given values, as column, value, column, value... */
    public synchronized List<Map<String, String>> select(String table, String... where) {
        List<Map<String, String>> found = new ArrayList<>();
        rows:
        for (Map<String, String> row : rows(table)) {
            for (int i = 0; i < where.length; i += 2) {
                if (!Objects.equals(row.get(where[i]), where[i + 1])) {
                    continue rows;
                }
            }
            found.add(row);
        }
        return found;
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        if (exchange.getRequestMethod().equals("POST")) {
            body = answer(form(new String(exchange.getRequestBody().readAllBytes(), UTF_8))).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            if (!Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return form;
    }

    String answer(Map<String, String> form) {
        String customer = form.get("customer_id");
        List<Map<String, String>> data = new ArrayList<>();
        switch (String.valueOf(form.get("flag"))) {
            case "login":
                data = select("customer", "email", form.get("email"), "password", form.get("password"));
                break;
            case "fetch_category":
                data = select("category");
                break;
            case "fetch_sub_category":
                data = select("document", "category_id", form.get("category_id"));
                break;
            case "fetch_documents":
                for (Map<String, String> document : select("document", "id", form.get("document"))) {
                    for (Map<String, String> file : select("file", "customer_id", customer, "document_id", document.get("id"))) {
                        Map<String, String> row = new LinkedHashMap<>(file);
                        row.put("document", document.get("document"));
                        data.add(row);
                    }
                }
                break;
            case "fetch_notifications":
                data = select("notification", "customer_id", customer);
                break;
            case "fetch_profile":
                data = select("customer", "id", customer);
                break;
            case "update_profile":
                data = select("customer", "id", customer);
                for (Map<String, String> row : data) {
                    for (String column : List.of("name", "email", "phone", "password", "address")) {
                        row.put(column, form.get(column));
                    }
                }
                break;
            case "fetch_chat":
                for (Map<String, String> row : rows("chat")) {
                    if (row.get("message_from").equals(customer) || row.get("message_to").equals(customer)) {
                        data.add(row);
                    }
                }
                break;
            case "insert_chat":
                LocalDateTime now = LocalDateTime.now();
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(rows("chat").stream().mapToInt(chat -> Integer.parseInt(chat.get("id"))).max().orElse(0) + 1));
                row.put("message_from", form.get("message_from"));
                row.put("message_to", form.get("message_to"));
                row.put("message", form.get("message"));
                row.put("date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                row.put("time", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
                rows("chat").add(row);
                data.add(row);
                break;
            default:
                break;
        }
        return json(data);
    }

    static String json(List<Map<String, String>> data) {
        if (data.isEmpty()) {
            return "{\"success\":\"0\"}";
        }
        StringJoiner rows = new StringJoiner(",", "{\"success\":\"1\",\"data\":[", "]}");
        for (Map<String, String> row : data) {
            StringJoiner cells = new StringJoiner(",", "{", "}");
            row.forEach((column, value) -> cells.add(quote(column) + ":" + quote(value)));
            rows.add(cells.toString());
        }
        return rows.toString();
    }

    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }
}
