/*
 * Bridge method downloadImage saves an image that the page gives as an http URL or a base64 string
 * into the device gallery. handle validates the parameter and the hosting activity.
 * downloadImgOrBase64 then moves to the UI thread and requests external storage permission through
 * that activity. On grant, downloadImg fetches or decodes the image, inserts it into MediaStore
 * and triggers a media scan. Results go back through the bridge callback, and download failures
 * carry isFail "1" in their data.
 */
package com.fv.live.webview.method;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fv.live.webview.bean.JHWebDownImgConfigParam;
import com.fv.live.webview.callback.ViewJsCallback;
import com.fv.live.webview.core.bridge.HBridgeResult;
import com.fv.live.webview.core.bridge.method.HBridgeMethod;
import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.fv.live.webview.core.webview.WebViewContainer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.PermissionManager;
import com.hf.baselib.utils.WebViewDownPicUtil;
import com.hf.baselibcore.tools.RxSchedulersUtil;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.FileNotFoundException;

public class JHWebDownImgMethod extends JHBridgeBaseMethod {
    /**
     * Supplies the hosting activity that the permission request needs.
     */
    private final ViewJsCallback mViewJsCallback;

    public JHWebDownImgMethod(ViewJsCallback mViewJsCallback) {
        this.mViewJsCallback = mViewJsCallback;
    }

    @Override
    public String getMethodName() {
        return "downloadImage";
    }

    @Override
    public Class<? extends HBridgeParam> getParamType() {
        // Declares the expected parameter class; handle still rejects any other type with
        // instanceof before casting.
        return JHWebDownImgConfigParam.class;
    }

    @Override
    public void handle(WebViewContainer webViewContainer, HBridgeParam hBridgeParam, HBridgeMethod.CallBack callBack) {
        if (!(hBridgeParam instanceof JHWebDownImgConfigParam)) {
            callBack.invoke(HBridgeResult.failResult("参数类型错误", ""));
            return;
        }
        String url = ((JHWebDownImgConfigParam) hBridgeParam).getUrl();
        // A null or empty url fails here, and the message embeds the value, so a null url produces
        // "url = null".
        if (TextUtils.isEmpty(url)) {
            callBack.invoke(HBridgeResult.failResult("参数错误: url = " + url, ""));
            return;
        }

        // Checked before the thread hop and again on the UI thread, since the activity can finish
        // in between.
        if (mViewJsCallback == null || mViewJsCallback.getActivity() == null) {
            callBack.invoke(HBridgeResult.failResult("参数类型错误", ""));
            return;
        }

        // download type: 0 = http url, 1 = base64 data
        if (WebViewDownPicUtil.isHttpUrl(url)) {
            downloadImgOrBase64(url, 0, callBack);
        } else if (WebViewDownPicUtil.isBase64Str(url)) {
            downloadImgOrBase64(url, 1, callBack);
        } else {
            callBack.invoke(HBridgeResult.failResult("参数类型错误", ""));
        }
    }

    /**
     * Reached only after permission is granted; downPic reports either the saved file path or a
     * failure through the listener.
     */
    private void downloadImg(String url, int downPicType, HBridgeMethod.CallBack callBack) {
        WebViewDownPicUtil.downPic(ContextHolder.INSTANCE.getContext(), url, downPicType, new WebViewDownPicUtil.DownFinishListener() {
            @Override
            public void getDownPath(String s) {
                // Stays empty, so the success data is "{}".
                JsonElement successResult = new JsonObject();
                try {
                    // insertImage copies the file into the gallery under a name derived from its
                    // path, and throws FileNotFoundException if the path cannot be read. The
                    // broadcast then asks the media scanner to index the file itself.
                    MediaStore.Images.Media.insertImage(ContextHolder.INSTANCE.getContext().getContentResolver(), s, WebViewDownPicUtil.getFileNameFromUrl(s), null);
                    ContextHolder.INSTANCE.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(s))));
                    Toaster.showShort("已保存到相册");
                    callBack.invoke(HBridgeResult.successResult("downloadImage success", successResult.toString()));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // This is the same fail data that onDownloadFail builds with Gson, written as
                    // a literal.
                    callBack.invoke(HBridgeResult.failResult("下载失败", "{\"isFail\":\"1\"}"));
                }
            }

            @Override
            public void onDownloadFail() {
                JsonElement failResult = new JsonObject();
                ((JsonObject) failResult).addProperty("isFail", "1");
                callBack.invoke(HBridgeResult.failResult("下载失败", failResult.toString()));
            }
        });
    }

    private void downloadImgOrBase64(String url, int downPicType, HBridgeMethod.CallBack callBack) {
        // Reads the activity again on the UI thread; if it is gone or finishing, nothing is
        // downloaded.
        RxSchedulersUtil.doOnUiThreadBySubscriber(() -> {
            try {
                Activity activity = mViewJsCallback.getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                PermissionManager.checkExternalStoragePermission(activity, new PermissionManager.PermissionListener() {
                            @Override
                            public void onGranted() {
                                downloadImg(url, downPicType, callBack);
                            }

                            @Override
                            public void onDenied() {
                                // A denied permission yields the same fail data as a failed
                                // download, {"isFail":"1"}.
                                JsonElement result = new JsonObject();
                                ((JsonObject) result).addProperty("isFail", "1");
                                callBack.invoke(HBridgeResult.failResult("下载失败", result.toString()));
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
