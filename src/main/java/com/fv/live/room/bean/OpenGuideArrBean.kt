/*
 * Groups three nullable GuideArrBean prompts into one BaseMsg, and any of them may be absent.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class OpenGuideArrBean(
    //全体开播提示
    var allPeople: GuideArrBean?,
    //粉丝首进提示
    var firstEntry: GuideArrBean?,
    //非粉丝关注提示
    var notFollow: GuideArrBean?
): BaseMsg()
