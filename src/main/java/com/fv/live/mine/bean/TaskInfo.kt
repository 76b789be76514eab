/*
 * Carries one nullable h5Url string, empty by default, with data-class equality.
 */
package com.fv.live.mine.bean

data class TaskInfo(
    var h5Url: String? = "",


    )
