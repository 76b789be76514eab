/*
 * Serializable titled thanks list whose nested entries carry only an alias.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * 特别鸣谢：标题与用户列表
 */
data class SpecialThanksBean(
    var title: String? = "",
    var userlist: List<Userlist>? = null
) : Serializable {

    data class Userlist(var alias: String? = "") : Serializable
}
