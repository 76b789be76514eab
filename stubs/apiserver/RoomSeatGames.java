package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Voice rooms' seat games: the room's game mode (a room's {@code gameMode} in the data file, told to the room screens
 * in the room information's {@code liveinfo.content["1"].voiceGameMode}) and the auction ("voicePaiPaiGame"). The
 * auction's applications (seeded from a room's {@code paipai}: uid, money, content, effectiveDay) are read and
 * withdrawn by fastVoicePaiPai-*.php; on the room socket ({@code t} miniGame_game, by {@code method}) the room's anchor
 * passes one (the game starts, typeID 4356, and the room's game mode is the auction; then the applicant's round, 4359)
 * or refuses it (4364 to the applicant), invites a listener (4358 to them), adds time (3333) and ends the round or the
 * game ({@code over}, type 1 or 2: 4361); {@code start} after a round opens the next passed application's round,
 * {@code progress} tells the round again. Gifts to the auctioned user while a round runs are bids: each bidder's coins,
 * ranked (4360); the day's top bid is the room's. A round ends by itself when its time is up; its top bidder and the
 * auctioned user are then related for the application's days (fastVoicePaiPai-getRelationshipList.php). The talent show
 * ("voiceTalentGame"): see {@link #talent}; the love game ("voiceGiftLoveGame"): see {@link #love}. The SUD mini-games
 * the rooms offer (the data file's rooms section {@code sudGames}): see {@link #sud}; the game hall
 * (fastVoice-getPlaying.php) lists the live rooms with one open. Grab-hat ("voiceGiftHatGame") and team fight
 * ("voiceGiftPKGame"): see {@link #seatRound}.
 */
final class RoomSeatGames {

    static final String PAIPAI = "voicePaiPaiGame";
    static final String NORMAL = "voiceNormal";
    static final String TALENT = "voiceTalentGame";
    static final String LOVE = "voiceGiftLoveGame";
    static final String HAT = "voiceGiftHatGame";
    static final String TEAM = "voiceGiftPKGame";
    static final int PERFORM_SECONDS = 180;
    static final int ROUND_SECONDS = 300;
    static final int MORE_SECONDS = 180;

    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "apiserver-seat-games");
        thread.setDaemon(true);
        return thread;
    });

    private final RoomState state;
    /** Room -> its game mode, once changed from the data file's. */
    private final Map<String, String> modes = new LinkedHashMap<>();
    /** Room -> its auction. */
    private final Map<String, Auction> auctions = new LinkedHashMap<>();
    /** Uid -> the relationships their auctions made: the other side, the days and the words of the application. */
    private final Map<String, List<JsonObject>> relations = new LinkedHashMap<>();
        /** Room -> its talent show: its round, and the seated user performing (null between performers). */
    private final Map<String, String[]> talents = new LinkedHashMap<>();
    /** Room -> its love game: its round, step and the guests' sides, hearts and gifts. */
    private final Map<String, Love> loves = new LinkedHashMap<>();
    /** Room -> its grab-hat or team-fight round. */
    private final Map<String, Round> rounds = new LinkedHashMap<>();
    /** Room -> its open SUD game: _id, round_id, gid, from_uid, players and stat ("0" waiting, "1" playing). */
    private final Map<String, JsonObject> sudGames = new LinkedHashMap<>();

    RoomSeatGames(RoomState state) {
        this.state = state;
    }

    /** A room's auction: the applications (uid -> fields and status 1 waiting, 2 passed, 3 refused), its round. */
    private static final class Auction {
        final Map<String, JsonObject> applies = new LinkedHashMap<>();
        final Map<String, String> invitations = new LinkedHashMap<>();
        boolean started;
        String roundId = "";
        String seller;
        long end;
        ScheduledFuture<?> clock;
        final Map<String, Long> bids = new LinkedHashMap<>();
        String topUid;
        long topMoney;
    }

    static void register(ApiServer server, RoomState state, RoomSocket socket) {
        RoomSeatGames games = state.seatGames;
        server.on("interaction-sud-v2.php", call -> games.sud(socket, call));
        server.on("interaction-sud-game.php", call -> games.sud(socket, call));
        // the game hall: the live rooms with that game open (any game when gid is empty), as the home list's cards
        server.on("fastVoice-getPlaying.php", call -> {
            String gid = call.param("gid", "");
            JsonArray list = new JsonArray();
            for (RoomState.Room room : state.live()) {
                JsonObject open = games.sudGames.get(room.uid);
                if (open != null && (gid.isEmpty() || gid.equals(open.get("gid").getAsString()))) {
                    list.add(room.card());
                }
            }
            return ApiServer.object("roomList", list);
        });
        server.on("fastVoicePaiPai-getUserData.php", call -> {
            World.User me = call.login();
            RoomState.Room room = room(state, call.param("rid"));
            JsonObject apply = games.auction(room).applies.get(me.uid());
            return ApiServer.object("applyStatus", apply == null ? "0" : apply.get("status").getAsString(),
                    "applyTotal", String.valueOf(games.waiting(room).size()),
                    "applyMoney", apply == null ? "" : apply.get("money").getAsString(),
                    "applyContent", apply == null ? "" : apply.get("content").getAsString(),
                    "applyEffectiveDay", apply == null ? "" : apply.get("effectiveDay").getAsString(),
                    "roomInfo", room.anchor().card());
        });
        server.on("fastVoicePaiPai-getApplyList.php", call -> {
            call.login();
            JsonArray list = new JsonArray();
            for (JsonObject apply : games.waiting(room(state, call.param("rid")))) {
                World.User user = state.world.user(apply.get("uid").getAsString());
                list.add(ApiServer.object("uid", user.uid(), "rid", user.rid(), "alias", user.alias(),
                        "picuser", state.url(user.avatar()), "money", apply.get("money").getAsString(),
                        "content", apply.get("content").getAsString(),
                        "effectiveDay", apply.get("effectiveDay").getAsString()));
            }
            return ApiServer.object("list", list);
        });
        server.on("fastVoicePaiPai-delApply.php", call -> {
            World.User me = call.login();
            RoomState.Room room = room(state, call.param("rid"));
            JsonObject apply = games.auction(room).applies.get(me.uid());
            if (apply == null || !"1".equals(apply.get("status").getAsString())) {
                throw Reply.refuse("402", "没有待审核的申请");
            }
            games.auction(room).applies.remove(me.uid());
            return "已取消";
        });
        server.on("fastVoicePaiPai-getRelationshipList.php", call -> ApiServer.object("list",
                World.array(games.relations.getOrDefault(call.param("uid", ""), List.of()))));
                server.on("fastVoicePaiPai-getWatchUserList.php", call -> {
            World.User me = call.login();
            RoomState.Room room = room(state, call.param("rid"));
            Auction auction = games.auction(room);
            JsonArray list = new JsonArray();
            for (String uid : room.audience) {
                World.User user = state.world.user(uid);
                if (!uid.equals(me.uid()) && !uid.equals(auction.seller) && user != null) {
                    list.add(ApiServer.object("uid", uid, "rid", user.rid(), "alias", user.alias(),
                            "picuser", state.url(user.avatar()), "status",
                            auction.invitations.containsValue(uid) ? "1" : "0"));
                }
            }
            return list;
        });
    }

    /**
     * A room's SUD game, by {@code act}: {@code get_config} (the game's padapi and native flag), {@code open} (the
     * opener is its first player: 628 to them, the game's state 630 to the room), {@code join} (628 to the new player,
     * their list 629 to the room), {@code restore} (628 again to a player), {@code start} and {@code end} (by its id:
     * 630 with stat 1, or 631 and the game is gone), {@code get_code} (a login code for the game's engine),
     * {@code playUrl} (the room's open game) and {@code watchUrl} (the game a user plays).
     */
    private Object sud(RoomSocket socket, Call call) throws Reply.Refused {
        String act = call.param("act", "");
        String gid = call.param("gid", "");
        switch (act) {
            case "get_config": {
                JsonObject game = sudGame(gid);
                return ApiServer.object("gid", gid, "padapi", game.get("padapi").getAsString(),
                        "native", game.get("native").getAsString());
            }
            case "get_code": {
                World.User me = call.login();
                sudGame(gid);
                return ApiServer.object("uid", me.uid(), "raw_id", Long.parseLong(me.uid()), "code",
                        "sud-" + UUID.randomUUID(), "expire_time", "7200", "isTestEnv", "0");
            }
            case "watchUrl": {
                for (JsonObject open : sudGames.values()) {
                    if (open.getAsJsonArray("players").contains(new JsonPrimitive(call.param("uid", "")))) {
                        return ApiServer.object("url", "", "game_config", sudConfig(open.get("gid").getAsString()));
                    }
                }
                throw Reply.refuse("402", "对方不在游戏中");
            }
            default:
                break;
        }
        World.User me = call.login();
        String rid = call.param("rid", call.param("ruid", ""));
        for (Map.Entry<String, JsonObject> game : sudGames.entrySet()) {
            // start and end name the game by its id only
            if (rid.isEmpty() && game.getValue().get("_id").getAsString().equals(call.param("id", ""))) {
                rid = game.getKey();
            }
        }
        RoomState.Room room = room(state, rid);
        JsonObject open = sudGames.get(room.uid);
        if ("open".equals(act)) {
            sudGame(gid);
            if (open != null) {
                throw Reply.refuse("402", "房间里已有游戏");
            }
            String id = String.valueOf(state.world.nextId());
            JsonArray players = new JsonArray();
            players.add(me.uid());
            open = ApiServer.object("_id", id, "round_id", String.valueOf(state.world.nextId()), "gid", gid,
                    "from_uid", me.uid(), "players", players, "stat", "0");
            sudGames.put(room.uid, open);
            socket.sendTo(room, me.uid(), RoomSocket.message(628, "content", sudStart(open)));
            socket.broadcast(room, RoomSocket.message(630, "content", sudState(open)));
            return sudStart(open);
        }
        String id = call.param("id", "");
        if (open == null || !id.isEmpty() && !id.equals(open.get("_id").getAsString())) {
            throw Reply.refuse("402", "游戏不存在");
        }
        JsonArray players = open.getAsJsonArray("players");
        boolean playing = players.contains(new JsonPrimitive(me.uid()));
        switch (act) {
            case "join":
                if (!playing) {
                    if ("1".equals(open.get("stat").getAsString())) {
                        throw Reply.refuse("402", "游戏已开始");
                    }
                    players.add(me.uid());
                }
                socket.sendTo(room, me.uid(), RoomSocket.message(628, "content", sudStart(open)));
                socket.broadcast(room, RoomSocket.message(629, "content", sudStart(open)));
                return "";
            case "restore":
                if (!playing) {
                    throw Reply.refuse("402", "你不在游戏中");
                }
                socket.sendTo(room, me.uid(), RoomSocket.message(628, "content", sudStart(open)));
                return "";
            case "playUrl":
                return sudStart(open);
            case "start":
            case "end":
                if (!playing) {
                    throw Reply.refuse("402", "你不在游戏中");
                }
                if ("start".equals(act)) {
                    open.addProperty("stat", "1");
                    socket.broadcast(room, RoomSocket.message(630, "content", sudState(open)));
                } else {
                    sudGames.remove(room.uid);
                    socket.broadcast(room, RoomSocket.message(631, "content", ApiServer.object("_id",
                            open.get("_id").getAsString(), "native", sudGame(open.get("gid").getAsString())
                                    .get("native").getAsString())));
                }
                return "";
            default:
                throw Reply.refuse("402", "未知操作");
        }
    }

    /** A game the rooms offer (the data file's rooms section {@code sudGames}), or the refusal. */
    private JsonObject sudGame(String gid) throws Reply.Refused {
        if (state.seed.has("sudGames")) {
            for (JsonElement game : state.seed.getAsJsonArray("sudGames")) {
                if (gid.equals(game.getAsJsonObject().get("gid").getAsString())) {
                    return game.getAsJsonObject();
                }
            }
        }
        throw Reply.refuse("402", "游戏不存在");
    }

    private JsonObject sudConfig(String gid) throws Reply.Refused {
        JsonObject game = sudGame(gid);
        return ApiServer.object("gid", gid, "title", game.get("title").getAsString(), "icon",
                state.url(game.get("icon").getAsString()), "target", "full", "native", game.get("native").getAsString(),
                "padapi", game.get("padapi").getAsString());
    }

    /** An open game as the app's start bean reads it. */
    private JsonObject sudStart(JsonObject open) throws Reply.Refused {
        JsonArray playerList = new JsonArray();
        for (JsonElement uid : open.getAsJsonArray("players")) {
            playerList.add(ApiServer.object("userId", uid.getAsString(), "seatIndex", playerList.size()));
        }
        return ApiServer.object("_id", open.get("_id").getAsString(), "id", open.get("_id").getAsString(),
                "round_id", open.get("round_id").getAsString(), "gid", open.get("gid").getAsString(), "url", "",
                "start", open.get("stat").getAsString(), "from_uid", open.get("from_uid").getAsString(),
                "players", open.getAsJsonArray("players").deepCopy(), "playerList", playerList,
                "game_config", sudConfig(open.get("gid").getAsString()));
    }

    /** An open game's state, as the room's 630 carries it. */
    private JsonObject sudState(JsonObject open) throws Reply.Refused {
        return ApiServer.object("gid", open.get("gid").getAsString(), "_id", open.get("_id").getAsString(),
                "id", open.get("_id").getAsString(), "round_id", open.get("round_id").getAsString(),
                "stat", open.get("stat").getAsString(), "players", open.getAsJsonArray("players").deepCopy(),
                "game_config", sudConfig(open.get("gid").getAsString()));
    }

    /** The room's game mode, as the room information's liveinfo carries it. */
    JsonObject liveContent(RoomState.Room room) {
        return ApiServer.object("1", ApiServer.object("uid", room.uid, "rid", room.rid(), "alias", room.alias(),
                "flvtitle", room.flvtitle(), "voiceGameMode", modes.getOrDefault(room.uid, room.string("gameMode", ""))));
    }

    /** A miniGame_game request; its 701 answer's content. */
    JsonElement answer(RoomSocket socket, World.User user, RoomState.Room room, JsonObject content)
            throws Reply.Refused {
        String game = RoomSocketRequests.text(content, "game");
        String method = RoomSocketRequests.text(content, "method");
        if (TALENT.equals(game)) {
            return talent(socket, user, room, method == null ? "" : method);
        }
        if (LOVE.equals(game)) {
            return love(socket, user, room, method == null ? "" : method, RoomSocketRequests.text(content, "sex"),
                    RoomSocketRequests.text(content, "tuid"));
        }
        if (HAT.equals(game) || TEAM.equals(game)) {
            return seatRound(socket, user, room, game, method);
        }
        if (!PAIPAI.equals(game)) {
            throw Reply.refuse("402", "当前没有该玩法");
        }
        Auction auction = auction(room);
        if ("progress".equals(method)) {
            if (auction.seller != null) {
                // the round with its time left, then its bids
                socket.sendTo(room, user.uid(), message(4359, "round_id", auction.roundId, "duration",
                        String.valueOf(Math.max(0, auction.end - System.currentTimeMillis() / 1000)),
                        "paipaiInfo", seller(auction), "dayTopInfo", top(auction)));
                socket.sendTo(room, user.uid(), progress(room, auction));
            }
            return ApiServer.object("game", game);
        }
        if (!RoomSocketRequests.manages(room, user.uid())) {
            throw Reply.refuse("402", "只有主持人可以操作");
        }
        String tuid = RoomSocketRequests.text(content, "tuid");
        switch (method == null ? "" : method) {
            case "passapply": {
                JsonObject apply = auction.applies.get(tuid);
                if (apply == null || !"1".equals(apply.get("status").getAsString())) {
                    throw Reply.refuse("402", "该申请已处理");
                }
                apply.addProperty("status", "2");
                socket.broadcast(room, message(4357, "total", waiting(room).size()));
                if (auction.seller == null) {
                    round(socket, room, auction, tuid);
                }
                break;
            }
            case "refuseapply": {
                JsonObject apply = auction.applies.get(tuid);
                if (apply == null) {
                    throw Reply.refuse("402", "该申请已处理");
                }
                apply.addProperty("status", "3");
                socket.sendTo(room, tuid, message(4364, "msg", "主持人拒绝了你的拍拍申请"));
                socket.broadcast(room, message(4357, "total", waiting(room).size()));
                break;
            }
            case "invitation": {
                World.User invited = state.world.user(tuid);
                if (invited == null || !room.audience.contains(tuid)) {
                    throw Reply.refuse("402", "对方不在房间里");
                }
                String id = String.valueOf(state.world.nextId());
                auction.invitations.put(id, tuid);
                socket.sendTo(room, tuid, message(4358, "msg", user.alias() + "邀请你上拍", "id", id));
                break;
            }
            case "rejectinvitation":
                auction.invitations.remove(RoomSocketRequests.text(content, "invitationId"));
                break;
            case "start": {
                String next = null;
                for (JsonObject apply : auction.applies.values()) {
                    if (next == null && "2".equals(apply.get("status").getAsString())) {
                        next = apply.get("uid").getAsString();
                    }
                }
                if (auction.seller != null) {
                    throw Reply.refuse("402", "本轮拍拍进行中");
                }
                if (next == null) {
                    waitStage(socket, room, auction);
                    break;
                }
                round(socket, room, auction, next);
                break;
            }
            case "incrtime":
                if (auction.seller == null) {
                    throw Reply.refuse("402", "本轮拍拍未开始");
                }
                auction.end += MORE_SECONDS;
                schedule(socket, room, auction);
                socket.broadcast(room, message(3333, "sec", auction.end - System.currentTimeMillis() / 1000));
                break;
            case "over":
                over(socket, room, auction, "2".equals(RoomSocketRequests.text(content, "type")) ? "2" : "1");
                break;
            default:
                throw Reply.refuse("402", "未知操作");
        }
        return ApiServer.object("game", game);
    }

    /**
     * The talent show: {@code start} opens a round (typeID 4372) with the first seated user performing; {@code end}
     * (the performer or the anchor) takes them down and puts the next seated user up (4375, type down then up);
     * {@code over} ends the show (4374); {@code progress} tells the round again (4373).
     */
    private JsonElement talent(RoomSocket socket, World.User user, RoomState.Room room, String method)
            throws Reply.Refused {
        String[] show = talents.get(room.uid);
        if ("progress".equals(method)) {
            if (show != null) {
                socket.sendTo(room, user.uid(), talentMessage(4373, room, show, "roundId"));
            }
            return ApiServer.object("game", TALENT);
        }
        boolean manages = RoomSocketRequests.manages(room, user.uid());
        if ("end".equals(method) && show != null && user.uid().equals(show[1]) || manages && "end".equals(method)) {
            if (show == null || show[1] == null) {
                throw Reply.refuse("402", "当前没有表演者");
            }
            socket.broadcast(room, RoomSocket.message(4375, "content", ApiServer.object("type", "down",
                    "content", ApiServer.object("talentInfo", performer(room, show[1])))));
            show[1] = next(room, show[1]);
            if (show[1] != null) {
                socket.broadcast(room, RoomSocket.message(4375, "content", ApiServer.object("type", "up",
                        "content", ApiServer.object("talentInfo", performer(room, show[1])))));
            }
            return ApiServer.object("game", TALENT);
        }
        if (!manages) {
            throw Reply.refuse("402", "只有主持人可以操作");
        }
        if ("start".equals(method)) {
            show = new String[] {String.valueOf(state.world.nextId()), next(room, null)};
            talents.put(room.uid, show);
            modes.put(room.uid, TALENT);
            socket.broadcast(room, talentMessage(4372, room, show, "round_id"));
        } else if ("over".equals(method) && show != null) {
            talents.remove(room.uid);
            modes.put(room.uid, NORMAL);
            socket.broadcast(room, RoomSocket.message(4374, "content", ApiServer.object("game", TALENT,
                    "content", ApiServer.object("animateUrl", "", "background", ""))));
        } else {
            throw Reply.refuse("402", "才艺表演未开始");
        }
        return ApiServer.object("game", TALENT);
    }

    /** A grab-hat or team-fight round: its game, id, end (seconds), whether gifts still count, who gave whom what. */
    private static final class Round {
        final String game;
        final String id;
        final long end;
        boolean playing = true;
        final Map<String, Map<String, Long>> gifts = new LinkedHashMap<>();

        Round(String game, String id, long end) {
            this.game = game;
            this.id = id;
            this.end = end;
        }
    }

    /**
     * Grab-hat and team fight: the host's {@code start} (picking the game in the more menu) makes it the room's game and
     * opens a round of the data file's {@code seatGames} seconds; gifts to the seated users while it runs count. Grab-hat
     * (3366 start, 3367 on each gift): each seat's 缘分值 is what it got, the top giver ({@code first}) grabs the hat for
     * the seat they gave most ({@code king}); at its end the givers' ranking and the hat's winner (3368), then after the
     * punishment's seconds the round is over (3369). Team fight (3361 and its stage 3362, 3363 on each gift): seats
     * 1, 2, 5, 6 (and so on by pairs) are the left side, 3, 4, 7, 8 the right, each side's points what its seats got; at
     * its end the winner and its MVP, who gave the winning side most (3364), then after the performance it is over (3365).
     */
    private JsonElement seatRound(RoomSocket socket, World.User user, RoomState.Room room, String game, String method)
            throws Reply.Refused {
        if (!RoomSocketRequests.manages(room, user.uid())) {
            throw Reply.refuse("402", "只有主持人可以操作");
        }
        if (!"start".equals(method) || rounds.containsKey(room.uid)) {
            throw Reply.refuse("402", rounds.containsKey(room.uid) ? "本轮游戏进行中" : "未知操作");
        }
        JsonObject lengths = state.seed.getAsJsonObject("seatGames").getAsJsonObject(game);
        long seconds = lengths.get("seconds").getAsLong();
        Round round = new Round(game, String.valueOf(state.world.nextId()), System.currentTimeMillis() / 1000 + seconds);
        rounds.put(room.uid, round);
        modes.put(room.uid, game);
        if (HAT.equals(game)) {
            socket.broadcast(room, gameMessage(3366, HAT, "progress", "1", "round_id", round.id, "animateUrl", "",
                    "backgroundUrl", "", "duration", String.valueOf(seconds), "hatKing", new JsonObject(),
                    "list", hatUsers(room, round)));
        } else {
            JsonArray list = teamUsers(room, round);
            // the start, for panels made later; its stage, for the panel showing
            socket.broadcast(room, gameMessage(3361, TEAM, "progress", "1", "round_id", round.id, "animateUrl", "",
                    "duration", String.valueOf(seconds), "left", "0", "right", "0", "background", "", "list", list,
                    "borderWin", "", "borderFail", ""));
            socket.broadcast(room, gameMessage(3362, TEAM, "progress", "1", "roundId", round.id, "animateUrl", "",
                    "duration", ApiServer.object("type", 11, "sec", seconds), "leftIntegral", "0", "rightIntegral", "0",
                    "background", "", "list", list, "borderWin", "", "borderFail", ""));
        }
        long punish = lengths.get("punishSeconds").getAsLong();
        CLOCK.schedule(() -> {
            synchronized (state.world) {
                round.playing = false;
                // the result, then the end once its punishment is over (at once when no one gave for the hat)
                CLOCK.schedule(() -> {
                    synchronized (state.world) {
                        rounds.remove(room.uid, round);
                        socket.broadcast(room, HAT.equals(game) ? gameMessage(3369, HAT, "msg", "本轮抢帽子结束",
                                "background", "", "tips", "") : gameMessage(3365, TEAM, "msg", "本轮团战结束", "background", ""));
                    }
                }, roundResult(socket, room, round, punish) ? punish : 0, TimeUnit.SECONDS);
            }
        }, seconds, TimeUnit.SECONDS);
        return ApiServer.object("game", game);
    }

    /** A round's result: the grab-hat's ranking and hat (none, false, when no one gave), the team fight's winner and MVP. */
    private boolean roundResult(RoomSocket socket, RoomState.Room room, Round round, long punish) {
        if (HAT.equals(round.game)) {
            JsonObject king = hatKing(round);
            if (king.has("king")) {
                JsonArray ranking = new JsonArray();
                for (Map.Entry<String, Long> giver : given(round, uid -> true)) {
                    if (ranking.size() < 3) {
                        ranking.add(person(giver.getKey(), "contribution", String.valueOf(giver.getValue())));
                    }
                }
                socket.broadcast(room, gameMessage(3368, HAT, "rankList", ranking, "hatKing", king.get("king"),
                        "duration", String.valueOf(punish)));
            }
            return king.has("king");
        }
        long leftPoints = side(room, round, true);
        long rightPoints = side(room, round, false);
        String win = leftPoints > rightPoints ? "left" : rightPoints > leftPoints ? "right" : "draw";
        List<Map.Entry<String, Long>> givers = given(round,
                uid -> leftPoints != rightPoints && leftPoints > rightPoints == left(room, uid));
        socket.broadcast(room, gameMessage(3364, TEAM, "roundId", round.id, "win", win, "borderWin", "", "borderFail", "",
                "mvp", givers.isEmpty() ? null : person(givers.get(0).getKey(), "rank", "1",
                        "integral", String.valueOf(givers.get(0).getValue())),
                "duration", ApiServer.object("game", TEAM, "content", ApiServer.object("type", 12, "sec", punish)),
                "list", teamUsers(room, round), "animateUrl", "", "leftIntegral", String.valueOf(leftPoints),
                "rightIntegral", String.valueOf(rightPoints)));
        return true;
    }

    /** The givers by the coins they gave to the seated users {@code to} takes, most first. */
    private static List<Map.Entry<String, Long>> given(Round round, java.util.function.Predicate<String> to) {
        Map<String, Long> given = new LinkedHashMap<>();
        round.gifts.forEach((giver, gifts) -> gifts.forEach((receiver, coins) -> {
            if (to.test(receiver)) {
                given.merge(giver, coins, Long::sum);
            }
        }));
        List<Map.Entry<String, Long>> ranking = new ArrayList<>(given.entrySet());
        ranking.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return ranking;
    }

    /** What the user got in the round. */
    private static long got(Round round, String uid) {
        long got = 0;
        for (Map<String, Long> gifts : round.gifts.values()) {
            got += gifts.getOrDefault(uid, 0L);
        }
        return got;
    }

    /** The grab-hat's top giver ({@code first}) and the seat they gave most ({@code king}, with the hat); none before a gift. */
    private JsonObject hatKing(Round round) {
        List<Map.Entry<String, Long>> givers = given(round, uid -> true);
        if (givers.isEmpty()) {
            return new JsonObject();
        }
        String first = givers.get(0).getKey();
        String king = null;
        for (Map.Entry<String, Long> gift : round.gifts.get(first).entrySet()) {
            if (king == null || gift.getValue() > round.gifts.get(first).get(king)) {
                king = gift.getKey();
            }
        }
        return ApiServer.object("first", person(first, "contribution", String.valueOf(givers.get(0).getValue())),
                "king", person(king, "contribution", String.valueOf(got(round, king)), "hat", state.url("/files/grab-hat.png"),
                        "expire", ""));
    }

    private JsonArray hatUsers(RoomState.Room room, Round round) {
        JsonObject king = hatKing(round);
        JsonArray users = new JsonArray();
        for (Map.Entry<String, String> seat : room.seats.entrySet()) {
            boolean hat = king.has("king") && seat.getValue().equals(king.getAsJsonObject("king").get("uid").getAsString());
            users.add(ApiServer.object("seat", seat.getKey(), "uid", seat.getValue(),
                    "hat", hat ? king.getAsJsonObject("king").get("hat").getAsString() : "",
                    "contribution", String.valueOf(got(round, seat.getValue()))));
        }
        return users;
    }

    /** The team fight's seats' points, as the seats show them. */
    private static JsonArray teamUsers(RoomState.Room room, Round round) {
        JsonArray users = new JsonArray();
        for (String uid : room.seats.values()) {
            users.add(ApiServer.object("num", String.valueOf(got(round, uid)), "uid", uid));
        }
        return users;
    }

    /** Whether the seated user is on the left side: seats 1, 2, 5, 6, 9, 10. */
    private static boolean left(RoomState.Room room, String uid) {
        String seat = room.seatOf(uid);
        return seat != null && (Integer.parseInt(seat) - 1) / 2 % 2 == 0;
    }

    private static long side(RoomState.Room room, Round round, boolean left) {
        long points = 0;
        for (String uid : room.seats.values()) {
            points += left(room, uid) == left ? got(round, uid) : 0;
        }
        return points;
    }

    private JsonObject person(String uid, Object... more) {
        World.User user = state.world.user(uid);
        JsonObject person = ApiServer.object("uid", uid, "alias", user.alias(), "picuser", state.url(user.avatar()));
        for (int i = 0; i + 1 < more.length; i += 2) {
            person.add(String.valueOf(more[i]), ApiServer.tree(more[i + 1]));
        }
        return person;
    }

    /** A seat game's message: {typeID, content: {game, content: ...}}. */
    private static JsonObject gameMessage(int typeId, String game, Object... keysAndValues) {
        return RoomSocket.message(typeId, "content", ApiServer.object("game", game,
                "content", ApiServer.object(keysAndValues)));
    }

    /** A room's love game: its round, its step ("1" seats, "2" guests, "3" hearts, "4" publish) and its guests. */
    private static final class Love {
        String roundId;
        String step = "1";
        /** Guest -> side ("1" female, "2" male), the guest their heart went to, the coins given to them. */
        final Map<String, String> sides = new LinkedHashMap<>();
        final Map<String, String> hearts = new LinkedHashMap<>();
        final Map<String, Long> gifts = new LinkedHashMap<>();
    }

    /**
     * The love (marriage) game: the anchor's {@code step} opens a round (typeID 3370, step 1; the room's game mode is
     * the love game) or moves it on (3372; at step 3 each guest also gets 3373, the other side's guests to pick from);
     * a seated user's {@code guest} (or a seat asked for, {@link #side}) takes a side ({@code sex}, 3371); a guest's
     * {@code beckoning} gives their heart to another ({@code tuid}) at step 3 (3372); the anchor's {@code publish} at
     * step 4 tells the pairs that chose each other (3375) and ends the round (3377).
     */
    private JsonElement love(RoomSocket socket, World.User user, RoomState.Room room, String method, String sex,
            String tuid) throws Reply.Refused {
        Love love = loves.get(room.uid);
        if ("guest".equals(method) || "beckoning".equals(method)) {
            if (love == null || room.seatOf(user.uid()) == null || "99".equals(room.seatOf(user.uid()))) {
                throw Reply.refuse("402", love == null ? "游戏未开始" : "请先上麦");
            }
            if ("guest".equals(method)) {
                if (!"1".equals(sex) && !"2".equals(sex)) {
                    throw Reply.refuse("402", "请选择男神位或女神位");
                }
                love.sides.put(user.uid(), sex);
                socket.broadcast(room, loveMessage(3371, room, love));
            } else {
                if (!"3".equals(love.step) || tuid == null || !love.sides.containsKey(tuid) || tuid.equals(user.uid())) {
                    throw Reply.refuse("402", "现在不能选择心动对象");
                }
                love.hearts.put(user.uid(), tuid);
                socket.broadcast(room, loveMessage(3372, room, love));
            }
            return ApiServer.object("game", LOVE);
        }
        if (!RoomSocketRequests.manages(room, user.uid())) {
            throw Reply.refuse("402", "只有主持人可以操作");
        }
        if ("step".equals(method) && love == null) {
            love = new Love();
            love.roundId = String.valueOf(state.world.nextId());
            loves.put(room.uid, love);
            modes.put(room.uid, LOVE);
            JsonArray steps = new JsonArray();
            String[] names = {"选择嘉宾", "嘉宾介绍", "心动选择", "公布结果"};
            for (int i = 0; i < names.length; i++) {
                steps.add(ApiServer.object("name", names[i], "step", String.valueOf(i + 1)));
            }
            socket.broadcast(room, RoomSocket.message(3370, "content", ApiServer.object("game", LOVE,
                    "content", ApiServer.object("animateUrl", "", "progress", love.step, "round_id", love.roundId,
                            "stepList", steps, "list", loveUsers(room, love), "backgroundUrl", ""))));
        } else if ("step".equals(method) && !"4".equals(love.step)) {
            love.step = String.valueOf(Integer.parseInt(love.step) + 1);
            socket.broadcast(room, loveMessage(3372, room, love));
            for (Map.Entry<String, String> guest : "3".equals(love.step) ? love.sides.entrySet() : List.<Map.Entry<String, String>>of()) {
                // each guest picks from the other side
                JsonArray others = new JsonArray();
                for (JsonElement other : loveUsers(room, love)) {
                    String side = other.getAsJsonObject().get("sex").getAsString();
                    if (!side.isEmpty() && !side.equals(guest.getValue())) {
                        others.add(other);
                    }
                }
                socket.sendTo(room, guest.getKey(), RoomSocket.message(3373, "content", ApiServer.object("game", LOVE,
                        "content", ApiServer.object("animateUrl", "", "progress", love.step, "roundId", love.roundId,
                                "title", "选择你的心动对象", "userList", others))));
            }
        } else if ("publish".equals(method) && love != null && "4".equals(love.step)) {
            JsonArray users = loveUsers(room, love);
            JsonArray pairs = new JsonArray();
            for (Map.Entry<String, String> heart : love.hearts.entrySet()) {
                String other = heart.getValue();
                if (heart.getKey().compareTo(other) < 0 && heart.getKey().equals(love.hearts.get(other))) {
                    JsonArray pair = new JsonArray();
                    for (JsonElement guest : users) {
                        String uid = guest.getAsJsonObject().get("uid").getAsString();
                        if (uid.equals(heart.getKey()) || uid.equals(other)) {
                            pair.add(guest.deepCopy());
                        }
                    }
                    if (pair.size() == 2) {
                        pairs.add(pair);
                    }
                }
            }
            loves.remove(room.uid);
            socket.broadcast(room, RoomSocket.message(3375, "content", ApiServer.object("game", LOVE,
                    "content", ApiServer.object("animateUrl", "", "handList", pairs, "progress", love.step,
                            "roundId", love.roundId, "userList", users, "total", pairs.size()))));
            socket.broadcast(room, RoomSocket.message(3377, "content", ApiServer.object("game", LOVE,
                    "content", ApiServer.object("msg", pairs.size() == 0 ? "本轮没有牵手成功的嘉宾"
                            : "本轮牵手成功" + pairs.size() + "对", "background", ""))));
        } else {
            throw Reply.refuse("402", love == null ? "游戏未开始" : "现在不能进行这一步");
        }
        return ApiServer.object("game", LOVE);
    }

    /** A seat asked for while the love game runs names the side the user takes ("1", "2"; "0" none): 3371. */
    void side(RoomSocket socket, RoomState.Room room, String uid, String sex) {
        Love love = loves.get(room.uid);
        if (love != null && ("1".equals(sex) || "2".equals(sex))) {
            love.sides.put(uid, sex);
            socket.broadcast(room, loveMessage(3371, room, love));
        }
    }

    /** A love game's step with its guests: {game, content: {progress, roundId, userList, ...}}. */
    private JsonObject loveMessage(int typeId, RoomState.Room room, Love love) {
        return RoomSocket.message(typeId, "content", ApiServer.object("game", LOVE, "content", ApiServer.object(
                "animateUrl", "", "backgroundUrl", "", "duration", 0, "progress", love.step, "roundId", love.roundId,
                "userList", loveUsers(room, love))));
    }

    /**
     * The seated users as the love game shows them: side, the seat their heart went to, the coins given to them
     * in the round, and the heart-beat guest (the one most hearts went to) marked.
     */
    private JsonArray loveUsers(RoomState.Room room, Love love) {
        Map<String, Integer> chosen = new LinkedHashMap<>();
        for (String other : love.hearts.values()) {
            chosen.merge(other, 1, Integer::sum);
        }
        int most = 0;
        for (int count : chosen.values()) {
            most = Math.max(most, count);
        }
        JsonArray users = new JsonArray();
        for (Map.Entry<String, String> seat : room.seats.entrySet()) {
            World.User user = state.world.user(seat.getValue());
            String heart = love.hearts.get(user.uid());
            String heartSeat = heart == null ? null : room.seatOf(heart);
            users.add(ApiServer.object("uid", user.uid(), "alias", user.alias(), "picuser", state.url(user.avatar()),
                    "seat", seat.getKey(), "sex", love.sides.getOrDefault(user.uid(), ""),
                    "choice", heartSeat == null ? "" : heartSeat,
                    "contribution", String.valueOf(love.gifts.getOrDefault(user.uid(), 0L)),
                    "isHead", most > 0 && chosen.getOrDefault(user.uid(), 0) == most ? "1" : "0"));
        }
        return users;
    }

    private JsonObject talentMessage(int typeId, RoomState.Room room, String[] show, String roundKey) {
        JsonArray seats = new JsonArray();
        for (Map.Entry<String, String> seat : room.seats.entrySet()) {
            seats.add(ApiServer.object("seat", seat.getKey(), "uid", seat.getValue()));
        }
        // the pick panel: this round's talent page on this server
        JsonObject round = ApiServer.object(roundKey, show[0], "progress", "1",
                "h5url", state.url("/h5/talent?rid=" + room.rid() + "&roundId=" + show[0]),
                "duration", String.valueOf(PERFORM_SECONDS), "talentInfo", show[1] == null ? null : performer(room, show[1]),
                "list", seats);
        return RoomSocket.message(typeId, "content", ApiServer.object("game", TALENT, "content", round));
    }

    private JsonObject performer(RoomState.Room room, String uid) {
        World.User user = state.world.user(uid);
        String seat = room.seatOf(uid);
        return ApiServer.object("uid", uid, "rid", user.rid(), "alias", user.alias(), "picuser", state.url(user.avatar()),
                "title", "", "countdown", PERFORM_SECONDS, "seat", seat == null ? 0 : Integer.parseInt(seat));
    }

    /** The seated user after the one given (the first when none); null when none is. */
    private static String next(RoomState.Room room, String after) {
        boolean passed = after == null;
        for (String uid : room.seats.values()) {
            if (passed) {
                return uid;
            }
            passed = passed || uid.equals(after);
        }
        return null;
    }

    /** After a gift: a bid, when it goes to the user on auction while their round runs. */
    void afterGift(RoomSocket socket, RoomState.Room room, String giver, String receiver, long coins) {
        Round round = rounds.get(room.uid);
        if (round != null && round.playing && room.seats.containsValue(receiver)) {
            round.gifts.computeIfAbsent(giver, key -> new LinkedHashMap<>()).merge(receiver, coins, Long::sum);
            socket.broadcast(room, HAT.equals(round.game) ? gameMessage(3367, HAT, "progress", "1", "roundId", round.id,
                    "animateUrl", "", "backgroundUrl", "", "hatKing", hatKing(round), "userList", hatUsers(room, round),
                    "duration", String.valueOf(Math.max(0, round.end - System.currentTimeMillis() / 1000)))
                    : gameMessage(3363, TEAM, "leftIntegral", String.valueOf(side(room, round, true)),
                    "rightIntegral", String.valueOf(side(room, round, false)), "list", teamUsers(room, round)));
        }
        Love love = loves.get(room.uid);
        if (love != null && love.sides.containsKey(receiver)) {
            love.gifts.merge(receiver, coins, Long::sum);
            socket.broadcast(room, loveMessage(3372, room, love));
        }
        Auction auction = auctions.get(room.uid);
        if (auction == null || auction.seller == null || !auction.seller.equals(receiver)) {
            return;
        }
        if (System.currentTimeMillis() / 1000 >= auction.end) {
            over(socket, room, auction, "1");
            return;
        }
        long bid = auction.bids.merge(giver, coins, Long::sum);
        if (bid > auction.topMoney) {
            auction.topMoney = bid;
            auction.topUid = giver;
        }
        socket.broadcast(room, progress(room, auction));
    }

    /** Opens the applicant's round: the game's start the first time (4356), then the round (4359). */
    private void round(RoomSocket socket, RoomState.Room room, Auction auction, String seller) {
        if (!auction.started) {
            auction.started = true;
            modes.put(room.uid, PAIPAI);
            JsonArray seats = new JsonArray();
            for (Map.Entry<String, String> seat : room.seats.entrySet()) {
                seats.add(ApiServer.object("seat", seat.getKey(), "uid", seat.getValue()));
            }
            socket.broadcast(room, message(4356, "round_id", "", "progress", "0", "duration", "0",
                    "backgroundUrl", "", "dayTopInfo", top(auction), "list", seats));
        }
        auction.seller = seller;
        auction.roundId = String.valueOf(state.world.nextId());
        auction.bids.clear();
        auction.end = System.currentTimeMillis() / 1000 + ROUND_SECONDS;
        schedule(socket, room, auction);
        socket.broadcast(room, message(4359, "round_id", auction.roundId, "duration", String.valueOf(ROUND_SECONDS),
                "paipaiInfo", seller(auction), "dayTopInfo", top(auction)));
    }

    /**
     * The next round with no one passed: the waiting stage. The auction seat (seat 1) is freed, an empty round of no
     * time (4359) clears the block and its countdown, and the game's start (4356, progress 0) and the applications'
     * count (4357) give the host the apply list and invite buttons again.
     */
    private void waitStage(RoomSocket socket, RoomState.Room room, Auction auction) {
        if (room.seats.remove("1") != null) {
            socket.broadcast(room, socket.micList(room));
        }
        socket.broadcast(room, message(4359, "round_id", "", "duration", "0", "paipaiInfo",
                ApiServer.object("uid", "", "money", "", "paipaiText", ""), "dayTopInfo", top(auction)));
        socket.broadcast(room, message(4356, "round_id", "", "progress", "0", "duration", "0", "dayTopInfo", top(auction)));
        socket.broadcast(room, message(4357, "total", waiting(room).size()));
    }

    /** Ends the round (type 1: the anchor may open the next) or the game (type 2: the room goes back to normal). */
    private void over(RoomSocket socket, RoomState.Room room, Auction auction, String type) {
        if (auction.clock != null) {
            auction.clock.cancel(false);
        }
        if (auction.seller != null) {
            JsonObject apply = auction.applies.remove(auction.seller);
            String winner = null;
            for (Map.Entry<String, Long> bid : auction.bids.entrySet()) {
                if (winner == null || bid.getValue() > auction.bids.get(winner)) {
                    winner = bid.getKey();
                }
            }
            if (winner != null && apply != null) {
                relate(auction.seller, winner, apply);
                relate(winner, auction.seller, apply);
            }
        }
        socket.broadcast(room, message(4361, "type", type, "round_id", auction.roundId));
        auction.seller = null;
        auction.bids.clear();
        if ("2".equals(type)) {
            auction.started = false;
            modes.put(room.uid, NORMAL);
        }
    }

    private void relate(String uid, String other, JsonObject apply) {
        World.User user = state.world.user(other);
        relations.computeIfAbsent(uid, key -> new ArrayList<>()).add(ApiServer.object("dayNum",
                Integer.parseInt(apply.get("effectiveDay").getAsString()), "uid", other, "rid", user.rid(),
                "alias", user.alias(), "picuser", state.url(user.avatar()), "title", apply.get("content").getAsString(),
                "color", ""));
    }

        private void schedule(RoomSocket socket, RoomState.Room room, Auction auction) {
        if (auction.clock != null) {
            auction.clock.cancel(false);
        }
        String roundId = auction.roundId;
        auction.clock = CLOCK.schedule(() -> {
            synchronized (state.world) {
                if (roundId.equals(auction.roundId) && auction.seller != null) {
                    over(socket, room, auction, "1");
                }
            }
        }, Math.max(0, auction.end - System.currentTimeMillis() / 1000), TimeUnit.SECONDS);
    }

    private JsonObject progress(RoomState.Room room, Auction auction) {
        List<Map.Entry<String, Long>> ranking = new ArrayList<>(auction.bids.entrySet());
        ranking.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray users = new JsonArray();
        for (Map.Entry<String, Long> bid : ranking) {
            users.add(rank(bid.getKey(), bid.getValue(), users.size() + 1));
        }
        return message(4360, "round_id", auction.roundId, "paipaiInfo", seller(auction), "dayTopInfo", top(auction),
                "userList", users);
    }

    private JsonObject seller(Auction auction) {
        World.User user = state.world.user(auction.seller);
        JsonObject apply = auction.applies.get(auction.seller);
        return ApiServer.object("uid", user.uid(), "rid", user.rid(), "alias", user.alias(),
                "picuser", state.url(user.avatar()), "money", apply.get("money").getAsString(),
                "paipaiText", apply.get("content").getAsString());
    }

    private JsonObject top(Auction auction) {
        return auction.topUid == null ? new JsonObject() : rank(auction.topUid, auction.topMoney, 1);
    }

    private JsonObject rank(String uid, long money, int rank) {
        World.User user = state.world.user(uid);
        return ApiServer.object("uid", uid, "rid", user.rid(), "alias", user.alias(), "picuser", state.url(user.avatar()),
                "money", String.valueOf(money), "rank", String.valueOf(rank));
    }

    private List<JsonObject> waiting(RoomState.Room room) {
        List<JsonObject> waiting = new ArrayList<>();
        for (JsonObject apply : auction(room).applies.values()) {
            if ("1".equals(apply.get("status").getAsString())) {
                waiting.add(apply);
            }
        }
        return waiting;
    }

    /** The room's auction, its applications seeded from the room's {@code paipai} the first time. */
    private Auction auction(RoomState.Room room) {
        return auctions.computeIfAbsent(room.uid, uid -> {
            Auction auction = new Auction();
            if (room.fields.has("paipai")) {
                for (JsonElement apply : room.fields.getAsJsonArray("paipai")) {
                    JsonObject copy = apply.getAsJsonObject().deepCopy();
                    copy.addProperty("status", "1");
                    auction.applies.put(copy.get("uid").getAsString(), copy);
                }
            }
            return auction;
        });
    }

    /** A game message: {typeID, content: {game, content: ...}}. */
    private static JsonObject message(int typeId, Object... keysAndValues) {
        return RoomSocket.message(typeId, "content", ApiServer.object("game", PAIPAI,
                "content", ApiServer.object(keysAndValues)));
    }

    private static RoomState.Room room(RoomState state, String who) throws Reply.Refused {
        RoomState.Room room = state.room(who);
        if (room == null) {
            throw Reply.refuse("102", "房间不存在");
        }
        return room;
    }
}
