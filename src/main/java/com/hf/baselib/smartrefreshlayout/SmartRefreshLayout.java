package com.hf.baselib.smartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's refresh layout: the SmartRefreshLayout library's layout under the app's package.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
