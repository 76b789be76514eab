package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The voice room's seat settings, for {@link RoomActions}: the host opens or closes seats by their number
 * (voice-setVoiceWheatType: the seats above it are locked and whoever sat there leaves them) and chooses whether a
 * seat is taken freely or asked for (voice-setVoiceWheatMode: "2" free, "1" asked for); the host reads the
 * applications (voice-newVoice-applyVoiceList) and whom to invite (voice-newVoice-getVoiceRoomList). Each change
 * goes to the room on its socket: the seat list (typeID 905, with its wheatNum) or the mode (typeID 3381). The
 * "voiceLive-" names are the same for a video room turned voice room.
 * The room's own settings are here too: its password (voice-setVoicePassword, act "set" or "del"; set with
 * isClearUser "1" everyone must give it again), which whoever enters gives once (voice-checkVoicePassword) before
 * coop-mobile-inroom lets them in (flag 104 until then); its black list of who may not take a seat
 * (videoLove-room-{add,del}RoomVoiceBlack, getRoomVoiceBlackList); the host's hold/close-mic control, on or off
 * (voice-operationVoiceMsg, act "open" or "close"); and the anchor's admins as Mine lists them (user-roomadmin,
 * act "f"; user-droomadmin takes one off); a person's room display settings (user-roomSetting-set).
 */
final class RoomSeats {

    private RoomSeats() {
    }

    static void register(ApiServer server, RoomState state, RoomSocket socket) {
        Action mode = call -> {
            RoomState.Room room = hosted(state, call);
            String wheatMode = call.param("wheatMode", "");
            if (!"1".equals(wheatMode) && !"2".equals(wheatMode)) {
                throw Reply.refuse("402", "参数错误");
            }
            room.freeMic = "2".equals(wheatMode);
            socket.broadcast(room, RoomSocket.message(3381, "content",
                    ApiServer.object("voice_wheat_mode", wheatMode)));
            return "设置成功";
        };
        server.on("voice-setVoiceWheatMode.php", mode);
        server.on("voiceLive-setWheatMode.php", mode);
        Action seats = call -> {
            RoomState.Room room = hosted(state, call);
            // the app sends one seat as "0"
            int wheatNum = call.intParam("wheatNum", -1);
            wheatNum = wheatNum == 0 ? 1 : wheatNum;
            if (wheatNum < 1 || wheatNum > 8) {
                throw Reply.refuse("402", "麦位数量不正确");
            }
            room.wheatNum = wheatNum;
            for (int seat = 1; seat <= 8; seat++) {
                if (seat > wheatNum) {
                    room.lockedSeats.add(String.valueOf(seat));
                } else {
                    room.lockedSeats.remove(String.valueOf(seat));
                }
            }
            room.seats.keySet().removeIf(seat -> Integer.parseInt(seat) > room.wheatNum);
            room.applying.values().removeIf(seat -> !seat.isEmpty() && Integer.parseInt(seat) > room.wheatNum);
            socket.broadcast(room, socket.micList(room));
            return "设置成功";
        };
        server.on("voice-setVoiceWheatType.php", seats);
        server.on("voiceLive-setWheatType.php", seats);
        server.on("voice-newVoice-applyVoiceList.php", call -> {
            World.User me = call.login();
            RoomState.Room room = room(state, call.param("ruid"));
            JsonArray list = new JsonArray();
            JsonObject my = null;
            for (Map.Entry<String, String> applying : room.applying.entrySet()) {
                World.User user = state.world.user(applying.getKey());
                JsonObject item = ApiServer.object("uid", user.uid(), "rid", user.rid(), "alias", user.alias(),
                        "picuser", state.url(user.avatar()), "flag", "1", "sound", "1", "utype", room.role(user.uid()));
                list.add(item);
                if (user == me) {
                    my = item;
                }
            }
            return ApiServer.object("newCount", String.valueOf(list.size()), "my", my, "list", list);
        });
        // whom the host may invite onto a seat: the people in the room now but the host and those on its black list
        // (the app leaves out who already sits), with their wealth level and coins given in the room
        server.on("voice-newVoice-getVoiceRoomList.php", call -> {
            RoomState.Room room = hosted(state, call);
            String host = call.login().uid();
            JsonArray list = new JsonArray();
            for (String uid : room.audience) {
                World.User user = state.world.user(uid);
                if (user != null && !uid.equals(host) && !room.voiceBlack.contains(uid)) {
                    list.add(ApiServer.object("uid", uid, "rid", user.rid(), "alias", user.alias(),
                            "picuser", state.url(user.avatar()), "newCoin6rank", RoomConfigs.wealthLevel(state.world, user),
                            "contribution", String.valueOf(room.contributions.getOrDefault(uid, 0L))));
                }
            }
            int page = call.intParam("page", 1);
            return ApiServer.object("total", list.size(), "page", page, "list", page == 1 ? list : new JsonArray());
        });
    }

