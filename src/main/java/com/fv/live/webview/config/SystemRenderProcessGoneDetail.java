/*
 * Adapts the platform's RenderProcessGoneDetail to the library's IRenderProcessGoneDetail
 * interface by forwarding each call to the wrapped object. Both forwarded calls need API level 26
 * (O) or higher, so callers must check the SDK version first.
 */
package com.fv.live.webview.config;

import android.os.Build;
import android.webkit.RenderProcessGoneDetail;

import androidx.annotation.RequiresApi;

import com.fv.live.webview.inter.IRenderProcessGoneDetail;

public class SystemRenderProcessGoneDetail implements IRenderProcessGoneDetail {

    RenderProcessGoneDetail renderProcessGoneDetail;

    public SystemRenderProcessGoneDetail(RenderProcessGoneDetail renderProcessGoneDetail) {
        this.renderProcessGoneDetail = renderProcessGoneDetail;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean didCrash() {
        return renderProcessGoneDetail.didCrash();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int rendererPriorityAtExit() {
        return renderProcessGoneDetail.rendererPriorityAtExit();
    }

}
