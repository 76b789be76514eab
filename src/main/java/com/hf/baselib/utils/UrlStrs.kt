/*
 * Holds, in one process-wide singleton, the web addresses the app opens: agreement pages, in-app
 * H5 feature pages, rule pages, and static-resource and statistics endpoints. Most addresses are
 * built once, when the object is first touched, by joining a base from HFNetConstants with a fixed
 * path. A few also append the app name, read through AppInfoUtils and ContextHolder. Each address
 * can be read as a Kotlin property, through its JVM accessor renamed with a _value suffix, or
 * through an explicit getX function, and the replaceable ones also have setX. Apart from the
 * setters, getBindPhoneParamsUrl is the only method that takes arguments; it reads the bind-phone
 * address at call time, so an earlier setBIND_PHONE_URL call changes its output.
 */
package com.hf.baselib.utils

import com.hf.baselib.net.config.HFNetConstants
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

/**
 * As a Kotlin object, its property initializers run once, top to bottom, on first access to any
 * member. The strings are concatenated at that moment, so later changes to the HFNetConstants
 * bases do not reach addresses already built here.
 */
object UrlStrs {
    @get:JvmName("URL_CMCC_RULES_value") @set:JvmName("URL_CMCC_RULES_value") var URL_CMCC_RULES = "https://wap.cmpassport.com/resources/html/contract.html"
    /**
     * Reads the property on each call, so it returns any replacement made through the setter.
     */
    fun getURL_CMCC_RULES(): String {
        return URL_CMCC_RULES
    }

    /**
     * The parameter shadows the property, so the assignment is qualified with UrlStrs.
     * Unqualified, the name would mean the read-only parameter and would not compile; later
     * setters use this. for the same reason.
     */
    fun setURL_CMCC_RULES(URL_CMCC_RULES: String) {
        UrlStrs.URL_CMCC_RULES = URL_CMCC_RULES
    }

    @get:JvmName("URL_CHINA_UNICOM_RULES_value") @set:JvmName("URL_CHINA_UNICOM_RULES_value") var URL_CHINA_UNICOM_RULES =
        "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"

    fun getURL_CHINA_UNICOM_RULES(): String {
        return URL_CHINA_UNICOM_RULES
    }

    fun setURL_CHINA_UNICOM_RULES(URL_CHINA_UNICOM_RULES: String) {
        UrlStrs.URL_CHINA_UNICOM_RULES = URL_CHINA_UNICOM_RULES
    }

    @get:JvmName("URL_CHINA_TELECOM_RULES_value") @set:JvmName("URL_CHINA_TELECOM_RULES_value") var URL_CHINA_TELECOM_RULES = "https://e.189.cn/sdk/agreement/detail.do"
    fun getURL_CHINA_TELECOM_RULES(): String {
        return URL_CHINA_TELECOM_RULES
    }

    fun setURL_CHINA_TELECOM_RULES(URL_CHINA_TELECOM_RULES: String) {
        UrlStrs.URL_CHINA_TELECOM_RULES = URL_CHINA_TELECOM_RULES
    }

    /**
     * These jimu pages use a fixed absolute host, so switching the HFNetConstants bases leaves
     * them unchanged.
     */
    @get:JvmName("URL_USER_PRIVICY_value") @set:JvmName("URL_USER_PRIVICY_value") var URL_USER_PRIVICY = "https://web.portal.example/jimu/4803/index.html"
    fun getURL_USER_PRIVICY(): String {
        return URL_USER_PRIVICY
    }

    fun setURL_USER_PRIVICY(URL_USER_PRIVICY: String) {
        UrlStrs.URL_USER_PRIVICY = URL_USER_PRIVICY
    }

    /**
     * AppInfoUtils.getAppName runs once, during object initialization, and its result is
     * concatenated after a-app-name=. A different name shows up only if setURL_USER_AGREEMENT
     * replaces the whole string.
     */
    @get:JvmName("URL_USER_AGREEMENT_value") @set:JvmName("URL_USER_AGREEMENT_value") var URL_USER_AGREEMENT =
        "https://web.portal.example/jimu/4799/index.html?a-app-name=" + AppInfoUtils.getAppName(
            ContextHolder.getContext()
        )

    fun getURL_USER_AGREEMENT(): String {
        return URL_USER_AGREEMENT
    }

    fun setURL_USER_AGREEMENT(URL_USER_AGREEMENT: String) {
        UrlStrs.URL_USER_AGREEMENT = URL_USER_AGREEMENT
    }

