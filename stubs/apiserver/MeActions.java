package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The server's me and app actions: the Mine tab, sign-in, bills, gold exchange, settings, pay, popups, push,
 * wallpaper and statistics. Each user's bills are a ledger kept on the user ({@link #record}); what a user did
 * elsewhere (gifts sent or received) reaches it through {@link #sent} and {@link #income}.
 */
public final class MeActions {

    private static final Map<World, MeActions> RUNNING = Collections.synchronizedMap(new WeakHashMap<>());
    static final int PAGE = 20;

    final ApiServer server;
    final World world;
    final JsonObject seed;
    private final Map<String, Set<String>> signedDays = new LinkedHashMap<>();
    private final Map<String, Boolean> signNotice = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> pushSwitches = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, Integer> counts = new LinkedHashMap<>();
    MeWallpaper wallpaper;

    private MeActions(ApiServer server) {
        this.server = server;
        this.world = server.world();
        JsonElement me = world.seed("me");
        seed = me != null && me.isJsonObject() ? me.getAsJsonObject() : new JsonObject();
    }

    static void register(ApiServer server) {
        MeActions me = new MeActions(server);
        RUNNING.put(server.world(), me);
        me.seedLedger();
        me.mine(server);
        me.bills(server);
        me.settings(server);
        me.pay(server);
        me.pages(server);
        MeMore.register(server, me);
        me.wallpaper = MeWallpaper.register(server, me);
    }

    static MeActions of(World world) {
        return RUNNING.get(world);
    }

    JsonElement seed(String name) {
        JsonElement value = seed.get(name);
        return value == null ? new JsonArray() : value.deepCopy();
    }

    /** A path of the data file ("/h5/...", "/files/...") as the address under which this server answers it. */
    String url(String path) {
        return path != null && path.startsWith("/") ? server.url(path) : path;
    }

    void count(String what) {
        counts.merge(what, 1, Integer::sum);
    }

    /** How many times the server was asked this (statistics, push clicks, first-recharge popups). */
    public static int counted(ApiServer server, String what) {
        return of(server.world()).counts.getOrDefault(what, 0);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    // ---- the ledger (bills) ----

    /** Adds a bill line to the user's ledger: kind is income, send, use or recharge. */
    static void record(World.User user, String kind, JsonObject line) {
        JsonElement ledger = user.fields().get("meLedger");
        if (ledger == null || !ledger.isJsonArray()) {
            ledger = new JsonArray();
            user.fields().add("meLedger", ledger);
        }
        line.addProperty("kind", kind);
        if (!line.has("tm")) {
            line.addProperty("tm", String.valueOf(now()));
        }
        ledger.getAsJsonArray().add(line);
    }

    /** A gift or prop the user sent (the coins are taken by the caller with addCoins). */
    static void sent(World.User user, String title, long num, long coins, String memo) {
        record(user, "send", ApiServer.object("title", title, "item", title, "num", String.valueOf(num),
                "money", String.valueOf(coins), "memo", memo, "isShowTax", "0"));
    }

    /**
     * What the user received (gifts) from another: a bill line, and the income (wealth) the user may exchange for
     * coins; the anchor centre and live data count it.
     */
    static void income(World.User user, World.User from, String title, long num, long wealth) {
        user.set("wealth", wealth(user) + wealth);
        record(user, "income", ApiServer.object("title", title, "item", title, "num", String.valueOf(num),
                "money", String.valueOf(wealth), "memo", "来自" + from.alias(), "fromUid", from.uid(), "isShowTax", "0"));
    }

    static long wealth(World.User user) {
        String wealth = user.get("wealth");
        return wealth == null ? 0 : Long.parseLong(wealth);
    }

    static List<JsonObject> ledger(World.User user, String kind) {
        List<JsonObject> lines = new ArrayList<>();
        JsonElement ledger = user.fields().get("meLedger");
        if (ledger != null && ledger.isJsonArray()) {
            for (JsonElement line : ledger.getAsJsonArray()) {
                if (kind.equals(line.getAsJsonObject().get("kind").getAsString())) {
                    lines.add(0, line.getAsJsonObject());
                }
            }
        }
        return lines;
    }

    private void seedLedger() {
        JsonElement ledgers = seed.get("ledger");
        if (ledgers == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : ledgers.getAsJsonObject().entrySet()) {
            World.User user = world.user(entry.getKey());
            for (JsonElement line : entry.getValue().getAsJsonArray()) {
                JsonObject l = line.getAsJsonObject().deepCopy();
                String kind = l.remove("kind").getAsString();
                String tm = String.valueOf(now() - l.remove("agoSeconds").getAsLong());
                l.addProperty("tm", tm);
                if ("recharge".equals(kind)) {
                    l.addProperty("time", tm);
                }
                if ("income".equals(kind)) {
                    user.set("wealth", wealth(user) + l.get("money").getAsLong());
                }
                record(user, kind, l);
            }
        }
    }

    // ---- Mine tab: profile, sign-in, events ----

    private void mine(ApiServer server) {
        server.on("user-profile-my.php", call -> {
            World.User user = call.user();
            if (user == null) {
                if (world.wasReplaced(call.param("encpass"))) {
                    throw Reply.refuse("203", "您的账号已在其他设备登录");
                }
                return ApiServer.object("isLogged", 0);
            }
            return profile(user);
        });
        server.on("taskCenter-2024-getTaskInfo.php", call -> signInfo(call.login()));
        server.on("taskCenter-2024-sign.php", call -> {
            World.User user = call.login();
            if (!signedDays.computeIfAbsent(user.uid(), k -> new LinkedHashSet<>()).add(today().toString())) {
                throw Reply.refuse("106", "今天已经签到过了");
            }
            long reward = reward(today());
            user.addCoins(reward);
            record(user, "income", ApiServer.object("title", "签到奖励", "item", "签到奖励", "num", "1",
                    "money", String.valueOf(reward), "memo", "每日签到", "isShowTax", "0"));
            // Home's sign entry is told over IM (the system command 362), as it changed
            byte[] entry = ApiServer.object("typeID", 362, "content", ApiServer.object("type", "sevenDaySignEntry",
                    "sevenDaySignEntry", signEntry(user)).toString()).toString().getBytes(StandardCharsets.UTF_8);
            io.rong.imlib.RongCoreClient.getInstance().sendFromServer("system", user.uid(), "IM6:SystemCmdMsg", entry);
            return signInfo(user);
        });
        server.on("taskCenter-2024-setSignNotice.php", call -> {
            World.User user = call.login();
            signNotice.put(user.uid(), "1".equals(call.param("status")));
            return signInfo(user);
        });
        server.on("coop-mobile-getEventList.php", call -> {
            JsonArray events = seed("events").getAsJsonArray();
            for (JsonElement event : events) {
                for (String name : new String[]{"url", "image"}) {
                    event.getAsJsonObject().addProperty(name, url(event.getAsJsonObject().get(name).getAsString()));
                }
            }
            return events;
        });
    }

    // ---- the /h5/ pages the answers name: a plain page titled by the data file's entry, or by the room it names ----

    private void pages(ApiServer server) {
        for (String list : new String[]{"events", "pages"}) {
            for (JsonElement entry : seed(list).getAsJsonArray()) {
                String title = entry.getAsJsonObject().get("title").getAsString();
                server.on(entry.getAsJsonObject().get("url").getAsString(), call -> page(title, ""));
            }
        }
        for (String path : new String[]{"/h5/prelive", "/h5/talent"}) {
            server.on(path, call -> {
                RoomState.Room room = RoomState.of(world).room(call.param("rid"));
                return room == null ? new okhttp3.mockwebserver.MockResponse().setResponseCode(404) : page(room.title == null ? room.alias() : room.title, room.alias());
            });
        }
    }

    private static okhttp3.mockwebserver.MockResponse page(String title, String line) {
        return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                        + "<title>" + html(title) + "</title></head><body><h1>" + html(title) + "</h1><p>" + html(line)
                        + "</p></body></html>");
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject profile(World.User user) {
        JsonObject nicks = seed.has("nicks") ? seed.getAsJsonObject("nicks") : new JsonObject();
        return ApiServer.object(
                "isLogged", 1,
                "isNoble", "1".equals(user.get("isNoble")) ? 1 : 0,
                "baseInfo", ApiServer.object("alias", user.alias(), "uid", user.uid(), "rid", user.rid(),
                        "avatar", url(user.avatar()), "fansNum", size(user, "fans"), "followNum", size(user, "follows"),
                        "activityNum", size(user, "posts"), "manageNum", world.roomAdmins(user.uid()).size()),
                "cnInfo", nicks.has(user.uid()) ? nicks.get(user.uid()) : ApiServer.object("id", "0"),
                "walletInfo", ApiServer.object("coin6", user.coins(), "wealth", wealth(user)),
                "rankInfo", ApiServer.object("newCoin6Rank", RoomConfigs.wealthLevel(world, user),
                        "newCoin6Pic", "", "newCoin6Late", ""),
                "coreIconConf", ApiServer.object("task", ApiServer.object("h5Url", server.url("/h5/task"))));
    }

    /** The count of a list other groups keep on the user (fans, follows, posts), 0 when none. */
    private static int size(World.User user, String name) {
        JsonElement list = user.fields().get(name);
        return list != null && list.isJsonArray() ? list.getAsJsonArray().size() : 0;
    }

    private long reward(LocalDate day) {
        JsonArray rewards = seed.has("signRewards") ? seed.getAsJsonArray("signRewards") : new JsonArray();
        int index = day.getDayOfWeek().getValue() - 1;
        return index < rewards.size() ? rewards.get(index).getAsLong() : 10;
    }

    /**
     * Home's seven-day sign entry for a user: shown to a logged-in user, signed once they signed today; no red dot,
     * as nothing waits once signed (the sign pays its reward at once).
     */
    JsonObject signEntry(World.User user) {
        boolean signed = user != null && signedDays.getOrDefault(user.uid(), Collections.emptySet()).contains(today().toString());
        return ApiServer.object("show", user == null ? 0 : 1, "signed", signed ? 1 : 0, "red", 0);
    }

    /** This week's seven days: 1 signed, 2 missed, 3 to claim today, 0 to come. */
    private JsonObject signInfo(World.User user) {
        Set<String> signed = signedDays.getOrDefault(user.uid(), Collections.emptySet());
        LocalDate today = today();
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        JsonArray days = new JsonArray();
        int progress = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            boolean done = signed.contains(day.toString());
            progress += done ? 1 : 0;
            int status = done ? 1 : day.isBefore(today) ? 2 : day.isEqual(today) ? 3 : 0;
            days.add(ApiServer.object("day", day.toString(), "show_date_text",
                    day.getMonthValue() + "." + day.getDayOfMonth(), "show_status", status,
                    "show_num", String.valueOf(reward(day))));
        }
        return ApiServer.object(
                "task_sign", ApiServer.object("daily_config", days, "progress", progress),
                "user", ApiServer.object("sign_notice", signNotice.getOrDefault(user.uid(), false) ? 1 : 0));
    }

    // ---- bills and gold exchange ----

    private void bills(ApiServer server) {
        server.on("/api/user/bill/dayList", call -> {
            Set<String> days = new LinkedHashSet<>();
            JsonArray list = new JsonArray();
            for (String kind : new String[]{"income", "send", "use", "recharge"}) {
                for (JsonObject line : ledger(call.login(), kind)) {
                    long tm = line.has("tm") ? line.get("tm").getAsLong() : line.get("time").getAsLong();
                    LocalDate day = java.time.Instant.ofEpochSecond(tm).atZone(ZoneId.systemDefault()).toLocalDate();
                    if (days.add(day.toString())) {
                        list.add(ApiServer.object("day", day.toString(), "time", String.valueOf(tm)));
                    }
                }
            }
            return ApiServer.object("list", list);
        });
        server.on("user-detail.php", call -> page(ledger(call.login(), "g".equals(call.param("tp")) ? "income" : "send"),
                call.intParam("p", 1), "data"));
        server.on("user-detailcon.php", call -> page(ledger(call.login(), "use"), call.intParam("p", 1), "data"));
        server.on("user-liveorder.php", call -> page(ledger(call.login(), "recharge"), call.intParam("p", 1), "data"));
        server.on("coop-mobile-getAngelPayList.php", call -> ApiServer.object("list", seed("exchangeOptions"),
                "desc", "金豆兑换金币", "isTaxUser", false, "taxDesc", ""));
        server.on("user-exchange.php", call -> {
            World.User user = call.login();
            long wealth = Long.parseLong(call.param("pwealth", "0"));
            long coins = exchangeCoins(wealth);
            // an account marked for the SMS check (exchangeCheck) exchanges only with the pass its code gave (auth-exchangeCoin.php)
            if ("true".equals(user.get("exchangeCheck")) && !call.param("user_coin_v", "").equals(user.get("exchangeCoinV"))) {
                throw Reply.refuse("503", "兑换前请先完成短信验证");
            }
            if ("getTax".equals(call.param("act"))) {
                return ApiServer.object("taxWealth", "0", "wealth", String.valueOf(wealth), "coin", String.valueOf(coins),
                        "allTax", "0", "perTax", "0", "addTax", "0", "vaTax", "0", "unit", "金豆");
            }
            if (wealth <= 0 || wealth > wealth(user)) {
                throw Reply.refuse("106", "金豆余额不足");
            }
            user.set("wealth", wealth(user) - wealth);
            user.addCoins(coins);
            record(user, "use", ApiServer.object("title", "金豆兑换", "item", "金豆兑换", "num", String.valueOf(wealth),
                    "money", String.valueOf(coins), "memo", "兑换" + coins + "金币", "isShowTax", "0"));
            return "兑换成功";
        });
    }

    private long exchangeCoins(long wealth) {
        for (JsonElement option : seed("exchangeOptions").getAsJsonArray()) {
            if (option.getAsJsonObject().get("w").getAsLong() == wealth) {
                return option.getAsJsonObject().get("c").getAsLong();
            }
        }
        return wealth;
    }

    static JsonObject page(List<JsonObject> lines, int page, String listName) {
        int pages = Math.max(1, (lines.size() + PAGE - 1) / PAGE);
        int from = Math.min(lines.size(), Math.max(0, page - 1) * PAGE);
        return ApiServer.object(listName, World.array(lines.subList(from, Math.min(lines.size(), from + PAGE))),
                "page_count", pages, "page_number", page);
    }

    // ---- settings: push switches ----

    private void settings(ApiServer server) {
        server.on("coop-mobile-push-get_switches.php", call -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> s : switches(call.login()).entrySet()) {
                list.add(ApiServer.object("key", s.getKey(), "val", s.getValue()));
            }
            return list;
        });
        server.on("coop-mobile-push-change_switches.php", call -> {
            Map<String, String> switches = switches(call.login());
            String key = call.param("key");
            if (!switches.containsKey(key) || !("0".equals(call.param("value")) || "1".equals(call.param("value")))) {
                throw Reply.refuse("106", "参数错误");
            }
            switches.put(key, call.param("value"));
            return "设置成功";
        });
    }

    private Map<String, String> switches(World.User user) {
        return pushSwitches.computeIfAbsent(user.uid(), uid -> {
            Map<String, String> switches = new LinkedHashMap<>();
            for (JsonElement s : seed("pushSwitches").getAsJsonArray()) {
                switches.put(s.getAsJsonObject().get("key").getAsString(), s.getAsJsonObject().get("val").getAsString());
            }
            return switches;
        });
    }

    // ---- pay: pay info, orders (never paid here), first-recharge popup ----

    private void pay(ApiServer server) {
        server.on("user-getPayInfo.php", call -> seed("payInfo"));
        server.on("coop-mobile-payClientMakeOrder.php", call -> {
            World.User user = call.login();
            String money = call.param("money", "");
            String ovalue = call.param("ovalue", "");
            if (!money.matches("[0-9]+") || !ovalue.matches("[0-9]+") || "0".equals(money)) {
                throw Reply.refuse("106", "充值金额错误");
            }
            String orderId = "O" + world.nextId();
            orders.put(orderId, ApiServer.object("oid", orderId, "uid", user.uid(), "rmb", money, "ovalue", ovalue,
                    "channel", call.param("gatetype", ""), "status", "0", "time", String.valueOf(now())));
            Object msg = call.param("gatetype", "").contains("wechat")
                    ? ApiServer.object("appid", "", "partnerid", "", "prepayid", orderId, "package", "Sign=WXPay",
                    "noncestr", orderId, "timestamp", String.valueOf(now()), "paysign", "")
                    : "out_trade_no=" + orderId + "&total_amount=" + money;
            return ApiServer.object("orderid", orderId, "msg", msg, "useNoPwdPay", "0", "useSignNoPwdPay", "0",
                    "isEncrypt", "0");
        });
        server.on("coop-mobile-payOrderstatusV2.php", call -> {
            World.User user = call.login();
            JsonObject order = orders.get(call.param("orderid"));
            if (order == null || !user.uid().equals(order.get("uid").getAsString())) {
                throw Reply.refuse("104", "订单不存在");
            }
            if (!"1".equals(order.get("status").getAsString())) {
                throw Reply.refuse("106", "订单未支付");
            }
            return ApiServer.object("coin6", String.valueOf(user.coins()));
        });
    }

    /** The orders as the server keeps them, oldest first. */
    public static List<JsonObject> orders(ApiServer server) {
        return new ArrayList<>(of(server.world()).orders.values());
    }

    /**
     * Marks an order paid, as the pay platform's notice would: only a test calls this, nothing here pays on its own.
     * The user gets the coins and a recharge bill.
     */
    public static void markPaid(ApiServer server, String orderId) {
        synchronized (server.world()) {
            JsonObject order = of(server.world()).orders.get(orderId);
            if (order == null || "1".equals(order.get("status").getAsString())) {
                return;
            }
            order.addProperty("status", "1");
            World.User user = server.world().user(order.get("uid").getAsString());
            user.addCoins(order.get("ovalue").getAsLong());
            record(user, "recharge", order.deepCopy());
        }
    }
}
