package com.fv.live.pk.callback

/**
 * 切换队伍
 */
interface OnChangeTeamListener{
    /**
     * 切换到新队伍
     * @param teamType 1：蓝队
     * @param position 切换到的位置
     */
    fun onChangeTeam(teamType:Int,position:Int)
}
