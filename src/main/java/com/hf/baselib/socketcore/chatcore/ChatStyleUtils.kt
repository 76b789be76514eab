package com.hf.baselib.socketcore.chatcore

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.hf.baselib.R
import com.hf.baselib.bean.AchievementInfoBean
import com.hf.baselib.bean.Badge
import com.hf.baselib.bean.ColourfulNickInfoBean
import com.hf.baselib.bean.NickNameClickableSpan
import com.hf.baselib.bean.NickTypeInfoBean
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.UserWealthLevelImgInfo
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.utils.BadgeBitmapHelper
import com.hf.baselib.utils.BitmapLruCache
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.ColorfulNickNameManager
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.PropParseUtil
import com.hf.baselib.utils.RoomBlockConfigHelp
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.ColorfulNickNameSpan
import com.hf.baselib.widget.DraweeSpan
import com.hf.baselib.widget.DraweeTextView
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

object ChatStyleUtils {

    const val TAG = "ChatStyleUtils"

    /**
     * Text appended for each icon; the "*" is drawn over by an image span and the trailing space
     * separates it from the next icon.
     */
    const val PLACEHOLDER_1 = "* "

    /**
     * The single character each image span covers; lastIndexOf on it locates the placeholder that
     * was just appended.
     */
    const val PLACEHOLDER_2 = "*"

    /**
     * Resolved through ARouter when the object is first initialized; the unchecked cast throws if
     * navigation returns null or another type.
     */
    var userLevelService: UserLevelService =
        ARouter.getInstance().build("/userlevel/userLevelService").navigation() as UserLevelService


