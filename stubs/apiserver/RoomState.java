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
import java.util.TreeMap;

/**
 * The rooms' state for {@link RoomActions} and {@link RoomSocket}: each anchor's room (seeded from the data file's
 * "rooms" section), whether it is live, who is in it, its seats, its contribution ranking and its moderation lists;
 * the gift list. A user's gift wall is kept on the user ({@code giftWall}: gift id -> count received), the anchors a
 * user follows on the user as well ({@code follows}).
 */
final class RoomState {

    final ApiServer server;
    final World world;
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    final JsonObject seed;
    /** The video rooms' connections and PKs. */
    final RoomVideoPk videoPk = new RoomVideoPk(this);
    /** The voice-room PKs' ranking: each anchor -> the coins of the gifts they got during their PKs. */
    final Map<String, Long> pkScores = new LinkedHashMap<>();
        /** The voice rooms' seat games. */
    final RoomSeatGames seatGames = new RoomSeatGames(this);

    RoomState(ApiServer server) {
        this.server = server;
        this.world = server.world();
        RUNNING.put(world, this);
        JsonElement section = world.seed("rooms");
        seed = section != null && section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
        if (seed.has("rooms")) {
            for (JsonElement room : seed.getAsJsonArray("rooms")) {
                Room r = new Room(room.getAsJsonObject());
                rooms.put(r.uid, r);
            }
        }
        if (seed.has("gifts")) {
            for (JsonElement gift : seed.getAsJsonArray("gifts")) {
                gifts.put(gift.getAsJsonObject().get("id").getAsString(), gift.getAsJsonObject());
            }
        }
        if (seed.has("follows")) {
            for (Map.Entry<String, JsonElement> follows : seed.getAsJsonObject("follows").entrySet()) {
                World.User user = world.user(follows.getKey());
                if (user != null && !user.fields().has("follows")) {
                    user.set("follows", follows.getValue());
                }
            }
        }
    }

    private static final Map<World, RoomState> RUNNING = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The rooms of a running server, for the other groups' actions (who watches a room now). */
    static RoomState of(World world) {
        return RUNNING.get(world);
    }

    /** A picture's address as the app loads it: paths of the data file are served by this server. */
    String url(String path) {
        return path == null || !path.startsWith("/") ? path : server.url(path);
    }

    /** The room of an anchor, by the anchor's uid or room number. */
    Room room(String who) {
        if (who == null) {
            return null;
        }
        Room room = rooms.get(who);
        if (room == null) {
            World.User user = world.find(who);
            room = user == null ? null : rooms.get(user.uid());
        }
        return room;
    }

    /** The room an anchor opens for the first time. */
    Room open(World.User anchor, String tplType) {
        Room room = rooms.get(anchor.uid());
        if (room == null) {
            JsonObject fields = ApiServer.object("uid", anchor.uid(), "tplType", tplType, "title", anchor.alias(),
                    "count", 0, "wheatNum", 8, "freeMic", true);
            room = new Room(fields);
            rooms.put(room.uid, room);
        }
        room.tplType = tplType;
        anchor.set("tplType", tplType);
        room.live = true;
        room.compere = anchor.uid();
        room.liveId = String.valueOf(world.nextId());
        room.liveStart = System.currentTimeMillis() / 1000;
        room.viewers.clear();
        return room;
    }

