/*
 * Turns JSON signalling text into the settings for a mixed stream: output size, frame rate,
 * bitrate, stream name, upload host, app name and the per-user layout. parseFromJson fills a new
 * object field by field and builds the RTMP push address from the upload host and app name; both
 * it and getMixUsers hand each user entry to readMixUser. isEmptyParam tells whether parsing
 * produced enough to use, and verifyFLVTitle checks a later message against the stored stream
 * name.
 */
package com.v6.core.sdk.bean;

import android.text.TextUtils;

import com.v6.core.sdk.LeveledLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description：混流配置
 * <p/>
 */
public class V6MixStreamConfig {
    private final static String TAG = V6MixStreamConfig.class.getSimpleName();

    public int width;
    public int height;
    public int fps;
    public int bitrateKbps;
    public String streamName;
    public String uid;
    public String uploadip;
    public String rtmpAddress;
    /**
     * RTMP 地址中的应用名，取自 "app" 字段
     */
    public String appname;
    public String encpass;
    public List<V6MixUser> streamInfos = new ArrayList<>();

    /**
     * Reads users from a top-level "userlist" array, not the one under "layout" that parseFromJson
     * reads. Any JSON error, even a missing key in one entry, drops the users read so far and
     * returns a new empty list.
     */
    public static List<V6MixUser> getMixUsers(String content) {
        try {
            JSONObject jobj = new JSONObject(content);
            List<V6MixUser> list = new ArrayList<>();

            JSONArray joListUser = jobj.getJSONArray("userlist");
            for (int i = 0; i < joListUser.length(); i++) {
                JSONObject joUser = joListUser.getJSONObject(i);
                V6MixUser user = readMixUser(joUser);
                list.add(user);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 对信令数据进行解析
     */
    public static V6MixStreamConfig parseFromJson(String content) {
        // Never returns null: if a required key is missing or malformed, the error is logged and
        // the object comes back with only the fields set before the failure.
        V6MixStreamConfig mixConfig = new V6MixStreamConfig();
        try {
            JSONObject jobj = new JSONObject(content);
            // uid and encpass may be absent; the keys read after them are required and throw when
            // missing.
            if (jobj.has("uid")) {
                mixConfig.uid = jobj.getString("uid");
            }

            if (jobj.has("encpass")) {
                mixConfig.encpass = jobj.getString("encpass");
            }
            mixConfig.streamName = jobj.getString("flvtitle");
            mixConfig.uploadip = jobj.getString("uploadip");
            mixConfig.appname = jobj.getString("app");
            JSONObject jsonObjLayOut = jobj.getJSONObject("layout");
            JSONObject jsonObjPublish = jsonObjLayOut.getJSONObject("publish");
            mixConfig.width = jsonObjPublish.getInt("width");
            mixConfig.height = jsonObjPublish.getInt("height");
            mixConfig.fps = jsonObjPublish.getInt("framerate");
            mixConfig.bitrateKbps = jsonObjPublish.getInt("bitrate");
            mixConfig.rtmpAddress = String.format(Locale.US, "rtmp://%s:1935/%s/", mixConfig.uploadip, mixConfig.appname);
            LeveledLog.logInfo(TAG, "mix rtmp: " + mixConfig.rtmpAddress);
            JSONArray joListUser = jsonObjLayOut.getJSONArray("userlist");
            for (int i = 0; i < joListUser.length(); i++) {
                JSONObject joUser = joListUser.getJSONObject(i);
                V6MixUser user = readMixUser(joUser);
                mixConfig.streamInfos.add(user);
            }
        } catch (Exception ex) {
            LeveledLog.logError(TAG, "parse mix stream json failed: " + content);
        }
        return mixConfig;
    }

    /**
     * Coordinates are read as doubles and narrowed to float; the stream id is the uid with a "v"
     * prefix, so uid "42" gives "v42". A missing key throws to the caller.
     */
    private static V6MixUser readMixUser(JSONObject joUser) throws JSONException {
        V6MixUser user = new V6MixUser();
        user.uid = joUser.getString("uid");
        user.x = (float) joUser.getDouble("x");
        user.y = (float) joUser.getDouble("y");
        user.width = (float) joUser.getDouble("width");
        user.height = (float) joUser.getDouble("height");
        user.zorder = joUser.getInt("zorder");
        user.streamID = "v" + user.uid;
        return user;
    }

    public boolean isEmptyParam() {
        return (width == 0 || height == 0 || fps == 0 || TextUtils.isEmpty(streamName)
                || TextUtils.isEmpty(uid) || TextUtils.isEmpty(uploadip) || TextUtils.isEmpty(appname)
                || TextUtils.isEmpty(encpass));
    }

    /**
     * Compares the "flvtitle" of another message with the stored stream name; a parse error or
     * missing key gives false.
     */
    public boolean verifyFLVTitle(String json) {
        try {
            JSONObject jobj = new JSONObject(json);
            String flvTitle = jobj.getString("flvtitle");
            if (streamName.equals(flvTitle)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
