/*
 * Dialog fragment shown when a recharge runs into trouble, offering a retry button and a tappable
 * customer-service link. Retry posts true to the view model's repayLiveData and closes the dialog.
 * The link opens the service-center page and also closes it. onCreate reads the "from" argument
 * written by newInstance, and setLayout sizes the plain Dialog that onCreateDialog keeps in the
 * dialog field.
 */
package com.fv.live.recharge.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.bytedance.applog.tracker.Tracker
import com.fv.live.recharge.R
import com.fv.live.recharge.databinding.DialogRechargeFailBinding
import com.fv.live.recharge.viewmodel.PayInfoViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.bean.AppPayDirectBean
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs

class RechargeFailDialogFragment : BaseVBVMDialogFragment<DialogRechargeFailBinding, PayInfoViewModel>() {

    private var payDirectBean: AppPayDirectBean? = null

    override fun initData() {
    }

    override fun initView() {
    }

    private var dialog:Dialog? = null
    /**
     * Only "1" makes isParentFragment true and only "0" makes isParentActivity true. Any other
     * value, including null read from arguments without a "from" entry, makes both false.
     */
    private var from:String? = "0"
    override fun isParentFragment(): Boolean {
        return TextUtils.equals("1",from)
    }

    override fun isParentActivity(): Boolean {
        return TextUtils.equals("0",from)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Transparent_NoTitle)
        arguments?.apply {
            // The as? cast leaves payDirectBean null when the entry is missing or of another type.
            payDirectBean = (getSerializable("AppPayDirectBean") as? AppPayDirectBean)
            from = getString("from")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The new Dialog is kept in the dialog field for setLayout. With no context, the base
        // implementation is returned and the field stays null.
        dialog = context?.run {
            Dialog(this)
        }
        return dialog?.let {
            it
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //背景设置成透明
        getDialog()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = "充值遇到问题了？联系客服"
        val builder = SpannableString(text)
        // Indices 8 to 12 cover the last four characters, 联系客服, which become the clickable link.
        builder.setSpan(RechargeCustomClickableSpan(), 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.apply {
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            tvCustomer.movementMethod = LinkMovementMethod.getInstance()
            tvCustomer.text = builder
            tvRepay.setOnClickListener {
                Tracker.onClick(it)
                // postValue delivers on the main thread later, so observers see true after this
                // dialog has started dismissing.
                viewModel.repayLiveData.postValue(true)
                this@RechargeFailDialogFragment.dismiss()
            }
        }
    }

    inner class RechargeCustomClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the service-center page with its title, then dismisses this dialog.
            IntentUtils.startCustomServiceActivity(
                UrlStrs.h5URL_SERVICE_CENTER, "客服中心"
            )
            dismiss()
        }

        override fun updateDrawState(ds: TextPaint) {
            //去掉下划线
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            // The link colour comes from the base library's color_9B8661 resource rather than the
            // default link colour.
            ds.color = ResourcesCompat.getColor(resources, com.hf.baselib.R.color.color_9B8661, null)
        }
    }

    override fun setLayout() {
        val window = dialog!!.window
        window?.apply {
            val params = this.attributes
            // Landscape uses content width at full height, while portrait uses a fixed 312 by 200
            // dp box converted to pixels.
            if (isLandScreen(this.context)){
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
            }else{
                params.width = DensityUtil.dip2px(312f)
                params.height = DensityUtil.dip2px(200f)
            }
            this.attributes = params
        }
    }

    companion object {

        fun newInstance(fromType:String): RechargeFailDialogFragment {

            return RechargeFailDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("from", fromType)
                }
            }
        }
    }

}
