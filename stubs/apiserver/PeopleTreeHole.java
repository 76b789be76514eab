package apiserver;

import static apiserver.ApiServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The tree-hole ({@code treeHole-*.php}) of the server replacement: posts, replies, hugs, interactions, drafts,
 * settings, growth, fortune and MBTI, kept in memory. The AI features (polish, inspiration, Xiaoting) are a model
 * that isn't here: they answer with the busy flag the app shows as a failure.
 */
final class PeopleTreeHole {

    static final String AI_BUSY_FLAG = "1002";
    static final String AI_BUSY = "AI 服务暂不可用，请稍后再试";
    private static final int TARGET_POST = 1;
    private static final int TARGET_REPLY = 2;
    private static final int[] LEVEL_TARGETS = {0, 30, 100, 300, 800};
    private static final String[] ZODIAC = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
            "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private static final String[] ZODIAC_SYMBOL = {"♈", "♉", "♊", "♋", "♌", "♍", "♎", "♏", "♐", "♑", "♒", "♓"};
    private static final String[] WORDS = {"平稳", "顺遂", "转机", "沉淀", "突破", "温柔"};
    /** MBTI: one question per letter pair; option "A" counts for the first letter. */
    private static final String[][] MBTI = {
            {"E", "I", "周末你更想：", "和朋友出去热闹一下", "一个人安静待着"},
            {"S", "N", "你更相信：", "眼前的事实和经验", "直觉和可能性"},
            {"T", "F", "做决定时你更看重：", "道理和逻辑", "感受和关系"},
            {"J", "P", "出门旅行你会：", "提前做好计划", "走到哪算哪"},
    };

    static final class Post {
        final String id;
        final String uid;
        final long createdAt;
        int type;
        int visibility;
        String text;
        String audioUrl = "";
        int audioDuration;
        int templateId;
        boolean deleted;
        final Set<String> huggers = new LinkedHashSet<>();

        Post(String id, String uid, long createdAt) {
            this.id = id;
            this.uid = uid;
            this.createdAt = createdAt;
        }
    }

    static final class Comment {
        String id;
        String postId;
        String uid;
        String rootId;
        String parentId;
        String toUid;
        String content;
        long createdAt;
        boolean deleted;
        final Set<String> huggers = new LinkedHashSet<>();
    }

    private final PeopleActions people;
    private final World world;
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> replies = new ArrayList<>();
    private final List<JsonObject> interactions = new ArrayList<>();
    private final Map<String, JsonObject> settings = new HashMap<>();
    private final Map<String, JsonObject> drafts = new HashMap<>();
    private final Map<String, String> lastRead = new HashMap<>();
    private final Map<String, Integer> guideSteps = new HashMap<>();
    private final Map<String, JsonObject> mbtiResults = new HashMap<>();
    private final Map<String, JsonObject> voices = new HashMap<>();
    private final Map<String, String> requests = new HashMap<>();
    private final JsonArray cards;
    private final JsonArray inspirations;
    private JsonArray templates;

    PeopleTreeHole(PeopleActions people, World world, JsonObject seed) {
        this.people = people;
        this.world = world;
        cards = seed != null && seed.has("cardTemplates") ? seed.getAsJsonArray("cardTemplates") : new JsonArray();
        inspirations = seed != null && seed.has("inspirationCategories") ? seed.getAsJsonArray("inspirationCategories")
                : new JsonArray();
    }

    /** The card templates, their art stored (and so served) on first use, once the server runs. */
    private JsonArray templates() {
        if (templates == null) {
            templates = new JsonArray();
            for (JsonElement card : cards) {
                JsonObject template = card.getAsJsonObject().deepCopy();
                String url = world.store(PeopleActions.solidPng(template.remove("color").getAsString()), ".png");
                template.addProperty("image_url", url);
                template.addProperty("thumbnail_url", url);
                templates.add(template);
            }
        }
        return templates;
    }

