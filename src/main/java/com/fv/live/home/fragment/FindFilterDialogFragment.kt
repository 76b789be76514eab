/*
 * Lets the user pick a sex filter, an online-only switch and an age span in a bottom dialog, then
 * saves them through FindViewModel. initData asks the view model for the stored filter and, when
 * it arrives, copies it into the local fields and repaints the buttons, age label and seek bar;
 * until then the fields keep their defaults. The click handlers change only these fields and the
 * views, and nothing is saved until the confirm button sends all four values. The dialog closes
 * itself and notifies the listener only when the save-result LiveData emits, so a save that never
 * reports back leaves it open.
 */
package com.fv.live.home.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.fv.live.home.databinding.DialogFindFilterBinding
import com.fv.live.home.viewmodel.FindViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.widget.DoubleHeadedDragonBar

class FindFilterDialogFragment : BaseVBVMBottomDialogFragment<DialogFindFilterBinding, FindViewModel>() {
    //sexType -1全部 0女 1男
    private var sexType = -1
    /**
     * 0 means off and 1 means on; the toggle flips between these two, and any value other than 0
     * from the stored filter draws the switch as on.
     */
    private var online = 0
    /**
     * Chosen age bounds, overwritten by the stored filter and by every seek bar move.
     */
    private var ageMin = 18
    private var ageMax = 40
    /**
     * Fixed outer limits of the seek bar; an upper bound equal to maxRange is shown with a
     * trailing plus.
     */
    private var minRange = 18
    private var maxRange = 40

    /**
     * Set through setFindFilterDialogListener before showing; if it is never set, a successful
     * save still dismisses the dialog, just without a callback.
     */
    private var listener: FindFilterDialogInterface? = null

