/*
 * Builds level icons and fan-card badges, either as image spans inside a SpannableStringBuilder or
 * directly on an HFImageView. Each span helper appends the placeholder text, finds the marker it
 * just added with lastIndexOf, and attaches a DraweeSpan to that one character. The fan-card URL
 * getters share the lazily loaded appConfigInfo; once it holds a value it is never reloaded.
 * setFansCardSpannableSb calls those getters to choose one of three layouts: a card with a
 * level-number overlay, a head-plus-body pair, or the older single background.
 */
package com.hf.baselib.utils

import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.LeadingMarginSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.bean.FansCardEffect
import com.hf.baselib.bean.FansResGroup
import com.hf.baselib.bean.FbbgBean
import com.hf.baselib.bean.GetInfoConfigBean
import com.hf.baselib.bean.UserLevelWrapBean
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.socketcore.chatcore.ChatStyleUtils
import com.hf.baselib.widget.DraweeSpan
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager

/**
 * @Description 渲染类
 */
object StyleUtil {
    /**
     * App config cached by the first fan-card getter that gets non-empty input. While it is null,
     * isFansCardNewStyle reports false. If the repository returns null, the field stays null and
     * the next call tries again.
     */
    private var appConfigInfo: GetInfoConfigBean? = null
    /**
     * Text appended for each image span. Only its first character carries the span; the trailing
     * space keeps consecutive icons apart.
     */
    private var spanPlaceholder: String = "* "
    /**
     * Located with lastIndexOf right after an append, so it always finds the character just added,
     * even when earlier text contains the same marker.
     */
    private var spanMarker: String = "*"

