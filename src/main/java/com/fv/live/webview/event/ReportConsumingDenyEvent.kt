/*
 * Message carrying a nullable consuming-deny text, kept through shrinking.
 */
package com.fv.live.webview.event

import androidx.annotation.Keep

import com.hf.baselib.bean.BaseMsg

@Keep
class ReportConsumingDenyEvent(var msg: String?) : BaseMsg()
