package apiserver;

import static apiserver.ApiServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A voice room's charm list ({@code room-getVoiceRoomSoundFans.php}, and the new radio rooms'
 * {@code videoLove-voice-getVoiceRoomSoundFans.php}), read with the room's fans ranking: each user's charm today, the
 * coins received in gifts today (the users' ledgers, {@link MeActions#income}), highest first. The app keeps those
 * on its room's mics. No hats are worn: the hat game's state is the room's own.
 */
final class PeopleRoomFans {

    private final World world;

    PeopleRoomFans(World world) {
        this.world = world;
    }

    void register(ApiServer server) {
        Action charm = call -> {
            if (world.find(call.param("id")) == null) {
                throw Reply.refuse("404", "房间不存在");
            }
            long from = MeActions.today().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            Map<World.User, Long> sums = new HashMap<>();
            for (World.User user : world.users()) {
                for (JsonObject line : MeActions.ledger(user, "income")) {
                    if (line.has("fromUid") && line.get("tm").getAsLong() >= from) {
                        sums.merge(user, line.get("money").getAsLong(), Long::sum);
                    }
                }
            }
            List<Map.Entry<World.User, Long>> ranked = new ArrayList<>(sums.entrySet());
            ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray list = new JsonArray();
            for (Map.Entry<World.User, Long> entry : ranked) {
                list.add(object("uid", entry.getKey().uid(), "num", String.valueOf(entry.getValue()), "hat", "",
                        "hat_pic", "", "headPicUrl", "", "headWebpUrl", ""));
            }
            return object("content", list);
        };
        server.on("room-getVoiceRoomSoundFans.php", charm);
        server.on("videoLove-voice-getVoiceRoomSoundFans.php", charm);
    }
}
