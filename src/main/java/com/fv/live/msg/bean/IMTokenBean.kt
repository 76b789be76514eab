/*
 * Pairs a user id with a token; both default to empty strings but also accept null.
 */
package com.fv.live.msg.bean

data class IMTokenBean(
    var userId: String?="",
    var token: String?="",
)
