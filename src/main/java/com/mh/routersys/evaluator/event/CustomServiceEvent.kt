/*
 * Carries a single url as a BaseMsg; toString shows it in single quotes.
 */
package com.mh.routersys.evaluator.event

import com.hf.baselib.bean.BaseMsg

class CustomServiceEvent(val url: String) : BaseMsg() {
    override fun toString(): String {
        return "CustomServiceEvent(url='$url')"
    }
}
