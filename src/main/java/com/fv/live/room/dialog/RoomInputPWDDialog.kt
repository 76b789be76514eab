/*
 * Shows a centered, non-cancelable dialog that asks for the password of the room identified by
 * ruid. Both close controls dismiss it and call cancel. Confirm rejects an empty entry, then
 * collects checkRadioRoomPwd on the supplied lifecycle owner and calls success before dismissing.
 */
package com.fv.live.room.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.room.R
import com.fv.live.room.databinding.DialogInputPwdLayoutBinding
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.singleClick
import com.hjq.toast.Toaster

/**
 * 直播间-输入密码弹窗
 **/
class RoomInputPWDDialog(
    val lifecycleOwner: LifecycleOwner,
    val owner: ViewModelStoreOwner,
    val ruid: String,
    context: Context,
    val cancel: (() -> Unit)? = null,
    val success: (() -> Unit)? = null,
) : AppCompatDialog(context, R.style.inputDialogStyle) {

    /**
     * Built at construction from the caller's store owner, so it is the same RoomControlViewModel
     * instance that other code scoped to that owner receives.
     */
    private val viewModel = ViewModelProvider(owner).get(RoomControlViewModel::class.java)

    /**
     * Assigned in onCreate, which must run before setupButtons touches it.
     */
    private lateinit var binding: DialogInputPwdLayoutBinding

    private fun setupButtons() {
        binding.ivCloseDialog.singleClick(this) {
            dismiss()
            cancel?.invoke()
        }
        binding.tvClose.singleClick(this) {
            dismiss()
            cancel?.invoke()
        }
        binding.tvConfirm.singleClick(this) {
            // The Editable may be null or empty, and either case stops the request; text made only
            // of spaces still goes through.
            val pwd = binding.etRadioRoomPwd.text
            if (pwd.isNullOrEmpty()) {
                Toaster.show("密码不能为空")
                return@singleClick
            }
            // Collected on the caller's lifecycle owner, not on the dialog. If the flow emits
            // nothing, neither success nor dismiss runs and the dialog stays open.
            viewModel.checkRadioRoomPwd(ruid, pwd.toString()).collectWithLifecycle(lifecycleOwner) {
                success?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Sets the window 290dp wide, sized to its content and centered, with a transparent background
     * so only the layout's own drawable shows.
     */
    private fun setupWindow() {
        val window = window ?: return
        val params = window.attributes
        params.width = DensityUtil.dip2px(290f)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * The binding must be inflated before setupButtons. setCancelable(false) blocks dismissing
     * with back or an outside tap, leaving only the close controls or a successful check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogInputPwdLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(false)
        setupButtons()
        setupWindow()
    }
}