    void register(ApiServer server) {
        on(server, "getHome", this::home);
        on(server, "createPost", this::createPost);
        on(server, "getPostDetail", this::detail);
        on(server, "getReplyList", this::replies);
        on(server, "addReply", this::addReply);
        on(server, "deleteReply", this::deleteReply);
        on(server, "addReaction", call -> react(call, true));
        on(server, "cancelReaction", call -> react(call, false));
        on(server, "getInteractionList", this::interactions);
        on(server, "markInteractionRead", this::markRead);
        on(server, "deletePost", this::deletePost);
        on(server, "applyPostVisibility", this::visibility);
        on(server, "getEntryGuide", this::guide);
        on(server, "reportEntryGuide", this::reportGuide);
        on(server, "getCardTemplates", call -> object("list", templates(), "config_version", 1));
        on(server, "getMyPostList", call -> postPage(call, call.login().uid(), call.login()));
        on(server, "getUserPostList", call -> postPage(call, call.param("author_uid"), call.user()));
        on(server, "getProfileHome", this::profileHome);
        on(server, "savePrivacySetting", this::savePrivacy);
        on(server, "setBirthday", this::setBirthday);
        on(server, "getLevelTasks", this::levelTasks);
        on(server, "getFortune", this::fortune);
        on(server, "getMbtiQuestions", this::mbtiQuestions);
        on(server, "submitMbti", this::submitMbti);
        on(server, "getMbtiResult", call -> {
            JsonObject result = mbtiResults.get(call.login().uid());
            return object("has_result", result != null, "result", result);
        });
        on(server, "getDraft", call -> object("draft", drafts.get(call.login().uid() + ":" + call.param("scene", "1"))));
        on(server, "saveDraft", this::saveDraft);
        on(server, "deleteDraft", call -> {
            drafts.remove(call.login().uid() + ":" + call.param("scene", "1"));
            return object("deleted", true);
        });
        on(server, "uploadVoice", this::uploadVoice);
        on(server, "getVoiceStatus", call -> {
            call.login();
            JsonObject voice = voices.get(call.param("voice_asset_id"));
            if (voice == null) {
                throw Reply.refuse("404", "语音不存在");
            }
            return voice;
        });
        on(server, "getInspirationConfig", call -> inspirationConfig());
        for (String ai : new String[]{"polishText", "generateInspiration", "generateXiaotingQuestion",
                "summonXiaoting", "replyAiConversation", "getAiConversation", "getXiaotingDirections"}) {
            on(server, ai, call -> {
                call.login();
                return Reply.error(AI_BUSY_FLAG, AI_BUSY);
            });
        }
    }

