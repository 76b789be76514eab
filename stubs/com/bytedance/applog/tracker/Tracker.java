// Stand-in for the AppLog auto-track hooks (com.bytedance.applog.tracker): the calls record nothing.
package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;

public final class Tracker {

    private Tracker() {
    }

    public static void onClick(View view) {
    }

    public static void onClick(DialogInterface dialog, int which) {
    }

    public static void onFocusChange(View view, boolean hasFocus) {
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onHiddenChanged(androidx.fragment.app.Fragment fragment, boolean hidden) {
    }

    public static void onHiddenChanged(android.app.Fragment fragment, boolean hidden) {
    }

    public static void onPause(androidx.fragment.app.Fragment fragment) {
    }

    public static void onPause(android.app.Fragment fragment) {
    }

    public static void onResume(androidx.fragment.app.Fragment fragment) {
    }

    public static void onResume(android.app.Fragment fragment) {
    }

    public static void setUserVisibleHint(androidx.fragment.app.Fragment fragment, boolean isVisibleToUser) {
    }

    public static void setUserVisibleHint(android.app.Fragment fragment, boolean isVisibleToUser) {
    }

    public static void onProgressChanged(WebChromeClient client, WebView view, int newProgress) {
    }

    /** The hook stands in for the WebView's own call, so the page is still loaded. */
    public static void loadUrl(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public static void dispatchTouchEvent(MotionEvent event) {
    }
}
