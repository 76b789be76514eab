/*
 * Integer constants that tell recommendation title items apart from recommendation content items.
 */
@file:JvmName("RoomFollowBeanKt")

package com.fv.live.room.bean

// 关注页面的类型界定
const val FOLLOW_RECOMMEND_TITLE = 1
const val FOLLOW_RECOMMEND_CONTENT = 2
