// Small working replacement for the app's content server: it answers the books, chapters and apps
// addresses from catalogue.txt beside it, and serves the PDF files that the chapters name from the
// app's assets. Run from the project folder: java stubs/server/contentserver/ContentServer.java
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ContentServer {
    public static final int PORT = 8642;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Content server on http://localhost:" + PORT);
    }

    public static HttpServer start() throws IOException {
        List<String[]> catalogue = Files.readAllLines(Path.of("stubs/server/contentserver/catalogue.txt")).stream()
                .filter(line -> !line.isBlank() && !line.startsWith("#"))
                .map(line -> line.split("\t")).collect(Collectors.toList());
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/books", exchange -> {
            String sender = form(exchange).get("sender");
            answer(exchange, list(catalogue, "book", row -> row[2].equals(sender),
                    row -> object("id", row[1], "name", row[3])));
        });
        server.createContext("/chapters", exchange -> {
            String bookId = form(exchange).get("bookID");
            String pdfs = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/pdf/";
            answer(exchange, list(catalogue, "chapter", row -> row[1].equals(bookId),
                    row -> object("name", row[2], "solutions", pdfs + encode(row[3]),
                            "book", pdfs + encode(row[4]), "notes", pdfs + encode(row[5]))));
        });
        server.createContext("/apps", exchange -> answer(exchange, list(catalogue, "app", row -> true,
                row -> object("name", row[1], "link", row[2]))));
        server.createContext("/pdf/", exchange -> {
            Path file = Path.of("src/main/assets", exchange.getRequestURI().getPath().substring("/pdf/".length()));
            if (Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String list(List<String[]> catalogue, String kind, Predicate<String[]> chosen,
                               Function<String[], String> toJson) {
        return catalogue.stream().filter(row -> row[0].equals(kind) && chosen.test(row))
                .map(toJson).collect(Collectors.joining(",", "[", "]"));
    }

    private static String object(String... keysAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(keysAndValues[i]).append("\":\"")
                    .append(keysAndValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append('}').toString();
    }

    private static String encode(String fileName) {
        return URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
