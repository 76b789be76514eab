/*
 * Builds the "mybill_click" analytics event for taps on entries of the my-bill page. The constants
 * name those entries. sendEvent puts one of them into the shared public parameters, together with
 * the current page, home-source module and page, and room page id from StatisticValue.
 */
package cn.v6.sixrooms.volcanoengine.event

import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent

import org.json.JSONObject

class MyBillStatisticEvents(
    override val eventName: String,
    override val params: JSONObject
) : IV6StatisticsEvent {

    /**
     * 我的账单以下模块的点击事件
     */
    companion object {

        const val RECHARGE_RECORD = "mybill_recharge_record" // 我的账单-充值记录
        const val COST_RECORD = "mybill_cost_record" // 我的账单-消费记录
        const val RECEIVE_GIFT = "mybill_receive_gift" // 我的账单-收礼
        const val SEND_GIFT = "mybill_send_gift" // 我的账单-送礼
        const val VIP_RECHARGE_REWARD = "my_bill_vip_recharge_reward" // 我的账单-充值返利

        /**
         * module is non-null and is not checked for emptiness, so an empty string is sent as it is
         * and an event is always returned.
         */
        fun sendEvent(module: String): IV6StatisticsEvent {
            val publicParams: JSONObject =
                V6StatisticParamUtils.getPublicParams(
                    module,
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().homeFromMoudle,
                    StatisticValue.getInstance().homeFromPage,
                    StatisticValue.getInstance().roomPageId
                )
            return MyBillStatisticEvents(
                "mybill_click",
                publicParams
            )
        }
    }

}
