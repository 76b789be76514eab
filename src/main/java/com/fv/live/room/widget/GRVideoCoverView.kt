/*
 * Overlay for the video card with close, mute and scale buttons. Each click flips local state and
 * its icon, then reports the new state through the listener set by setCoverClickListener. Clicks
 * made before a listener is set change only the icons.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.databinding.LayoutGrVideoCoverBinding

class GRVideoCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private val binding = LayoutGrVideoCoverBinding.inflate(LayoutInflater.from(context),this,true)
    private var clickListener:OnClickCoverViewListener? = null
    private var muted = false
    /**
     * Public so the host can reset it to ONE_TIME when it re-docks the window; the next scale
     * click then toggles from that value.
     */
    var times = ONE_TIME
    companion object{
        const val ONE_TIME = 1
        const val TWO_TIME = 2
    }
    init {
        initState()
    }
    fun bindListeners(){
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            clickListener?.onClickClose()
        }
        binding.ivMute.setOnClickListener {
            Tracker.onClick(it)
            // muted starts false; a click swaps the icon, flips muted and reports the new value,
            // so the first click sends true.
            if(muted){
                binding.ivMute.setImageResource(R.drawable.icon_gr_video_mute)
            }else{
                binding.ivMute.setImageResource(R.drawable.icon_gr_video_mute_close)
            }
            muted = !muted
            clickListener?.onClickMute(muted)
        }
        binding.ivTimes.setOnClickListener {
            Tracker.onClick(it)
            if(times == ONE_TIME){
                times = TWO_TIME
                binding.ivTimes.setImageResource(R.drawable.icon_gr_video_scale_reset)
            }else{
                times = ONE_TIME
                binding.ivTimes.setImageResource(R.drawable.icon_gr_video_scale)
            }

            clickListener?.onClickTimes(times)
        }
    }
    /**
     * Called from init; resets the mute state and icon and attaches the click handlers again.
     */
    public fun initState(){
        muted = false
        binding.ivMute.setImageResource(R.drawable.icon_gr_video_mute)
        bindListeners()
    }

    fun setCoverClickListener(clickCover: OnClickCoverViewListener){
        this.clickListener = clickCover
    }

    public interface OnClickCoverViewListener{
        fun onClickClose()
        fun onClickMute(mute:Boolean)
        fun onClickTimes(time: Int)
    }
}
