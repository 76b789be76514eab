/*
 * Single-method callback that receives a web title string.
 */
package com.fv.live.webview.listener;

public interface OnJHWebTitleListener {
    void updateWebTitle(String webTitle);
}
