/*
 * Acts as a singleton entry point that turns loose share fields into a ShareBean and shows a share
 * dialog. showShareDialog builds the bean, gets a ShareDialogHandle from one shared
 * ShareDialogProviderImp, binding it to the activity and the lifecycle and ViewModel owners, and
 * then shows it.
 */
package com.fv.live.share.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.share.impl.ShareDialogProviderImp
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.share.ShareDialogHandle

object ShareManagerUtils {
    /**
     * Created on the first getDialogProvider call and reused afterwards. createDialogProvider
     * itself returns a new instance on every call.
     */
    private val dialogProviderLazy by lazy {createDialogProvider() }

    fun createDialogProvider() = ShareDialogProviderImp()

    fun createShareBean(
        title: String?, contents: String?, url: String?
        , shareUrl: String?, shareCover: String?
        , vid: String?, shareUid: String?, rid: String?
        , msgId: String?,shareType :ShareBean.ShareType
    ): ShareBean {
        // Arguments are passed in order, so they must stay aligned with the ShareBean constructor.
        return ShareBean(
            title, contents, url
            , shareUrl, shareCover
            , vid, shareUid, rid
            , msgId,shareType
        )
    }

    fun getDialogProvider(): ShareDialogProviderImp {
        return dialogProviderLazy
    }

    fun showShareDialog(
        title: String, contents: String, url: String,
        shareUrl: String?, shareCover: String?, vid: String?, shareUid: String?
        , rid: String?, msgId: String?,shareType :ShareBean.ShareType
        ,activity: Activity,page   :String,storeOwner: ViewModelStoreOwner
        ,owner :LifecycleOwner,source :String){
        val shareBean =createShareBean(title,contents,url,shareUrl,shareCover,vid,shareUid,rid,msgId,shareType)
        // A new handle is made on each call from the shared provider and is shown at once.
        val shareDialogHide: ShareDialogHandle = getDialogProvider().createHandle(activity
            ,true,page,storeOwner
            ,owner
            ,source
            ,shareBean)
        shareDialogHide.show()
    }
}