    /** The data file's inspiration categories, each tag naming its category; the first tag of each is shown. */
    private JsonObject inspirationConfig() {
        JsonArray categories = new JsonArray();
        JsonArray visible = new JsonArray();
        for (JsonElement element : inspirations) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            for (JsonElement tag : category.getAsJsonArray("tags")) {
                tag.getAsJsonObject().add("category_id", category.get("category_id"));
                tag.getAsJsonObject().add("category_name", category.get("category_name"));
            }
            if (category.getAsJsonArray("tags").size() > 0) {
                visible.add(category.getAsJsonArray("tags").get(0));
            }
            categories.add(category);
        }
        return object("input_placeholder", "说说你的心事吧", "visible_tags", visible, "categories", categories,
                "max_select", 3);
    }

    private static void on(ApiServer server, String action, Action answer) {
        server.on("treeHole-" + action + ".php", answer);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- visibility and growth ----

    private JsonObject setting(String uid) {
        return settings.computeIfAbsent(uid, u -> object("post_visibility", 4, "reply_visibility", 1,
                "has_birthday", false, "birthday", "", "birthday_year", 0, "birthday_month", 0, "birthday_day", 0));
    }

    /** 1 only the author, 2 mutual follows, 3 the author's followers, 4 everyone. */
    private boolean canSee(Post post, World.User viewer) {
        if (post.deleted) {
            return false;
        }
        String uid = viewer == null ? null : viewer.uid();
        if (post.uid.equals(uid) || post.visibility >= 4) {
            return true;
        }
        boolean follower = uid != null && people.follows(uid, post.uid);
        return post.visibility == 3 ? follower : post.visibility == 2 && follower && people.follows(post.uid, uid);
    }

    private Post post(String id, World.User viewer) throws Reply.Refused {
        for (Post post : posts) {
            if (post.id.equals(id) && canSee(post, viewer)) {
                return post;
            }
        }
        throw Reply.refuse("404", "内容不存在或已删除");
    }

    private int growth(String uid) {
        int growth = 0;
        for (Post post : posts) {
            growth += post.uid.equals(uid) && !post.deleted ? 10 : 0;
        }
        for (Comment reply : replies) {
            growth += reply.uid.equals(uid) && !reply.deleted ? 5 : 0;
        }
        return growth;
    }

    private JsonObject growthOf(String uid) {
        int growth = growth(uid);
        int level = 1;
        while (level < LEVEL_TARGETS.length && growth >= LEVEL_TARGETS[level]) {
            level++;
        }
        boolean max = level >= LEVEL_TARGETS.length;
        int start = LEVEL_TARGETS[level - 1];
        int next = max ? start : LEVEL_TARGETS[level];
        JsonObject targets = new JsonObject();
        for (int i = 0; i < LEVEL_TARGETS.length; i++) {
            targets.addProperty(String.valueOf(i), LEVEL_TARGETS[i]);
        }
        return object("growth_value", growth, "level", level, "level_image", "", "current_level_start", start,
                "next_level_target", next, "growth_to_next_level", Math.max(0, next - growth), "is_max_level", max,
                "level_targets", targets);
    }

    // ---- posts ----

    JsonObject postJson(Post post, World.User viewer) {
        String uid = viewer == null ? "" : viewer.uid();
        int human = 0;
        for (Comment reply : replies) {
            human += reply.postId.equals(post.id) && !reply.deleted ? 1 : 0;
        }
        JsonObject json = object("id", post.id, "publish_type", post.type, "source_type", 1, "text_content", post.text,
                "text_summary", post.text.length() > 30 ? post.text.substring(0, 30) : post.text,
                "audio_url", post.audioUrl, "audio_duration", post.audioDuration,
                "reaction_count", post.huggers.size(), "has_reacted", post.huggers.contains(uid),
                "can_react", viewer != null, "display_reply_count", human, "human_reply_count", human,
                "visibility_mode", post.visibility, "reply_visibility", setting(post.uid).get("reply_visibility"),
                "can_delete", post.uid.equals(uid), "can_view_ai", true, "created_at", post.createdAt);
        for (JsonElement template : templates()) {
            if (template.getAsJsonObject().get("template_id").getAsInt() == post.templateId) {
                json.add("card", template);
            }
        }
        return json;
    }

    private JsonObject author(String uid, World.User viewer) {
        World.User user = world.user(uid);
        String self = viewer == null ? "" : viewer.uid();
        return object("uid", uid, "username", user == null ? "" : user.alias(), "avatar",
                user == null ? "" : user.avatar(), "is_cancelled", user == null, "is_self", uid.equals(self),
                "relation", relation(uid, viewer));
    }

    private JsonObject relation(String uid, World.User viewer) {
        if (viewer == null || uid.equals(viewer.uid())) {
            return object("type", "", "text", "");
        }
        boolean follows = people.follows(viewer.uid(), uid);
        boolean back = people.follows(uid, viewer.uid());
        return follows && back ? object("type", "mutual", "text", "互相关注")
                : follows ? object("type", "following", "text", "已关注")
                : back ? object("type", "fan", "text", "关注了你") : object("type", "", "text", "");
    }

    private Object home(Call call) throws Reply.Refused {
        World.User user = call.login();
        JsonArray recent = new JsonArray();
        for (int i = posts.size() - 1; i >= 0 && recent.size() < 10; i--) {
            if (canSee(posts.get(i), user)) {
                recent.add(postJson(posts.get(i), user));
            }
        }
        return object("recent_posts", recent, "growth", growthOf(user.uid()), "setting", setting(user.uid()),
                "uncle_bubble", new JsonObject(), "has_unread", unread(user.uid()) > 0);
    }

    private Object createPost(Call call) throws Reply.Refused {
        World.User user = call.login();
        String key = user.uid() + ":" + call.param("request_id", "");
        if (requests.containsKey(key)) {
            return object("post_id", requests.get(key));
        }
        String text = call.param("text_content", "").trim();
        int type = call.intParam("publish_type", 1);
        JsonObject voice = voices.get(call.param("voice_asset_id", ""));
        if (type == 3 ? voice == null : text.isEmpty()) {
            throw Reply.refuse("400", "内容不能为空");
        }
        if (text.length() > 1000) {
            throw Reply.refuse("400", "内容不能超过1000字");
        }
        Post post = new Post(String.valueOf(world.nextId()), user.uid(), now());
        post.type = type;
        post.text = text;
        post.visibility = Math.max(1, Math.min(4, call.intParam("visibility_mode", 4)));
        post.templateId = call.intParam("card_template_id", 0);
        if (voice != null) {
            post.audioUrl = voice.get("audio_url").getAsString();
            post.audioDuration = voice.get("duration").getAsInt();
        }
        posts.add(post);
        requests.put(key, post.id);
        return object("post_id", post.id);
    }

    private Object detail(Call call) throws Reply.Refused {
        World.User user = call.user();
        Post post = post(call.param("post_id"), user);
        JsonObject json = postJson(post, user);
        return object("author", author(post.uid, user), "post", json, "content", object("text_content", post.text,
                "audio_url", post.audioUrl, "audio_duration", post.audioDuration), "ai_conversations", new JsonArray());
    }

    private Object postPage(Call call, String authorUid, World.User viewer) throws Reply.Refused {
        if (authorUid == null || world.user(authorUid) == null) {
            throw Reply.refuse("404", "用户不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post post = posts.get(i);
            if (post.uid.equals(authorUid) && canSee(post, viewer)) {
                list.add(postJson(post, viewer));
            }
        }
        return page(list, call.param("cursor"), call.intParam("limit", 20));
    }

    /** A cursor page: the cursor is the offset of the next item. */
    static JsonObject page(List<JsonObject> all, String cursor, int limit) {
        int from = 0;
        try {
            from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        } catch (NumberFormatException ignored) {
            // an unknown cursor starts over
        }
        int to = Math.min(all.size(), from + Math.max(1, limit));
        JsonArray list = World.array(all.subList(Math.min(from, to), to));
        return object("list", list, "next_cursor", to < all.size() ? String.valueOf(to) : "", "has_more",
                to < all.size());
    }

    private Object profileHome(Call call) throws Reply.Refused {
        World.User viewer = call.login();
        String uid = call.param("author_uid", viewer.uid());
        JsonObject page = (JsonObject) postPage(call, uid, viewer);
        boolean empty = page.getAsJsonArray("list").size() == 0;
        boolean self = uid.equals(viewer.uid());
        JsonObject treeHole = object("included", true, "list", page.get("list"), "next_cursor",
                page.get("next_cursor"), "has_more", page.get("has_more"), "empty_state", empty
                        ? object("type", "no_post", "icon_type", "tree_hole_empty", "text", self ? "还没有发布过树洞" : "TA 还没有公开的树洞",
                        "action_text", self ? "去发布" : "", "action_type", self ? "publish" : "none", "can_publish", self)
                        : object("type", "none"));
        JsonObject profile = author(uid, viewer);
        return object("profile", profile, "navigation", object("merge_mode", "", "selected_primary_tab", "",
                "selected_secondary_tab", "tree_hole"), "tree_hole", treeHole);
    }

    private Object deletePost(Call call) throws Reply.Refused {
        World.User user = call.login();
        Post post = post(call.param("post_id"), user);
        if (!post.uid.equals(user.uid())) {
            throw Reply.refuse("403", "只能删除自己的树洞");
        }
        post.deleted = true;
        return object("post_id", post.id);
    }

    private Object visibility(Call call) throws Reply.Refused {
        World.User user = call.login();
        Post post = post(call.param("post_id"), user);
        if (!post.uid.equals(user.uid())) {
            throw Reply.refuse("403", "只能修改自己的树洞");
        }
        post.visibility = Math.max(1, Math.min(4, call.intParam("visibility_mode", post.visibility)));
        return object("visibility_mode", post.visibility, "target_visibility", post.visibility, "reviewing", false,
                "request_id", call.param("request_id", ""));
    }

    // ---- replies, hugs and interactions ----

    private Comment reply(String id) throws Reply.Refused {
        for (Comment reply : replies) {
            if (reply.id.equals(id) && !reply.deleted) {
                return reply;
            }
        }
        throw Reply.refuse("404", "回复不存在或已删除");
    }

    private JsonObject replyJson(Comment reply, World.User viewer, boolean children) {
        String self = viewer == null ? "" : viewer.uid();
        World.User author = world.user(reply.uid);
        World.User to = world.user(reply.toUid);
        List<JsonObject> kids = new ArrayList<>();
        if (children) {
            for (Comment child : replies) {
                if (child.rootId.equals(reply.id) && !child.deleted) {
                    kids.add(replyJson(child, viewer, false));
                }
            }
        }
        JsonObject json = object("id", reply.id, "post_id", reply.postId, "uid", reply.uid, "root_id", reply.rootId,
                "parent_id", reply.parentId, "reply_to_uid", reply.toUid == null ? "0" : reply.toUid,
                "content", reply.content, "status", 1, "created_at", reply.createdAt, "updated_at", reply.createdAt,
                "username", author.alias(), "avatar", author.avatar(),
                "reply_user", object("uid", reply.uid, "nickname", author.alias(), "avatar", author.avatar(),
                        "relation", relation(reply.uid, viewer)),
                "reaction_count", reply.huggers.size(), "has_reacted", reply.huggers.contains(self),
                "child_reply_count", kids.size(), "child_preview", World.array(kids.subList(0, Math.min(2, kids.size()))),
                "has_more_children", kids.size() > 2, "can_delete", reply.uid.equals(self),
                "can_reply", viewer != null, "can_react", viewer != null);
        if (to != null && !"0".equals(reply.parentId)) {
            json.add("reply_to_user", object("uid", to.uid(), "nickname", to.alias(), "avatar", to.avatar()));
        }
        return json;
    }

    private Object replies(Call call) throws Reply.Refused {
        World.User user = call.user();
        Post post = post(call.param("post_id"), user);
        String root = call.param("root_id", "0");
        List<JsonObject> list = new ArrayList<>();
        for (Comment reply : replies) {
            if (reply.postId.equals(post.id) && reply.rootId.equals(root) && !reply.deleted) {
                list.add(replyJson(reply, user, "0".equals(root)));
            }
        }
        return page(list, call.param("cursor"), call.intParam("limit", 20));
    }

    private Object addReply(Call call) throws Reply.Refused {
        World.User user = call.login();
        Post post = post(call.param("post_id"), user);
        String content = call.param("content", "").trim();
        if (content.isEmpty()) {
            throw Reply.refuse("400", "回复内容不能为空");
        }
        Comment reply = new Comment();
        reply.id = String.valueOf(world.nextId());
        reply.postId = post.id;
        reply.uid = user.uid();
        reply.content = content;
        reply.createdAt = now();
        String parent = call.param("parent_id", "0");
        if ("0".equals(parent)) {
            reply.rootId = "0";
            reply.parentId = "0";
            reply.toUid = post.uid;
        } else {
            Comment to = reply(parent);
            reply.rootId = "0".equals(to.rootId) ? to.id : to.rootId;
            reply.parentId = to.id;
            reply.toUid = to.uid;
        }
        replies.add(reply);
        notify(reply.toUid, user.uid(), 2, "回复了你", post, reply.parentId.equals("0") ? TARGET_POST : TARGET_REPLY,
                reply.id, content);
        return object("reply_id", reply.id, "audit_status", 1);
    }

    private Object deleteReply(Call call) throws Reply.Refused {
        World.User user = call.login();
        Comment reply = reply(call.param("reply_id"));
        Post post = post(reply.postId, user);
        if (!reply.uid.equals(user.uid()) && !post.uid.equals(user.uid())) {
            throw Reply.refuse("403", "只能删除自己的回复");
        }
        reply.deleted = true;
        for (Comment child : replies) {
            child.deleted |= child.rootId.equals(reply.id);
        }
        return object("reply_id", reply.id);
    }

    private Object react(Call call, boolean add) throws Reply.Refused {
        World.User user = call.login();
        String id = call.param("target_id", "");
        Set<String> huggers;
        Post post;
        if (call.intParam("target_type", TARGET_POST) == TARGET_REPLY) {
            Comment reply = reply(id);
            post = post(reply.postId, user);
            huggers = reply.huggers;
            if (add && huggers.add(user.uid())) {
                notify(reply.uid, user.uid(), 1, "抱了抱你的回复", post, TARGET_REPLY, reply.id, reply.content);
            }
        } else {
            post = post(id, user);
            huggers = post.huggers;
            if (add && huggers.add(user.uid())) {
                notify(post.uid, user.uid(), 1, "抱了抱你", post, TARGET_POST, post.id, "");
            }
        }
        if (!add) {
            huggers.remove(user.uid());
        }
        return object("reaction_id", id + ":" + user.uid(), "active", add);
    }

    private void notify(String receiver, String actor, int type, String text, Post post, int targetType,
                        String targetId, String snapshot) {
        if (receiver == null || receiver.equals(actor)) {
            return;
        }
        interactions.add(object("id", String.valueOf(world.nextId()), "receiver_uid", receiver, "actor_uid", actor,
                "event_type", type, "action_text", text, "actor_type", "user", "post_id", post.id,
                "post_uid", post.uid, "target_type", targetType, "target_id", targetId, "anchor_id", targetId,
                "content_snapshot", snapshot, "status", 1, "created_at", now()));
    }

    private int unread(String uid) {
        long read = Long.parseLong(lastRead.getOrDefault(uid, "0"));
        int count = 0;
        for (JsonObject item : interactions) {
            count += uid.equals(item.get("receiver_uid").getAsString()) && item.get("id").getAsLong() > read ? 1 : 0;
        }
        return count;
    }

    private Object interactions(Call call) throws Reply.Refused {
        World.User user = call.login();
        long read = Long.parseLong(lastRead.getOrDefault(user.uid(), "0"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = interactions.size() - 1; i >= 0; i--) {
            JsonObject item = interactions.get(i);
            if (!user.uid().equals(item.get("receiver_uid").getAsString())) {
                continue;
            }
            JsonObject shown = item.deepCopy();
            shown.add("actor", author(item.get("actor_uid").getAsString(), user));
            shown.addProperty("is_new", item.get("id").getAsLong() > read);
            for (Post post : posts) {
                if (post.id.equals(item.get("post_id").getAsString())) {
                    shown.add("post_preview", object("available", !post.deleted, "publish_type", post.type,
                            "text_summary", post.text, "audio_url", post.audioUrl, "audio_duration", post.audioDuration));
                }
            }
            list.add(shown);
        }
        return page(list, call.param("cursor"), call.intParam("limit", 20));
    }

    private Object markRead(Call call) throws Reply.Refused {
        World.User user = call.login();
        String latest = call.param("latest_id", "0");
        if (Long.parseLong(latest) > Long.parseLong(lastRead.getOrDefault(user.uid(), "0"))) {
            lastRead.put(user.uid(), latest);
        }
        return object("last_read_id", lastRead.getOrDefault(user.uid(), "0"));
    }

    // ---- guide, settings, drafts, voice ----

    private Object guide(Call call) throws Reply.Refused {
        int step = guideSteps.getOrDefault(call.login().uid(), 0);
        return object("show_entry_bubble", step == 0, "entry_bubble_seconds", 5, "show_home_guide", step < 3,
                "home_guide_step", step, "home_guide_total_steps", 3, "entry_guide_version", 1, "home_guide_version", 1);
    }

    private Object reportGuide(Call call) throws Reply.Refused {
        String uid = call.login().uid();
        int step = call.intParam("step", 3);
        guideSteps.put(uid, Math.max(guideSteps.getOrDefault(uid, 0), Math.min(3, step)));
        return null;
    }

    private Object savePrivacy(Call call) throws Reply.Refused {
        JsonObject setting = setting(call.login().uid());
        int post = call.intParam("post_visibility", 0);
        int reply = call.intParam("reply_visibility", 0);
        // replies: 1 from people and Xiaoting, 2 from people only
        if (post < 1 || post > 4 || reply < 1 || reply > 2) {
            throw Reply.refuse("400", "参数错误");
        }
        setting.addProperty("post_visibility", post);
        setting.addProperty("reply_visibility", reply);
        return null;
    }

    private Object setBirthday(Call call) throws Reply.Refused {
        JsonObject setting = setting(call.login().uid());
        int year = call.intParam("birthday_year", 0);
        int month = call.intParam("birthday_month", 0);
        int day = call.intParam("birthday_day", 0);
        try {
            LocalDate date = LocalDate.of(year, month, day);
            if (date.isAfter(LocalDate.now())) {
                throw Reply.refuse("400", "生日不能晚于今天");
            }
        } catch (java.time.DateTimeException e) {
            throw Reply.refuse("400", "生日格式错误");
        }
        setting.addProperty("has_birthday", true);
        setting.addProperty("birthday", String.format("%04d-%02d-%02d", year, month, day));
        setting.addProperty("birthday_year", year);
        setting.addProperty("birthday_month", month);
        setting.addProperty("birthday_day", day);
        JsonObject result = setting.deepCopy();
        result.remove("post_visibility");
        result.remove("reply_visibility");
        result.addProperty("zodiac", zodiac(month, day));
        return result;
    }

    private Object saveDraft(Call call) throws Reply.Refused {
        World.User user = call.login();
        JsonElement meta = null;
        try {
            meta = call.param("content_meta") == null ? null : JsonParser.parseString(call.param("content_meta"));
        } catch (RuntimeException ignored) {
            // meta that is not JSON is not kept
        }
        String scene = call.param("scene", "1");
        drafts.put(user.uid() + ":" + scene, object("scene", Integer.parseInt(scene), "publish_type",
                call.intParam("publish_type", 1), "text_content", call.param("text_content", ""), "audio_url", "",
                "audio_duration", 0, "content_meta", meta));
        return object("saved", true);
    }

    private Object uploadVoice(Call call) throws Reply.Refused {
        call.login();
        byte[] audio = call.anyFile();
        if (audio == null || audio.length == 0) {
            throw Reply.refuse("400", "语音文件为空");
        }
        String id = String.valueOf(world.nextId());
        JsonObject voice = object("voice_asset_id", id, "audio_url", world.store(audio, ".m4a"), "duration",
                call.intParam("client_duration", 0), "upload_status", 3, "asr_status", 0, "can_retry", false,
                "message", "");
        voices.put(id, voice);
        return voice;
    }

    // ---- tasks, fortune, MBTI ----

    private Object levelTasks(Call call) throws Reply.Refused {
        String uid = call.login().uid();
        long dayStart = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        boolean posted = false;
        boolean replied = false;
        for (Post post : posts) {
            posted |= post.uid.equals(uid) && post.createdAt >= dayStart;
        }
        for (Comment reply : replies) {
            replied |= reply.uid.equals(uid) && reply.createdAt >= dayStart;
        }
        JsonObject data = growthOf(uid);
        data.add("tasks", World.array(List.of(task("daily_publish", "发布一条树洞", 10, "publish", posted),
                task("daily_reply", "回复一条树洞", 5, "reply", replied))));
        data.add("daily_fun_sources", new JsonArray());
        data.addProperty("config_version", 1);
        return data;
    }

    private static JsonObject task(String code, String title, int growth, String action, boolean done) {
        return object("code", code, "title", title, "description", title, "growth", growth,
                "period", "daily", "action_type", action, "period_key", LocalDate.now().toString(),
                "completed", done, "status", done ? "completed" : "incomplete", "growth_granted", done,
                "current_progress", done ? 1 : 0, "target_progress", 1);
    }

    static int zodiac(int month, int day) {
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        // Aries (1) starts on March 21st; the month's sign changes on starts[month - 1]
        int sign = (month + 9 - (day < starts[month - 1] ? 1 : 0)) % 12;
        return sign + 1;
    }

    private Object fortune(Call call) throws Reply.Refused {
        World.User user = call.login();
        int zodiac = call.intParam("zodiac", 0);
        String source = "manual";
        if (zodiac == 0) {
            JsonObject setting = setting(user.uid());
            String birthday = setting.get("has_birthday").getAsBoolean() ? setting.get("birthday").getAsString()
                    : user.get("birthday");
            source = birthday == null ? "default" : "birthday";
            LocalDate date = birthday == null ? LocalDate.of(2000, 3, 21) : LocalDate.parse(birthday);
            zodiac = zodiac(date.getMonthValue(), date.getDayOfMonth());
        }
        if (zodiac < 1 || zodiac > 12) {
            throw Reply.refuse("400", "星座参数错误");
        }
        LocalDate today = LocalDate.now();
        int seed = Math.abs((today.toString() + zodiac).hashCode());
        int score = 60 + seed % 40;
        String word = WORDS[seed % WORDS.length];
        JsonObject status = new JsonObject();
        String[] keys = {"work_study", "love", "wealth", "interpersonal"};
        String[] titles = {"学业工作", "爱情", "财运", "人际"};
        for (int i = 0; i < keys.length; i++) {
            int stars = 1 + (seed >> (i * 3)) % 5;
            status.add(keys[i], object("title", titles[i], "icon", "", "stars", stars, "text", titles[i] + "运势" + stars + "星"));
        }
        JsonObject lucky = object("color", object("title", "幸运色", "icon", "", "value", new String[]{"红", "蓝", "绿", "紫"}[seed % 4]),
                "item", object("title", "幸运物品", "icon", "", "value", new String[]{"钥匙", "书签", "耳机", "雨伞", "水杯"}[seed % 5]),
                "time", object("title", "幸运时间", "icon", "", "value", (seed % 12 + 8) + ":00-" + (seed % 12 + 10) + ":00"),
                "direction", object("title", "幸运方位", "icon", "", "value", new String[]{"东", "南", "西", "北", "东南", "西北"}[seed % 6]),
                "number", object("title", "幸运数字", "icon", "", "value", String.valueOf(seed % 10)),
                "flower", object("title", "幸运花", "icon", "", "value", new String[]{"玫瑰", "百合", "向日葵", "郁金香", "雏菊", "满天星", "茉莉"}[seed % 7]));
        return object("fortune_date", Integer.parseInt(today.toString().replace("-", "")), "date_text",
                today.getMonthValue() + "月" + today.getDayOfMonth() + "日", "weekday_text", today.getDayOfWeek().toString(),
                "zodiac", zodiac, "zodiac_name", ZODIAC[zodiac - 1], "zodiac_symbol", ZODIAC_SYMBOL[zodiac - 1],
                "score", score, "keyword", word, "summary", ZODIAC[zodiac - 1] + "今天整体" + word + "。", "status", status,
                "advice", object("do", List.of("早睡"), "dont", List.of("冲动消费"), "do_title", "宜", "dont_title", "忌"),
                "lucky", lucky, "content_version", 1, "generated_at", now(), "zodiac_source", source,
                "is_manual", "manual".equals(source));
    }

    private Object mbtiQuestions(Call call) throws Reply.Refused {
        World.User user = call.login();
        JsonObject latest = mbtiResults.get(user.uid());
        boolean retest = call.intParam("retest", 0) == 1;
        List<JsonObject> questions = new ArrayList<>();
        for (int i = 0; i < MBTI.length; i++) {
            questions.add(object("question_id", "q" + (i + 1), "question_no", i + 1, "question_type", 1,
                    "question_text", MBTI[i][2], "options", List.of(object("code", "A", "text", MBTI[i][3]),
                            object("code", "B", "text", MBTI[i][4]))));
        }
        boolean showResult = latest != null && !retest;
        return object("entry_mode", showResult ? "result" : "test", "has_result", latest != null, "is_retest", retest,
                "question_version", "v1", "question_total", MBTI.length, "questions", showResult ? List.of() : questions,
                "latest_result", latest, "disclaimer", "结果仅供娱乐参考");
    }

    private Object submitMbti(Call call) throws Reply.Refused {
        World.User user = call.login();
        if (!"v1".equals(call.param("question_version"))) {
            throw Reply.refuse("400", "题目已更新，请重新作答");
        }
        Map<String, String> answers = new LinkedHashMap<>();
        try {
            for (Map.Entry<String, JsonElement> answer : JsonParser.parseString(call.param("answers", "{}"))
                    .getAsJsonObject().entrySet()) {
                answers.put(answer.getKey(), answer.getValue().getAsString());
            }
        } catch (RuntimeException e) {
            throw Reply.refuse("400", "答案格式错误");
        }
        StringBuilder code = new StringBuilder();
        JsonObject dimensions = new JsonObject();
        for (int i = 0; i < MBTI.length; i++) {
            String answer = answers.get("q" + (i + 1));
            if (!"A".equals(answer) && !"B".equals(answer)) {
                throw Reply.refuse("400", "还有题目没有作答");
            }
            String letter = "A".equals(answer) ? MBTI[i][0] : MBTI[i][1];
            code.append(letter);
            dimensions.addProperty(MBTI[i][0] + MBTI[i][1], letter);
        }
        JsonObject previous = mbtiResults.get(user.uid());
        JsonObject result = object("result_id", String.valueOf(world.nextId()), "question_version", "v1",
                "test_no", previous == null ? 1 : previous.get("test_no").getAsInt() + 1, "result_code", code.toString(),
                "result_name", code.toString(), "summary", "你的类型是 " + code, "dimensions", dimensions,
                "keywords", List.of(code.substring(0, 1), code.substring(1, 2)), "traits", new JsonArray(),
                "profile_version", "v1", "created_at", now(), "disclaimer", "结果仅供娱乐参考");
        mbtiResults.put(user.uid(), result);
        return result;
    }
}
