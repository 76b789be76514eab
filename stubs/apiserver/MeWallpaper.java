package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallpaper and AI images: the data file's labels and templates, the user's face pictures (stored uploads) and
 * which one is used. Making an AI image (and predicting its tags) needs a model that no package here serves: those
 * calls answer with the failure the app shows, so no made image exists to detail, download or publish. The
 * wallpapers users published are the data file's: a user's list, the like (a second like takes it back), deleting
 * one's own, and their comments.
 */
final class MeWallpaper {

    /** The time a face picture was handed in, in the form my images show it as it comes. */
    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final MeActions me;
    /** uid -> the face pictures the user handed in, oldest first. */
    private final Map<String, List<JsonObject>> faces = new LinkedHashMap<>();
    /** The published wallpapers, each with its likers. */
    final List<JsonObject> published = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();

    private MeWallpaper(MeActions me) {
        this.me = me;
    }

    static MeWallpaper register(ApiServer server, MeActions me) {
        MeWallpaper wallpaper = new MeWallpaper(me);
        server.on("event-2024-aiPic-getLabelList.php", call -> ApiServer.object("labelList", wallpaper.pictures("wallpaperLabels", "pic")));
        server.on("event-2024-aiPic-getTempList.php", call -> ApiServer.object("picList", wallpaper.pictures("wallpaperTemplates", "picUrl")));
        server.on("event-2024-aiPic-getPicDetail.php", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement template : wallpaper.pictures("wallpaperTemplates", "picUrl")) {
                if (call.param("picId", "").equals(template.getAsJsonObject().get("tempId").getAsString())) {
                    found.add(template);
                }
            }
            return ApiServer.object("picList", found);
        });
        Action noModel = call -> {
            call.login();
            throw Reply.refuse("106", "AI生图服务暂不可用");
        };
        server.on("event-2024-aiPic-createPic.php", noModel);
        server.on("event-2024-aiPic-getAiTagPredictor.php", noModel);
        Action noImage = call -> {
            call.login();
            throw Reply.refuse("104", "图片不存在");
        };
        server.on("event-2024-aiPic-getCreateLogDetail.php", noImage);
        server.on("event-2024-aiPic-downImage.php", noImage);
        server.on("event-2024-aiPic-publishPic.php", noImage);
        server.on("/api/uploadForGeneral.php", call -> {
            call.login();
            byte[] picture = call.file("file");
            if (picture == null) {
                throw Reply.refuse("106", "请选择图片");
            }
            return ApiServer.object("url", ApiServer.object("link", me.world.store(picture, ".jpg"),
                    "size", picture.length, "width", 0, "height", 0));
        });
        server.on("event-2024-aiPic-sendInFacePic.php", call -> {
            World.User user = call.login();
            // the app URL-encodes its uploads, a list of {size, pic, w, h}, once more before sending them
            String pictures = java.net.URLDecoder.decode(call.param("picData", ""), java.nio.charset.StandardCharsets.UTF_8);
            if (pictures.isEmpty()) {
                throw Reply.refuse("106", "请上传照片");
            }
            for (JsonElement picture : com.google.gson.JsonParser.parseString(pictures).getAsJsonArray()) {
                wallpaper.faces(user).add(ApiServer.object("id", String.valueOf(me.world.nextId()), "status", "1",
                        "pic", picture.getAsJsonObject().get("pic").getAsString(), "isFaceError", 0,
                        "create_tm", CREATED.format(Instant.now().atZone(ZoneId.systemDefault())), "selected", "0"));
            }
            return "提交成功";
        });
        for (JsonElement pic : me.seed("wallpapers").getAsJsonArray()) {
            pic.getAsJsonObject().add("likers", new JsonArray());
            wallpaper.published.add(pic.getAsJsonObject());
        }
        server.on("event-2024-aiPic-profile.php", call -> {
            World.User viewer = call.user();
            JsonArray list = new JsonArray();
            for (JsonObject pic : wallpaper.published) {
                if (pic.get("uid").getAsString().equals(call.param("uid", ""))) {
                    list.add(wallpaper.info(pic, viewer));
                }
            }
            int page = call.intParam("page", 1);
            JsonArray shown = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(list.size(), page * 20); i++) {
                shown.add(list.get(i));
            }
            return ApiServer.object("page", page, "pageCount", Math.max(1, (list.size() + 19) / 20), "picList", shown);
        });
        server.on("event-2024-aiPic-likePic.php", call -> {
            JsonArray likers = wallpaper.pic(call.param("picId")).getAsJsonArray("likers");
            JsonElement me1 = ApiServer.tree(call.login().uid());
            if (!likers.remove(me1)) {
                likers.add(me1);
            }
            return String.valueOf(likers.size());
        });
        server.on("event-2024-aiPic-deletePic.php", call -> {
            JsonObject pic = wallpaper.pic(call.param("picId"));
            if (!pic.get("uid").getAsString().equals(call.login().uid())) {
                throw Reply.refuse("403", "只能删除自己的壁纸");
            }
            wallpaper.published.remove(pic);
            return "删除成功";
        });
        server.on("event/2024/aiPic/getComment.php", call -> {
            String id = wallpaper.pic(call.param("picId")).get("picId").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject comment : wallpaper.comments) {
                if (comment.get("tid").getAsString().equals(id)) {
                    list.add(comment);
                }
            }
            int page = call.intParam("p", 1);
            int size = call.intParam("max", 20);
            int from = Math.min(list.size(), (page - 1) * size);
            return ApiServer.object("p", page, "pageCount", Math.max(1, (list.size() + size - 1) / size), "commnum",
                    String.valueOf(list.size()), "content", World.array(list.subList(from, Math.min(list.size(), from + size))));
        });
        server.on("event/2024/aiPic/saveComment.php", call -> {
            World.User user = call.login();
            String id = wallpaper.pic(call.param("picId")).get("picId").getAsString();
            String msg = call.param("msg", "").trim();
            if (msg.isEmpty()) {
                throw Reply.refuse("400", "评论内容不能为空");
            }
            World.User to = me.world.user(call.param("tuid"));
            String tm = String.valueOf(MeActions.now());
            wallpaper.comments.add(ApiServer.object("id", String.valueOf(me.world.nextId()), "tid", id, "uid", user.uid(),
                    "alias", user.alias(), "rid", user.rid(), "userpic", user.avatar(), "msg", msg, "tm", tm, "stm", tm,
                    "ctime", tm, "tuid", to == null ? "" : to.uid(), "talias", to == null ? "" : to.alias(),
                    "cid", call.param("cid", ""), "reply", new JsonArray(), "prevList", new JsonArray()));
            return "评论成功";
        });
        server.on("event/2024/aiPic/delComment.php", call -> {
            World.User user = call.login();
            for (JsonObject comment : wallpaper.comments) {
                if (comment.get("id").getAsString().equals(call.param("id"))) {
                    String owner = wallpaper.pic(comment.get("tid").getAsString()).get("uid").getAsString();
                    if (!user.uid().equals(comment.get("uid").getAsString()) && !user.uid().equals(owner)) {
                        throw Reply.refuse("403", "只能删除自己的评论");
                    }
                    wallpaper.comments.remove(comment);
                    return "删除成功";
                }
            }
            throw Reply.refuse("404", "评论不存在");
        });
        server.on("event-2024-aiPic-getNoviceFaceData.php", call -> wallpaper.faceData(call.login()));
        server.on("event-2024-aiPic-getExamineData.php", call -> wallpaper.faceData(call.login()));
        server.on("event-2024-aiPic-setInFacePic.php", call -> {
            List<JsonObject> mine = wallpaper.faces(call.login());
            JsonObject face = wallpaper.face(mine, call.param("id"));
            for (JsonObject other : mine) {
                other.addProperty("selected", other == face ? "1" : "0");
            }
            return "设置成功";
        });
        server.on("event-2024-aiPic-delInFacePic.php", call -> {
            List<JsonObject> mine = wallpaper.faces(call.login());
            mine.remove(wallpaper.face(mine, call.param("id")));
            return "删除成功";
        });
        return wallpaper;
    }

    private JsonObject pic(String picId) throws Reply.Refused {
        for (JsonObject pic : published) {
            if (pic.get("picId").getAsString().equals(picId)) {
                return pic;
            }
        }
        throw Reply.refuse("104", "图片不存在");
    }

    /** The data file's list with each entry's picture path as the address this server answers it under. */
    private JsonArray pictures(String name, String field) {
        JsonArray list = me.seed(name).getAsJsonArray();
        for (JsonElement entry : list) {
            entry.getAsJsonObject().addProperty(field, me.url(entry.getAsJsonObject().get(field).getAsString()));
        }
        return list;
    }

    /** A published wallpaper as the lists show it: its author and whether the viewer likes it. */
    JsonObject info(JsonObject pic, World.User viewer) {
        World.User author = me.world.user(pic.get("uid").getAsString());
        JsonArray likers = pic.getAsJsonArray("likers");
        return ApiServer.object("picId", pic.get("picId").getAsString(), "uid", author.uid(), "rid", author.rid(),
                "alias", author.alias(), "picuser", me.url(author.avatar()), "desc", pic.get("desc").getAsString(),
                "picUrl", me.url(pic.get("picUrl").getAsString()), "thumbnailUrl", me.url(pic.get("picUrl").getAsString()),
                "status", pic.get("status").getAsString(), "likeNum", String.valueOf(likers.size()),
                "likeStatus", viewer != null && likers.contains(ApiServer.tree(viewer.uid())) ? 1 : 0);
    }

    private List<JsonObject> faces(World.User user) {
        return faces.computeIfAbsent(user.uid(), uid -> new ArrayList<>());
    }

    private JsonObject face(List<JsonObject> mine, String id) throws Reply.Refused {
        for (JsonObject face : mine) {
            if (face.get("id").getAsString().equals(id)) {
                return face;
            }
        }
        throw Reply.refuse("104", "照片不存在");
    }

    /** The user's face pictures, each handed-in one whose upload this server keeps examined (status 3). */
    private JsonObject faceData(World.User user) {
        String used = "";
        int examined = 0;
        for (JsonObject face : faces(user)) {
            used = "1".equals(face.get("selected").getAsString()) ? face.get("pic").getAsString() : used;
            String pic = face.get("pic").getAsString();
            if (me.world.file(pic.substring(pic.lastIndexOf('/') + 1)) != null) {
                face.addProperty("status", "3");
            }
            examined = "3".equals(face.get("status").getAsString()) ? 1 : examined;
        }
        return ApiServer.object("modelFaceList", World.array(faces(user)), "anchorStatus", examined, "modelFacePic", used);
    }
}
