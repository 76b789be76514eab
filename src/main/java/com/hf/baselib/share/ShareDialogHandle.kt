/*
 * Abstract share dialog that ShareDialogHandleProvider creates. init takes the Activity, live
 * flag, page, ViewModel store, optional lifecycle owner and ShareBean, and the other methods
 * control the dialog's visibility and teardown.
 */
package com.hf.baselib.share

import android.app.Activity
import android.content.DialogInterface

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.hf.baselib.bean.ShareBean

abstract class ShareDialogHandle {
    abstract fun init(context: Activity, isLiving: Boolean, page:String, storeOwner: ViewModelStoreOwner, owner:LifecycleOwner?, source:String? = "",shareBean: ShareBean)
    abstract fun show()
    abstract fun dismiss()
    abstract fun isShowing(): Boolean
    abstract fun destroy()

    abstract fun setOnDismissListener(listener: DialogInterface.OnDismissListener)
}
