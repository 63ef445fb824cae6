// Test stand-in for the app's backend: the passcode websocket (SERVER_PASSPORT + "/02/<token>").
package stubserver;

import com.google.gson.JsonObject;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Accepts {@code /CommonService/PassportConnector/<activityId>/<token>}. A known token gets
 * {@code {"act":"connect","code":"000"}} at once; an unknown one gets code "10000" and is closed.
 * The app sends nothing; the server pushes {@code openDoor} results.
 */
final class PassportSocket extends WebSocketServer {
    static final String PREFIX = "/CommonService/PassportConnector/";

    private final State state;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    /** socket → user id */
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    volatile boolean verbose;

    PassportSocket(State state, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.state = state;
        setReuseAddr(true);
    }

    void startAndWait() throws IOException, InterruptedException {
        start();
        if (!started.await(5, TimeUnit.SECONDS)) throw new IOException("websocket did not start");
        if (startError != null) throw new IOException("websocket did not start: " + startError, startError);
    }

    void shutdown() {
        try {
            stop(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    int pushOpenDoor(String userId, String code, String describe) {
        JsonObject msg = new JsonObject();
        msg.addProperty("act", "openDoor");
        msg.addProperty("code", code);
        msg.addProperty("describe", describe);
        synchronized (state) {
            JsonObject u = state.userById(userId);
            msg.addProperty("qrNum", State.s(u, "privateNum"));
            msg.addProperty("qrType", u == null ? "" : State.identityStatus(u));
            msg.addProperty("objectType", "1");
            msg.addProperty("activeTime", State.now());
            msg.addProperty("passType", "1");
        }
        int n = 0;
        for (Map.Entry<WebSocket, String> e : users.entrySet()) {
            if (e.getValue().equals(userId) && e.getKey().isOpen()) {
                e.getKey().send(msg.toString());
                n++;
            }
        }
        return n;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        String token = "";
        if (path.startsWith(PREFIX)) {
            String[] parts = path.substring(PREFIX.length()).split("/");
            if (parts.length == 2) token = parts[1];
        }
        JsonObject u;
        synchronized (state) {
            u = state.userByToken(token);
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("act", "connect");
        if (verbose) System.out.println("WS open " + path + (u == null ? " (unknown token)" : " user " + State.s(u, "id")));
        if (u == null) {
            msg.addProperty("code", StubServer.NOT_LOGGED_IN);
            msg.addProperty("describe", "登录已失效");
            conn.send(msg.toString());
            conn.close(1008, "unknown token");
            return;
        }
        users.put(conn, State.s(u, "id"));
        msg.addProperty("code", StubServer.OK);
        msg.addProperty("describe", "连接成功");
        conn.send(msg.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // the app sends nothing on this socket
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
