/*
 * Resolves a user's wealth-level display data from a level configuration: names, badge images,
 * coin progress, rank lists and threshold checks. Most lookups match the level string userLevelV2
 * against the r field of entries in config.list.new_list. From the matched entry, t gives the
 * name, u (after the new_pre prefix) the image path, s the size spec and c the coin threshold. The
 * config is either passed in or read from UserLevelCache. The two image getters choose between a
 * local super-secret drawable, a direct picture URL and a config-derived image, and many methods
 * swallow exceptions into "", null, false or 0.
 */
package com.fv.live.userlevel.utils

import android.content.ContentResolver
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.fv.live.userlevel.bean.LevelConfigBean
import com.fv.live.userlevel.bean.UserLevelConfigInnerBean
import com.hf.baselib.R
import com.hf.baselib.bean.UserLevelRankBean
import com.hf.baselib.bean.UserLevelWrapBean
import com.hf.baselib.bean.UserWealthLevelImgInfo
import com.hf.baselib.consts.IdPropertyUtil
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog

object UserLevelUtils {

    @JvmField
    val logTag = "IUserLevelStrategy"

    /**
     * 根据 userLevelV2 在传入的配置中获取新版财富等级名称
     */
    fun getUserLevelName(
        userLevelWrapBean: UserLevelWrapBean?, config: LevelConfigBean?, v1Max: Int, v2Max: Int
    ): String? {
        // A null config returns "", the same result as a level with no matching entry.
        if (config == null) return ""
        var userLevelName = ""
        try {
            val userLevelV2 = userLevelWrapBean?.userLevelV2
            val levelConfigInnerBeans: List<UserLevelConfigInnerBean>? = config.list?.new_list

            //获取新版财富等级名称 根据userLevelV2
            userLevelName = levelConfigInnerBeans?.firstOrNull {
                // Matching is exact string equality, so userLevelV2 "12" matches only an entry
                // whose r is "12" and takes its t. TextUtils.equals also treats two nulls as
                // equal.
                TextUtils.equals(userLevelV2, it.r)
            }?.t ?: ""

            HFLog.dToFile(logTag, "获取的新版财富等级名称：${userLevelName}")

        } catch (e: Exception) {
            HFLog.dToFile(logTag, "获取新版财富等级名称报错：${e.message}")
            // Any failure during the lookup is logged and turned into an empty name.
            return ""
        }
        return userLevelName
    }

    /**
     * 获取用户财富等级名称, 配置从缓存中读取.
     */
    fun getUserLevelName(userLevelV2: String?): String? {

        var userLevelName = ""
        try {
            // Same lookup as the overload above, but with the cached config. A missing cache or
            // list leaves the name as "".
            val levelConfigBean = UserLevelCache.getLevelConfigBean()
            val levelConfigInnerBeans: List<UserLevelConfigInnerBean>? = levelConfigBean?.list?.new_list

            //获取新版财富等级名称 根据userLevelV2
            userLevelName = levelConfigInnerBeans?.firstOrNull {
                TextUtils.equals(userLevelV2, it.r)
            }?.t ?: ""

            HFLog.dToFile(logTag, "获取的新版财富等级名称：${userLevelName}")

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return userLevelName
    }

    fun resourceToUri(drawableId: Int): Uri {
        val context = ContextHolder.getContext()
        val resources = context.resources
        val uri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(
                drawableId
            ) + "/" + resources.getResourceTypeName(drawableId) + "/" + resources.getResourceEntryName(
                drawableId
            )
        )
        return uri
    }

