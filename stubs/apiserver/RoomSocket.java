package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * The room socket of the server stand-in: a WebSocket on the same server, speaking the app's framing (HFSocketUtil):
 * CRLF-separated key=value lines; {@code command=login} (uid, encpass, roomid) answered with "login.success";
 * {@code command=sendmessage} whose content is zlib-compressed, Base64-encoded with {@code +/=} written as
 * {@code ()@}. Each request ({@code t}: priv_info, msg_room, prop_prop, voice_*) is answered to its sender with a
 * typeID 701 message carrying its askId and flag, and what it changes is sent to every socket in the room, the
 * sender's included. Refusals carry the flags the app handles: 101 kicked, 105 short of coins, 406 phone not bound,
 * 402 any other (a guest's request), whose text the app shows.
 */
final class RoomSocket {

    static final String PATH = "/room-socket";

    private final RoomState state;
    private final List<Peer> peers = new CopyOnWriteArrayList<>();

    RoomSocket(RoomState state) {
        this.state = state;
    }

    /** The address room-getChat.php gives out: this server, as "host:port/path" (the app puts wss:// before it). */
    String address() {
        return state.server.url(PATH).replaceFirst("^https?://", "");
    }

    RoomState state() {
        return state;
    }

    World stateWorld() {
        return state.world;
    }

    String url(String path) {
        return state.url(path);
    }

    JsonObject gift(String id) {
        return id == null ? null : state.gifts.get(id);
    }

    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new Peer());
    }

    /** One connected socket. */
    final class Peer extends WebSocketListener {
        WebSocket socket;
        World.User user;
        String uid;
        String roomId;
        String authKey;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            peers.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Map<String, String> frame = parse(text);
            synchronized (state.world) {
                try {
                    if ("login".equals(frame.get("command"))) {
                        login(frame);
                    } else if ("sendmessage".equals(frame.get("command"))) {
                        String content = decode(frame.get("content"));
                        if (content != null && content.startsWith("{")) {
                            request(JsonParser.parseString(content).getAsJsonObject());
                        }
                    } else if ("disconnect".equals(frame.get("command"))) {
                        leave();
                    }
                } catch (Reply.Refused refused) {
                    send(JsonParser.parseString(refused.reply.body()).getAsJsonObject());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            synchronized (state.world) {
                leave();
            }
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (state.world) {
                leave();
            }
        }

        private void login(Map<String, String> frame) throws Reply.Refused {
            uid = frame.get("uid");
            user = state.world.userByTicket(frame.get("encpass"), uid);
            roomId = frame.get("roomid");
            RoomState.Room room = state.room(roomId);
            socket.send(line("enc=no", "command=result", "content=login.success"));
            if (room == null) {
                throw Reply.refuse("102", "房间不存在");
            }
            roomId = room.uid;
            if (room.kicked.contains(uid)) {
                throw Reply.refuse("101", "您已经被禁止进入本房间！");
            }
            if (user != null && room.live && !uid.equals(room.uid)) {
                room.viewers.add(uid);
            }
            if (user != null && room.audience.add(uid)) {
                broadcast(room, audienceChanged());
                broadcast(room, entrance(room, user));
            }
            if (user != null) {
                // the person's own room settings (RoomSeats), from which the room's shield sheet is built
                send(ok(message(4092, "content", RoomConfigs.roomSettings(user))));
            }
        }

        private void leave() {
            if (peers.remove(this) && roomId != null && uid != null) {
                RoomState.Room room = state.room(roomId);
                if (room != null && !others(room, uid)) {
                    if (room.audience.remove(uid)) {
                        broadcast(room, audienceChanged());
                    }
                    room.applying.remove(uid);
                    // whoever sat on a guest seat leaves it; the host's seat stays the host's while the room is on
                    if (!uid.equals(room.compere) && room.leaveSeat(uid)) {
                        broadcast(room, micList(room));
                    }
                }
            }
        }

        private void request(JsonObject message) throws Reply.Refused {
            String t = message.has("t") ? message.get("t").getAsString() : "";
            JsonObject content = message.has("content") && message.get("content").isJsonObject()
                    ? message.getAsJsonObject("content") : new JsonObject();
            String askId = message.has("askId") ? message.get("askId").getAsString() : "";
            RoomState.Room room = state.room(roomId);
            if (room == null) {
                return;
            }
            if ("priv_info".equals(t)) {
                authKey = UUID.randomUUID().toString().replace("-", "");
                String priv = room.role(uid) + "|0|0|0|0|0|0|0|0|0";
                send(ok(message(408, "content", ApiServer.object("404", ApiServer.object("content",
                        ApiServer.object("authKey", authKey, "priv", priv))))));
                return;
            }
            JsonElement answer;
            try {
                if (user == null) {
                    throw Reply.refuse("402", "请先登录");
                }
                if (room.kicked.contains(uid)) {
                    throw Reply.refuse("101", "您已经被禁止进入本房间！");
                }
                answer = RoomSocketRequests.answer(RoomSocket.this, this, room, t, content);
            } catch (Reply.Refused refused) {
                JsonObject error = JsonParser.parseString(refused.reply.body()).getAsJsonObject();
                respond(askId, t, error.get("flag").getAsString(), error.get("content"));
                return;
            }
            if (answer != null) {
                respond(askId, t, "001", answer);
            }
        }

        /** The 701 answer to a request: its askId, and in its content the flag, t and the request's result. */
        private void respond(String askId, String t, String flag, JsonElement content) {
            JsonObject message = message(701, "askId", askId, "content",
                    ApiServer.object("flag", flag, "t", t, "evt", "", "content", content));
            send(ok(message));
        }

        void send(JsonObject outer) {
            if (socket != null) {
                socket.send(line("enc=yes", "command=receivemessage", "content=" + encode(outer.toString())));
            }
        }
    }

    private boolean others(RoomState.Room room, String uid) {
        for (Peer peer : peers) {
            if (room.uid.equals(peer.roomId) && uid.equals(peer.uid)) {
                return true;
            }
        }
        return false;
    }

    /** Sends a message to every socket in the room, the sender's included. */
    void broadcast(RoomState.Room room, JsonObject message) {
        for (Peer peer : peers) {
            if (room.uid.equals(peer.roomId)) {
                peer.send(ok(message));
            }
        }
    }

    /** Sends to the sockets of one user in the room. */
    void sendTo(RoomState.Room room, String uid, JsonObject message) {
        for (Peer peer : peers) {
            if (room.uid.equals(peer.roomId) && uid.equals(peer.uid)) {
                peer.send(ok(message));
            }
        }
    }

    /** Closes the sockets of a user in the room with the flag the app handles, e.g. 101 when kicked. */
    void refuse(RoomState.Room room, String uid, String flag, String text) {
        for (Peer peer : new ArrayList<>(peers)) {
            if (room.uid.equals(peer.roomId) && uid.equals(peer.uid)) {
                peer.send(ApiServer.object("flag", flag, "content", text));
            }
        }
    }

    /** Tells the room its audience changed (typeID 413, the time as content): the app reads the list and count again. */
    static JsonObject audienceChanged() {
        return message(413, "content", String.valueOf(System.currentTimeMillis()));
    }

    /** Tells the room who entered (typeID 123): name and wealth level, with the host's guide line while it is on. */
    private JsonObject entrance(RoomState.Room room, World.User user) {
        JsonObject guide = RoomExtras.guide(room.anchor());
        JsonObject all = guide.getAsJsonObject("open_guide_arr").getAsJsonObject("allPeople");
        boolean on = "1".equals(guide.get("open_guide").getAsString()) && "1".equals(all.get("use").getAsString());
        return message(123, "content", ApiServer.object("uid", user.uid(), "rid", user.rid(), "alias", user.alias(), "sf", "1",
                "newCoin6rank", RoomConfigs.wealthLevel(state.world, user),
                "roomGuideConfig", on ? ApiServer.object("desc", all.get("desc").getAsString()) : null));
    }

    /** Tells everyone in the room it ended (typeID 105, content "0"), as when its anchor stops. */
    void liveState(RoomState.Room room) {
        broadcast(room, message(105, "content", room.live ? "1" : "0", "flvtitle", room.flvtitle(), "from", room.uid));
    }

    /** The seat list (typeID 905): the host's seat (compere, the app's seat "99") and who sits where, with the applications. */
    JsonObject micList(RoomState.Room room) {
        JsonArray content = new JsonArray();
        for (Map.Entry<String, String> seat : room.seats.entrySet()) {
            content.add(seatBean(room, seat.getValue(), seat.getKey(), "2"));
        }
        for (Map.Entry<String, String> applying : room.applying.entrySet()) {
            content.add(seatBean(room, applying.getKey(), applying.getValue(), "1"));
        }
        JsonObject compere = seatBean(room, room.compere == null ? room.uid : room.compere, "99",
                room.compere == null ? "0" : "2");
        return message(905, "wheatNum", String.valueOf(room.wheatNum), "compere", compere, "content", content,
                "lockSeat", World.array(room.lockedSeats));
    }

    private JsonObject seatBean(RoomState.Room room, String uid, String seat, String flag) {
        World.User user = state.world.user(uid);
        return ApiServer.object("uid", uid, "rid", user == null ? "" : user.rid(), "alias", user == null ? "" : user.alias(),
                "picuser", user == null ? "" : state.url(user.avatar()), "seat", seat, "flag", flag,
                "sound", room.mutedSeats.contains(seat) ? "0" : "1", "sex", user == null ? "" : user.get("sex"));
    }

    static JsonObject message(int typeId, Object... keysAndValues) {
        JsonObject message = ApiServer.object(keysAndValues);
        message.addProperty("typeID", typeId);
        message.addProperty("tm", System.currentTimeMillis() / 1000);
        return message;
    }

    private static JsonObject ok(JsonObject message) {
        return ApiServer.object("flag", "001", "content", message);
    }

    /** A frame: its length on the first line, then the lines, each ended by CRLF. */
    static String line(String... lines) {
        StringBuilder body = new StringBuilder();
        for (String line : lines) {
            body.append(line).append("\r\n");
        }
        return body.length() + "\r\n" + body;
    }

    static Map<String, String> parse(String frame) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String line : frame.split("\r\n")) {
            int eq = line.indexOf('=');
            if (eq > 0 && !values.containsKey(line.substring(0, eq))) {
                values.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
        return values;
    }

    /** The protocol's content encoding: zlib, Base64, then + / = written as ( ) @. */
    static String encode(String text) {
        Deflater deflater = new Deflater();
        deflater.setInput(text.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return Base64.getEncoder().encodeToString(out.toByteArray()).replace('+', '(').replace('/', ')').replace('=', '@');
    }

    static String decode(String content) {
        if (content == null) {
            return null;
        }
        try {
            byte[] zipped = Base64.getDecoder().decode(content.replace('(', '+').replace(')', '/').replace('@', '='));
            Inflater inflater = new Inflater();
            inflater.setInput(zipped);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            inflater.end();
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return content;
        }
    }
}
