package apiserver;

import static apiserver.ApiServer.object;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

/**
 * The server's IM actions (the "im-rc-" gateway actions and {@code /api/im/...}): what a private chat asks before
 * it opens, the IM black list, send-error tips, the chat range, one-key protection, the conversation list's pinned
 * and hidden ids and the user cards a share lists.
 * The black list is the world's one list (also made from a user page or settings); each change, and each chat range,
 * and one-key protection, is handed on to the IM service (the stand-in's server side), which refuses the sends.
 */
final class ImActions {

    /** The code RongCloud refuses a message with when its receiver has the sender on the black list. */
    private static final String REJECTED_BY_BLACKLIST = "405";
    private static final int PAGE_SIZE = 20;

    private final World world;
    /** uid -> who may write to that user: 0 everyone, 1 friends only, 2 nobody. */
    private final Map<String, Integer> chatRanges = new HashMap<>();
    /** The users who turned on one-key protection: no private messages, comments or @ from strangers. */
    private final Set<String> protectedUsers = new HashSet<>();

    private ImActions(World world) {
        this.world = world;
    }

    static void register(ApiServer server) {
        ImActions im = new ImActions(server.world());
        im.registerChat(server);
        im.registerBlackList(server);
        im.registerSettings(server);
    }

    private World.User target(Call call, String name) throws Reply.Refused {
        World.User user = world.user(call.param(name));
        if (user == null) {
            throw Reply.refuse("404", "用户不存在");
        }
        return user;
    }

    private Set<String> blackList(String uid) {
        return world.blackList(uid);
    }