    interface FindFilterDialogInterface {
        fun sureOnClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomDialogStyle);
    }

    override fun initData() {
        viewModel.getFindFilterData()
        viewModel.getGetFindFilterLiveData().observe(this) {
            val findFilter = it
            updateSexSelection(findFilter.viewSex)
            online = findFilter.isOnline
            updateOnlineState()
            ageMin = findFilter.ageMin
            ageMax = findFilter.ageMax
            updateAgeText()

            // The thumbs are placed from the stored bounds, then the bar's limits are reset to the
            // fixed 18 to 40 span each time data arrives.
            binding.rangeSeekBar.setMinValue(ageMin)
            binding.rangeSeekBar.setMaxValue(ageMax)
            binding.rangeSeekBar.setMinRange(minRange)
            binding.rangeSeekBar.setMaxRange(maxRange)
        }

        viewModel.getSetFindFilterLiveData().observe(this) {
            listener?.sureOnClick()
            dismiss()
        }


    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(com.fv.live.home.R.color.transparent)
        binding.tvFilterClose.setOnClickListener { onCloseClick(it) }
        binding.tvFilterSure.setOnClickListener { onSureClick(it) }
        binding.tvAll.setOnClickListener { onAllClick(it) }
        binding.viewGirl.setOnClickListener { onGirlClick(it) }
        binding.viewBoy.setOnClickListener { onBoyClick(it) }
        binding.ivOnlineState.setOnClickListener { onOnlineToggleClick(it) }

        binding.rangeSeekBar.setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack {
            // The two callback values are stored as they are as the age bounds and the label is
            // refreshed; nothing is saved until confirm.
            override fun onMoveTouch(minPercentage: Int, maxPercentage: Int) {
                ageMin = minPercentage
                ageMax = maxPercentage
                updateAgeText()
            }

        })
    }


    private fun onCloseClick(v: View) {
        Tracker.onClick(v)
        dismiss()
    }

    private fun onSureClick(v: View) {
        Tracker.onClick(v)
        viewModel.setFindFilterData(sexType, online, ageMin, ageMax)
    }

    private fun onAllClick(v: View) {
        Tracker.onClick(v)
        updateSexSelection(-1)
    }

    private fun onGirlClick(v: View) {
        Tracker.onClick(v)
        updateSexSelection(0)
    }

    private fun onBoyClick(v: View) {
        Tracker.onClick(v)
        updateSexSelection(1)
    }

    private fun onOnlineToggleClick(v: View) {
        Tracker.onClick(v)
        // A stored value other than 0 or 1, such as 2, becomes 0 on the first tap.
        online = if (online == 0) 1 else 0
        updateOnlineState()
    }


    /**
     * Stores the choice and restyles the three buttons so only the selected one is highlighted; a
     * value outside -1, 0 and 1 is stored but changes no view. The context!! calls need the
     * fragment to be attached.
     */
    private fun updateSexSelection(selectedType: Int) {
        sexType = selectedType
        when (selectedType) {
            -1 -> {
                binding.tvAll.setBackgroundResource(R.drawable.shape_ff4d78_radius45)
                binding.viewGirl.setBackgroundResource(R.drawable.shape_stroke_ffffff_radius32)
                binding.viewBoy.setBackgroundResource(R.drawable.shape_stroke_ffffff_radius32)
                binding.ivGirl.setImageResource(com.fv.live.home.R.drawable.icon_find_black_girl)
                binding.ivBoy.setImageResource(com.fv.live.home.R.drawable.icon_find_black_boy)
                binding.tvGirl.setTextColor(context!!.getColor(R.color.color_121212))
                binding.tvBoy.setTextColor(context!!.getColor(R.color.color_121212))
                binding.tvAll.setTextColor(context!!.getColor(R.color.white))
            }
            0 -> { // 女
                binding.tvAll.setBackgroundResource(R.drawable.shape_stroke_ffffff_radius32)
                binding.viewGirl.setBackgroundResource(R.drawable.shape_ff79b8_radius32)
                binding.viewBoy.setBackgroundResource(R.drawable.shape_stroke_ffffff_radius32)
                binding.ivGirl.setImageResource(R.drawable.icon_white_girl)
                binding.ivBoy.setImageResource(com.fv.live.home.R.drawable.icon_find_black_boy)
                binding.tvGirl.setTextColor(context!!.getColor(R.color.white))
                binding.tvBoy.setTextColor(context!!.getColor(R.color.color_121212))
                binding.tvAll.setTextColor(context!!.getColor(R.color.color_121212))
            }
            1 -> { // 男
                binding.tvAll.setBackgroundResource(R.drawable.shape_stroke_ffffff_radius32)
                binding.viewGirl.setBackgroundResource(R.drawable.shape_stroke_ffffff_radius32)
                binding.viewBoy.setBackgroundResource(R.drawable.shape_6080ff_radius32)
                binding.ivGirl.setImageResource(com.fv.live.home.R.drawable.icon_find_black_girl)
                binding.ivBoy.setImageResource(R.drawable.icon_white_boy)
                binding.tvGirl.setTextColor(context!!.getColor(R.color.color_121212))
                binding.tvBoy.setTextColor(context!!.getColor(R.color.white))
                binding.tvAll.setTextColor(context!!.getColor(R.color.color_121212))
            }
        }
    }

    private fun updateOnlineState() {
        if (online == 0) {
            binding.ivOnlineState.setBackgroundResource(R.drawable.icon_select_close)
        } else {
            binding.ivOnlineState.setBackgroundResource(R.drawable.icon_select_open)
        }
    }

    /**
     * For example 18 and 40 give "18-40+", while 20 and 35 give "20-35".
     */
    private fun updateAgeText() {
        if (ageMax == maxRange) {
            binding.tvAge.text = "${ageMin}-${ageMax}+"
        } else {
            binding.tvAge.text = "$ageMin-$ageMax"
        }
    }

    fun setFindFilterDialogListener(mOnClickListener: FindFilterDialogInterface) {
        listener = mOnClickListener
    }
}
