package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Video rooms' connections and PK. On the room socket: an anchor invites a user or another anchor to connect
 * ({@code connect_invitation}: typeID 861 to the invited, wherever they are), who accepts ({@code connect_user_agree}:
 * the link's start, typeID 862, when the first connects, and the connected list, 865, to the rooms of the link; its
 * stop, 864, when the anchor closes it or the last connected leaves) or refuses ({@code connect_user_refuse}: 863 to the
 * anchor); {@code connect_cancel}, {@code connect_close} and {@code connect_lately_invite_list}; {@code connect_info} and
 * {@code pk_isPking} (and {@code lianmai_getstate}, both) tell one who enters a room of its link (865, 866) and its
 * running PK (1570). The link's anchor opens a PK ({@code pk_openDouble} with one connected anchor, {@code pk_openMany}
 * with two or more, {@code pk_openGroup} with red and blue teams; refused with flag 507); gifts to its sides while it runs count for
 * them; when its time is up, or a side leaves the link, the side (or team) with more coins wins. Its state goes out as
 * typeID 1570 (state 1 while it runs, 0 at its end with each side's {@code isWin}). The REST side ({@code /api/pk/...}):
 * the PK games, the anchor's PK length, the anchors to invite, one found by room number, the past PKs, the random
 * PK switch and each side's helpers (its givers) in the PK last played.
 */
final class RoomVideoPk {

    static final List<String> MINUTES = List.of("3", "5", "10");
    static final int SEATS = 6;

    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "apiserver-video-pk");
        thread.setDaemon(true);
        return thread;
    });

    private final RoomState state;
    /** A link's anchor -> the users connected to them, in the order they came. */
    private final Map<String, Set<String>> links = new LinkedHashMap<>();
    /** Invited uid -> the inviting anchor, while the invited has not answered. */
    private final Map<String, String> invites = new LinkedHashMap<>();
    /** Anchor -> the users they invited, the latest last. */
    private final Map<String, Set<String>> invited = new LinkedHashMap<>();
    /** A link's anchor -> its running PK, and the PK a user last played (its helpers stay to be seen). */
    private final Map<String, Pk> pks = new LinkedHashMap<>();
    private final Map<String, Pk> last = new LinkedHashMap<>();
    /** Anchor -> the PK length chosen (minutes), the anchors whose random PK is open, each anchor's past PKs. */
    private final Map<String, String> minutes = new LinkedHashMap<>();
    private final Set<String> randomOpen = new LinkedHashSet<>();
    private final Map<String, List<JsonObject>> records = new LinkedHashMap<>();

    RoomVideoPk(RoomState state) {
        this.state = state;
    }

    /** One PK: its sides, their coins, its teams (none for a many-sided PK), its round and its end (seconds). */
    private static final class Pk {
        final String host;
        final String type;
        final Map<String, Long> nums = new LinkedHashMap<>();
        /** Side -> who gave to it during the PK, and how many coins: its helpers. */
        final Map<String, Map<String, Long>> helpers = new LinkedHashMap<>();
        final List<List<String>> teams = new ArrayList<>();
        int round = 1;
        long end;
        ScheduledFuture<?> clock;

        Pk(String host, String type) {
            this.host = host;
            this.type = type;
        }
    }

    static void register(ApiServer server, RoomState state) {
        RoomVideoPk pk = state.videoPk;
        server.on("/api/pk/icon", call -> ApiServer.object("many", World.array(List.of(
                ApiServer.object("id", 1, "type", 1, "name", "连麦PK", "icon", ""),
                ApiServer.object("id", 2, "type", 2, "name", "随机PK", "icon", ""),
                ApiServer.object("id", 3, "type", 3, "name", "多人PK", "icon", "")))));
        server.on("/api/pk/newPkState", call -> {
            World.User me = call.login();
            Set<String> link = pk.links.getOrDefault(me.uid(), Set.of());
            return ApiServer.object("id", call.param("id", "1"), "isConnect", link.isEmpty() ? "0" : "1",
                    "count", String.valueOf(link.size()));
        });
        server.on("/api/pk/getPkTm", call -> ApiServer.object("tm", pk.minutes(call.login().uid()), "num", "1",
                "pkPoolState", 0, "tmList", World.array(MINUTES), "numList", World.array(List.of("1"))));
        server.on("/api/pk/setPkTm", call -> {
            World.User me = call.login();
            if (!MINUTES.contains(call.param("tm", ""))) {
                throw Reply.refuse("402", "不支持的PK时长");
            }
            pk.minutes.put(me.uid(), call.param("tm"));
            return "设置成功";
        });
        server.on("/api/pk/status", call -> {
            World.User me = call.login();
            if ("setstatus".equals(call.param("act"))) {
                if ("open".equals(call.param("type"))) {
                    pk.randomOpen.add(me.uid());
                } else {
                    pk.randomOpen.remove(me.uid());
                }
                return "设置成功";
            }
            return ApiServer.object("isopen", pk.randomOpen.contains(me.uid()) ? "1" : "0");
        });
        server.on("/api/pk/list", call -> {
            World.User me = call.login();
            JsonArray list = new JsonArray();
            if ("friend".equals(call.param("act"))) {
                for (RoomState.Room room : state.live()) {
                    if (!room.isRadio() && !room.uid.equals(me.uid())) {
                        list.add(pk.userInfo(room.anchor(), pk.links.getOrDefault(me.uid(), Set.of())
                                .contains(room.uid) ? 1 : 0, ""));
                    }
                }
            } else {
                for (JsonObject record : pk.records.getOrDefault(me.uid(), List.of())) {
                    list.add(record);
                }
            }
            return ApiServer.object("list", list, "page", 1, "totalPage", 1);
        });
        // a side's helpers in the PK the user last played: its givers, the most coins first (the top ten)
        server.on("/api/pk/topList", call -> {
            call.login();
            Pk played = pk.last.get(call.param("uid", ""));
            return ApiServer.object("list", played == null ? new JsonArray() : pk.helpers(played, call.param("tuid", "")));
        });
        server.on("/api/pk/manyTopList", call -> {
            call.login();
            Pk played = pk.last.get(call.param("uid", ""));
            JsonArray list = new JsonArray();
            if (played != null) {
                for (List<String> team : played.teams.isEmpty() ? pk.singles(played) : played.teams) {
                    JsonArray top = new JsonArray();
                    for (String uid : team) {
                        top.addAll(pk.helpers(played, uid));
                    }
                    list.add(ApiServer.object("uid", World.array(team), "top10", top));
                }
            }
            return ApiServer.object("list", list);
        });
        server.on("/api/pk/user", call -> {
            World.User me = call.login();
            World.User found = null;
            if (call.param("rid") != null) {
                found = state.world.find(call.param("rid"));
            } else {
                for (String uid : pk.randomOpen) {
                    RoomState.Room room = state.room(uid);
                    if (!uid.equals(me.uid()) && room != null && room.live && !room.isRadio()) {
                        found = room.anchor();
                    }
                }
            }
            RoomState.Room room = found == null ? null : state.room(found.uid());
            if (found == null || found == me || room == null || !room.live) {
                throw Reply.refuse("402", "没有找到正在直播的主播");
            }
            return ApiServer.object("userInfo", pk.userInfo(me, 1, ""), "tuserInfo", pk.userInfo(found, 0, ""),
                    "changeNum", 0, "totalChangeNum", 0);
        });
    }

    /** A socket request of the connections or the PK; its 701 answer's content. */
    JsonElement answer(RoomSocket socket, World.User user, RoomState.Room room, String t, JsonObject content)
            throws Reply.Refused {
        String tuid = RoomSocketRequests.text(content, "tuid");
        switch (t) {
            case "connect_invitation": {
                World.User guest = state.world.user(tuid);
                Set<String> link = links.getOrDefault(user.uid(), new LinkedHashSet<>());
                if (!room.uid.equals(user.uid()) || room.isRadio() || !room.live) {
                    throw Reply.refuse("402", "只有主播可以邀请连麦");
                }
                if (guest == null || guest == user || host(tuid) != null) {
                    throw Reply.refuse("402", "对方暂时无法连麦");
                }
                if (link.size() + 1 >= SEATS) {
                    throw Reply.refuse("402", "连麦位已满");
                }
                invites.put(tuid, user.uid());
                Set<String> mine = invited.computeIfAbsent(user.uid(), uid -> new LinkedHashSet<>());
                mine.remove(tuid);
                mine.add(tuid);
                sendAnywhere(socket, tuid, RoomSocket.message(861, "content", ApiServer.object("uid", user.uid(),
                        "rid", user.rid(), "alias", user.alias(), "picuser", state.url(user.avatar()),
                        "ispk", intOf(RoomSocketRequests.text(content, "ispk")),
                        "random", intOf(RoomSocketRequests.text(content, "random")))));
                return ApiServer.object("tuid", tuid);
            }
            case "connect_user_agree": {
                String anchor = invites.get(user.uid());
                if (anchor == null || !anchor.equals(tuid)) {
                    throw Reply.refuse("402", "邀请已失效");
                }
                invites.remove(user.uid());
                Set<String> link = links.computeIfAbsent(anchor, uid -> new LinkedHashSet<>());
                link.add(user.uid());
                if (link.size() == 1) {
                    notice(socket, 862, anchor, link);
                }
                connected(socket, anchor);
                return ApiServer.object("tuid", tuid);
            }
            case "connect_user_refuse": {
                String anchor = invites.remove(user.uid());
                RoomState.Room anchorRoom = state.room(anchor);
                if (anchorRoom != null && anchor.equals(tuid)) {
                    socket.sendTo(anchorRoom, anchor, RoomSocket.message(863, "content", ApiServer.object("uid",
                            user.uid(), "rid", user.rid(), "alias", user.alias(), "picuser", state.url(user.avatar()))));
                }
                return ApiServer.object("tuid", tuid);
            }
            case "connect_cancel":
                if (user.uid().equals(invites.get(tuid))) {
                    invites.remove(tuid);
                }
                return ApiServer.object("tuid", tuid);
            case "connect_close": {
                String who = tuid == null || tuid.isEmpty() ? user.uid() : tuid;
                String anchor = host(who);
                if (anchor == null) {
                    throw Reply.refuse("402", "对方不在连麦中");
                }
                if (!who.equals(user.uid()) && !anchor.equals(user.uid())) {
                    throw Reply.refuse("402", "没有权限");
                }
                Pk pk = pks.get(anchor);
                if (pk != null) {
                    finish(socket, pk);
                }
                if (anchor.equals(who)) {
                    Set<String> link = links.remove(anchor);
                    connected(socket, anchor, link);
                    notice(socket, 864, anchor, link);
                } else {
                    links.get(anchor).remove(who);
                    connected(socket, anchor);
                    if (links.get(anchor).isEmpty()) {
                        notice(socket, 864, anchor, Set.of(who));
                    }
                }
                return ApiServer.object("tuid", who);
            }
            case "connect_info": {
                // the room's link as one who enters finds it: its connected list and video seats (865, 866) to them
                String anchor = linkOf(room);
                if (anchor != null) {
                    for (JsonObject message : linkMessages(anchor, links.get(anchor))) {
                        socket.sendTo(room, user.uid(), message);
                    }
                }
                return ApiServer.object("isLive", room.live ? "1" : "0", "rid", room.rid(), "state", anchor == null ? "0" : "1",
                        "liveInfo", ApiServer.object("flvtitle", room.flvtitle(), "livetype", room.isRadio() ? 2 : 1,
                                "recordtype", 0, "videotype", intOf(room.videotype), "rioUid", room.uid));
            }
            case "pk_isPking": {
                // the link's running PK as one who enters finds it: its state (1570) to them
                String anchor = linkOf(room);
                Pk pk = anchor == null ? null : pks.get(anchor);
                if (pk != null) {
                    socket.sendTo(room, user.uid(), RoomSocket.message(1570, "content", pkState(pk, 1), "from", pk.host));
                }
                return ApiServer.object("isPking", pk == null ? "0" : "1");
            }
            case "lianmai_getstate":
                // the video room's start (a viewer's, from Home) asks only this: the room's link and its running PK
                // to them, as connect_info and pk_isPking send them
                answer(socket, user, room, "connect_info", content);
                return answer(socket, user, room, "pk_isPking", content);
            case "connect_lately_invite_list": {
                JsonArray list = new JsonArray();
                List<String> recent = new ArrayList<>(invited.getOrDefault(user.uid(), Set.of()));
                for (int i = recent.size() - 1; i >= 0; i--) {
                    list.add(seatUser(state.world.user(recent.get(i)), user.uid(), "", ""));
                }
                return ApiServer.object("userList", list);
            }
            default:
                return open(socket, user, t, content);
        }
    }

    /** pk_openDouble, pk_openMany, pk_openGroup: the link's anchor opens a PK of its sides. */
    private JsonElement open(RoomSocket socket, World.User user, String t, JsonObject content) throws Reply.Refused {
        Set<String> link = links.get(user.uid());
        if (link == null || link.isEmpty()) {
            throw pkRefusal("请先和对方连麦");
        }
        Pk running = pks.get(user.uid());
        if (running != null) {
            throw pkRefusal("PK正在进行中");
        }
        Pk pk = new Pk(user.uid(), t);
        pk.nums.put(user.uid(), 0L);
        for (String uid : link) {
            pk.nums.put(uid, 0L);
        }
        if ("pk_openDouble".equals(t)) {
            if (link.size() != 1) {
                throw pkRefusal("连麦PK只能和一位主播进行");
            }
            pk.teams.add(List.of(user.uid()));
            pk.teams.add(new ArrayList<>(link));
        } else if ("pk_openGroup".equals(t)) {
            List<String> red = team(RoomSocketRequests.text(content, "red"), pk);
            List<String> blue = team(RoomSocketRequests.text(content, "blue"), pk);
            if (red.isEmpty() || blue.isEmpty()) {
                throw pkRefusal("红蓝双方至少有一位用户");
            }
            pk.teams.add(red);
            pk.teams.add(blue);
        } else if (pk.nums.size() < 3) {
            throw pkRefusal("多人PK至少需要三人");
        }
        if ("1".equals(RoomSocketRequests.text(content, "isAgain"))) {
            pk.round = lastRound(user.uid()) + 1;
        }
        pk.end = System.currentTimeMillis() / 1000 + 60L * Long.parseLong(minutes(user.uid()));
        pks.put(user.uid(), pk);
        for (String uid : pk.nums.keySet()) {
            last.put(uid, pk);
        }
        pk.clock = CLOCK.schedule(() -> {
            synchronized (state.world) {
                if (pks.get(pk.host) == pk) {
                    finish(socket, pk);
                }
            }
        }, pk.end - System.currentTimeMillis() / 1000, TimeUnit.SECONDS);
        progress(socket, pk, 1);
        return ApiServer.object("msg", "PK开始");
    }

    /** After a gift: a side of a running PK gets its coins; both see it, or the result once its time is up. */
    void afterGift(RoomSocket socket, String giver, String receiver, long coins) {
        for (Pk pk : new ArrayList<>(pks.values())) {
            if (pk.nums.containsKey(receiver)) {
                if (System.currentTimeMillis() / 1000 >= pk.end) {
                    finish(socket, pk);
                } else {
                    pk.nums.merge(receiver, coins, Long::sum);
                    pk.helpers.computeIfAbsent(receiver, uid -> new LinkedHashMap<>()).merge(giver, coins, Long::sum);
                    progress(socket, pk, 1);
                }
            }
        }
    }

    private void finish(RoomSocket socket, Pk pk) {
        pks.remove(pk.host);
        if (pk.clock != null) {
            pk.clock.cancel(false);
        }
        JsonObject result = progress(socket, pk, 0);
        for (JsonElement side : result.getAsJsonArray("userlist")) {
            JsonObject me = side.getAsJsonObject();
            for (JsonElement other : result.getAsJsonArray("userlist")) {
                if (other != side) {
                    JsonObject record = userInfo(state.world.user(other.getAsJsonObject().get("uid").getAsString()), 0,
                            me.get("nums").getAsString() + ":" + other.getAsJsonObject().get("nums").getAsString());
                    record.addProperty("isWin", me.get("isWin").getAsInt());
                    record.addProperty("round", pk.round);
                    records.computeIfAbsent(me.get("uid").getAsString(), uid -> new ArrayList<>()).add(0, record);
                }
            }
        }
    }

    /** The PK's state (typeID 1570) to the rooms of its link: each side's coins, and at its end who won. */
    private JsonObject progress(RoomSocket socket, Pk pk, int stage) {
        JsonObject content = pkState(pk, stage);
        for (RoomState.Room room : rooms(pk.host, pk.nums.keySet())) {
            socket.broadcast(room, RoomSocket.message(1570, "content", content, "from", pk.host));
        }
        return content;
    }

    /** The PK's state, 1570's content. */
    private JsonObject pkState(Pk pk, int stage) {
        List<Long> scores = new ArrayList<>();
        for (List<String> team : pk.teams) {
            scores.add(team.stream().mapToLong(uid -> pk.nums.getOrDefault(uid, 0L)).sum());
        }
        if (pk.teams.isEmpty()) {
            scores.addAll(pk.nums.values());
        }
        long best = scores.stream().mapToLong(Long::longValue).max().orElse(0);
        long leaders = scores.stream().filter(score -> score == best).count();
        JsonArray userlist = new JsonArray();
        List<String> order = new ArrayList<>(pk.nums.keySet());
        if (pk.teams.isEmpty()) {
            order.sort((a, b) -> Long.compare(pk.nums.get(b), pk.nums.get(a)));
        }
        for (String uid : order) {
            World.User user = state.world.user(uid);
            long score = pk.teams.isEmpty() ? pk.nums.get(uid) : scores.get(teamOf(pk, uid));
            int win = stage != 0 ? 0 : score < best ? 0 : leaders == 1 ? 1 : 2;
            userlist.add(ApiServer.object("uid", uid, "rid", user.rid(), "alias", user.alias(),
                    "picuser", state.url(user.avatar()), "nums", pk.nums.get(uid), "isWin", win,
                    "group", pk.teams.isEmpty() ? "" : String.valueOf(teamOf(pk, uid)), "isShowBomb", 0));
        }
        JsonArray groups = new JsonArray();
        for (int i = 0; i < pk.teams.size(); i++) {
            groups.add(ApiServer.object("nums", scores.get(i), "uids", World.array(pk.teams.get(i))));
        }
        JsonObject content = ApiServer.object("state", stage, "rid", pk.host, "isBegin", 1,
                "ltm", Math.max(0, pk.end - System.currentTimeMillis() / 1000), "userlist", userlist,
                "group", groups, "isGroup", pk.teams.isEmpty() ? 0 : 1, "num", pk.round, "curnum", pk.round,
                "isSuspend", 0, "isShowSuspendBtn", 0, "pkType", pk.teams.isEmpty() ? 3 : "pk_openGroup".equals(pk.type) ? 2 : 1);
        return content;
    }

    private JsonArray helpers(Pk pk, String side) {
        List<Map.Entry<String, Long>> givers = new ArrayList<>(pk.helpers.getOrDefault(side, Map.of()).entrySet());
        givers.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> giver : givers.subList(0, Math.min(10, givers.size()))) {
            list.add(userInfo(state.world.user(giver.getKey()), 0, String.valueOf(giver.getValue())));
        }
        return list;
    }

    private List<List<String>> singles(Pk pk) {
        List<List<String>> singles = new ArrayList<>();
        for (String uid : pk.nums.keySet()) {
            singles.add(List.of(uid));
        }
        return singles;
    }

    /** The connected list (typeID 865) and its video seats (866) to the rooms of the anchor's link. */
    void connected(RoomSocket socket, String anchor) {
        connected(socket, anchor, links.getOrDefault(anchor, Set.of()));
    }

    private void connected(RoomSocket socket, String anchor, Set<String> link) {
        Set<String> all = new LinkedHashSet<>();
        all.add(anchor);
        all.addAll(link == null ? Set.of() : link);
        List<JsonObject> messages = linkMessages(anchor, link);
        for (RoomState.Room room : rooms(anchor, all)) {
            for (JsonObject message : messages) {
                socket.broadcast(room, message);
            }
        }
    }

    /** The link's connected list (865) and its video seats (866). */
    private List<JsonObject> linkMessages(String anchor, Set<String> link) {
        JsonArray users = new JsonArray();
        Set<String> all = new LinkedHashSet<>();
        all.add(anchor);
        all.addAll(link == null ? Set.of() : link);
        int seat = 0;
        if (links.containsKey(anchor)) {
            for (String uid : all) {
                users.add(seatUser(state.world.user(uid), anchor, String.valueOf(seat++), "1"));
            }
        }
        JsonObject list = ApiServer.object("userCount", users.size(), "begin", users.size() > 1 ? 1 : 0, "layout",
                RoomChatAndLayout.layout(state, anchor, users.size()), "wait", 0, "tm",
                String.valueOf(System.currentTimeMillis()), "userList", users,
                "seatList", RoomChatAndLayout.seatList(state, anchor, users.size()));
        return List.of(RoomSocket.message(865, "content", list), RoomChatAndLayout.seats(state, anchor, users));
    }

    /** The link's start (typeID 862, when its first user connects) or its stop (864, when none is left) to its rooms. */
    private void notice(RoomSocket socket, int typeId, String anchor, Set<String> link) {
        World.User host = state.world.user(anchor);
        Set<String> all = new LinkedHashSet<>();
        all.add(anchor);
        all.addAll(link);
        for (RoomState.Room room : rooms(anchor, all)) {
            socket.broadcast(room, RoomSocket.message(typeId, "content", ApiServer.object("uid", anchor, "rid", host.rid())));
        }
    }

    private JsonObject seatUser(World.User user, String anchor, String seat, String flag) {
        return ApiServer.object("uid", user.uid(), "rid", user.rid(), "alias", user.alias(),
                "picuser", state.url(user.avatar()), "wealthrank", 0, "seat", seat,
                "sound", RoomChatAndLayout.sound(state, anchor, user.uid()), "flag", flag,
                "fuid", anchor, "btn", 0, "time", 30, "cid", "", "owner", user.uid().equals(anchor) ? 1 : 0,
                "type", 2, "from", 0, "role", 1, "badge", "", "badgeTitle", "");
    }

    private JsonObject userInfo(World.User user, int connected, String nums) {
        return ApiServer.object("uid", user.uid(), "rid", user.rid(), "alias", user.alias(),
                "picuser", state.url(user.avatar()), "connected", connected, "nums", nums);
    }

    /** The anchor's room, and the live rooms of the others in its link (anchors connected from their own room). */
    private List<RoomState.Room> rooms(String anchor, Set<String> sides) {
        List<RoomState.Room> rooms = new ArrayList<>();
        for (String uid : sides) {
            RoomState.Room room = state.room(uid);
            if (room != null && (uid.equals(anchor) || room.live) && !rooms.contains(room)) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    /** The anchor of the link whose rooms the room is among (as {@link #rooms} sends them), or null. */
    private String linkOf(RoomState.Room room) {
        String anchor = host(room.uid);
        return anchor != null && !links.get(anchor).isEmpty() && (anchor.equals(room.uid) || room.live) ? anchor : null;
    }

    /** Sends to a user's sockets in whatever room they are. */
    private void sendAnywhere(RoomSocket socket, String uid, JsonObject message) {
        for (RoomState.Room room : state.rooms.values()) {
            socket.sendTo(room, uid, message);
        }
    }

    /** How many are connected to the anchor. */
    int linkSize(String anchor) {
        return links.getOrDefault(anchor, Set.of()).size();
    }

    /** Moves a connected user to the link's first seat after the anchor's. */
    void moveFirst(String anchor, String uid) {
        Set<String> link = links.get(anchor);
        List<String> others = new ArrayList<>(link);
        others.remove(uid);
        link.clear();
        link.add(uid);
        link.addAll(others);
    }

    /** The anchor whose link the user is in (their own, when they are its anchor), or null. */
    String host(String uid) {
        for (Map.Entry<String, Set<String>> link : links.entrySet()) {
            if (link.getKey().equals(uid) || link.getValue().contains(uid)) {
                return link.getKey();
            }
        }
        return null;
    }

    private String minutes(String anchor) {
        return minutes.getOrDefault(anchor, "5");
    }

    private int lastRound(String anchor) {
        List<JsonObject> past = records.getOrDefault(anchor, List.of());
        return past.isEmpty() ? 0 : past.get(0).get("round").getAsInt();
    }

    private static int teamOf(Pk pk, String uid) {
        for (int i = 0; i < pk.teams.size(); i++) {
            if (pk.teams.get(i).contains(uid)) {
                return i;
            }
        }
        return 0;
    }

    private static List<String> team(String uids, Pk pk) {
        List<String> team = new ArrayList<>();
        for (String uid : uids == null ? new String[0] : uids.split(",")) {
            if (pk.nums.containsKey(uid.trim()) && !team.contains(uid.trim())) {
                team.add(uid.trim());
            }
        }
        return team;
    }

    /** The refusal of a PK's opening: flag 507, its message in the content (as the app reads it). */
    private static Reply.Refused pkRefusal(String message) {
        return new Reply.Refused(Reply.raw(ApiServer.object("flag", "507", "content", ApiServer.object("msg", message))));
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
