/*
 * Contract through which alert messages and file-chooser requests, answered via a Uri-array
 * callback, reach an implementer.
 */
package com.fv.live.webview.listener

import android.net.Uri
import com.fv.live.webview.inter.IValueCallback

interface OnJHWebChromeListener {
    fun showAlert(msg: String?)
    fun openFileChooserCallBackOfAndroid5(
        uploadMsg: IValueCallback<Array<Uri>>?,
        acceptType: String?
    ): Boolean
}
