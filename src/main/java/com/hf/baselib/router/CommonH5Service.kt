/*
 * ARouter provider contract that opens a URL either in a bottom dialog at a given position or in a
 * full-screen page.
 */
package com.hf.baselib.router

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface CommonH5Service : IProvider {
    /**
     *   底部显示弹窗
     */
    fun openDialogFragment(url: String, position: Int)

    /**
     *   全屏 webview
     */
    fun openFullScreen(context: Activity, title: String, url: String)


}
