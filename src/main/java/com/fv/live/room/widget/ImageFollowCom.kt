/*
 * A follow button that shows the unfollowed icon, can switch to the followed icon and hide itself
 * a second later, and makes the view after it in its parent copy its visibility and vertical
 * offset.
 */
package com.fv.live.room.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.fv.live.room.R
import com.hf.baselibcore.hflog.HFLog

class ImageFollowCom @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Posts on the main thread; resetToInitialState clears it so that a pending hide cannot undo a
     * reset.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // 设置初始图片
        setImageResource(R.drawable.ic_follow)
    }

    /** The word laid on the button (the view after it in its layout): it shows, hides and moves with the button. */
    private fun word(): View? = (parent as? ViewGroup)?.let { it.getChildAt(it.indexOfChild(this) + 1) }

    /**
     * A view with no parent yet, or the last one in its parent, has no word, so only the button
     * changes.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        word()?.visibility = visibility
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        word()?.translationY = translationY
    }

    /**
     * 恢复到初始状态
     */
    fun resetToInitialState() {
        handler.removeCallbacksAndMessages(null)
        setImageResource(R.drawable.ic_follow)
        visibility = VISIBLE
    }

    fun resetToIsFollowedState() {
        setImageResource(R.drawable.ic_follow)
        visibility = INVISIBLE
        HFLog.d("chufa", "resetToIsFollowedState")
    }

    /**
     * 切换到已关注状态，1 秒后隐藏自身
     */
    fun switchToFollowedAndHide() {
        setImageResource(R.drawable.ic_followed)
        // The delayed hide goes through setVisibility, so the word hides together with the button.
        handler.postDelayed({
            visibility = INVISIBLE
        }, 1000)
        HFLog.d("chufa", "switchToFollowedAndHide")

    }
}
