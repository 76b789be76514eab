/*
 * BaseMsg wrapping a required, mutable WelcomeBean passed in by the sender.
 */
package com.fv.live.room.event

import com.fv.live.room.bean.WelcomeBean
import com.hf.baselib.bean.BaseMsg

class EnterEvent(
        var welcomeBean: WelcomeBean
) : BaseMsg()
