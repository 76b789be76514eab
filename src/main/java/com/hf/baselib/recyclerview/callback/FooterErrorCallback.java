/*
 * Declares the single callback fired when the load-more footer's error view is tapped.
 */
package com.hf.baselib.recyclerview.callback;

public interface FooterErrorCallback {

    void onFooterError();

}