    /**
     * Gets the same one-time app-name suffix as the user agreement address above.
     */
    @get:JvmName("URL_CIVILIZATION_CONVENTION_value") @set:JvmName("URL_CIVILIZATION_CONVENTION_value") var URL_CIVILIZATION_CONVENTION =
        "https://web.portal.example/jimu/4805/index.html?a-app-name=" + AppInfoUtils.getAppName(
            ContextHolder.getContext()
        )

    fun getURL_CIVILIZATION_CONVENTION(): String {
        return URL_CIVILIZATION_CONVENTION
    }

    fun setURL_CIVILIZATION_CONVENTION(URL_CIVILIZATION_CONVENTION: String) {
        UrlStrs.URL_CIVILIZATION_CONVENTION = URL_CIVILIZATION_CONVENTION
    }

    @get:JvmName("URL_MANAGER_EXPLANATION_value") @set:JvmName("URL_MANAGER_EXPLANATION_value") var URL_MANAGER_EXPLANATION =
        "https://www.portal.example/event//help/index.php?type=20&_tra_=index-iqhue3bu"

    fun getURL_MANAGER_EXPLANATION(): String {
        return URL_MANAGER_EXPLANATION
    }

    fun setURL_MANAGER_EXPLANATION(URL_MANAGER_EXPLANATION: String) {
        UrlStrs.URL_MANAGER_EXPLANATION = URL_MANAGER_EXPLANATION
    }

    @get:JvmName("URL_CONTENT_EXPLANATION_value") @set:JvmName("URL_CONTENT_EXPLANATION_value") var URL_CONTENT_EXPLANATION = "https://web.portal.example/jimu/4806/index.html"
    fun getURL_CONTENT_EXPLANATION(): String {
        return URL_CONTENT_EXPLANATION
    }

    fun setURL_CONTENT_EXPLANATION(URL_CONTENT_EXPLANATION: String) {
        UrlStrs.URL_CONTENT_EXPLANATION = URL_CONTENT_EXPLANATION
    }

    @get:JvmName("URL_COPYRIGHT_PROTECTION_value") @set:JvmName("URL_COPYRIGHT_PROTECTION_value") var URL_COPYRIGHT_PROTECTION = "https://web.portal.example/jimu/4800/index.html"
    fun getURL_COPYRIGHT_PROTECTION(): String {
        return URL_COPYRIGHT_PROTECTION
    }

    fun setURL_COPYRIGHT_PROTECTION(URL_COPYRIGHT_PROTECTION: String) {
        UrlStrs.URL_COPYRIGHT_PROTECTION = URL_COPYRIGHT_PROTECTION
    }

    /**
     * Built from BASE_H5URL at initialization; setURL_REPORT_FEEDBACK replaces the whole string,
     * not just the base.
     */
    @get:JvmName("URL_REPORT_FEEDBACK_value") @set:JvmName("URL_REPORT_FEEDBACK_value") var URL_REPORT_FEEDBACK: String =
        HFNetConstants.BASE_H5URL + "/am/duoduo-rule?thepage=reportrule"

    fun getURL_REPORT_FEEDBACK(): String {
        return URL_REPORT_FEEDBACK
    }

    fun setURL_REPORT_FEEDBACK(URL_REPORT_FEEDBACK: String) {
        UrlStrs.URL_REPORT_FEEDBACK = URL_REPORT_FEEDBACK
    }

    @get:JvmName("URL_USER_COLLECT_AGREEMENT_value") @set:JvmName("URL_USER_COLLECT_AGREEMENT_value") var URL_USER_COLLECT_AGREEMENT: String =
        HFNetConstants.BASE_H5URL + "/appmate/user-agreement"

    fun getURL_USER_COLLECT_AGREEMENT(): String {
        return URL_USER_COLLECT_AGREEMENT
    }

    fun setURL_USER_COLLECT_AGREEMENT(URL_USER_COLLECT_AGREEMENT: String) {
        UrlStrs.URL_USER_COLLECT_AGREEMENT = URL_USER_COLLECT_AGREEMENT
    }

    /**
     * From here to H5URL_MINE_ACTIVITY, each address has the same shape: BASE_H5URL plus a path,
     * fixed at initialization and replaceable as a whole through its setter.
     */
    @get:JvmName("H5URL_FANS_RANK_value") @set:JvmName("H5URL_FANS_RANK_value") var H5URL_FANS_RANK: String = HFNetConstants.BASE_H5URL + "/appmate/fans-rank"
    fun getH5URL_FANS_RANK(): String {
        return H5URL_FANS_RANK
    }