    private static int number(World.User user, String field) {
        String value = user.get(field);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    // ---- opening a chat and sending ----

    private void registerChat(ApiServer server) {
        server.on("im-rc-init.php", call -> {
            World.User user = call.login();
            World.User other = target(call, "tuid");
            boolean live = number(other, "isLive") == 1;
            PeopleActions people = PeopleActions.of(world);
            return object("rid", other.rid(), "isFollow", people.follows(user.uid(), other.uid()) ? 1 : 0,
                    "isFriend", people.isFriend(user.uid(), other.uid()) ? 1 : 0,
                    "isAnchor", number(other, "isAnchor"), "isLive", live ? 1 : 0,
                    "coin6rank", number(other, "coin6rank"), "tipsMsg", new JsonArray(), "canSendPicture", 1,
                    "voiceRoomInfo", live ? object("uid", other.uid(), "rid", other.rid(), "userMod", other.alias(),
                            "picuser", other.avatar()) : null);
        });
        server.on("im-rc-getBlockStatus.php", call -> {
            World.User user = call.login();
            boolean blocked = false;
            for (World.User other : world.users()) {
                blocked = blocked || blackList(other.uid()).contains(user.uid());
            }
            String tips = REJECTED_BY_BLACKLIST.equals(call.param("code")) && blocked ? "消息已发出，但被对方拒收了" : "";
            return object("uid", Long.parseLong(user.uid()), "isBlocked", 0, "blockStartTm", 0, "blockEndTm", 0,
                    "remainSecond", 0, "completeTips", tips);
        });
        server.on("im-rc-getTips.php", call -> {
            call.login();
            World.User other = target(call, "tuid");
            String tips = protectedUsers.contains(other.uid()) ? "对方开启了一键防护，暂不接收陌生人私信"
                    : chatRanges.getOrDefault(other.uid(), 0) == 1 ? "对方设置了仅接收好友的私信"
                    : chatRanges.getOrDefault(other.uid(), 0) == 2 ? "对方设置了不接收私信" : "";
            return object("tips", tips);
        });
    }

    // ---- the IM black list ----

    private void registerBlackList(ApiServer server) {
        server.on("im-rc-black.php", call -> {
            World.User user = call.login();
            World.User other = target(call, "uid");
            if (other.uid().equals(user.uid())) {
                throw Reply.refuse("400", "不能屏蔽自己");
            }
            RongCoreClient.getInstance().blacklist(user.uid(), other.uid(), "add".equals(call.param("act")));
            if ("add".equals(call.param("act"))) {
                blackList(user.uid()).add(other.uid());
                return "已加入黑名单";
            }
            blackList(user.uid()).remove(other.uid());
            return "已移出黑名单";
        });
        server.on("/api/im/blacklist", call -> {
            World.User user = call.login();
            List<String> all = new ArrayList<>(blackList(user.uid()));
            java.util.Collections.reverse(all);
            int page = Math.max(1, call.intParam("page", 1));
            boolean whole = call.intParam("all", 0) == 1;
            int from = whole ? 0 : Math.min(all.size(), (page - 1) * PAGE_SIZE);
            int to = whole ? all.size() : Math.min(all.size(), from + PAGE_SIZE);
            JsonArray list = new JsonArray();
            for (String uid : all.subList(from, to)) {
                World.User blocked = world.user(uid);
                list.add(object("uid", blocked.uid(), "rid", blocked.rid(), "alias", blocked.alias(),
                        "picuser", blocked.avatar(), "coin6rank", object("rank", number(blocked, "coin6rank"), "star", 0)));
            }
            return object("page", whole ? 1 : page, "total", all.size(), "list", list);
        });
    }

    // ---- settings and the conversation list ----

    private void registerSettings(ApiServer server) {
        Action chatRange = call -> {
            World.User user = call.login();
            int range = call.intParam("state", -1);
            if (range < 0) {
                throw Reply.refuse("400", "参数错误");
            }
            chatRanges.put(user.uid(), range);
            RongCoreClient.getInstance().whitelist(user.uid(),
                    range == 0 ? null : range == 1 ? PeopleActions.of(world).friends(user.uid()) : Set.of());
            return "设置成功";
        };
        server.on("/api/im/setChatRange", chatRange);
        server.on("im-rc-setChatRange.php", chatRange);
        server.on("/api/im/rc/getOneKey", call -> object("isShow", "1",
                "state", protectedUsers.contains(call.login().uid()) ? "1" : "0", "msg", "开启后屏蔽陌生人私信，评论和@等消息"));
        server.on("/api/im/rc/setOneKey", call -> {
            World.User user = call.login();
            if ("1".equals(call.param("state"))) {
                protectedUsers.add(user.uid());
                // a stranger: no follow either way, not a friend
                PeopleActions people = PeopleActions.of(world);
                RongCoreClient.getInstance().refuseStrangers(user.uid(), sender -> {
                    synchronized (world) {
                        return people.follows(sender, user.uid()) || people.follows(user.uid(), sender)
                                || people.isFriend(user.uid(), sender);
                    }
                });
                return "已开启一键防护";
            }
            protectedUsers.remove(user.uid());
            RongCoreClient.getInstance().refuseStrangers(user.uid(), null);
            return "已关闭一键防护";
        });
        // the people a share can go to (recent contacts, follows, fans), by uid
        server.on("/api/user/batchGet", call -> {
            JsonArray list = new JsonArray();
            for (String uid : call.param("uids", "").split(",")) {
                World.User user = world.user(uid.trim());
                if (user != null) {
                    list.add(user.card());
                }
            }
            return list;
        });
        // the conversations the list hides: those with the people on the user's black list
        server.on("coop-mobile-getImSysIdList.php", call -> object("list", World.array(blackList(call.login().uid()))));
        // the conversations the user pinned, as the IM service keeps them
        server.on("im-rc-userSetState.php", call -> {
            String uid = call.login().uid();
            RongCoreClient im = RongCoreClient.getInstance();
            return object("topping", object("fansGroup", World.array(im.pinned(uid, Conversation.ConversationType.GROUP)),
                    "topUidAry", World.array(im.pinned(uid, Conversation.ConversationType.PRIVATE))));
        });
    }
}
