/*
 * Pairs an integer status, zero by default, with an optional PayInfoBean.
 */
package com.fv.live.recharge.bean

class PayInfoResultBean {
    var status :Int = 0
    var payInfoBean: PayInfoBean? = null
}
