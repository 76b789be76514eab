package com.fv.live.pk.callback

/**
 * One callback covers both directions: true pauses PK, false restarts it.
 */
interface PkPauseCallBack {
    /**
     * 暂停或重启PK
     * @param isPause 暂停pk
     */
    fun onPkPauseOrRestart(isPause: Boolean)
}
