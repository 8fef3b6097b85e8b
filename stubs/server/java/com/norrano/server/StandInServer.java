package com.norrano.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, the web API under http://HOST:89/virtualmanagerapi/ (and the files it
 * serves), which can't be had. It runs on this machine, on the port of the app's server setting
 * (src/main/res/values/settings.xml), keeps all its state in memory, and starts from the data that
 * only the real backend's operators make (stubs/server/resources/server/data.json and the files beside it).
 *
 * Each area of the app has its own Api class; their endpoints are registered with route(). Uploaded
 * files are kept and served back under the paths the app loads them from.
 *
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=com.norrano.server.StandInServer -Dexec.classpathScope=test
 */
public class StandInServer {

    /** The app's API base path. */
    public static final String API = "/virtualmanagerapi/";

    /** A handler returns the object to send back as JSON, or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A reply other than JSON with status 200. */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static StandInServer running;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Api> apis = new ArrayList<>(Arrays.<Api>asList(
            new AccountApi(),
            new RolodexApi(),
            new GoalApi(),
            new VideoApi(),
            new VideoSiteApi(),
            new InventoryApi(),
            new NotificationApi(),
            new ShowApi(),
            new EndOfShowApi()
    ));
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1).toLowerCase(Locale.ROOT));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : settingPort(Paths.get("src/main/res/values/settings.xml"));
        new StandInServer().listen(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + port + "/");
    }

    /** For tests: the one server of this JVM, listening on the port given, with its state reset. */
    public static synchronized StandInServer start(int port) throws IOException {
        if (running == null) {
            running = new StandInServer();
            running.listen(port);
        }
        running.reset();
        return running;
    }

    /** The port of the app's server setting, R.string.server_url. */
    static int settingPort(Path settings) throws IOException {
        Matcher m = Pattern.compile("server_url[^>]*>[^<]*:(\\d+)/").matcher(new String(Files.readAllBytes(settings), StandardCharsets.UTF_8));
        if (!m.find()) {
            throw new IllegalStateException("no port in " + settings);
        }
        return Integer.parseInt(m.group(1));
    }

    public StandInServer() throws IOException {
        for (Api api : apis) {
            api.routes(this);
        }
        reset();
    }

    public <T extends Api> T api(Class<T> type) {
        for (Api api : apis) {
            if (type.isInstance(api)) {
                return type.cast(api);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    /** Everything stored is forgotten; the state is the data file's again. */
    public synchronized void reset() throws IOException {
        files.clear();
        JsonObject data;
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (data.has("files")) {
            for (String file : gson.fromJson(data.get("files"), String[].class)) {
                try (InputStream in = StandInServer.class.getResourceAsStream("/server/files/" + file)) {
                    files.put(("/" + file).toLowerCase(Locale.ROOT), in.readAllBytes());
                }
            }
        }
        for (Api api : apis) {
            api.reset(data);
        }
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Keeps an uploaded file under the folder given (e.g. API + "UserImages/") and returns its new name. */
    public synchronized String saveFile(String folder, Request.Upload upload) {
        String name = upload.fileName;
        int dot = name.lastIndexOf('.');
        String stored = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : name.substring(dot));
        files.put((folder + stored).toLowerCase(Locale.ROOT), upload.bytes);
        return stored;
    }

    public synchronized byte[] file(String path) {
        return files.get(path.toLowerCase(Locale.ROOT));
    }

    void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Stops listening; the next start() starts a server anew (tests use it for a server that is down). */
    public void stop() {
        http.stop(0);
        synchronized (StandInServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(new Request(exchange));
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Request request) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (route.method.equalsIgnoreCase(request.method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    request.pathParams.put(route.names.get(i), m.group(i + 1));
                }
                Object result;
                synchronized (this) {
                    result = route.handler.handle(request);
                }
                if (result instanceof Reply) {
                    return (Reply) result;
                }
                return new Reply(200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        }
        byte[] file = "GET".equals(request.method) ? file(request.path) : null;
        if (file != null) {
            return new Reply(200, contentType(request.path), file);
        }
        return new Reply(404, "text/plain", ("no " + request.method + " " + request.path).getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** The first of the rows that passes the test, or null. */
    public static <T> T find(List<T> rows, Predicate<T> test) {
        for (T row : rows) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    /** The rows that pass the test, in their order. */
    public static <T> List<T> filter(List<T> rows, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        for (T row : rows) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Page number page (1-based) of the rows, size rows a page. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min((page - 1) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    /** Removes the row (null: none was found) and says so, naming what it is ("goal", "item", ...). */
    public static Map<String, Object> remove(List<?> rows, Object row, String what) {
        if (row == null) {
            return reply(false, "There is no such " + what + ".", null);
        }
        rows.remove(row);
        return reply(true, "The " + what + " is deleted.", null);
    }

    /** The reply most endpoints give: {"Success":..., "Message":..., "Data":[...]} (Data left out when null). */
    public static Map<String, Object> reply(boolean success, String message, Object data) {
        Map<String, Object> reply = new java.util.LinkedHashMap<>();
        reply.put("Success", success);
        reply.put("Message", message);
        if (data != null) {
            reply.put("Data", data);
        }
        return reply;
    }
}
