/*
 * Pairs two optional ranking lists; either stays null when absent.
 */
package com.fv.live.home.bean

data class TopList (
    val getwealth: BirdTopList? = null,
    var postwealth: DragonTopList? =null
)