    /**
     * The lower-case h5 parameter name differs from the property only in case, so the unqualified
     * assignment reaches the property without any qualifier.
     */
    fun setH5URL_FANS_RANK(h5URL_FANS_RANK: String) {
        H5URL_FANS_RANK = h5URL_FANS_RANK
    }

    @get:JvmName("H5URL_DRESS_UP_value") @set:JvmName("H5URL_DRESS_UP_value") var H5URL_DRESS_UP: String = HFNetConstants.BASE_H5URL + "/appmate/user-card-skin-setting"
    fun getH5URL_DRESS_UP(): String {
        return H5URL_DRESS_UP
    }

    fun setH5URL_DRESS_UP(h5URL_DRESS_UP: String) {
        H5URL_DRESS_UP = h5URL_DRESS_UP
    }

    @get:JvmName("H5URL_CLASSIFY_PROP_value") @set:JvmName("H5URL_CLASSIFY_PROP_value") var H5URL_CLASSIFY_PROP: String = HFNetConstants.BASE_H5URL + "/appmate/property"
    fun getH5URL_CLASSIFY_PROP(): String {
        return H5URL_CLASSIFY_PROP
    }

    fun setH5URL_CLASSIFY_PROP(h5URL_CLASSIFY_PROP: String) {
        H5URL_CLASSIFY_PROP = h5URL_CLASSIFY_PROP
    }

    @get:JvmName("H5URL_SHOP_value") @set:JvmName("H5URL_SHOP_value") var H5URL_SHOP: String = HFNetConstants.BASE_H5URL + "/appmate/item-shop"
    fun getH5URL_SHOP(): String {
        return H5URL_SHOP
    }

    fun setH5URL_SHOP(h5URL_SHOP: String) {
        H5URL_SHOP = h5URL_SHOP
    }

    @get:JvmName("H5URL_ANCHOR_BACKSTAGE_value") @set:JvmName("H5URL_ANCHOR_BACKSTAGE_value") var H5URL_ANCHOR_BACKSTAGE: String = HFNetConstants.BASE_H5URL + "/appmate/anchor-backstage"
    fun getH5URL_ANCHOR_BACKSTAGE(): String {
        return H5URL_ANCHOR_BACKSTAGE
    }

    fun setH5URL_ANCHOR_BACKSTAGE(h5URL_ANCHOR_BACKSTAGE: String) {
        H5URL_ANCHOR_BACKSTAGE = h5URL_ANCHOR_BACKSTAGE
    }

    @get:JvmName("H5URL_ANCHOR_GUARD_value") @set:JvmName("H5URL_ANCHOR_GUARD_value") var H5URL_ANCHOR_GUARD: String = HFNetConstants.BASE_H5URL + "/appmate/my-guard"
    fun getH5URL_ANCHOR_GUARD(): String {
        return H5URL_ANCHOR_GUARD
    }

    fun setH5URL_ANCHOR_GUARD(h5URL_ANCHOR_GUARD: String) {
        H5URL_ANCHOR_GUARD = h5URL_ANCHOR_GUARD
    }

    @get:JvmName("H5URL_LIVE_END_value") @set:JvmName("H5URL_LIVE_END_value") var H5URL_LIVE_END: String = HFNetConstants.BASE_H5URL + "/appmate/live-end"
    fun getH5URL_LIVE_END(): String {
        return H5URL_LIVE_END
    }

    fun setH5URL_LIVE_END(h5URL_LIVE_END: String) {
        H5URL_LIVE_END = h5URL_LIVE_END
    }

    @get:JvmName("H5URL_FELLOW_GROUP_value") @set:JvmName("H5URL_FELLOW_GROUP_value") var H5URL_FELLOW_GROUP: String = HFNetConstants.BASE_H5URL + "/appmate/fans-group"
    fun getH5URL_FELLOW_GROUP(): String {
        return H5URL_FELLOW_GROUP
    }

    fun setH5URL_FELLOW_GROUP(h5URL_FELLOW_GROUP: String) {
        H5URL_FELLOW_GROUP = h5URL_FELLOW_GROUP
    }

