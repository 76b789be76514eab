/*
 * Holds a non-null, mutable ArrayList of AudienceBean under post.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.AudienceBean

import java.util.ArrayList

data class RankListContent(
    var post: ArrayList<AudienceBean>
)
