/*
 * Dialog listener whose confirm and cancel callbacks both do nothing, whatever the dialog id.
 */
package com.fv.live.room.fragment.radio

import com.hf.baselib.utils.DialogUtils

internal class InitDataDialogListener : DialogUtils.DialogListener {
    override fun positive(id: Int) {
    }

    override fun negative(id: Int) {
    }
}
