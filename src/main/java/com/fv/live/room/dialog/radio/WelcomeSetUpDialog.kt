/*
 * A settings panel for welcome guides, with two on/off switches and a list of guide items that is
 * shown either as a read-only switch list or as editable text fields. initData asks the view model
 * for the guide parameters, and the observer refills guideItems, sets the switches and calls
 * updateEditMode. Both RecyclerViews are bound to the same guideItems list, so each refresh
 * updates both views once their adapter is notified. The bottom button enters edit mode or, in
 * edit mode, saves. The back button leaves edit mode or closes the panel. dismissSafe also closes
 * it.
 */
package com.fv.live.room.dialog.radio

import android.content.res.Configuration
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.GuideParamBean
import com.fv.live.room.bean.GuideArrBean
import com.fv.live.room.databinding.FragmentWelcomeSetUpBinding
import com.fv.live.room.dialog.RoomCommonStyleDialogFragment
import com.fv.live.room.viewmodel.radio.WelcomeSettingViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog

class WelcomeSetUpDialog : RoomCommonStyleDialogFragment<FragmentWelcomeSetUpBinding, WelcomeSettingViewModel>() {

    /**
     * Both lists are bound to this one instance, and refreshData clears and refills it instead of
     * assigning a new list.
     */
    private var guideItems = arrayListOf<GuideArrBean>()
    /**
     * false shows the read-only info list, and true shows the editable list.
     */
    private var editMode = false


