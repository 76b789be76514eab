package apiserver;

import static apiserver.ApiServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * The server's people and posts actions: the tree-hole ({@link PeopleTreeHole}), follows and fans, the user page
 * and profile edits, footprints, room admins, search, the dynamics' location list, relations
 * ({@link PeopleRelations}), sects ({@link PeopleSect}) and a voice room's charm list ({@link PeopleRoomFans}). State
 * is kept here, seeded from the "people" section of data.json.
 */
final class PeopleActions {

    /** The system conversation the app lists friend requests under ("新朋友"). */
    private static final String FRIEND_APPLY_ID = "900000004";
    private static final Map<World, PeopleActions> RUNNING = Collections.synchronizedMap(new WeakHashMap<>());
    private final World world;
    private final JsonObject seed;
    /** uid -> the uids followed, with the time of the follow (milliseconds, distinct, see {@link #tick()}). */
    private final Map<String, LinkedHashMap<String, Long>> following = new HashMap<>();
    private final Map<String, Map<String, String>> remarks = new HashMap<>();
    /** uid -> the user pages visited, newest last, with the time of the visit (seconds). */
    private final Map<String, LinkedHashMap<String, Long>> footprints = new HashMap<>();
    private final Map<String, List<JsonObject>> photoWalls = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> friends = new HashMap<>();
    /** uid -> the friend applications to them: applicant -> 0 waiting, 1 agreed, 2 refused. */
    private final Map<String, LinkedHashMap<String, Integer>> applications = new HashMap<>();
    private long lastTick;
    /** The crush challenge: uid -> phase waiting in the pool; match id -> {a waiting, b asked, asked so far, closed}. */
    private final LinkedHashMap<String, String> crushPool = new LinkedHashMap<>();
    private final Map<String, JsonObject> crushMatches = new HashMap<>();
    private PeopleSect sects;
    private PeopleDynamics dynamics;
    private ApiServer server;

