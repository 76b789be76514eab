/*
 * Dialog subclass whose four constructors each call ImmersiveStatusBarUtils.translucentStatusBar
 * on the window right after the platform Dialog constructor runs. Every instance therefore gets
 * the translucent status bar however it is created. Otherwise the constructors pass their
 * arguments through to Dialog's matching constructors.
 */
package com.hf.baselib.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public class FullScreenAutoDismissDialog extends Dialog{
    public FullScreenAutoDismissDialog(@NonNull Context context) {
        super(context);
        // getWindow() is usable only after super() has created the window, so each constructor
        // makes this call after super().
        ImmersiveStatusBarUtils.translucentStatusBar(getWindow(),true);
    }

    public FullScreenAutoDismissDialog(Context context, int themeResId, LifecycleOwner lifecycleOwner) {
        super(context, themeResId);
        ImmersiveStatusBarUtils.translucentStatusBar(getWindow(),true);
    }

    public FullScreenAutoDismissDialog(Context context, int themeResId) {
        super(context, themeResId);
        ImmersiveStatusBarUtils.translucentStatusBar(getWindow(),true);
    }

    public FullScreenAutoDismissDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        ImmersiveStatusBarUtils.translucentStatusBar(getWindow(),true);
    }

}
