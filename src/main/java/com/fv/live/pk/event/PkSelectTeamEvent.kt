/*
 * Declares a BaseMsg that carries two mutable integers, teamType and position.
 */
package com.fv.live.pk.event

import com.hf.baselib.bean.BaseMsg

class PkSelectTeamEvent(var teamType: Int, var position: Int) : BaseMsg()
