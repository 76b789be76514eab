/*
 * Bottom-sheet dialog that shows and changes the duration of one PK round. initData requests the
 * allowed durations and the current one; the pkTimeListSuccess observer fills timeList, hands it
 * to the picker and shows the current value. Tapping tvTime opens the picker, and choosing an
 * entry displays it with a "min" suffix and sends it with setPkTime, whose success message appears
 * as a toast.
 */
package com.fv.live.pk.dialog

import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.pk.R
import com.fv.live.pk.bean.PkSettingTimeBean
import com.fv.live.pk.databinding.DialogPkSettingBinding
import com.fv.live.pk.viewmodel.PkViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hjq.toast.Toaster

class PkSettingDialogFragment :
    BaseVBVMBottomDialogFragment<DialogPkSettingBinding, PkViewModel>() {

    /**
     * The picker's options; it is cleared and refilled in place, and the picker callback indexes
     * into it.
     */
    val timeList: MutableList<String> by lazy {
        mutableListOf<String>()
    }
    private var selectedTime: String? = null
    var mGameTimePicker: OptionsPickerView<String>? = null

    companion object {
        const val TAG = "PkSettingDialogFragment"
    }

    override fun initData() {
        viewModel.getPkTime()
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
        // The picker is attached to the dialog's own window decor view so it appears over the
        // dialog; the dialog must already exist here or the cast fails.
        mGameTimePicker = OptionsPickerBuilder(context) { options1, _, _, _ ->
            selectedTime = timeList[options1]
            binding.tvTime.text = selectedTime + "min"
            viewModel.setPkTime(selectedTime!!)
        }.setTitleText("每局PK时长").setTitleSize(14)
            .setDecorView(dialog?.window?.decorView as ViewGroup)
            .build<String>()

        viewModel.pkTimeListSuccess.observe(this) { bean: PkSettingTimeBean ->
            bean.tmList?.let {
                timeList.clear()
                timeList.addAll(it)
                mGameTimePicker?.setPicker(timeList)
            }
            bean.tm?.let {
                // An empty tm leaves the label as it was.
                if (!it.isNullOrEmpty())
                    binding.tvTime.text = it + "min"
            }
        }

        viewModel.pkTimeSetSuccess.observe(this) {
            Toaster.showShort(it)
        }
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        binding.tvTime.setOnClickListener {
            Tracker.onClick(it)
            mGameTimePicker?.show()
        }
    }

}
