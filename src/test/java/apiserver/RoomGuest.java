package apiserver;

import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A second person in a room for the room tests, beside the app's own client: logs in on the server and joins the
 * anchor's room socket in the app's framing (login, then sendmessage requests with their t and content), as
 * another phone would.
 */
public final class RoomGuest {

    private final WebSocket socket;

    private RoomGuest(WebSocket socket) {
        this.socket = socket;
    }

    /** The user logs in and joins the room; returns once the server took the login. */
    public static RoomGuest join(ApiServer server, String uid, String anchorUid) throws InterruptedException {
        World.User user = server.world().user(uid);
        String ticket = server.world().login(user);
        CountDownLatch in = new CountDownLatch(1);
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(server.url(RoomSocket.PATH).replaceFirst("^http", "ws")).build(), new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        webSocket.send(frame("command=login", "uid=" + uid, "encpass=" + ticket, "roomid=" + anchorUid));
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        in.countDown();
                    }
                });
        in.await(10, TimeUnit.SECONDS);
        return new RoomGuest(socket);
    }

    /** A room request, as the app's converters send it. */
    public void send(String t, Object... contentKeysAndValues) {
        JsonObject message = ApiServer.object("t", t, "askId", "g" + System.nanoTime(),
                "content", ApiServer.object(contentKeysAndValues));
        socket.send(frame("command=sendmessage", "content=" + RoomSocket.encode(message.toString())));
    }

    /** The guest's phone leaves: its socket closes. */
    public void leave() {
        socket.close(1000, null);
    }

    private static String frame(String... lines) {
        StringBuilder body = new StringBuilder();
        for (String line : lines) {
            body.append(line).append("\r\n");
        }
        return body.length() + "\r\n" + body;
    }
}
