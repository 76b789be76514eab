/*
 * Shows a bottom dialog with take-photo, choose-photo and cancel actions. initData wires the click
 * handlers and initView clears the background behind the layout. Each click is reported to Tracker
 * and ignored if FastDoubleClickUtil flags it as a repeat. Photo actions call the optional
 * listener and then dismiss. Without a listener, they only dismiss.
 */
package com.hf.baselib.widget

import android.os.Bundle
import android.view.View

import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.databinding.DialogSelectPicBinding
import com.hf.baselib.utils.FastDoubleClickUtil

class SelectPicDialog : BaseVBBottomDialogFragment<DialogSelectPicBinding>() {
    /**
     * Implemented by the host to start the camera or gallery flow.
     */
    interface ChoiceAvatarClickListener {
        fun clickCameraView()
        fun clickGalleryView()
    }

    private var avatarClickListener: ChoiceAvatarClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is created, for the bottom style to apply.
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    override fun initData() {
        initClick()
    }

    /**
     * Casts the root's parent to View and clears its background, so only the bottom style's window
     * shows behind the layout.
     */
    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
    }

    fun setOnChoiceAvatarClickListener(onChoiceAvatarClickListener: ChoiceAvatarClickListener?) {
        avatarClickListener = onChoiceAvatarClickListener
    }

    private fun initClick() {
        binding.apply {
            tvCancel.setOnClickListener { view ->
                Tracker.onClick(view)
                if (!FastDoubleClickUtil.isFastDoubleClick()) dismiss()
            }

            // A tap on the root that no child consumes also dismisses.
            root.setOnClickListener { view ->
                Tracker.onClick(view)
                if (!FastDoubleClickUtil.isFastDoubleClick()) dismiss()
            }

            tvTakePhoto.setOnClickListener { view ->
                Tracker.onClick(view)
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    // The listener runs before dismiss, while the dialog is still attached.
                    avatarClickListener?.clickCameraView()
                    dismiss()
                }
            }

            tvSelectPhoto.setOnClickListener { view ->
                Tracker.onClick(view)
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    avatarClickListener?.clickGalleryView()
                    dismiss()
                }
            }
        }
    }
}
