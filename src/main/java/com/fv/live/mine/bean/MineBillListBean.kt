/*
 * Holds one bill entry as nullable strings that default to empty, including several tax amounts
 * and a string flag for whether tax is shown.
 */
package com.fv.live.mine.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties, so lookups by
 * name at runtime still match them.
 */
@Keep
data class MineBillListBean(var rid: String? = "",//充值id
                            var username: String? = "",//用户名称
                            var memo: String? = "",//描述
                            var isShowTax: String? = "",//是否显示税率
                            var allTax: String? = "",//合计收取税率
                            var perTax: String? = "",//个人所得税
                            var addTax: String? = "",//加徵稅
                            var vaTax: String? = "",//增值稅
                            var wealthTax: String? = "",
                            var money: String? = "",//金额
                            var item: String? = "",//项目名称
                            var num: String? = "",//涉及金额
                            var tm: String? = "",//创建时间
                            var title: String? = ""//标题
)
