/*
 * Response body for getGameList, whose many list defaults to null.
 */
package com.fv.live.pk.bean

data class PKGameList(var many: List<PKGameBean>? = null)
