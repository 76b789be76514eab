/*
 * Clickable span for a nickname's title prefix that reports a click to its listener.
 */
package com.hf.baselib.bean

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 昵称前冠名头衔的点击区域，点击时把头衔所属用户交给监听者
 */
class NickNameClickableSpan(
    private val nickTypeInfoBean: NickTypeInfoBean?,
    private val listener: OnNickNameClickableSpanListener?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Builds a new UserInfoBean from the title's uid and data. A null bean gives a null uid,
        // and with no listener the click is ignored.
        listener?.onClick(UserInfoBean(uid = nickTypeInfoBean?.uid, nickType = nickTypeInfoBean))
    }

    override fun updateDrawState(ds: TextPaint) {
        // 保留文字原有颜色，不加下划线
        ds.isUnderlineText = false
    }

    fun interface OnNickNameClickableSpanListener {
        fun onClick(widget: UserInfoBean?)
    }
}
