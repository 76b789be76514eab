/*
 * A bottom-sheet dialog fragment previews one ModelFaceInfo and lets the user delete it or act on
 * it, passing the item id as a string to a listener before dismissing. initData fills the image
 * and labels according to the item's state, and initView wires the three buttons.
 */
package com.fv.live.wallpaper.dialog

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.wallpaper.bean.ModelFaceInfo
import com.fv.live.wallpaper.databinding.DialogSetCurrentImageBinding
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.imageload.attrs.RoundingParams

class SetCurrentImageDialog(var info: ModelFaceInfo): BaseVBBottomDialogFragment<DialogSetCurrentImageBinding>() {

    private var mOnClickListener: DialogClickInterface? = null

    fun setClickListener(mOnClickListener: DialogClickInterface) {
        this.mOnClickListener = mOnClickListener
    }

    override fun initData() {
        binding.hfPic.setImageURI(info.pic)
        // isFaceError equal to 1 takes precedence over status: the image is blurred and the action
        // button is relabelled for regeneration. Otherwise the creation time is shown, and the
        // image is blurred unless status is exactly "3".
        if(info.isFaceError==1){
            binding.tvTime.text = "生成失败"
            binding.tvSetCurrent.text = "重新生成"
            binding.hfPic.blur(1)
        }else{
            binding.tvTime.text = info.create_tm
            if(!info.status.equals("3")){
                binding.hfPic.blur(1)
            }
            binding.tvSetCurrent.text = "设为当前形象"
        }
        // The 11dp corner radius is converted to pixels for the image view.
        val roundingParams = RoundingParams()
        roundingParams.setCornersRadius(
            DensityUtil.dip2px(11f).toFloat()
        )
        binding.hfPic.roundingParams = roundingParams
    }

    override fun initView() {
        // Clears the container's background so only the layout's own shape shows behind the sheet.
        binding.root.parent.let {
            (it as View).setBackgroundResource(R.color.transparent)
        }

        binding.viewDelete.setOnClickListener {
            Tracker.onClick(it)
            mOnClickListener?.deleteOnClick(info.id.toString())
            dismiss()
        }

        // The same callback fires whichever label the button shows, so the listener must tell the
        // two cases apart from the item's state.
        binding.tvSetCurrent.setOnClickListener {
            Tracker.onClick(it)
            mOnClickListener?.setCurrentOnClick(info.id.toString())
            dismiss()
        }

        binding.imageClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must take effect before DialogFragment builds its dialog, which happens after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    interface DialogClickInterface {
        fun deleteOnClick(id:String)
        fun setCurrentOnClick(id:String)
    }
}
