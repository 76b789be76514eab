// Stand-in for Aliyun VOD upload (VODSVideoUploadClientImpl, cloud upload): the upload service is not reachable here, so each upload fails.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

/** An upload is answered with onUploadFailed on the main thread; nothing is sent. */
public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    /** Failure code of every upload: the upload service could not be reached. */
    public static final String CODE_SERVICE_UNREACHABLE = "ServiceUnreachable";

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
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadFailed(CODE_SERVICE_UNREACHABLE, "upload service is not reachable");
            }
        });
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
