/*
 * Adapts two Kotlin lambdas to the dialog's ImprovedDialogListener interface, so that each button
 * callback runs its matching function.
 */
package com.fv.live.room.fragment.radio

import com.fv.live.room.widget.PaiPaiGameImprovedDialog

class PaiPaiImprovedDialogListener(
    private val onOk: () -> Unit,
    private val onCancel: () -> Unit
) : PaiPaiGameImprovedDialog.ImprovedDialogListener {
    
    override fun OnOkClick() {
        onOk.invoke()
    }
    
    override fun OnCancelClick() {
        onCancel.invoke()
    }
}
