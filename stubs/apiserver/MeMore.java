/*
 * Serves anchor income statistics, mystery-man settings, image, appeal and log uploads, push
 * registration, ad popups and click counters on an ApiServer, and holds their state in memory.
 * register builds an instance and seeds its lives from the "lives" seed, with each start set to
 * now minus agoSeconds. It then keys the instance by the server's World in a weak, synchronized
 * map and attaches the handler groups. The static accessors look that instance up by world, so
 * register must run first. The anchor handlers scan the user's income ledger lines that carry
 * fromUid, matching their times to a system-zone day or a live's start-to-end span.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rest of the me and app actions (see {@link MeActions}): the anchor centre and live data (from the income
 * the user received while live), the mystery-man settings, push registration and clicks, the teenager appeal
 * upload, the settings' log upload (kept as the object store would), the ads system's popups and chartlets, the
 * first-recharge popup and statistics.
 */
public final class MeMore {

    private final MeActions me;
    private final World world;
    /** uid -> the lives the user opened: start (seconds), length (seconds) and how many came to watch. */
    private final Map<String, List<long[]>> lives = new LinkedHashMap<>();
    private final Map<String, JsonObject> mystery = new LinkedHashMap<>();
    private final Map<String, String> pushIds = new LinkedHashMap<>();
    /** What users handed in for review (teenager-mode appeals). */
    final List<JsonObject> reports = new ArrayList<>();
    /** The logs uploaded to the object store: key ("fvlive_log/<name>") -> content. */
    private final Map<String, byte[]> logs = new LinkedHashMap<>();

    private MeMore(MeActions me) {
        this.me = me;
        this.world = me.world;
        JsonElement seeded = me.seed.get("lives");
        if (seeded != null) {
            for (Map.Entry<String, JsonElement> entry : seeded.getAsJsonObject().entrySet()) {
                for (JsonElement live : entry.getValue().getAsJsonArray()) {
                    JsonObject l = live.getAsJsonObject();
                    lived(entry.getKey(), MeActions.now() - l.get("agoSeconds").getAsLong(), l.get("seconds").getAsLong(),
                            l.has("viewers") ? l.getAsJsonArray("viewers").size() : 0);
                }
            }
        }
    }

    private static final Map<World, MeMore> RUNNING = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    static void register(ApiServer server, MeActions me) {
        MeMore more = new MeMore(me);
        RUNNING.put(server.world(), more);
        more.anchor(server);
        more.settings(server);
        more.push(server);
        more.ads(server);
        more.statistics(server);
    }

    void lived(String uid, long start, long seconds, long viewers) {
        lives.computeIfAbsent(uid, k -> new ArrayList<>()).add(new long[]{start, seconds, viewers});
    }

    /** A live the user opened and closed, with how many came to watch (the room group calls this when a live ends). */
    static void lived(World world, World.User anchor, long startSeconds, long seconds, long viewers) {
        RUNNING.get(world).lived(anchor.uid(), startSeconds, seconds, viewers);
    }

    /** What users handed in for review, as stored. */
    public static List<JsonObject> reports(ApiServer server) {
        return RUNNING.get(server.world()).reports;
    }

    /** The logs uploaded to the object store, by key. */
    public static Map<String, byte[]> uploadedLogs(ApiServer server) {
        return RUNNING.get(server.world()).logs;
    }

