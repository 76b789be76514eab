/*
 * Shows a message dialog titled 提示 with the text passed in the "msg" extra, and closes the
 * activity when the dialog is confirmed or backed out of.
 */
package com.fv.live.room.activity

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import com.fv.live.room.databinding.ActivityForbiddenInRoomBinding
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.DialogUtils

class ForbiddenDialogActivity : BaseViewBindingActivity<ActivityForbiddenInRoomBinding>() {
    var dialogUtils: DialogUtils? = null
    var dialog: Dialog? = null
    var message: String = ""
    override fun initData() {

    }

    override fun initView() {
        dialogUtils = DialogUtils(this)
        // The negative button does nothing; back press dismisses the dialog before finishing,
        // while the positive button only finishes.
        dialog = dialogUtils?.createDiaglog(message, "提示", object : DialogUtils.DialogListener {
            override fun negative(id: Int) {
            }

            override fun positive(id: Int) {
                finish()
            }

            override fun onBackPressed() {
                dialog?.dismiss()
                finish()
            }
        })
        dialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //1.去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        message = intent?.getStringExtra("msg") ?: ""
        // Window features must be requested before content is added, so this super call comes
        // after requestWindowFeature; a missing "msg" extra leaves the message empty.
        super.onCreate(savedInstanceState);
    }
}
