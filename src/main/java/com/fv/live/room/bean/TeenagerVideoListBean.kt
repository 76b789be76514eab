/*
 * Holds a nullable list of VideoBean entries in roomList, which is null by default.
 */
package com.fv.live.room.bean

class TeenagerVideoListBean(
    var roomList : List<VideoBean>?=null
)
