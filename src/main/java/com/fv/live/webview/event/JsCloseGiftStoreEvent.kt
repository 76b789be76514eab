/*
 * Field-less message used as a gift store close signal.
 */
package com.fv.live.webview.event

import com.hf.baselib.bean.BaseMsg

class JsCloseGiftStoreEvent : BaseMsg()
