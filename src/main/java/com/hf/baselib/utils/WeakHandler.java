/*
 * Passes messages to a subclass only while the object given at construction is still reachable
 * elsewhere. It holds that object through a WeakReference, so pending messages don't keep it
 * alive. After the object has been collected, each message goes to onRecycled instead, which does
 * nothing unless overridden.
 */
package com.hf.baselib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hf.baselibcore.hflog.HFLog;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    public WeakReference reference;
    public static final String TAG = "WeakHandler";

    public WeakHandler(T reference) {
        this.reference = new WeakReference<>(reference);
    }

    public WeakHandler(T reference, Looper looper) {
        super(looper);
        this.reference = new WeakReference<>(reference);
    }

    public abstract void onHandleMessage(T reference, Message msg);

    /**
     * 处理资源回收
     */
    public void onRecycled() {

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T handlerReference = (T) reference.get();
        if (null != handlerReference) {
            onHandleMessage(handlerReference, msg);
        } else {
            HFLog.e(TAG, "handlerReference  -> onRecycled");
            onRecycled();
        }
    }
}
