/*
 * Callback that passes on the type and title of a selected filter.
 */
package com.fv.live.follow.impl

interface FollowFilterSelectListener {
    fun onFilterSelect(type: String, title: String)
}
