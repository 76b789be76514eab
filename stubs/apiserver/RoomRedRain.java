package apiserver;

import com.google.gson.JsonObject;

/**
 * A room's red rain: a gift worth {@link #OPENS_AT} coins or more opens one (typeID 4382, eventType 2, to everyone
 * in the room) with {@link #SIZE} shares for {@link #SECONDS} seconds; fastVoice-alchemy-redRain.php tells its
 * state, fastVoice-alchemy-claimRedRain.php gives a share ({@link #SHARE} coins to the claimer, whose phone is told its
 * coins as after a gift) once per user, and refuses with code 1003 when it is all taken or over.
 */
final class RoomRedRain {

    static final long OPENS_AT = 1000;
    static final int SIZE = 10;
    static final long SECONDS = 60;
    static final int SHARE = 10;
    /** Rain ids are never given twice, as a real server's: a phone keeps what it did with a rain by its id. */
    private static final java.util.concurrent.atomic.AtomicLong RAINS = new java.util.concurrent.atomic.AtomicLong();

    private RoomRedRain() {
    }

    static void afterGift(RoomSocket socket, RoomState.Room room, long coins) {
        long now = System.currentTimeMillis() / 1000;
        if (coins < OPENS_AT || now < room.rainExpire) {
            return;
        }
        room.rainId = RAINS.incrementAndGet();
        room.rainTotal = SIZE;
        room.rainClaimed.clear();
        room.rainOpen = now;
        room.rainExpire = now + SECONDS;
        socket.broadcast(room, RoomSocket.message(4382, "eventType", 2, "content", ApiServer.object("rainId", room.rainId,
                "roomUid", Long.parseLong(room.uid), "totalNum", room.rainTotal, "openTm", room.rainOpen,
                "expireTm", room.rainExpire)));
    }

    static void register(ApiServer server, RoomState state, RoomSocket socket) {
        server.on("fastVoice-alchemy-redRain.php", call -> {
            RoomState.Room room = state.room(call.param("room_uid"));
            if (room == null) {
                throw Reply.refuse("102", "房间不存在");
            }
            long now = System.currentTimeMillis() / 1000;
            World.User me = call.user();
            boolean open = room.rainId > 0 && now < room.rainExpire && room.rainClaimed.size() < room.rainTotal;
            boolean claimed = me != null && room.rainClaimed.contains(me.uid());
            return ApiServer.object("serverTm", now, "roomUid", Long.parseLong(room.uid), "rainId", room.rainId,
                    "rainStatus", open ? 1 : room.rainId > 0 ? 2 : 0, "totalNum", room.rainTotal,
                    "claimedNum", room.rainClaimed.size(), "openTm", room.rainOpen, "expireTm", room.rainExpire,
                    "canClaim", open && me != null && !claimed ? 1 : 0, "hasClaimed", claimed ? 1 : 0);
        });
        server.on("fastVoice-alchemy-claimRedRain.php", call -> {
            World.User me = call.login();
            long rainId = Long.parseLong(call.param("rain_id", "0"));
            RoomState.Room room = null;
            for (RoomState.Room each : state.rooms.values()) {
                if (each.rainId == rainId && rainId > 0) {
                    room = each;
                }
            }
            long now = System.currentTimeMillis() / 1000;
            if (room == null || now >= room.rainExpire) {
                return missed("红包雨已过期");
            }
            if (room.rainClaimed.contains(me.uid())) {
                return Reply.raw(ApiServer.object("flag", "402", "content",
                        ApiServer.object("code", 1002, "message", "你已经领过了")));
            }
            if (room.rainClaimed.size() >= room.rainTotal) {
                return missed("红包已领完");
            }
            room.rainClaimed.add(me.uid());
            me.addCoins(SHARE);
            RoomSocketRequests.coins(socket, room, me);
            return ApiServer.object("claim", ApiServer.object("rainId", rainId, "status", 3, "reward",
                    ApiServer.object("awardType", 1, "awardId", 1, "awardNum", SHARE, "durationDays", 0,
                            "name", "金币", "icon", "")));
        });
    }

    private static Reply missed(String message) {
        JsonObject content = ApiServer.object("code", 1003, "message", message);
        return Reply.raw(ApiServer.object("flag", "402", "content", content));
    }
}
