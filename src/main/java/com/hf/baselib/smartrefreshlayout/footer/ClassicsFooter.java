package com.hf.baselib.smartrefreshlayout.footer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SmartRefreshLayout library's classic load-more footer under the app's package.
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
