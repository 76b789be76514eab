package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The requests the room socket answers ({@link RoomSocket}), by their {@code t}: public chat (msg_room), gifts
 * (prop_prop), seats (voice_request, voice_agree, voice_refuse, voice_close, voice_start, voice_seat_change, voice_getlist
 * (and a running voice PK's state, {@link RoomPk}), voice_change_sound, voice_invite, voice_invite_agree, voice_invite_refuse) and moderation (priv_kill,
 * priv_stopmsg, priv_recover, priv_setadmin, priv_deladmin), the voice room's play info (room_setvoiceroom), the public chat setting
 * (room_pubchat); the video rooms' connections and PK (connect_*,
 * pk_open*, pk_isPking, lianmai_getstate) go to {@link RoomVideoPk}, the seat games (miniGame_game) to
 * {@link RoomSeatGames}. Each returns the content of its 701 answer (null for none) or throws the refusal.
 */
final class RoomSocketRequests {

    /** The content of a plain success: empty text, which the app shows no toast for. */
    private static final JsonElement DONE = new JsonPrimitive("");
    /** How many of a room's latest chat lines it keeps for those who enter. */
    private static final int RECENT_CHAT = 20;
    /** The public chat settings (room_pubchat's v), in the words of the host's setting dialog. */
    private static final java.util.Map<String, String> PUBCHAT = java.util.Map.of("0", "允许所有人公聊",
            "4", "仅允许富3及以上玩家公聊", "1", "仅允许管理员公聊", "2", "不带“富”普通玩家每次发言限10个字");

    private RoomSocketRequests() {
    }

