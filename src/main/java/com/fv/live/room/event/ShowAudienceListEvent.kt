/*
 * Empty BaseMsg subtype; only its type tells it apart from other messages.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class ShowAudienceListEvent:BaseMsg()
