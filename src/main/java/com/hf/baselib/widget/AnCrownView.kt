/*
 * Shows a title in the nickname text view of the inflated AnCrownLayoutBinding. The title is
 * styled with a foreground color and an optional inline image from a NickTypeInfoBean. setNickName
 * picks the light or dark color and icon and returns the styled text. The two update methods hide
 * the whole view when there is no bean or title, and otherwise put that text into the view. Clicks
 * are attached only when IdPropertyUtil does not mark the bean's uid as not clickable.
 */
package com.hf.baselib.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.hf.baselib.R
import com.hf.baselib.bean.NickTypeInfoBean
import com.hf.baselib.consts.IdPropertyUtil
import com.hf.baselib.databinding.AnCrownLayoutBinding
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil

class AnCrownView : RelativeLayout {
    private val nicknameView: DraweeTextView
    private val layoutBinding: AnCrownLayoutBinding

    /**
     * Each constructor inflates the layout into this view with attachToParent true and keeps the
     * nickname view. The non-null fields are therefore set whichever constructor runs.
     */
    constructor(context: Context?) : super(context) {
        layoutBinding = AnCrownLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        nicknameView = layoutBinding.nickname
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        layoutBinding = AnCrownLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        nicknameView = layoutBinding.nickname
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutBinding = AnCrownLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        nicknameView = layoutBinding.nickname
    }

    fun maxEms(num: Int) {
        nicknameView.maxEms = num
    }

    /**
     * Does not touch the view itself; it only builds and returns the styled text, which the update
     * methods then assign.
     */
    fun setNickName(
        nickTypeInfoBean: NickTypeInfoBean,
        isDark: Boolean
    ): SpannableStringBuilder {
        val title = nickTypeInfoBean.title
        val starBuilder = SpannableStringBuilder(title)
        // -0x1 is opaque white and also serves as the "no color" marker, so a bean color that
        // parses to opaque white gets no color span. Color.parseColor throws on a string it cannot
        // parse.
        var color = -0x1
        var icon: String? = nickTypeInfoBean.icon
        if (!TextUtils.isEmpty(nickTypeInfoBean.colorOne)) {
            color = Color.parseColor(nickTypeInfoBean.colorOne)
        }
        // Dark mode uses colorTwo, or no color when it is empty. It always switches to iconTwo, so
        // an empty iconTwo shows no image even when icon is set.
        if (isDark) {
            if (!TextUtils.isEmpty(nickTypeInfoBean.colorTwo)) {
                color = Color.parseColor(nickTypeInfoBean.colorTwo)
            } else {
                color = -0x1
            }
            icon = nickTypeInfoBean.iconTwo
        }
        // The color span covers only the original title, and it is exclusive at both ends, so the
        // image marker appended below stays uncolored.
        if (color != -0x1) {
            starBuilder.setSpan(
                ForegroundColorSpan(color),
                0,
                starBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Appends " * " and puts the 16dp image span over the asterisk. lastIndexOf finds the
        // appended asterisk even if the title contains one. For example, "King" becomes "King * ",
        // and the span covers index 5 to 6.
        if (!TextUtils.isEmpty(icon)) {
            starBuilder.append(" * ")
            val startTag = "*"
            val indexOf = starBuilder.toString().lastIndexOf(startTag)
            starBuilder.setSpan(
                DraweeSpan.Builder(icon)
                    .setLayout(DensityUtil.dip2px(16f), DensityUtil.dip2px(16f))
                    .setShowAnimaImmediately(true)
                    .setPlaceHolderImage(ContextHolder.getContext().getResources().getDrawable(R.drawable.style_img_default))
                    .build(),
                indexOf, indexOf + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return starBuilder
    }

    /**
     * When the uid is marked not clickable, no listener is set and any listener set earlier stays
     * in place.
     */
    fun setNickNameOnClickListener(nickTypeInfo: NickTypeInfoBean?, listener: OnClickListener?) {
        if (!IdPropertyUtil.isNotClickable(nickTypeInfo?.uid)) {
            super.setOnClickListener(listener)
        }
    }

    /**
     * Always uses the light colors and icon; updateSpecialAnCrownView is the variant that honors
     * isDark.
     */
    fun updateAnCrownView(nickTypeInfo: NickTypeInfoBean?) {
        var visibility: Int = VISIBLE
        if (nickTypeInfo == null || TextUtils.isEmpty(nickTypeInfo.title)) {
            visibility = GONE
        } else {
            nicknameView.text = setNickName(nickTypeInfo, false)
        }
        setVisibility(visibility)
    }

    fun updateSpecialAnCrownView(nickTypeInfo: NickTypeInfoBean?, isDark: Boolean) {
        var visibility: Int = VISIBLE
        if (nickTypeInfo == null || TextUtils.isEmpty(nickTypeInfo.title)) {
            visibility = GONE
        } else {
            nicknameView.text = setNickName(nickTypeInfo, isDark)
        }
        setVisibility(visibility)
    }
}
