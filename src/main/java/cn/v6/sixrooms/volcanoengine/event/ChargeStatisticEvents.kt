/*
 * Builds recharge tracking events for the entry click, the pay-confirm click and the payment
 * result. Each factory starts from public params built with module "charge" and the recharge
 * source module and page, then adds its own fields. Null arguments become "", so every field key
 * is always present.
 */
package cn.v6.sixrooms.volcanoengine.event

import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent

import org.json.JSONObject

/**
 * Name and params are var, so a built event can still be changed before it is sent.
 */
class ChargeStatisticEvents(
        override var eventName: String,
        override var params: JSONObject
) : IV6StatisticsEvent {

    companion object {

        /**
         * 发送点击事件
         */
        fun chargeClick(source: String?): IV6StatisticsEvent {
            // Uses the recharge-specific source module and page, not the room ones, but still the
            // room page id.
            val publicParams = V6StatisticParamUtils.getPublicParams(
                    "charge",
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().rechargeFromModule,
                    StatisticValue.getInstance().rechargeFromPage,
                    StatisticValue.getInstance().roomPageId
            )

            // Unlike the AI events, null becomes "" here, so "source" is present even when it is
            // unknown.
            publicParams.put("source", source ?: "")

            return ChargeStatisticEvents("recharge_entry_click", publicParams)
        }

        /**
         * The confirm-click event carries the order id, SKU, pay type and amount in yuan, all as
         * strings.
         */
        fun goToChargePay(
                source: String?,
                skuId: String?,
                payType: String?,
                amount: String?,
                orderId: String?
        ): IV6StatisticsEvent {
            val publicParams = V6StatisticParamUtils.getPublicParams(
                    "charge",
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().rechargeFromModule,
                    StatisticValue.getInstance().rechargeFromPage,
                    StatisticValue.getInstance().roomPageId
            )
            publicParams.put("source", source ?: "")
            publicParams.put("sku_id", skuId ?: "")
            publicParams.put("pay_type", payType ?: "")
            publicParams.put("amount_cny", amount ?: "")

            publicParams.put("order_id", orderId ?: "")

            return ChargeStatisticEvents("recharge_pay_confirm_click", publicParams)
        }


        /**
         * The success flag and fail reason are passed as strings, so their format is set entirely
         * by the caller.
         */
        fun chargeResultEvent(
                orderId: String?,
                skuId: String?,
                amount: String?,
                payType: String?,
                success: String?,
                reason: String?
        ): IV6StatisticsEvent {
            val publicParams = V6StatisticParamUtils.getPublicParams(
                    "charge",
                    StatisticValue.getInstance().currentPage,
                    StatisticValue.getInstance().rechargeFromModule,
                    StatisticValue.getInstance().rechargeFromPage,
                    StatisticValue.getInstance().roomPageId
            )
            publicParams.put("order_id", orderId ?: "")
            publicParams.put("sku_id", skuId ?: "")
            publicParams.put("pay_type", payType ?: "")
            publicParams.put("amount_cny", amount ?: "")
            publicParams.put("is_success", success ?: "")
            publicParams.put("fail_reason", reason ?: "")

            return ChargeStatisticEvents("recharge_pay_result_feedback", publicParams)
        }


        /**
         * Fixed source labels. GIFT_BOX_SOURCE_EVENT and GIFTBOX_SOURCE_EVENT hold the same text,
         * so reports cannot tell them apart. QUICK_SEND_GIFT_SOURCE_EVENT and
         * QUICK_GIFT_SCREEN__SOURCE_EVENT differ only by a suffix.
         */
        const val IM_SOURCE_EVENT = "IM"

        const val H5_SOURCE_EVENT = "H5页面"
        const val TALENT_SCREEN__SOURCE_EVENT = "点才艺"
        const val SOFA_SCREEN__SOURCE_EVENT = "抢沙发"

        const val GIFT_BOX_SOURCE_EVENT = "礼物宝箱"
        const val SMALL_FLY_SCREEN__SOURCE_EVENT = "小飞屏"
        const val BIG_FLY_SCREEN_SOURCE_EVENT = "大飞屏"

        // 快捷送礼
        const val QUICK_SEND_GIFT_SOURCE_EVENT = "快捷送礼2023"
        const val QUICK_GIFT_SCREEN__SOURCE_EVENT = "快捷送礼"
        const val GIFTBOX_SOURCE_EVENT = "礼物宝箱"
        const val RADIO_LIST_SOURCE_EVENT = "聊聊打招呼"
        const val LOTTERY_SOURCE_EVENT = "发福利"

        // 粉丝团卡
        const val FANS_CARD_SOURCE_EVENT = "粉丝团"

        // 多人视频
        const val MULTI_VIDEO_SOURCE_EVENT = "多人视频"

        // 跟风送礼
        const val FOLLOW_FLY_SCREEN__SOURCE_EVENT = "跟风飞屏"

        // 我的
        const val MINE_PAGE_RECHARGE_SOURCE_EVENT = "我的-充值"
        const val MINE_PAGE_EXCHANGE_SOURCE_EVENT = "我的-兑换"

        // 活动路由
        const val ROUTE_SOURCE_EVENT = "活动路由"

        // 心动礼物
        const val IM_LOVE_SOURCE_EVENT = "心动礼物"

        // 一键抢沙发
        const val OCCUPY_SOFA_EVENT = "一键抢沙发"

        // 充值
        const val RECHARGE_SOURCE_EVENT = "充值"

        const val VIDEO_CAL_SOURCE_EVENT = "视频聊天"


    }
}
