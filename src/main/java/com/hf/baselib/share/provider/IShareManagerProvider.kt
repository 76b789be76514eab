/*
 * ARouter provider interface that yields an IShareManager, built either from a room's
 * NewWrapRoomInfo with a page name or from a ready ShareBean.
 */
package com.hf.baselib.share.provider

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.share.IShareManager

interface IShareManagerProvider : IProvider {
    // 创建分享IHandler
    fun createHandle(context: Activity, wrapRoomInfo: NewWrapRoomInfo, page:String): IShareManager

    // 创建分享IHandler
    fun createHandle(context: Activity, shareBean: ShareBean): IShareManager
}
