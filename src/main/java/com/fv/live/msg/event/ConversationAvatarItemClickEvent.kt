/*
 * Carries the target id of a tapped conversation avatar, which may be null.
 */
package com.fv.live.msg.event

import com.hf.baselib.bean.BaseMsg

class ConversationAvatarItemClickEvent(
    var targetId: String?
) : BaseMsg()
