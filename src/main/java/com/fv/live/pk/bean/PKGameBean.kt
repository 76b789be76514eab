/*
 * One entry of PKGameList; every field is nullable and has a default.
 */
package com.fv.live.pk.bean

data class PKGameBean(var icon: String? = "", var name: String? = "", var id: Int? = 0, var type: Int? = 0)
