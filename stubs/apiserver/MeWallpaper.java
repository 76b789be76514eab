package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallpaper and AI images: the data file's labels and templates, the user's face pictures (stored uploads) and
 * which one is used. Making an AI image (and predicting its tags) needs a model that no package here serves: those
 * calls answer with the failure the app shows, so no made image exists to detail, download or publish.
 */
final class MeWallpaper {

    private final MeActions me;
    /** uid -> the face pictures the user handed in, oldest first. */
    private final Map<String, List<JsonObject>> faces = new LinkedHashMap<>();

    private MeWallpaper(MeActions me) {
        this.me = me;
    }

    static void register(ApiServer server, MeActions me) {
        MeWallpaper wallpaper = new MeWallpaper(me);
        server.on("event-2024-aiPic-getLabelList.php", call -> ApiServer.object("labelList", me.seed("wallpaperLabels")));
        server.on("event-2024-aiPic-getTempList.php", call -> ApiServer.object("picList", me.seed("wallpaperTemplates")));
        server.on("event-2024-aiPic-getPicDetail.php", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement template : me.seed("wallpaperTemplates").getAsJsonArray()) {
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
            // the app URL-encodes the picture's address once more before sending it
            String picture = java.net.URLDecoder.decode(call.param("picData", ""), java.nio.charset.StandardCharsets.UTF_8);
            if (picture.isEmpty()) {
                throw Reply.refuse("106", "请上传照片");
            }
            wallpaper.faces(user).add(ApiServer.object("id", String.valueOf(me.world.nextId()), "status", "1",
                    "pic", picture, "isFaceError", 0, "create_tm", String.valueOf(MeActions.now()), "selected", "0"));
            return "提交成功";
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

    private JsonObject faceData(World.User user) {
        String used = "";
        for (JsonObject face : faces(user)) {
            used = "1".equals(face.get("selected").getAsString()) ? face.get("pic").getAsString() : used;
        }
        return ApiServer.object("modelFaceList", World.array(faces(user)), "anchorStatus", 0, "modelFacePic", used);
    }
}
