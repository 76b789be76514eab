/*
 * Reports which of BasicModeDialog's two buttons the user pressed.
 */
package com.fv.live.ad.view

/*****
 * 描述: BasicModeDialog
 *****/
interface BasicModeBtnCallBack {
    fun onBasicModeAgree()
    fun onBasicModeDisAgree()
}