    /**
     * 构造财富等级资源信息通过资源文件, 构造超级隐藏等级信息
     */
    fun generateWealthLevelInfoByRes(
        wealthDrawableResId: Int,
        targetHeight: Int
    ): UserWealthLevelImgInfo? {
        // A null drawable ends the call with null before any size is computed.
        val drawable = ContextCompat.getDrawable(ContextHolder.getContext(), wealthDrawableResId)
            ?: return null

        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        // A non-positive targetHeight falls back to the drawable's own height.
        val h = if (targetHeight > 0) targetHeight else intrinsicHeight
        // Width scales to keep the aspect ratio: a 120x40 drawable with target 46 gives 120*46/40
        // = 138. An intrinsic height of 0 or less keeps the intrinsic width unscaled.
        val w = if (intrinsicHeight > 0) (intrinsicWidth * 1f * h / intrinsicHeight).toInt()
        else intrinsicWidth

        HFLog.d(logTag, "generateWealthLevelInfoByDrawableRes--->w==$w")
        HFLog.d(logTag, "generateWealthLevelInfoByDrawableRes--->h==$h")

        val uri = resourceToUri(wealthDrawableResId)
        HFLog.d(logTag, "generateWealthLevelInfoByDrawableRes--->wealthUri==$uri")
        // The local resource URI string is the image source, and the fourth argument marks it as
        // not a GIF.
        return UserWealthLevelImgInfo(uri.toString(), w, h, false, true)
    }

    //构造超级隐藏等级信息
    fun generateSuperSecretLevelInfo(
        userLevelV2: String?, coin6PicV2: String?
    ): UserWealthLevelImgInfo? {
        // The reference height is 54 when a direct picture URL exists, the same fixed height the
        // image getters use for such pictures. Otherwise it is the config image height, or 0 for
        // an unknown level.
        val userLevelNameInfoHeight = if (coin6PicV2.isNullOrEmpty()) {
            findWealthLevelImgInfo(userLevelV2)?.height ?: 0
        } else {
            54
        }

        //超级隐藏等级显示本地图片, 高度为等级图片的 0.85 倍
        val h = (userLevelNameInfoHeight * 0.85f).toInt()
        // With reference 54 the height is (54*0.85).toInt() = 45. A reference of 0 gives 0, which
        // makes generateWealthLevelInfoByRes use the drawable's intrinsic height.
        return generateWealthLevelInfoByRes(R.drawable.icon_super_secret, h)
    }

