/*
 * Gives a room three image buttons: exit clear mode, gift, and close. Each click is logged with
 * Tracker and passed to one RoomClearScreenInterface callback. Until setRoomClearScreen supplies
 * that callback, clicks are only logged.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.LayoutRoomClearScreenBinding

class RoomClearScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this layout. Because it is declared before the init block, the
     * buttons exist when initClickListeners runs.
     */
    private val binding: LayoutRoomClearScreenBinding =
        LayoutRoomClearScreenBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: RoomClearScreenInterface? = null

    init {
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.imageRoomClearExit.setOnClickListener {
            Tracker.onClick(it)
            listener?.clearExitOnClick()
        }
        binding.imageRoomGift.setOnClickListener {
            Tracker.onClick(it)
            listener?.giftOnClick()
        }
        binding.imageRoomExit.setOnClickListener {
            Tracker.onClick(it)
            listener?.closeOnClick()
        }
    }

    /**
     * Replaces any earlier listener, so only the latest one receives clicks.
     */
    fun setRoomClearScreen(mOnClickListener: RoomClearScreenInterface) {
        listener = mOnClickListener
    }

    /**
     * One method for each button, called after that button's click has been logged.
     */
    interface RoomClearScreenInterface {
        fun clearExitOnClick()
        fun giftOnClick()
        fun closeOnClick()
    }
}
