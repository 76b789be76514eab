/*
 * Assembles the parameters shared by analytics events. getPublicParams writes the module, page and
 * source fields it receives, then adds uid and rank fields from UserInfoUtils when a user is
 * logged in, and the four-argument overload fills the page id with an empty string.
 * getFromRecParams writes two recommendation-source fields, derived from
 * StatisticValue.fromRecsrc, into an object the caller already holds.
 */
package cn.v6.sixrooms.volcanoengine.event

import android.text.TextUtils
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.volcanoengine.V6StatisticsConstants
import org.json.JSONException
import org.json.JSONObject

class V6StatisticParamUtils {

    companion object {


        /**
         * 获取public主函数。
         *
         */
        fun getPublicParams(
            module: String?,
            page: String?,
            fromMoudle: String?,
            fromPage: String?,
            pageid: String?
        ): JSONObject {
            val params = JSONObject()
            // A null argument leaves its key out.
            params.put(V6StatisticsConstants.MODULE, module)
            params.put(V6StatisticsConstants.PAGE, page)
            params.put(V6StatisticsConstants.FROM_MODULE, fromMoudle)
            params.put(V6StatisticsConstants.FROM_PAGE, fromPage)
            params.put(V6StatisticsConstants.PAGE_ID, pageid)
            // When logged out, user_coinrank = 0 is sent; uid and the other rank fields are
            // absent.
            if (UserInfoUtils.getLoginUserBean() != null) {
                // These values are built by string concatenation, so a null id, rank or
                // user_reg_from is sent as the text "null" rather than left out, while
                // user_coinrank keeps the rank's own type or the number 0.
                params.put("uid", "" + UserInfoUtils.getLoginUserBean()?.id)
                //如果字符串不是纯数字，那么就没有rank，默认就是0
                val coin6Rank =
                    if (CharacterUtils.isNumber(UserInfoUtils.getLoginUserBean()?.level?.coin6rank?.rank.toString())) UserInfoUtils.getLoginUserBean()?.level?.coin6rank?.rank else 0
                params.put("user_coinrank", coin6Rank)
                params.put("user_newcoinrank", "" + UserInfoUtils.getLoginUserBean()?.newCoin6rank)
                params.put(
                    "user_wealthrank",
                    "" + UserInfoUtils.getLoginUserBean()?.level?.wealthrank?.rank
                )
                params.put(
                    "user_reg_from",
                    "" + UserInfoUtils.getLoginUserBean()?.user_reg_from
                )
            } else {
                params.put("user_coinrank", 0)
            }
            return params
        }

        /**
         * 获取public重载函数。
         *
         */
        fun getPublicParams(
            module: String?,
            page: String?,
            fromMoudle: String?,
            fromPage: String?
        ): JSONObject {
            // Passing "" instead of null means page_id is always present, as an empty string, when
            // this overload is used.
            return getPublicParams(module, page, fromMoudle, fromPage, "")
        }


        /**
         * 按 "_" 拆分 fromRecsrc，写入 from_recsrc 与 from_rank_num
         */
        @Throws(JSONException::class)
        fun getFromRecParams(jsonObject: JSONObject) {
            val fromRecsrc = StatisticValue.getInstance().fromRecsrc
            if (!TextUtils.isEmpty(fromRecsrc)) {
                // Example: "x_hot_7" splits into three parts, giving from_recsrc "hot" and
                // from_rank_num "7"; the first part is never written and any part after the third
                // is ignored.
                val strs = fromRecsrc!!.split("_")
                // A value with no "_", such as "5", is treated as a rank only: from_rank_num is
                // "5" and from_recsrc is empty.
                if (strs.size == 1) {
                    jsonObject.put("from_recsrc", "")
                    jsonObject.put("from_rank_num", strs[0])
                } else if (strs.size == 2) {
                    jsonObject.put("from_recsrc", strs[1])
                    jsonObject.put("from_rank_num", "")
                } else if (strs.size >= 3) {
                    jsonObject.put("from_recsrc", strs[1])
                    jsonObject.put("from_rank_num", strs[2])
                } else {
                    jsonObject.put("from_recsrc", "")
                    jsonObject.put("from_rank_num", "")
                }
            } else {
                // Both keys are written in every case, as empty strings when fromRecsrc is null or
                // empty, so the caller's object always ends up with them.
                jsonObject.put("from_recsrc", "")
                jsonObject.put("from_rank_num", "")
            }
        }
    }
}
