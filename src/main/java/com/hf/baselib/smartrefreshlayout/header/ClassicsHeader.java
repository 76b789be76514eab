package com.hf.baselib.smartrefreshlayout.header;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SmartRefreshLayout library's classic pull-down header under the app's package.
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
