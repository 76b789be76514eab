package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fv.live.msg.custommsg.ShareLiveRoomMessage;
import com.fv.live.msg.custommsg.ShareUserCardMsg;

import io.rong.imlib.RongCoreClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * A room's extras: its posters (operations-userEditPoster.php by act: list, edit, del, using; /api/room/poster/list
 * and /using), its share contents (title, text, poster and page, /api/share/contents, the page at
 * {@code /share/room.html}) and its share to friends (im-rc-shareToIm.php, /api/im/rc/shareToIm: a share message in
 * the IM stand-in), the anchor's welcome guide (room-guide-*.php: its switches and texts, kept on the anchor
 * as {@code guide}; the room's welcome line comes from it while it is on), and the short videos of the data file's
 * "videos" (the teenager feed, coop-mobile-getlivelistnew.php and coop-mobile-teenager-getVideo.php, and the
 * short-video pages that the home slide list mixes between its rooms, with their likes and views: minivideo-*.php).
 */
final class RoomExtras {

    private static final List<String> GUIDES = List.of("allPeople", "firstEntry", "notFollow");

    private RoomExtras() {
    }

    static void register(ApiServer server, RoomState state) {
        server.on("/api/share/contents", call -> {
            RoomState.Room room = state.room(call.param("uid"));
            World.User anchor = room == null ? state.world.user(call.param("uid")) : room.anchor();
            if (anchor == null) {
                throw Reply.refuse("402", "分享内容不存在");
            }
            String page = server.url("/share/room.html?rid=" + anchor.rid());
            boolean live = room != null && room.live;
            return ApiServer.object("title", room == null ? anchor.alias() : room.title,
                    "contents", anchor.alias() + (live ? "正在直播，快来一起看吧" : "的房间，快来看看吧"),
                    "url", page, "shareUrl", page, "shareCover", room == null ? state.url(anchor.avatar())
                            : state.url(room.string("pospic", anchor.avatar())),
                    "rid", anchor.rid(), "shareUid", anchor.uid());
        });
        // a share to friends: the share message from the sender in each picked friend's conversation (the IM stand-in)
        Action shareToIm = call -> {
            World.User me = call.login();
            String act = call.param("act", "");
            World.User shared = state.world.user(call.param("shareUid", ""));
            if (shared == null || !("shareLiveRoom".equals(act) || "shareHomePage".equals(act))) {
                throw Reply.refuse("402", "分享内容不存在");
            }
            RoomState.Room room = state.room(shared.uid());
            JsonObject card = ApiServer.object("uid", shared.uid(), "rid", shared.rid(), "alias", shared.alias(),
                    "picuser", state.url(shared.avatar()), "shareUid", shared.uid());
            if ("shareLiveRoom".equals(act)) {
                card.addProperty("postPic", room == null ? state.url(shared.avatar()) : state.url(room.string("pospic", shared.avatar())));
                card.addProperty("msg", room == null ? "" : room.title);
                card.addProperty("isLive", room != null && room.live ? 1 : 0);
            }
            byte[] bytes = card.toString().getBytes(StandardCharsets.UTF_8);
            for (String tuid : call.param("tuid", "").split(",")) {
                if (state.world.user(tuid.trim()) == null) {
                    throw Reply.refuse("404", "用户不存在");
                }
                RongCoreClient.getInstance().publish(me.uid(), tuid.trim(), "shareLiveRoom".equals(act)
                        ? new ShareLiveRoomMessage(bytes) : new ShareUserCardMsg(bytes));
            }
            return "分享成功";
        };
        server.on("im-rc-shareToIm.php", shareToIm);
        server.on("/api/im/rc/shareToIm", shareToIm);
        server.on("/share/room.html", call -> {
            RoomState.Room room = state.room(call.param("rid"));
            if (room == null) {
                return new MockResponse().setResponseCode(404);
            }
            return Reply.raw("<html><body><img src=\"" + state.url(room.string("pospic", "")) + "\"><h1>"
                    + room.title + "</h1><p>" + room.alias() + "</p></body></html>");
        });
        // the room's posters: the data file's pospic (in use) and what its host uploads, unused until chosen; the one
        // in use (status "1") is the pospic
        server.on("operations-userEditPoster.php", call -> {
            World.User me = call.login();
            RoomState.Room room = state.room(call.param("rid", "").isEmpty() ? me.uid() : call.param("rid"));
            if (room == null || !RoomSocketRequests.manages(room, me.uid())) {
                throw Reply.refuse("402", "没有权限");
            }
            List<JsonObject> posters = posters(state, room);
            String act = call.param("act", "");
            String id = call.param("id", "");
            switch (act) {
                case "list":
                    return ApiServer.object("posterData", World.array(posters), "audPosData", new JsonArray(),
                            "posterLogData", new JsonArray(), "eNV", 0);
                case "edit":
                    if (call.param("picurl", "").isEmpty()) {
                        throw Reply.refuse("402", "请上传海报");
                    }
                    posters.add(ApiServer.object("id", String.valueOf(state.world.nextId()), "poster",
                            call.param("picurl"), "status", "0", "type", 1, "rate", call.param("xyor", ""), "is_recom", 0));
                    return "上传成功";
                case "del":
                    if (!posters.removeIf(poster -> poster.get("id").getAsString().equals(id)
                            && poster.get("is_recom").getAsInt() == 0)) {
                        throw Reply.refuse("402", "该海报不能删除");
                    }
                    return "删除成功";
                case "using":
                    usePoster(room, posters, id);
                    return "设置成功";
                default:
                    throw Reply.refuse("402", "参数错误");
            }
        });
        server.on("/api/room/poster/list", call -> {
            RoomState.Room room = state.room(call.login().uid());
            JsonArray list = new JsonArray();
            for (JsonObject poster : room == null ? List.<JsonObject>of() : posters(state, room)) {
                list.add(ApiServer.object("id", poster.get("id"), "poster", poster.get("poster"), "status",
                        poster.get("status"), "type", poster.get("type").getAsString(), "rate", poster.get("rate"),
                        "is_rec", poster.get("is_recom").getAsString()));
            }
            return ApiServer.object("posterData", list);
        });
        server.on("/api/room/poster/using", call -> {
            RoomState.Room room = state.room(call.login().uid());
            if (room == null) {
                throw Reply.refuse("402", "房间不存在");
            }
            usePoster(room, posters(state, room), call.param("id", ""));
            return "设置成功";
        });
        server.on("room-guide-getGuideParam.php", call -> guide(call.login()));
        server.on("room-guide-setGuideParam.php", call -> {
            JsonObject guide = guide(call.login());
            String key = call.param("key", "");
            String value = "1".equals(call.param("value")) ? "1" : "0";
            if (GUIDES.contains(key)) {
                guide.getAsJsonObject("open_guide_arr").getAsJsonObject(key).addProperty("use", value);
            } else if ("open_guide".equals(key) || "open_guide_anchor".equals(key)) {
                guide.addProperty(key, value);
            } else {
                throw Reply.refuse("402", "参数错误");
            }
            return "设置成功";
        });
        server.on("room-guide-setGuideDesc.php", call -> {
            JsonObject guide = guide(call.login());
            JsonElement desc = JsonParser.parseString(call.param("desc", "{}"));
            if (!desc.isJsonObject() || desc.getAsJsonObject().size() == 0) {
                throw Reply.refuse("402", "您还未编辑哦～");
            }
            for (Map.Entry<String, JsonElement> text : desc.getAsJsonObject().entrySet()) {
                if (!GUIDES.contains(text.getKey()) || text.getValue().getAsString().trim().length() < 5) {
                    throw Reply.refuse("402", "至少输入5个字哦～");
                }
            }
            for (Map.Entry<String, JsonElement> text : desc.getAsJsonObject().entrySet()) {
                guide.getAsJsonObject("open_guide_arr").getAsJsonObject(text.getKey())
                        .addProperty("desc", text.getValue().getAsString().trim());
            }
            return "编辑成功";
        });
        server.on("coop-mobile-getlivelistnew.php", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject video : videos(state)) {
                list.add(ApiServer.object("vid", Long.parseLong(video.get("vid").getAsString()),
                        "pospic", state.url(video.get("pospic").getAsString())));
            }
            return ApiServer.object("roomList", list);
        });
        server.on("coop-mobile-teenager-getVideo.php", call -> {
            for (JsonObject video : videos(state)) {
                if (video.get("vid").getAsString().equals(call.param("vid"))) {
                    return ApiServer.object("mp4", state.url(video.get("mp4").getAsString()));
                }
            }
            throw Reply.refuse("402", "视频不存在");
        });
        // a video's likes ("likes", with who gave them: "likers") and views ("views"), kept on the data file's videos
        server.on("minivideo-zan.php", call -> {
            World.User me = call.login();
            JsonObject video = video(state, call.param("vid"));
            if (!likers(video).contains(ApiServer.tree(me.uid()))) {
                likers(video).add(me.uid());
                video.addProperty("likes", video.get("likes").getAsInt() + 1);
            }
            return ApiServer.object("msg", "点赞成功", "starsNum", video.get("likes").getAsInt());
        });
        server.on("minivideo-deleteZan.php", call -> {
            World.User me = call.login();
            JsonObject video = video(state, call.param("vid"));
            if (likers(video).remove(ApiServer.tree(me.uid()))) {
                video.addProperty("likes", video.get("likes").getAsInt() - 1);
            }
            return "取消点赞";
        });
        server.on("minivideo-watchVideo.php", call -> {
            World.User me = call.user();
            JsonObject video = video(state, call.param("vid"));
            video.addProperty("views", (video.has("views") ? video.get("views").getAsInt() : 0) + 1);
            World.User anchor = state.world.user(video.get("uid").getAsString());
            RoomState.Room room = state.room(anchor.uid());
            String title = video.get("title").getAsString();
            return ApiServer.object("vid", video.get("vid").getAsString(), "uid", anchor.uid(), "rid", anchor.rid(),
                    "alias", anchor.alias(), "picuser", state.url(anchor.avatar()), "title", title, "desc", title,
                    "picurl", state.url(video.get("pospic").getAsString()), "vnum", video.get("views").getAsString(),
                    "znum", video.get("likes").getAsInt(), "plnum", 0,
                    "iszan", me != null && likers(video).contains(ApiServer.tree(me.uid())) ? "1" : "0",
                    "isfollow", state.follows(me).contains(anchor.uid()) ? 1 : 0, "islive", room != null && room.live ? "1" : "0",
                    "isanchor", "1".equals(anchor.get("isAnchor")) ? "1" : "0", "tid", video.get("vid").getAsString());
        });
    }

    private static JsonObject video(RoomState state, String vid) throws Reply.Refused {
        for (JsonObject video : videos(state)) {
            if (video.get("vid").getAsString().equals(vid)) {
                return video;
            }
        }
        throw Reply.refuse("402", "视频不存在");
    }

    private static JsonArray likers(JsonObject video) {
        if (!video.has("likers")) {
            video.add("likers", new JsonArray());
        }
        return video.getAsJsonArray("likers");
    }

    /**
     * The room list of a slide with the short videos after its rooms (the home slide's, type 1, only), as short-video
     * pages, and the wallpapers users published after them.
     */
    static JsonArray withVideos(RoomState state, JsonArray rooms, Call call) {
        if (call.intParam("type", 1) != 1) {
            return withWallpapers(state, rooms, call);
        }
        for (JsonObject video : videos(state)) {
            World.User anchor = state.world.user(video.get("uid").getAsString());
            long vid = Long.parseLong(video.get("vid").getAsString());
            rooms.add(ApiServer.object("type", 2, "vid", vid, "id", vid, "uid", anchor.uid(), "rid", anchor.rid(),
                    "url", state.url(video.get("mp4").getAsString()), "desc", video.get("title").getAsString(),
                    "alias", anchor.alias(), "picuser", state.url(anchor.avatar()),
                    "likeNum", video.get("likes").getAsString(), "shareNum", "0",
                    "isFollow", state.follows(call.user()).contains(anchor.uid()) ? 1 : 0));
        }
        return withWallpapers(state, rooms, call);
    }

    /**
     * The wallpapers users published after a slide's pages, as wallpaper pages (type 3), with the fields their overlay
     * reads: it likes and comments by tid (the picId).
     */
    private static JsonArray withWallpapers(RoomState state, JsonArray pages, Call call) {
        MeWallpaper wallpapers = MeActions.of(state.world).wallpaper;
        for (JsonObject pic : wallpapers.published) {
            JsonObject info = wallpapers.info(pic, call.user());
            long id = Long.parseLong(pic.get("picId").getAsString());
            info.addProperty("type", 3);
            info.addProperty("id", id);
            info.addProperty("itemId", id);
            info.addProperty("tid", pic.get("picId").getAsString());
            info.add("url", info.get("picUrl"));
            pages.add(info);
        }
        return pages;
    }

    /** The line a room greets its visitors with: the anchor's guide text for everyone while the guide is on. */
    static String welcome(RoomState.Room room) {
        World.User anchor = room.anchor();
        JsonElement guide = anchor == null ? null : anchor.fields().get("guide");
        if (guide != null && "1".equals(guide.getAsJsonObject().get("open_guide").getAsString())) {
            JsonObject all = guide.getAsJsonObject().getAsJsonObject("open_guide_arr").getAsJsonObject("allPeople");
            if ("1".equals(all.get("use").getAsString())) {
                return all.get("desc").getAsString();
            }
        }
        return "欢迎来到" + room.alias() + "的房间";
    }

    /** The anchor's welcome guide, made with its switches off the first time it is asked for. */
    static JsonObject guide(World.User anchor) {
        JsonElement guide = anchor.fields().get("guide");
        if (guide == null || !guide.isJsonObject()) {
            JsonObject texts = new JsonObject();
            texts.add("allPeople", text("欢迎来到" + anchor.alias() + "的房间"));
            texts.add("firstEntry", text("第一次来吗？欢迎欢迎，常来玩哦"));
            texts.add("notFollow", text("喜欢的话点个关注，开播就能收到提醒"));
            anchor.set("guide", ApiServer.object("open_guide", "0", "open_guide_anchor", "0", "open_guide_arr", texts));
            guide = anchor.fields().get("guide");
        }
        return guide.getAsJsonObject();
    }

    /** A room's posters (kept on the room as {@code posters}), the data file's pospic first. */
    private static List<JsonObject> posters(RoomState state, RoomState.Room room) {
        if (room.posters.isEmpty() && !room.string("pospic", "").isEmpty()) {
            room.posters.add(ApiServer.object("id", "1", "poster", state.url(room.string("pospic", "")), "status", "1",
                    "type", 1, "rate", "", "is_recom", 1));
        }
        return room.posters;
    }

    private static void usePoster(RoomState.Room room, List<JsonObject> posters, String id) throws Reply.Refused {
        JsonObject chosen = null;
        for (JsonObject poster : posters) {
            if (poster.get("id").getAsString().equals(id)) {
                chosen = poster;
            }
        }
        if (chosen == null) {
            throw Reply.refuse("402", "海报不存在");
        }
        for (JsonObject poster : posters) {
            poster.addProperty("status", poster == chosen ? "1" : "0");
        }
        room.fields.addProperty("pospic", chosen.get("poster").getAsString());
    }

    private static JsonObject text(String desc) {
        return ApiServer.object("use", "1", "isPass", "1", "desc", desc);
    }

    private static List<JsonObject> videos(RoomState state) {
        List<JsonObject> videos = new ArrayList<>();
        if (state.seed.has("videos")) {
            for (JsonElement video : state.seed.getAsJsonArray("videos")) {
                videos.add(video.getAsJsonObject());
            }
        }
        return videos;
    }
}