    fun canPlayGame(userLevelWrapBean: UserLevelWrapBean?): Boolean {
        return try {
            // A non-numeric level throws NumberFormatException here, which is caught and yields
            // false.
            val userLevel2 = userLevelWrapBean?.userLevelV2?.toInt()
            val needLevel = userLevelWrapBean?.gameRankV2
            // Level 10 with gameRankV2 8 gives true. If either value is missing, the result is
            // false.
            userLevel2 != null && needLevel != null && userLevel2 >= needLevel
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun coinToNextLevel(userLevelWrapBean: UserLevelWrapBean?): String? {
        // Returns the remaining-coin string as sent, without parsing.
        return userLevelWrapBean?.coin6LateV2
    }

    fun coinToNextLevelProgress(userLevelWrapBean: UserLevelWrapBean?): Int {
        return try {
            val currentCoin = userLevelWrapBean?.coin6LateV2?.toLong()
            // Progress is (step - remaining)*100/step: step 1000 with 250 remaining gives 75. A
            // missing value (NPE) or a step of 0 (ArithmeticException) is caught and gives 0.
            val needCoin = userLevelWrapBean?.coinStepV2?.toLong()
            ((needCoin!! - currentCoin!!) * 100 / needCoin).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * @param: newLevel: 根据新版的财富等级为key在缓存中获取配置信息，再解析返回UserWealthLevelImgInfo
     * 页面需要显示的usr_level_img
     * */
    fun findWealthLevelImgInfo(newLevel: String?): UserWealthLevelImgInfo? {
        try {
            // No cached config gives null, and so does a config without new_list, through the
            // final return.
            val levelConfigBean = UserLevelCache.getLevelConfigBean() ?: return null
            val levelConfigInnerBeans = levelConfigBean.list?.new_list //列表
            val new_pre = levelConfigBean.list?.new_pre //基本url
            if (levelConfigInnerBeans != null) {
                var userLevelUrl = ""
                var isGif = false
                var width = 0
                var height = 0
                // When no entry matches, an info object is still returned, with an empty URL, size
                // 0x0 and isGif false.
                levelConfigInnerBeans.firstOrNull { TextUtils.equals(newLevel, it.r) }?.let {
                    userLevelUrl = new_pre + it.u //url相加
                    val size = it.s
                    // s has the form "flag|width,height": "1|88,50" gives isGif true, width 88 and
                    // height 50. A value without "|" or "," throws, is logged and yields null.
                    val sizeList = size?.split("|")

                    isGif = sizeList?.get(0).equals("1")

                    val hwDetail = sizeList?.get(1) //详细宽高"88,50"
                    val wh = hwDetail?.split(",")
                    width = wh?.get(0)?.toInt() ?: 0
                    if (hwDetail != null) {
                        val split = hwDetail.split(",")
                        height = (split[1].toInt())
                    }

                }
                // Every "pc" substring in the whole URL, prefix included, is replaced by "and".
                val icon = userLevelUrl.replace("pc", "and")
                val userWealthLevelImgInfo = UserWealthLevelImgInfo(icon, width, height, isGif)

                HFLog.dToFile(logTag, "新版财富等级信息: userWealthLevelImgInfo：$userWealthLevelImgInfo")
                return userWealthLevelImgInfo
            }
        } catch (e: Exception) {
            HFLog.dToFile(logTag, e.message)
        }
        return null
    }

    fun followWindPromptText(
        userLevelWrapBean: UserLevelWrapBean?, v1ToV2Map: Map<String, String>?, config: LevelConfigBean?
    ): String {
        return try {
            // Key "11" of the old-to-new level map names the required level. If it is missing, the
            // name is "" and the text still carries the suffix.
            val followWindLevelV2 = v1ToV2Map?.get("11")
            var followWindName =
                config?.list?.new_list?.firstOrNull { TextUtils.equals(followWindLevelV2, it.r) }?.t
                    ?: ""

            HFLog.dToFile(logTag, "获取的新版财富等级名称：${followWindName}")

            "$followWindName" + "及以上可发送跟风飞屏"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getLoginUserWealthLevel(): Int {
        // Returns -1 when no user is logged in, and a missing newCoin6rank counts as level 0.
        if (UserInfoUtils.getLoginUserBean() == null)
            return -1
        val newCoin6rank =
            UserInfoUtils.getLoginUserBean()?.newCoin6rank ?: "0"
        // A non-numeric rank throws here, because this method does not catch it.
        return newCoin6rank.toInt()
    }

    fun getMaxUserLevelBean(
        v1Max: Int, v2Max: Int, config: LevelConfigBean?
    ): UserLevelRankBean? {
        try {
            return config?.list?.new_list?.firstOrNull {
                // A non-numeric r throws, and the catch below turns that into null. An entry
                // without c also gives null, since no bean is built.
                it.r?.toInt() == v2Max
            }?.let {
                it.c?.let { coin -> UserLevelRankBean(it.t, coin.toLong()) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Checks run in order: a non-numeric level or a user hidden by IdPropertyUtil returns null
     * before the super-secret check. A super-secret badge then wins over any picture URL, and the
     * config image is used last.
     */
    fun getUserLevelEnterImg(userLevelWrapBean: UserLevelWrapBean?): UserWealthLevelImgInfo? {
        val userLevelV2 = userLevelWrapBean?.userLevelV2
        val coin6PicV2 = userLevelWrapBean?.coin6PicV2
        val userId = userLevelWrapBean?.uid
        val isSuperSecret = userLevelWrapBean?.isSuperSecret

        if (!CharacterUtils.isNumber(userLevelV2)) {
            return null
        }
        if (IdPropertyUtil.isNotClickableWithShowWealth(userId)) {
            return null
        }

        //超级隐藏等级
        if (isSuperSecret == true) {
            return generateSuperSecretLevelInfo(userLevelV2, coin6PicV2)
        }
        //判断是否动态URL
        if (!TextUtils.isEmpty(coin6PicV2)) {
            // The GIF check is a case-sensitive ".gif" suffix on the URL.
            val isGif = coin6PicV2?.endsWith(".gif") ?: false
            // Direct pictures always get a fixed 260x54 size, whatever the real image size is.
            return UserWealthLevelImgInfo(
                coin6PicV2, 260, 54, isGif
            )
        }

        return findWealthLevelImgInfo(userLevelV2)
    }

    /**
     * Uses the same decision order as getUserLevelEnterImg, so a change to one likely needs the
     * same change in the other.
     */
    fun getUserLevelNormalImg(userLevelWrapBean: UserLevelWrapBean?): UserWealthLevelImgInfo? {
        val userLevelV2 = userLevelWrapBean?.userLevelV2
        val coin6PicV2 = userLevelWrapBean?.coin6PicV2
        val userId = userLevelWrapBean?.uid
        val isSuperSecret = userLevelWrapBean?.isSuperSecret

        if (!CharacterUtils.isNumber(userLevelV2)) {
            return null
        }
        //判断是否有权限点击
        if (IdPropertyUtil.isNotClickableWithShowWealth(userId)) {
            return null
        }

        //超级隐藏等级
        if (isSuperSecret == true) {
            return generateSuperSecretLevelInfo(userLevelV2, coin6PicV2)
        }
        //判断是否是动态URL
        if (!TextUtils.isEmpty(coin6PicV2)) {
            val isGif = coin6PicV2?.endsWith(".gif") ?: false
            return UserWealthLevelImgInfo(
                coin6PicV2, 260, 54, isGif
            )
        }

        return findWealthLevelImgInfo(userLevelV2)
    }

    /**
     * 财富等级排行列表
     */
    fun getUserLevelRankList(config: LevelConfigBean?): MutableList<UserLevelRankBean> {
        val rankList = mutableListOf<UserLevelRankBean>()

        try {
            config?.list?.new_list?.forEach {
                var userLevelRankBean = UserLevelRankBean()
                // A null c throws and stops the loop, so the entries added before it are still
                // returned as a partial list.
                userLevelRankBean.coin = it.c!!.toLong()
                userLevelRankBean.title = it.t
                rankList.add(userLevelRankBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return rankList
    }

    /**
     * 当前用户是否达到最高财富等级
     */
    fun isHighestLevel(userLevelWrapBean: UserLevelWrapBean?): Boolean {
        // A remaining-coin value of exactly "0" means the top level. Null or any other string
        // gives false.
        return TextUtils.equals(userLevelWrapBean?.coin6LateV2, "0")
    }

    /**
     * 判断 userLevelV2 是否不低于映射表中 "25" 对应的等级
     */
    fun isOverGold(
        userLevelWrapBean: UserLevelWrapBean?, v1ToV2Map: Map<String, String>?
    ): Boolean {
        try {
            val userLevelV2 = userLevelWrapBean?.userLevelV2
            val goldLevel = v1ToV2Map?.get("25")?.toInt()

            // A missing map, key or level throws NPE, and the catch turns that into false.
            return (userLevelV2!!.toInt() >= goldLevel!!)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 判断 userLevelV2 是否处于映射表中 "25" 与 "27" 对应的等级之间
     */
    fun isSpecialUpgradeDialog(
        userLevelWrapBean: UserLevelWrapBean?, v1ToV2Map: Map<String, String>?
    ): Boolean {
        try {
            val userLevelV2 = userLevelWrapBean?.userLevelV2!!.toInt()
            val goldLevel = v1ToV2Map?.get("25")?.toInt()

            val superGoldLevel = v1ToV2Map?.get("27")?.toInt()

            // The range is inclusive: if "25" maps to 30 and "27" to 34, level 34 gives true. If
            // the first bound is larger than the second, the range is empty and the result is
            // false.
            return (userLevelV2 in goldLevel!!..superGoldLevel!!)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

}
