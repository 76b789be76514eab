package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server's room actions: room lists, entering a room, the room socket, chat, gifts, seats, PK. */
final class RoomActions {

    private RoomActions() {
    }

    static void register(ApiServer server) {
        RoomState state = new RoomState(server);
        RoomSocket socket = new RoomSocket(state);
        server.on(RoomSocket.PATH, call -> socket.upgrade());
        lists(server, state);
        enter(server, state, socket);
        host(server, state, socket);
        gifts(server, state);
        RoomPk.register(server, state, socket);
        RoomRedRain.register(server, state, socket);
        RoomExtras.register(server, state);
        RoomConfigs.register(server, state);
        RoomVideoPk.register(server, state);
        RoomSeatGames.register(server, state, socket);
        RoomSeats.register(server, state, socket);
        RoomSeats.settings(server, state, socket);
        RoomChatAndLayout.register(server, state, socket);
    }

    /** The home, find, follow and video-wall lists, from the rooms and whether they are live. */
    private static void lists(ApiServer server, RoomState state) {
        server.on("fastVoice-getIndexData.php", call -> {
            JsonArray hot = new JsonArray();
            for (RoomState.Room room : state.live()) {
                hot.add(room.card());
            }
            JsonArray banners = new JsonArray();
            if (state.seed.has("banners")) {
                for (JsonElement banner : state.seed.getAsJsonArray("banners")) {
                    JsonObject copy = banner.getAsJsonObject().deepCopy();
                    copy.addProperty("picUrl", state.url(copy.get("picUrl").getAsString()));
                    copy.addProperty("link", state.url(copy.get("link").getAsString()));
                    banners.add(copy);
                }
            }
            // the pages Home opens by itself, from the data file as the banners
            JsonArray autoOpen = new JsonArray();
            for (JsonElement item : state.seed.has("autoOpen") ? state.seed.getAsJsonArray("autoOpen") : new JsonArray()) {
                JsonObject copy = item.getAsJsonObject().deepCopy();
                copy.addProperty("url", state.url(copy.get("url").getAsString()));
                autoOpen.add(copy);
            }
            return ApiServer.object("marqueeList", marquee(state), "bannerList", banners, "hotRoomList", hot,
                    "sevenDaySignEntry", MeActions.of(state.world).signEntry(call.user()),
                    "autoOpen", autoOpen, "isTopShow", "0", "isPop", "0");
        });
        server.on("fastVoice-getIndexRoomList.php", call -> ApiServer.object("roomList",
                page(cards(state.live()), call.intParam("p", 1), call.intParam("size", 20))));
        server.on("fastVoice-getFollowAnchorList.php", call -> ApiServer.object("list",
                page(cards(followed(state, call.user(), true)), call.intParam("p", 1), call.intParam("size", 20))));
        server.on("fastVoice-getFollowRecommendAnchorList.php", call -> ApiServer.object("hotRoomList",
                cards(followed(state, call.user(), false))));
        server.on("coop-mobile-getFastIndexList.php", call -> RoomExtras.withVideos(state,
                watchList(state.live(), call.user()), call));
        server.on("coop-mobile-getFollowList.php", call -> watchList(followed(state, call.login(), true), call.user()));
        server.on("message-getFollowLiveAnchor.php", call -> {
            JsonArray list = new JsonArray();
            for (RoomState.Room room : followed(state, call.user(), true)) {
                list.add(ApiServer.object("alias", room.alias(), "rid", room.rid(), "uid", room.uid,
                        "picuser", room.picuser(), "liveid", room.liveId));
            }
            return ApiServer.object("followLiveList", list);
        });
        server.on("/api/live/list", call -> {
            JsonArray fav = new JsonArray();
            JsonArray recommend = new JsonArray();
            Set<String> follows = state.follows(call.user());
            for (RoomState.Room room : state.live()) {
                JsonObject item = ApiServer.object("uid", room.uid, "rid", room.rid(), "title", room.title,
                        "pic", state.url(room.string("pospic", "")), "alias", room.alias(), "userpic", room.picuser(),
                        "online", String.valueOf(room.count()), "popularity", String.valueOf(room.count()));
                (follows.contains(room.uid) ? fav : recommend).add(item);
            }
            return ApiServer.object("fav", fav, "banner", new JsonArray(), "recommend", recommend);
        });
        server.on("coop-mobile-getFastFindList.php", call -> {
            JsonArray list = new JsonArray();
            World.User me = call.user();
            JsonObject conf = findConf(me);
            if (call.intParam("p", 1) == 1) {
                for (World.User user : state.world.users()) {
                    if (user == me || !found(conf, user, state.world.online(user.uid()))) {
                        continue;
                    }
                    RoomState.Room room = state.room(user.uid());
                    String mid = PeopleActions.of(state.world).latestDynamic(user.uid());
                    list.add(ApiServer.object("uid", user.uid(), "rid", user.rid(), "alias", user.alias(), "type", 1,
                            "picuser", state.url(user.avatar()), "isOnline", state.world.online(user.uid()) ? "1" : "0",
                            "isLive", room != null && room.live ? 1 : 0,
                            "mag", user.get("mood") == null ? "" : user.get("mood"),
                            "city", user.get("province") == null ? "" : user.get("province"), "sex", user.get("sex"),
                            "age", age(user) < 0 ? "" : String.valueOf(age(user)),
                            "tm", String.valueOf(System.currentTimeMillis() / 1000), "mid", mid == null ? "" : mid,
                            "picData", ApiServer.object("picList", World.array(List.of(ApiServer.object("url",
                                    state.url(user.avatar()), "pid", user.uid(), "width", 400, "height", 400))))));
                }
            }
            return list;
        });
        // the Find filter, kept per user ("findConf"): sex -1 all, 0 women, 1 men; online only; ages
        server.on("coop-mobile-getFastFindUserConf.php", call -> findConf(call.login()));
        server.on("coop-mobile-setFastFindUserConf.php", call -> {
            World.User me = call.login();
            int sex = call.intParam("sex", -1);
            int ageMin = call.intParam("ageMin", FIND_AGE_LOW);
            int ageMax = call.intParam("ageMax", FIND_AGE_TOP);
            if (sex < -1 || sex > 1 || ageMin > ageMax) {
                throw Reply.refuse("402", "参数错误");
            }
            me.set("findConf", ApiServer.object("viewSex", sex, "ageMin", ageMin, "ageMax", ageMax,
                    "isOnline", call.intParam("online", 0) == 1 ? 1 : 0));
            return "设置成功";
        });
        // the follow feed: followed rooms live now and off air, and live rooms not followed, of one kind (filter)
        Action fav = call -> {
            World.User me = call.user();
            String kind = call.param("filter", "0");
            Set<String> follows = state.follows(me);
            JsonArray live = new JsonArray();
            JsonArray recent = new JsonArray();
            JsonArray recommend = new JsonArray();
            for (RoomState.Room room : state.rooms.values()) {
                if (me != null && room.uid.equals(me.uid()) || !"0".equals(kind) && !kind.equals(room.isRadio() ? "3" : "1")) {
                    continue;
                }
                JsonObject item = ApiServer.object("uid", room.uid, "rid", room.rid(), "title", room.title,
                        "pic", state.url(room.string("pospic", "")), "alias", room.alias(), "userpic", room.picuser(),
                        "online", String.valueOf(room.count()), "popularity", String.valueOf(room.count()),
                        "isLive", room.live ? "1" : "0");
                if (follows.contains(room.uid)) {
                    (room.live ? live : recent).add(item);
                } else if (room.live) {
                    recommend.add(item);
                }
            }
            JsonArray filters = new JsonArray();
            String[][] kinds = {{"0", "全部"}, {"1", "视频"}, {"3", "语音"}};
            for (String[] k : kinds) {
                filters.add(ApiServer.object("s_title", k[1], "title", k[1], "type", k[0]));
            }
            return ApiServer.object("isLogin", me == null ? 0 : 1, "filter", filters, "liveList", live,
                    "recent", recent, "recommend", recommend);
        };
        server.on("/api/live/fav", fav);
        server.on("/api/live/fav_filter", fav);
        // after a room's live ends: the other rooms live now, for its watchers to go on to
        server.on("/api/room/stopLiveRecom", call -> {
            JsonArray list = new JsonArray();
            for (RoomState.Room room : state.live()) {
                if (!room.uid.equals(call.param("ruid"))) {
                    list.add(ApiServer.object("live_id", room.liveId, "uid", room.uid, "rid", room.rid(),
                            "alias", room.alias(), "userpic", room.picuser(), "pic", state.url(room.string("pospic", "")),
                            "title", room.title, "isvideo", room.isRadio() ? "2" : "1", "livetype", "0",
                            "online", String.valueOf(room.count()), "flvTitle", room.flvtitle(),
                            "popularity", String.valueOf(room.count())));
                }
            }
            return list;
        });
        server.on("/api/room/policedRoom", call -> {
            JsonArray wall = new JsonArray();
            for (RoomState.Room room : state.live()) {
                if (!room.isRadio()) {
                    wall.add(ApiServer.object("live_id", room.liveId, "uid", room.uid, "rid", room.rid(),
                            "alias", room.alias(), "userpic", room.picuser(), "title", room.title,
                            "isvideo", room.live ? "1" : "0", "livetype", room.isRadio() ? "2" : "1",
                            "online", String.valueOf(room.count()), "flvTitle", room.flvtitle(), "stream", room.flvtitle(),
                            "popularity", String.valueOf(room.count())));
                }
            }
            return wall;
        });
        // the room a channel (an install's attribution) sends its user to: the user's "channelRoom", none without
        server.on("fastVoice-getChannelAutoRoom.php", call -> {
            World.User me = call.user();
            RoomState.Room room = me == null ? null : state.room(me.get("channelRoom"));
            return room == null || !room.live ? new JsonObject() : ApiServer.object("formRoomData",
                    ApiServer.object("uid", room.uid, "rid", room.rid()));
        });
        // the room last offered to each user, and the rooms each refused: those are not offered again
        Map<String, String> offered = new HashMap<>();
        Map<String, Set<String>> refused = new HashMap<>();
        server.on("fastVoice-getAutoRoomData.php", call -> {
            World.User me = call.user();
            List<RoomState.Room> live = state.live();
            if (me != null) {
                live.removeIf(room -> refused.getOrDefault(me.uid(), Set.of()).contains(room.uid));
            }
            if (live.isEmpty()) {
                return new JsonObject();
            }
            RoomState.Room room = live.get(0);
            if (me != null) {
                offered.put(me.uid(), room.uid);
            }
            JsonObject anchor = ApiServer.object("uid", room.uid, "rid", room.rid(), "alias", room.alias(),
                    "picuser", room.picuser());
            return ApiServer.object("count", String.valueOf(room.count()), "roomInfo", anchor, "compereInfo", anchor,
                    "userList", new JsonArray(), "trunTm", "5");
        });
        server.on("fastVoice-refuseAutoRoomData.php", call -> {
            String uid = call.login().uid();
            String room = offered.remove(uid);
            if (room != null) {
                refused.computeIfAbsent(uid, k -> new HashSet<>()).add(room);
            }
            return new JsonObject();
        });
    }

