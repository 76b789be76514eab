/*
 * Wraps an optional list of SpecialThanksBean entries as a SocketBaseMsgBean.
 */
package com.hf.baselib.bean

class SpecialThanksWrapBean(
    var content: List<SpecialThanksBean>? = null
) : SocketBaseMsgBean() {
    companion object {
        private const val serialVersionUID = 4272345914066566458L
    }
}
