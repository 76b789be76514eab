/*
 * BaseMsg carrying a nullable uid and an optional mic bean that defaults to null.
 */
package com.fv.live.room.event

import com.fv.live.room.bean.RadioMICListBean
import com.hf.baselib.bean.BaseMsg

class ClickMiniGameIconEvent(var uid: String?, var micBean: RadioMICListBean.RadioMICContentBean? = null) : BaseMsg()