    override fun fixRoomDialogWindows() {
        val window = dialog?.window ?: return
        // The window pans instead of resizing, and the keyboard is kept shown so the edit fields
        // stay usable.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        val wl = window.attributes
        // Landscape gives a fullscreen panel of getDialogWidth() pinned to the end side at full
        // height. Portrait gives a full-width bottom sheet 413dp tall. Any other orientation value
        // leaves the size and gravity untouched.
        when (context?.resources?.configuration?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.setGravity(Gravity.END)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                wl.width = getDialogWidth()
                wl.height = WindowManager.LayoutParams.MATCH_PARENT
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                window.setGravity(Gravity.BOTTOM)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                wl.width = WindowManager.LayoutParams.MATCH_PARENT
                wl.height = DensityUtil.dip2px(413f)
            }
        }
        window.attributes = wl
    }

    override fun initData() {
        viewModel.getGuideParam()
    }

    override fun initView() {
        initInfoList()
        initEditList()


        binding.goBack.setOnClickListener {
            Tracker.onClick(it)
            // In edit mode, back discards unsaved text through resetEditDesc and returns to the
            // info list instead of closing.
            if (editMode) {
                editMode = false
                viewModel.resetEditDesc()
                updateEditMode()
            } else {
                dismiss()
            }

        }


        binding.button.setOnClickListener {
            Tracker.onClick(it)
            if (editMode) {
                viewModel.setGuideDesc()
            } else {
                editMode = true
                updateEditMode()
            }


        }

        binding.ivSettingSwitch1.setOnClickListener {
            Tracker.onClick(it)
            // Sends the opposite of the switch's current state, so "1" is sent when it is off. The
            // switch itself is not flipped here; it changes only when a new welcomeGuideParamBean
            // reaches refreshData.
            viewModel.setGuideParam(
                "open_guide_anchor",
                if (!binding.ivSettingSwitch1.isSelected) "1" else "0"
            )
        }
        binding.ivSettingSwitch2.setOnClickListener {
            Tracker.onClick(it)
            viewModel.setGuideParam(
                "open_guide",
                if (!binding.ivSettingSwitch2.isSelected) "1" else "0"
            )
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.welcomeGuideParamBean.observe(this) {
            // Null values are ignored, so the list and switches keep their previous contents.
            it?.run {
                refreshData(this)
                updateEditMode()
            }
        }

        viewModel.dismissSafe.observe(this) {
            dismiss()
        }
    }


    private fun refreshData(guideParamBean: GuideParamBean) {
        HFLog.d(BaseVBVMDialogFragment.TAG, "refreshDate: $guideParamBean")
        guideItems.clear()
        // A null guideArr leaves the list empty.
        guideItems.addAll(guideParamBean.guideArr ?: arrayListOf())

        val open_guide = guideParamBean.open_guide
        val open_guide_anchor = guideParamBean.open_guide_anchor

        // Only an exact "1" selects a switch; null or any other value shows it as off.
        binding.ivSettingSwitch1.isSelected = TextUtils.equals("1", open_guide_anchor)
        binding.ivSettingSwitch2.isSelected = TextUtils.equals("1", open_guide)
    }

    private fun updateEditMode() {
        // In view mode, every item's isOpen copies switch 2 (open_guide). For example, open_guide
        // "0" makes every row's switch unclickable and gives it the not-check background.
        if (!editMode) {
            val selected = binding.ivSettingSwitch2.isSelected
            guideItems.forEach {
                it.isOpen = selected
            }
            (binding.welcomeInfoSwitch.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            binding.button.text = "编辑欢迎语"
            binding.welcomeInfoLayout.visibility = View.VISIBLE
            binding.welcomeEditLayout.visibility = View.GONE
        } else {
            (binding.welcomeEditLayout.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            binding.button.text = "保存"
            binding.welcomeInfoLayout.visibility = View.GONE
            binding.welcomeEditLayout.visibility = View.VISIBLE
        }
        binding.button.visibility = View.VISIBLE
    }

    private fun initEditList() {
        binding.welcomeEditLayout.vertical().bindData(
            guideItems,
            R.layout.welcome_set_up_edit_item
        ) { holder, item, i ->
            val desc = item.desc ?: ""
            holder.setText(R.id.all_user, item.title ?: "")
            holder.setText(R.id.num, desc.length.toString())
            val editText = holder.getView<EditText>(R.id.content_edit)
            (editText.getTag(R.id.content_edit) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            // The text is set before the new watcher is attached, so binding does not itself push
            // the stored desc into the view model.
            editText.setText(desc)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    holder.setText(R.id.num, editText.text.length.toString())

                    val text = editText.text.toString()
                    // The text is routed by item.type into one of three view-model values. Any
                    // other type only updates the counter, and item.desc is not changed here.
                    when (item.type) {
                        ALL_PEOPLE -> {
                            viewModel.allPeopleDesc.value = text
                        }
                        FIRST_ENTRY -> {
                            viewModel.firstEntryDesc.value = text
                        }
                        NOT_FOLLOW -> {
                            viewModel.notFollowDesc.value = text
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
            editText.addTextChangedListener(watcher)
            editText.setTag(R.id.content_edit, watcher)
        }.itemAnimator?.run {
            changeDuration = 0
        }
    }

    private fun initInfoList() {
        binding.welcomeInfoSwitch.vertical().bindData(
            guideItems,
            R.layout.welcome_set_up_list
        ) { holder, item, i ->
            val view = holder.getView<ImageView>(R.id.switch_box)
            // use "1" shows the switch as on. isOpen decides whether it is clickable and which
            // background selector is drawn.
            view.isSelected = item.use == "1"
            view.isClickable = item.isOpen
            view.setBackgroundResource(
                if (item.isOpen) R.drawable.connect_check_box_switch_selector
                else R.drawable.connect_not_check_box_switch_selector
            )
            holder.setText(R.id.switch_content, item.desc ?: "")
            holder.setText(R.id.switch_name, item.title ?: "")
        }
    }

    companion object {
        /**
         * These values are compared with item.type to pick which view-model description an edit
         * updates.
         */
        const val ALL_PEOPLE = "allPeople"
        const val FIRST_ENTRY = "firstEntry"
        const val NOT_FOLLOW = "notFollow"
    }

}
