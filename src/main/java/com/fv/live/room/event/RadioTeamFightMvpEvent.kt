/*
 * Data-class BaseMsg pairing a nullable win string with a nullable TeamFightMvpBean.
 */
package com.fv.live.room.event

import com.fv.live.room.bean.TeamFightMvpBean
import com.hf.baselib.bean.BaseMsg

data class RadioTeamFightMvpEvent(val win: String?, val mvp: TeamFightMvpBean?) : BaseMsg()