    /**
     * 从左到右绘制
     */
    fun setAnchorLevel(iconSpans: SpannableStringBuilder, level: String?) {
        // A non-numeric level makes toInt throw NumberFormatException, and this method does not
        // catch it.
        if (!TextUtils.isEmpty(level)) {
            val service = HFRouterManager.getInstance().navigation(
                UserLevelService::class.java
            )
            // When the service returns null for the level, nothing is appended. Inside run, m,
            // width and height are read from the returned level resource.
            service.getAnchorLevel(level!!.toInt())?.run {
                iconSpans.append(spanPlaceholder)
                // Example: the builder holds "abc", and appending "* " gives length 5. lastIndexOf
                // returns 3, so the span covers [3,4) and leaves the space plain.
                val startSpanIndex: Int = iconSpans.lastIndexOf(spanMarker)
                iconSpans.setSpan(
                    DraweeSpan.Builder(this.m)
                        .setLayout(width, height)
                        .setShowAnimaImmediately(true)
                        .build(),
                    startSpanIndex, startSpanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * 从左到右绘制
     */
    fun setAnchorLevel(iconSpans: SpannableStringBuilder, level: String?, uid: String?): Boolean {
        // Returns true only when an icon was added and the uid may open the anchor-level page,
        // which means the icon is clickable.
        var isSuccess = false
        if (TextUtils.isEmpty(level)) {
            return isSuccess
        }
        val service = HFRouterManager.getInstance().navigation(
            UserLevelService::class.java
        )

        // Worked out before the service lookup. It is used both to attach the click span and to
        // build the return value.
        val canStartAnchorLevelH5 = IntentUtils.canOpenAnchorLevelH5(uid)
        service.getAnchorLevel(level!!.toInt())?.run {
            isSuccess = true
            iconSpans.append(spanPlaceholder)
            val startSpanIndex: Int = iconSpans.lastIndexOf(spanMarker)
            iconSpans.setSpan(
                DraweeSpan.Builder(this.m)
                    .setLayout(width, height)
                    .setShowAnimaImmediately(true)
                    .build(),
                startSpanIndex, startSpanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The ClickableSpan covers the same single character as the image. Clicks only arrive
            // if the hosting TextView has a movement method such as LinkMovementMethod.
            if (canStartAnchorLevelH5) {
                iconSpans.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            IntentUtils.startAnchorLevelH5Activity(uid)
                        }

                        // 不改变文字的绘制样式
                        override fun updateDrawState(ds: TextPaint) {

                        }
                    },
                    startSpanIndex,
                    startSpanIndex + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // If the level is empty or unknown, this returns false, even when canStartAnchorLevelH5 is
        // true.
        return canStartAnchorLevelH5 && isSuccess
    }

    /**
     * Loads the anchor-level icon straight into the view. It passes an explicit size only when
     * both dimensions are positive. An empty icon URL or an unknown level leaves the view's
     * current image as it is.
     */
    fun setAnchorLevel(
        hfImageView: HFImageView,
        level: String?
    ) {
        if (!TextUtils.isEmpty(level)) {
            val service = HFRouterManager.getInstance().navigation(
                UserLevelService::class.java
            )
            service.getAnchorLevel(level!!.toInt())?.let {
                if (!TextUtils.isEmpty(it.m)) {
                    if (it.height > 0 && it.width > 0) {
                        hfImageView.setImageURI(
                            Uri.parse(it.m), it.width,
                            it.height
                        )
                    } else {
                        hfImageView.setImageURI(it.m)
                    }
                }
            }
        }
    }

    fun setAnchorLevel(
        hfImageView: HFImageView,
        level: String?, uid: String?
    ) {
        // Clears any earlier listener first. Otherwise a reused view would keep a previous uid's
        // click handler when the new uid cannot open the page.
        hfImageView.setOnClickListener(null)
        setAnchorLevel(hfImageView, level)
        if (IntentUtils.canOpenAnchorLevelH5(uid)) {
            hfImageView.setOnClickListener { view ->
                Tracker.onClick(view)
                IntentUtils.startAnchorLevelH5Activity(uid)
            }
        }
    }

    /**
     * 检查富文本绘制的字符串的长度，避免crash
     *
     * @return true 可以绘制
     */
    @JvmStatic
    fun checkSpanRangeLen(sourceData: String, start: Int, end: Int): Boolean {
        // Returns true when 0 <= start <= end <= length. For "abc": (1,3) passes, (1,4) and (2,1)
        // fail, and an empty range like (3,3) passes.
        if (end < start) {
            return false
        }
        val length = sourceData.length
        return start <= length && end <= length && start >= 0 && end >= 0
    }

    /**
     * 粉丝卡(背景)地址
     */
    @JvmStatic
    fun getBgUrlOfFansCard(fbBg: String?, level: String?): String? {
        // Old-style card background. A null or empty fbBg or level returns null before the config
        // is touched.
        if (((fbBg == null) || (fbBg.isEmpty())) || ((level == null) || level.isEmpty())) {
            return null
        } else {

            try {

                if (appConfigInfo == null) {
                    appConfigInfo = GetAppInfoRepository.getAppConfigInfo()
                }
                // If the config is still unavailable after loading, this returns null. The field
                // stays null, so the next call retries the load.
                val configInfo: GetInfoConfigBean = appConfigInfo ?: return null
                val hashMap: HashMap<String, FbbgBean>? = configInfo.fbbg
                // Config keys are the background id with the prefix "r_".
                val key = "r_$fbBg"

                // Default segment, kept when the key is missing, conf is empty, or no range
                // contains the level.
                var fabdrawable: String = "0-19"
                if (hashMap != null && hashMap.containsKey(key)) {
                    val fbbgBean: FbbgBean = hashMap[key] ?: return null
                    val conf = fbbgBean.conf
                    if (!conf.isNullOrEmpty()) {
                        val iterator = conf.iterator()
                        while (iterator.hasNext()) {
                            val rChildFbbgBean = iterator.next()
                            val start = rChildFbbgBean.s
                            val end = rChildFbbgBean.e
                            if ((!TextUtils.isEmpty(start)) && (!TextUtils.isEmpty(end))) {
                                // Parsed inside the loop. A non-numeric level, s or e throws here
                                // and is caught below, so the method returns null.
                                val user_level = level.toInt()
                                val b = user_level >= (start?.toInt() ?: 0)
                                val c = user_level <= (end?.toInt() ?: 0)
                                if (b && c) {
                                    // A matching entry with a null p falls back to "0".
                                    fabdrawable = rChildFbbgBean.p ?: "0"
                                    break
                                }
                            }
                        }
                    }
                }
                return configInfo.fbbgurl + fbBg + "/" + fabdrawable + "@3x.png"
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }

    /**
     * 粉丝卡(主体背景)地址
     */
    @JvmStatic
    fun getBodyBgUrlOfFansCard(fbBg: String?, level: String?, isUser: Boolean): String? {
        if (((fbBg == null) || (fbBg.isEmpty())) || ((level == null) || level.isEmpty())) {
            return null
        } else {
            if (appConfigInfo == null) {
                appConfigInfo = GetAppInfoRepository.getAppConfigInfo()
            }
            // Returns null when the config has no fansBrandConf2023 section. No retry happens here
            // once the field is set.
            if (appConfigInfo?.fansBrandConf2023 == null) return null
            val fansBrandConf2023 = appConfigInfo?.fansBrandConf2023
            // Parsed outside any try, so a non-numeric level throws to the caller.
            val user_level = level.toInt()
            // isUser chooses the user map over the base map. Both are keyed by the plain fbBg,
            // with no prefix.
            val fansBrandMap: Map<String, FansResGroup>? =
                if (isUser) fansBrandConf2023?.user else fansBrandConf2023?.base
            var bodyUrl: String? = null
            if (fansBrandMap != null && fansBrandMap.containsKey(fbBg)) {
                val fansBrandRes = fansBrandMap[fbBg]
                // Only type-2 groups have a body image. For these, the result starts as "", so a
                // level outside every range returns an empty string instead of null.
                if (fansBrandRes?.type == 2) {
                    bodyUrl = ""
                    // forEach does not stop, so when ranges overlap the last match wins. Example:
                    // ranges 1–10 "a.png" and 5–15 "b.png" with level 7 give baseUrl + "b.png".
                    fansBrandRes.bodyRes?.rankRanges?.forEach {
                        if (user_level >= it.start && user_level <= it.end) {
                            bodyUrl = fansBrandRes.bodyRes?.baseUrl + it.name
                        }
                    }
                    HFLog.i("fansCard", "getBgUrlOfFansCardNew bodyUrl:" + bodyUrl)
                }
            }
            return bodyUrl
        }
    }

    /**
     * 粉丝卡(头部)地址
     */
    @JvmStatic
    fun getHeadUrlOfFansCard(fbBg: String?, level: String?, isUser: Boolean): String? {
        // The head image needs no range lookup. It is built from the level text, e.g. level "12"
        // with extension "png" gives baseUrl + "12.png".
        if (((fbBg == null) || (fbBg.isEmpty())) || ((level == null) || level.isEmpty())) {
            return null
        } else {
            if (appConfigInfo == null) {
                appConfigInfo = GetAppInfoRepository.getAppConfigInfo()
            }
            if (appConfigInfo?.fansBrandConf2023 == null) return null
            val fansBrandConf2023 = appConfigInfo?.fansBrandConf2023
            val fansBrandMap: Map<String, FansResGroup>? =
                if (isUser) fansBrandConf2023?.user else fansBrandConf2023?.base

            if (fansBrandMap != null && fansBrandMap.containsKey(fbBg)) {
                val fansBrandRes = fansBrandMap[fbBg]
                // A non-null result only for type-2 groups. setFansCardSpannableSb uses this to
                // choose the head-plus-body layout.
                if (fansBrandRes?.type == 2) {
                    var headUrl =
                        fansBrandRes.headRes?.baseUrl + level + "." + fansBrandRes.headRes?.fileExtName

                    HFLog.i("fansCard", "getBgUrlOfFansCardNew headUrl:" + headUrl)
                    return headUrl
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getLevelNumOfFansCard(fbBg: String?, level: String?, isUser: Boolean): String? {
        if (((fbBg == null) || (fbBg.isEmpty())) || ((level == null) || level.isEmpty())) {
            return null
        } else {
            if (appConfigInfo == null) {
                appConfigInfo = GetAppInfoRepository.getAppConfigInfo()
            }
            if (appConfigInfo?.fansBrandConf2023 == null) return null

            val fansBrandConf2023 = appConfigInfo?.fansBrandConf2023
            val fansBrandMap: Map<String, FansResGroup>? =
                if (isUser) fansBrandConf2023?.user else fansBrandConf2023?.base

            var levelPngUrl: String? = null
            if (fansBrandMap != null && fansBrandMap.containsKey(fbBg)) {
                val fansBrandRes = fansBrandMap[fbBg]
                if (fansBrandRes?.type == 1) {
                    fansBrandRes?.rankNumRes?.run {
                        levelPngUrl = this.baseUrl + level + "." + this.fileExtName
                        HFLog.i("fansCard", "getBgUrlOfFansCardNew  num  png:$levelPngUrl")
                    }
                }
            }
            return levelPngUrl
        }
    }

    @JvmStatic
    fun getPngBgUrlOfFansCard(fbBg: String?, level: String?, isUser: Boolean): String? {
        if (((fbBg == null) || (fbBg.isEmpty())) || ((level == null) || level.isEmpty())) {
            return null
        } else {
            if (appConfigInfo == null) {
                appConfigInfo = GetAppInfoRepository.getAppConfigInfo()
            }
            if (appConfigInfo?.fansBrandConf2023 == null) return null
            val fansBrandConf2023 = appConfigInfo?.fansBrandConf2023
            val user_level = level.toInt()
            val fansBrandMap: Map<String, FansResGroup>? =
                if (isUser) fansBrandConf2023?.user else fansBrandConf2023?.base
            var png: String? = null

            if (fansBrandMap != null && fansBrandMap.containsKey(fbBg)) {
                val fansBrandRes = fansBrandMap[fbBg]
                if (fansBrandRes?.type == 1) {
                    // Stays "" when baseRes or rankRanges is null, or when no range holds the
                    // level, so callers get an empty string rather than null.
                    png = ""
                    fansBrandRes.baseRes?.rankRanges?.let { rankRanges ->
                        rankRanges.forEach {
                            if (user_level >= it.start && user_level <= it.end) {
                                png = fansBrandRes.baseRes?.baseUrl + it.name
                            }
                        }
                        HFLog.i("fansCard", "getBgUrlOfFansCardNew png:" + png)
                    }
                }
            }
            return png
        }
    }

    @JvmStatic
    fun isFansCardNewStyle(): Boolean {
        // True only after some getter has loaded a config that has the 2023 section, so it depends
        // on call order.
        return appConfigInfo?.fansBrandConf2023 != null
    }

    //set fans bg
    @JvmStatic
    fun setFansBg(
        mStringBuilder: SpannableStringBuilder,
        fansCardLevel: String?,
        fansCardName: String,
        imgUrl: String?
    ) {
        // Old-style badge has a fixed size of 46×15 dp. facePadding is handed to FansCardEffect
        // along with the name and the level bitmap.
        val width = DensityUtil.dip2px(46f)
        val height = DensityUtil.dip2px(15f)
        val facePadding = DensityUtil.dip2px(3f)

        // An empty URL appends nothing, not even the placeholder.
        if (!TextUtils.isEmpty(imgUrl)) {
            val bitmap: Bitmap? = ChatStyleUtils.getFansCardLevelOfBitmap(fansCardLevel)

            val span =
                DraweeSpan.Builder(imgUrl)
                    .setLayout(width, height)
                    .setFansCardEffect(FansCardEffect(fansCardName, bitmap, facePadding))
                    .setPlaceHolderImage(
                        ContextCompat.getDrawable(
                            ContextHolder.context,
                            R.drawable.fans_card_level_default_bg
                        )
                    )
                    .build()
            mStringBuilder.append(spanPlaceholder)
            val startSpanIndex: Int = mStringBuilder.lastIndexOf(spanMarker)
            mStringBuilder.setSpan(
                span,
                startSpanIndex, startSpanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 设置粉丝卡
     */
    @JvmStatic
    fun setFansCardSpannableSb(
        mStringBuilder: SpannableStringBuilder,
        fansCardLevel: String?,
        fansCardName: String,
        fansCardBg: String?,
        isUser: Boolean
    ): SpannableStringBuilder? {
        // The head URL is fetched first because that call also loads appConfigInfo, which the
        // following isFansCardNewStyle checks read.
        val headUrl = getHeadUrlOfFansCard(fansCardBg, fansCardLevel, isUser)
        // In new style, an empty head URL means a type-1 group or an unknown fbBg. An unknown fbBg
        // gives a null png, so nothing is appended.
        return if (isFansCardNewStyle() && TextUtils.isEmpty(headUrl)) {
            val png = getPngBgUrlOfFansCard(fansCardBg, fansCardLevel, isUser)
            setFansBgWithLevelNum(
                mStringBuilder,
                fansCardBg,
                fansCardLevel,
                fansCardName,
                png,
                isUser
            )
            mStringBuilder
        } else if (isFansCardNewStyle() && !TextUtils.isEmpty(headUrl)) {
            val bodyUrl = getBodyBgUrlOfFansCard(fansCardBg, fansCardLevel, isUser)
            setHeadAndBodyFansBg(
                mStringBuilder,
                headUrl,
                bodyUrl,
                fansCardName
            )
            mStringBuilder
        } else {
            val imgUrl = getBgUrlOfFansCard(fansCardBg, fansCardLevel)
            setFansBg(mStringBuilder, fansCardLevel, fansCardName, imgUrl)
            mStringBuilder
        }

    }

    /**
     * Appends two characters: the head image, then the body image with the card name drawn on it.
     */
    private fun setHeadAndBodyFansBg(
        stringBuilder: SpannableStringBuilder,
        headUrl: String?,
        bodyUrl: String?,
        fansCardName: String?
    ) {
        // Both URLs are required. If either is empty, the builder is left unchanged.
        if (TextUtils.isEmpty(headUrl) || TextUtils.isEmpty(bodyUrl)) return
        // Appends a bare marker with no trailing space, so the head and body images sit next to
        // each other.
        stringBuilder.append(spanMarker)
        val startSpanIndex: Int = stringBuilder.lastIndexOf(spanMarker)
        stringBuilder.setSpan(
            DraweeSpan.Builder(headUrl)
                .setLayout(DensityUtil.dip2px(19.55f), DensityUtil.dip2px(16f))
                .setPlaceHolderImage(
                    ContextCompat.getDrawable(
                        ContextHolder.context,
                        R.drawable.style_img_default
                    )
                )
                .build(),
            startSpanIndex, startSpanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The margin equals the head image width of 19.55 dp. It is attached to the body character
        // together with the body image.
        val leadingMarginSpan2 = LeadingMarginSpan.Standard(DensityUtil.dip2px(19.55f))
        stringBuilder.append(spanPlaceholder)
        val startSpanIndexText: Int = stringBuilder.lastIndexOf(spanMarker)
        stringBuilder.setSpan(
            leadingMarginSpan2,
            startSpanIndexText, startSpanIndexText + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Same character range as the leading margin span. The name text starts 14 dp in from the
        // body image's left edge.
        stringBuilder.setSpan(
            DraweeSpan.Builder(bodyUrl)
                .setLayout(DensityUtil.dip2px(32.89f), DensityUtil.dip2px(16f))
                .setPlaceHolderImage(
                    ContextCompat.getDrawable(
                        ContextHolder.context,
                        R.drawable.style_img_default
                    )
                )
                .setCommonText(fansCardName)
                .setCommonTextLeftMargin(DensityUtil.dip2px(14f))
                .build(),
            startSpanIndexText, startSpanIndexText + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Type-1 badge of 55.5×16 dp. The level-number image URL is looked up again through
     * getLevelNumOfFansCard each time this runs.
     */
    private fun setFansBgWithLevelNum(
        mStringBuilder: SpannableStringBuilder, fansCardBg: String?,
        fansCardLevel: String?, fansCardName: String?, imgUrl: String?,
        isUser: Boolean
    ) {
        val width = DensityUtil.dip2px(55.5f)
        val height = DensityUtil.dip2px(16f)
        // An empty image URL appends nothing.
        if (!TextUtils.isEmpty(imgUrl)) {
            val span =
                DraweeSpan.Builder(imgUrl)
                    .setLayout(width, height)
                    .setFansCardEffect(
                        FansCardEffect(
                            fansCardName, null, 3,
                            getLevelNumOfFansCard(fansCardBg, fansCardLevel, isUser)
                        )
                    )
                    .setPlaceHolderImage(
                        ContextCompat.getDrawable(
                            ContextHolder.context,
                            R.drawable.fans_card_level_default_bg
                        )
                    )
                    .build()
            mStringBuilder.append(spanPlaceholder)
            val startSpanIndex: Int = mStringBuilder.lastIndexOf(spanMarker)
            mStringBuilder.setSpan(
                span,
                startSpanIndex, startSpanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    /**
     * The service is asked for resource variant 1 with the super-secret flag off.
     */
    fun setUserLever(
        iconSpans: SpannableStringBuilder,
        uid: String?,
        userLevelV2: String?,
        coin6PicV2: String?
    ) {
        if (!TextUtils.isEmpty(userLevelV2)) {
            val userLevelRes =
                HFRouterManager.getInstance().navigation(UserLevelService::class.java)
                    .getUserLevelImage(
                        UserLevelWrapBean(uid, userLevelV2, coin6PicV2, false),
                        1
                    )
            // Appended before the null check. A null result still leaves the plain text "* " in
            // the builder, with no span.
            iconSpans.append(spanPlaceholder)
            val startSpanIndex: Int = iconSpans.lastIndexOf(spanMarker)
            userLevelRes?.let {
                iconSpans.setSpan(
                    DraweeSpan.Builder(it.imgUrl)
                        .setLayout(it.width, it.height)
                        .setShowAnimaImmediately(true)
                        .build(),
                    startSpanIndex, startSpanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }


    /**
     * Sets the view's size and image from the user-level resource. It does nothing when the level
     * is empty or the service returns null.
     */
    fun setUserLever2(
        view: HFImageView,
        uid: String?,
        userLevelV2: String?,
        coin6PicV2: String?,
        targetHeightDp: Float? = null, // 目标高(dp) 为空时：使用宽高,为大于0的dp时：计算宽
        isSuperSecret: Boolean = false
    ) {
        if (!TextUtils.isEmpty(userLevelV2)) {
            val navigation = HFRouterManager.getInstance().navigation(UserLevelService::class.java)
            val userLevelRes = navigation.getUserLevelImage(
                UserLevelWrapBean(
                    uid,
                    userLevelV2,
                    coin6PicV2,
                    isSuperSecret
                ), 1
            )
            if (userLevelRes != null) {
                HFLog.d("财富等级", "uid=$uid, level=$userLevelV2, imageUrl=${userLevelRes.imgUrl}")
            }
            userLevelRes?.let {
                val layoutParams = view.layoutParams
                // Converts the target height from dp to pixels. A null targetHeightDp keeps height
                // null, which selects the raw size below.
                val height = targetHeightDp?.run { DensityUtil.dip2px(this) }
                if (height != null && height > 0 && it.width > 0 && it.height > 0) {
                    // Keeps the aspect ratio using integer arithmetic. Example: 20 dp becomes 60
                    // px at density 3, and a 90×30 image gives a width of 60*90/30 = 180.
                    layoutParams?.width = height * it.width / it.height
                    layoutParams?.height = height
                } else {
                    // Uses the resource's width and height as pixel sizes when no usable target
                    // height or image size is given.
                    layoutParams?.width = it.width
                    layoutParams?.height = it.height
                }
                // Reassigning layoutParams is what makes the view apply the changed size.
                view.layoutParams = layoutParams
                view.setImageURI(it.imgUrl)
            }
        }
    }
}
