package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The voice room's seat settings, for {@link RoomActions}: the host opens or closes seats by their number
 * (voice-setVoiceWheatType: the seats above it are locked and whoever sat there leaves them) and chooses whether a
 * seat is taken freely or asked for (voice-setVoiceWheatMode: "2" free, "1" asked for); the host reads the
 * applications (voice-newVoice-applyVoiceList). Each change goes to the room on its socket: the seat list
 * (typeID 905, with its wheatNum) or the mode (typeID 3381). The "voiceLive-" names are the same for a video room
 * turned voice room.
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