    /**
     * Ends in an empty tuid= parameter, so text appended directly to the returned string becomes
     * its value. For example, appending 123 gives ...&position=bottom&tuid=123.
     */
    @get:JvmName("H5URL_BADGE_LIST_value") @set:JvmName("H5URL_BADGE_LIST_value") var H5URL_BADGE_LIST: String =
        HFNetConstants.BASE_H5URL + "/am/badge-wall?thepage=showcase&position=bottom&tuid="

    fun getH5URL_BADGE_LIST(): String {
        return H5URL_BADGE_LIST
    }

    fun setH5URL_BADGE_LIST(h5URL_BADGE_LIST: String) {
        H5URL_BADGE_LIST = h5URL_BADGE_LIST
    }

    /**
     * The defua and 6host query flags are part of the fixed string. The lower-case
     * h5URL_SERVICE_CENTER alias further down returns whatever this property currently holds.
     */
    @get:JvmName("H5URL_SERVICE_CENTER_value") @set:JvmName("H5URL_SERVICE_CENTER_value") var H5URL_SERVICE_CENTER: String =
        HFNetConstants.BASE_H5URL + "/appmate/service-center?defua=1&6host=1"

    fun getH5URL_SERVICE_CENTER(): String {
        return H5URL_SERVICE_CENTER
    }

    fun setH5URL_SERVICE_CENTER(h5URL_SERVICE_CENTER: String) {
        H5URL_SERVICE_CENTER = h5URL_SERVICE_CENTER
    }

    @get:JvmName("H5URL_ANCHOR_TASK_value") @set:JvmName("H5URL_ANCHOR_TASK_value") var H5URL_ANCHOR_TASK: String = HFNetConstants.BASE_H5URL + "/am/anchor-task-v2"
    fun getH5URL_ANCHOR_TASK(): String {
        return H5URL_ANCHOR_TASK
    }

    fun setH5URL_ANCHOR_TASK(h5URL_ANCHOR_TASK: String) {
        H5URL_ANCHOR_TASK = h5URL_ANCHOR_TASK
    }

    @get:JvmName("H5URL_MINE_ACTIVITY_value") @set:JvmName("H5URL_MINE_ACTIVITY_value") var H5URL_MINE_ACTIVITY: String = HFNetConstants.BASE_H5URL + "/appmate/user-activity"
    fun getH5URL_MINE_ACTIVITY(): String {
        return H5URL_MINE_ACTIVITY
    }

    fun setH5URL_MINE_ACTIVITY(h5URL_MINE_ACTIVITY: String) {
        H5URL_MINE_ACTIVITY = h5URL_MINE_ACTIVITY
    }

    /**
     * Private and read-only, with no setter. It is exposed only through getH5URL_DUO_MY_LEVEL and
     * the H5URL_DUO_MY_LEVEL property, which calls that function.
     */
    private val h5URL_DUO_MY_LEVEL: String =
        HFNetConstants.BASE_H5URL + "/am/duoduo-rich-rank"

    fun getH5URL_DUO_MY_LEVEL(): String {
        return h5URL_DUO_MY_LEVEL
    }

    // Read as a property by callers.
    @get:JvmName("H5URL_DUO_MY_LEVEL_value")
    val H5URL_DUO_MY_LEVEL: String get() = getH5URL_DUO_MY_LEVEL()

    /**
     * Declared val with no setter, so the address is fixed once initialized. Like the badge list,
     * it ends in an empty tuid= that a value appended to the string fills in.
     */
    @get:JvmName("LEVEL_PRIVILEGE_V2_URL_value") val LEVEL_PRIVILEGE_V2_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/new-rich-rank/?thepage=priv&tuid="

    /**
     * 获取我的各级尊享特权  h5URL v2
     * @return address
     */
    fun getLEVEL_PRIVILEGE_V2_URL(): String {
        return LEVEL_PRIVILEGE_V2_URL
    }

    @get:JvmName("LEVEL_PRIVILEGE_DUO_URL_value") val LEVEL_PRIVILEGE_DUO_URL: String =
        HFNetConstants.BASE_H5URL + "/am/duoduo-rich-rank?thepage=privilege"

    /**
     * 获取我的各级尊享特权  h5URL
     * @return address
     */
    fun getLEVEL_PRIVILEGE_DUO_URL(): String {
        return LEVEL_PRIVILEGE_DUO_URL
    }

    /**
     * Kept private and read through the USER_LEVEL_DESC property below. That property has no
     * JvmName, so Java sees its getter as getUSER_LEVEL_DESC(); no hand-written function of that
     * name exists for it to clash with.
     */
    private val USER_LEVEL_DESC_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/new-rich-rank/?thepage=intro"