    List<Room> live() {
        List<Room> live = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.live) {
                live.add(room);
            }
        }
        return live;
    }

    Set<String> follows(World.User user) {
        Set<String> follows = new LinkedHashSet<>();
        JsonElement list = user == null ? null : user.fields().get("follows");
        if (list != null && list.isJsonArray()) {
            for (JsonElement uid : list.getAsJsonArray()) {
                follows.add(uid.getAsString());
            }
        }
        return follows;
    }

    void setFollow(World.User user, String anchorUid, boolean follow) {
        Set<String> follows = follows(user);
        if (follow) {
            follows.add(anchorUid);
        } else {
            follows.remove(anchorUid);
        }
        user.set("follows", World.array(follows));
    }

    /** The props (gifts held, not bought) a user has: gift id -> how many. */
    static JsonObject props(World.User user) {
        JsonElement props = user.fields().get("props");
        return props != null && props.isJsonObject() ? props.getAsJsonObject() : new JsonObject();
    }

    /** Adds a received gift to the user's gift wall ({@code giftWall}: gift id -> count). */
    static void addToGiftWall(World.User user, String giftId, int num) {
        JsonElement wall = user.fields().get("giftWall");
        JsonObject giftWall = wall != null && wall.isJsonObject() ? wall.getAsJsonObject() : new JsonObject();
        giftWall.addProperty(giftId, (giftWall.has(giftId) ? giftWall.get(giftId).getAsLong() : 0) + num);
        user.set("giftWall", giftWall);
    }

    final class Room {
        final String uid;
        String tplType;
        String title;
        boolean live;
        String liveId;
        /** The live's start (seconds) and who came to watch it (the anchor's live data counts them). */
        long liveStart = System.currentTimeMillis() / 1000;
        final Set<String> viewers = new LinkedHashSet<>();
        /** The video type the anchor last went live with (createLive's videotype): the room type watchers lay out. */
        String videotype = "1";
        /** The push address the anchor went live to (createLive's uploadip: the stream router's upload host). */
        String uploadip = "";
        final int baseCount;
        final JsonObject fields;
        int wheatNum;
        boolean freeMic;
        /** Coins given in this room, by giver: its contribution ranking. */
        final Map<String, Long> contributions = new LinkedHashMap<>();
        final Set<String> kicked = new LinkedHashSet<>();
        final Set<String> silenced;
        final Set<String> admins;
        /** Seat number -> uid on it. */
        final Map<String, String> seats = new TreeMap<>();
        /** Who sits on the host's seat (the app's seat "99"), or null while it is empty. */
        String compere;
        /** The voice room's password ("" for none) and who gave it since it was set. */
        String password = "";
        final Set<String> passed = new LinkedHashSet<>();
        /** The host's hold/close-mic control, on or off (voice-operationVoiceMsg). */
        boolean micControl;
        /** The voice room's black list: who may not take a seat. */
        final Set<String> voiceBlack = new LinkedHashSet<>();
        /** uid -> the seat asked for, while the host has not answered. */
        final Map<String, String> applying = new LinkedHashMap<>();
        final Set<String> lockedSeats = new LinkedHashSet<>();
        final Set<String> mutedSeats = new LinkedHashSet<>();
        /** uid -> the seat offered, while the invited has not answered. */
        final Map<String, String> invites = new LinkedHashMap<>();
        /** During a PK: each side's anchor -> the coins of the gifts they got since it began (shared by both rooms). */
        Map<String, Long> pk = new LinkedHashMap<>();
        /** The PK's end and its result's end (seconds), the anchor last invited or played against, an invitation waiting here. */
        long pkEnd;
        long pkClose;
        String pkWith;
        String pkInvite;
        String pkMinutes = "5";
        /** The anchor's own PK length (act=setPkTime), the rooms whose mics this room hears in its PK, its past PKs' rooms. */
        String pkTime = "5";
        final Set<String> pkHears = new LinkedHashSet<>();
        final List<String> pkRecord = new ArrayList<>();
        /** The room's red rain, while one is open or was last: its id, size, who claimed, its open and end times. */
        long rainId;
        int rainTotal;
        final Set<String> rainClaimed = new LinkedHashSet<>();
        long rainOpen;
        long rainExpire;
        /** The room's posters (see RoomExtras), once read. */
        final List<JsonObject> posters = new ArrayList<>();
                /** The people in the room now (their sockets), in the order they came. */
        final Set<String> audience = new LinkedHashSet<>();
        /** The room's latest public chat lines (typeID 101, as they were sent), oldest first: the room's entry shows them. */
        final JsonArray chat = new JsonArray();

        Room(JsonObject fields) {
            this.fields = fields;
            uid = fields.get("uid").getAsString();
            admins = world.roomAdmins(uid);
            silenced = world.roomSilenced(uid);
            tplType = string("tplType", "1");
            title = string("title", "");
            live = fields.has("live") && fields.get("live").getAsBoolean();
            liveId = live ? String.valueOf(world.nextId()) : "";
            compere = live ? uid : null;
            World.User anchor = world.user(uid);
            if (anchor != null) {
                anchor.set("tplType", tplType);
            }
            baseCount = fields.has("count") ? fields.get("count").getAsInt() : 0;
            wheatNum = fields.has("wheatNum") ? fields.get("wheatNum").getAsInt() : 8;
            freeMic = fields.has("freeMic") && fields.get("freeMic").getAsBoolean();
        }

        String string(String name, String otherwise) {
            JsonElement value = fields.get(name);
            return value == null || value.isJsonNull() ? otherwise : value.getAsString();
        }

        World.User anchor() {
            return world.user(uid);
        }

        String rid() {
            World.User anchor = anchor();
            return anchor == null ? uid : anchor.rid();
        }

        String alias() {
            World.User anchor = anchor();
            return anchor == null ? "" : anchor.alias();
        }

        String picuser() {
            World.User anchor = anchor();
            return anchor == null ? "" : url(anchor.avatar());
        }

        boolean isRadio() {
            return "3".equals(tplType) || "4".equals(tplType) || "60".equals(tplType);
        }

        int count() {
            return live ? baseCount + audience.size() : 0;
        }

        String flvtitle() {
            return live ? "v" + uid + "-" + liveId : "";
        }

        /** The voice room's play info (its title, tag and intro), as the room's entry and its socket send it. */
        JsonObject voiceNote() {
            return ApiServer.object("title", title, "tag", string("tag", ""), "playIntro", string("playIntro", ""));
        }

        /** The room as the home lists show it. */
        JsonObject card() {
            JsonArray voiceList = new JsonArray();
            for (Map.Entry<String, String> seat : seats.entrySet()) {
                World.User user = world.user(seat.getValue());
                if (user != null) {
                    voiceList.add(ApiServer.object("uid", user.uid(), "rid", user.rid(), "alias", user.alias(),
                            "picuser", url(user.avatar()), "seat", seat.getKey()));
                }
            }
            JsonObject tags = new JsonObject();
            JsonArray pos1 = new JsonArray();
            if (seed.has("tags")) {
                for (JsonElement tag : seed.getAsJsonArray("tags")) {
                    if (tag.getAsJsonObject().get("type").getAsString().equals(string("tag", ""))) {
                        pos1.add(tag);
                    }
                }
            }
            tags.add("pos_1", pos1);
            return ApiServer.object("uid", uid, "rid", rid(), "alias", alias(), "userMood", string("userMood", ""),
                    "picuser", picuser(), "pospic", url(string("pospic", "")), "count", String.valueOf(count()),
                    "flvtitle", flvtitle(), "provinceName", string("provinceName", ""), "weight", "0",
                    "updateTm", String.valueOf(System.currentTimeMillis() / 1000), "voiceList", voiceList,
                    "posLableAry", tags, "tplType", tplType, "title", title, "isLive", live ? "1" : "0");
        }

        /** The room as the room slide list shows it (WatchRoomInfo). */
        JsonObject watchInfo(World.User viewer) {
            return ApiServer.object("type", 1, "rid", rid(), "uid", uid, "id", Long.parseLong(uid),
                    "flvtitle", flvtitle(), "isLive", live ? "1" : "0", "commonNum", String.valueOf(count()),
                    "desc", title, "alias", alias(), "picuser", picuser(), "cityName", string("provinceName", ""),
                    "isFollow", follows(viewer).contains(uid) ? 1 : 0);
        }

        /** The contribution ranking, highest first. */
        List<Map.Entry<String, Long>> ranking() {
            List<Map.Entry<String, Long>> ranking = new ArrayList<>(contributions.entrySet());
            ranking.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            return ranking;
        }

        /** "9" for the room's owner, "7" for its admins, "5" for its seated hosts, "1" for everyone else. */
        String role(String who) {
            if (uid.equals(who)) {
                return "9";
            }
            if (admins.contains(who)) {
                return "7";
            }
            return "1";
        }

        /** Counts a gift to a PK side, while a PK runs in this room. */
        void pkGifts(String receiver, long coins) {
            if (pk.containsKey(receiver) && System.currentTimeMillis() / 1000 < pkEnd) {
                pk.merge(receiver, coins, Long::sum);
                pkScores.merge(receiver, coins, Long::sum);
            }
        }

        String seatOf(String who) {
            if (who.equals(compere)) {
                return "99";
            }
            for (Map.Entry<String, String> seat : seats.entrySet()) {
                if (seat.getValue().equals(who)) {
                    return seat.getKey();
                }
            }
            return null;
        }

        /** Takes the user off the seat they sit on, the host's included; false when they sat on none. */
        boolean leaveSeat(String who) {
            if (who.equals(compere)) {
                compere = null;
                return true;
            }
            return seats.values().remove(who);
        }

        /** A free, unlocked seat: the one asked for, or the first. Null when none is free. */
        String freeSeat(String wanted) {
            if (wanted != null && !wanted.isEmpty()) {
                return seats.containsKey(wanted) || lockedSeats.contains(wanted) ? null : wanted;
            }
            for (int seat = 1; seat <= wheatNum; seat++) {
                String key = String.valueOf(seat);
                if (!seats.containsKey(key) && !lockedSeats.contains(key)) {
                    return key;
                }
            }
            return null;
        }
    }
}
