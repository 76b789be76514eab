// Stand-in for Aliyun VOD upload (VODSVideoUploadClientImpl, cloud upload): the VOD service can't be had, so the video
// and its cover are kept on this machine, under the app's files/vod folder by video id, and answered as uploaded.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/** Answers come on the main thread: the progress, then onUploadSucceed with the video id and the cover's URL. */
public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final File store;

    public VODSVideoUploadClientImpl(Context context) {
        store = new File(context.getApplicationContext().getFilesDir(), "vod");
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
        final String videoId = UUID.randomUUID().toString().replace("-", "");
        final File keptVideo = new File(store, videoId + suffix(video));
        final File keptImage = new File(store, videoId + suffix(image));
        try {
            store.mkdirs();
            Files.copy(video.toPath(), keptVideo.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.copy(image.toPath(), keptImage.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            mainHandler.post(() -> callback.onUploadFailed("WriteFileFailed", String.valueOf(e.getMessage())));
            return;
        }
        final long total = keptVideo.length() + keptImage.length();
        mainHandler.post(() -> {
            if (total > 0) {
                callback.onUploadProgress(total, total);
            }
            callback.onUploadSucceed(videoId, Uri.fromFile(keptImage).toString());
        });
    }

    private static String suffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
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
