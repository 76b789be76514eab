package apiserver;

import static apiserver.ApiServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dynamics ({@code message-*.php}) of the server replacement: posts with pictures (uploaded to the picture host,
 * {@code /api/uploadForGeneral.php}, or {@code message-fansq_message_uploadpic.php} for a voice tone card) or video,
 * a user's list, one post, likes, comments and deletes.
 */
final class PeopleDynamics {

    private final PeopleActions people;
    private final World world;
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    /** A comment's stm, its stamp in milliseconds, one of its own: the app names a comment by post, uid and stm. */
    private long lastStamp;
    /** The VOD service's side: upload tokens given out (token -> uid) and the videos sent with them (id -> uid, url). */
    private final Map<String, String> vodTokens = new HashMap<>();
    private final Map<String, JsonObject> videos = new HashMap<>();

    PeopleDynamics(PeopleActions people, World world) {
        this.people = people;
        this.world = world;
    }

    void register(ApiServer server) {
        server.on("/api/uploadForGeneral.php", call -> {
            call.login();
            byte[] picture = call.anyFile();
            if (picture == null || picture.length == 0) {
                throw Reply.refuse("400", "请选择图片");
            }
            return Reply.raw(object("index", call.intParam("index", 0), "flag", "001",
                    "content", object("url", object("link", world.store(picture, ".jpg")))));
        });
        // the voice tone card's picture, shared as a dynamic: the same picture host, answering the URL itself
        server.on("message-fansq_message_uploadpic.php", call -> {
            call.login();
            byte[] picture = call.anyFile();
            if (picture == null || picture.length == 0) {
                throw Reply.refuse("400", "请选择图片");
            }
            return object("url", world.store(picture, ".jpg"));
        });
        server.on("message-message_morePicMsg.php", call -> {
            World.User user = call.login();
            String msg = call.param("msg", "").trim();
            JsonArray pictures = new JsonArray();
            for (String url : call.param("pic", "").split(",")) {
                if (!url.trim().isEmpty()) {
                    pictures.add(object("url", url.trim(), "width", 0, "height", 0));
                }
            }
            if (msg.isEmpty() && pictures.size() == 0) {
                throw Reply.refuse("400", "内容不能为空");
            }
            return add(user, "21", object("msg", msg, "picList", pictures, "num", String.valueOf(pictures.size())),
                    call.param("location", ""));
        });
        server.on("message-message_videoMsg.php", call -> {
            World.User user = call.login();
            if (call.param("alivid", "").isEmpty()) {
                throw Reply.refuse("400", "视频上传失败");
            }
            JsonObject video = videos.get(call.param("alivid"));
            if (video == null || !user.uid().equals(video.get("uid").getAsString())) {
                throw Reply.refuse("400", "视频上传失败");
            }
            byte[] cover = call.file("pic");
            return add(user, "22", object("msg", call.param("msg", ""), "vid", call.param("alivid"),
                    "playurl", video.get("url"),
                    "url", cover == null || cover.length == 0 ? "" : world.store(cover, ".jpg")),
                    call.param("location", ""));
        });
        // the video host's upload credential, for the video stand-in on this machine: a session token of its own
        server.on("minivideo-auth.php", call -> {
            World.User user = call.login();
            String token = java.util.UUID.randomUUID().toString();
            vodTokens.put(token, user.uid());
            return object("accessKeyId", "local-" + user.uid(),
                    "accessKeySecret", java.util.UUID.randomUUID().toString(),
                    "securityToken", token,
                    "expiration", java.time.Instant.now().plusSeconds(3600).toString());
        });
        // the VOD service the upload stand-in sends the video and its cover to, with that token: kept and served here
        server.on("/vod/video/", call -> {
            String url = world.store(vodUpload(call), suffix(call.path()));
            String id = String.valueOf(world.nextId());
            videos.put(id, object("uid", vodTokens.get(call.request().getHeader("x-vod-security-token")), "url", url));
            return Reply.raw(object("VideoId", id, "FileURL", url));
        });
        server.on("/vod/image/", call -> Reply.raw(object("ImageURL", world.store(vodUpload(call), suffix(call.path())))));
        server.on("message-message_home_get.php", call -> {
            World.User viewer = call.user();
            String uid = call.param("uid", viewer == null ? "" : viewer.uid());
            List<JsonObject> list = new ArrayList<>();
            for (int i = posts.size() - 1; i >= 0; i--) {
                if (posts.get(i).get("uid").getAsString().equals(uid)) {
                    list.add(shown(posts.get(i), viewer));
                }
            }
            int page = call.intParam("p", 1);
            int from = Math.min(list.size(), (page - 1) * 20);
            return object("p", page, "pageCount", Math.max(1, (list.size() + 19) / 20),
                    "content", list.subList(from, Math.min(list.size(), from + 20)));
        });
        server.on("message-message_home_get_one.php", call -> object("p", 1, "pageCount", 1,
                "content", List.of(shown(post(call.param("tid")), call.user()))));
        server.on("message-message_like.php", call -> {
            JsonObject post = post(call.param("id"));
            if (!post.getAsJsonArray("likers").contains(ApiServer.tree(call.login().uid()))) {
                post.getAsJsonArray("likers").add(call.login().uid());
            }
            return String.valueOf(post.getAsJsonArray("likers").size());
        });
        server.on("message-message_dellike.php", call -> {
            JsonObject post = post(call.param("id"));
            post.getAsJsonArray("likers").remove(ApiServer.tree(call.login().uid()));
            return String.valueOf(post.getAsJsonArray("likers").size());
        });
        server.on("message-message_del.php", call -> {
            JsonObject post = post(call.param("id"));
            if (!post.get("uid").getAsString().equals(call.login().uid())) {
                throw Reply.refuse("403", "只能删除自己的动态");
            }
            posts.remove(post);
            kept(call.login()).remove(post.get("id"));
            return "删除成功";
        });
        server.on("message-comment_get.php", call -> {
            String id = post(call.param("id")).get("id").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject comment : comments) {
                if (comment.get("tid").getAsString().equals(id)) {
                    list.add(comment);
                }
            }
            int page = call.intParam("p", 1);
            int size = call.intParam("max", 20);
            int from = Math.min(list.size(), (page - 1) * size);
            return object("p", page, "pageCount", Math.max(1, (list.size() + size - 1) / size), "commnum",
                    String.valueOf(list.size()), "content", list.subList(from, Math.min(list.size(), from + size)));
        });
        server.on("message-comment_add.php", call -> {
            World.User user = call.login();
            JsonObject post = post(call.param("id"));
            String msg = call.param("msg", "").trim();
            if (msg.isEmpty()) {
                throw Reply.refuse("400", "评论内容不能为空");
            }
            World.User to = world.user(call.param("tuid"));
            long tm = PeopleActions.now();
            JsonObject comment = object("id", String.valueOf(world.nextId()), "tid", post.get("id").getAsString(),
                    "uid", user.uid(), "alias", user.alias(), "rid", user.rid(), "userpic", user.avatar(), "msg", msg,
                    "tm", String.valueOf(tm), "stm", String.valueOf(lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1)),
                    "ctime", String.valueOf(tm), "sit", "",
                    "tuid", to == null ? "" : to.uid(), "talias", to == null ? "" : to.alias(),
                    "trid", to == null ? "" : to.rid(), "ipLocation", "", "cid", "", "reply", new JsonArray(),
                    "prevList", new JsonArray());
            comments.add(comment);
            return comment;
        });
        server.on("message-comment_del.php", call -> {
            World.User user = call.login();
            for (JsonObject comment : comments) {
                // the app names the comment by its post (id), its writer (uid) and its stm (tm)
                if (comment.get("id").getAsString().equals(call.param("id"))
                        || comment.get("tid").getAsString().equals(call.param("id"))
                        && comment.get("uid").getAsString().equals(call.param("uid"))
                        && comment.get("stm").getAsString().equals(call.param("tm"))) {
                    String owner = post(comment.get("tid").getAsString()).get("uid").getAsString();
                    if (!user.uid().equals(comment.get("uid").getAsString()) && !user.uid().equals(owner)) {
                        throw Reply.refuse("403", "只能删除自己的评论");
                    }
                    comments.remove(comment);
                    return "删除成功";
                }
            }
            throw Reply.refuse("404", "评论不存在");
        });
    }

    private byte[] vodUpload(Call call) throws Reply.Refused {
        if (!vodTokens.containsKey(call.request().getHeader("x-vod-security-token"))) {
            throw Reply.refuse("403", "InvalidSecurityToken");
        }
        if (!"PUT".equals(call.request().getMethod()) || call.body().length == 0) {
            throw Reply.refuse("400", "InvalidArgument");
        }
        return call.body();
    }

    private static String suffix(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
    }

    private JsonObject add(World.User user, String type, JsonObject content, String location) {
        JsonObject post = object("id", String.valueOf(world.nextId()), "uid", user.uid(), "type", type,
                "tm", String.valueOf(PeopleActions.now()), "location", location, "content", content,
                "likers", new JsonArray());
        posts.add(post);
        kept(user).add(post.get("id"));
        return object("id", post.get("id").getAsString());
    }

    String latest(String uid) {
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).get("uid").getAsString().equals(uid)) {
                return posts.get(i).get("id").getAsString();
            }
        }
        return null;
    }

    /** The ids of the user's posts, kept on the user ("posts"), where the Mine tab counts them. */
    private static JsonArray kept(World.User user) {
        if (!user.fields().has("posts") || !user.fields().get("posts").isJsonArray()) {
            user.fields().add("posts", new JsonArray());
        }
        return user.fields().getAsJsonArray("posts");
    }

    private JsonObject post(String id) throws Reply.Refused {
        for (JsonObject post : posts) {
            if (post.get("id").getAsString().equals(id)) {
                return post;
            }
        }
        throw Reply.refuse("404", "动态不存在或已删除");
    }

    private JsonObject shown(JsonObject post, World.User viewer) {
        World.User author = world.user(post.get("uid").getAsString());
        String self = viewer == null ? "" : viewer.uid();
        int count = 0;
        for (JsonObject comment : comments) {
            count += comment.get("tid").equals(post.get("id")) ? 1 : 0;
        }
        JsonArray likers = post.getAsJsonArray("likers");
        return object("id", post.get("id"), "uid", author.uid(), "type", post.get("type"), "alias", author.alias(),
                "tm", post.get("tm"), "islike", likers.contains(ApiServer.tree(self)) ? 1 : 0, "likenum", likers.size(),
                "commnum", count, "isfollow", people.follows(self, author.uid()) ? 1 : 0, "content", post.get("content"));
    }
}
