/*
 * A friend entry with id, name and portrait, where id and name default to empty strings.
 */
package com.fv.live.msg.bean

data class AddFriendBean(
    var id: String? = "",
    var name: String? = "",
    var portrait: String?
)
