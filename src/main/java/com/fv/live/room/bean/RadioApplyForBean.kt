/*
 * Three nullable fields, all defaulting to null, so no-argument construction works.
 */
package com.fv.live.room.bean

data class RadioApplyForBean(
        var newCount: String? = null
        , var my: MyselfBean? = null
        , var list: List<UserCallItemBean>? = null)
