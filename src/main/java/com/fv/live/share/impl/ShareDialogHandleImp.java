/*
 * Adapts ShareDialog to the ShareDialogHandle contract: init builds the dialog from all of its
 * arguments and shows it at once.
 */
package com.fv.live.share.impl;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.fv.live.share.dialog.ShareDialog;
import com.hf.baselib.bean.ShareBean;
import com.hf.baselib.share.ShareDialogHandle;

import org.jetbrains.annotations.NotNull;

public class ShareDialogHandleImp extends ShareDialogHandle {
    @Override
    public void init(@NotNull Activity activity,boolean flag,@NotNull String shareSource ,
                     @NotNull ViewModelStoreOwner viewModelStoreOwner, @Nullable LifecycleOwner lifecycleOwner, String project, ShareBean shareBean) {
        // The dialog lives only in this local, so the handle keeps no reference to it after init
        // returns. From then on, only the dialog's own buttons and dismissal close it.
        ShareDialog shareDialog = new ShareDialog(activity,flag, shareSource, viewModelStoreOwner, lifecycleOwner,project, shareBean);
        shareDialog.show();
    }

    @Override
    public void show() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public void setOnDismissListener(@NotNull DialogInterface.OnDismissListener listener) {

    }

    @Override
    public void destroy() {

    }
}
