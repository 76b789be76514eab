package com.hf.baselib.smartrefreshlayout.simple;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Base of the app's own refresh headers: a header component with the library's default
 * behaviour, to be drawn and driven by subclasses through the component callbacks.
 */
public class SimpleClassHeader extends SimpleComponent implements RefreshHeader {

    public SimpleClassHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }
}
