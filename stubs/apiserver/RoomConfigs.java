package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration the app caches at its start and reads in the rooms, from the data file's "rooms" section: the
 * wealth levels ("userLevels": rank, title, the coins spent from which it holds; with "levelPrivileges") and the
 * anchor levels ("anchorLevels"), each a version and a file to download (coop-mobile-rankIconUpdate.php,
 * coop-mobile-rankIconAnchorUpdate.php); the mounts ("mounts", coop-mobile-godsDriving.php); the public-chat
 * bubbles ("chatBubbles", coop-mobile-getGeneralResConf.php). Per user: the wealth level reached by the coins spent
 * on gifts (treasureChest-getUserUpgradeInfo.php), the room plugin (room-getRoomPlugin.php: the user's coins, props and
 * room settings, which RoomSeats sets) and the new-user pop (fastVoice-newUserPkg-getPopInfo.php).
 */
final class RoomConfigs {

    private RoomConfigs() {
    }

    static void register(ApiServer server, RoomState state) {
        server.on("coop-mobile-rankIconUpdate.php", call -> ApiServer.object("ver", version(userLevels(state)),
                "md5", "", "url", server.url("/rooms/userLevels.json")));
        server.on("/rooms/userLevels.json", call -> Reply.raw(userLevels(state)));
        server.on("coop-mobile-rankIconAnchorUpdate.php", call -> ApiServer.object("ver", version(anchorLevels(state)),
                "md5", "", "url", server.url("/rooms/anchorLevels.json")));
        server.on("/rooms/anchorLevels.json", call -> Reply.raw(anchorLevels(state)));
        server.on("coop-mobile-godsDriving.php", call -> {
            JsonArray mounts = new JsonArray();
            for (JsonElement item : list(state, "mounts")) {
                JsonObject mount = item.getAsJsonObject().deepCopy();
                mount.addProperty("resUrl", state.url(mount.get("resUrl").getAsString()));
                mount.addProperty("iconUrl", state.url(mount.get("iconUrl").getAsString()));
                mounts.add(mount);
            }
            return ApiServer.object("version", version(mounts), "propList", mounts, "mp4List", new JsonArray(),
                    "mountConf", mounts);
        });
        server.on("coop-mobile-getGeneralResConf.php", call -> {
            JsonArray bubbles = new JsonArray();
            for (JsonElement item : list(state, "chatBubbles")) {
                JsonObject bubble = item.getAsJsonObject();
                JsonObject res = new JsonObject();
                JsonObject md5 = new JsonObject();
                for (String key : bubble.getAsJsonObject("res").keySet()) {
                    res.addProperty(key, state.url(bubble.getAsJsonObject("res").get(key).getAsString()));
                    md5.addProperty(key, "");
                }
                bubbles.add(ApiServer.object("id", bubble.get("id"), "res", res, "resMd5", md5));
            }
            return ApiServer.object("pcb", bubbles);
        });
        server.on("treasureChest-getUserUpgradeInfo.php", call -> upgradeInfo(state, call.login()));
        server.on("room-getRoomPlugin.php", call -> {
            World.User user = call.login();
            JsonObject settings = roomSettings(user);
            // the backpack's stock: each prop the user holds, gift id -> its number
            JsonObject props = new JsonObject();
            RoomState.props(user).entrySet().forEach(prop -> props.add(prop.getKey(),
                    ApiServer.object("num", prop.getValue().getAsInt(), "extm", 0, "exnum", 0)));
            return ApiServer.object("checkUid", Integer.parseInt(user.uid()), "userProplist", props,
                    "userRoomParam", settings, "userRoomInfo", ApiServer.object("coin6all", String.valueOf(user.coins()),
                            "prive", 0));
        });
        server.on("fastVoice-newUserPkg-getPopInfo.php", call -> {
            World.User user = call.login();
            RoomState.Room room = state.room(call.param("rid"));
            boolean seated = room != null && room.seatOf(user.uid()) != null;
            return ApiServer.object("isPop", 0, "isSendGift", seated ? 1 : 0, "roomMsgList", new JsonArray());
        });
    }

    private static JsonArray list(RoomState state, String name) {
        return state.seed.has(name) ? state.seed.getAsJsonArray(name) : new JsonArray();
    }

