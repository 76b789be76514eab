/*
 * Supplies ShareManager instances through the router at /basic/ShareManager. Each createHandle
 * call builds a fresh ShareManager and initializes it for the given activity before returning it,
 * so callers receive a ready manager and own its lifetime from then on.
 */
package com.fv.live.share.impl;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fv.live.share.manager.ShareManager;
import com.hf.baselib.bean.NewWrapRoomInfo;
import com.hf.baselib.bean.ShareBean;
import com.hf.baselib.share.IShareManager;
import com.hf.baselib.share.provider.IShareManagerProvider;

import org.jetbrains.annotations.NotNull;

@Route(path = "/basic/ShareManager")
public class IShareManagerProviderImp implements IShareManagerProvider {
    @Override
    public void init(Context context) {

    }

    @NotNull
    @Override
    public ShareManager createHandle(@NotNull Activity activity, @NotNull ShareBean shareBean) {
        ShareManager shareManager = new ShareManager();
        // This overload initializes the manager from the ShareBean's contents.
        shareManager.init(activity,shareBean);
        return shareManager;
    }

    @NonNull
    @Override
    public IShareManager createHandle(@NonNull Activity activity, @NonNull NewWrapRoomInfo roomInfo ,@NonNull String shareSource) {
        ShareManager shareManager = new ShareManager();
        // This overload initializes the manager from the share source string alone.
        shareManager.init(activity,shareSource);
        return shareManager;
    }
}