    private static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String duration(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // ---- anchor centre and live data ----

    private void anchor(ApiServer server) {
        server.on("coop-mobile-getAnchorCenterInfo.php", call -> {
            World.User user = call.login();
            LocalDate today = MeActions.today();
            long day = 0, month = 0, total = 0, big = 0, liveSeconds = 0, viewers = 0;
            JsonArray senders = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject line : MeActions.ledger(user, "income")) {
                if (!line.has("fromUid")) {
                    continue; // a reward (sign-in), not a gift received live
                }
                long money = line.get("money").getAsLong();
                LocalDate at = day(line.get("tm").getAsLong());
                total += money;
                month += at.getMonth() == today.getMonth() && at.getYear() == today.getYear() ? money : 0;
                if (at.equals(today)) {
                    day += money;
                    big += money >= 1000 ? 1 : 0;
                    World.User from = line.has("fromUid") ? world.user(line.get("fromUid").getAsString()) : null;
                    if (from != null && !seen.contains(from.uid())) {
                        seen.add(from.uid());
                        senders.add(from.card());
                    }
                }
            }
            for (long[] live : lives.getOrDefault(user.uid(), new ArrayList<>())) {
                liveSeconds += day(live[0]).equals(today) ? live[1] : 0;
                viewers += day(live[0]).equals(today) ? live[2] : 0;
            }
            return ApiServer.object(
                    "liveSettlementData", ApiServer.object("wealth", String.valueOf(day), "sct", String.valueOf(viewers),
                            "bigGiftNum", String.valueOf(big), "liveTime", duration(liveSeconds)),
                    "dayUserList", senders, "wealthRemaining", String.valueOf(MeActions.wealth(user)),
                    "dayWealth", String.valueOf(day), "monthWealth", String.valueOf(month),
                    "totalWealth", String.valueOf(total), "cashUrl", server.url("/h5/anchor/cash"));
        });
        server.on("coop-mobile-getLiveSettlementDataList.php", call -> {
            World.User user = call.login();
            List<long[]> mine = new ArrayList<>(lives.getOrDefault(user.uid(), new ArrayList<>()));
            JsonArray list = new JsonArray();
            for (int i = mine.size() - 1; i >= 0 && list.size() < call.intParam("size", 10); i--) {
                long[] live = mine.get(i);
                long wealth = 0, gifts = 0, big = 0;
                Map<String, Long> given = new LinkedHashMap<>();
                for (JsonObject line : MeActions.ledger(user, "income")) {
                    long tm = line.get("tm").getAsLong();
                    if (line.has("fromUid") && tm >= live[0] && tm <= live[0] + live[1]) {
                        long money = line.get("money").getAsLong();
                        wealth += money;
                        gifts += line.get("num").getAsLong();
                        big += money >= 1000 ? 1 : 0;
                        if (line.has("fromUid")) {
                            given.merge(line.get("fromUid").getAsString(), money, Long::sum);
                        }
                    }
                }
                list.add(ApiServer.object("wealth", String.valueOf(wealth), "sct", String.valueOf(live[2]), "bigGiftNum", String.valueOf(big),
                        "sendGiftNum", String.valueOf(gifts), "liveTime", duration(live[1]),
                        "openLiveTm", day(live[0]).toString(), "userList", ranking(given)));
            }
            return ApiServer.object("list", list);
        });
        server.on("coop-mobile-getAnchorDayRankList.php", call -> {
            World.User user = call.login();
            String day = call.param("day", MeActions.today().toString());
            Map<String, Long> given = new LinkedHashMap<>();
            for (JsonObject line : MeActions.ledger(user, "income")) {
                if (line.has("fromUid") && day(line.get("tm").getAsLong()).toString().equals(day)) {
                    given.merge(line.get("fromUid").getAsString(), line.get("money").getAsLong(), Long::sum);
                }
            }
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                String d = MeActions.today().minusDays(i).toString();
                days.add(ApiServer.object("day", d, "isSelected", d.equals(day) ? 1 : 0));
            }
            return ApiServer.object("dayList", days, "dayUserList", ranking(given));
        });
    }

    private JsonArray ranking(Map<String, Long> given) {
        List<Map.Entry<String, Long>> order = new ArrayList<>(given.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray users = new JsonArray();
        for (Map.Entry<String, Long> entry : order) {
            World.User from = world.user(entry.getKey());
            JsonObject card = from.card();
            card.addProperty("num", String.valueOf(entry.getValue()));
            card.addProperty("coin6rank", RoomConfigs.wealthLevel(world, from));
            card.addProperty("newCoin6rank", RoomConfigs.wealthLevel(world, from));
            users.add(card);
        }
        return users;
    }

    // ---- settings: mystery man, reports, the teenager appeal upload ----

    private void settings(ApiServer server) {
        server.on("user-supremeMystery-init.php", call -> mystery(call.login()));
        server.on("user-supremeMystery-settings.php", call -> {
            JsonObject state = mystery(call.login());
            if (state.get("canOpenMystery").getAsInt() != 1) {
                throw Reply.refuse("402", "开通至尊神秘人后可设置");
            }
            String field = Map.of("rankHide", "rankOn", "msgHide", "msgOn", "lowProfileEntry", "lowProfileOn",
                    "allHide", "mysteryOn").get(call.param("act", ""));
            if (field == null) {
                throw Reply.refuse("106", "参数错误");
            }
            state.addProperty(field, "1".equals(call.param("status")) ? 1 : 0);
            return "设置成功";
        });
        server.on("/api/uploadPic", call -> {
            call.login();
            byte[] picture = call.anyFile();
            if (picture == null) {
                throw Reply.refuse("106", "请选择图片");
            }
            return ApiServer.object("url", world.store(picture, ".png"));
        });
        // the object store (OSS) the settings' log upload puts its zip into, under the app's log folder; reached by
        // this server's address, the OSS client names the bucket in the path ("/<bucket>/<key>")
        server.on("/" + com.hf.baselib.utils.XLogConfigUtil.BUCKET_NAME + "/fvlive_log/", call -> {
            if (!"PUT".equals(call.request().getMethod()) || call.body().length == 0) {
                throw Reply.refuse("400", "InvalidArgument");
            }
            List<String> segments = call.request().getRequestUrl().pathSegments();
            logs.put(String.join("/", segments.subList(1, segments.size())), call.body());
            String etag = java.util.HexFormat.of().formatHex(md5(call.body())).toUpperCase();
            return new okhttp3.mockwebserver.MockResponse().setHeader("ETag", "\"" + etag + "\"")
                    .setHeader("x-oss-request-id", String.valueOf(world.nextId()));
        });
        server.on("/api/teenager/uploadPic", call -> {
            World.User user = call.login();
            if (call.param("pic", "").isEmpty()) {
                throw Reply.refuse("106", "请上传图片");
            }
            reports.add(ApiServer.object("kind", "teenagerAppeal", "uid", user.uid(), "pic", call.param("pic")));
            return "提交成功";
        });
    }

    private static byte[] md5(byte[] content) {
        try {
            return java.security.MessageDigest.getInstance("MD5").digest(content);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject mystery(World.User user) {
        return mystery.computeIfAbsent(user.uid(), uid -> {
            boolean can = me.seed("mysteryMen").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(uid));
            return ApiServer.object("isMystery", can ? 1 : 0, "canOpenMystery", can ? 1 : 0,
                    "expire", can ? MeActions.now() + 30L * 86400 : 0, "mysteryOn", 0, "msgOn", 0, "rankOn", 0,
                    "lowProfileOn", 0);
        });
    }

    // ---- push: the device's push id, a push's params, clicks ----

    private void push(ApiServer server) {
        server.on("coop-mobile-push-regId.php", call -> {
            String act = call.param("act", "");
            String uid = call.param("logiuid", "");
            if ("del".equals(act)) {
                pushIds.remove(uid);
            } else if (!uid.isEmpty()) {
                pushIds.put(uid, call.param("regId", call.param("token", "")));
            }
            return new JsonObject();
        });
        server.on("coop-mobile-push-getPushParam.php", call -> {
            for (JsonElement push : me.seed("pushes").getAsJsonArray()) {
                if (call.param("cid", "").equals(push.getAsJsonObject().get("cid").getAsString())) {
                    return push;
                }
            }
            throw Reply.refuse("104", "推送不存在");
        });
        server.on("coop-mobile-push-click.php", call -> {
            me.count("pushClick:" + call.param("cid", ""));
            return new JsonObject();
        });
    }

    /** The push id the device registered for a user, or null. */
    public static String pushId(ApiServer server, String uid) {
        return RUNNING.get(server.world()).pushIds.get(uid);
    }

    // ---- ads system: popups and chartlets from the data file (the app filters them by page) ----

    /** Whether a chartlet's position lies in a room (as the app matches it): the room socket's 322 sends those, not this list. */
    static boolean inRoom(JsonObject chartlet) {
        return chartlet.has("position") && chartlet.get("position").getAsString().contains("room");
    }

    private void ads(ApiServer server) {
        server.on("api-getEventPop.php", call -> {
            JsonObject popCht = me.seed("eventPop").isJsonObject() ? me.seed("eventPop").getAsJsonObject().deepCopy() : new JsonObject();
            String eventName = call.param("eventname", "");
            for (String kind : new String[]{"popup", "chartlet"}) {
                JsonArray shown = new JsonArray();
                for (JsonElement item : popCht.has(kind) ? popCht.getAsJsonArray(kind) : new JsonArray()) {
                    JsonObject entry = item.getAsJsonObject();
                    if ((eventName.isEmpty() || eventName.equals(entry.get("eventname").getAsString()))
                            && !("chartlet".equals(kind) && inRoom(entry))) {
                        entry.addProperty("url", me.url(entry.get("url").getAsString()));
                        shown.add(entry);
                    }
                }
                popCht.add(kind, shown);
            }
            popCht.addProperty("init", 1);
            return ApiServer.object("init", 1, "pop_cht", popCht, "popupPlan", call.param("init", "1"),
                    "userver", "1", "sysver", "1");
        });
        server.on("fastVoice-sendFirstRechargePop.php", call -> {
            World.User user = call.login();
            if (!MeActions.ledger(user, "recharge").isEmpty()) {
                throw Reply.refuse("106", "已首充");
            }
            me.count("firstRechargePop");
            return new JsonObject();
        });
    }

    // ---- statistics ----

    private void statistics(ApiServer server) {
        server.on("/s.html", call -> {
            me.count("click:" + call.param("event", ""));
            return Reply.raw("");
        });
        server.on("/socket/clientreport", call -> {
            me.count("socketReport");
            return new JsonObject();
        });
    }
}
