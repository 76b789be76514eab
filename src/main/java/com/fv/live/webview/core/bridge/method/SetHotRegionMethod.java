/*
 * Bridge method for the H5 call "setHotRegions". It turns the rectangles H5 sends into this view's
 * pixel coordinates, installs them on the web view and then reports success. A parameter that is
 * not a HotRegionParam is rejected with a fail result.
 */
package com.fv.live.webview.core.bridge.method;

import android.content.res.Resources;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.fv.live.webview.core.bridge.HBridgeResult;
import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.fv.live.webview.core.bridge.param.HotRegionParam;
import com.fv.live.webview.core.webview.WebViewContainer;

import java.util.ArrayList;

/**
 * @description: 设置热区
 */
public class SetHotRegionMethod extends HBridgeMethod {

    private static final String TAG = "HFH5" + ":" + SetHotRegionMethod.class.getSimpleName();

    @Override
    public String getMethodName() {
        return "setHotRegions";
    }

    @Override
    public Class<? extends HBridgeParam> getParamType() {
        return HotRegionParam.class;
    }

    @Override
    public void handle(WebViewContainer webView, HBridgeParam param, CallBack callBack) {

        if (!(param instanceof HotRegionParam)) {
            callBack.invoke(HBridgeResult.failResult("set HotRegions fail, 参数错误", ""));
            return;
        }

        ArrayList<RectF> mHotList = new ArrayList<>();
        // The default scale is the screen density, so H5 coordinates are treated as dp; with
        // density 3.0, a left edge of 10 maps to 30 px.
        float rx = getDensity(webView.getResources());
        float ry = getDensity(webView.getResources());
        HotRegionParam mParam = (HotRegionParam) param;
        HotRegionParam.WindowSize mWindowSize = mParam.getWindowSize();
        // When H5 sends a window size, each axis is scaled by view size divided by window size
        // instead; a 1080 px wide view and a 360 wide window give rx 3.0.
        if (mWindowSize != null) {
            rx = webView.getWidth() * 1.0f / mWindowSize.getWidth();
            ry = webView.getHeight() * 1.0f / mWindowSize.getHeight();
        }
        for (HotRegionParam.MRect mRect : mParam.getAreaList()) {
            float left = mRect.getLeft() * rx;
            float top = mRect.getTop() * ry;
            float right = mRect.getRight() * rx;
            float bottom = mRect.getBottom() * ry;
            mHotList.add(new RectF(left, top, right, bottom));
        }

        // The list is applied on the UI thread, where touch hit testing reads it; the success
        // callback below fires before this posted update runs.
        webView.post(() -> webView.setHotList(mHotList));
        callBack.invoke(HBridgeResult.successResult("set hotRegions success", ""));
    }

    public float getDensity(@NonNull Resources resources) {
        return resources.getDisplayMetrics().density;
    }
}
