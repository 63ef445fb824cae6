// Test stand-in for the app's backend: starts and stops the HTTP server and the passcode websocket.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The server stand-in. HTTP on 127.0.0.1:httpPort (JDK HttpServer), the passcode websocket on
 * 127.0.0.1:wsPort. Each start reads seed.json again, so every start begins from the same state.
 */
public final class StubServer {
    static final String OK = "000";
    static final String NOT_LOGGED_IN = "10000";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** One request handler: returns a JsonObject (sent as JSON) or a {@link Raw}. */
    interface Api {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;
        final Map<String, String> headers = new HashMap<>();

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final PassportSocket socket;
    private final Map<String, Api> routes = new HashMap<>();
    private final FileApi files;
    private volatile boolean verbose;

    private StubServer(int httpPort, int wsPort) throws IOException, InterruptedException {
        state = new State(httpPort);
        new AccountApi(state).register(routes);
        new IdentityApi(state).register(routes);
        new TicketApi(state).register(routes);
        new WalletApi(state).register(routes);
        files = new FileApi(state);
        files.register(routes);

        socket = new PassportSocket(state, wsPort);
        socket.startAndWait();

        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        } catch (IOException e) {
            socket.shutdown();
            throw e;
        }
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with fresh state from the seed. */
    public static StubServer start(int httpPort, int wsPort) {
        try {
            return new StubServer(httpPort, wsPort);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    /** Stops both servers and frees their ports. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        socket.shutdown();
    }

    // ---- what tests may look at ------------------------------------------------------------
    // The JsonObjects returned are the live state: read them (or change them to arrange a case)
    // while no request is being handled.

    /** The whole state (users, tickets, subscribes, area, wallets, appVersion, …). */
    public JsonObject state() {
        return state.root;
    }

    /** A user by id, account, phone or mail, or null. */
    public JsonObject user(String idOrAccount) {
        synchronized (state) {
            JsonObject u = state.userById(idOrAccount);
            return u != null ? u : state.userByAccount(idOrAccount);
        }
    }

    /** A ticket by its woId, or null. */
    public JsonObject ticket(String woId) {
        synchronized (state) {
            return state.ticket(woId);
        }
    }

    /** The last SMS code issued to a phone (or mail), or null: what the user would read on the phone. */
    public String smsCode(String account) {
        synchronized (state) {
            State.Sms s = state.sms.get(account);
            return s == null ? null : s.code;
        }
    }

    /**
     * Sends an {@code openDoor} result to every passcode socket of a user (the door reader having
     * read that user's code): code "000" success, "001" no pass for that door, others failure.
     * Returns how many sockets got it.
     */
    public int pushDoorOpen(String idOrAccount, String code, String describe) {
        JsonObject u = user(idOrAccount);
        return u == null ? 0 : socket.pushOpenDoor(State.s(u, "id"), code, describe);
    }

    public String httpBase() {
        return state.httpBase;
    }

    /** Prints each request (and each SMS code sent) to stdout. */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
        socket.verbose = verbose;
    }

    // ---- HTTP plumbing ---------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            Object out;
            synchronized (state) {
                Api api = routes.get(r.path);
                out = api != null ? api.handle(r) : files.fallback(r);
                if (verbose) {
                    System.out.println(r.method + " " + r.path + " " + r.params.keySet()
                            + (out instanceof JsonObject ? " -> " + State.s((JsonObject) out, "code") : ""));
                    State.Sms last = lastIssued(r);
                    if (last != null) System.out.println("  SMS code for " + r.p("passStatus") + r.p("phoneNum") + ": " + last.code);
                }
            }
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                raw.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
                send(ex, raw.status, raw.contentType, raw.bytes, r.method.equals("HEAD"));
            } else {
                send(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", ("stub server error: " + e).getBytes(StandardCharsets.UTF_8), false);
        } finally {
            ex.close();
        }
    }

    private State.Sms lastIssued(Req r) {
        String acc = !r.p("passStatus").isEmpty() ? r.p("passStatus") : r.p("phoneNum");
        if (!(r.path.endsWith("Code") || r.path.endsWith("sendSmsByPhone")) || r.path.endsWith("checkCode")) return null;
        return state.sms.get(acc);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes, boolean headOnly) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headOnly) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    // ---- answers shared by the handlers -------------------------------------------------------

    static JsonObject ok(JsonElement data) {
        JsonObject o = answer(OK, "成功");
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject answer(String code, String describe) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("describe", describe);
        return o;
    }

    static JsonObject notLoggedIn() {
        return answer(NOT_LOGGED_IN, "登录已失效，请重新登录");
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18600;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : 18601;
        StubServer s = start(httpPort, wsPort);
        s.setVerbose(true);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stub server: http://127.0.0.1:" + httpPort + "  ws://127.0.0.1:" + wsPort
                + "/CommonService/PassportConnector/02/<token>");
        Thread.currentThread().join();
    }
}
