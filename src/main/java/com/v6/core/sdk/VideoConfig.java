/*
 * Holds the parameters for pushing a stream (channel, stream ID, user IDs, encryption key,
 * encoding settings, token and role) and builds them from JSON. fromJson reads every field and
 * derives the stream ID from either the peer uid or the own uid. parseEncodingParams reads only
 * bitrate, size and frame rate. isComplete and isTokenValid let callers check a parsed config
 * before use.
 */
package com.v6.core.sdk;

import android.text.TextUtils;

import com.v6.core.sdk.rtc.V6TokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推流参数
 */
public class VideoConfig {
    // Log标识
    public final static String TAG = "w2";

    /**
     * Empty defaults keep isComplete false until channel, stream ID and uid are filled in.
     */
    public String channelID = "";  // 频道号
    public String streamID = "";   // 流ID
    public String uid = "";        // UID
    /**
     * "0" stays when the JSON has no targetuid, and the stream ID is then built from uid instead.
     */
    public String targetUID = "0"; // 对端UID
    public String encpass = "expass"; // 加密密钥
    public int bitrate = 500;  // 视频码率
    /**
     * fps, width and height stay 0 when the JSON omits them.
     */
    public int fps; // 视频帧率
    public int width; // 视频宽度
    public int height; // 视频高度
    public V6TokenInfo tokenInfo; // 用户Token信息
    public int role = 1; // 角色
    public boolean intRoomId; // 频道号是否为数字类型

    /**
     * 推流参数对应的TOKEN是否有效
     */
    public boolean isTokenValid() {
        return tokenInfo != null && tokenInfo.isValid();
    }

    /**
     * True only when channel, stream ID and uid are all non-empty; TextUtils.isEmpty treats null
     * and "" alike.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(channelID)
                && !TextUtils.isEmpty(streamID)
                && !TextUtils.isEmpty(uid);
    }

    /**
     * 从JSON字符串转换为VideoConfig对象
     *
     * @param jsonString JSON字符串
     * @return VideoConfig对象
     */
    public static VideoConfig fromJson(String jsonString) {
        VideoConfig config = new VideoConfig();
        try {
            JSONObject json = new JSONObject(jsonString);
            // getString throws when "channel" or "uid" is missing, which jumps to the catch and
            // leaves every later field at its default.
            config.channelID = json.getString("channel");
            config.uid = json.getString("uid");
            if (json.has("encpass")) {
                config.encpass = json.getString("encpass");
            }
            // The stream ID is "v" plus the peer uid when one is given, else "v" plus the own uid.
            // For example, uid "123" alone gives "v123", while adding targetuid "456" gives
            // "v456".
            if (json.has("targetuid")) {
                config.targetUID = json.getString("targetuid");
                config.streamID = "v" + config.targetUID;
            }
            else {
                config.streamID = "v" + config.uid;
            }
            if (json.has("bitrate")) {
                config.bitrate = json.getInt("bitrate");
            }
            if (json.has("width")) {
                config.width= json.getInt("width");
            }
            if (json.has("height")) {
                config.height = json.getInt("height");
            }
            if (json.has("fps")) {
                config.fps = json.getInt("fps");
            }
            if (json.has("token")) {
                // The token arrives as a JSON string nested in the outer object and is parsed
                // separately into V6TokenInfo.
                String tokenString = json.getString("token");
                config.tokenInfo = JsonUtils.fromJson(tokenString, V6TokenInfo.class);
            }
            if (json.has("role")) {
                config.role = json.getInt("role");
            }
            if (json.has("intRoomId")) {
                config.intRoomId = json.getBoolean("intRoomId");
            }
        } catch (JSONException e) {
            LeveledLog.logError(TAG, "parse json failed");
        }
        return config;
    }

    /**
     * 只解析编码参数（码率、宽高、帧率），解析失败时返回null
     */
    public static VideoConfig parseEncodingParams(String jsonString) {
        VideoConfig config = new VideoConfig();
        try {
            JSONObject json = new JSONObject(jsonString);
            // Missing keys keep the defaults (bitrate 500, the others 0). A present key with a
            // non-integer value throws, so the method returns null.
            if (json.has("bitrate")) {
                config.bitrate = json.getInt("bitrate");
            }
            if (json.has("width")) {
                config.width= json.getInt("width");
            }
            if (json.has("height")) {
                config.height = json.getInt("height");
            }
            if (json.has("fps")) {
                config.fps = json.getInt("fps");
            }
        } catch (JSONException e) {
            LeveledLog.logError(TAG, "parse json failed");
            return null;
        }
        return config;
    }

    @Override
    public String toString() {
        // The output includes encpass and the token but leaves out role.
        return "MVideoConfig{" +
                "channelID='" + channelID + '\'' +
                ", streamID='" + streamID + '\'' +
                ", uid='" + uid + '\'' +
                ", targetUID='" + targetUID + '\'' +
                ", encpass='" + encpass + '\'' +
                ", bitrate=" + bitrate +
                ", fps=" + fps +
                ", width=" + width +
                ", height=" + height +
                ", tokenInfo=" + tokenInfo +
                ", intRoomId=" + intRoomId +
                '}';
    }
}
