/*
 * Serializable day entry, whose isSelected is an Int flag, not a Boolean.
 */
package com.fv.live.mine.bean

import java.io.Serializable

data class DayListBean (
    val day: String,
    val isSelected : Int,
) :  Serializable {
    companion object {
        private const val serialVersionUID = 3591568078873950391L
    }
}
