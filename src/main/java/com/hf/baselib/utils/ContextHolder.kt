/*
 * Keeps one process-wide Context; initial must run before either getter, or lateinit throws.
 */
package com.hf.baselib.utils

import android.content.Context

/**
 * 持有全局 Context
 */
object ContextHolder {
    private lateinit var ApplicationContext: Context

    fun initial(context: Context) {
        ApplicationContext = context
    }

    fun getContext(): Context = ApplicationContext

    val context: Context @JvmName("context") get() = ApplicationContext
}
