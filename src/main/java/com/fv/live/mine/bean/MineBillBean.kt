/*
 * Holds one page of MineBillListBean items; page_count and page_number both default to 1, and data
 * defaults to null.
 */
package com.fv.live.mine.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class MineBillBean(
    var data: MutableList<MineBillListBean>?= null,
    var page_count: Int? = 1,
    var page_number: Int? = 1,
): Serializable {

}