    /**
     * 获取我的土豪等级 h5URL
     * @return address
     */
    val USER_LEVEL_DESC: String
        get() = USER_LEVEL_DESC_URL

    /**
     * Same arrangement as USER_LEVEL_DESC_URL: a private value read through the ANCHOR_LEVEL_DESC
     * getter, which Java sees as getANCHOR_LEVEL_DESC().
     */
    private val ANCHOR_LEVEL_DESC_URL: String = HFNetConstants.BASE_H5URL + "/appmate/anchor-level-desc"

    /**
     * 获取我的名人等级 h5URL
     * @return address
     */
    val ANCHOR_LEVEL_DESC: String
        get() = ANCHOR_LEVEL_DESC_URL

    @get:JvmName("AUDIENCE_LIST_DESC_value") val AUDIENCE_LIST_DESC: String =
        HFNetConstants.BASE_H5URL + "/appmate/listup-pop/?thepage=intro&position=bottom"

    fun getAUDIENCE_LIST_DESC(): String {
        return AUDIENCE_LIST_DESC
    }

    /**
     * Uses BASE_INDEX_INFO_URL rather than BASE_H5URL and inserts no slash before
     * reportUserV2.php, so any separator has to come from the base value itself.
     */
    @get:JvmName("H5URL_REPORT_value") @set:JvmName("H5URL_REPORT_value") var H5URL_REPORT: String =
        HFNetConstants.BASE_INDEX_INFO_URL + "reportUserV2.php"

    fun getH5URL_REPORT(): String {
        return H5URL_REPORT
    }

    fun setH5URL_REPORT(h5URL_REPORT: String) {
        H5URL_REPORT = h5URL_REPORT
    }

    /**
     * A private var backs both getH5URL_REPORT_USER and the computed H5URL_REPORT_USER property.
     * That property calls the getter on every read, so it reflects any address set through
     * setH5URL_REPORT_USER.
     */
    private var h5URL_REPORT_USER: String =
        HFNetConstants.BASE_H5URL + "/appmate/report-user"

    fun getH5URL_REPORT_USER(): String {
        return h5URL_REPORT_USER
    }

    // Read as a property by callers.
    @get:JvmName("H5URL_REPORT_USER_value")
    val H5URL_REPORT_USER: String get() = getH5URL_REPORT_USER()

    fun setH5URL_REPORT_USER(h5URL_REPORT_USER: String) {
        this.h5URL_REPORT_USER = h5URL_REPORT_USER
    }

    /**
     * Same arrangement as h5URL_REPORT_USER: the public H5URL_ROOM_MORE property recomputes
     * through the getter, so setH5URL_ROOM_MORE changes what it returns.
     */
    private var h5URL_ROOM_MORE: String =
        HFNetConstants.BASE_H5URL + "/appmate/more-panels"

    fun getH5URL_ROOM_MORE(): String {
        return h5URL_ROOM_MORE
    }

    // Read as a property by callers.
    @get:JvmName("H5URL_ROOM_MORE_value")
    val H5URL_ROOM_MORE: String get() = getH5URL_ROOM_MORE()

    fun setH5URL_ROOM_MORE(h5URL_ROOM_MORE: String) {
        this.h5URL_ROOM_MORE = h5URL_ROOM_MORE
    }

    /**
     * Same arrangement again; the setter updates the private var, and the H5URL_ROOM_LIVE_PK
     * property picks up the change on its next read.
     */
    private var h5URL_ROOM_LIVE_PK: String =
        HFNetConstants.BASE_H5URL + "/appmate/pk-entrance?position=bottom"

    fun getH5URL_ROOM_LIVE_PK(): String {
        return h5URL_ROOM_LIVE_PK
    }

    // Read as a property by callers.
    @get:JvmName("H5URL_ROOM_LIVE_PK_value")
    val H5URL_ROOM_LIVE_PK: String get() = getH5URL_ROOM_LIVE_PK()

    fun setH5URL_ROOM_LIVE_PK(h5URL_ROOM_LIVE_PK: String) {
        this.h5URL_ROOM_LIVE_PK = h5URL_ROOM_LIVE_PK
    }

    /**
     * Built once from the app name, like the agreement addresses above. It is declared val,
     * though, so unlike them it cannot be replaced at runtime.
     */
    @get:JvmName("RECHARGE_AGREEMENT_value") val RECHARGE_AGREEMENT: String =
        "https://web.portal.example/jimu/4802/index.html?a-app-name=" + AppInfoUtils.getAppName(
            ContextHolder.getContext()
        )