    private static String version(JsonElement content) {
        return Integer.toHexString(content.toString().hashCode());
    }

    /** The wealth levels as the app's level file holds them: images under new_pre, "gif|width,height" in s. */
    private static JsonObject userLevels(RoomState state) {
        JsonArray levels = new JsonArray();
        for (JsonElement item : list(state, "userLevels")) {
            JsonObject level = item.getAsJsonObject();
            levels.add(ApiServer.object("r", level.get("r"), "t", level.get("t"), "u", "level-" + level.get("r").getAsString()
                    + ".png", "s", "0|88,50", "c", ""));
        }
        JsonObject list = ApiServer.object("new_pre", state.url("/files/"), "new_list", levels,
                "privilege_list", list(state, "levelPrivileges"));
        return ApiServer.object("ver", version(list), "list", list);
    }

    private static JsonObject anchorLevels(RoomState state) {
        JsonArray levels = new JsonArray();
        for (JsonElement item : list(state, "anchorLevels")) {
            JsonObject level = item.getAsJsonObject();
            levels.add(ApiServer.object("r", level.get("r"), "t", level.get("t"), "m", "anchor-level-"
                    + level.get("r").getAsString() + ".png", "s", "0|0|60,30", "c", ""));
        }
        JsonObject list = ApiServer.object("pre", state.url("/files/"), "list", levels);
        return ApiServer.object("ver", version(list), "list", list);
    }

    /** The wealth level (its r) the coins a user spent on gifts reach, as the upgrade info counts them. */
    static String wealthLevel(World world, World.User user) {
        long spent = 0;
        for (JsonObject line : MeActions.ledger(user, "send")) {
            spent += line.get("money").getAsLong();
        }
        String rank = "0";
        for (JsonElement level : world.seed("rooms").getAsJsonObject().getAsJsonArray("userLevels")) {
            if (level.getAsJsonObject().get("coin").getAsLong() <= spent) {
                rank = level.getAsJsonObject().get("r").getAsString();
            }
        }
        return rank;
    }

    /** The wealth level the coins a user spent on gifts reach, and what is missing to the next. */
    static JsonObject upgradeInfo(RoomState state, World.User user) {
        long spent = 0;
        for (JsonObject line : MeActions.ledger(user, "send")) {
            spent += line.get("money").getAsLong();
        }
        JsonObject reached = null;
        JsonObject next = null;
        JsonArray ranks = new JsonArray();
        for (JsonElement item : list(state, "userLevels")) {
            JsonObject level = item.getAsJsonObject();
            ranks.add(ApiServer.object("title", level.get("t"), "coin", level.get("coin")));
            if (level.get("coin").getAsLong() <= spent) {
                reached = level;
            } else if (next == null) {
                next = level;
            }
        }
        List<Integer> privileges = new ArrayList<>();
        for (JsonElement privilege : list(state, "levelPrivileges")) {
            privileges.add(privilege.getAsJsonObject().get("unlockLevel").getAsInt());
        }
        String rank = reached == null ? "0" : reached.get("r").getAsString();
        return ApiServer.object("userWealth", ApiServer.object("newCoin6rank", Long.parseLong(rank),
                        "newCoin6pic", state.url("/files/level-" + rank + ".png"), "newCoin6Cur", spent,
                        "newCoin6Late", next == null ? 0 : next.get("coin").getAsLong() - spent,
                        "newCoin6Total", next == null ? spent : next.get("coin").getAsLong(),
                        "newNextTitle", next == null ? "" : next.get("t").getAsString()),
                "privilegeList", World.array(privileges), "rankList", ranks);
    }

    /** A user's room settings (RoomKey "1".."8": entry messages, gift effects, ...), all off until set. */
    static JsonObject roomSettings(World.User user) {
        JsonElement settings = user.fields().get("roomSettings");
        if (settings == null || !settings.isJsonObject()) {
            JsonObject fresh = new JsonObject();
            for (int key = 1; key <= 8; key++) {
                fresh.addProperty(String.valueOf(key), 0);
            }
            user.set("roomSettings", fresh);
            return fresh;
        }
        return settings.getAsJsonObject();
    }
}
