package apiserver;

import static apiserver.ApiServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Relations ({@code fastVoice-relation-*.php}) of the server replacement: CP and contract relations, the invites
 * that make them, the contract slots a user has (more bought with coins) and releases. Seeded from the "people"
 * section of data.json ("relationConfig", "relations", "invites"). A relation gift (a gift of the room's list that
 * names a "relationType") sent in a room invites its receiver ({@link #afterGift}); gifts within a pair are their
 * intimacy (the relation's exp), from which its level follows ("levelExpList").
 */
final class PeopleRelations {

    private static final int CP = 1;
    private static final Map<World, PeopleRelations> RUNNING = Collections.synchronizedMap(new WeakHashMap<>());

    private final World world;
    private final JsonObject config;
    private final List<JsonObject> relations = new ArrayList<>();
    private final List<JsonObject> invites = new ArrayList<>();
    private final Map<String, Integer> slots = new HashMap<>();

    PeopleRelations(World world, JsonObject seed) {
        this.world = world;
        RUNNING.put(world, this);
        config = seed.has("relationConfig") ? seed.getAsJsonObject("relationConfig").deepCopy() : new JsonObject();
        if (seed.has("relations")) {
            for (JsonElement relation : seed.getAsJsonArray("relations")) {
                JsonObject r = relation.getAsJsonObject();
                relations.add(relation(r.get("a").getAsString(), r.get("b").getAsString(),
                        r.get("groupType").getAsInt(), r.get("relationType").getAsInt()));
            }
        }
        if (seed.has("invites")) {
            for (JsonElement invite : seed.getAsJsonArray("invites")) {
                JsonObject i = invite.getAsJsonObject();
                invite(i.get("inviter").getAsString(), i.get("invitee").getAsString(), i.get("groupType").getAsInt(),
                        i.get("relationType").getAsInt());
            }
        }
    }

    void register(ApiServer server) {
        config.addProperty("ruleUrl", server.url(config.get("ruleUrl").getAsString()));
        on(server, "getConfig", call -> config);
        on(server, "getWall", call -> {
            World.User viewer = call.user();
            String uid = call.param("tuid", viewer == null ? null : viewer.uid());
            if (uid == null || world.user(uid) == null) {
                throw Reply.refuse("404", "用户不存在");
            }
            return wall(uid);
        });
        on(server, "getRelationDetail", call -> {
            World.User user = call.login();
            JsonObject relation = relationById(call.param("relation_id"));
            String owner = has(relation, user.uid()) ? user.uid() : relation.get("a").getAsString();
            return object("relation", item(relation, owner));
        });
        on(server, "getPendingInvite", call -> {
            World.User user = call.login();
            JsonArray list = new JsonArray();
            for (JsonObject invite : invites) {
                if (invite.get("status").getAsInt() == 0 && user.uid().equals(String.valueOf(invite.get("inviteeUid")))) {
                    list.add(inviteJson(invite, user.uid()));
                }
            }
            return object("inviteList", list);
        });
        on(server, "getInviteDetail", call -> object("invite", inviteJson(invite(call), call.login().uid())));
        on(server, "acceptInvite", this::accept);
        on(server, "rejectInvite", call -> {
            World.User user = call.login();
            JsonObject invite = invite(call);
            if (!user.uid().equals(invite.get("inviteeUid").getAsString()) || invite.get("status").getAsInt() != 0) {
                throw Reply.refuse("400", "邀请已失效");
            }
            invite.addProperty("status", 2);
            return object("success", 1);
        });
        on(server, "unlockSlot", call -> {
            World.User user = call.login();
            int owned = slotsOf(user.uid());
            if (owned >= config.get("maxContractSlots").getAsInt()) {
                throw Reply.refuse("400", "契约位已达上限");
            }
            pay(user, config.get("contractSlotPrice").getAsLong());
            slots.put(user.uid(), owned + 1);
            return object("contractSlots", owned + 1, "contractUsed", used(user.uid()));
        });
        on(server, "applyRelease", call -> {
            JsonObject relation = own(call);
            if (relation.get("status").getAsInt() != 1) {
                throw Reply.refuse("400", "关系正在解除中");
            }
            long due = PeopleActions.now() + config.get("normalReleaseSeconds").getAsLong();
            relation.addProperty("status", 2);
            relation.addProperty("releaseDueTm", due);
            return object("dueTm", due);
        });
        on(server, "cancelRelease", call -> {
            JsonObject relation = own(call);
            if (relation.get("status").getAsInt() != 2) {
                throw Reply.refuse("400", "关系未在解除中");
            }
            relation.addProperty("status", 1);
            relation.addProperty("releaseDueTm", 0);
            return object("success", 1);
        });
        on(server, "forceRelease", call -> {
            World.User user = call.login();
            JsonObject relation = own(call);
            pay(user, config.get("forceReleasePrice").getAsLong());
            relations.remove(relation);
            return object("success", 1);
        });
    }

    private static void on(ApiServer server, String action, Action answer) {
        server.on("fastVoice-relation-" + action + ".php", answer);
    }

    private JsonObject relation(String a, String b, int groupType, int relationType) {
        long id = world.nextId();
        return object("relationId", id, "relationNo", "R" + id, "groupType", groupType, "relationType", relationType,
                "status", 1, "level", 1, "exp", 0, "startTm", PeopleActions.now(), "releaseDueTm", 0, "a", a, "b", b);
    }

    private JsonObject invite(String inviter, String invitee, int groupType, int relationType) {
        JsonObject invite = object("inviteId", world.nextId(), "inviterUid", inviter, "inviteeUid", invitee,
                "groupType", groupType, "relationType", relationType, "createTm", PeopleActions.now(),
                "expireTm", PeopleActions.now() + 86400, "status", 0, "relationId", 0);
        invites.add(invite);
        return invite;
    }

    /**
     * A gift sent in a room: its coins are the pair's intimacy in each relation they share; a relation gift to one
     * the giver has no such relation with invites them, and the invitee's room socket is told (typeID 4379).
     */
    static void afterGift(RoomSocket socket, RoomState.Room room, World.User giver, World.User receiver,
                          JsonObject gift, long coins) {
        PeopleRelations self = RUNNING.get(socket.stateWorld());
        boolean related = false;
        int type = gift.has("relationType") ? gift.get("relationType").getAsInt() : 0;
        for (JsonObject relation : self.relations) {
            if (has(relation, giver.uid()) && has(relation, receiver.uid())) {
                relation.addProperty("exp", relation.get("exp").getAsLong() + coins);
                relation.addProperty("lastExpTm", PeopleActions.now());
                related |= relation.get("relationType").getAsInt() == type;
            }
        }
        if (type == 0 || related || giver.uid().equals(receiver.uid())) {
            return;
        }
        JsonObject invite = self.invite(giver.uid(), receiver.uid(), self.groupType(type), type);
        socket.sendTo(room, receiver.uid(), RoomSocket.message(4379, "content",
                object("inviteId", invite.get("inviteId"), "relationType", type, "closeable", 1)));
    }

    private int groupType(int relationType) {
        for (JsonElement type : config.has("relationTypeList") ? config.getAsJsonArray("relationTypeList") : new JsonArray()) {
            if (type.getAsJsonObject().get("relationType").getAsInt() == relationType) {
                return type.getAsJsonObject().get("groupType").getAsInt();
            }
        }
        return relationType == CP ? CP : 2;
    }

    private static boolean has(JsonObject relation, String uid) {
        return uid.equals(relation.get("a").getAsString()) || uid.equals(relation.get("b").getAsString());
    }

    private int slotsOf(String uid) {
        return slots.getOrDefault(uid, config.get("defaultContractSlots").getAsInt());
    }

    private int used(String uid) {
        int used = 0;
        for (JsonObject relation : relations) {
            used += has(relation, uid) && relation.get("groupType").getAsInt() != CP ? 1 : 0;
        }
        return used;
    }

    private JsonObject cpOf(String uid) {
        for (JsonObject relation : relations) {
            if (has(relation, uid) && relation.get("groupType").getAsInt() == CP) {
                return relation;
            }
        }
        return null;
    }

    private void pay(World.User user, long price) throws Reply.Refused {
        if (user.coins() < price) {
            throw Reply.refuse("105", "余额不足");
        }
        user.addCoins(-price);
    }

    private String typeName(int relationType) {
        for (JsonElement type : config.has("relationTypeList") ? config.getAsJsonArray("relationTypeList") : new JsonArray()) {
            if (type.getAsJsonObject().get("relationType").getAsInt() == relationType) {
                return type.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** A relation as its owner's card shows it: the other side's name and avatar. */
    private JsonObject item(JsonObject relation, String owner) {
        String other = owner.equals(relation.get("a").getAsString()) ? relation.get("b").getAsString()
                : relation.get("a").getAsString();
        World.User user = world.user(other);
        JsonObject item = relation.deepCopy();
        item.remove("a");
        item.remove("b");
        item.addProperty("relationNo", typeName(relation.get("relationType").getAsInt()));
        item.addProperty("otherUid", Long.parseLong(other));
        item.addProperty("otherAlias", user.alias());
        item.addProperty("otherAvatar", user.avatar());
        // the level the pair's intimacy (exp) reached, its threshold and the next one's (0 at the top level)
        long exp = relation.get("exp").getAsLong();
        int level = 1;
        long current = 0, next = 0;
        for (JsonElement step : config.has("levelExpList") ? config.getAsJsonArray("levelExpList") : new JsonArray()) {
            long need = step.getAsJsonObject().get("exp").getAsLong();
            if (exp >= need) {
                level = step.getAsJsonObject().get("level").getAsInt();
                current = need;
            } else if (next == 0) {
                next = need;
            }
        }
        item.addProperty("level", level);
        item.addProperty("currentLevelExp", current);
        item.addProperty("nextLevelExp", next);
        return item;
    }

    private JsonObject wall(String uid) {
        JsonArray contracts = new JsonArray();
        for (JsonObject relation : relations) {
            if (has(relation, uid) && relation.get("groupType").getAsInt() != CP) {
                contracts.add(item(relation, uid));
            }
        }
        JsonObject cp = cpOf(uid);
        int owned = slotsOf(uid);
        return object("cpRelation", cp == null ? null : item(cp, uid), "contractList", contracts,
                "contractSlots", owned, "contractUsed", contracts.size(),
                "contractRemain", Math.max(0, owned - contracts.size()),
                "maxContractSlots", config.get("maxContractSlots").getAsInt());
    }

    /** The user card's fastVoiceRelation: the user's CP and contracts, as his wall lists them. */
    static JsonObject summary(World world, String uid) {
        JsonObject wall = RUNNING.get(world).wall(uid);
        return object("cpRelation", wall.get("cpRelation"), "contractList", wall.get("contractList"));
    }

    private JsonObject relationById(String id) throws Reply.Refused {
        for (JsonObject relation : relations) {
            if (relation.get("relationId").getAsString().equals(id)) {
                return relation;
            }
        }
        throw Reply.refuse("404", "关系不存在");
    }

    private JsonObject own(Call call) throws Reply.Refused {
        JsonObject relation = relationById(call.param("relation_id"));
        if (!has(relation, call.login().uid())) {
            throw Reply.refuse("403", "不是你的关系");
        }
        return relation;
    }

    private JsonObject invite(Call call) throws Reply.Refused {
        for (JsonObject invite : invites) {
            if (invite.get("inviteId").getAsString().equals(call.param("invite_id"))) {
                return invite;
            }
        }
        throw Reply.refuse("404", "邀请不存在");
    }

    private JsonObject inviteJson(JsonObject invite, String viewer) {
        World.User inviter = world.user(invite.get("inviterUid").getAsString());
        World.User invitee = world.user(invite.get("inviteeUid").getAsString());
        JsonObject json = invite.deepCopy();
        json.addProperty("inviteNo", "I" + invite.get("inviteId").getAsString());
        json.addProperty("inviterAlias", inviter.alias());
        json.addProperty("inviterAvatar", inviter.avatar());
        json.addProperty("inviteeAlias", invitee.alias());
        json.addProperty("inviteeAvatar", invitee.avatar());
        boolean mine = viewer.equals(invitee.uid()) && invite.get("status").getAsInt() == 0;
        boolean needSlot = invite.get("groupType").getAsInt() != CP && used(invitee.uid()) >= slotsOf(invitee.uid());
        JsonObject cp = invite.get("groupType").getAsInt() == CP ? cpOf(invitee.uid()) : null;
        json.addProperty("canOperate", mine ? 1 : 0);
        json.addProperty("canAccept", mine && !needSlot && cp == null ? 1 : 0);
        json.addProperty("needSlot", needSlot ? 1 : 0);
        json.addProperty("needInviteeSlot", needSlot ? 1 : 0);
        json.addProperty("slotOwnerUid", Long.parseLong(invitee.uid()));
        json.addProperty("slotPrice", config.get("contractSlotPrice").getAsLong());
        json.addProperty("needReplace", cp != null ? 1 : 0);
        json.addProperty("sameTypeRelationId", cp == null ? 0 : cp.get("relationId").getAsLong());
        return json;
    }

    private Object accept(Call call) throws Reply.Refused {
        World.User user = call.login();
        JsonObject invite = invite(call);
        if (!user.uid().equals(invite.get("inviteeUid").getAsString()) || invite.get("status").getAsInt() != 0) {
            throw Reply.refuse("400", "邀请已失效");
        }
        JsonObject state = inviteJson(invite, user.uid());
        boolean replace = "1".equals(call.param("confirm_replace"));
        boolean buySlot = "1".equals(call.param("confirm_slot"));
        if (state.get("needReplace").getAsInt() == 1 && !replace || state.get("needSlot").getAsInt() == 1 && !buySlot) {
            JsonObject answer = object("accepted", 0, "relationId", 0, "slotPurchased", 0);
            for (String key : new String[]{"canAccept", "needReplace", "needSlot", "needInviteeSlot", "slotOwnerUid",
                    "slotPrice", "sameTypeRelationId"}) {
                answer.add(key, state.get(key));
            }
            return answer;
        }
        List<Long> replaced = new ArrayList<>();
        if (state.get("needReplace").getAsInt() == 1) {
            JsonObject cp = cpOf(user.uid());
            replaced.add(cp.get("relationId").getAsLong());
            relations.remove(cp);
        }
        boolean purchased = state.get("needSlot").getAsInt() == 1;
        if (purchased) {
            pay(user, config.get("contractSlotPrice").getAsLong());
            slots.put(user.uid(), slotsOf(user.uid()) + 1);
        }
        JsonObject relation = relation(invite.get("inviterUid").getAsString(), user.uid(),
                invite.get("groupType").getAsInt(), invite.get("relationType").getAsInt());
        relations.add(relation);
        invite.addProperty("status", 1);
        invite.addProperty("relationId", relation.get("relationId").getAsLong());
        return object("accepted", 1, "relationId", relation.get("relationId").getAsLong(), "slotPurchased",
                purchased ? 1 : 0, "replacedRelationIdList", replaced, "canAccept", 1);
    }
}