    /**
     * 创作者成就图标样式
     */
    fun appendAchievementIcons(
        achievements: List<AchievementInfoBean>?,
        iconSpans: SpannableStringBuilder
    ): Int {
        // Counts only the icons actually appended; entries whose trimmed iconUrl is blank are
        // skipped, e.g. three achievements with one blank URL give "* * " and return 2.
        var count = 0
        achievements?.forEach {
            val iconUrl = it.iconUrl?.trim() ?: ""
            if (iconUrl.isEmpty()) return@forEach
                // The start index is taken before appending, so the 50x18 dp span covers exactly
                // the "*" and leaves the space unspanned.
                val start = iconSpans.length
                iconSpans.append(PLACEHOLDER_1)
                iconSpans.setSpan(
                    DraweeSpan.Builder(iconUrl)
                        .setLayout(DensityUtil.dip2px(50F), DensityUtil.dip2px(18F))
                        .setShowAnimaImmediately(true)
                        .build(),
                    start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                count += 1
        }
        return count
    }

    /**
     * 粉丝卡样式
     */
    fun appendFansCardIcon(fb: String, iconSpans: SpannableStringBuilder): Boolean {
        // A null style means the string failed the format checks in generateFansCardStyle, so
        // nothing is appended and false is returned.
        val fansCardStyle = generateFansCardStyle(fb)
        if (fansCardStyle != null) {
            iconSpans.append(fansCardStyle)
            return true
        }
        return false
    }


    fun appendNobleBadgeIcon(bean: RoomMsgBean, iconSpans: SpannableStringBuilder): Boolean {
        val icon = bean.nobleBadgeIcon.orEmpty()
        //是否是至尊神秘人，至尊神秘人没有贵族标签
        if (bean.supremeMystery != "1" && icon.isNotEmpty()) {
            iconSpans.append(PLACEHOLDER_1)
            // The appended text ends in a space, so the last "*" is the one just appended, at
            // length minus 2.
            val start = iconSpans.toString().lastIndexOf(PLACEHOLDER_2)
            iconSpans.setSpan(
                DraweeSpan.Builder(icon)
                    .setLayout(DensityUtil.dip2px(19f), DensityUtil.dip2px(16f))
                    .setShowAnimaImmediately(true)
                    .build(),
                start,
                start + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return true
        }
        return false
    }

    /**
     * 添加用户星星样式
     */
    fun appendShineStarIcon(badge: Badge?, iconSpans: SpannableStringBuilder): Boolean {
        // Only NumberFormatException is caught, and the method then returns false; any other
        // exception propagates to the caller.
        try {
            HFLog.d(TAG, "getShineStar badge==$badge")
            // The target height is 17 dp and the span takes its width and height from the returned
            // icon; a null icon appends nothing and returns false.
            PropParseUtil.getNetIcon(badge, DensityUtil.dip2px(17f))?.let { netIcon ->
                val uri = netIcon.imageUrl
                val builder = DraweeSpan.Builder(uri)
                    .setLayout(netIcon.width, netIcon.height)
                    .setShowAnimaImmediately(true)
                    .setPlaceHolderImage(
                        ContextHolder.getContext().resources.getDrawable(
                            R.drawable.style_img_default
                        )
                    )
                iconSpans.append(PLACEHOLDER_1)
                val start = iconSpans.toString().lastIndexOf(PLACEHOLDER_2)
                iconSpans.setSpan(builder.build(), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return true
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return false
    }



    /**
     * 添加用户等级标签
     */
    fun appendUserLevelIcon(bean: RoomMsgBean, userLevelImage: UserWealthLevelImgInfo,
                            iconSpans: SpannableStringBuilder) {
        // Unlike the other append methods, this one has no emptiness check and no result: it
        // always appends one placeholder.
        val builder = DraweeSpan.Builder(userLevelImage.imgUrl)
            .setLayout(userLevelImage.width, userLevelImage.height)
            .setShowAnimaImmediately(true)

        iconSpans.append(PLACEHOLDER_1)
        val start = iconSpans.toString().lastIndexOf(PLACEHOLDER_2)
        iconSpans.setSpan(builder.build(), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The click span is added only when the viewer is logged in and the message's fid equals
        // their uid; a click posts the level-privilege H5 URL on HFBus.
        if (UserInfoUtils.isLogin() && TextUtils.equals(bean.fid, UserInfoUtils.getLoginUid())) {
            iconSpans.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    HFBus.getInstance().postEvent(
                        RoomShowH5BottomDialogEvent(IntentUtils.getLevelPrivilegeH5Url())
                    )
                }
            }, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun createNamingPic(nickTypeInfoBean: NickTypeInfoBean, isDark: Boolean): SpannableStringBuilder {
        var url = nickTypeInfoBean.icon
        // The dark theme uses iconTwo; an empty chosen URL returns an empty builder, so
        // setNickName3 then inserts nothing.
        if (isDark) {
            url = nickTypeInfoBean.iconTwo
        }
        if (TextUtils.isEmpty(url)) return SpannableStringBuilder()

        val builder = SpannableStringBuilder()
        // The builder is padded to " * ", so lastIndexOf returns 1 and the 16x16 dp span covers
        // index 1 to 2.
        builder.append(" $PLACEHOLDER_2 ")
        val start = builder.toString().lastIndexOf(PLACEHOLDER_2)
        val picBuilder = DraweeSpan.Builder(url)
            .setLayout(DensityUtil.dip2px(16f), DensityUtil.dip2px(16f))
            .setShowAnimaImmediately(true)
            .setPlaceHolderImage(
                ContextHolder.getContext().resources.getDrawable(R.drawable.style_img_default)
            )
        builder.setSpan(picBuilder.build(), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }


    /**
     * 粉丝卡
     */
    fun generateFansCardStyle(fb: String): Spannable? {
        // The input is dash-separated and needs at least three fields: args[1] is the level,
        // args[2] the card level, and the last field is cardNum.
        if (TextUtils.isEmpty(fb) || !fb.contains("-")) {
            return null
        }
        // Trailing empty fields are dropped, e.g. "a-5-2-" becomes [a, 5, 2].
        val args = fb.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (args.size < 3) return null
        val builder = SpannableStringBuilder("")
        val level = args[1]
        val cardLevel = args[2]
        val cardNum = args[args.size - 1]
        val isShowLevel = "0" != cardNum
        var isWeaArar = false
        var decTime = ""
        // For example, 7 fields ending in 9 set isWeaArar and decTime 9. Seven fields ending in 0
        // take decTime from args[5]. Five fields take args[4]. Six fields with a nonzero last
        // field leave decTime empty.
        if (args.size >= 7 && isShowLevel) {
            isWeaArar = true
            decTime = cardNum
        } else if (!isShowLevel && args.size >= 6) {
            decTime = args[5]
        } else if (args.size == 5) {
            decTime = args[4]
        }
        return StyleUtil.setFansCardSpannableSb(
            builder, level, cardLevel, decTime, isWeaArar
        )
    }


    /**
     * Returns null for an empty prop list. For each prop it may add a guard icon and then a badge
     * icon, and medal icons come after all props.
     */
    fun generateBadgeStyle(props: List<String>, propGrade: Map<String, Int>,
                           showBadgeThum: Boolean, badgeNum: Int, uid: String): Spannable? {
        if (CollectionUtils.isEmpty(props)) return null

        val sBuilder = SpannableStringBuilder("")
        for (prop in props) {
            //添加守护样式
            if (PropParseUtil.mPropGuardConfig.contains(prop)) {
                val mContext = ContextHolder.getContext()
                val packageName = mContext.packageName
                var level: Int?
                var resId = 0
                var isWeaArar = false
                var defaultDrawable: Drawable? = null
                // A grade above 99 selects the bright drawable with a 20 dp width. Otherwise the
                // resource name is built from the grade, e.g. 5 gives rooms_third_guard_silver_5,
                // and a null grade gives a name ending in "null".
                if (prop == "7569" && propGrade.containsKey("7569")) {
                    level = propGrade["7569"]
                    if (level != null && level > 99) {
                        isWeaArar = true
                        resId = R.drawable.guard_level_bright_silver
                    } else {
                        resId = mContext.resources.getIdentifier("rooms_third_guard_silver_$level", "drawable", packageName)
                    }
                    defaultDrawable = ContextCompat.getDrawable(mContext, R.drawable.rooms_third_guard_silver_1)
                }
                if (prop == "7570" && propGrade.containsKey("7570")) {
                    level = propGrade["7570"]
                    if (level != null && level > 99) {
                        isWeaArar = true
                        resId = R.drawable.guard_level_bright_gold
                    } else {
                        resId = mContext.resources.getIdentifier("rooms_third_guard_gold_$level", "drawable", packageName)
                    }
                    defaultDrawable = ContextCompat.getDrawable(mContext, R.drawable.rooms_third_guard_gold_1)
                }
                if (prop == "8667" && propGrade.containsKey("8667")) {
                    level = propGrade["8667"]
                    if (level != null && level > 99) {
                        isWeaArar = true
                        resId = R.drawable.guard_level_bright_diamond
                    } else {
                        resId = mContext.resources.getIdentifier("rooms_third_guard_diamond_$level", "drawable", packageName)
                    }
                    defaultDrawable = ContextCompat.getDrawable(mContext, R.drawable.rooms_third_guard_diamond_1)
                }
                // resId stays 0 when the prop is not one of the three guard ids with a grade, or
                // when getIdentifier finds no such drawable; nothing is appended then.
                if (resId != 0) {
                    sBuilder.append(PLACEHOLDER_1)
                    val startIndex = sBuilder.toString().lastIndexOf(PLACEHOLDER_2)
                    val builder = DraweeSpan.Builder("res://$packageName/$resId")
                        .setLayout(DensityUtil.dip2px(if (isWeaArar) 20f else 17f), DensityUtil.dip2px(17f))
                        .setPlaceHolderImage(defaultDrawable)
                    sBuilder.setSpan(builder.build(), startIndex, startIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // This runs for every prop, guard props included, so one prop can yield two icons; a
            // non-numeric prop makes toInt throw here.
            val badge = userLevelService.getUserBadge(prop.toInt())
            if (badge != null) {
                HFLog.e(TAG, "prop $prop  badge : $badge")
            } else {
                HFLog.e(TAG, "prop $prop  badge == null")
            }

            val standHeight = DensityUtil.dip2px(17f)
            HFLog.e(TAG, "standHeightprops : " + props.size)
            // A null netIcon means no badge image for this prop; the guard icon, if any, stays.
            val netIcon = PropParseUtil.getNetIcon(badge, standHeight)
            if (netIcon != null) {
                HFLog.e(TAG, "netIcon : $netIcon")
                sBuilder.append(PLACEHOLDER_1)
                val start = sBuilder.toString().lastIndexOf(PLACEHOLDER_2)
                val uri = netIcon.imageUrl
                val builder = DraweeSpan.Builder(uri)
                    .setLayout(netIcon.width, netIcon.height)
                    .setShowAnimaImmediately(true)
                    .setPlaceHolderImage(
                        ContextHolder.getContext().resources.getDrawable(R.drawable.style_img_default)
                    )
                sBuilder.setSpan(builder.build(), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        //渲染勋章图标
        if (showBadgeThum && RoomBlockConfigHelp.getShowMedalAbState() == 1) {
            BadgeBitmapHelper.appendBadge(sBuilder, badgeNum, ContextHolder.getContext(), uid)
        }
        return sBuilder
    }


    fun getFansCardLevelOfBitmap(level: String?): Bitmap? {
        if (TextUtils.isEmpty(level)) return null

        // Levels above 300 are capped, e.g. "450" looks up fans_card_level_num_300; non-numeric
        // text throws NumberFormatException.
        val num = if (Integer.parseInt(level!!) > 300) "300" else level
        val mContext = ContextHolder.getContext()
        val resId = mContext.resources.getIdentifier("fans_card_level_num_$num", "drawable", mContext.packageName)
        // If the drawable name is not found, getIdentifier returns 0 and that id is still passed
        // to the cache.
        return BitmapLruCache.getInstance().getBitmap(resId)
    }

    fun setNickName3(name: String, nickTypeInfoBean: NickTypeInfoBean?, isShow: Boolean,
                     isDark: Boolean, cnInfo: ColourfulNickInfoBean?,
                     textView: DraweeTextView, listener: NickNameClickableSpan.OnNickNameClickableSpanListener?)
            : SpannableStringBuilder {

        val title: String = if (nickTypeInfoBean != null) nickTypeInfoBean.title else ""
        // The text starts as title followed by name; with no bean, title is empty and only the
        // name remains.
        val builder = SpannableStringBuilder("$title$name")
        if (nickTypeInfoBean != null && !TextUtils.isEmpty(title) && isShow) {
            // LinkMovementMethod is what lets the TextView deliver touches to the clickable title
            // span.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // The builder starts with the title, so this index is 0.
            val startIndex = builder.toString().indexOf(title)
            builder.setSpan(
                NickNameClickableSpan(nickTypeInfoBean, listener),
                startIndex, startIndex + title.length, 0
            )
            val sb = createNamingPic(nickTypeInfoBean, isDark)
            // The naming picture goes right after the title, which shifts the name to the right.
            builder.insert(startIndex + title.length, sb)
        }

        val colors = ColorfulNickNameManager.getColors(cnInfo)
        // The search starts after the title so it finds the name itself. With title "VIP" and name
        // "Tom", "VIP * Tom" gives index 6.
        val index = builder.toString().indexOf(name, title.length)
        // Null colors means there is no colorful nickname; the bounds check keeps the span inside
        // the text.
        if (colors != null && index >= 0 && index + name.length <= builder.length) {
            // The span starts from the view's current text color, and initShine then sets it up
            // with the name, the colors and the view.
            val span = ColorfulNickNameSpan(textView.currentTextColor)
            span.initShine(name, colors, textView)
            builder.setSpan(span, index, index + name.length, 0)
        }
        return builder
    }

}
