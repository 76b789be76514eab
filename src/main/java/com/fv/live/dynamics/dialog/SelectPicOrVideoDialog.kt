/*
 * Bottom dialog offering three media options (take photo, take video, select photo/video) and a
 * cancel button. Each option forwards to the ChoiceAvatarClickListener and then dismisses.
 * FastDoubleClickUtil drops repeated taps so an action does not fire twice. Tapping the root view
 * or cancel only dismisses the dialog.
 */
package com.fv.live.dynamics.dialog

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.dynamics.databinding.DialogSelectPicVideoBinding
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.utils.FastDoubleClickUtil

class SelectPicOrVideoDialog : BaseVBBottomDialogFragment<DialogSelectPicVideoBinding>()  {
    
    interface ChoiceAvatarClickListener {
        fun clickTakePhotoView()
        fun clickCameraView()
        fun clickTakeVideoView()
    }

    /**
     * When this is null, every option simply closes the dialog without any callback.
     */
    private var choiceAvatarClickListener: ChoiceAvatarClickListener?= null

    override fun initData() {
        binding?.run {
            tvCancel.setOnClickListener {
                Tracker.onClick(it)
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    dismiss()
                }
            }
            // The root covers the area around the content, so tapping outside the options closes
            // the dialog.
            root.setOnClickListener {
                Tracker.onClick(it)
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    dismiss()
                }
            }

            tvTakePhoto.setOnClickListener {
                Tracker.onClick(it)
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    choiceAvatarClickListener?.clickTakePhotoView()
                    dismiss()
                }
                dismiss()
            }

            tvTakeVideo.setOnClickListener {
                Tracker.onClick(it)
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    choiceAvatarClickListener?.clickTakeVideoView()
                    dismiss()
                }
            }

            // This option calls clickCameraView, not a select-specific method.
            tvSelectPhotoVideo.setOnClickListener {
                Tracker.onClick(it)
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    choiceAvatarClickListener?.clickCameraView()
                    dismiss()
                }
            }
        }
    }

    /**
     * Clears the parent container's background, so only the layout's own background shows.
     */
    override fun initView() {
        (binding?.root?.parent as View).setBackgroundResource(R.color.transparent)
    }

    /**
     * Passing null detaches the listener.
     */
    fun setOnChoiceAvatarClickListener(onChoiceAvatarClickListener: ChoiceAvatarClickListener?) {
        choiceAvatarClickListener = onChoiceAvatarClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }
}