    /**
     * 伊比的充值协议
     * @return URL
     */
    fun getRECHARGE_AGREEMENT(): String {
        return RECHARGE_AGREEMENT
    }

    /**
     * 金币兑换协议
     */
    @get:JvmName("COIN_EXCHANGE_AGREEMENT_value") val COIN_EXCHANGE_AGREEMENT: String =
        "https://web.portal.example/jimu/4601/index.html"

    fun getCOIN_EXCHANGE_AGREEMENT(): String {
        return COIN_EXCHANGE_AGREEMENT
    }

    @get:JvmName("PUBLICCITY_LICENSE_value") val PUBLICCITY_LICENSE: String =
        HFNetConstants.BASE_H5URL + "/event/company-license-list"

    /**
     * 公司证照
     */
    fun getPUBLICCITY_LICENSE(): String {
        return PUBLICCITY_LICENSE
    }

    /**
     * Built from BASE_URL, a different base from the surrounding H5 pages, with a fixed query
     * string.
     */
    @get:JvmName("PUBLICCITY_INFORMATION_value") val PUBLICCITY_INFORMATION: String =
        HFNetConstants.BASE_URL + "/bbs/list.php?act=scan&mid=684"

    /**
     * 媒体资质
     */
    fun getPUBLICCITY_INFORMATION(): String {
        return PUBLICCITY_INFORMATION
    }

    @get:JvmName("H5URL_MY_BAG_value") val H5URL_MY_BAG: String =
        HFNetConstants.BASE_H5URL + "/appmate/my-bag"

    fun getH5URL_MY_BAG(): String {
        return H5URL_MY_BAG
    }

    @get:JvmName("H5URL_MY_PET_value") val H5URL_MY_PET: String =
        HFNetConstants.BASE_H5URL + "/appmate/pet"

    /**
     * 我的宠物
     */
    fun getH5URL_MY_PET(): String {
        return H5URL_MY_PET
    }

    @get:JvmName("DELETE_USER_value") val DELETE_USER: String =
        HFNetConstants.BASE_H5URL + "/appmate/cancel-account"

    /**
     * 注销
     */
    fun getDELETE_USER(): String {
        return DELETE_USER
    }

    @get:JvmName("RESET_PHONE_value") val RESET_PHONE: String =
        HFNetConstants.BASE_H5URL + "/app/login?next=/account/resetphone"

    /**
     * 修改手机号
     */
    fun getRESET_PHONE(): String {
        return RESET_PHONE
    }

    @get:JvmName("ACTIVE_FULL_URL_value") val ACTIVE_FULL_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/surface"

    fun getACTIVE_FULL_URL(): String {
        return ACTIVE_FULL_URL
    }

    @get:JvmName("BASIC_MODE_URL_value") val BASIC_MODE_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/basic-mode"

    fun getBASIC_MODE_URL(): String {
        return BASIC_MODE_URL
    }

    @get:JvmName("BASIC_MODE_LIST_URL_value") val BASIC_MODE_LIST_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/basic-mode?thepage=list"

    fun getBASIC_MODE_LIST_URL(): String {
        return BASIC_MODE_LIST_URL
    }

    @get:JvmName("REGISTER_USER_URL_value") val REGISTER_USER_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/registration-agreement"

    /**
     * 用户注册协议
     */
    fun getREGISTER_USER_URL(): String {
        return REGISTER_USER_URL
    }

    @get:JvmName("ACCOUNT_MANAGER_URL_value") val ACCOUNT_MANAGER_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/management-agreement"

    fun getACCOUNT_MANAGER_URL(): String {
        return ACCOUNT_MANAGER_URL
    }

    @get:JvmName("COPY_RIGHT_NOTICE_URL_value") val COPY_RIGHT_NOTICE_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/copyright-notice"

    /**
     * 版权声明
     */
    fun getCOPY_RIGHT_NOTICE_URL(): String {
        return COPY_RIGHT_NOTICE_URL
    }

    @get:JvmName("DRAGON_PHOENIX_RANK_DESC_URL_value") val DRAGON_PHOENIX_RANK_DESC_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/dragon-phoenix-rank"

    /**
     * 多多双龙榜
     */
    fun getDRAGON_PHOENIX_RANK_DESC_URL(): String {
        return DRAGON_PHOENIX_RANK_DESC_URL
    }

