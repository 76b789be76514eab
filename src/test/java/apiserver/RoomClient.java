package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Another person's app on the room socket: a user logged in to a room, sending requests and keeping what arrives. */
public final class RoomClient extends WebSocketListener {

    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    /** The flags of the refusals that arrived (e.g. 101 when kicked). */
    public final List<String> refusals = new CopyOnWriteArrayList<>();
    private final WebSocket socket;
    private final CountDownLatch loggedIn = new CountDownLatch(1);

    public RoomClient(ApiServer server, String uid, String roomUid) {
        String ticket = server.world().login(server.world().user(uid));
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url(server.url(RoomSocket.PATH)).build(), this);
        socket.send(RoomSocket.line("command=login", "uid=" + uid, "encpass=" + ticket, "roomid=" + roomUid));
        // waits for the server to answer the login, so what the test does next finds this user in the room
        try {
            loggedIn.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A request (its t and its content's keys and values), as the app sends one. */
    public void send(String t, Object... contentKeysAndValues) {
        socket.send(RoomSocket.line("command=sendmessage", "content=" + RoomSocket.encode(ApiServer.object("t", t,
                "content", ApiServer.object(contentKeysAndValues), "askId", "1").toString())));
    }

    /** Whether a message of this typeID has arrived. */
    public boolean got(int typeId) {
        for (JsonObject message : received) {
            if (message.has("typeID") && message.get("typeID").getAsInt() == typeId) {
                return true;
            }
        }
        return false;
    }

    /** The last message of this typeID that arrived, or null. */
    public JsonObject last(int typeId) {
        JsonObject last = null;
        for (JsonObject message : received) {
            if (message.has("typeID") && message.get("typeID").getAsInt() == typeId) {
                last = message;
            }
        }
        return last;
    }

    public void close() {
        socket.close(1000, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Map<String, String> frame = RoomSocket.parse(text);
        if ("result".equals(frame.get("command"))) {
            loggedIn.countDown();
        }
        if ("receivemessage".equals(frame.get("command"))) {
            JsonObject outer = JsonParser.parseString(RoomSocket.decode(frame.get("content"))).getAsJsonObject();
            if (outer.has("content") && outer.get("content").isJsonObject()) {
                received.add(outer.getAsJsonObject("content"));
            } else if (outer.has("flag") && !"001".equals(outer.get("flag").getAsString())) {
                refusals.add(outer.get("flag").getAsString());
            }
        }
    }
}
