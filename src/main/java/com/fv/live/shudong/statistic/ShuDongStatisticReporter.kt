/*
 * Builds and sends analytics events for the shudong screens. Each public method names one event
 * and passes it to reportEvent. reportEvent starts from the shared public parameters and lets an
 * optional callback add event-specific fields. It then hands the result to V6StatisticProxy,
 * wrapped in ShuDongStatisticEvent.
 */
package com.fv.live.shudong.statistic

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.V6StatisticParamUtils
import org.json.JSONObject
import java.time.LocalDate

object ShuDongStatisticReporter {
    fun reportMbtiShow() = reportEvent("shudong_mbti_show")

    fun reportPolishClick() = reportEvent("shudong_runse_click")

    fun reportInspirationClick() = reportEvent("shudong_inspiration_click")

    /**
     * Only the home-show event carries a date field; the other no-argument events use the default
     * no-op appender.
     */
    fun reportHomeShow() = reportEvent("shudong_home_show", ::appendDateParam)

    fun reportInspirationPopShow() = reportEvent("shudong_inspiration_pop_show")

    fun reportXiaotingInspirationClick() =
        reportEvent("shudong_xiaoting_inspiration_click")

    fun reportXiaotingShow() = reportEvent("shudong_xiaoting_show")

    /**
     * Adds the viewed post's author uid and post id under the keys fromUid and id.
     */
    fun reportDetailShow(fromUid: String, postId: String) {
        reportEvent(
            "shudong_detail_show"
        ) { params ->
            appendDetailParams(fromUid, postId, params)
        }
    }

    fun reportMyPublishPostShow() =
        reportEvent("shudong_mypublish_myshudong_show")

    fun reportMyPublishMessageShow() =
        reportEvent("shudong_mypublish_msg_show")

    fun reportTaskShow() = reportEvent("shudong_task_show")

    fun reportSinglePrivacySettingShow() =
        reportEvent("shudong_single_privacy_setting_show")

    fun reportPrivacySettingShow() =
        reportEvent("shudong_privacy_setting_show")

    fun reportPersonalTabShow() = reportEvent("shudong_personal_tab_show")

    fun reportSummonXiaotingClick() =
        reportEvent("shudong_summon_xiaoting_click")

    fun reportLuckShow() = reportEvent("shudong_luck_show")

    fun reportBottomPicPopShow() = reportEvent("shudong_bottom_pic_pop_show")

    // date 为当天日期，格式 yyyy-MM-dd
    private fun appendDateParam(params: JSONObject) {
        // LocalDate.now() uses the device's default time zone, so the date follows the user's
        // local calendar day.
        params.put("date", LocalDate.now().toString())
    }

    private fun appendNoParams(params: JSONObject) = Unit

    private fun appendDetailParams(fromUid: String, postId: String, params: JSONObject) {
        params.put("fromUid", fromUid)
        params.put("id", postId)
    }

    private fun reportEvent(event: String, appendParams: (JSONObject) -> Unit = ::appendNoParams) {
        val params = V6StatisticParamUtils.getPublicParams("", "", "", "")
        // Runs after the public parameters are built, so a key added here replaces any same-named
        // public key, because JSONObject.put overwrites.
        appendParams(params)
        V6StatisticProxy.sendV6StatisticsEvent(
            ShuDongStatisticEvent(event, params)
        )
    }
}