    /**
     * This entry and ANCHOR_CENTER_IN_COME are the only ones built on BASE_OPERA_H5URL rather than
     * BASE_H5URL.
     */
    @get:JvmName("ANCHOR_CENTER_SIGN_value") val ANCHOR_CENTER_SIGN: String = HFNetConstants.BASE_OPERA_H5URL + "/anchor/sign"

    fun getANCHOR_CENTER_SIGN(): String {
        return ANCHOR_CENTER_SIGN
    }

    @get:JvmName("ANCHOR_CENTER_IN_COME_value") val ANCHOR_CENTER_IN_COME: String = HFNetConstants.BASE_OPERA_H5URL + "/anchor/menu"

    fun getANCHOR_CENTER_IN_COME(): String {
        return ANCHOR_CENTER_IN_COME
    }

    /**
     * 获取邀请码海报分享
     */
    @get:JvmName("ANCHOR_POSTER_value") val ANCHOR_POSTER: String =
        HFNetConstants.BASE_H5URL + "/operations/anchor/poster"

    fun getANCHOR_POSTER(): String {
        return ANCHOR_POSTER
    }

    /**
     * Ends in an empty event_data= parameter. It is private and reached through
     * getURL_CONNECT_INVITE or the URL_CONNECT_INVITE property, both of which return it unchanged.
     */
    private val CONNECT_INVITE_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/pk-entrance?position=bottom&thepage=pop&type=receive&event_data="

    // Read as properties by callers.
    @get:JvmName("URL_CONNECT_INVITE_value")
    val URL_CONNECT_INVITE: String get() = getURL_CONNECT_INVITE()

    /**
     * A lower-case alias that calls getH5URL_SERVICE_CENTER on each read, so it follows
     * setH5URL_SERVICE_CENTER. Its JVM getter name differs from the upper-case property's only in
     * letter case.
     */
    @get:JvmName("h5URL_SERVICE_CENTER_value")
    val h5URL_SERVICE_CENTER: String get() = getH5URL_SERVICE_CENTER()

    /**
     * A live alias for the blind rule address declared below. Each read goes through
     * getH5URL_BLIND_RULE, so a value given to setH5URL_BLIND_RULE shows up here too.
     */
    @get:JvmName("h5URL_BLIND_RULE_value")
    val h5URL_BLIND_RULE: String get() = getH5URL_BLIND_RULE()

    fun getURL_CONNECT_INVITE(): String {
        return CONNECT_INVITE_URL
    }

    /**
     * Ends with a slash, so a resource file name can be appended directly.
     */
    @get:JvmName("STATIC_RES_URL_value") val STATIC_RES_URL: String =
        "https://apk.mediahost.example/images/app/androidres/"

    /**
     * android资源文件地址
     * @return address
     */
    fun getSTATIC_RES_URL(): String {
        return STATIC_RES_URL
    }

    @get:JvmName("STATISTIC_URL_value") val STATISTIC_URL: String =
        "https://sclick.stats.example/s.html"

    fun getSTATISTIC_URL(): String {
        return STATISTIC_URL
    }

    @get:JvmName("H5URL_GRAB_HAT_RULE_value") val H5URL_GRAB_HAT_RULE: String = HFNetConstants.BASE_H5URL + "/appmate/blind-laugh-game?type=hatRule"

    fun getH5URL_GRAB_HAT_RULE(): String {
        return H5URL_GRAB_HAT_RULE
    }

    @get:JvmName("H5URL_BLIND_RULE_value") @set:JvmName("H5URL_BLIND_RULE_value") var H5URL_BLIND_RULE: String =
        HFNetConstants.BASE_H5URL + "/appmate/blind-laugh-game?type=blindRule"

    fun getH5URL_BLIND_RULE(): String {
        return H5URL_BLIND_RULE
    }

    fun setH5URL_BLIND_RULE(h5URL_BLIND_RULE: String) {
        H5URL_BLIND_RULE = h5URL_BLIND_RULE
    }

    /**
     * Uses the same blind-laugh-game page as the hat and blind rules and differs from them only in
     * the type parameter.
     */
    @get:JvmName("H5URL_TEAM_FIGHT_RULE_value") @set:JvmName("H5URL_TEAM_FIGHT_RULE_value") var H5URL_TEAM_FIGHT_RULE: String =
        HFNetConstants.BASE_H5URL + "/appmate/blind-laugh-game?type=teamRule"