    /** Entering a room: its information, its type, the socket address, the audience and the rankings. */
    private static void enter(ApiServer server, RoomState state, RoomSocket socket) {
        server.on("coop-mobile-inroom.php", call -> {
            // a ticket a login elsewhere replaced is told so (203): the app ends that session
            if (state.world.wasReplaced(call.param("encpass"))) {
                call.login();
            }
            // an account's own room is there before its first live: the anchor entering it opens it, closed
            if (call.user() != null && call.user().uid().equals(call.param("ruid")) && state.room(call.user().uid()) == null) {
                state.open(call.user(), "1").live = false;
            }
            RoomState.Room room = room(state, call.param("ruid"), call.param("rid"));
            World.User me = call.user();
            String uid = me == null ? "" : me.uid();
            if (room.kicked.contains(uid)) {
                throw Reply.refuse("101", "您已经被禁止进入本房间！");
            }
            if (!room.password.isEmpty() && !RoomSocketRequests.manages(room, uid) && !room.passed.contains(uid)) {
                throw Reply.refuse("104", "该房间已加锁，请输入密码");
            }
            JsonObject roominfo = ApiServer.object("id", room.uid, "rid", room.rid(), "alias", room.alias(),
                    "mood", room.string("userMood", ""), "notice", room.string("notice", ""),
                    "status", room.live ? "1" : "0", "integral", "0", "max", String.valueOf(room.count()));
            // the anchor's picture, which the host's own room title shows; the room's latest chat lines, which the
            // chat page starts with
            roominfo.add("uoption", ApiServer.object("picuser", state.url(state.world.user(room.uid).avatar())));
            JsonObject liveinfo = room.live ? ApiServer.object("id", room.liveId, "uid", room.uid, "title", room.title,
                    "pic", state.url(room.string("pospic", "")), "flvtitle", room.flvtitle(), "stream", room.flvtitle(),
                    "state", "1", "videotype", room.videotype, "isvideo", room.isRadio() ? "0" : "1", "livetype", room.isRadio() ? "2" : "1",
                    "rioUid", room.uid, "content", state.seatGames.liveContent(room)) : null;
            // openLiveTitle is the live-title switch ("1" on): this server keeps the title a start sends as the room's
            return ApiServer.object("isFav", state.follows(me).contains(room.uid) ? 1 : 0,
                    "tplType", Integer.parseInt(room.tplType), "pubchat", room.string("pubchat", "0"), "utype", room.role(uid),
                    "isRoomManager", RoomSocketRequests.manages(room, uid), "roominfo", roominfo,
                    "roomParamInfo", ApiServer.object("operation", ApiServer.object("voice_wheat_mode",
                            room.freeMic ? "2" : "1", "voice_note", room.voiceNote(),
                            "pubchat", Integer.parseInt(room.string("pubchat", "0")))), "giftUserConf", atList(state, room), "liveinfo", liveinfo,
                    "welcome", RoomExtras.welcome(room), "openLiveTitle", "1", "roommsg", room.chat.toString(),
                    "voiceInfo", ApiServer.object("wheatNum", room.wheatNum),
                    "isAiVirtualAnchor", room.string("isAiVirtualAnchor", "0"));
        });
        // the small window's check every 30 s: it stays while the room is live, and closes when it is not
        server.on("videoLove-minimize.php", call -> {
            call.login();
            RoomState.Room room = state.room(call.param("rid"));
            if (room == null || !room.live) {
                throw Reply.refuse("402", "直播已结束");
            }
            return String.valueOf(room.count());
        });
        // the small window closed: the user leaves the room's seat, if on one
        Action leaveSeat = call -> {
            World.User me = call.login();
            RoomState.Room room = room(state, call.param("rid"), call.param("rid"));
            String seat = room.seatOf(me.uid());
            if (seat != null) {
                room.seats.remove(seat);
                socket.broadcast(room, socket.micList(room));
            }
            return "";
        };
        server.on("videoLove-minimizeLowWheat.php", leaveSeat);
        server.on("voiceLive-minimizeLowWheat.php", leaveSeat);
        server.on("room-getRoomType.php", call -> {
            RoomState.Room room = room(state, call.param("uid"), call.param("rid"));
            return ApiServer.object("tplId", room.tplType, "tplType", room.tplType, "flvtitle", room.flvtitle(),
                    "isPriveRoom", "0", "videotype", room.videotype, "isLianMai", "0", "rioUid", room.uid, "uid", room.uid,
                    "rid", room.rid());
        });
        // the chat emoticons, from the data file: a room's groups, or the app's set as a file to download
        server.on("/emoji/configList.php", call -> {
            JsonArray groups = state.seed.has("emoji") ? state.seed.getAsJsonArray("emoji").deepCopy() : new JsonArray();
            // each face's picture, as this server serves it
            for (JsonElement group : groups) {
                for (JsonElement face : group.getAsJsonObject().getAsJsonArray("list")) {
                    face.getAsJsonObject().addProperty("pic", state.url(face.getAsJsonObject().get("pic").getAsString()));
                }
            }
            if ("byRoom".equals(call.param("act", ""))) {
                return groups;
            }
            return ApiServer.object("ver", "1", "md5", "", "url", state.world.store(
                    ApiServer.object("ver", "1", "res", groups).toString().getBytes(StandardCharsets.UTF_8), ".json"));
        });
        server.on("room-getChat.php", call -> {
            room(state, call.param("rid"), call.param("rid"));
            return ApiServer.object("socketType", "websocket", "a", new JsonArray(),
                    "websock", World.array(List.of(socket.address())));
        });
        Action ranking = call -> {
            RoomState.Room room = room(state, call.param("id"), call.param("id"));
            JsonArray post = new JsonArray();
            for (Map.Entry<String, Long> entry : room.ranking()) {
                World.User user = state.world.user(entry.getKey());
                post.add(ApiServer.object("uid", user.uid(), "rid", user.rid(), "uname", user.alias(),
                        "picuser", state.url(user.avatar()), "contribution", String.valueOf(entry.getValue()),
                        "money", String.valueOf(entry.getValue()), "showRankNum", post.size() + 1));
            }
            return ApiServer.object("typeID", "1", "content", ApiServer.object("post", post, "get", post));
        };
        server.on("room-getRoomFans.php", ranking);
        server.on("room-getRoomFansPro.php", ranking);
        server.on("room-getDataActive.php", call -> {
            RoomState.Room room = room(state, call.param("uid"), call.param("uid"));
            JsonArray fans = new JsonArray();
            for (Map.Entry<String, Long> entry : room.ranking()) {
                World.User user = state.world.user(entry.getKey());
                fans.add(ApiServer.object("uid", user.uid(), "rid", user.rid(), "uname", user.alias(),
                        "picuser", state.url(user.avatar()), "contribution", String.valueOf(entry.getValue()),
                        "money", String.valueOf(entry.getValue())));
            }
            return ApiServer.object("fansListWeek", fans, "fansList", fans, "voiceDayList", fans,
                    "anchorListWeek", new JsonArray());
        });
        server.on("room-getRoomListPro.php", call -> {
            RoomState.Room room = room(state, call.param("id"), call.param("id"));
            JsonArray all = new JsonArray();
            for (String uid : room.audience) {
                World.User user = state.world.user(uid);
                Long given = room.contributions.get(uid);
                all.add(ApiServer.object("urid", room.rid(), "uid", uid, "priv", room.role(uid), "uname", user.alias(),
                        "userpic", state.url(user.avatar()), "cbutenum", "0",
                        "contribution", String.valueOf(given == null ? 0 : given), "newCoin6pic", ""));
            }
            return ApiServer.object("content", ApiServer.object("all", all), "num", String.valueOf(room.audience.size()));
        });
        server.on("coop-mobile-follow_add.php", call -> {
            World.User me = call.login();
            if (state.world.user(call.param("tuid")) == null || me.uid().equals(call.param("tuid"))) {
                throw Reply.refuse("402", "不能关注该用户");
            }
            state.setFollow(me, call.param("tuid"), true);
            return "关注成功";
        });
        server.on("coop-mobile-follow_del.php", call -> {
            state.setFollow(call.login(), call.param("tuid"), false);
            return "取消关注成功";
        });
        server.on("coop-mobile-isFollow.php", call -> ApiServer.object("isFollow",
                state.follows(call.user()).contains(call.param("tuid")) ? "1" : "0"));
    }

