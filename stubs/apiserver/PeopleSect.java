package apiserver;

import static apiserver.ApiServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sects (仙门) of the server replacement: the sects and their members from the "people" section's "sects", their
 * prestige the coins their members sent in gifts (the users' ledgers, {@link MeActions#sent}). Answers the sect
 * ranking ({@code /api/sect/rank}), the caller's sect with its members' ranking ({@code /api/sect/selfInfo}) and a
 * sect's page with its anchors ({@code /api/live/sect}).
 */
final class PeopleSect {

    private final World world;
    private final JsonArray sects;
    /** sect id -> its picture, stored (and so served) on first use. */
    private final Map<String, String> pictures = new HashMap<>();

    PeopleSect(World world, JsonObject seed) {
        this.world = world;
        sects = seed.has("sects") ? seed.getAsJsonArray("sects") : new JsonArray();
    }

    void register(ApiServer server) {
        server.on("/api/sect/rank", call -> {
            String type = call.param("type", "w");
            LocalDate since = since(type);
            JsonArray rank = new JsonArray();
            for (JsonObject sect : ranked(since)) {
                rank.add(object("sect_id", id(sect), "title", sect.get("title"), "pic", picture(sect),
                        "num", String.valueOf(sent(sect, since))));
            }
            return object("issue", since.toString(), "type", type, "rank", rank);
        });
        server.on("/api/sect/selfInfo", call -> {
            World.User user = call.login();
            JsonObject sect = sectOf(user.uid());
            if (sect == null) {
                throw Reply.refuse("404", "你还没有加入仙门");
            }
            LocalDate week = since("w");
            List<JsonObject> ranked = ranked(week);
            int place = ranked.indexOf(sect);
            long num = sent(sect, week);
            long ahead = place == 0 ? num : sent(ranked.get(place - 1), week);
            List<World.User> members = members(sect);
            members.sort((a, b) -> Long.compare(sent(b, week), sent(a, week)));
            JsonArray rank = new JsonArray();
            JsonObject self = null;
            for (World.User member : members) {
                JsonObject row = object("uid", member.uid(), "rid", member.rid(), "alias", member.alias(), "picuser",
                        member.avatar(), "is_live", member.get("isLive") == null ? "0" : member.get("isLive"),
                        "num", String.valueOf(sent(member, week)), "rank", String.valueOf(rank.size() + 1));
                rank.add(row);
                if (member == user) {
                    self = row;
                }
            }
            JsonObject sectInfo = object("sect_id", id(sect), "title", sect.get("title"), "pic", picture(sect),
                    "member", String.valueOf(members.size()), "week", object("num", String.valueOf(num),
                            "rank", String.valueOf(place + 1), "diff", String.valueOf(ahead - num)));
            return object("sectInfo", sectInfo, "rank", rank, "selfInfo", self);
        });
        server.on("/api/live/sect", call -> {
            JsonObject sect = null;
            JsonArray sectList = new JsonArray();
            for (JsonElement each : sects) {
                JsonObject s = each.getAsJsonObject();
                sectList.add(object("id", id(s), "title", s.get("title"), "pic", picture(s), "icon", picture(s),
                        "uicon", picture(s), "status", "1", "tips", ""));
                if (id(s).equals(call.param("sect_id"))) {
                    sect = s;
                }
            }
            if (sect == null) {
                throw Reply.refuse("404", "仙门不存在");
            }
            JsonArray screens = new JsonArray();
            for (World.User member : members(sect)) {
                if ("1".equals(member.get("isAnchor"))) {
                    screens.add(object("uid", member.uid(), "rid", member.rid(), "alias", member.alias(), "userpic",
                            member.avatar(), "pic", member.avatar(), "title", member.alias() + "的房间",
                            "sectId", id(sect), "popularity", "0"));
                }
            }
            JsonObject big = screens.isEmpty() ? null : screens.remove(0).getAsJsonObject();
            return object("sectList", sectList, "sect_id", id(sect), "title", sect.get("title"),
                    "prestige", String.valueOf(sent(sect, LocalDate.of(1970, 1, 2))),
                    "member", String.valueOf(members(sect).size()), "icon", picture(sect), "bigScreen", big,
                    "list", screens);
        });
    }

    /** The first day a ranking counts: today (d), this week (w, the default), this month (m) or all (a). */
    private static LocalDate since(String type) {
        LocalDate today = MeActions.today();
        switch (type) {
            case "d":
                return today;
            case "m":
                return today.withDayOfMonth(1);
            case "a":
                return LocalDate.of(1970, 1, 2);
            default:
                return today.with(DayOfWeek.MONDAY);
        }
    }

    private static String id(JsonObject sect) {
        return sect.get("id").getAsString();
    }

    String picture(JsonObject sect) {
        return pictures.computeIfAbsent(id(sect),
                id -> world.store(PeopleActions.solidPng(sect.get("color").getAsString()), ".png"));
    }

    private List<World.User> members(JsonObject sect) {
        List<World.User> members = new ArrayList<>();
        for (JsonElement uid : sect.getAsJsonArray("members")) {
            World.User user = world.user(uid.getAsString());
            if (user != null) {
                members.add(user);
            }
        }
        return members;
    }

    /** The sect the user is a member of, or null. */
    JsonObject sectOf(String uid) {
        for (JsonElement sect : sects) {
            for (JsonElement member : sect.getAsJsonObject().getAsJsonArray("members")) {
                if (member.getAsString().equals(uid)) {
                    return sect.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The sects, the most coins sent by their members since that day first. */
    private List<JsonObject> ranked(LocalDate since) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement sect : sects) {
            ranked.add(sect.getAsJsonObject());
        }
        ranked.sort((a, b) -> Long.compare(sent(b, since), sent(a, since)));
        return ranked;
    }

    private long sent(JsonObject sect, LocalDate since) {
        long sum = 0;
        for (World.User member : members(sect)) {
            sum += sent(member, since);
        }
        return sum;
    }

    /** The coins a user sent in gifts since the start of that day. */
    private static long sent(World.User user, LocalDate since) {
        long from = since.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long sum = 0;
        for (JsonObject line : MeActions.ledger(user, "send")) {
            if (line.get("tm").getAsLong() >= from) {
                sum += line.get("money").getAsLong();
            }
        }
        return sum;
    }
}