    fun getH5URL_TEAM_FIGHT_RULE(): String {
        return H5URL_TEAM_FIGHT_RULE
    }

    fun setH5URL_TEAM_FIGHT_RULE(h5URL_TEAM_FIGHT_RULE: String) {
        H5URL_TEAM_FIGHT_RULE = h5URL_TEAM_FIGHT_RULE
    }

    /**
     * Ends in an empty gid= parameter, so a game id appended to the string becomes its value.
     */
    @get:JvmName("H5URL_MINI_GAME_MATCH_value") val H5URL_MINI_GAME_MATCH: String =
        HFNetConstants.BASE_H5URL + "/am/duoduo-match?position=bottom&gid="

    fun getH5URL_MINI_GAME_MATCH(): String {
        return H5URL_MINI_GAME_MATCH
    }

    @get:JvmName("H5URL_SEVEN_DAY_SIGN_value") val H5URL_SEVEN_DAY_SIGN: String =
        HFNetConstants.BASE_H5URL + "/am/duoduo-sign-in"

    fun getH5URL_SEVEN_DAY_SIGN(): String {
        return H5URL_SEVEN_DAY_SIGN
    }

    @get:JvmName("PAIPAI_SETTING_URL_value") val PAIPAI_SETTING_URL: String =
        HFNetConstants.BASE_H5URL + "/am/paipai?thepage=setting&position=bottom"

    fun getPAIPAI_SETTING_URL(): String {
        return PAIPAI_SETTING_URL
    }

    @get:JvmName("PAIPAI_INTRO_URL_value") val PAIPAI_INTRO_URL: String =
        HFNetConstants.BASE_H5URL + "/am/paipai?thepage=rule&position=bottom"

    fun getPAIPAI_INTRO_URL(): String {
        return PAIPAI_INTRO_URL
    }

    /**
     * getBindPhoneParamsUrl reads this var at call time, so a value set through setBIND_PHONE_URL
     * is used by every URL built afterwards.
     */
    @get:JvmName("BIND_PHONE_URL_value") @set:JvmName("BIND_PHONE_URL_value") var BIND_PHONE_URL: String =
        HFNetConstants.BASE_H5URL + "/appmate/bind-mobile"

    fun getBIND_PHONE_URL(): String {
        return BIND_PHONE_URL
    }

    fun setBIND_PHONE_URL(BIND_PHONE_URL: String) {
        UrlStrs.BIND_PHONE_URL = BIND_PHONE_URL
    }

    /**
     * Returns the bind-phone address with two query parameters. The first, params, is the
     * URL-encoded JSON of uid, ticket and the fixed extra and isDuoDuo entries; the second,
     * a-ruid, is appended as passed. For example, with uid 7 and ticket t, the JSON holds extra
     * "4", uid "7", ticket "t" and isDuoDuo true, and encoding turns its braces, quotes, colons
     * and commas into %7B, %22, %3A and %2C.
     */
    fun getBindPhoneParamsUrl(uid: String, ticket: String, ruid: String): String {
        // Starts blank, so if building or encoding fails, the returned URL still has the params
        // key but with no value after it.
        var json = ""
        try {
            val jsonObject = JSONObject()
            // extra is put as a string and isDuoDuo as a boolean, so in the JSON the 4 appears
            // quoted and true appears unquoted.
            jsonObject.put("extra", "4")
            jsonObject.put("uid", uid)
            jsonObject.put("ticket", ticket)
            jsonObject.put("isDuoDuo", true)
            // URLEncoder applies form encoding: reserved characters become %XX escapes and spaces
            // become +. The whole JSON therefore sits inside one query value, and its own
            // characters cannot end it early with & or =.
            json = URLEncoder.encode(jsonObject.toString(), "UTF-8")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // BIND_PHONE_URL is read here, so it is whatever the last setter call left. The default
        // address has no query string of its own, which is why ? starts the query here.
        return "$BIND_PHONE_URL?params=$json&a-ruid=$ruid"
    }

    /**
     * A fixed val, readable only through getGIFT_WALL_URL or the GIFT_WALL_URL_value accessor.
     */
    @get:JvmName("GIFT_WALL_URL_value") val GIFT_WALL_URL: String =
        HFNetConstants.BASE_H5URL + "/am/duoduo-gift-wall"

    fun getGIFT_WALL_URL(): String {
        return GIFT_WALL_URL
    }
}
