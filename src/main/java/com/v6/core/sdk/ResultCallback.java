/*
 * Callback that receives one integer result code through onResult.
 */
package com.v6.core.sdk;

public interface ResultCallback {
    void onResult(int code);
}
