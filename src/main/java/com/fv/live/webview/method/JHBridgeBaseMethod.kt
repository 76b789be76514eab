/*
 * Base for the JS bridge methods in this package. It supplies the NULL placeholder that the
 * getters send for empty values, and it declares EmptyParam as the default parameter type, which
 * subclasses with real input override.
 */
package com.fv.live.webview.method

import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.EmptyParam
import com.fv.live.webview.core.bridge.param.HBridgeParam

abstract class JHBridgeBaseMethod : HBridgeMethod() {

    companion object {
        /**
         * 值为空时返回的占位值
         */
        const val NULL = "(null)"

    }

    override fun getParamType(): Class<out HBridgeParam?> {
        return EmptyParam::class.java
    }


}
