/*
 * A title bar that inflates its own layout and reads the TitleBarViewStyle XML attributes into the
 * background, left and right icons, left and right texts, and the title. Tapping the left icon
 * finishes the hosting Activity, tapping the left text calls leftClick, and tapping the right icon
 * or right text calls rightClick on the listener given to setOnViewClick. The public setters
 * change the same views after construction.
 */
package com.hf.baselib.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.databinding.ViewCustomTitleBarBinding
import kotlin.jvm.JvmOverloads

class CustomTitleBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Set once in init; every later access still goes through safe calls.
     */
    private var binding: ViewCustomTitleBarBinding? = null

    // 左右点击监听
    private var clickListener: onViewClick? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_custom_title_bar, this)
        binding = ViewCustomTitleBarBinding.bind(view)
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.TitleBarViewStyle, defStyleAttr, 0)
        // indexCount covers only the attributes that were given a value, so views whose attributes
        // were left out keep their layout defaults.
        for (i in (0 until ta.indexCount)) {
            when (val type = ta.getIndex(i)) {
                R.styleable.TitleBarViewStyle_bgTitleColor -> {
                    binding?.clTitle?.setBackgroundColor(ta.getColor(type, Color.TRANSPARENT))
                }
                R.styleable.TitleBarViewStyle_bgTitleDrawable -> {
                    // A missing resource falls back to 0, which removes the background instead of
                    // setting one.
                    binding?.clTitle?.setBackgroundResource(ta.getResourceId(type, 0))
                }
                R.styleable.TitleBarViewStyle_leftDrawable -> {
                    binding?.titlebarIvLeft?.setImageResource(ta.getResourceId(type, 0))
                }
                R.styleable.TitleBarViewStyle_leftTextColor -> {
                    binding?.titlebarTvLeft?.setTextColor(ta.getColor(type, Color.BLACK))
                }
                R.styleable.TitleBarViewStyle_leftText -> {
                    binding?.titlebarTvLeft?.text = ta.getString(type)
                }
                R.styleable.TitleBarViewStyle_titleTextColor -> {
                    binding?.titlebarTitle?.setTextColor(ta.getColor(type, Color.BLACK))
                }
                R.styleable.TitleBarViewStyle_title -> {
                    binding?.titlebarTitle?.text = ta.getString(type)
                }
                R.styleable.TitleBarViewStyle_rightDrawable -> {
                    binding?.titlebarIvRight?.setImageResource(ta.getResourceId(type, 0))
                }
                R.styleable.TitleBarViewStyle_rightText -> {
                    binding?.titlebarTvRight?.text = ta.getString(type)
                }
                R.styleable.TitleBarViewStyle_rightTextColor -> {
                    binding?.titlebarTvRight?.setTextColor(ta.getColor(type, Color.BLACK))
                }
            }
        }
        // The TypedArray must not be read after recycle, so every attribute is read before this
        // line.
        ta.recycle()
        // 返回键
        binding?.titlebarIvLeft?.setOnClickListener {
            Tracker.onClick(it)
            // When context is not an Activity, such as a wrapped context, tapping the icon does
            // nothing and no listener is called.
            if (context is Activity) {
                context.finish()
            }
        }
        binding?.titlebarTvLeft?.setOnClickListener {
            Tracker.onClick(it)
            // With no listener set, the text taps are only tracked.
            clickListener?.leftClick()
        }
        binding?.titlebarTvRight?.setOnClickListener {
            Tracker.onClick(it)
            clickListener?.rightClick()
        }
        binding?.titlebarIvRight?.setOnClickListener {
            Tracker.onClick(it)
            clickListener?.rightClick()
        }
    }

    fun setLeftDrawable(res: Int) {
        binding?.titlebarIvLeft?.setImageResource(res)
    }

    fun setLeftText(title: String?) {
        binding?.run {
            // A null title leaves the current text unchanged; the same holds for setRightText and
            // setTitle.
            title?.also { titlebarTvLeft.text = it }
        }

    }

    fun setLeftTextSize(size: Int) {
        // Size is read as sp, so 16 gives 16sp; setRightTextSize and setTitleSize use the same
        // unit.
        binding?.titlebarTvLeft?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())

    }

    fun setOnViewClick(click: onViewClick?) {
        clickListener = click
    }

    fun setRightDrawable(res: Int) {
        binding?.titlebarIvRight?.setImageResource(res)
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    fun setRightIvVisible(visibility: Int) {
        binding?.run {
            titlebarIvRight.visibility = visibility
        }
    }

    fun setRightText(title: String?) {
        binding?.run {
            title?.also { titlebarTvRight.text = it }
        }
    }

    fun setRightTextSize(size: Int) {
        binding?.run {
            titlebarTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        }
    }

    fun setRightTextVisible(visibility: Int) {
        binding?.run {
            titlebarTvRight.visibility = visibility
        }
    }

    fun setTitle(title: String?) {
        binding?.run {
            title?.also { titlebarTitle.text = it }
        }
    }

    /**
     * Takes a colour int, not a resource id.
     */
    fun setTitleBg(color: Int) {
        binding?.run {
            clTitle.setBackgroundColor(color)
        }
    }

    fun setTitleSize(size: Int) {
        binding?.run {
            titlebarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        }
    }

    fun setTitleTypeface(typeface: Typeface) {
        binding?.run {
            titlebarTitle.typeface = typeface
        }
    }

    /**
     * rightClick has an empty default body, so implementers need to override only leftClick.
     */
    interface onViewClick {
        fun leftClick()
        fun rightClick() {

        }
    }
}
