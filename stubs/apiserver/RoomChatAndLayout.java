package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A video room's co-host layout and the public chat's extras. Layout: the layouts for each count of connected users
 * (the data file's "videoLayouts": id, icons and each seat's place), the layout the link's anchor chose (kept on the
 * anchor's room as {@code videoLayout}), each connected user's sound (the room's {@code videoSound}) and seat order;
 * all of them reach the link's rooms in its connected list and its video seats (typeIDs 865 and 866, sent again on
 * each change). Chat: the emoji tabs and privileges from the data file's "emoji" groups, the interactive emoji sent
 * at random (one of its pictures, typeID 1628 to the sender's room; the most sent are the recommended), the anchor's
 * welcome line (the guide's text for everyone, {@link RoomExtras}) and the room's chat cleared by its anchor or an
 * admin (the time of the clear; the app has no socket message for it).
 */
final class RoomChatAndLayout {

    private static final Random RANDOM = new Random();

    private final RoomState state;
    private final RoomSocket socket;
    /** Interactive emoji id -> how often it was sent. */
    private final Map<String, Integer> sends = new LinkedHashMap<>();

    private RoomChatAndLayout(RoomState state, RoomSocket socket) {
        this.state = state;
        this.socket = socket;
    }

    static void register(ApiServer server, RoomState state, RoomSocket socket) {
        RoomChatAndLayout rooms = new RoomChatAndLayout(state, socket);
        rooms.layout(server);
        rooms.chat(server);
    }

    private void layout(ApiServer server) {
        RoomVideoPk pk = state.videoPk;
        server.on("api-video-getVideoLayoutConfig.php", call -> {
            JsonObject config = new JsonObject();
            for (Map.Entry<String, JsonElement> count : layouts(state).entrySet()) {
                JsonArray list = new JsonArray();
                for (JsonElement layout : count.getValue().getAsJsonArray()) {
                    JsonObject pic = layout.getAsJsonObject().getAsJsonObject("pic");
                    list.add(ApiServer.object("id", layout.getAsJsonObject().get("id").getAsInt(), "pic",
                            ApiServer.object("normal", state.url(pic.get("normal").getAsString()),
                                    "active", state.url(pic.get("active").getAsString()))));
                }
                config.add(count.getKey(), list);
            }
            return config;
        });
        server.on("/api/room/video/setVideoLayout", call -> {
            World.User me = call.login();
            int users = linked(pk, me.uid());
            JsonObject chosen = find(state, users, call.param("layout", ""));
            if (chosen == null) {
                throw Reply.refuse("402", "布局不存在");
            }
            state.room(me.uid()).fields.addProperty("videoLayout", chosen.get("id").getAsString());
            pk.connected(socket, me.uid());
            return ApiServer.object("userCount", String.valueOf(users), "layout", chosen.get("id").getAsString());
        });
        server.on("/api/room/video/setVideoSound", call -> {
            World.User me = call.login();
            String tuid = call.param("tuid", "");
            String sound = call.param("sound", "");
            String anchor = pk.host(tuid);
            if (anchor == null || !(anchor.equals(me.uid()) || tuid.equals(me.uid()))) {
                throw Reply.refuse("402", "对方不在连线中");
            }
            if (!"0".equals(sound) && !"1".equals(sound)) {
                throw Reply.refuse("402", "参数错误");
            }
            RoomState.Room room = state.room(anchor);
            if (!room.fields.has("videoSound")) {
                room.fields.add("videoSound", new JsonObject());
            }
            room.fields.getAsJsonObject("videoSound").addProperty(tuid, sound);
            pk.connected(socket, anchor);
            return "1".equals(sound) ? "已开麦" : "已闭麦";
        });
        server.on("/api/room/video/changeVideoSeat", call -> {
            World.User me = call.login();
            String tuid = call.param("tuid", "");
            if (tuid.equals(me.uid()) || !me.uid().equals(pk.host(tuid))) {
                throw Reply.refuse("402", "对方不在连线中");
            }
            pk.moveFirst(me.uid(), tuid);
            pk.connected(socket, me.uid());
            return "换位成功";
        });
        server.on("room-video-call-getUserInfo.php", call -> {
            call.login();
            World.User user = state.world.find(call.param("rid", ""));
            if (user == null) {
                throw Reply.refuse("402", "用户不存在");
            }
            return ApiServer.object("rid", user.rid(), "uid", user.uid(), "alias", user.alias(),
                    "picuser", state.url(user.avatar()));
        });
    }

    private void chat(ApiServer server) {
        server.on("emoji-tabList.php", call -> {
            JsonArray tabs = new JsonArray();
            for (JsonObject group : groups(state)) {
                String icon = group.has("icon") ? state.url(group.get("icon").getAsString()) : "";
                tabs.add(ApiServer.object("id", group.get("id").getAsString(), "title", group.get("title").getAsString(),
                        "icon_default", icon, "icon_active", icon, "width", "", "cols", group.get("cols").getAsString(),
                        "chat", group.get("chat").getAsString(), "send_type", group.get("send_type").getAsInt()));
            }
            return tabs;
        });
        server.on("emoji-getPrivilege.php", call -> {
            World.User me = call.login();
            int level = me.get("noble") == null ? 0 : Integer.parseInt(me.get("noble"));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> privilege : lowest(state).entrySet()) {
                list.add(ApiServer.object("usable", level >= privilege.getValue() ? 1 : 0, "privileged",
                        privilege.getKey(), "route", "", "text", "贵族" + privilege.getValue() + "级解锁",
                        "current_level", level));
            }
            return list;
        });
        // a chat line's faces, judged as emoji-getPrivilege judges them: a locked one refuses the line with its text
        server.on("emoji-checkMsgPrivilege.php", call -> {
            World.User me = call.login();
            int level = me.get("noble") == null ? 0 : Integer.parseInt(me.get("noble"));
            Map<String, Integer> lowest = lowest(state);
            String content = call.param("content", "");
            for (JsonObject group : groups(state)) {
                for (JsonElement emoji : group.getAsJsonArray("list")) {
                    String privileged = string(emoji.getAsJsonObject(), "privileged");
                    if (!privileged.isEmpty() && content.contains(string(emoji.getAsJsonObject(), "text"))
                            && level < lowest.get(privileged)) {
                        return ApiServer.object("isOk", "0", "ruid", call.param("ruid", ""), "text",
                                "贵族" + lowest.get(privileged) + "级解锁", "btn_text_ok", "去开通", "btn_text_cancel", "取消",
                                "router", "");
                    }
                }
            }
            return ApiServer.object("isOk", "1", "ruid", call.param("ruid", ""));
        });
        server.on("/emoji/recommendList.php", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject group : groups(state)) {
                if (group.get("send_type").getAsInt() == 1) {
                    for (JsonElement emoji : group.getAsJsonArray("list")) {
                        JsonObject copy = emoji.getAsJsonObject().deepCopy();
                        copy.addProperty("cid", group.get("id").getAsString());
                        copy.addProperty("send_type", 1);
                        list.add(copy);
                    }
                }
            }
            list.sort((a, b) -> sends.getOrDefault(b.get("id").getAsString(), 0)
                    - sends.getOrDefault(a.get("id").getAsString(), 0));
            JsonArray recommended = new JsonArray();
            for (JsonObject emoji : list) {
                emoji.addProperty("pic", state.url(emoji.get("pic").getAsString()));
                emoji.add("gif_list", pictures(emoji));
                emoji.addProperty("gif", emoji.getAsJsonArray("gif_list").get(0).getAsString());
                recommended.add(emoji);
            }
            return recommended;
        });
        server.on("emoji-sendRandom.php", call -> {
            World.User me = call.login();
            JsonObject emoji = interactive(call.param("tabId", ""), call.param("emojiId", ""));
            if (emoji == null) {
                throw Reply.refuse("402", "表情不存在");
            }
            int level = me.get("noble") == null ? 0 : Integer.parseInt(me.get("noble"));
            if (!string(emoji, "privileged").isEmpty() && level < unlockLevel(emoji)) {
                throw Reply.refuse("402", string(emoji, "lock_tips"));
            }
            RoomState.Room room = null;
            for (RoomState.Room each : state.rooms.values()) {
                room = each.audience.contains(me.uid()) ? each : room;
            }
            if (room == null) {
                throw Reply.refuse("402", "请先进入房间");
            }
            JsonArray pictures = pictures(emoji);
            String gif = pictures.get(RANDOM.nextInt(pictures.size())).getAsString();
            sends.merge(emoji.get("id").getAsString(), 1, Integer::sum);
            String tabId = call.param("tabId");
            String emojiId = call.param("emojiId");
            JsonObject pMsg = RoomSocket.message(1628, "fid", me.uid(), "frid", me.rid(), "from", me.alias(),
                    "headPic", state.url(me.avatar()));
            socket.broadcast(room, RoomSocket.message(1628, "content", ApiServer.object("uid", me.uid(),
                    "rid", me.rid(), "alias", me.alias(), "pic", state.url(me.avatar()), "tabId", tabId,
                    "emojiId", emojiId, "gif", gif, "emojiUrl", state.url(emoji.get("pic").getAsString()),
                    "pMsg", pMsg)));
            return ApiServer.object("tabId", tabId, "emojiId", emojiId, "gif", gif, "roomUid", room.uid);
        });
        // the anchor's welcome line: the text of the welcome guide for everyone, switched on with it
        server.on("/api/room/add_welcome_msg", call -> {
            JsonObject guide = RoomExtras.guide(call.login());
            String welcome = call.param("welcome", "").trim();
            if (welcome.length() < 5) {
                throw Reply.refuse("402", "至少输入5个字哦～");
            }
            JsonObject all = guide.getAsJsonObject("open_guide_arr").getAsJsonObject("allPeople");
            all.addProperty("desc", welcome);
            all.addProperty("use", "1");
            guide.addProperty("open_guide", "1");
            return "保存成功";
        });
        server.on("fastVoice-clearRoomChat.php", call -> {
            World.User me = call.login();
            RoomState.Room room = state.room(call.param("ruid"));
            if (room == null) {
                throw Reply.refuse("402", "房间不存在");
            }
            if (!RoomSocketRequests.manages(room, me.uid())) {
                throw Reply.refuse("402", "没有权限");
            }
            long now = System.currentTimeMillis() / 1000;
            room.chat.asList().clear();
            return ApiServer.object("ruid", Long.parseLong(room.uid), "operatorUid", Long.parseLong(me.uid()),
                    "clearTm", now);
        });
    }

    /** The layout id the anchor chose for this many users, or that count's first; 0 when it has none. */
    static int layout(RoomState state, String anchor, int users) {
        RoomState.Room room = state.room(anchor);
        JsonObject chosen = room == null ? null : find(state, users, room.string("videoLayout", ""));
        JsonElement list = layouts(state).get(String.valueOf(users));
        if (chosen == null && list != null && list.getAsJsonArray().size() > 0) {
            chosen = list.getAsJsonArray().get(0).getAsJsonObject();
        }
        return chosen == null ? 0 : chosen.get("id").getAsInt();
    }

    /** The seats' places of that layout (ConnectSeatLayoutInfo), seat "0" the anchor's. */
    static JsonArray seatList(RoomState state, String anchor, int users) {
        JsonObject chosen = find(state, users, String.valueOf(layout(state, anchor, users)));
        JsonArray seats = new JsonArray();
        if (chosen != null) {
            for (JsonElement place : chosen.getAsJsonArray("seats")) {
                JsonArray xywh = place.getAsJsonArray();
                seats.add(ApiServer.object("seat", String.valueOf(seats.size()), "x", xywh.get(0).getAsFloat(),
                        "y", xywh.get(1).getAsFloat(), "width", xywh.get(2).getAsFloat(), "height",
                        xywh.get(3).getAsFloat(), "zorder", seats.size(), "bitrate", 1500, "align", "center",
                        "sofaNum", 0, "aliasNum", 0));
            }
        }
        return seats;
    }

    /**
     * The link's video seats (typeID 866): each user's place in the chosen layout, its stream, their sound and the
     * layout; the anchor manages them (btn 1).
     */
    static JsonObject seats(RoomState state, String anchor, JsonArray users) {
        JsonArray places = seatList(state, anchor, users.size());
        JsonArray list = new JsonArray();
        for (JsonElement each : users) {
            String uid = each.getAsJsonObject().get("uid").getAsString();
            int seat = each.getAsJsonObject().get("seat").getAsInt();
            JsonObject place = seat < places.size() ? places.get(seat).getAsJsonObject()
                    : ApiServer.object("x", 0, "y", 0, "width", 1, "height", 1);
            RoomState.Room room = state.room(uid);
            String stream = room == null ? "" : room.flvtitle();
            int owner = uid.equals(anchor) ? 1 : 0;
            list.add(ApiServer.object("uid", uid, "rid", each.getAsJsonObject().get("rid").getAsString(),
                    "alias", each.getAsJsonObject().get("alias").getAsString(), "bitrate", 1500, "btn", owner,
                    "soundBtn", owner, "flvtitle", stream, "streamName", stream, "x", place.get("x"), "y", place.get("y"),
                    "width", place.get("width"), "height", place.get("height"), "zorder", seat,
                    "layout", layout(state, anchor, users.size()), "owner", owner,
                    "sound", Integer.parseInt(sound(state, anchor, uid)), "cid", "", "align", "center", "seat", seat,
                    "uploadip", "", "isSupportClientMix", "0"));
        }
        return RoomSocket.message(866, "content", ApiServer.object("userList", list, "userCount", users.size(),
                "rtcMode", "0", "framerate", 15, "bitrate", 1500, "width", 800, "height", 600));
    }

    /** A connected user's sound in the anchor's link: "1" (open) unless set otherwise. */
    static String sound(RoomState state, String anchor, String uid) {
        RoomState.Room room = state.room(anchor);
        JsonElement sounds = room == null ? null : room.fields.get("videoSound");
        return sounds != null && sounds.getAsJsonObject().has(uid) ? sounds.getAsJsonObject().get(uid).getAsString() : "1";
    }

    /** How many are in the anchor's link, the anchor included; refused when the user is no link's anchor. */
    private static int linked(RoomVideoPk pk, String uid) throws Reply.Refused {
        if (!uid.equals(pk.host(uid))) {
            throw Reply.refuse("402", "连线中才能切换布局");
        }
        return pk.linkSize(uid) + 1;
    }

    private static JsonObject find(RoomState state, int users, String id) {
        JsonElement list = layouts(state).get(String.valueOf(users));
        for (JsonElement layout : list == null ? new JsonArray() : list.getAsJsonArray()) {
            if (layout.getAsJsonObject().get("id").getAsString().equals(id)) {
                return layout.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject layouts(RoomState state) {
        return state.seed.has("videoLayouts") ? state.seed.getAsJsonObject("videoLayouts") : new JsonObject();
    }

    private JsonObject interactive(String tabId, String emojiId) {
        for (JsonObject group : groups(state)) {
            if (group.get("id").getAsString().equals(tabId) && group.get("send_type").getAsInt() == 1) {
                for (JsonElement emoji : group.getAsJsonArray("list")) {
                    if (emoji.getAsJsonObject().get("id").getAsString().equals(emojiId)) {
                        return emoji.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private JsonArray pictures(JsonObject emoji) {
        JsonArray pictures = new JsonArray();
        for (JsonElement gif : emoji.getAsJsonArray("gif_list")) {
            pictures.add(state.url(gif.getAsString()));
        }
        return pictures;
    }

    private static List<JsonObject> groups(RoomState state) {
        List<JsonObject> groups = new ArrayList<>();
        if (state.seed.has("emoji")) {
            for (JsonElement group : state.seed.getAsJsonArray("emoji")) {
                groups.add(group.getAsJsonObject());
            }
        }
        return groups;
    }

    /** Each privilege of the faces -> the lowest noble level that unlocks one of its faces. */
    private static Map<String, Integer> lowest(RoomState state) {
        Map<String, Integer> lowest = new LinkedHashMap<>();
        for (JsonObject group : groups(state)) {
            for (JsonElement emoji : group.getAsJsonArray("list")) {
                String privileged = string(emoji.getAsJsonObject(), "privileged");
                if (!privileged.isEmpty()) {
                    lowest.merge(privileged, unlockLevel(emoji.getAsJsonObject()), Math::min);
                }
            }
        }
        return lowest;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    private static int unlockLevel(JsonObject emoji) {
        return emoji.has("unlock_level") ? emoji.get("unlock_level").getAsInt() : 0;
    }
}
