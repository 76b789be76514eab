/*
 * Reports which of ExitBasicModeDialog's two buttons the user pressed.
 */
package com.fv.live.ad.view

/*****
 * 描述: ExitBasicModeDialog
 *****/
interface ExitBasicModeBtnCallBack {
    fun onExitBasicModeAgree()
    fun onExitBasicModeDisAgree()
}
