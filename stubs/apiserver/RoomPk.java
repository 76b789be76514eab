package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Voice-room cross-room PK (voice-game-spanRoomPk.php, by its {@code act}): one anchor invites another (typeID 920
 * to the invited room's anchor), who accepts (both rooms get the PK's state, typeID 922) or refuses (921 to the inviter);
 * gifts to either anchor while it runs count for their side. Its 922s carry its stage as the app reads it: 1 while it
 * runs, 2 in its last 90 seconds (偷塔), 3 once its length is up (惩罚: the side with more coins wins, each side's
 * {@code iswin}) for as long as it ran, up to a minute, then 0: over, its inviter (the 922's uid) ends it (end: 924 to
 * both) or plays again. Until it ends, each side's people get the key to the other side's channel (getToken). The
 * anchor picks the PK's length among {@link #TIMES} (setPkTime), finds the rooms to invite among the live voice rooms
 * (search, by room number or name; record, the rooms of their past PKs) and hears the other side's mics or not
 * (subscribe, unsubscribe: 925 to their room, 922 to both).
 */
final class RoomPk {

    private static final List<String> TIMES = List.of("5", "10", "15");
    /** The RTC service's app id the PK's channel keys name (the streaming stand-in joins any). */
    private static final String RTC_APP_ID = "1400000001";
    /** A PK's last seconds (its stage 2, 偷塔) and the longest its result (stage 3, 惩罚) stays before it is over. */
    private static final long STEAL = 90;
    private static final long PUNISHMENT = 60;

    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "apiserver-voice-pk");
        thread.setDaemon(true);
        return thread;
    });

    private RoomPk() {
    }

    static void register(ApiServer server, RoomState state, RoomSocket socket) {
        // the voice PK ranking: the anchors by the coins their PKs brought them (type 2, the last period's: none kept)
        server.on("event-2025-voicePk-index.php", call -> {
            call.login();
            JsonArray ranking = new JsonArray();
            if (!"2".equals(call.param("type", "1"))) {
                List<Map.Entry<String, Long>> scores = new java.util.ArrayList<>(state.pkScores.entrySet());
                scores.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
                for (Map.Entry<String, Long> score : scores) {
                    World.User anchor = state.world.user(score.getKey());
                    RoomState.Room room = state.room(score.getKey());
                    ranking.add(ApiServer.object("uid", anchor.uid(), "rid", anchor.rid(), "alias", anchor.alias(),
                            "picuser", state.url(anchor.avatar()), "num", String.valueOf(score.getValue()),
                            "rank", String.valueOf(ranking.size() + 1), "wealthrank", anchor.get("wealth"),
                            "isLive", room != null && room.live ? "1" : "0"));
                }
            }
            return ApiServer.object("rankList", ranking, "prevRankList", new JsonArray());
        });
        server.on("voice-game-spanRoomPk.php", call -> {
            World.User me = call.login();
            RoomState.Room mine = state.room(me.uid());
            String act = call.param("act", "");
            if ("init".equals(act)) {
                return ApiServer.object("allowGameTime", World.array(TIMES), "userDefaultTime", mine == null ? TIMES.get(0) : mine.pkTime);
            }
            if ("getToken".equals(act)) {
                // the key to the other side's channel (its room, by uid in "rid") while its PK runs, for this user
                RoomState.Room other = state.room(call.param("rid"));
                if (other == null || other.pk.isEmpty()) {
                    throw Reply.refuse("402", "当前没有PK");
                }
                return ApiServer.object("token", ApiServer.object("token", "pk-" + other.rid() + "-" + me.uid() + "-" + other.pkEnd,
                        "channel", other.rid(), "appId", RTC_APP_ID, "uid", me.uid()));
            }
            if (mine == null || !mine.live) {
                throw Reply.refuse("402", "请先开播");
            }
            switch (act) {
                case "invite":
                case "again": {
                    RoomState.Room other = "again".equals(act) ? state.room(mine.pkWith) : state.room(call.param("tuid"));
                    if (other == null || !other.live || other == mine || busy(other) || busy(mine)) {
                        throw Reply.refuse("402", "对方暂时无法PK");
                    }
                    String ltm = call.param("ltm", mine.pkTime);
                    other.pkInvite = mine.uid;
                    other.pkMinutes = ltm;
                    mine.pkWith = other.uid;
                    socket.sendTo(other, other.uid, RoomSocket.message(920, "content", ApiServer.object("uid", mine.uid,
                            "rid", mine.rid(), "alias", mine.alias(), "picuser", mine.picuser(),
                            "msg", mine.alias() + "邀请你进行PK", "ltm", ltm)));
                    return "邀请已发送";
                }
                case "accept": {
                    RoomState.Room inviter = state.room(mine.pkInvite);
                    if (inviter == null || inviter != state.room(call.param("tuid"))) {
                        throw Reply.refuse("402", "邀请已失效");
                    }
                    mine.pkInvite = null;
                    if ("refuse".equals(call.param("type"))) {
                        socket.broadcast(inviter, RoomSocket.message(921, "content",
                                ApiServer.object("type", "refuse", "msg", mine.alias() + "拒绝了PK邀请")));
                        return "已拒绝";
                    }
                    long length = Math.round(60 * Double.parseDouble(mine.pkMinutes));
                    long end = System.currentTimeMillis() / 1000 + length;
                    // the inviter first: the side that ends it or plays again once it is over
                    Map<String, Long> scores = new LinkedHashMap<>();
                    scores.put(inviter.uid, 0L);
                    scores.put(mine.uid, 0L);
                    for (RoomState.Room side : List.of(mine, inviter)) {
                        if (!side.pk.isEmpty()) {
                            end(socket, state, side);
                        }
                    }
                    for (RoomState.Room side : List.of(mine, inviter)) {
                        side.pk = scores;
                        side.pkEnd = end;
                        side.pkClose = end + Math.min(PUNISHMENT, length);
                    }
                    mine.pkWith = inviter.uid;
                    for (RoomState.Room side : List.of(mine, inviter)) {
                        RoomState.Room other = side == mine ? inviter : mine;
                        side.pkHears.clear();
                        side.pkHears.add(other.uid);
                        side.pkRecord.remove(other.uid);
                        side.pkRecord.add(0, other.uid);
                    }
                    progress(socket, state, mine, stage(mine), "1");
                    // its last seconds, its result and its end come by themselves (unless it ended or another began)
                    long[] at = {end - STEAL, end, mine.pkClose};
                    String[] stages = {"2", "3", "0"};
                    for (int i = 0; i < at.length; i++) {
                        String stage = stages[i];
                        CLOCK.schedule(() -> {
                            synchronized (state.world) {
                                if (mine.pk == scores) {
                                    progress(socket, state, mine, stage, "0");
                                }
                            }
                        }, at[i] * 1000 - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                    }
                    return "PK开始";
                }
                case "end":
                    if (mine.pk.isEmpty()) {
                        throw Reply.refuse("402", "当前没有PK");
                    }
                    end(socket, state, mine);
                    return "PK结束";
                case "setPkTime":
                    if (!TIMES.contains(call.param("ltm", ""))) {
                        throw Reply.refuse("402", "PK时长不可选");
                    }
                    mine.pkTime = call.param("ltm");
                    return "PK时长已设为" + mine.pkTime + "分钟";
                case "search": {
                    // the live voice rooms but this one whose number or anchor's name holds the words sent
                    String words = call.param("rid", "").trim().toLowerCase(Locale.ROOT);
                    JsonArray found = new JsonArray();
                    for (RoomState.Room room : state.live()) {
                        if (room != mine && room.isRadio() && !words.isEmpty() && (room.rid().contains(words)
                                || room.alias().toLowerCase(Locale.ROOT).contains(words))) {
                            found.add(pkRoom(room));
                        }
                    }
                    return found;
                }
                case "record": {
                    JsonArray rooms = new JsonArray();
                    for (String uid : mine.pkRecord) {
                        if (state.room(uid) != null) {
                            rooms.add(pkRoom(state.room(uid)));
                        }
                    }
                    return rooms;
                }
                case "subscribe":
                case "unsubscribe": {
                    RoomState.Room other = state.room(call.param("tuid"));
                    if (other == null || other == mine || !mine.pk.containsKey(other.uid)) {
                        throw Reply.refuse("402", "当前没有PK");
                    }
                    if ("subscribe".equals(act)) {
                        mine.pkHears.add(other.uid);
                    } else {
                        mine.pkHears.remove(other.uid);
                    }
                    socket.broadcast(mine, RoomSocket.message(925, "content", ApiServer.object("rid", mine.rid(),
                            "subscribe", World.array(mine.pkHears))));
                    progress(socket, state, mine, stage(mine), "0");
                    return "subscribe".equals(act) ? "已开启对方会话" : "已关闭对方会话";
                }
                default:
                    throw Reply.refuse("402", "未知操作");
            }
        });
    }

    /** After a gift during a PK: both rooms get its state. */
    static void afterGift(RoomSocket socket, RoomState state, RoomState.Room room) {
        if (!room.pk.isEmpty()) {
            progress(socket, state, room, stage(room), "0");
        }
    }

    /** The stage of the room's PK by its clock (see the class). */
    private static String stage(RoomState.Room room) {
        long now = System.currentTimeMillis() / 1000;
        return now >= room.pkClose ? "0" : now >= room.pkEnd ? "3" : now >= room.pkEnd - STEAL ? "2" : "1";
    }

    /** Whether the room's PK runs or shows its result (not yet over). */
    private static boolean busy(RoomState.Room room) {
        return !room.pk.isEmpty() && !"0".equals(stage(room));
    }

    /** An anchor of it ends it (or a new PK of a side begins): both rooms leave it (924). */
    private static void end(RoomSocket socket, RoomState state, RoomState.Room room) {
        for (RoomState.Room side : sides(state, room)) {
            socket.broadcast(side, RoomSocket.message(924, "content",
                    ApiServer.object("state", "2", "rid", side.rid(), "uid", side.uid)));
            side.pk = new LinkedHashMap<>();
        }
    }

    /** The PK's state (922) to one who asks the room's seats while it runs, as to one entering during it. */
    static void tell(RoomSocket socket, RoomState state, RoomState.Room room, String uid) {
        if (!room.pk.isEmpty()) {
            progress(socket, state, room, stage(room), "0", uid);
        }
    }

    private static void progress(RoomSocket socket, RoomState state, RoomState.Room room, String stage, String begin) {
        progress(socket, state, room, stage, begin, null);
    }

    /** The PK's state (typeID 922) to both rooms, or to the one user: its stage, each side's coins and anchor (seat 99), who won. */
    private static void progress(RoomSocket socket, RoomState state, RoomState.Room room, String stage, String begin, String uid) {
        List<RoomState.Room> sides = sides(state, room);
        long best = room.pk.values().stream().mapToLong(Long::longValue).max().orElse(0);
        long leaders = room.pk.values().stream().filter(coins -> coins == best).count();
        JsonObject info = new JsonObject();
        for (RoomState.Room side : sides) {
            long coins = room.pk.getOrDefault(side.uid, 0L);
            JsonArray subscribe = World.array(side.pkHears);
            String win = "1".equals(stage) || "2".equals(stage) ? "" : coins < best ? "0" : leaders == 1 ? "1" : "2";
            JsonArray users = new JsonArray();
            users.add(ApiServer.object("uid", side.uid, "alias", side.alias(), "picuser", side.picuser(), "seat", "99",
                    "num", coins, "rank", 1));
            info.add(side.uid, ApiServer.object("room", ApiServer.object("uid", side.uid, "rid", side.rid(),
                    "alias", side.alias(), "picuser", side.picuser(), "num", String.valueOf(coins)),
                    "users", users, "subscribe", subscribe, "iswin", win));
        }
        // the time left of the PK, or of its result
        long left = ("3".equals(stage) ? room.pkClose : "0".equals(stage) ? 0 : room.pkEnd)
                - System.currentTimeMillis() / 1000;
        String inviter = room.pk.keySet().iterator().next();
        for (RoomState.Room side : sides) {
            JsonObject message = RoomSocket.message(922, "content", ApiServer.object("state", stage,
                    "rid", side.rid(), "uid", inviter, "ltm", Math.max(0, left),
                    "isBegin", begin, "rounds", "1", "info", info));
            if (uid == null) {
                socket.broadcast(side, message);
            } else if (side == room) {
                socket.sendTo(side, uid, message);
            }
        }
    }

    /** A room to invite, as the PK's room search and record list it. */
    private static JsonObject pkRoom(RoomState.Room room) {
        String live = room.live ? "1" : "0";
        return ApiServer.object("uid", room.uid, "rid", room.rid(), "alias", room.alias(), "picuser", room.picuser(),
                "live", live, "islive", live);
    }

    private static List<RoomState.Room> sides(RoomState state, RoomState.Room room) {
        List<RoomState.Room> sides = new ArrayList<>();
        for (Map.Entry<String, Long> side : room.pk.entrySet()) {
            RoomState.Room r = state.room(side.getKey());
            if (r != null) {
                sides.add(r);
            }
        }
        return sides;
    }
}
