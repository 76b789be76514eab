/*
 * Registers a ShareDialogHandle factory at the router path /basic/ShareDialog; each createHandle
 * call returns a new handle.
 */
package com.fv.live.share.impl;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hf.baselib.bean.ShareBean;
import com.hf.baselib.share.ShareDialogHandle;
import com.hf.baselib.share.provider.ShareDialogHandleProvider;

@Route(path = "/basic/ShareDialog")
public class ShareDialogProviderImp implements ShareDialogHandleProvider {
    @Override
    public void init(Context context) {

    }

    @NonNull
    @Override
    public ShareDialogHandle createHandle(@NonNull Activity activity, boolean flag,@NonNull String shareSource,
                                          @NonNull ViewModelStoreOwner viewModelStoreOwner, @Nullable LifecycleOwner lifecycleOwner, @Nullable String project, @Nullable ShareBean shareBean) {
        ShareDialogHandle shareDialogHandle = new ShareDialogHandleImp();
        // init constructs and shows the ShareDialog, so the dialog is already on screen when
        // createHandle returns. shareBean must be non-null by then, because the dialog reads its
        // report and delete flags while binding views.
        shareDialogHandle.init(activity,flag, shareSource, viewModelStoreOwner, lifecycleOwner,project,shareBean);
        return shareDialogHandle;
    }
}