    static JsonElement answer(RoomSocket socket, RoomSocket.Peer peer, RoomState.Room room, String t, JsonObject content)
            throws Reply.Refused {
        World.User user = peer.user;
        String tuid = text(content, "tuid");
        switch (t) {
            case "msg_room":
                return chat(socket, peer, room, content);
            case "prop_prop":
                return gift(socket, peer, room, content);
            case "room_eventPopupList": {
                // the room's pop-ups and chartlets (typeID 322): the data file's event pops, "init" as asked
                JsonElement me = socket.stateWorld().seed("me");
                JsonObject pops = me != null && me.getAsJsonObject().has("eventPop")
                        ? me.getAsJsonObject().getAsJsonObject("eventPop").deepCopy() : new JsonObject();
                // their pages under this server, as api-getEventPop.php sends them; of the chartlets only the rooms'
                // (a position in a room), which the http list leaves to this socket, so each comes once
                for (String kind : new String[]{"popup", "chartlet"}) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement item : pops.has(kind) ? pops.getAsJsonArray(kind) : new JsonArray()) {
                        JsonObject entry = item.getAsJsonObject();
                        entry.addProperty("url", socket.url(entry.get("url").getAsString()));
                        if ("popup".equals(kind) || MeMore.inRoom(entry)) {
                            kept.add(entry);
                        }
                    }
                    pops.add(kind, kept);
                }
                pops.addProperty("init", "0".equals(text(content, "init")) ? 0 : 1);
                socket.sendTo(room, user.uid(), RoomSocket.message(322, "content", pops));
                return DONE;
            }
            case "voice_getlist":
            case "voiceLive_getlist":
                socket.sendTo(room, user.uid(), socket.micList(room));
                RoomPk.tell(socket, socket.state(), room, user.uid());
                return DONE;
            case "voice_request":
            case "voiceLive_request": {
                if (room.seats.containsValue(user.uid())) {
                    throw Reply.refuse("402", "你已经在麦上了");
                }
                if (room.voiceBlack.contains(user.uid())) {
                    throw Reply.refuse("519", "您已被房主拉黑，不能上麦");
                }
                String seat = room.freeSeat(text(content, "seat"));
                if (seat == null) {
                    throw Reply.refuse("402", "没有空闲的麦位");
                }
                if (room.freeMic || manages(room, user.uid())) {
                    room.leaveSeat(user.uid());
                    room.seats.put(seat, user.uid());
                } else {
                    room.applying.put(user.uid(), seat);
                }
                socket.state().seatGames.side(socket, room, user.uid(), text(content, "sex"));
                break;
            }
            case "voice_agree":
            case "voiceLive_agree": {
                mustManage(room, user);
                String seat = room.applying.remove(tuid);
                if (seat == null) {
                    throw Reply.refuse("402", "对方没有申请上麦");
                }
                seat = room.freeSeat(room.seats.containsKey(seat) ? null : seat);
                if (seat == null) {
                    throw Reply.refuse("402", "没有空闲的麦位");
                }
                room.seats.put(seat, tuid);
                break;
            }
            case "voice_refuse":
            case "voiceLive_refuse":
                mustManage(room, user);
                room.applying.remove(tuid);
                break;
            case "voice_close":
            case "voiceLive_close": {
                String who = tuid == null || tuid.isEmpty() ? user.uid() : tuid;
                if (!who.equals(user.uid())) {
                    mustManage(room, user);
                }
                room.applying.remove(who);
                room.leaveSeat(who);
                break;
            }
            case "voice_start":
            case "voiceLive_start": {
                // the host's side seats itself or someone straight away: "99" is the host's seat
                mustManage(room, user);
                String who = tuid == null || tuid.isEmpty() ? user.uid() : tuid;
                String seat = text(content, "seat");
                if (room.voiceBlack.contains(who)) {
                    throw Reply.refuse("519", "该用户已被拉黑，不能上麦");
                }
                if ("99".equals(seat)) {
                    if (room.compere != null && !room.compere.equals(who)) {
                        throw Reply.refuse("402", "主持位已有人");
                    }
                } else {
                    seat = who.equals(room.seats.get(seat)) ? seat : room.freeSeat(seat);
                    if (seat == null) {
                        throw Reply.refuse("402", "该麦位不可用");
                    }
                }
                room.applying.remove(who);
                room.invites.remove(who);
                room.leaveSeat(who);
                if ("99".equals(seat)) {
                    room.compere = who;
                } else {
                    room.seats.put(seat, who);
                }
                break;
            }
            case "voice_seat_change": {
                String from = room.seatOf(user.uid());
                String seat = room.freeSeat(text(content, "seat"));
                if (from == null || seat == null) {
                    throw Reply.refuse("402", "该麦位不可用");
                }
                room.leaveSeat(user.uid());
                room.seats.put(seat, user.uid());
                break;
            }
            case "voice_change_sound": {
                String seat = text(content, "seat");
                if (!user.uid().equals(room.seats.get(seat))) {
                    mustManage(room, user);
                }
                if ("0".equals(text(content, "state"))) {
                    room.mutedSeats.add(seat);
                } else {
                    room.mutedSeats.remove(seat);
                }
                break;
            }
            case "voice_invite": {
                mustManage(room, user);
                World.User invited = socket.stateWorld().user(tuid);
                if (invited == null) {
                    throw Reply.refuse("402", "用户不存在");
                }
                String seat = room.freeSeat(text(content, "seat"));
                room.invites.put(tuid, seat == null ? "" : seat);
                socket.sendTo(room, tuid, RoomSocket.message(2035, "content", ApiServer.object("rid", room.rid(),
                        "uid", tuid, "alias", invited.alias(), "seat", seat, "inviteId", tuid,
                        "fromInfo", ApiServer.object("uid", user.uid(), "alias", user.alias()))));
                return DONE;
            }
            case "voice_invite_agree": {
                String seat = room.invites.remove(user.uid());
                if (seat == null) {
                    throw Reply.refuse("402", "邀请已失效");
                }
                seat = room.freeSeat(seat.isEmpty() || room.seats.containsKey(seat) ? null : seat);
                if (seat == null) {
                    throw Reply.refuse("402", "没有空闲的麦位");
                }
                room.seats.put(seat, user.uid());
                break;
            }
            case "voice_invite_refuse":
                room.invites.remove(user.uid());
                return DONE;
            case "connect_invitation":
            case "connect_user_agree":
            case "connect_user_refuse":
            case "connect_cancel":
            case "connect_close":
            case "connect_lately_invite_list":
            case "connect_info":
            case "pk_isPking":
            case "lianmai_getstate":
            case "pk_openDouble":
            case "pk_openMany":
            case "pk_openGroup":
                return socket.state().videoPk.answer(socket, user, room, t, content);
            case "miniGame_game":
                return socket.state().seatGames.answer(socket, user, room, content);
            case "priv_kill":
            case "priv_stopmsg":
            case "priv_recover":
            case "priv_setadmin":
            case "priv_deladmin":
                return moderate(socket, room, user, t, text(content, "u"));
            case "room_pubchat": {
                // the room's public chat setting, set by its owner or admins (0 everyone, 4 wealth level 3 and up,
                // 1 managers only, 2 ten characters a line without a wealth level); the room reads it in its chat
                mustManage(room, user);
                String v = text(content, "v");
                if (v == null || !PUBCHAT.containsKey(v)) {
                    throw Reply.refuse("402", "参数错误");
                }
                room.fields.addProperty("pubchat", v);
                socket.broadcast(room, RoomSocket.message(102, "content", "房间公聊设置：" + PUBCHAT.get(v)));
                return DONE;
            }
            case "room_setvoiceroom": {
                // the voice room's play info (title, intro, tag), set by its owner or admins and sent to the room
                mustManage(room, user);
                room.title = text(content, "title") == null ? room.title : text(content, "title");
                room.fields.addProperty("playIntro", text(content, "playIntro") == null ? "" : text(content, "playIntro"));
                room.fields.addProperty("tag", text(content, "tag") == null ? room.string("tag", "") : text(content, "tag"));
                socket.broadcast(room, RoomSocket.message(907, "content", room.voiceNote()));
                return DONE;
            }
            default:
                return DONE;
        }
        socket.broadcast(room, socket.micList(room));
        return DONE;
    }

    private static JsonElement chat(RoomSocket socket, RoomSocket.Peer peer, RoomState.Room room, JsonObject content)
            throws Reply.Refused {
        World.User user = peer.user;
        if (user.phone() == null || user.phone().isEmpty()) {
            throw Reply.refuse("406", "请先绑定手机号");
        }
        if (room.silenced.contains(user.uid())) {
            throw Reply.refuse("203", "您已被禁言");
        }
        String text = text(content, "m");
        if (text == null || text.trim().isEmpty()) {
            throw Reply.refuse("203", "发言内容不能为空");
        }
        // the room's public chat setting (room_pubchat) lets a manager always speak
        String pubchat = room.string("pubchat", "0");
        int level = Integer.parseInt(RoomConfigs.wealthLevel(socket.state().world, user));
        if (!manages(room, user.uid()) && ("1".equals(pubchat) || "4".equals(pubchat) && level < 3
                || "2".equals(pubchat) && level == 0 && text.length() > 10)) {
            throw Reply.refuse("203", PUBCHAT.get(pubchat));
        }
        // a line to one person names its addressee (toid, else t): its name as sent, else the addressee's own
        String toid = text(content, "toid") != null ? text(content, "toid") : text(content, "t");
        World.User addressee = toid == null ? null : socket.stateWorld().user(toid);
        String to = text(content, "to") != null ? text(content, "to") : addressee == null ? "" : addressee.alias();
        JsonObject line = RoomSocket.message(101, "fid", user.uid(), "uid", user.uid(), "frid", user.rid(),
                "from", user.alias(), "alias", user.alias(), "content", text, "headPic", socket.url(user.avatar()),
                "to", to, "toid", toid == null ? "" : toid, "admgrade", "0",
                "newCoin6rank", RoomConfigs.wealthLevel(socket.state().world, user));
        room.chat.add(line);
        if (room.chat.size() > RECENT_CHAT) {
            room.chat.remove(0);
        }
        socket.broadcast(room, line);
        return ApiServer.object("authKey", peer.authKey);
    }

    /** A gift: from the props the giver holds, else its price times the number from the coins (flag 105 when short). */
    private static JsonElement gift(RoomSocket socket, RoomSocket.Peer peer, RoomState.Room room, JsonObject content)
            throws Reply.Refused {
        World.User giver = peer.user;
        String item = text(content, "i");
        JsonObject gift = socket.gift(item);
        World.User receiver = socket.stateWorld().user(text(content, "t"));
        if (gift == null || receiver == null) {
            throw Reply.refuse("402", "礼物不存在");
        }
        int num = Math.max(1, intOf(text(content, "n")));
        long price = Long.parseLong(gift.get("price").getAsString());
        if ("1".equals(text(content, "isAllIn"))) {
            num = (int) Math.max(1, giver.coins() / Math.max(1, price));
        }
        long total = price * num;
        // a prop the giver holds is given from the props, not paid for
        JsonObject props = RoomState.props(giver);
        boolean held = props.has(item) && props.get(item).getAsInt() >= num;
        if (!held && giver.coins() < total) {
            throw Reply.refuse("105", "您当前拥有的金币数量不足，请充值");
        }
        String title = gift.get("title").getAsString();
        if (held) {
            props.addProperty(item, props.get(item).getAsInt() - num);
        } else {
            giver.addCoins(-total);
        }
        MeActions.sent(giver, title, num, held ? 0 : total, "送给" + receiver.alias());
        MeActions.income(receiver, giver, title, num, total);
        RoomState.addToGiftWall(receiver, item, num);
        room.contributions.merge(giver.uid(), total, Long::sum);
        room.pkGifts(receiver.uid(), total);
        RoomPk.afterGift(socket, socket.state(), room);
        socket.state().videoPk.afterGift(socket, giver.uid(), receiver.uid(), total);
        socket.state().seatGames.afterGift(socket, room, giver.uid(), receiver.uid(), total);
        RoomRedRain.afterGift(socket, room, total);
        PeopleRelations.afterGift(socket, room, giver, receiver, gift, total);
        socket.broadcast(room, RoomSocket.message(201, "from", giver.alias(), "fid", giver.uid(), "frid", giver.rid(),
                "byPic", socket.url(giver.avatar()), "to", receiver.alias(), "tid", Long.parseLong(receiver.uid()),
                "trid", receiver.rid(), "tpic", socket.url(receiver.avatar()), "content", ApiServer.object("item",
                        Long.parseLong(item), "num", num, "itemName", title, "msg", giver.alias() + " 送给 "
                                + receiver.alias() + " " + num + "个" + title)));
        coins(socket, room, giver);
        // the giver's wealth level and what is missing to the next, for the gift box's head
        socket.sendTo(room, giver.uid(), RoomSocket.message(4086, "content", RoomConfigs.upgradeInfo(socket.state(), giver)));
        return ApiServer.object("coin6", String.valueOf(giver.coins()));
    }

    /** Tells a user's phone in the room its coins and wealth (201001), as after its gift or its red rain's share. */
    static void coins(RoomSocket socket, RoomState.Room room, World.User user) {
        socket.sendTo(room, user.uid(), RoomSocket.message(201001, "content", ApiServer.object("coin6",
                String.valueOf(user.coins()), "wealth", user.get("wealth"))));
    }

    private static JsonElement moderate(RoomSocket socket, RoomState.Room room, World.User user, String t, String who)
            throws Reply.Refused {
        mustManage(room, user);
        if (who == null || who.equals(room.uid) || (room.admins.contains(who) && !room.uid.equals(user.uid()))) {
            throw Reply.refuse("402", "没有权限");
        }
        switch (t) {
            case "priv_kill":
                room.kicked.add(who);
                room.leaveSeat(who);
                room.applying.remove(who);
                room.audience.remove(who);
                socket.refuse(room, who, "101", "您已经被踢出本房间！");
                socket.broadcast(room, socket.micList(room));
                break;
            case "priv_stopmsg":
                room.silenced.add(who);
                break;
            case "priv_recover":
                room.silenced.remove(who);
                break;
            case "priv_setadmin":
                mustOwn(room, user);
                room.admins.add(who);
                break;
            default:
                mustOwn(room, user);
                room.admins.remove(who);
                break;
        }
        return DONE;
    }

    static boolean manages(RoomState.Room room, String uid) {
        return room.uid.equals(uid) || room.admins.contains(uid);
    }

    private static void mustManage(RoomState.Room room, World.User user) throws Reply.Refused {
        if (!manages(room, user.uid())) {
            throw Reply.refuse("402", "没有权限");
        }
    }

    private static void mustOwn(RoomState.Room room, World.User user) throws Reply.Refused {
        if (!room.uid.equals(user.uid())) {
            throw Reply.refuse("402", "没有权限");
        }
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 1;
        }
    }
}
