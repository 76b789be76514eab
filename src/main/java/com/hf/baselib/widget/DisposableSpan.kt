/*
 * A contract for a span whose shine animation can be started and disposed.
 */
package com.hf.baselib.widget

interface DisposableSpan {
    /**
     * 执行动画
     */
    fun startShine()

    fun disposeShine()
}
