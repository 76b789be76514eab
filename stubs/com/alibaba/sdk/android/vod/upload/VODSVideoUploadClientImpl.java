// Stand-in for Aliyun VOD upload (VODSVideoUploadClientImpl, cloud upload): the VOD service can't be had, so the video
// and its cover are sent to the service's stand-in at ENDPOINT (the API server replacement points it at itself), with
// the upload credential the app was given, which answers the video id and the cover's URL. Without one, the upload
// fails as the SDK's does when its service can't be reached.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Answers come on the main thread: the progress, then onUploadSucceed with the video id and the cover's URL. */
public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    /** The VOD service's address ("http://host:port"), or null while none can be reached. */
    public static volatile String ENDPOINT;

    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        if (callback == null) {
            return;
        }
        final File video = new File(String.valueOf(info.getVideoPath()));
        final File image = new File(String.valueOf(info.getImagePath()));
        if (!video.isFile() || !image.isFile()) {
            mainHandler.post(() -> callback.onUploadFailed("FileNotExist", "file not exist"));
            return;
        }
        new Thread(() -> {
            try {
                JSONObject sent = put("video", video, info);
                JSONObject cover = put("image", image, info);
                long total = video.length() + image.length();
                mainHandler.post(() -> {
                    if (total > 0) {
                        callback.onUploadProgress(total, total);
                    }
                    callback.onUploadSucceed(sent.optString("VideoId"), cover.optString("ImageURL"));
                });
            } catch (Exception e) {
                String code = e instanceof Refused ? ((Refused) e).code : "ServiceUnavailable";
                mainHandler.post(() -> callback.onUploadFailed(code, String.valueOf(e.getMessage())));
            }
        }, "vod-upload").start();
    }

    /** One file sent to the service ("/vod/video/<name>" or "/vod/image/<name>"); its answer. */
    private static JSONObject put(String kind, File file, VodSessionCreateInfo info) throws Exception {
        String endpoint = ENDPOINT;
        if (endpoint == null) {
            throw new IOException("the VOD service can't be reached");
        }
        Request request = new Request.Builder().url(endpoint + "/vod/" + kind + "/" + file.getName())
                .header("x-vod-access-key-id", String.valueOf(info.getAccessKeyId()))
                .header("x-vod-security-token", String.valueOf(info.getSecurityToken()))
                .put(RequestBody.create(file, MediaType.get("application/octet-stream"))).build();
        try (Response response = HTTP.newCall(request).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            if (!response.isSuccessful() || answer.has("flag")) {
                throw new Refused(answer.optString("flag", String.valueOf(response.code())), answer.optString("msg"));
            }
            return answer;
        }
    }

    private static final class Refused extends Exception {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
