// Stand-in for Tencent LiteAV's video view (TXCloudVideoView): an empty container, since no engine renders into it here.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }
}
