/*
 * ARouter provider interface that builds a ShareDialogHandle. Its createHandle takes the same
 * arguments as ShareDialogHandle.init, including the defaulted source parameter.
 */
package com.hf.baselib.share.provider

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.facade.template.IProvider
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.share.ShareDialogHandle

interface ShareDialogHandleProvider : IProvider {
    // 创建分享IHandler
    fun createHandle(context: Activity, isLiving: Boolean, page:String, storeOwner: ViewModelStoreOwner, owner:LifecycleOwner?, source:String? = "", shareBean: ShareBean): ShareDialogHandle
}
