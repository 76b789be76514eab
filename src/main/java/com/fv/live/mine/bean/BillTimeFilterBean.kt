/*
 * Serializable holder for bill filter days, where list is null when not set.
 */
package com.fv.live.mine.bean

import java.io.Serializable

class BillTimeFilterBean
    (
        var list: MutableList<BillTimeFilterListBean>? = null,
) : Serializable