    static void settings(ApiServer server, RoomState state, RoomSocket socket) {
        Action password = call -> {
            RoomState.Room room = hosted(state, call);
            if ("del".equals(call.param("act", ""))) {
                room.password = "";
                room.passed.clear();
                return "已取消密码";
            }
            String pwd = call.param("password", "");
            if (pwd.isEmpty()) {
                throw Reply.refuse("402", "请输入密码");
            }
            room.password = pwd;
            if ("1".equals(call.param("isClearUser", ""))) {
                room.passed.clear();
            }
            return "设置成功";
        };
        server.on("voice-setVoicePassword.php", password);
        server.on("voiceLive-setPassword.php", password);
        server.on("voice-checkVoicePassword.php", call -> {
            World.User me = call.login();
            RoomState.Room room = room(state, call.param("ruid"));
            if (room.password.isEmpty() || room.password.equals(call.param("password", ""))) {
                room.passed.add(me.uid());
                return "验证成功";
            }
            throw Reply.refuse("402", "密码错误");
        });
        server.on("videoLove-room-addRoomVoiceBlack.php", call -> {
            RoomState.Room room = hosted(state, call);
            String tuid = call.param("tuid", "");
            if (state.world.user(tuid) == null || RoomSocketRequests.manages(room, tuid)) {
                throw Reply.refuse("402", "不能拉黑该用户");
            }
            room.voiceBlack.add(tuid);
            room.applying.remove(tuid);
            if (room.leaveSeat(tuid)) {
                socket.broadcast(room, socket.micList(room));
            }
            return "已拉黑";
        });
        server.on("videoLove-room-delRoomVoiceBlack.php", call -> {
            RoomState.Room room = hosted(state, call);
            if (!room.voiceBlack.remove(call.param("tuid", ""))) {
                throw Reply.refuse("402", "该用户不在黑名单中");
            }
            return "已移除";
        });
        server.on("videoLove-room-getRoomVoiceBlackList.php", call -> {
            RoomState.Room room = hosted(state, call);
            JsonArray list = new JsonArray();
            for (String uid : room.voiceBlack) {
                World.User user = state.world.user(uid);
                list.add(ApiServer.object("alias", user.alias(), "picuser", state.url(user.avatar()), "rid", user.rid(),
                        "uid", uid, "create_tm", ""));
            }
            return ApiServer.object("list", list, "page", "1", "page_total", "1");
        });
        server.on("voice-operationVoiceMsg.php", call -> {
            RoomState.Room room = hosted(state, call);
            String act = call.param("act", "");
            if (!"open".equals(act) && !"close".equals(act)) {
                throw Reply.refuse("402", "参数错误");
            }
            room.micControl = "open".equals(act);
            return "设置成功";
        });
        // a person's room display settings (key 1-8, state 0 or 1), kept on the user and sent to their sockets (4092)
        server.on("user-roomSetting-set.php", call -> {
            World.User me = call.login();
            String key = call.param("key", "");
            if (!key.matches("[1-8]") || !call.param("state", "").matches("[01]")) {
                throw Reply.refuse("402", "参数错误");
            }
            JsonObject settings = RoomConfigs.roomSettings(me);
            settings.addProperty(key, Integer.parseInt(call.param("state")));
            for (RoomState.Room room : state.rooms.values()) {
                socket.sendTo(room, me.uid(), RoomSocket.message(4092, "content", settings));
            }
            return "设置成功";
        });
                server.on("user-roomadmin.php", call -> {
            World.User me = call.login();
            JsonArray list = new JsonArray();
            for (String uid : state.world.roomAdmins(me.uid())) {
                World.User admin = state.world.user(uid);
                list.add(ApiServer.object("alias", admin.alias(), "rid", admin.rid(), "uid", uid,
                        "userpic", state.url(admin.avatar()), "priv", "7"));
            }
            return ApiServer.object("manage_admin_num", String.valueOf(list.size()), "admin_num", list.size(),
                    "showAdminAry", list);
        });
        server.on("user-droomadmin.php", call -> {
            World.User me = call.login();
            if (!state.world.roomAdmins(me.uid()).remove(call.param("uid", ""))) {
                throw Reply.refuse("404", "该用户不是管理员");
            }
            return "删除成功";
        });
    }

    /** The room of the request's ruid, which the caller must own or manage. */
    private static RoomState.Room hosted(RoomState state, Call call) throws Reply.Refused {
        World.User me = call.login();
        RoomState.Room room = room(state, call.param("ruid"));
        if (!RoomSocketRequests.manages(room, me.uid())) {
            throw Reply.refuse("402", "没有权限");
        }
        return room;
    }

    private static RoomState.Room room(RoomState state, String ruid) throws Reply.Refused {
        RoomState.Room room = state.room(ruid);
        if (room == null) {
            throw Reply.refuse("102", "房间不存在");
        }
        return room;
    }
}
