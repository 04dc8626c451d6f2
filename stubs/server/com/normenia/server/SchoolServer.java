package com.normenia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the school server: an HTTP server on 127.0.0.1 that answers the app's paths
 * (relative to R.string.base_url) from an in-memory H2 database built from schema.sql and
 * data.sql. Replies are computed with parameterised SQL, in the JSON shape the app reads.
 * The routes of each part of the app are registered by the *Routes classes beside this one.
 */
public class SchoolServer {

    /** One route: the request's values in, the JSON reply (object or array) out. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request: query-string, form and top-level JSON body values in one map. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public JSONObject body = new JSONObject();
        /** This server's own address, "http://host:port/", for the full URLs of pictures. */
        public String base;

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static Connection db;

    /** Starts the server once per JVM and port; an instance already listening is kept. */
    public static synchronized void start(String baseUrl) throws Exception {
        if (db == null) {
            db = DriverManager.getConnection("jdbc:h2:mem:school;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE;MODE=MySQL");
            reset();
            AccountRoutes.register();
            StudentRoutes.register();
            StaffRoutes.register();
            ManagementRoutes.register();
            ChatRoutes.register();
            NewsRoutes.register();
            SchoolRoutes.register();
        }
        if (server != null) return;
        int port = URI.create(baseUrl).getPort();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/", SchoolServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** Rebuilds the tables and rows from schema.sql and data.sql. */
    public static synchronized void reset() throws Exception {
        try (Statement st = db.createStatement()) {
            st.execute("DROP ALL OBJECTS");
            st.execute(script("schema.sql"));
            st.execute(script("data.sql"));
        }
    }

    private static String script(String name) throws IOException {
        try (InputStream in = SchoolServer.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "").trim();
        if (path.startsWith("images/")) {
            serveImage(exchange, path);
            return;
        }
        Handler handler = ROUTES.get(path);
        Object reply;
        int status = 200;
        try {
            Req req = parse(exchange);
            reply = handler == null ? fail("Unknown path " + path) : handler.handle(req);
        } catch (Exception e) {
            status = 500;
            reply = fail(String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The pictures that the data's image paths name, from the images folder beside this file. */
    private static void serveImage(HttpExchange exchange, String path) throws IOException {
        try (InputStream in = SchoolServer.class.getClassLoader().getResourceAsStream(path);
             OutputStream out = exchange.getResponseBody()) {
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = in.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            out.write(bytes);
        }
    }

    private static Req parse(HttpExchange exchange) throws Exception {
        Req req = new Req();
        req.base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        decode(exchange.getRequestURI().getRawQuery(), req.params);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(buffer);
        String body = buffer.toString(StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            req.body = new JSONObject(body);
            for (Iterator<String> keys = req.body.keys(); keys.hasNext(); ) {
                String key = keys.next();
                req.params.put(key, String.valueOf(req.body.get(key)));
            }
        } else {
            decode(body, req.params);
        }
        return req;
    }

    private static void decode(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Rows of a query as JSON objects keyed by the column labels. */
    public static synchronized JSONArray rows(String sql, Object... args) throws Exception {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            JSONArray rows = new JSONArray();
            while (rs.next()) {
                JSONObject row = new JSONObject();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    Object value = rs.getObject(i);
                    row.put(meta.getColumnLabel(i), value == null ? "" : value instanceof Number ? value : value.toString());
                }
                rows.put(row);
            }
            return rows;
        }
    }

    /** The first row of a query, or null. */
    public static JSONObject row(String sql, Object... args) throws Exception {
        JSONArray rows = rows(sql, args);
        return rows.length() == 0 ? null : rows.getJSONObject(0);
    }

    /** Runs an INSERT, UPDATE or DELETE and returns the count of rows it changed. */
    public static synchronized int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args)) {
            return ps.executeUpdate();
        }
    }

    private static PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
        return ps;
    }

    public static JSONObject ok(String message, Object parameters) throws Exception {
        return new JSONObject().put("success", true).put("message", message).put("parameters", parameters);
    }

    public static JSONObject fail(String message) {
        try {
            return new JSONObject().put("success", false).put("message", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