    /** Opening and closing a room as its anchor: a voice room (a title) or a video live. */
    private static void host(ApiServer server, RoomState state, RoomSocket socket) {
        server.on("videoLove-voice-create.php", call -> {
            World.User me = call.login();
            RoomState.Room room = state.open(me, "3");
            room.title = call.param("title", room.title);
            return room.title;
        });
        server.on("room-createLive.php", call -> {
            World.User me = call.login();
            RoomState.Room room = state.open(me, "1");
            room.title = call.param("title", room.title);
            room.videotype = call.param("videotype", "1");
            room.uploadip = call.param("uploadip", "");
            return ApiServer.object("time", String.valueOf(System.currentTimeMillis() / 1000), "title", room.title,
                    "videoType", room.videotype, "flvtitle", room.flvtitle(), "isH265", "0");
        });
        server.on("room-liveVideoAct.php", call -> {
            World.User me = call.login();
            RoomState.Room room = state.room(me.uid());
            if (room == null || !room.live) {
                throw Reply.refuse("402", "当前没有直播");
            }
            room.live = false;
            MeMore.lived(state.world, me, room.liveStart, System.currentTimeMillis() / 1000 - room.liveStart, room.viewers.size());
            room.compere = null;
            room.seats.clear();
            room.applying.clear();
            socket.liveState(room);
            return "ok";
        });
        // before a video live: from Home ("my") an anchor is shown the pre-live page (isShow 1); the start's own
        // check ("room") has no page first (isShow 0), so the anchor's start goes on to the push
        server.on("room-getPreLive.php", call -> {
            World.User me = call.login();
            boolean page = "my".equals(call.param("from", "")) && "1".equals(me.get("isAnchor"));
            return ApiServer.object("isShow", page ? 1 : 0, "openType", 0,
                    "h5url", page ? server.url("/h5/prelive?rid=" + me.rid()) : "");
        });
        // the check for an earlier live not ended (the room still live): its details, for the host to go on with it
        server.on("flash-ck.php", call -> {
            RoomState.Room room = state.room(call.login().uid());
            if (room == null || !room.live) {
                return Reply.raw("{\"flag\":\"001\",\"content\":null}");
            }
            return ApiServer.object("time", String.valueOf(System.currentTimeMillis() / 1000), "title", room.title,
                    "videoType", room.videotype, "flvtitle", room.flvtitle(), "isH265", "0");
        });
        // the stream router (rio_addr, "/live/?s=uid"): the push and play hosts, this machine, whose streams the
        // engine stand-ins never carry
        server.on("/live/", call -> {
            String host = okhttp3.HttpUrl.get(server.url("/")).host();
            return Reply.raw("<uploadip>" + host + ":1935</uploadip><watchip>" + host + ":1935</watchip>");
        });
    }

