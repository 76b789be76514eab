/*
 * Callback for opening a file chooser, with a single-Uri variant and a Uri-array variant named for
 * Android 5.
 */
package com.fv.live.webview.listener;

import android.net.Uri;

import com.fv.live.webview.inter.IValueCallback;

public interface OpenFileChooserCallBack {

    void openFileChooserCallBack(IValueCallback<Uri> uploadMsg, String acceptType);

    void openFileChooserCallBackOfAndroid5(IValueCallback<Uri[]> uploadMsg, String acceptType);

}
