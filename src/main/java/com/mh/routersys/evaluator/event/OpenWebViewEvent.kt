/*
 * Carries a url and a type as a BaseMsg; toString quotes both, so empty strings stay visible.
 */
package com.mh.routersys.evaluator.event

import com.hf.baselib.bean.BaseMsg

class OpenWebViewEvent (val url: String, val type: String): BaseMsg(){
    override fun toString(): String {
        return "OpenWebViewEvent(url='$url', type='$type')"
    }
}