    /** The gift list (its version and the file it is downloaded from), the gift box's tabs and the user's props in it. */
    private static void gifts(ApiServer server, RoomState state) {
        server.on("/rooms/gifts.json", call -> {
            JsonArray gifts = new JsonArray();
            for (JsonObject gift : state.gifts.values()) {
                JsonObject copy = gift.deepCopy();
                copy.add("cidList", World.array(List.of(ApiServer.object("cid", gift.get("cid").getAsString(),
                        "sort", gift.get("id").getAsString()))));
                copy.add("bpic", ApiServer.object("img", server.url("/files/gift-" + gift.get("id").getAsString() + ".png"),
                        "width", 100, "height", 100));
                gifts.add(copy);
            }
            return Reply.raw(ApiServer.object("ver", String.valueOf(state.gifts.size()), "gifts", gifts));
        });
        // the badge file (the data file's badges, pictures on this server) and its MD5, which the app keeps to know it
        server.on("/rooms/badges.json", call -> Reply.raw(badgeFile(state)));
        server.on("coop-mobile-giftupdateNew.php", call -> ApiServer.object("ver", String.valueOf(state.gifts.size()),
                "md5", "", "down", server.url("/rooms/gifts.json"), "badgeConfUrl", server.url("/rooms/badges.json"),
                "badgeConfMD5", java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance("MD5")
                        .digest(badgeFile(state).getBytes(StandardCharsets.UTF_8)))));
        // the props the user holds, appended to the gift box: each held gift moved into the props tab
        server.on("room-giftBoxAppendProps.php", call -> {
            JsonArray props = new JsonArray();
            for (Map.Entry<String, JsonElement> held : RoomState.props(call.login()).entrySet()) {
                if (held.getValue().getAsInt() > 0 && state.gifts.containsKey(held.getKey())) {
                    props.add(ApiServer.object("id", held.getKey(), "eventname", "", "module", "giftBox",
                            "rewrite", ApiServer.object("cid", state.seed.get("propsTab").getAsString(), "h5Url", "",
                                    "isLock", 0, "isPopH5", "0", "sendBtnText", "赠送"),
                            "showPosition", 999, "typeid", 0));
                }
            }
            return props;
        });
        server.on("gift-giftFastBoxCate.php", call -> {
            List<String> quick = new ArrayList<>(state.gifts.keySet());
            return ApiServer.object("newBox", "1", "typeCfgV1", state.seed.get("giftTabs"),
                    "quickGift", World.array(quick.isEmpty() ? quick : quick.subList(0, 1)));
        });
    }

    private static String badgeFile(RoomState state) {
        JsonArray badges = new JsonArray();
        for (JsonElement seeded : state.seed.has("badges") ? state.seed.getAsJsonArray("badges") : new JsonArray()) {
            JsonObject badge = seeded.getAsJsonObject().deepCopy();
            JsonObject picture = badge.getAsJsonObject("static_img");
            picture.addProperty("i", state.url(picture.get("i").getAsString()));
            badges.add(badge);
        }
        return ApiServer.object("ver", String.valueOf(badges.size()), "badges", badges).toString();
    }

    private static RoomState.Room room(RoomState state, String uid, String rid) throws Reply.Refused {
        RoomState.Room room = state.room(uid);
        if (room == null) {
            room = state.room(rid);
        }
        if (room == null) {
            throw Reply.refuse("102", "房间不存在");
        }
        return room;
    }

    private static List<RoomState.Room> followed(RoomState state, World.User user, boolean followed) {
        Set<String> follows = state.follows(user);
        List<RoomState.Room> rooms = new ArrayList<>();
        for (RoomState.Room room : state.live()) {
            if (follows.contains(room.uid) == followed && (user == null || !room.uid.equals(user.uid()))) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    /** Whom the room's chat input offers to @: the anchor and, in a voice room, who sits on its seats (the host's first). */
    private static JsonArray atList(RoomState state, RoomState.Room room) {
        Set<String> uids = new LinkedHashSet<>();
        uids.add(room.uid);
        if (room.isRadio()) {
            if (room.compere != null) {
                uids.add(room.compere);
            }
            uids.addAll(room.seats.values());
        }
        JsonArray list = new JsonArray();
        for (String uid : uids) {
            World.User user = state.world.user(uid);
            if (user != null) {
                list.add(ApiServer.object("uid", uid, "rid", user.rid(), "alias", user.alias(),
                        "avatar", state.url(user.avatar())));
            }
        }
        return list;
    }

    /** How many of the latest gifts Home's marquee shows. */
    private static final int MARQUEE = 10;

    /**
     * Home's marquee: the latest gifts given (the receivers' ledgers, {@link MeActions#income}), newest first; a line
     * opens the receiver's room.
     */
    private static JsonArray marquee(RoomState state) {
        List<Map.Entry<World.User, JsonObject>> gifts = new ArrayList<>();
        for (World.User receiver : state.world.users()) {
            for (JsonObject line : MeActions.ledger(receiver, "income")) {
                if (line.has("fromUid")) {
                    gifts.add(Map.entry(receiver, line));
                }
            }
        }
        gifts.sort((a, b) -> Long.compare(b.getValue().get("tm").getAsLong(), a.getValue().get("tm").getAsLong()));
        JsonArray marquee = new JsonArray();
        for (Map.Entry<World.User, JsonObject> gift : gifts.subList(0, Math.min(MARQUEE, gifts.size()))) {
            World.User sender = state.world.user(gift.getValue().get("fromUid").getAsString());
            World.User receiver = gift.getKey();
            String title = gift.getValue().get("title").getAsString();
            String propId = "";
            for (JsonObject known : state.gifts.values()) {
                propId = title.equals(known.get("title").getAsString()) ? known.get("id").getAsString() : propId;
            }
            marquee.add(ApiServer.object("type", "1", "ualias", sender.alias(), "uuid", sender.uid(), "urid", sender.rid(),
                    "upicuser", state.url(sender.avatar()), "ralias", receiver.alias(), "ruid", receiver.uid(),
                    "rrid", receiver.rid(), "rpicuser", state.url(receiver.avatar()), "propId", propId,
                    "propTitle", title, "propNum", gift.getValue().get("num").getAsString(), "isGame", "0", "gameTitle", ""));
        }
        return marquee;
    }

    private static JsonArray cards(List<RoomState.Room> rooms) {
        JsonArray cards = new JsonArray();
        for (RoomState.Room room : rooms) {
            cards.add(room.card());
        }
        return cards;
    }

    private static JsonArray watchList(List<RoomState.Room> rooms, World.User viewer) {
        JsonArray list = new JsonArray();
        for (RoomState.Room room : rooms) {
            list.add(room.watchInfo(viewer));
        }
        return list;
    }

    /** The Find filter's age bounds; its top one reads "40+": no upper limit. */
    private static final int FIND_AGE_LOW = 18;
    private static final int FIND_AGE_TOP = 40;

    private static JsonObject findConf(World.User user) {
        JsonElement conf = user == null ? null : user.fields().get("findConf");
        return conf != null && conf.isJsonObject() ? conf.getAsJsonObject() : ApiServer.object("viewSex", -1,
                "ageMin", FIND_AGE_LOW, "ageMax", FIND_AGE_TOP, "isOnline", 0);
    }

    /** Whether a user passes a Find filter: their sex, being online, their age (when they gave a birthday). */
    private static boolean found(JsonObject conf, World.User user, boolean online) {
        int sex = conf.get("viewSex").getAsInt();
        int age = age(user);
        int ageMax = conf.get("ageMax").getAsInt();
        return (sex == -1 || String.valueOf(sex).equals(user.get("sex"))) && (conf.get("isOnline").getAsInt() == 0 || online)
                && (age < 0 || age >= conf.get("ageMin").getAsInt() && (ageMax >= FIND_AGE_TOP || age <= ageMax));
    }

    /** The user's age in years, -1 without a birthday. */
    private static int age(World.User user) {
        String birthday = user.get("birthday");
        return birthday == null ? -1 : java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears();
    }

    private static JsonArray page(JsonArray items, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < items.size() && i < page * size; i++) {
            part.add(items.get(i));
        }
        return part;
    }
}
