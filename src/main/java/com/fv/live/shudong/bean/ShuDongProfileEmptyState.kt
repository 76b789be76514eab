/*
 * Models the empty state of a profile post list, read through Gson names; type decides whether it
 * shows, and iconType, falling back to type, picks the lock icon.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

/** 个人主页帖子列表空态。 */
data class ShuDongProfileEmptyState(
    val type: String = TYPE_NO_POST,
    @SerializedName("icon_type")
    val iconType: String = "",
    val text: String = "",
    @SerializedName("action_text")
    val actionText: String = "",
    @SerializedName("action_type")
    val actionType: String = TYPE_NONE,
    @SerializedName("can_publish")
    val canPublish: Boolean = false,
) {
    /**
     * Only "none" hides it; any other type, even blank or unknown, shows.
     */
    val shouldShow: Boolean
        get() = type != TYPE_NONE

    /**
     * Explicit icon wins: blank icon with "mutual_required" gives true, "tree_hole_empty" with
     * "no_permission" gives false.
     */
    val usesLockIcon: Boolean
        get() = iconType == ICON_LOCK ||
            (iconType.isBlank() && (type == TYPE_NO_PERMISSION || type == TYPE_MUTUAL_REQUIRED_LEGACY))

    companion object {
        const val TYPE_NONE = "none"
        const val TYPE_NO_POST = "no_post"
        const val TYPE_NO_PERMISSION = "no_permission"
        const val TYPE_MUTUAL_REQUIRED_LEGACY = "mutual_required"
        const val ICON_TREE_HOLE_EMPTY = "tree_hole_empty"
        const val ICON_LOCK = "lock"
    }
}
