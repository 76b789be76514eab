/*
 * Contract for a gift box: dismiss or destroy it, check visibility, and get its optional dialog
 * fragment.
 */
package com.fv.live.gift.impl

import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment

interface GiftBoxImpl {

    fun onDestroy()

    fun dismiss()
    fun isShowing(): Boolean
    fun showFragment() : BaseVBVMBottomDialogFragment<*, *>?

}
