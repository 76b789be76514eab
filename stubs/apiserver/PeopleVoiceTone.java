package apiserver;

import static apiserver.ApiServer.object;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The voice tone test (voiceTone-voiceTone.php, api-uploadVoice.php): the reading text from the "people" section's
 * "voiceToneReading", the recording uploaded (stored and served back), submitted and its state read back. Telling
 * the tone is a model no package here serves: a submitted recording reads back as not identified (status 3), the
 * failure the app's own pages show, and may be recorded again.
 */
final class PeopleVoiceTone {

    private final World world;
    private final JsonObject seed;
    /** uid -> the user's recording: recordId, url, duration, status (0 uploaded, 3 submitted and not identified). */
    private final Map<String, JsonObject> records = new HashMap<>();

    PeopleVoiceTone(World world, JsonObject seed) {
        this.world = world;
        this.seed = seed;
    }

    void register(ApiServer server) {
        server.on("api-uploadVoice.php", call -> {
            World.User user = call.login();
            byte[] file = call.file("file");
            int duration = call.intParam("duration", 0);
            if (file == null || file.length == 0 || duration < 5 || duration > 60) {
                throw Reply.refuse("400", "录音时长需为5-60秒");
            }
            String recordId = String.valueOf(world.nextId());
            String url = world.store(file, ".m4a");
            records.put(user.uid(), object("recordId", recordId, "url", url, "duration", duration, "status", 0));
            return object("recordId", recordId, "url", url);
        });
        server.on("voiceTone-voiceTone.php", call -> {
            World.User user = call.login();
            JsonObject record = records.get(user.uid());
            switch (call.param("act", "")) {
                case "config":
                    JsonElement text = seed.get("voiceToneReading");
                    return object("readingText", object("type", "text", "text", text == null ? "" : text.getAsString()));
                case "getCard":
                    return object("available", false);
                case "submit":
                    if (record == null || !record.get("recordId").getAsString().equals(call.param("recordId"))) {
                        throw Reply.refuse("402", "录音不存在，请重新录制");
                    }
                    record.addProperty("status", 3);
                    record.addProperty("message", "声线识别失败，请重新录制");
                    return "提交成功";
                default:
                    JsonObject result = record == null ? object("status", 4, "message", "") : record.deepCopy();
                    String sex = user.get("sex");
                    result.addProperty("sex", sex == null ? -1 : Integer.parseInt(sex));
                    result.addProperty("canRecord", true);
                    return result;
            }
        });
    }
}