    private PeopleActions(World world) {
        this.world = world;
        JsonElement section = world.seed("people");
        seed = section != null && section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
        if (seed.has("follows")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("follows").entrySet()) {
                for (JsonElement target : entry.getValue().getAsJsonArray()) {
                    following(entry.getKey()).put(target.getAsString(), tick());
                }
            }
        }
        // the rooms' seed keeps its follows on the users ("follows", RoomState): one set of follows for both
        for (World.User user : world.users()) {
            JsonElement field = user.fields().get("follows");
            if (field != null && field.isJsonArray()) {
                for (JsonElement star : field.getAsJsonArray()) {
                    following(user.uid()).putIfAbsent(star.getAsString(), tick());
                }
            }
        }
        for (Map.Entry<String, LinkedHashMap<String, Long>> entry : following.entrySet()) {
            for (String star : entry.getValue().keySet()) {
                roomFollows(world.user(entry.getKey()), star, true);
            }
        }
        if (seed.has("admins")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("admins").entrySet()) {
                for (JsonElement admin : entry.getValue().getAsJsonArray()) {
                    world.roomAdmins(entry.getKey()).add(admin.getAsString());
                }
            }
        }
    }

    static void register(ApiServer server) {
        PeopleActions people = new PeopleActions(server.world());
        RUNNING.put(server.world(), people);
        people.server = server;
        new PeopleTreeHole(people, server.world(), people.seed).register(server);
        new PeopleRelations(server.world(), people.seed).register(server);
        people.dynamics = new PeopleDynamics(people, server.world());
        people.dynamics.register(server);
        new PeopleVoiceTone(server.world(), people.seed).register(server);
        people.sects = new PeopleSect(server.world(), people.seed);
        people.sects.register(server);
        new PeopleRoomFans(server.world()).register(server);
        people.registerFollows(server);
        people.registerUsers(server);
        people.registerSearch(server);
        people.registerFriends(server);
        people.registerCrush(server);
    }

    /** The people actions running on this world (ImActions reads follows and friends through it). */
    static PeopleActions of(World world) {
        return RUNNING.get(world);
    }

    /** The id of the user's latest dynamic (the Find list opens it), null when they have none. */
    String latestDynamic(String uid) {
        return dynamics.latest(uid);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A PNG of one colour ("#RRGGBB"), the plain placeholder for art the data file names. */
    static byte[] solidPng(String color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(color));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The time in milliseconds, later than any given before, so that follows keep their order. */
    private long tick() {
        lastTick = Math.max(lastTick + 1, System.currentTimeMillis());
        return lastTick;
    }

    private LinkedHashMap<String, Long> following(String uid) {
        return following.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    /** Whether {@code fan} follows {@code star}. */
    boolean follows(String fan, String star) {
        return fan != null && star != null && following(fan).containsKey(star);
    }

    private List<String> fansOf(String uid) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, LinkedHashMap<String, Long>> entry : following.entrySet()) {
            if (entry.getValue().containsKey(uid)) {
                fans.add(entry.getKey());
            }
        }
        fans.sort((a, b) -> Long.compare(following(b).get(uid), following(a).get(uid)));
        return fans;
    }

    /**
     * The rooms' follow lists ({@link RoomState}) and the Mine tab's counts read follows from the users' own "follows"
     * and "fans" fields: they are kept with each follow made here.
     */
    private void roomFollows(World.User fan, String star, boolean follow) {
        keep(fan, "follows", star, follow);
        World.User followed = world.user(star);
        if (followed != null) {
            keep(followed, "fans", fan.uid(), follow);
        }
    }

    private static void keep(World.User user, String name, String uid, boolean in) {
        JsonElement field = user.fields().get(name);
        JsonArray list = field != null && field.isJsonArray() ? field.getAsJsonArray() : new JsonArray();
        list.remove(new com.google.gson.JsonPrimitive(uid));
        if (in) {
            list.add(uid);
        }
        user.fields().add(name, list);
    }

    private World.User target(Call call, String... names) throws Reply.Refused {
        for (String name : names) {
            World.User user = world.user(call.param(name));
            if (user != null) {
                return user;
            }
        }
        throw Reply.refuse("404", "用户不存在");
    }

    /** "1" while the user's room is live (the rooms' state), else "0". */
    private String live(World.User user) {
        RoomState.Room room = RoomState.of(world).room(user.uid());
        return room != null && room.live ? "1" : "0";
    }

    /** A page of a list: page numbers from 1, {@code size} a page. */
    private static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    // ---- follows and fans ----

    private void registerFollows(ApiServer server) {
        server.on("coop-mobile-follow_add.php", call -> {
            World.User user = call.login();
            World.User star = target(call, "tuid");
            if (star.uid().equals(user.uid())) {
                throw Reply.refuse("400", "不能关注自己");
            }
            if (world.blackList(star.uid()).contains(user.uid())) {
                throw Reply.refuse("403", "对方已将你拉黑，无法关注");
            }
            if (follows(user.uid(), star.uid())) {
                throw Reply.refuse("400", "已经关注过了");
            }
            following(user.uid()).put(star.uid(), tick());
            roomFollows(user, star.uid(), true);
            return "关注成功";
        });
        server.on("coop-mobile-follow_del.php", call -> {
            World.User user = call.login();
            World.User star = target(call, "r", "tuid");
            if (following(user.uid()).remove(star.uid()) == null) {
                throw Reply.refuse("400", "尚未关注");
            }
            roomFollows(user, star.uid(), false);
            return "取消关注成功";
        });
        server.on("coop-mobile-isFollow.php", call -> follows(call.login().uid(), call.param("ruid")) ? "1" : "0");
        server.on("/api/user/isFollowBatch", call -> {
            World.User user = call.login();
            JsonObject map = new JsonObject();
            for (String uid : call.param("tuid", "").split(",")) {
                if (!uid.trim().isEmpty()) {
                    map.addProperty(uid.trim(), follows(user.uid(), uid.trim()) ? "1" : "0");
                }
            }
            return object("follow", map);
        });
        server.on("follow-followManage.php", call -> {
            World.User user = call.login();
            List<String> stars = new ArrayList<>(following(user.uid()).keySet());
            java.util.Collections.reverse(stars);
            int page = call.intParam("page", 1);
            JsonArray list = new JsonArray();
            for (String uid : pageOf(stars, page, 20)) {
                list.add(followRow(world.user(uid), following(user.uid()).get(uid), user));
            }
            return object("page", page, "limit", 20, "totalPage", pages(stars.size(), 20), "followTotal", stars.size(),
                    "list", list);
        });
        server.on("/api/user/follow_list", call -> {
            World.User user = call.login();
            List<String> stars = new ArrayList<>(following(user.uid()).keySet());
            java.util.Collections.reverse(stars);
            int page = call.intParam("page", 1);
            JsonArray list = new JsonArray();
            for (String uid : pageOf(stars, page, 20)) {
                list.add(followRow(world.user(uid), following(user.uid()).get(uid), user));
            }
            return object("page", page, "limit", 20, "totalPage", pages(stars.size(), 20), "list", list);
        });
        Action fans = call -> {
            World.User user = call.login();
            List<String> fanList = fansOf(user.uid());
            int page = call.intParam("page", call.intParam("p", 1));
            JsonArray info = new JsonArray();
            JsonArray list = new JsonArray();
            for (String uid : pageOf(fanList, page, 20)) {
                World.User fan = world.user(uid);
                info.add(object("nickname", remarkOrAlias(user, fan), "rid", fan.rid(), "uid", fan.uid(),
                        "rtype", "1".equals(fan.get("isAnchor")) ? 3 : 0, "pic", fan.avatar(),
                        "isLive", Integer.parseInt(live(fan)), "isfollow", follows(user.uid(), uid) ? 1 : 0,
                        "mood", fan.get("mood") == null ? "" : fan.get("mood")));
                list.add(followRow(fan, following(uid).get(user.uid()), user));
            }
            int total = pages(fanList.size(), 20);
            // one answer for the two beans read from it: MineFansBean (p, info) and MyFollowBean (page, list)
            return object("p", page, "fansNum", fanList.size(), "totalpage", total, "info", info,
                    "page", page, "limit", 20, "totalPage", total, "list", list);
        };
        server.on("coop-mobile-fans.php", fans);
        server.on("/api/user/fans/list", fans);
    }

    private String remarkOrAlias(World.User viewer, World.User user) {
        String remark = remarks.getOrDefault(viewer.uid(), Map.of()).get(user.uid());
        return remark == null || remark.isEmpty() ? user.alias() : remark;
    }

    private JsonObject followRow(World.User user, Long time, World.User viewer) {
        return object("alias", remarkOrAlias(viewer, user), "rid", user.rid(), "uid", user.uid(),
                "rtype", "1".equals(user.get("isAnchor")) ? 3 : 0, "picuser", user.avatar(),
                "isLive", Integer.parseInt(live(user)), "isSpecialFollow", 0, "isSubscribe", 0,
                "latestTm", String.valueOf(time == null ? 0 : time / 1000), "mood", user.get("mood") == null ? "" : user.get("mood"));
    }

    // ---- the user page, profile edits, photo wall, footprints, admins ----

    private void registerUsers(ApiServer server) {
        server.on("user-profile-profile.php", call -> {
            World.User viewer = call.user();
            World.User user = target(call, "uid");
            if (viewer != null && !viewer.uid().equals(user.uid())) {
                LinkedHashMap<String, Long> visits = footprints.computeIfAbsent(viewer.uid(), k -> new LinkedHashMap<>());
                visits.remove(user.uid());
                visits.put(user.uid(), now());
            }
            return profile(user, viewer);
        });
        // the user card (in a room or anywhere): the user page's profile, with the user's sect and role in the room
        server.on("user-infoCard-infoCard.php", call -> {
            World.User viewer = call.user();
            World.User user = target(call, "uid");
            JsonObject page = profile(user, viewer);
            JsonObject info = page.getAsJsonObject("profile");
            info.addProperty("wealthRank", String.valueOf(rank(user, "wealthrank")));
            boolean anchor = "1".equals(user.get("isAnchor"));
            String self = viewer == null ? "" : viewer.uid();
            String room = call.param("roomUid", "");
            JsonObject sect = sects.sectOf(user.uid());
            // the user's badges (ids of the badge file the gift list names)
            JsonArray badges = user.fields().has("badges") ? user.fields().getAsJsonArray("badges") : new JsonArray();
            return object("dpType", anchor ? 1 : 0, "anchor", anchor ? info : null, "user", info,
                    "option", page.get("option"), "id", user.uid(), "rid", user.rid(), "alias", user.alias(),
                    "picuser", user.avatar(), "sex", info.get("sex"), "age", info.get("age"), "mood", info.get("mood"),
                    "fansNum", info.get("fansNum"), "isLive", live(user), "isAnchor", anchor ? 1 : 0,
                    "isFollow", follows(self, user.uid()) ? 1 : 0, "isSelf", user.uid().equals(self) ? 1 : 0,
                    "msgFlag", world.roomSilenced(room).contains(user.uid()) ? 0 : 1,
                    "roomPrivilege", user.uid().equals(room) ? 9 : world.roomAdmins(room).contains(user.uid()) ? 7 : 2,
                    "sect", sect == null ? null : object("id", sect.get("id"), "name", sect.get("title"),
                            "icon", sects.picture(sect)), "guildName", sect == null ? "" : sect.get("title"),
                    "badge", object("ids", badges, "num", badges.size(), "badgeWall", ""),
                    "fastVoiceRelation", PeopleRelations.summary(world, user.uid()));
        });
        server.on("user-editremark.php", call -> {
            World.User user = call.login();
            World.User other = target(call, "tuid");
            String remark = call.param("remark", "").trim();
            if (remark.length() > 20) {
                throw Reply.refuse("400", "备注不能超过20个字");
            }
            remarks.computeIfAbsent(user.uid(), k -> new HashMap<>()).put(other.uid(), remark);
            return remark;
        });
        server.on("coop-mobile-addBadUser.php", call -> {
            World.User user = call.login();
            World.User other = target(call, "tuid");
            Set<String> list = world.blackList(user.uid());
            // the user card sends add or del, the other pages 1 or 2
            boolean remove = "2".equals(call.param("type")) || "del".equals(call.param("type"));
            RongCoreClient.getInstance().blacklist(user.uid(), other.uid(), !remove);
            if (remove) {
                list.remove(other.uid());
                return "已移出黑名单";
            }
            list.add(other.uid());
            following(other.uid()).remove(user.uid());
            roomFollows(other, user.uid(), false);
            return "已加入黑名单";
        });
        server.on("im-rc-blackList.php", call -> {
            JsonArray list = new JsonArray();
            for (String uid : world.blackList(call.login().uid())) {
                World.User other = world.user(uid);
                list.add(object("alias", other.alias(), "rid", other.rid(), "uid", other.uid(), "picuser", other.avatar(),
                        "viewnum", String.valueOf(fansOf(uid).size())));
            }
            return object("list", list);
        });
        server.on("coop-mobile-aliasname.php", call -> {
            World.User user = call.login();
            String alias = call.param("alias", "").trim();
            if (alias.isEmpty() || alias.length() > 12) {
                throw Reply.refuse("400", "昵称长度需为1-12个字");
            }
            for (World.User other : world.users()) {
                if (other != user && alias.equals(other.alias())) {
                    throw Reply.refuse("400", "该昵称已被使用");
                }
            }
            user.set("alias", alias);
            return alias;
        });
        server.on("user-setUserMood.php", call -> {
            World.User user = call.login();
            String mood = call.param("mood", "");
            if (mood.length() > 30) {
                throw Reply.refuse("400", "心情不能超过30个字");
            }
            user.set("mood", mood);
            return mood;
        });
        server.on("coop-mobile-updateRoomInformation.php", call -> {
            World.User user = call.login();
            String value = call.param("val", "");
            switch (call.param("type", "")) {
                case "1":
                    if (!"0".equals(value) && !"1".equals(value)) {
                        throw Reply.refuse("400", "性别参数错误");
                    }
                    user.set("sex", value);
                    break;
                case "2":
                    try {
                        if (java.time.LocalDate.parse(value).isAfter(java.time.LocalDate.now())) {
                            throw Reply.refuse("400", "生日不能晚于今天");
                        }
                    } catch (java.time.format.DateTimeParseException e) {
                        throw Reply.refuse("400", "生日格式错误");
                    }
                    user.set("birthday", value);
                    break;
                case "3":
                    user.set("address", value);
                    break;
                default:
                    user.set("roomInfo" + call.param("type", ""), value);
            }
            return value;
        });
        server.on("user-getRandAlias.php", call -> {
            call.login();
            String alias;
            do {
                alias = "树洞" + (world.nextId() % 100000);
            } while (world.find(alias) != null);
            return object("alias", alias);
        });
        server.on("coop-mobile-uploadPic.php", call -> {
            World.User user = call.login();
            if ("defaultNew".equals(call.param("act"))) {
                user.set("picuser", world.store(solidPng("0".equals(call.param("sex")) ? "#F48FB1" : "#90CAF9"), ".png"));
                return user.avatar();
            }
            byte[] picture = call.anyFile();
            if (picture == null || picture.length == 0) {
                throw Reply.refuse("400", "请选择图片");
            }
            user.set("picuser", world.store(picture, ".jpg"));
            return user.avatar();
        });
        server.on("/api/user/profile/editAvatar", call -> {
            World.User user = call.login();
            String url = call.param("picUrl", "");
            if (!url.startsWith("http")) {
                throw Reply.refuse("400", "图片地址错误");
            }
            user.set("picuser", url);
            return url;
        });
        server.on("/user/profile/isDefaultAvatar.php", call -> object("isDefaultAvatar",
                0, "defaultAvatarType", ""));
        server.on("anchorBackgroundPic.php", call -> {
            World.User user = call.login();
            List<JsonObject> wall = photoWalls.computeIfAbsent(user.uid(), k -> new ArrayList<>());
            if ("upload".equals(call.param("act"))) {
                byte[] picture = call.anyFile();
                if (picture == null || picture.length == 0) {
                    throw Reply.refuse("400", "请选择图片");
                }
                String url = world.store(picture, ".jpg");
                addToWall(wall, url);
                return url;
            }
            return World.array(photoWalls.getOrDefault(call.param("uid", user.uid()), List.of()));
        });
        server.on("/api/user/bgWall/addPic", call -> {
            World.User user = call.login();
            List<JsonObject> wall = photoWalls.computeIfAbsent(user.uid(), k -> new ArrayList<>());
            String id = addToWall(wall, call.param("picUrl", ""));
            return object("picid", Integer.parseInt(id), "picurl", call.param("picUrl", ""), "msg", "上传成功");
        });
        server.on("/api/user/bgWall/delPic", call -> {
            List<JsonObject> wall = photoWalls.computeIfAbsent(call.login().uid(), k -> new ArrayList<>());
            if (!wall.removeIf(pic -> pic.get("id").getAsString().equals(call.param("id")))) {
                throw Reply.refuse("404", "照片不存在");
            }
            renumber(wall);
            return "删除成功";
        });
        server.on("/api/user/bgWall/sortPos", call -> {
            List<JsonObject> wall = photoWalls.computeIfAbsent(call.login().uid(), k -> new ArrayList<>());
            List<JsonObject> sorted = new ArrayList<>();
            for (String id : call.param("posAry", "").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                for (JsonObject pic : wall) {
                    if (pic.get("id").getAsString().equals(id) && !sorted.contains(pic)) {
                        sorted.add(pic);
                    }
                }
            }
            if (sorted.size() != wall.size()) {
                throw Reply.refuse("400", "排序参数错误");
            }
            wall.clear();
            wall.addAll(sorted);
            renumber(wall);
            return "保存成功";
        });
        server.on("fastVoice-giftWall-getGiftWallData.php", call -> object("giftWall", giftWall(target(call, "uid"))));
        server.on("coop-mobile-getMytrace.php", call -> {
            World.User user = call.login();
            List<Map.Entry<String, Long>> visits = new ArrayList<>(footprints.getOrDefault(user.uid(),
                    new LinkedHashMap<>()).entrySet());
            java.util.Collections.reverse(visits);
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Long> visit : visits) {
                World.User other = world.user(visit.getKey());
                data.add(object("alias", other.alias(), "rid", other.rid(), "uid", other.uid(),
                        "rtype", "1".equals(other.get("isAnchor")) ? 3 : 0, "cover", other.avatar(), "avatar",
                        other.avatar(), "islive", Integer.parseInt(live(other)), "date", visit.getValue(),
                        "lasttm", String.valueOf(visit.getValue()), "viewnum", "0", "liveid", ""));
            }
            return object("data", data);
        });
        server.on("user-delMytrace.php", call -> {
            footprints.remove(call.login().uid());
            return "清除成功";
        });
        server.on("coop-mobile-getRoomAdminList.php", call -> {
            World.User user = call.login();
            JsonArray list = new JsonArray();
            for (String uid : world.roomAdmins(user.uid())) {
                World.User admin = world.user(uid);
                list.add(object("username", admin.alias(), "rid", admin.rid(), "uid", admin.uid(), "picuser",
                        admin.avatar(), "is_live", Integer.parseInt(live(admin)), "expire", world.adminExpiry(user.uid(), uid)));
            }
            return object("count", list.size(), "list", list);
        });
        server.on("user-delAdmin.php", call -> {
            World.User user = call.login();
            World.User admin = world.find(call.param("rid"));
            if (admin == null || !world.roomAdmins(user.uid()).remove(admin.uid())) {
                throw Reply.refuse("404", "该用户不是管理员");
            }
            return "删除成功";
        });
        server.on("message-message_location.php", call -> {
            World.User user = call.login();
            JsonArray provinces = seed.has("provinces") ? seed.getAsJsonArray("provinces") : new JsonArray();
            return object("currentLocation", user.get("province") == null ? "" : user.get("province"),
                    "provinceList", provinces);
        });
    }

    /**
     * The gift wall as the honour tab reads it: each gift tab with its gifts and how many of them the user received
     * (lit), and the wall's level from the coins the received gifts are worth (the data file's giftWallLevels).
     */
    private JsonObject giftWall(World.User user) {
        JsonElement field = user.fields().get("giftWall");
        JsonObject received = field != null && field.isJsonObject() ? field.getAsJsonObject() : new JsonObject();
        JsonObject rooms = world.seed("rooms").getAsJsonObject();
        Map<String, int[]> tabs = new HashMap<>();
        long money = 0;
        for (JsonElement element : rooms.getAsJsonArray("gifts")) {
            JsonObject gift = element.getAsJsonObject();
            long count = received.has(gift.get("id").getAsString()) ? received.get(gift.get("id").getAsString()).getAsLong() : 0;
            money += count * gift.get("price").getAsLong();
            int[] tab = tabs.computeIfAbsent(gift.get("cid").getAsString(), k -> new int[2]);
            tab[0]++;
            tab[1] += count > 0 ? 1 : 0;
        }
        JsonArray cateList = new JsonArray();
        for (JsonElement element : rooms.getAsJsonArray("giftTabs")) {
            String cid = element.getAsJsonObject().get("cid").getAsString();
            int[] tab = tabs.get(cid);
            if (tab != null) {
                cateList.add(object("cateId", cid, "title", element.getAsJsonObject().get("title"), "pic_url",
                        server.url("/files/gift-tab-" + cid + ".png"), "text_url", "", "num", tab[0],
                        "sort", cateList.size() + 1, "lightNum", tab[1]));
            }
        }
        JsonArray levels = seed.has("giftWallLevels") ? seed.getAsJsonArray("giftWallLevels") : new JsonArray();
        int level = 0;
        while (level < levels.size() && levels.get(level).getAsLong() <= money) {
            level++;
        }
        boolean top = level == levels.size();
        return object("cateList", cateList, "levelInfo", object("money", money, "level", level,
                "nextLevel", top ? level : level + 1, "diff", top ? 0 : levels.get(level).getAsLong() - money));
    }

    /** Adds a picture to the end of a photo wall (eight at most); its id. */
    private String addToWall(List<JsonObject> wall, String url) throws Reply.Refused {
        if (wall.size() >= 8) {
            throw Reply.refuse("400", "照片墙最多8张");
        }
        String id = String.valueOf(world.nextId());
        wall.add(object("id", id, "pos", String.valueOf(wall.size() + 1), "picurl", url));
        return id;
    }

    private static void renumber(List<JsonObject> wall) {
        for (int i = 0; i < wall.size(); i++) {
            wall.get(i).addProperty("pos", String.valueOf(i + 1));
        }
    }

    private JsonObject profile(World.User user, World.User viewer) {
        RoomState.Room room = RoomState.of(world).room(user.uid());
        String sex = user.get("sex");
        String birthday = user.get("birthday");
        int age = 0;
        String constellation = "";
        if (birthday != null) {
            java.time.LocalDate date = java.time.LocalDate.parse(birthday);
            age = java.time.Period.between(date, java.time.LocalDate.now()).getYears();
            constellation = new String[]{"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
                    "射手座", "摩羯座", "水瓶座", "双鱼座"}[PeopleTreeHole.zodiac(date.getMonthValue(), date.getDayOfMonth()) - 1];
        }
        JsonArray pictures = new JsonArray();
        for (JsonObject pic : photoWalls.getOrDefault(user.uid(), List.of())) {
            pictures.add(object("size", 0, "pic", pic.get("picurl"), "w", 0, "h", 0));
        }
        String remark = viewer == null ? "" : remarks.getOrDefault(viewer.uid(), Map.of()).getOrDefault(user.uid(), "");
        JsonObject profile = object("rid", user.rid(), "uid", user.uid(), "urid", user.rid(), "alias", user.alias(),
                "mood", user.get("mood") == null ? "" : user.get("mood"), "remark", remark, "avatar", user.avatar(),
                "headPicUrl", user.avatar(), "isLive", Integer.parseInt(live(user)), "sex", sex == null ? -1 : Integer.parseInt(sex),
                "tplType", room == null ? 0 : Integer.parseInt(room.tplType),
                "age", age, "constellation", constellation, "province", user.get("province") == null ? "" : user.get("province"),
                "followNum", String.valueOf(following(user.uid()).size()), "fansNum", String.valueOf(fansOf(user.uid()).size()),
                "bgWall", object("res", pictures), "showFollowNum", true, "showFansNum", true,
                "newCoin6rank", RoomConfigs.wealthLevel(world, user));
        String self = viewer == null ? "" : viewer.uid();
        JsonObject option = object("isFav", follows(self, user.uid()) ? 1 : 0,
                "isBadUser", world.blackList(self).contains(user.uid()) ? 1 : 0, "msgFlag", 0, "isSupMystery", 0);
        return object("profile", profile, "option", option, "dpType", "1".equals(user.get("isAnchor")) ? "1" : "0");
    }

    // ---- friends ----

    LinkedHashSet<String> friends(String uid) {
        return friends.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** Whether {@code other} is a friend of {@code uid}. */
    boolean isFriend(String uid, String other) {
        return friends(uid).contains(other);
    }

    private JsonObject friendRow(World.User user, String viewer, Integer type) {
        return object("uid", user.uid(), "rid", user.rid(), "alias", user.alias(), "picuser", MeActions.of(world).url(user.avatar()),
                "isonline", 0, "isLive", Integer.parseInt(live(user)), "type", type == null ? 1 : type,
                "isFriend", friends(viewer).contains(user.uid()) ? 1 : 0);
    }

    private void registerFriends(ApiServer server) {
        server.on("im-rc-getFriend.php", call -> {
            World.User user = call.login();
            JsonArray list = new JsonArray();
            for (String uid : friends(user.uid())) {
                list.add(friendRow(world.user(uid), user.uid(), null));
            }
            return object("list", list);
        });
        server.on("im-rc-search.php", call -> {
            World.User user = call.login();
            JsonArray list = new JsonArray();
            World.User found = world.find(call.param("rid", call.param("uid")));
            if (found != null && !found.uid().equals(user.uid())) {
                list.add(friendRow(found, user.uid(), null));
            }
            return list;
        });
        server.on("im-rc-applyFriend.php", call -> {
            World.User user = call.login();
            World.User other = world.find(call.param("tuid"));
            if (other == null || other.uid().equals(user.uid())) {
                throw Reply.refuse("404", "用户不存在");
            }
            if (friends(user.uid()).contains(other.uid())) {
                throw Reply.refuse("400", "你们已经是好友了");
            }
            if (world.blackList(other.uid()).contains(user.uid())) {
                throw Reply.refuse("403", "对方已将你拉黑");
            }
            applications.computeIfAbsent(other.uid(), k -> new LinkedHashMap<>()).put(user.uid(), 0);
            RongCoreClient.getInstance().publish(Conversation.ConversationType.SYSTEM, FRIEND_APPLY_ID, other.uid(),
                    TextMessage.obtain(user.alias() + "请求添加你为好友"));
            return "申请已发送";
        });
        server.on("im-rc-applyList.php", call -> {
            World.User user = call.login();
            List<Map.Entry<String, Integer>> list = new ArrayList<>(applications.getOrDefault(user.uid(),
                    new LinkedHashMap<>()).entrySet());
            java.util.Collections.reverse(list);
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, Integer> application : list) {
                rows.add(friendRow(world.user(application.getKey()), user.uid(), application.getValue()));
            }
            return object("list", rows);
        });
        server.on("im-rc-opeartorApply.php", call -> {
            World.User user = call.login();
            Map<String, Integer> mine = applications.getOrDefault(user.uid(), new LinkedHashMap<>());
            String applicant = call.param("uid", "");
            if (!Integer.valueOf(0).equals(mine.get(applicant))) {
                throw Reply.refuse("400", "申请已处理或不存在");
            }
            boolean agree = "agree".equals(call.param("act"));
            mine.put(applicant, agree ? 1 : 2);
            if (agree) {
                friends(user.uid()).add(applicant);
                friends(applicant).add(user.uid());
            }
            return agree ? "已同意" : "已拒绝";
        });
        server.on("im-rc-delFriend.php", call -> {
            World.User user = call.login();
            String other = call.param("tuid", "");
            if (!friends(user.uid()).remove(other)) {
                throw Reply.refuse("400", "你们还不是好友");
            }
            friends(other).remove(user.uid());
            return "已删除";
        });
    }

    // ---- crush challenge ----

    private JsonObject crushMatchOf(String uid) {
        for (JsonObject match : crushMatches.values()) {
            if (!match.get("closed").getAsBoolean() && (uid.equals(match.get("a").getAsString())
                    || uid.equals(match.get("b").getAsString()))) {
                return match;
            }
        }
        return null;
    }

    /**
     * Tells a user of the crush challenge through IM, in the app's system command message (IM6:SystemCmdMsg): typeID
     * 353 a match to answer, 354 its result, 355 a change while it waits.
     */
    private static void tell(String uid, int typeId, JsonObject content) {
        byte[] body = object("typeID", typeId, "content", content.toString()).toString().getBytes(StandardCharsets.UTF_8);
        io.rong.imlib.RongCoreClient.getInstance().sendFromServer("system", uid, "IM6:SystemCmdMsg", body);
    }

    private static JsonObject crushUser(World.User user) {
        return object("uid", user.uid(), "alias", user.alias(), "picuser", user.avatar(), "rid", user.rid(),
                "isAnchor", "1".equals(user.get("isAnchor")));
    }

    private static JsonObject crushNotice(String matchId, String joinTime, World.User other) {
        JsonObject notice = crushUser(other);
        notice.remove("isAnchor");
        notice.addProperty("matchId", matchId);
        notice.addProperty("joinTime", joinTime);
        notice.addProperty("msg", other.alias() + "想和你心动速配 [立即接受]");
        notice.addProperty("ttl", "15");
        return notice;
    }

    /**
     * Asks the next one watching a room (not its anchor, not asked yet, not waiting or asked elsewhere) for the user
     * waiting: the notice (353) reaches them in the room, where it can be answered. False when there is none.
     */
    private boolean askNext(String waiting, JsonArray asked) {
        for (RoomState.Room room : RoomState.of(world).rooms.values()) {
            for (String uid : room.audience) {
                if (!uid.equals(room.uid) && !uid.equals(waiting) && !asked.contains(ApiServer.tree(uid))
                        && !crushPool.containsKey(uid) && crushMatchOf(uid) == null) {
                    String id = String.valueOf(world.nextId());
                    asked.add(uid);
                    crushMatches.put(id, object("id", id, "a", waiting, "b", uid, "asked", asked, "closed", false));
                    tell(uid, 353, crushNotice(id, String.valueOf(now()), world.user(waiting)));
                    return true;
                }
            }
        }
        return false;
    }

    private void registerCrush(ApiServer server) {
        server.on("fastVoice-sendHeartbeatMatch.php", call -> {
            World.User user = call.login();
            if (crushPool.containsKey(user.uid())) {
                throw Reply.refuse("400", "正在匹配中，请稍候");
            }
            String phase = String.valueOf(world.nextId());
            crushPool.put(user.uid(), phase);
            if (!askNext(user.uid(), new JsonArray())) {
                // nobody to ask: busy, into a live room to chat in the meantime (failed when none is on)
                crushPool.remove(user.uid());
                List<RoomState.Room> live = RoomState.of(world).live();
                World.User anchor = live.isEmpty() ? null : world.user(live.get(0).uid);
                tell(user.uid(), 354, object("matchId", "", "status", anchor == null ? "2" : "0",
                        "roomInfo", anchor == null ? null : crushUser(anchor)));
            }
            return object("phaseId", phase, "id", "");
        });
        server.on("fastVoice-delHeartbeatMatch.php", call -> {
            String uid = call.login().uid();
            if (crushPool.remove(uid) == null) {
                throw Reply.refuse("400", "当前不在匹配中");
            }
            JsonObject match = crushMatchOf(uid);
            if (match != null) {
                match.addProperty("closed", true);
            }
            return "已取消匹配";
        });
        server.on("fastVoice-getHeartbeatMatchInfo.php", call -> {
            World.User user = call.login();
            JsonObject match = crushMatchOf(user.uid());
            boolean waiting = crushPool.containsKey(user.uid());
            return object("isInPool", waiting ? "1" : "0", "phase", match != null ? "2" : waiting ? "1" : "0",
                    "msg", match != null ? "匹配成功" : waiting ? "匹配中" : "", "isError", "0");
        });
        // the one asked answers: accepted, both have the result and open their chat; refused, the next one is asked
        Action answer = call -> {
            World.User user = call.login();
            JsonObject match = crushMatches.get(call.param("matchId"));
            if (match == null || match.get("closed").getAsBoolean() || !user.uid().equals(match.get("b").getAsString())) {
                throw Reply.refuse("400", "匹配已失效");
            }
            match.addProperty("closed", true);
            String waiting = match.get("a").getAsString();
            if (call.action().startsWith("fastVoice-refuse")) {
                if (askNext(waiting, match.getAsJsonArray("asked"))) {
                    tell(waiting, 355, object("phaseId", crushPool.get(waiting),
                            "msg", user.alias() + "暂时没空，正在为你寻找下一位心动嘉宾"));
                } else {
                    crushPool.remove(waiting);
                    tell(waiting, 354, object("matchId", match.get("id"), "status", "2"));
                }
                return "已拒绝";
            }
            crushPool.remove(waiting);
            tell(waiting, 354, object("matchId", match.get("id"), "status", "1", "tUserInfo", crushUser(user)));
            tell(user.uid(), 354, object("matchId", match.get("id"), "status", "1",
                    "tUserInfo", crushUser(world.user(waiting))));
            return "匹配成功";
        };
        server.on("fastVoice-acceptHeartbeatMatch.php", answer);
        server.on("fastVoice-refuseHeartbeatMatch.php", answer);
    }

    // ---- search ----

    private List<World.User> matching(String keyword, boolean anchorsOnly) {
        List<World.User> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        if (key.isEmpty()) {
            return found;
        }
        for (World.User user : world.users()) {
            boolean match = user.alias().toLowerCase().contains(key) || key.equals(user.rid()) || key.equals(user.uid());
            if (match && (!anchorsOnly || "1".equals(user.get("isAnchor")))) {
                found.add(user);
            }
        }
        return found;
    }

    private JsonObject searchRow(World.User user, World.User viewer) {
        boolean anchor = "1".equals(user.get("isAnchor"));
        return object("uid", user.uid(), "rid", user.rid(), "ruid", user.uid(), "alias", user.alias(), "title",
                anchor ? user.alias() + "的房间" : "", "picuser", user.avatar(), "isLive", Integer.parseInt(live(user)),
                "isAnchor", anchor ? 1 : 0, "isVoiceAnchor", anchor ? 1 : 0,
                "isFollow", viewer != null && follows(viewer.uid(), user.uid()) ? 1 : 0);
    }

    private static boolean mentions(String key, JsonObject item, String... fields) {
        for (String field : fields) {
            if (!key.isEmpty() && item.has(field) && item.get(field).getAsString().toLowerCase().contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** The data file's short videos whose title or anchor's name holds the key. */
    private JsonObject foundVideos(String keyword, int page) {
        String key = keyword.trim().toLowerCase();
        JsonElement rooms = world.seed("rooms");
        List<JsonObject> found = new ArrayList<>();
        if (rooms != null && rooms.getAsJsonObject().has("videos")) {
            for (JsonElement element : rooms.getAsJsonObject().getAsJsonArray("videos")) {
                JsonObject video = element.getAsJsonObject();
                World.User anchor = world.user(video.get("uid").getAsString());
                if (mentions(key, video, "title") || anchor.alias().toLowerCase().contains(key) && !key.isEmpty()) {
                    found.add(video);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject video : pageOf(found, page, 20)) {
            World.User anchor = world.user(video.get("uid").getAsString());
            list.add(object("vid", video.get("vid").getAsString(), "title", video.get("title").getAsString(),
                    "playurl", server.url(video.get("mp4").getAsString()),
                    "picurl", server.url(video.get("pospic").getAsString()),
                    "znum", video.get("likes").getAsInt(), "vnum", video.has("views") ? video.get("views").getAsString() : "0",
                    "uid", anchor.uid(), "rid", anchor.rid(), "alias", anchor.alias(), "picuser", anchor.avatar()));
        }
        return object("total", String.valueOf(found.size()), "pageCount", pages(found.size(), 20), "list", list);
    }

    /** The wallpapers users published whose words hold the key, as the wallpaper lists show them. */
    private JsonObject foundWallpapers(String keyword, int page, World.User viewer) {
        String key = keyword.trim().toLowerCase();
        MeWallpaper wallpapers = MeActions.of(world).wallpaper;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pic : wallpapers.published) {
            if (mentions(key, pic, "desc")) {
                found.add(pic);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject pic : pageOf(found, page, 20)) {
            JsonObject info = wallpapers.info(pic, viewer);
            info.add("url", info.get("picUrl"));
            list.add(info);
        }
        return object("total", String.valueOf(found.size()), "pageCount", pages(found.size(), 20), "q", keyword,
                "list", list);
    }

    /** The anchor whose invite code (their room number) this is. */
    private World.User inviter(String code) {
        for (World.User user : world.users()) {
            if ("1".equals(user.get("isAnchor")) && user.rid().equals(code)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject inviteData(World.User anchor, World.User viewer) {
        String bound = viewer == null ? null : viewer.get("inviteBind");
        return object("code", anchor.rid(), "uid", anchor.uid(), "rid", anchor.rid(), "alias", anchor.alias(),
                "picuser", anchor.avatar(), "isBound", anchor.uid().equals(bound) ? 1 : 0,
                "canBind", viewer != null && viewer != anchor && bound == null ? 1 : 0, "bindUid", bound == null ? "" : bound,
                "bindMessage", "");
    }

    private JsonObject inviteReward(String key, World.User viewer) {
        World.User anchor = inviter(key.trim());
        return anchor == null ? object("isInviteCode", 0, "ret", 0) : object("isInviteCode", 1, "ret", 1,
                "msg", "", "data", inviteData(anchor, viewer));
    }

    private void registerSearch(ApiServer server) {
        server.on("coop-mobile-imSearchNew.php", call -> {
            World.User viewer = call.user();
            String key = call.param("key", "");
            List<World.User> users = matching(key, false);
            int page = call.intParam("p", 1);
            JsonArray list = new JsonArray();
            for (World.User user : pageOf(users, page, 20)) {
                list.add(searchRow(user, viewer));
            }
            return object("all", object("total", String.valueOf(users.size()), "pageCount", pages(users.size(), 20),
                    "q", key, "list", list), "video", foundVideos(key, page), "wallPaper", foundWallpapers(key, page, viewer),
                    "anchorInviteReward", inviteReward(key, viewer));
        });
        // binding an anchor's invite code (the anchor's room number): once per user, never one's own
        server.on("anchorInviteReward-bind.php", call -> {
            World.User user = call.login();
            World.User anchor = inviter(call.param("code"));
            if (anchor == null) {
                throw Reply.refuse("402", "邀请码不存在");
            }
            if (anchor == user || user.get("inviteBind") != null) {
                throw Reply.refuse("402", anchor == user ? "不能绑定自己的邀请码" : "已绑定过邀请码");
            }
            user.set("inviteBind", anchor.uid());
            return object("relation_id", world.nextId(), "inviter_uid", Integer.parseInt(anchor.uid()),
                    "code", anchor.rid(), "inviteInfo", inviteData(anchor, user));
        });
        server.on("api-sou.php", call -> {
            String key = call.param("wd", "");
            JsonArray list = new JsonArray();
            for (World.User user : matching(key, false)) {
                list.add(object("title", user.alias()));
            }
            return object("q", key, "total", String.valueOf(list.size()), "pageCount", 1, "list", list);
        });
        server.on("room-searchRecData.php", call -> {
            JsonArray list = new JsonArray();
            for (World.User user : world.users()) {
                if ("1".equals(user.get("isAnchor"))) {
                    list.add(object("uid", user.uid(), "rid", user.rid(), "alias", user.alias(), "poster", user.avatar(),
                            "title", user.alias() + "的房间", "popularity", String.valueOf(fansOf(user.uid()).size()),
                            "picuser", user.avatar()));
                }
            }
            return object("recList", list);
        });
        // the AI search is a model that isn't here: it is off, with no hot questions
        server.on("sse-char-getHotProblemList.php", call -> object("aiSearch", 0, "aiSearchUrl", "", "list", new JsonArray()));
        server.on("/api/search", call -> {
            World.User viewer = call.user();
            JsonArray list = new JsonArray();
            for (World.User user : matching(call.param("kwd"), false)) {
                list.add(followRow(user, null, viewer == null ? user : viewer));
            }
            return object("kwd", call.param("kwd", ""), "list", list);
        });
        server.on("/api/top", call -> object("postwealth", topList("send"), "getwealth", topList("income")));
    }

    // ---- the top list: who sent (postwealth) and who received (getwealth) the most, from the users' ledgers ----

    private JsonObject topList(String kind) {
        LocalDate today = MeActions.today();
        LocalDate[] since = {today, today.with(DayOfWeek.MONDAY), today.withDayOfMonth(1), LocalDate.of(1970, 1, 2)};
        String[] names = {"d", "w", "m", "a"};
        JsonObject lists = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            long from = since[i].atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            Map<World.User, Long> sums = new HashMap<>();
            for (World.User user : world.users()) {
                for (JsonObject line : MeActions.ledger(user, kind)) {
                    if (line.get("tm").getAsLong() >= from) {
                        sums.merge(user, line.get("money").getAsLong(), Long::sum);
                    }
                }
            }
            List<Map.Entry<World.User, Long>> ranked = new ArrayList<>(sums.entrySet());
            ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray list = new JsonArray();
            for (Map.Entry<World.User, Long> entry : ranked) {
                World.User user = entry.getKey();
                list.add(object("cid", user.uid(), "username", user.alias(), "rid", user.rid(), "pic", user.avatar(),
                        "coin6rank", object("rank", Integer.parseInt(RoomConfigs.wealthLevel(world, user)), "star", 0),
                        "wealthrank", object("rank", rank(user, "wealthrank"), "star", 0)));
            }
            lists.add(names[i], list);
        }
        return lists;
    }

    private static int rank(World.User user, String name) {
        return user.get(name) == null ? 0 : Integer.parseInt(user.get(name));
    }
}
